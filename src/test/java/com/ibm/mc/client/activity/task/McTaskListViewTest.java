/*
 * Stores distributed and endpoint command tasks and runs some of them to completion. It then
 * checks that list views select tasks by type and status, and that they hear tasks added later. It
 * also checks that a task enters a completed-only list at the moment it completes. One Added
 * listener serves two lists, so its queue mixes names from both kinds of task.
 */
package com.ibm.mc.client.activity.task;

import static com.ibm.mc.client.activity.task.McTaskHeard.criteria;
import static com.ibm.mc.client.activity.task.McTaskHeard.names;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.CommandCall;
import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.activity.task.command.McDistCommandDescriptor;
import com.ibm.mc.client.activity.task.command.McEndpCommandDescriptor;
import com.ibm.mc.client.activity.task.McTaskHeard.Added;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Lists of distributed and endpoint tasks, through McDistributedTaskListView and McEndpointTaskListView. */
class McTaskListViewTest
{
  /**
   * Stores a distributed command task on the LOCAL and NAMED group without running it.
   */
  private static McDistributedTaskView distributed(String name) throws Exception
  {
    McDistributedTaskView view = new McDistributedTaskView(new McDistCommandDescriptor(name, "A task", 0, McTaskHeard.group(),
                                                                                       new CommandCall(null, name), null));
    view.addManageable();
    return view;
  }

  /**
   * Stores an endpoint command task without running it; the callers decide whether to run it.
   */
  private static McEndpointTaskView endpoint(String name) throws Exception
  {
    McEndpointTaskView view = new McEndpointTaskView(new McEndpCommandDescriptor(name, "A task", 0, new CommandCall(null, name),
                                                                                 false, null, false, null));
    view.addManageable();
    return view;
  }

  @Test
  void listsTheTasksTheCriteriaSelectAndHearsATaskAdded() throws Exception
  {
    McCentral.start();
    // Of the four tasks, only DSPJOB and DSPSYSSTS are run, so only those two reach Completed.
    distributed("DSPJOB").executeSync(null, null);
    McDistributedTaskView wrkactjob = distributed("WRKACTJOB");
    endpoint("DSPSYSSTS").executeSync(null, null);
    endpoint("WRKSYSSTS");

    // A status filter holding only Completed, which leaves out the stored tasks that never ran.
    int[] completed = { McStatusIfc.Completed };
    // WRKACTJOB is stored but not run, so the completed list holds DSPJOB alone.
    assertEquals(new TreeSet<>(Arrays.asList("DSPJOB")),
                 names(new McDistributedTaskListView(criteria(McDistCommandDescriptor.class, completed))));
    assertEquals(new TreeSet<>(Arrays.asList("DSPSYSSTS")),
                 names(new McEndpointTaskListView(criteria(McEndpCommandDescriptor.class, completed))));

    // Null statuses select tasks of any status, so this list also holds WRKACTJOB.
    McDistributedTaskListView distributedTasks = new McDistributedTaskListView(criteria(McDistCommandDescriptor.class, null));
    assertEquals(new TreeSet<>(Arrays.asList("DSPJOB", "WRKACTJOB")), names(distributedTasks));
    Added added = new Added();
    distributedTasks.attachManageableListener(added);
    McEndpointTaskListView endpointTasks = new McEndpointTaskListView(criteria(McEndpCommandDescriptor.class, null));
    endpointTasks.attachManageableListener(added);
    // Only the distributed list selects DSPSYSVAL, so the shared queue hears its name once.
    distributed("DSPSYSVAL");
    assertEquals("DSPSYSVAL", added.names.poll(10, TimeUnit.SECONDS));
    endpoint("DSPLOG");
    assertEquals("DSPLOG", added.names.poll(10, TimeUnit.SECONDS));

    // A task that completes enters the list of completed tasks.
    Added completes = new Added();
    // The list view is kept only through its listener. It hears WRKACTJOB when the task completes,
    // either as an addition or as an update with the ADDED action.
    new McDistributedTaskListView(criteria(McDistCommandDescriptor.class, completed)).attachManageableListener(completes);
    wrkactjob.executeSync(null, null);
    assertEquals("WRKACTJOB", completes.names.poll(10, TimeUnit.SECONDS));
  }
}
