package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.activity.McActivityViewIfc;
import com.ibm.mc.client.activity.McDistributedActivityDescriptor;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * The base class for all distributed activity descriptors.
 * @ibm-api 
 */
public abstract class McDistributedTaskDescriptor extends McDistributedActivityDescriptor implements McDistributedTaskDescriptorIfc
{
    static private String getCopyright()
    {
        return "(C) Copyright IBM Corp. 1999,2004";
    }

//--------------------------------------------------------------
// Serialization
//--------------------------------------------------------------
    static final long serialVersionUID = 1615974354600963840L;

//--------------------------------------------------------------
// Constructors
//--------------------------------------------------------------
	/**
	 * Creates a distributed activity descriptor with the specified properties.
	 *
	 * @param name The name of this activity, which must be unique on the linked target Media Center system.
	 * @param description The description of this activity.
	 * @param sharing Specifies whether this activity is public or private.
	 * @param systemGroup The system group associated with this client, or null if not used.
	 * @param applicationData The application provided data that is to be given to the each of the endpoints prior to running.
	 * @exception McException If an error occurs.
	 * @ibm-api 
	 */
    public McDistributedTaskDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, Serializable applicationData) throws McException
    {
        // The constructors only delegate; this class adds no instance state of its own.
        super(name, description, sharing, systemGroup, applicationData);
    }

	/**
	 * Creates a distributed activity descriptor with the specified properties.
	 *
	 * @param name The name of this activity, which must be unique on the linked target Media Center system.
	 * @param description The description of this activity.
	 * @param sharing Specifies whether this activity is public or private.
	 * @param systemGroup The system group associated with this client, or null if not used.
	 * @param applicationData The application provided data that is to be given to the each of the endpoints prior to running.
	 * @param autoIncrement Indicates that the version number of the activity should be atomatically incremented.
	 * @exception McException If an error occurs.
	 * @ibm-api 
	 */
    public McDistributedTaskDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, Serializable applicationData, boolean autoIncrement) throws McException
    {
        super(name, description, sharing, systemGroup, applicationData, autoIncrement);
    }

	/**
	 * Creates a distributed activity descriptor with the specified properties.
	 *
	 * @param name The name of this activity, which must be unique on the linked target Media Center system.
	 * @param description The description of this activity.
	 * @param sharing Specifies whether this activity is public or private.
	 * @param systemGroup The system group associated with this client, or null if not used.
	 * @param applicationData The application provided data that is to be given to the each of the endpoints prior to running.
	 * @param autoIncrement Indicates that the version number of the activity should be atomatically incremented.
	 * @param category The category of this activity, separated by the delimiter ::
	 * @exception McException If an error occurs.
	 * @ibm-api 
	 */
    public McDistributedTaskDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, Serializable applicationData, boolean autoIncrement, String category) throws McException
    {
        super(name, description, sharing, systemGroup, applicationData, autoIncrement, category);
    }
    
	/**
	 * Creates a distributed activity descriptor with the specified properties.
	 *
	 * @param name The name of this activity, which must be unique on the linked target Media Center system.
	 * @param description The description of this activity.
	 * @param sharing Specifies whether this activity is public or private. e.g. McOptions.DIST_TC_PRIVATE
	 * @param systemGroup The system group associated with this client, or null if not used.
	 * @param applicationData The application provided data that is to be given to the each of the endpoints prior to running.
	 * @param autoIncrement Indicates that the version number of the activity should be atomatically incremented.
	 * @param category The category of this activity, separated by the delimiter ::
	 * @param privateAct Set this to true to have the prefix 'Private' if your activity is private.
	 * @exception McException If an error occurs.
	 * @ibm-api 
	 */
    public McDistributedTaskDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, Serializable applicationData, boolean autoIncrement, String category, boolean privateAct) throws McException
    {
        super(name, description, sharing, systemGroup, applicationData, autoIncrement, category, privateAct);
    }
    
//--------------------------------------------------------------
// Main task
//--------------------------------------------------------------

    /**
     * Get the action class for the activity.
     * @return the action class for the activity definition.
     */
    public String getActivityActionClass()
    {
		// No action class by default.
		return null;
    }

    /**
     * Get the activity class. On the client, this is used to describe the class for the server side.
     * @return the server side class for the activity definition.
     */
    public String getActivityClass()
    {
        // The server class is named only as a string, so renaming it on the server breaks this
        // without a compile error. Subclasses override it; the source/task descriptor names
        // McDistributedSourceTask instead.
        return "com.ibm.mc.server.activity.task.McDistributedTask";
    }

    /**
     * Create the status for the activity. The progress is at its initial state, and the status is pending.
     * @return the new status instance
     */
    public McStatusIfc createStatus() throws McException
    {
       // systemGroup is optional. When it is set, its toString() becomes the first status text;
       // otherwise that text is empty. In both cases the status starts Initializing as a
       // DistributedAct with Replace.
       if (systemGroup != null)
            return new McTaskStatus(systemGroup.toString(), "", McStatusIfc.Initializing, McStatusIfc.DistributedAct, McStatusIfc.Replace);
        return new McTaskStatus("", "", McStatusIfc.Initializing, McStatusIfc.DistributedAct, McStatusIfc.Replace);
    }

    /**
     * Create a view for an endpoint from the endpoint data created for the given system and environment.
     * @param connectionString - The RMI connectionString
     * @param epSys - Endpoint System being worked with
     * @param env - environment containing attributes.
     * @return the view
     */
    public McActivityViewIfc createEndpointView(String connectionString, McEndpointSystem epSys, McEnvironmentIfc env) throws McException
    {
        // Throws ClassCastException unless createEndpointData returns an
        // McEndpointTaskDescriptorIfc. A null epSys fails at getName on the next line.
        McEndpointTaskDescriptorIfc epDesc = (McEndpointTaskDescriptorIfc) createEndpointData(epSys, env);
        // Set the name of the endpoint so that if the view is used on the client, we have a name to put in.
        epDesc.setEndpointSystemName(epSys.getName());
        return new McEndpointTaskView(epDesc, connectionString);
    }

    /**
     * Create a view for a distributed activity endpoint object.
     * @param mcKey - The McKey object representing the activity for which to get a view
     * @param connectionString - The RMI connectionString
     * @param epSys - Endpoint System being worked with
     * @param env - environment containing attributes.
     * @return the view
     */
    public McActivityViewIfc createEndpointView(McKey mcKey, String connectionString, McEndpointSystem epSys, McEnvironmentIfc env) throws McException
    {
        // Builds the view from the key alone. epSys and env are ignored, and no endpoint data is
        // created or named, unlike the overload above.
        return new McEndpointTaskView(mcKey, true, connectionString);
    }
    
    /**
     * Create a status for a distributed activity endpoint.
     * @return the status
     */
    public McStatusIfc createEndpointStatus() throws McException
    {
		// Endpoint status uses the EndpointAct type. Unlike createStatus, it has no Replace
		// argument and never carries the system group text.
		return new McTaskStatus("", "", McStatusIfc.Initializing, McStatusIfc.EndpointAct);
    }
}
