package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.McManagedObject;
import com.ibm.mc.client.packet.McRoutingInfo;
import com.ibm.mc.client.packet.util.McPacketableIntVector;

/**
 * The request that attaches a view to a managed object: from then on the
 * server sends the managed object's events to the view's object id.
 */
public class McAttachRequest extends McRequest
{
   static final long serialVersionUID = 1254837015387465011L;

   private McRoutingInfo callback;
   private McPacketableIntVector classIds;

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
   public McAttachRequest(McManagedObject managedObject, McRoutingInfo callback,
      McPacketableIntVector classIds)
   {
      this(6, managedObject, callback, classIds);
   }

   /**
    * Constructs an attach or detach request.
    * @param requestClassId The id of the request class.
    * @param managedObject The managed object.
    * @param callback The routing information holding the view's object id.
    * @param classIds The ids of the call back classes.
    */
   protected McAttachRequest(int requestClassId, McManagedObject managedObject,
      McRoutingInfo callback, McPacketableIntVector classIds)
   {
      super(requestClassId, managedObject);
      this.callback = callback;
      this.classIds = classIds;
   }

   /**
    * Returns the routing information holding the view's object id.
    * @return The call back routing information.
    */
   public McRoutingInfo getCallback()
   {
      return callback;
   }
}
