/*
 * Adds four services, two distributed and two on an endpoint, and turns one of each kind on. It
 * then checks which names each list view selects: a status filter of On picks only the service
 * turned on, and no filter picks both of that kind. criteria from McTaskHeard pairs a descriptor
 * class with the statuses wanted.
 */
package com.ibm.mc.client.activity.service;

import static com.ibm.mc.client.activity.task.McTaskHeard.criteria;
import static com.ibm.mc.client.activity.task.McTaskHeard.names;
import static org.junit.jupiter.api.Assertions.*;


import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.activity.McStatusIfc;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/** Lists of distributed and endpoint services, through McDistributedServiceListView and McEndpointServiceListView. */
class McServiceListViewTest
{
  @Test
  void listsTheServicesTheCriteriaSelect() throws Exception
  {
    McCentral.start();
    McDistributedServiceView on = new McDistributedServiceView(new McPingServices.Distributed("ON"));
    on.addManageable();
    // The synchronous call is used so that the list views read below find this service already on.
    on.onSync(null, null);
    new McDistributedServiceView(new McPingServices.Distributed("NEW")).addManageable();
    McEndpointServiceView endpointOn = new McEndpointServiceView(new McPingServices.Endpoint("EPON", false));
    endpointOn.addManageable();
    endpointOn.onSync(null, null);
    // This service, like NEW, is only added and never turned on, so only the null filter selects
    // it.
    new McEndpointServiceView(new McPingServices.Endpoint("EPNEW", false)).addManageable();

    int[] isOn = { McStatusIfc.On };
    assertEquals(new TreeSet<>(Arrays.asList("ON")),
                 names(new McDistributedServiceListView(criteria(McPingServices.Distributed.class, isOn))));
    assertEquals(new TreeSet<>(Arrays.asList("ON", "NEW")),
                 names(new McDistributedServiceListView(criteria(McPingServices.Distributed.class, null))));
    assertEquals(new TreeSet<>(Arrays.asList("EPON")),
                 names(new McEndpointServiceListView(criteria(McPingServices.Endpoint.class, isOn))));
    assertEquals(new TreeSet<>(Arrays.asList("EPON", "EPNEW")),
                 names(new McEndpointServiceListView(criteria(McPingServices.Endpoint.class, null))));
  }
}
