/*
 * Adds a private ping service on one endpoint, then turns it on synchronously and off again. Each
 * time it checks the trail for the service as a whole and the endpoint's own trail. A new view
 * built from the service's key then shows that the final status 300 is kept.
 */
package com.ibm.mc.client.activity.service;

import static com.ibm.mc.client.activity.task.McTaskHeard.ran;
import static com.ibm.mc.client.activity.task.McTaskHeard.trail;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.activity.task.McTaskHeard;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A private service on one endpoint, through McEndpointServiceView. */
class McEndpointServiceViewTest
{
  @Test
  void turnsOnAndOffOnItsEndpoint() throws Exception
  {
    McCentral.start();
    McEndpointServiceView view = new McEndpointServiceView(new McPingServices.Endpoint("PING", true));
    McTaskHeard heard = new McTaskHeard();
    view.attachStatusDetailListener(heard);
    McActivityDescriptorIfc service = (McActivityDescriptorIfc) view.addManageable();
    // The test does not fix the endpoint; it is read from the descriptor that addManageable
    // returns.
    String endpoint = service.getManagingSystem();

    assertEquals(Collections.singletonMap(endpoint, "PING"), ran(view.onSync(null, null)));
    List<McStatusIfc> statuses = heard.until(800);
    assertEquals(Arrays.asList(600, 800), trail(statuses, null));
    assertEquals(Arrays.asList(100, 600, 800), trail(statuses, endpoint));

    // off takes two nulls, as onSync does, but nothing it returns is checked; its statuses are
    // waited for below.
    view.off(null, null);
    statuses = heard.until(300);
    assertEquals(Arrays.asList(400, 300), trail(statuses, null));
    assertEquals(Arrays.asList(800, 400, 300), trail(statuses, endpoint));
    assertEquals(300, ((McActivityDescriptorIfc) new McEndpointServiceView(service.getMcKey(), true).getManageable()).getStatus().getIntValue());
  }
}
