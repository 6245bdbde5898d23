package com.ibm.mc.client.packet.activity;

import com.ibm.mc.client.activity.McScheduleInfo;

import java.io.Serializable;

/**
 * The schedule of an activity as a task request carries it.
 */
public class McPacketableSchedule implements Serializable
{
   static final long serialVersionUID = 7067514403349468720L;

   private McScheduleInfo scheduleInfo = null;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Sets the schedule.
    * @param scheduleInfo The schedule information.
    */
   public void setSerializable(McScheduleInfo scheduleInfo)
   {
      this.scheduleInfo = scheduleInfo;
   }
}
