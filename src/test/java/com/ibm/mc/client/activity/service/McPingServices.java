package com.ibm.mc.client.activity.service;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc;
import com.ibm.mc.client.activity.task.McTaskHeard;
import com.ibm.mc.client.notification.McDefaultResultEventHandler;
import com.ibm.mc.client.notification.McDefaultStatusEventHandler;
import com.ibm.mc.client.notification.McResultAspect;
import com.ibm.mc.client.notification.McStatusAspect;
import com.ibm.mc.client.util.McException;

/** Services of a caller's product, as it subclasses the service descriptors: a ping service on a group and on one endpoint. */
class McPingServices
{
  /** A ping service on the two endpoints of McTaskHeard.group(). */
  static class Distributed extends McDistributedServiceDescriptor
  {
    Distributed(String name) throws McException
    {
      super(name, "Answers pings", 0, McTaskHeard.group(), "PING");
      // Handlers are added in the constructor, so status and result events are handled from the
      // first run.
      coordinator.addEventListener(new McStatusAspect(), new McDefaultStatusEventHandler());
      coordinator.addEventListener(new McResultAspect(), new McDefaultResultEventHandler());
    }

    public McEndpointActivityDescriptorIfc createEndpointData(McEnvironmentIfc env) throws McException
    {
      // Each endpoint of the group gets a private ping service of the same name.
      return new Endpoint(getName(), true);
    }
  }

  /** A ping service on one endpoint. */
  static class Endpoint extends McEndpointServiceDescriptor
  {
    Endpoint(String name, boolean privateService) throws McException
    {
      super(name, "Answers pings", 0, "PING", false, null, privateService);
      coordinator.addEventListener(new McStatusAspect(), new McDefaultStatusEventHandler(false, true, true));
      coordinator.addEventListener(new McResultAspect(), new McDefaultResultEventHandler(false, true, true));
    }

    public String getActivityActionClass()
    {
      return null;
    }
  }
}
