package com.ibm.mc.client.activity.service;

import com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc;

/**
 * This interface describes that a service descriptor is a descriptor for an endpoint service.
 * Subclasses will identify additional information about the service.
 *
 */
public interface McEndpointServiceDescriptorIfc extends McEndpointActivityDescriptorIfc{
  /**
   * The static attribute copyright contains copyright information.
   */
  static final String copyright = "(C) Copyright Example Vendor 1999,2004";
}
