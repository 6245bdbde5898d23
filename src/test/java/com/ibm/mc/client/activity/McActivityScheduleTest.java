/*
 * Adds a distributed command task to the central. It checks that scheduling the task on a date
 * that does not exist fails, and that setting an empty scheduled method fails. It then schedules
 * the task for 23:00 tomorrow and reads the schedule back, both through the view and through a
 * list view of tasks with status 199.
 */
package com.ibm.mc.client.activity;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.CommandCall;
import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.activity.task.McDistributedTaskListView;
import com.ibm.mc.client.activity.task.McDistributedTaskView;
import com.ibm.mc.client.activity.task.McTaskHeard;
import com.ibm.mc.client.activity.task.command.McDistCommandDescriptor;
import com.ibm.mc.client.util.McException;

import java.util.Calendar;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/** Scheduling a task through McActivityView.schedule, and the central's schedules through McActivityListView. */
class McActivityScheduleTest
{
  @Test
  void schedulesATaskAndListsItsSchedule() throws Exception
  {
    McCentral.start();
    McDistributedTaskView view = new McDistributedTaskView(new McDistCommandDescriptor("NIGHTLY", "Display the job at night", 0,
        McTaskHeard.group(), new CommandCall(null, "DSPJOB"), null));
    McTaskHeard heard = new McTaskHeard();
    view.attachStatusDetailListener(heard);
    view.addManageable();

    // February 30 does not exist, so schedule rejects it with CPFB98C together with CPFB9BE.
    McScheduleInfo noSuchDay = new McScheduleInfo(2030, 2, 30, 23, 0, 0, McScheduleInfo.FREQUENCY_ONCE, McScheduleInfo.DAY_NONE, "execute");
    McException e = assertThrows(McException.class, () -> view.schedule(noSuchDay));
    assertTrue(e.containsErrorId("CPFB98C") && e.containsErrorId("CPFB9BE"));
    // The setter checks its argument at once: an empty method name fails with CPFB9BE and a
    // message that names setScheduledMethod.
    e = assertThrows(McException.class, () -> noSuchDay.setScheduledMethod(""));
    assertTrue(e.containsErrorId("CPFB9BE") && e.getMessage().contains("setScheduledMethod"), e.getMessage());

    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DATE, 1);
    // Calendar counts months from 0, while McScheduleInfo takes them from 1 (as the February 30
    // case shows), so one is added; a tomorrow in March has MONTH 2 and passes 3.
    view.schedule(new McScheduleInfo(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DATE),
                                     23, 0, 0, McScheduleInfo.FREQUENCY_ONCE, McScheduleInfo.DAY_NONE, "execute"));
    // The schedule ID is read only after the listener has heard status 199.
    heard.until(199);
    int id = ((McActivityDescriptorIfc) view.getManageable()).getScheduleID();
    assertTrue(id > 0);
    assertEquals(tomorrow.get(Calendar.DATE), view.getSchedule().getDate());

    McDistributedTaskListView scheduled = new McDistributedTaskListView(McTaskHeard.criteria(McDistCommandDescriptor.class, new int[] { 199 }));
    McActivityView listed = (McActivityView) scheduled.getManageableViews().firstElement();
    assertEquals("execute", listed.getSchedule().getScheduledMethod());
    // Of the ids asked for, id and 0, exactly one entry comes back, and it is keyed by id.
    Hashtable schedules = scheduled.getScheduleList(new int[] { id, 0 });
    assertEquals(1, schedules.size());
    assertEquals(23, ((McScheduleInfo) schedules.get(id)).getHour());
  }
}
