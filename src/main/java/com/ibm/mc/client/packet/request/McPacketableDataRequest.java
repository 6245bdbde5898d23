package com.ibm.mc.client.packet.request;

import java.io.Serializable;

/**
 * The data request a managed activity makes of a call to action: which request
 * (by its request class id: 12 get, 22 set, 13 remove data) with which parameters.
 * The parameter class id tells what the packetable holds: 1 a key, 2 a key and its value.
 */
public class McPacketableDataRequest
{
   private int requestClassId;
   private int parmClassId;
   private Serializable packetable;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the data request.
    * @param requestClassId 12 get, 22 set, 13 remove data, or 0 when the call is no data request.
    * @param parmClassId 1 a key, 2 a key and its value.
    * @param packetable The parameters.
    */
   public McPacketableDataRequest(int requestClassId, int parmClassId, Serializable packetable)
   {
      this.requestClassId = requestClassId;
      this.parmClassId = parmClassId;
      this.packetable = packetable;
   }

   /**
    * Returns the request class id.
    * @return 12 get, 22 set, 13 remove data, or 0.
    */
   public int getRequestClassId()
   {
      return requestClassId;
   }

   /**
    * Returns what the packetable holds.
    * @return 1 a key, 2 a key and its value.
    */
   public int getParmClassId()
   {
      return parmClassId;
   }

   /**
    * Returns the parameters.
    * @return The packetable.
    */
   public Serializable getPacketable()
   {
      return packetable;
   }
}
