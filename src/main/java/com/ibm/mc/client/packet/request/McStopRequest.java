package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.activity.McManagedActivityData;

/**
 * The request that stops an activity (cancels a task, turns a service off).
 */
public class McStopRequest extends McRequest
{
   static final long serialVersionUID = 4419281270370125367L;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the request.
    * @param managedObject The managed activity.
    */
   public McStopRequest(McManagedActivityData managedObject)
   {
      super(9, managedObject);
   }
}
