package com.ibm.mc.client.activity.service;

import com.ibm.mc.client.activity.McDistributedActivityDescriptorIfc;

/**
 * An interface representing all complex, distributed MC Services.
 *
 */
public interface McDistributedServiceDescriptorIfc extends McDistributedActivityDescriptorIfc
{
	static final String copyright = "(C) Copyright Sample Vendor 1999,2004";

}
