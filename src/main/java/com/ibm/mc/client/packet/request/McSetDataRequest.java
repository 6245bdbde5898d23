package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.McManagedObject;

import java.io.Serializable;

/**
 * The request that sets a data item of a managed object.
 */
public class McSetDataRequest extends McDataRequest
{
   static final long serialVersionUID = -8848208245906405866L;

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
   public McSetDataRequest(McManagedObject managedObject, int parmClassId, Serializable packetable)
   {
      super(22, managedObject, parmClassId, packetable);
   }
}
