package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.McManagedObject;

import java.io.Serializable;

/**
 * A request about the data a managed object holds on the server: get, set or remove.
 */
public abstract class McDataRequest extends McRequest
{
   static final long serialVersionUID = 3322101645823003713L;

   private int parmClassId;
   private Serializable packetable;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the request.
    * @param requestClassId The id of the request class.
    * @param managedObject The managed object.
    * @param parmClassId The kind of the packetable (see McPacketableDataRequest).
    * @param packetable The parameters of the request.
    */
   protected McDataRequest(int requestClassId, McManagedObject managedObject,
      int parmClassId, Serializable packetable)
   {
      super(requestClassId, managedObject);
      this.parmClassId = parmClassId;
      this.packetable = packetable;
   }

   /**
    * Returns the parameters of the request.
    * @return The packetable.
    */
   public Serializable getPacketable()
   {
      return packetable;
   }
}
