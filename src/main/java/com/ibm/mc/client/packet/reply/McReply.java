package com.ibm.mc.client.packet.reply;

import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * The reply of a packet server to a request: it carries the id of the
 * request it answers and, when the request failed, the failure.
 */
public class McReply implements Serializable
{
   static final long serialVersionUID = 1842590772519960832L;

   private int requestId;
   private McException exception = null;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the reply to a request that succeeded.
    * @param requestId The id of the request.
    */
   public McReply(int requestId)
   {
      this.requestId = requestId;
   }

   /**
    * Constructs the reply to a request that failed.
    * @param requestId The id of the request.
    * @param exception The failure.
    */
   public McReply(int requestId, McException exception)
   {
      this.requestId = requestId;
      this.exception = exception;
   }

   /**
    * Returns the id of the request this reply answers.
    * @return The request id.
    */
   public int getRequestId()
   {
      return requestId;
   }

   /**
    * Returns the failure of the request.
    * @return The failure, or null when the request succeeded.
    */
   public McException getException()
   {
      return exception;
   }
}
