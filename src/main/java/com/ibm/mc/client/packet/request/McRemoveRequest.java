package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.McManagedObject;

/**
 * The request that removes a managed object.
 */
public class McRemoveRequest extends McRequest
{
   static final long serialVersionUID = 7767043860722096127L;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the request.
    * @param managedObject The managed object.
    */
   public McRemoveRequest(McManagedObject managedObject)
   {
      super(4, managedObject);
   }
}
