package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc;

/**
 McEndpointTaskDescriptorIfc is a descriptor of an endpoint task that is represented by an instance of McEndpointTask on
the server.
 */

public interface McEndpointTaskDescriptorIfc
                         extends McEndpointActivityDescriptorIfc
{

	/**
	 * Interface fields are implicitly public, static and final, so every implementing class shares
	 * this constant.
	 */
	public String copyright = "(C) Copyright IBM Corp. 1999,2004";

}
