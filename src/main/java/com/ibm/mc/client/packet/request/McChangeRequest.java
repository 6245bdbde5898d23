package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.McManagedObject;

/**
 * The request that replaces the manageable of a managed object.
 */
public class McChangeRequest extends McRequest
{
   static final long serialVersionUID = -1372447709384127301L;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the request.
    * @param managedObject The managed object.
    */
   public McChangeRequest(McManagedObject managedObject)
   {
      super(3, managedObject);
   }
}
