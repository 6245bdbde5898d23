package com.ibm.mc.client.activity;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.util.McException;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/******************************************************************/
/* Topic:         M A N A G E D   C O M P U T I N G               */
/* Component:     C L I E N T                                     */
/* File:          activity/McDistributedActivityDescriptorIfc.java*/
/* Description:   Executable Activity manageable data class       */
/*                                                                */
/******************************************************************/
public interface McDistributedActivityDescriptorIfc extends McActivityDescriptorIfc, Serializable {
    /**
     * Interface fields are implicitly public, static and final. Because the interface extends
     * Serializable, every implementing descriptor and the objects it holds, such as the system
     * group, endpoint table and post-processing data, must be serializable. Implementations may
     * return null from getSupportedConnectionTypes to mean the Activity imposes no connection
     * restriction of its own.
     */
    static final String copyright = "(C) Copyright Example Software 1999,2004";

    /**
     * Gets a system group for the McDistributedActivityDescriptor.
     * 
     * @return The system group for the Activity
     * @exception com.ibm.mc.client.util.McException
     *                Thrown if the system group could not be retrieved.
     */
    public McSystemGroup getSystemGroup() throws McException;

    /**
     * Sets the system group for the McDistributedActivityDescriptor.
     * 
     * @param systemGroup
     *            com.ibm.mc.client.definition.McSystemGroup The system group
     *            for the Activity
     * @exception com.ibm.mc.client.util.McException
     *                Thrown if the system group could not be set.
     */
    public void setSystemGroup(McSystemGroup systemGroup) throws McException;

    /**
     * Create empty manageable data (If necessary).
     * 
     * @return Hashtable A storage object for Activity data of the endpoints
     * @exception com.ibm.mc.client.util.McException
     *                If the data could not be created
     */
    public Hashtable getEndpoints() throws McException;

    /**
     * This method removes an endpoint.
     * 
     * @param key
     *            McKey The endpoint to remove.
     * @exception com.ibm.mc.client.util.McException
     *                If the endpoints could not be removed
     */
    public void removeEndpoint(McKey key) throws McException;

    /**
     * This method removes the endpoints.
     * 
     * @param removeList
     *            java.util.Vector The list of endpoints to remove.
     * @exception com.ibm.mc.client.util.McException
     *                If the endpoints could not be removed
     */
    public void removeEndpoints(Vector removeList) throws McException;

    /**
     * Creates the Endpoint data required by an Endpoint Agent for an
     * McEndpointActivityDescriptor.
     * 
     * @param env
     *            The environment in which this McEndpointActivityDescriptorIfc
     *            will be used.
     * @return The McEndpointActivityDescriptor the Endpoint
     * @exception com.ibm.mc.client.util.McException
     *                If an endpoint descriptor is not available.
     */
    public McEndpointActivityDescriptorIfc createEndpointData(McEnvironmentIfc env)
            throws McException;

    /**
     * Creates the Endpoint data required by an Endpoint Agent for an
     * McEndpointActivityDescriptor.
     * 
     * @param epSys
     *            The endpoint system for which this McEndpointActivityDescriptor
     *            will apply.
     * @param env
     *            The environment in which this McEndpointActivityDescriptorIfc
     *            will be used.
     * @return The McEndpointActivityDescriptor the Endpoint
     * @exception com.ibm.mc.client.util.McException
     *                If the endpoint descriptor is not available.
     */
    public McEndpointActivityDescriptorIfc createEndpointData(McEndpointSystem epSys,
                                                              McEnvironmentIfc env)
                                                              throws McException;

    /**
     * This method creates a view used to process the status from endpoints of
     * this distributed Activity. It instantiates and returns a McActivityViewIfc
     * object.
     * 
     * @param systemName
     *            java.lang.String The system on which the Activity is running
     * @param endpointSystem
     *            com.ibm.mc.client.definition.McEndpointSystem The endpoint
     *            system for this status
     * @param env
     *            The environment in which this view is being used
     * @return A view for processing the status. The value will not be null.
     * @exception com.ibm.mc.client.util.McException
     *                Thrown if unable to create the view to process the status
     */
    public McActivityViewIfc createEndpointView(String systemName,
                                                McEndpointSystem endpointSystem,
                                                McEnvironmentIfc env)
                                                throws McException;

    /**
     * This method creates a view used to return endpoint status from an
     * endpoint for this distributed Activity. It instantiates and returns a
     * view.
     * 
     * @param mcKey
     *            com.ibm.mc.client.McKey The McKey for the Activity instance
     *            for which this status applies
     * @param systemName
     *            java.lang.String The system on which the Activity is running
     * @param endpointSystem
     *            com.ibm.mc.client.definition.McEndpointSystem The endpoint
     *            system for this status
     * @param env
     *            The environment in which this view is being used
     * @return A view for processing the status. The value will not be null.
     * @exception com.ibm.mc.client.util.McException
     *                Thrown if unable to create the view to process the status
     */
    public McActivityViewIfc createEndpointView(McKey mcKey, 
                                                String systemName, 
                                                McEndpointSystem endpointSystem,
                                                McEnvironmentIfc env)
                   throws McException;

    /**
     * This method creates the status for an endpoint of this distributed
     * Activity.
     * 
     * @return McStatusIfc The endpoint status
     * @exception com.ibm.mc.client.util.McException
     *                Thrown if unable to create the status
     */
    public McStatusIfc createEndpointStatus() throws McException;

    /**
     * This method returns a string array containing the connection types which
     * the Activity is known to support. A 'null' indicates that the Activity does
     * not know of any of its own imposed restrictions.
     * 
     * @return java.lang.String[] The array of type strings (can be null)
     */
    public String[] getSupportedConnectionTypes() throws McException;

    /**
     * This method returns the earliest endpoint version level that this
     * activity is compatible with.
     * 
     * @return the version as a double
     */
    public double getEarliestEndpointVersion() throws McException;

    /**
     * This method returns a reference to the data required to process the data
     * that was returned from the Activity execution on a the remote systems. It
     * is only available for internal use.
     * 
     * @return The Activity data required for post processing the status data
     */
    public McPostProcessingDataIfc getPostProcessingData() throws McException;

    /**
     * This method sets the reference to the data required to process the data
     * that was returned from the Activity execution on the remote systems. It
     * is used only internally.
     * 
     * @param processingData
     *            McPostProcessingDataIfc The required data for the post
     *            processing
     */
    public void setPostProcessingData(McPostProcessingDataIfc processingData)
            throws McException;

    /**
     * This method returns whether an Activity is restartable or not.
     * 
     * @return boolean True if the Activity is restartable.
     */
    public boolean restartable() throws McException;

    /**
     * This method sets whether an Activity is restartable.
     * 
     * @param restartable
     *            boolean If true, the Activity is restartable.
     */
    public void restartable(boolean restartable) throws McException;

    /**
     * This method returns whether an Activity has been restarted.
     * 
     * @return boolean True if the current Activity has been restarted.
     */
    public boolean hasBeenRestarted() throws McException;

    /**
     * This method sets whether an Activity has been restarted.
     * 
     * @param hasBeenRestarted
     *            boolean Set to True if the Activity has been restarted.
     */
    public void hasBeenRestarted(boolean hasBeenRestarted) throws McException;

}
