package com.ibm.mc.client.packet.reply;

/**
 * The reply that carries a status number, such as the schedule id given to a scheduled task.
 */
public class McStatusReply extends McReply
{
   static final long serialVersionUID = -4468140880217364962L;

   private int status;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the reply.
    * @param requestId The id of the request.
    * @param status The status number.
    */
   public McStatusReply(int requestId, int status)
   {
      super(requestId);
      this.status = status;
   }

   /**
    * Returns the status number.
    * @return The status number.
    */
   public int getStatus()
   {
      return status;
   }
}
