package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.McManagedObject;
import com.ibm.mc.client.packet.McRoutingInfo;
import com.ibm.mc.client.packet.util.McPacketableIntVector;

/**
 * The request that detaches a view from a managed object, undoing an attach request.
 */
public class McDetachRequest extends McAttachRequest
{
   static final long serialVersionUID = -1968154063386244106L;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the request.
    * @param managedObject The managed object.
    * @param callback The routing information holding the view's object id.
    * @param classIds The ids of the call back classes.
    */
   public McDetachRequest(McManagedObject managedObject, McRoutingInfo callback,
      McPacketableIntVector classIds)
   {
      super(7, managedObject, callback, classIds);
   }
}
