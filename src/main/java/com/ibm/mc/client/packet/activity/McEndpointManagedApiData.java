package com.ibm.mc.client.packet.activity;

/**
 * The managed form of an endpoint API task (McEndpApiDescriptor). Its source results are
 * the results of the task.
 */
public class McEndpointManagedApiData extends McManagedActivityData implements McManagedSourceDataIfc
{
   static final long serialVersionUID = -1048803347710916375L;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }
}
