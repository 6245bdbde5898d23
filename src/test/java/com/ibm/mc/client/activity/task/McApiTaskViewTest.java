/*
 * Runs the system status API as a task in three ways: as a ProgramCall and as a
 * ProgramCallDocument on the LOCAL and NAMED endpoints of the group, and as a ProgramCall on a
 * single endpoint. The central is started once for both tests. Each result is turned by
 * McTaskHeard.ran into a map from system to what ran there.
 */
package com.ibm.mc.client.activity.task;

import static com.ibm.mc.client.activity.task.McTaskHeard.ran;
import static com.ibm.mc.client.activity.task.McTaskHeard.trail;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.task.api.McDistApiDescriptor;
import com.ibm.mc.client.activity.task.api.McEndpApiDescriptor;
import com.ibm.mc.client.activity.task.api.McProgramParameter;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** API tasks: a program call, or a program call document, run on a system group and on one endpoint. */
class McApiTaskViewTest
{
  /**
   * The text a result is expected to give for a run of the call built by call().
   */
  private static final String RAN = "/QSYS.LIB/QWCRSSTS.PGM with 2 parameters";

  @BeforeAll
  static void startCentral() throws Exception
  {
    McCentral.start();
  }

  /** A call of the system status API, whose receiver carries output data set beforehand. */
  private static ProgramCall call()
  {
    // The receiver holds 64 bytes, and its override output data is what getOutputData returns when
    // the program gives no output, as the group test checks.
    McProgramParameter receiver = new McProgramParameter(64);
    receiver.setOverrideOutputData(new byte[] { 1 });
    ProgramCall call = new ProgramCall();
    call.setProgram("/QSYS.LIB/QWCRSSTS.PGM", new ProgramParameter[] { receiver, new McProgramParameter(new byte[] { 0, 0, 0, 64 }) });
    return call;
  }

  private static TreeMap<String, String> ranOnBoth(String program)
  {
    TreeMap<String, String> ran = new TreeMap<>();
    ran.put("LOCAL", program);
    ran.put("NAMED", program);
    return ran;
  }

  @Test
  void runsTheProgramOfACallOrOfADocumentOnEachEndpointOfTheGroup() throws Exception
  {
    McDistApiDescriptor api = new McDistApiDescriptor("WRKSYSSTS", "System status", 0, McTaskHeard.group(), call(), null);
    assertTrue(McTaskHeard.endpointTaskFoundByKey(api));
    McDistributedTaskView view = new McDistributedTaskView(api);
    McTaskHeard heard = McTaskHeard.executed(view);
    assertEquals(Arrays.asList(850, 1999), trail(heard.untilFinal(), null));
    McDistApiDescriptor task = (McDistApiDescriptor) view.getManageable();
    assertEquals(ranOnBoth(RAN), ran(task.getResult()));

    ProgramParameter receiver = ((ProgramCall) task.getAPI()).getParameterList()[0];
    assertArrayEquals(new byte[] { 1 }, receiver.getOutputData());   // no output from the program: the one set beforehand
    // Output data set afterwards replaces the override when read back.
    receiver.setOutputData(new byte[] { 2 });
    assertArrayEquals(new byte[] { 2 }, receiver.getOutputData());

    // This descriptor takes a document name and a ProgramCallDocument instead of a ProgramCall,
    // and its result names the program as QWCRSSTS of a program call document.
    McDistributedTaskView document = new McDistributedTaskView(new McDistApiDescriptor("PCML", "System status by its document", 0,
        McTaskHeard.group(), "qwcrssts", new ProgramCallDocument(), null));
    document.addManageable();
    // executeSync returns the result directly, so no listener is attached for this task.
    assertEquals(ranOnBoth("QWCRSSTS of a program call document"), ran(document.executeSync(null, null)));
  }

  @Test
  void runsAnEndpointProgramCallOnItsEndpoint() throws Exception
  {
    McEndpointTaskView view = new McEndpointTaskView(new McEndpApiDescriptor("WRKSYSSTS", "System status", 0, call(), false, null, true, null));
    // The test does not fix the endpoint; it is read from the descriptor that addManageable
    // returns.
    String endpoint = ((McActivityDescriptorIfc) view.addManageable()).getManagingSystem();
    assertEquals(Collections.singletonMap(endpoint, RAN), ran(view.executeSync(null, null)));
  }
}
