package com.ibm.mc.client.activity;

import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * The McEndpointActivityDescriptorIfc is the interface for McActivityDescriptors
 * which execute on Endpoint systems.
 */
public interface McEndpointActivityDescriptorIfc extends McActivityDescriptorIfc, Serializable {
    static final String copyright = "(C) Copyright Example Software 1999,2004";

    /**
     * This is a convenience method to retrieve the name of the Endpoint system
     * on which this Activity executes.
     * @return the name of the Endpoint system on which this Activity executes
     * @exception com.ibm.mc.client.util.McException if the endpoint name can
     * not be determined.
     */
    public String getEndpointSystemName() throws McException;

    /**
     * This is a convenience method to set the name of the Endpoint system
     * on which this Activity executes.
     * @param endpointSystemName The name of the Endpoint system on which this Activity executes
     * @exception com.ibm.mc.client.util.McException if the endpoint name can not be 
     * set.
     */
    public void setEndpointSystemName(String endpointSystemName) throws McException;
}
// End of interface
