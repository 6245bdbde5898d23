package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.McManagedObject;

import java.io.Serializable;

/**
 * The request that gets a data item of a managed object.
 */
public class McGetDataRequest extends McDataRequest
{
   static final long serialVersionUID = 4402591630377651265L;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the request.
    * @param managedObject The managed object.
    * @param parmClassId The kind of the packetable (see McPacketableDataRequest).
    * @param packetable The parameters of the request.
    */
   public McGetDataRequest(McManagedObject managedObject, int parmClassId, Serializable packetable)
   {
      super(12, managedObject, parmClassId, packetable);
   }
}
