package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McHeterogeneousAttributesIfc;
import com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

import java.io.Serializable;

/**
 * The base class for all distributed hetero activity descriptors.
 * This class extends McDistributedTaskDescriptor and add extra functionalities
 * to allow customizing attributes for heterogeneous environments.
 * @ibm-api 
 */
public abstract class McDistHeteroTaskDescriptor extends McDistributedTaskDescriptor {
    static private String getCopyright()
    {
        return "(C) Copyright IBM Corp. 1999,2004";
    }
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
    public McDistHeteroTaskDescriptor(String name, 
                             String description, 
                             int sharing, 
                             McSystemGroup systemGroup, 
                             McHeterogeneousAttributesIfc applicationData) throws McException
    {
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
    public McDistHeteroTaskDescriptor(String name, 
                             String description, 
                             int sharing, 
                             McSystemGroup systemGroup, 
                             McHeterogeneousAttributesIfc applicationData,
                             boolean autoIncrement) throws McException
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
    public McDistHeteroTaskDescriptor(String name, 
                             String description, 
                             int sharing, 
                             McSystemGroup systemGroup, 
                             McHeterogeneousAttributesIfc applicationData,
                             boolean autoIncrement,
                             String category) throws McException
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
    public McDistHeteroTaskDescriptor(String name, 
                             String description, 
                             int sharing, 
                             McSystemGroup systemGroup, 
                             McHeterogeneousAttributesIfc applicationData,
                             boolean autoIncrement,
                             String category, boolean privateAct) throws McException
    {
        super(name, description, sharing, systemGroup, applicationData, autoIncrement, category, privateAct);
    }
    
//--------------------------------------------------------------
// Main task
//--------------------------------------------------------------
    /**
     * Allows the user to pass in a parameter of type Serializable as input.
     * A non-null value must implement McHeterogeneousAttributesIfc.
     *
     * @param applicationData
     * @throws McException
     */
    public void setApplicationAttributes(Serializable applicationData) throws McException
    {
		if (applicationData != null)
		{
			if (!(applicationData instanceof McHeterogeneousAttributesIfc))
			{
				final Object[] subs = { McException.parmStr(applicationData), "com.ibm.mc.client.McHeterogeneousAttributesIfc" };
				throw new McException(McService.getMessage("CPFB93D", subs.length, subs));
			}
	        super.setApplicationAttributes(applicationData);
		}
		else
			super.setApplicationAttributes(applicationData);
    }
    /**
     * Creates the endpoint data, which createEndpointData(McEnvironmentIfc) adapts to the environment.
     */
    public abstract McEndpointActivityDescriptorIfc createEndpointData() throws McException;
    /**
     * Create the data for an endpoint.
     * @param env an environment with information about the target endpoint
     * @return the new instance for the endpoint
     * @throws McException
	 * @ibm-api 
     */
    public McEndpointActivityDescriptorIfc createEndpointData(McEnvironmentIfc env) throws McException
    {
        McEndpointActivityDescriptorIfc eptData = createEndpointData();
		final Serializable applicationData = eptData.getApplicationAttributes();
		McHeterogeneousAttributesIfc heteroAppAttributes = null;
		if (applicationData != null)
		{
			if (!(applicationData instanceof McHeterogeneousAttributesIfc))
			{
				final Object[] subs = { McException.parmStr(applicationData), "com.ibm.mc.client.McHeterogeneousAttributesIfc" };
				throw new McException(McService.getMessage("CPFB93D", subs.length, subs));
			}
			heteroAppAttributes = (McHeterogeneousAttributesIfc) applicationData;
		    heteroAppAttributes.modifyForEnvironment(env);
			eptData.setApplicationAttributes(heteroAppAttributes);
		}
        return eptData;
    }
    /**
     * Sets a copy of the McHeterogeneousAttributesIfc application attribute of the parameter eptData,
	 * adapted to the given environment, into eptData.
     * @param env an environment with information about the target endpoint
     * @param eptData
     * @return the new instance for the endpoint
     * @throws McException
	 * @ibm-api 
     */
    public McEndpointActivityDescriptorIfc createEndpointData(McEnvironmentIfc env, 
															  McEndpointActivityDescriptorIfc eptData) throws McException
    {
		final Serializable applicationData = eptData.getApplicationAttributes();
		McHeterogeneousAttributesIfc heteroAppAttributes = null;
		if (applicationData != null)
		{
			if (!(applicationData instanceof McHeterogeneousAttributesIfc))
			{
				final Object[] subs = { McException.parmStr(applicationData), "com.ibm.mc.client.McHeterogeneousAttributesIfc" };
				throw new McException(McService.getMessage("CPFB93D", subs.length, subs));
			}
		    heteroAppAttributes = ((McHeterogeneousAttributesIfc) applicationData).copyForEnvironment(env);
			eptData.setApplicationAttributes(heteroAppAttributes);
		}
        return eptData;
    }
}
