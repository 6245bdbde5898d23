package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.activity.McManagedActivityData;
import com.ibm.mc.client.packet.activity.McPacketableSchedule;

/**
 * The request that gives a task to an activity: task 1 prepares a run, which a
 * start request then starts; task 2 schedules the activity, and the reply
 * (an McStatusReply) gives the schedule id.
 */
public class McTaskRequest extends McRequest
{
   static final long serialVersionUID = 5996419416281744873L;

   private int taskId;
   private McPacketableSchedule schedule = null;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the request.
    * @param managedObject The managed activity.
    * @param taskId The task: 1 run, 2 schedule.
    */
   public McTaskRequest(McManagedActivityData managedObject, int taskId)
   {
      super(10, managedObject);
      this.taskId = taskId;
   }

   /**
    * Constructs the request with a schedule.
    * @param managedObject The managed activity.
    * @param taskId The task: 1 run, 2 schedule.
    * @param schedule The schedule.
    */
   public McTaskRequest(McManagedActivityData managedObject, int taskId, McPacketableSchedule schedule)
   {
      this(managedObject, taskId);
      this.schedule = schedule;
   }

   /**
    * Returns the task.
    * @return 1 run, 2 schedule.
    */
   public int getTaskId()
   {
      return taskId;
   }
}
