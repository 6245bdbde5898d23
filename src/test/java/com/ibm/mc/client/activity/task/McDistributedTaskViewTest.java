/*
 * Drives command tasks on the LOCAL and NAMED group against a central started once for the class.
 * It covers a run heard to its end and a run cancelled partway, a run of a command definition held
 * by the central, a change to a task shared in full, calls to descriptor methods on the central,
 * and errors for a task that was removed. Statuses are compared as trails, per system and with
 * null for the task as a whole.
 */
package com.ibm.mc.client.activity.task;

import static com.ibm.mc.client.activity.task.McTaskHeard.ran;
import static com.ibm.mc.client.activity.task.McTaskHeard.trail;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.CommandCall;
import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.activity.task.cmd.McDistributedCmdDescriptor;
import com.ibm.mc.client.activity.task.command.McDistCommandDescriptor;
import com.ibm.mc.client.definition.McDefinitionView;
import com.ibm.mc.client.definition.cmd.McCmdData;
import com.ibm.mc.client.definition.cmd.McCmdDefinition;
import com.ibm.mc.client.notification.McStatusDetailListener;
import com.ibm.mc.client.util.McException;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Command tasks on a system group, through McDistributedTaskView: run, call to action, errors. */
class McDistributedTaskViewTest
{
  @BeforeAll
  static void startCentral() throws Exception
  {
    McCentral.start();
  }

  /** What a result says ran on each endpoint of the group. */
  private static TreeMap<String, String> ranOnBoth(String command)
  {
    TreeMap<String, String> ran = new TreeMap<>();
    ran.put("LOCAL", command);
    ran.put("NAMED", command);
    return ran;
  }

  /**
   * Builds a task with the given name that runs DSPJOB OUTPUT(*PRINT) on the group; the task is
   * not yet added to the central.
   */
  private static McDistributedTaskView view(String name) throws McException
  {
    return new McDistributedTaskView(new McDistCommandDescriptor(name, "Display the job", 0, McTaskHeard.group(),
                                                                 new CommandCall(null, "DSPJOB OUTPUT(*PRINT)"), null));
  }

  @Test
  void runsOnEachEndpointOfTheGroupAndIsHeardUntilCompletedOrCancelled() throws Exception
  {
    McDistributedTaskView view = view("DSPJOB");
    McTaskHeard heard = McTaskHeard.executed(view);
    List<McStatusIfc> statuses = heard.untilFinal();
    // The task as a whole goes 850 then 1999, while each endpoint's trail is expected to start one
    // status earlier, at 100.
    assertEquals(Arrays.asList(850, 1999), trail(statuses, null));
    for (String system : new String[] { "LOCAL", "NAMED" })
      assertEquals(Arrays.asList(100, 850, 1999), trail(statuses, system));
    assertEquals(2, heard.results.size());
    McActivityDescriptorIfc task = (McActivityDescriptorIfc) view.getManageable();
    assertEquals(1999, task.getStatus().getIntValue());
    assertEquals(ranOnBoth("DSPJOB OUTPUT(*PRINT)"), ran(task.getResult()));
    // A second view built from the key alone also sees the final status 1999.
    McActivityDescriptorIfc held = (McActivityDescriptorIfc) new McDistributedTaskView(task.getMcKey()).getManageable();
    assertEquals(1999, held.getStatus().getIntValue());

    assertEquals(ranOnBoth("DSPJOB OUTPUT(*PRINT)"), ran(view.executeSync(null, null)));
    // The same listener keeps hearing later runs, so untilFinal is called again for the run that
    // executeSync started.
    assertEquals(Arrays.asList(850, 1999), trail(heard.untilFinal(), null));

    // Cancels from inside the listener as soon as a status reports executing; this canceller stays
    // attached to the view after this run.
    McStatusDetailListener canceller = e -> { if (e.getStatus().isExecuting()) view.cancel(); };
    view.attachStatusDetailListener(canceller);
    view.execute();
    statuses = heard.untilFinal();
    // A cancelled run ends at 450 then 250, and each endpoint is heard only at 100 and 250.
    assertEquals(Arrays.asList(850, 450, 250), trail(statuses, null));
    for (String system : new String[] { "LOCAL", "NAMED" })
      assertEquals(Arrays.asList(100, 250), trail(statuses, system));
  }

  @Test
  void runsACommandDefinitionOfTheCentralOnEachEndpoint() throws Exception
  {
    // The definition is added to the central first, and the task is built on the manageable that
    // addManageable returns.
    McCmdDefinition definition = (McCmdDefinition) new McDefinitionView(
        new McCmdDefinition("ACTIVE", "Active jobs", 0, new McCmdData("WRKACTJOB"))).addManageable();
    McDistributedCmdDescriptor task = new McDistributedCmdDescriptor("WRKACTJOB", "Work with active jobs", 0, McTaskHeard.group(), definition);
    assertTrue(McTaskHeard.endpointTaskFoundByKey(task));
    McDistributedTaskView view = new McDistributedTaskView(task);
    McTaskHeard heard = McTaskHeard.executed(view);
    assertEquals(Arrays.asList(850, 1999), trail(heard.untilFinal(), null));
    assertEquals(ranOnBoth("WRKACTJOB"), ran(((McActivityDescriptorIfc) view.getManageable()).getResult()));
  }

  @Test
  void changesATaskSharedInFull() throws Exception
  {
    // The task is created with McManageable.FULL, and the change below is then read back through a
    // separate view built from the key.
    McDistributedTaskView view = new McDistributedTaskView(new McDistCommandDescriptor("SHARED", "Display the job", McManageable.FULL,
        McTaskHeard.group(), new CommandCall(null, "DSPJOB"), null));
    view.addManageable();
    view.getManageable().setDescription("Changed");
    // The description is changed on the view's manageable, and changeManageable carries the change
    // over so that the new view reads it back.
    view.changeManageable();
    assertEquals("Changed", new McDistributedTaskView(view.getManageable().getMcKey()).getManageable().getDescription());
  }

  @Test
  void callsAMethodOfTheTaskDescriptorOnTheCentral() throws Exception
  {
    McDistributedTaskView view = view("CALLED");
    McTaskHeard heard = new McTaskHeard();
    view.attachCallToActionListener(heard);
    view.addManageable();
    // Names the parameter types of a method taking one String, passed along with the arguments.
    String[] string = { "java.lang.String" };
    assertNull(view.callToActionSync("setDescription", new Object[] { "Changed on the central" }, string, null).getResultData());
    assertEquals("Changed on the central", view.callToActionSync("getDescription", null, null, null).getResultData());
    // The asynchronous result arrives through the call-to-action listener attached above, not as a
    // return value.
    view.callToActionAsync("getDescription", null, null, null);
    assertEquals("Changed on the central", heard.actions.poll(10, TimeUnit.SECONDS));

    // Called synchronously, an unknown method fails with CPFB945 and CPFB9B1; called
    // asynchronously, the listener receives a McException carrying CPFB9B1.
    McException e = assertThrows(McException.class, () -> view.callToActionSync("noSuchMethod", null, null, null));
    assertTrue(e.containsErrorId("CPFB945") && e.containsErrorId("CPFB9B1"));
    view.callToActionAsync("noSuchMethod", null, null, null);
    assertTrue(((McException) heard.actions.poll(10, TimeUnit.SECONDS)).containsErrorId("CPFB9B1"));
  }

  @Test
  void failsToRunOrCancelATaskRemovedFromTheCentral() throws Exception
  {
    McDistributedTaskView view = view("GONE");
    // A second view, built from the key, watches the same task that the first view removes.
    McDistributedTaskView held = new McDistributedTaskView(view.addManageable().getMcKey());
    McTaskHeard.Added heard = new McTaskHeard.Added(), heardItself = new McTaskHeard.Added();
    held.attachManageableListener(heard);
    view.attachManageableListener(heardItself);
    assertTimeoutPreemptively(Duration.ofSeconds(20), view::removeManageable); // it listens to what it removes
    // Both the held view and the removing view hear the removal, reported as "GONE 3".
    assertEquals("GONE 3", heard.removed.poll(10, TimeUnit.SECONDS)); // the other view hears the removal
    assertEquals("GONE 3", heardItself.removed.poll(10, TimeUnit.SECONDS));
    assertFalse(held.getManageable().isManaged());
    assertFalse(view.getManageable().isManaged());
    // After removal, running fails with CPFB9AA both asynchronously and synchronously, and
    // cancelling fails with CPFB9AB.
    assertTrue(assertThrows(McException.class, view::execute).containsErrorId("CPFB9AA"));
    assertTrue(assertThrows(McException.class, () -> view.executeSync(null, null)).containsErrorId("CPFB9AA"));
    assertTrue(assertThrows(McException.class, view::cancel).containsErrorId("CPFB9AB"));
  }
}
