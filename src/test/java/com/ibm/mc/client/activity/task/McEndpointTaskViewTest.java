/*
 * Starts the central, stores an endpoint command task for DSPSYSSTS, hears its statuses and
 * results, and runs it asynchronously. It then reads the same task back by its key and runs it
 * synchronously. The task's status children and result children are both keyed by the endpoint
 * that addManageable reports.
 */
package com.ibm.mc.client.activity.task;

import static com.ibm.mc.client.activity.task.McTaskHeard.ran;
import static com.ibm.mc.client.activity.task.McTaskHeard.trail;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.CommandCall;
import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.activity.task.command.McEndpCommandDescriptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A private command task on one endpoint, through McEndpointTaskView. */
class McEndpointTaskViewTest
{
  @Test
  void runsOnItsEndpointAndIsHeardUntilCompleted() throws Exception
  {
    McCentral.start();
    McEndpointTaskView view = new McEndpointTaskView(new McEndpCommandDescriptor("DSPSYSSTS", "Display the system status", 0,
        new CommandCall(null, "DSPSYSSTS"), false, null, true, null));
    McTaskHeard heard = new McTaskHeard();
    view.attachStatusDetailListener(heard);
    view.attachResultDetailListener(heard);
    // The stored descriptor names the managing system, and that endpoint is the id used below to
    // find status and result children.
    McActivityDescriptorIfc task = (McActivityDescriptorIfc) view.addManageable();
    String endpoint = task.getManagingSystem();

    view.execute();
    // Blocks until a finalized status is heard, waiting at most 10 seconds for each status before
    // failing.
    List<McStatusIfc> statuses = heard.untilFinal();
    // trail drops consecutive repeats, so the top status reads 850 then 1999 however many updates
    // repeat those values.
    assertEquals(Arrays.asList(850, 1999), trail(statuses, null));
    // The endpoint's own child shows one more step, 100, before the same 850 and 1999.
    assertEquals(Arrays.asList(100, 850, 1999), trail(statuses, endpoint));
    assertEquals(Collections.singletonMap(endpoint, "DSPSYSSTS"), ran(((McActivityDescriptorIfc) view.getManageable()).getResult()));

    // A second view built only from the key reads the stored task, already at its final value
    // 1999.
    McEndpointTaskView byKey = new McEndpointTaskView(task.getMcKey(), true);
    assertEquals(1999, ((McActivityDescriptorIfc) byKey.getManageable()).getStatus().getIntValue());
    // executeSync returns the result itself instead of reporting it to listeners.
    assertEquals(Collections.singletonMap(endpoint, "DSPSYSSTS"), ran(byKey.executeSync(null, null)));
  }
}
