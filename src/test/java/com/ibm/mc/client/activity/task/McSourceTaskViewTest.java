/*
 * Defines a source/target task whose source is LOCAL and whose target group is McTaskHeard's LOCAL
 * and NAMED. The source system runs Collect and the targets run Apply, which reports the source's
 * result. A target that is also the source system runs Apply only when allowTargetSameAsSource
 * says so. The last test stores and changes a task with no source chosen yet.
 */
package com.ibm.mc.client.activity.task;

import static com.ibm.mc.client.activity.task.McTaskHeard.ran;
import static com.ibm.mc.client.activity.task.McTaskHeard.trail;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.notification.McDefaultResultEventHandler;
import com.ibm.mc.client.notification.McDefaultStatusEventHandler;
import com.ibm.mc.client.notification.McResultAspect;
import com.ibm.mc.client.notification.McStatusAspect;
import com.ibm.mc.client.util.McException;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A source/target task, as a product subclasses its bases, run on a system group. */
class McSourceTaskViewTest
{
  /** A product's task: collects on the source system, applies on the targets. */
  static class Distribute extends McDistributedSourceTaskDescriptor
  {
    /**
     * When false, LOCAL runs only Collect; when true, LOCAL also runs Apply as a target.
     */
    private final boolean sameAsSource;

    Distribute(String name, boolean sameAsSource) throws McException
    {
      super(name, "Collect on the source, apply on the targets", 0,
            new McEndpointSystem("LOCAL", "This machine", 0, "127.0.0.1"), McTaskHeard.group(), null);
      this.sameAsSource = sameAsSource;
      // The coordinator gets the default status and result handlers, the same setup Install uses.
      coordinator.addEventListener(new McStatusAspect(), new McDefaultStatusEventHandler());
      coordinator.addEventListener(new McResultAspect(), new McDefaultResultEventHandler());
    }

    /**
     * Each call builds a fresh descriptor, so the source and every target get their own endpoint
     * task.
     */
    public McEndpointTaskDescriptorIfc createSourceData(McEnvironmentIfc env) throws McException { return new Collect(); }
    public McEndpointActivityDescriptorIfc createEndpointData(McEnvironmentIfc env) throws McException { return new Apply(); }
    public boolean allowTargetSameAsSource() { return sameAsSource; }
  }

  static class Collect extends McSourceTaskDescriptor
  {
    Collect() throws McException { super("COLLECT", "Collect", 0, null); }
    public String getActivityActionClass() { return null; }
  }

  static class Apply extends McTargetTaskDescriptor
  {
    Apply() throws McException { super("APPLY", "Apply", 0, null, null); }
    public String getActivityActionClass() { return null; }
  }

  @BeforeAll
  static void startCentral() throws Exception
  {
    McCentral.start();
  }

  @Test
  void runsTheSourceFirstThenTheOtherSystemsAsTargetsWithTheSourceResults() throws Exception
  {
    McDistributedTaskView view = new McDistributedTaskView(new Distribute("DISTRIBUTE", false));
    McTaskHeard heard = McTaskHeard.executed(view);
    List<McStatusIfc> statuses = heard.untilFinal();
    // The top status goes through only 850 then 1999, even though the source and the targets run
    // one after the other.
    assertEquals(Arrays.asList(850, 1999), trail(statuses, null));
    for (String system : new String[] { "LOCAL", "NAMED" })
      assertEquals(Arrays.asList(100, 850, 1999), trail(statuses, system));
    // The last heard status is the finalized one, and its children show which system acted as the
    // source.
    McStatusIfc last = statuses.get(statuses.size() - 1);
    // LOCAL's status child has the source status type; NAMED's, as a plain target, does not.
    assertTrue(last.findChild("LOCAL") instanceof McSourceTaskStatus);
    assertFalse(last.findChild("NAMED") instanceof McSourceTaskStatus);
    // The first result heard is LOCAL's Collect, which shows the source reported before any
    // target.
    assertEquals("COLLECT", ran(heard.results.poll(10, TimeUnit.SECONDS)).get("LOCAL"));   // the source, before any target

    TreeMap<String, String> ran = new TreeMap<>();
    ran.put("LOCAL", "COLLECT");
    // NAMED's value combines its own action with the source's, proving the target received what
    // the source collected.
    ran.put("NAMED", "APPLY with COLLECT");
    // Without the target on the source system, LOCAL keeps only COLLECT.
    assertEquals(ran, ran(((McActivityDescriptorIfc) view.getManageable()).getResult()));
  }

  @Test
  void runsATargetOnTheSourceSystemTooWhenAllowed() throws Exception
  {
    McDistributedTaskView view = new McDistributedTaskView(new Distribute("SAME", true));
    view.addManageable();
    TreeMap<String, String> ran = new TreeMap<>();
    // With sameAsSource true, LOCAL also runs Apply, and its result child ends up holding APPLY
    // with COLLECT.
    ran.put("LOCAL", "APPLY with COLLECT");
    ran.put("NAMED", "APPLY with COLLECT");
    assertEquals(ran, ran(view.executeSync(null, null)));
  }

  @Test
  void changesATaskWhoseSourceIsNotChosenYet() throws Exception
  {
    Distribute task = new Distribute("UNCHOSEN", false);
    // Clears the LOCAL source given in the constructor, leaving the task with no source system.
    task.setSourceSystem(null);
    McDistributedTaskView view = new McDistributedTaskView(task);
    view.addManageable();
    view.getManageable().setDescription("Source to be chosen");
    view.changeManageable();
    // Reading the task back by its key shows that the change was stored even without a source.
    assertEquals("Source to be chosen", new McDistributedTaskView(view.getManageable().getMcKey()).getManageable().getDescription());
  }
}
