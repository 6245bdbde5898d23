package com.ibm.mc.client.packet.activity;

/**
 * The managed form of an endpoint command task (McEndpointCmdDescriptor). Its source results are
 * the results of the task.
 */
public class McEndpointManagedCmdData extends McManagedActivityData implements McManagedSourceDataIfc
{
   static final long serialVersionUID = 4862079162455398810L;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }
}
