package com.ibm.mc.client.packet.reply;

import com.ibm.mc.client.packet.McManagedObject;

/**
 * The reply that carries a managed object, as the packet server holds it.
 */
public class McManagedObjectReply extends McReply
{
   static final long serialVersionUID = -2003858823290851645L;

   private McManagedObject managedObject;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the reply.
    * @param requestId The id of the request.
    * @param managedObject The managed object.
    */
   public McManagedObjectReply(int requestId, McManagedObject managedObject)
   {
      super(requestId);
      this.managedObject = managedObject;
   }

   /**
    * Returns the managed object.
    * @return The managed object.
    */
   public McManagedObject getManagedObject()
   {
      return managedObject;
   }
}
