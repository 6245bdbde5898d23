/*
 * Adds an endpoint command task and schedules it weekly on Sundays at 22:00. Once status 199 is
 * heard, it uses McClientSystemScheduler to trigger the schedule, read the final status of that
 * run, and delete the schedule. It also checks how exceptions are mapped to single-character
 * codes.
 */
package com.ibm.mc.client.activity;

import static com.ibm.mc.client.activity.task.McTaskHeard.trail;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.CommandCall;
import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.McClientSystemScheduler;
import com.ibm.mc.client.activity.task.McEndpointTaskView;
import com.ibm.mc.client.activity.task.McTaskHeard;
import com.ibm.mc.client.activity.task.command.McEndpCommandDescriptor;
import com.ibm.mc.client.util.McException;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

/** McClientSystemScheduler triggers a scheduled task on the central, reads its status, deletes it and maps errors. */
class McClientSystemSchedulerTest
{
  @Test
  void triggersReadsAndDeletesAScheduledTask() throws Exception
  {
    McCentral.start();
    McEndpointTaskView view = new McEndpointTaskView(new McEndpCommandDescriptor("WEEKLY", "Display the system status weekly", 0,
        new CommandCall(null, "DSPSYSSTS"), false, null, true, null));
    McTaskHeard heard = new McTaskHeard();
    view.attachStatusDetailListener(heard);
    McActivityDescriptorIfc task = (McActivityDescriptorIfc) view.addManageable();
    Calendar now = Calendar.getInstance();
    view.schedule(new McScheduleInfo(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE), 22, 0, 0,
                                     McScheduleInfo.FREQUENCY_WEEKLY, McScheduleInfo.DAY_SUNDAY, "execute"));
    heard.until(199);
    int scheduleId = ((McActivityDescriptorIfc) view.getManageable()).getScheduleID();

    McClientSystemScheduler scheduler = new McClientSystemScheduler();
    // Triggering returns an activity id, which is used below to read that run's status; meanwhile
    // the listener hears 850 and then 1999.
    int activityId = scheduler.triggerActivity(scheduleId, true, task.getOwner());
    assertEquals(Arrays.asList(850, 1999), trail(heard.untilFinal(), null));
    assertEquals(1999, scheduler.retrieveActivityStatus(activityId, task.getOwner()));

    // Once the descriptor is deleted, the same schedule id can no longer be triggered.
    scheduler.deleteActivityDescriptor(scheduleId, task.getOwner());
    McException gone = assertThrows(McException.class, () -> scheduler.triggerActivity(scheduleId, true, task.getOwner()));
    // handleJNIexception maps the McException from the failed trigger to '4', and an unrelated
    // IllegalStateException to '6'.
    assertEquals('4', scheduler.handleJNIexception(gone));
    assertEquals('6', scheduler.handleJNIexception(new IllegalStateException()));
  }
}
