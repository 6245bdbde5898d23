package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.McManagedObject;

/**
 * The request that creates a managed object.
 */
public class McCreateRequest extends McRequest
{
   static final long serialVersionUID = 8802361307166418493L;

   private int autoIncrement;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the request.
    * @param managedObject The managed object.
    * @param autoIncrement 1 if the server appends the next value of its counter
    *        to the name, 0 if not.
    */
   public McCreateRequest(McManagedObject managedObject, int autoIncrement)
   {
      super(1, managedObject);
      this.autoIncrement = autoIncrement;
   }

   /**
    * Returns whether the server appends the next value of its counter to the name.
    * @return 1 if it does, 0 if not.
    */
   public int getAutoIncrement()
   {
      return autoIncrement;
   }
}
