package com.ibm.mc.client.activity.service;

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
 * The abstract base class for all complex, distributed MC Services.
 *
 * @see McService
 *
 */
public abstract class McDistributedServiceDescriptor extends McDistributedActivityDescriptor implements McDistributedServiceDescriptorIfc
{
	/**
	 * Fixed so that serialized descriptors stay readable across builds. Changing it makes
	 * instances written with the old value fail to deserialize with InvalidClassException.
	 */
	static final long serialVersionUID = 2872726974945316433L;

	private static String getCopyright()
	{
    return "(C) Copyright Sample Vendor 1999,2004";
	}

	/**
	 * Creates a Service Descriptor with the input data.
	 *
	 * @param name
	 *          The name of the Service to be created.
	 *
	 * @param description
	 *          The description of the new Service.
	 *
	 * @param sharing
	 *          Determines when the action for the Service completes.
	 *
	 * @param systemGroup
	 *          The System Group to be associated with this Service.
	 *
	 * @param applicationData
	 *          The application attributes for the distributed Service. Must be an object that
	 *          implements the Serializable interface.
	 *
	 * @exception McException
	 *              Thrown if an error occurs.
	 */
	public McDistributedServiceDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, Serializable applicationData)
			throws McException
	{
		// This constructor only passes its arguments to the superclass. The narrower overloads
		// leave autoIncrement, category and privateAct to whatever defaults the superclass
		// applies.
		super(name, description, sharing, systemGroup, applicationData);
	}

	/**
	 * Creates a Service Descriptor with the input data.
	 *
	 * @param name
	 *          The name of the Service to be created.
	 *
	 * @param description
	 *          The description of the new Service.
	 *
	 * @param sharing
	 *          Determines when the action for the Service completes.
	 *
	 * @param systemGroup
	 *          The System Group to be associated with this Service.
	 *
	 * @param applicationData
	 *          The application attributes for the distributed Service. Must be an object that
	 *          implements the Serializable interface.
	 *
	 * @param autoIncrement
	 *          If true, the Service name will be appended with a number to ensure uniqueness; if
	 *          false, every attempt to create a second Activity with this name fails.
	 *
	 * @exception McException
	 *              Thrown if an error occurs.
	 */
	public McDistributedServiceDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, Serializable applicationData, boolean autoIncrement)
			throws McException
	{
		super(name, description, sharing, systemGroup, applicationData, autoIncrement);
	}

  /**
   * Creates a Service Descriptor with the input data. 
   * 
   * @param name
   *          The name of the Service to be created.
   * @param description
   *          The description of the new Service.
   * @param sharing
   *          Determines when the action for the Service completes.
   * @param systemGroup
   *          The System Group to be associated with this Service.
   * @param applicationData
   *          The application attributes for the distributed Service. Must be an object that
   *          implements the Serializable interface.
   * @param autoIncrement
   *          If true, the Service name will be appended with a number to ensure uniqueness; if
   *          false, every attempt to create a second Activity with this name fails.
   * @param category
   *          The work category for the Activity. If null, the default category for this Activity
   *          type is assigned to the resulting Service.
   * @exception McException
   *              Thrown if an error occurs.
   */
	public McDistributedServiceDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, Serializable applicationData, boolean autoIncrement, String category)
			throws McException
	{
		super(name, description, sharing, systemGroup, applicationData, autoIncrement, category);
	}


	/**
	 * Creates a Service Descriptor with the input data. 
	 *
	 * @param name
	 *          The name of the Service to be created.
	 * @param description
	 *          The description of the new Service.
	 * @param sharing
	 *          Determines when the action for the Service completes.
	 * @param systemGroup
	 *          The System Group to be associated with this Service.
	 * @param applicationData
	 *          The application attributes for the distributed Service. Must be an object that
	 *          implements the Serializable interface.
	 * @param autoIncrement
	 *          If true, the Service name will be appended with a number to ensure uniqueness; if
	 *          false, every attempt to create a second Activity with this name fails.
	 * @param category
	 *          The work category for the Activity. If null, the default category for this Activity
	 *          type is assigned to the resulting Service.
	 * @param privateAct
	 *                    Whether the Activity belongs to the shared or private pool on the server.
	 * @exception McException
	 *              Thrown if an error occurs.
	 */
  public McDistributedServiceDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, Serializable applicationData, boolean autoIncrement, String category, boolean privateAct)
      throws McException
  {
    // This is the widest overload. Every argument is forwarded unchanged and in the same order,
    // and this class adds no state of its own at construction.
    super(name, description, sharing, systemGroup, applicationData, autoIncrement, category, privateAct);
  }

	// override
	/**
	 * Returns the class of the distributed Service to be created. 
	 *
	 * @return A String representing the (server-side) Java class for the Service.
	 *
	 * @exception McException
	 *              Thrown if an error occurs.
	 */
	public String getActivityClass() throws McException
	{
		// The class is returned as a plain string, so the client never needs the server class on
		// its classpath. A rename on the server side is not caught at compile time, and this
		// literal must be updated by hand.
		return "com.ibm.mc.server.activity.service.McDistributedService";
	}

	// override
	/**
	 * Returns the class of the entity to be created to perform the distributed Activity's action.
	 *
	 * @return A String specifying the Java class name whose instances are created to perform the
	 *         distributed Activity's action. Default is null.
	 *
	 * @exception McException
	 *              Thrown if an error occurs.
	 */
	public String getActivityActionClass() throws McException
	{
		// default
		return null;
	}

	// override
	/**
	 * Creates a McStatusIfc object to be used for storing status information for this Service. The
	 * object will be of type McServiceStatus.
	 *
	 * @return An object implementing the McStatusIfc interface that is to be used for storing
	 *         status information for this Service. The object will be of type McServiceStatus.
	 *
	 * @exception McException
	 *              Thrown if an error occurs.
	 */
	public McStatusIfc createStatus() throws McException
	{
		// A null system group gives an empty status name instead of a NullPointerException. Both
		// branches use the Initializing state with the DistributedAct and Replace flags and differ
		// only in the name, so any change to the flags must be made in both.
		if (systemGroup != null)
			return new McServiceStatus(systemGroup.toString(), "", McStatusIfc.Initializing, McStatusIfc.DistributedAct, McStatusIfc.Replace);
		else
			return new McServiceStatus("", "", McStatusIfc.Initializing, McStatusIfc.DistributedAct, McStatusIfc.Replace);
	}

	// override
	/**
	 * Creates a McActivityViewIfc object to be used for temporary storage of the Service data sent
	 * to an endpoint. Calls
	 * createEndpointData(com.ibm.mc.client.definition.McEndpointSystem,com.ibm.mc.client.McEnvironmentIfc)
	 * to get the endpoint Service Descriptor, sets its endpoint system name to the name of the
	 * endpoint, and returns a View based on that Descriptor and the specified connection string.
	 *
	 * @param connectionString
	 *          Identifies the connection to be used when communicating with the server and the
	 *          client bundle where this manageable is to be registered.
	 *
	 * @param epSys
	 *          The definition of the endpoint for whom this View is to be created.
	 *
	 * @param env
	 *          The environment upon which this endpoint View's configuration is based.
	 *
	 * @return An object that implements the McActivityViewIfc interface that is based on the
	 *         Service (configured for the specified environment) and the specified connection
	 *         string.
	 *
	 * @exception McException
	 *              Thrown if an error occurs.
	 */
	public McActivityViewIfc createEndpointView(String connectionString, McEndpointSystem epSys, McEnvironmentIfc env) throws McException
	{
		// The cast requires createEndpointData to return an object implementing
		// McEndpointServiceDescriptorIfc; any other type fails here with ClassCastException. epSys
		// must be non-null because its name is read next.
		McEndpointServiceDescriptorIfc epDesc = (McEndpointServiceDescriptorIfc)createEndpointData(epSys, env);
		
		// set system name to that of endpoint
		epDesc.setEndpointSystemName(epSys.getName());
		
		// The endpoint system name is set before the descriptor is passed to the view, so the view
		// never receives a descriptor without it.
		return new McEndpointServiceView(epDesc,connectionString);
	}

	// override
	/**
	 * Creates a McActivityViewIfc to be used for the endpoint representation of the distributed
	 * Service specified by the McKey parameter. The View is built from the key as a private
	 * Activity and uses the specified connection string for communication with the server.
	 *
	 * @param mcKey
	 *          The object containing the key values for the private endpoint data item that the
	 *          resulting Service View will represent.
	 *
	 * @param connectionString
	 *          Identifies the connection to be used when communicating with the server and the
	 *          client bundle to be used when the view is registered.
	 *
	 * @param epSys
	 *          The definition of the endpoint for whom this View is to be created.
	 *
	 * @param env
	 *          The environment to be used to create the resulting view.
	 *
	 * @return A View representing the distributed Activity specified by mcKey using the given
	 *         connection string.
	 *
	 * @exception McException
	 *              Thrown if an error occurs.
	 */
	public McActivityViewIfc createEndpointView(McKey mcKey, String connectionString, McEndpointSystem epSys, McEnvironmentIfc env) throws McException
	{
		// The view is built from the key and connection string alone, so epSys and env have no
		// effect on the result of this overload, unlike the descriptor-based overload above.
		return new McEndpointServiceView(mcKey, true, connectionString);
	}

	// override
	/**
	 * Creates a McStatusIfc object to be used for storing status information at the endpoints for
	 * Activities of this type. The object will be of type McServiceStatus.
	 *
	 * @return An object implementing the McStatusIfc interface that is to be used for storing
	 *         status information at the endpoints for Activities of this type. The object will be
	 *         of type McServiceStatus.
	 *
	 * @exception McException
	 *              Thrown if an error occurs.
	 */
	public McStatusIfc createEndpointStatus() throws McException
	{
		// Endpoint status starts with an empty name and the EndpointAct flag. It uses the shorter
		// constructor, without the Replace argument that createStatus passes.
		return new McServiceStatus("", "", McStatusIfc.Initializing, McStatusIfc.EndpointAct);
	}

}
