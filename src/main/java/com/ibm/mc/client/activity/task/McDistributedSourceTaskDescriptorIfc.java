package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.activity.McActivityViewIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * The base interface for all distributed task descriptors with separate sources and target.
 *
 */
public interface McDistributedSourceTaskDescriptorIfc extends McDistributedTaskDescriptorIfc
{
	final static String copyright = "(C) Copyright IBM Corp. 1999,2004";

//--------------------------------------------------------------
// Main task
//--------------------------------------------------------------
    /**
     * Get the source system for this application. The user must call the McEndpointSystem connect() method to establish a connection to media center prior to using this method.
     * @return information about the source system for this application, as it is known by media center on the server side.
     */
    public McEndpointSystem getSourceSystem() throws McException;

    /**
     * Set the source system for this application to be used for creating and running the source object. The system group will be used by the source endpoint.
     * @param sourceSystem information about the source system for this application.
     */
    public void setSourceSystem(McEndpointSystem sourceSystem) throws McException;

    /**
     * Get the source results for this application.
     * @return data from the source endpoint.
     */
    public Serializable getSourceResults() throws McException;

    /**
     * Set the source results for this application. This information is set and transmitted to the server from the source endpoint.
     * @param sourceResults Data which will be used by the target endpoints when this activity is run.
     */
    public void setSourceResults(Serializable sourceResults) throws McException;

    /**
     * Create the data for an endpoint to run source activity on the endpoint of a source/task pair.
     * @param env - environment containing attributes.
     * @return the new instance for the endpoint
     */
    public McEndpointTaskDescriptorIfc createSourceData(McEnvironmentIfc env) throws McException;

    /**
     * Create the data for an endpoint to run source activity on the endpoint of a source/task pair.
     * @param epSys - Endpoint System being worked with
     * @param env - environment containing attributes.
     * @return the new instance for the endpoint
     */
    public McEndpointTaskDescriptorIfc createSourceData(McEndpointSystem epSys, McEnvironmentIfc env) throws McException;

    /**
     * Create a view for a source endpoint of a distributed source/task application.
     * @param connectionString - The RMI connectionString
     * @param system - Endpoint System being worked with
     * @param env - environment containing attributes
     * @return the view
     */
    public McActivityViewIfc createSourceView(String connectionString, McEndpointSystem system, McEnvironmentIfc env) throws McException;

    /**
     * Create a status for a source endpoint of a distributed source/task application.
     * @return the status
     */
    public McStatusIfc createSourceStatus() throws McException;

    /**
     * Whether to allow the source endpoint to also be a target endpoint.
     */
    public boolean allowTargetSameAsSource() throws McException;
}
