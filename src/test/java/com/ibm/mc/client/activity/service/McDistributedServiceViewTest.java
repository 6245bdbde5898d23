/*
 * Adds a ping service on the two-endpoint group, then turns it on, off and on again while a
 * listener collects statuses. Each time it checks two kinds of trail: the trail for the service as
 * a whole (system null) and the trail for each of LOCAL and NAMED. Each endpoint's trail is
 * expected to begin one status earlier than the whole service's, with the status it held before.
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
import java.util.List;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/** A service on a system group of two endpoints, through McDistributedServiceView: on, off, onSync. */
class McDistributedServiceViewTest
{
  @Test
  void turnsOnAndOffOnEachEndpointOfTheGroupAndIsHeardMerged() throws Exception
  {
    McCentral.start();
    McDistributedServiceView view = new McDistributedServiceView(new McPingServices.Distributed("PING"));
    McTaskHeard heard = new McTaskHeard();
    view.attachStatusDetailListener(heard);
    view.addManageable();

    view.on();
    List<McStatusIfc> statuses = heard.until(800);
    assertEquals(Arrays.asList(600, 800), trail(statuses, null));
    for (String system : new String[] { "LOCAL", "NAMED" })
      assertEquals(Arrays.asList(100, 600, 800), trail(statuses, system));
    // The first status heard is expected to be a McServiceStatus, not merely a McStatusIfc.
    assertTrue(statuses.get(0) instanceof McServiceStatus);
    assertEquals(800, ((McActivityDescriptorIfc) view.getManageable()).getStatus().getIntValue());

    view.off();
    statuses = heard.until(300);
    assertEquals(Arrays.asList(400, 300), trail(statuses, null));
    for (String system : new String[] { "LOCAL", "NAMED" })
      assertEquals(Arrays.asList(800, 400, 300), trail(statuses, system));

    TreeMap<String, String> ran = new TreeMap<>();
    ran.put("LOCAL", "PING");
    ran.put("NAMED", "PING");
    // onSync returns the result directly, which shows PING run on both endpoints; the statuses it
    // causes are still heard and checked afterwards.
    assertEquals(ran, ran(view.onSync(null, null)));
    assertEquals(Arrays.asList(600, 800), trail(heard.until(800), null));
  }
}
