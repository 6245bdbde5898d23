package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.activity.McEndpointActivityDescriptor;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 McEndpointTaskDescriptor is a descriptor of an endpoint task that is represented by an instance of McEndpointTask on
the server.
 */

public abstract class McEndpointTaskDescriptor
		                         extends McEndpointActivityDescriptor
		                         implements McEndpointTaskDescriptorIfc
{
	/**
	 * The serialization id is fixed, so serialized descriptors written with this value can still
	 * be read. Changing it makes previously serialized instances fail to deserialize.
	 */
	static final long serialVersionUID = -4486089314075078197L;
	/**
     * Static method to get the Copyright
     */
    private static String getCopyright()
    {
        return "(C) Copyright IBM Corp. 1999,2004";
    }

    /**
     Constructor.
     *
     @param name
     @param description
     @param sharing
     @param applicationData
     @exception com.ibm.mc.client.util.McException McException may be thrown.
     */
    public McEndpointTaskDescriptor(
                            String name,
                            String description,
                            int sharing,
                            Serializable applicationData)
                            throws McException
    {

        // All four constructors pass their arguments straight to the superclass. Any validation or
        // default comes from there.
        super(name, description, sharing, applicationData);
    }

    /**
     Constructor.
     *
     @exception com.ibm.mc.client.util.McException McException may be thrown.
     */
    public McEndpointTaskDescriptor(
                            String name,
                            String description,
                            int sharing,
                            Serializable applicationData,
                            boolean autoIncrement )
                            throws McException
    {
        super(name, description, sharing, applicationData, autoIncrement);
    }

    /**
     Constructor.
     *
     @exception com.ibm.mc.client.util.McException McException may be thrown.
     */
    public McEndpointTaskDescriptor(
                            String name,
                            String description,
                            int sharing,
                            Serializable applicationData,
                            boolean autoIncrement,
                            String category)
                            throws McException
    {
        super(name, description, sharing, applicationData, autoIncrement, category);
    }

    /**
     Constructor.
     *
     @exception com.ibm.mc.client.util.McException McException may be thrown.
     */
    public McEndpointTaskDescriptor(
                            String name,
                            String description,
                            int sharing,
                            Serializable applicationData,
                            boolean autoIncrement,
                            String category,
                            boolean privateAct )
                            throws McException
    {
        super(name, description, sharing, applicationData, autoIncrement, category, privateAct);
    }

    /**
     getActivityClass() returns the name of the server-side activity class associated with this descriptor.
     *
     @return A string containing the name of the server-side activity class.
     @exception com.ibm.mc.client.util.McException McException may be thrown.
     */
    public String getActivityClass()
                    throws McException
    {

        // This plain string is not checked at compile time. It has to match the fully qualified
        // name of the server-side activity class, or that class cannot be found by name.
        return "com.ibm.mc.server.activity.task.McEndpointTask";
    }

    // creates the initial status of this task on its managing system
    public McStatusIfc createStatus()
    	throws McException
    {
    	// Every call builds a new status object; nothing is cached on the descriptor. The status
    	// starts in the Initializing state, marked as an endpoint activity.
    	return new McTaskStatus(getManagingSystem(), "", McStatusIfc.Initializing, McStatusIfc.EndpointAct);
    }

}
