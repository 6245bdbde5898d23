package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.McManagedObject;

/**
 * The request that creates a managed object private to its creator.
 */
public class McCreatePrivateRequest extends McRequest
{
   static final long serialVersionUID = 3906148820334925051L;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the request.
    * @param managedObject The managed object.
    */
   public McCreatePrivateRequest(McManagedObject managedObject)
   {
      super(2, managedObject);
   }
}
