package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.activity.McManagedActivityData;

/**
 * The request that starts an activity (runs a task, turns a service on).
 */
public class McStartRequest extends McRequest
{
   static final long serialVersionUID = -5061848209561263446L;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the request.
    * @param managedObject The managed activity.
    */
   public McStartRequest(McManagedActivityData managedObject)
   {
      super(8, managedObject);
   }
}
