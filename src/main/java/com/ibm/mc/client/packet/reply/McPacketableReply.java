package com.ibm.mc.client.packet.reply;

import java.io.Serializable;

/**
 * The reply that carries data, such as the answer to a get data request.
 */
public class McPacketableReply extends McReply
{
   static final long serialVersionUID = 6354906431920532611L;

   private Serializable packetable;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the reply.
    * @param requestId The id of the request.
    * @param packetable The data, or null when there is none.
    */
   public McPacketableReply(int requestId, Serializable packetable)
   {
      super(requestId);
      this.packetable = packetable;
   }

   /**
    * Returns the data.
    * @return The data, or null when there is none.
    */
   public Serializable getPacketable()
   {
      return packetable;
   }
}
