package com.ibm.mc.client.activity;

import com.ibm.mc.client.util.McException;

/**
 * An object of a class implementing this interface may be scheduled.
 */
public interface McScheduleable
{
  final static String copyright = "(C) Copyright Example Corp. 1999,2004";

/**
 * Schedule an activity with an associated subscription.
 *
 *@param scheduleInfo  Information to be used for scheduling of activity
 */
  public void schedule(McScheduleInfo scheduleInfo) throws McException;
/**
 * Get the scheduling information for a Packet Distribution.
 * <P>
 * @return scheduleInfo  Information to be used for scheduling of packet distribution
 */
  public McScheduleInfo getSchedule() throws McException;
/**
 * Set the scheduling information for a Packet Distribution.
 * <P>
 * @param scheduleInfo  Information to be used for scheduling of packet distribution
 */
  public void setSchedule(McScheduleInfo scheduleInfo) throws McException;
}
