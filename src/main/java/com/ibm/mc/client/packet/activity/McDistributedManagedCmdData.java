package com.ibm.mc.client.packet.activity;

/**
 * The managed form of a distributed command task (McDistributedCmdDescriptor).
 */
public class McDistributedManagedCmdData extends McManagedActivityData
{
   static final long serialVersionUID = -3177342630187592530L;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }
}
