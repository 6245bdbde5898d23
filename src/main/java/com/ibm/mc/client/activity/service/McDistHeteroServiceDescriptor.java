package com.ibm.mc.client.activity.service;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McHeterogeneousAttributesIfc;
import com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

import java.io.Serializable;

/**
 * The abstract base class for all complex, distributed MC Services. It may only be used to define
 * classes for MC Services with heterogeneous endpoints.
 *
 * @see McService
 * @see McHeterogeneousAttributesIfc
 *
 */
public abstract class McDistHeteroServiceDescriptor extends McDistributedServiceDescriptor
{
	private static String getCopyright()
	{
    return "(C) Copyright Sample Vendor 1999,2004";
	}

	/**
	 * Creates a Distributed Service Descriptor with the input data.
	 *
	 * @param name
	 *          The name of the Hetero Service to be created.
	 *
	 * @param description
	 *          The description of the Hetero Service to be defined.
	 *
	 * @param sharing
	 *          Determines when the action for the Service completes.
	 *
	 * @param systemGroup
	 *          The object referencing the System Group to be associated with this Service.
	 *          
	 * @param applicationData
	 *          Object containing specialized information for this Service.
	 *
	 * @exception McException
	 *              Thrown when an error occurs.
	 *
	 */
	public McDistHeteroServiceDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, McHeterogeneousAttributesIfc applicationData)
			throws McException
	{
		super(name, description, sharing, systemGroup, applicationData);
	}

	/**
	 * Creates a Distributed Service Descriptor with the input data.
	 *
	 * @param name
	 *          The name of the Hetero Service to be created.
	 *
	 * @param description
	 *          The description of the Hetero Service to be defined.
	 *
	 * @param sharing
	 *          Determines when the action for the Service completes.
	 *
	 * @param systemGroup
	 *          The object referencing the System Group to be associated with this Service.
	 *
	 * @param applicationData
	 *          Object containing specialized information for this Service.
	 *
	 * @param autoIncrement
	 *          If true, the Service name will be appended with a number to ensure uniqueness; if
	 *          false, every attempt to create a second Activity with this name fails.
	 *
	 * @exception McException
	 *              Thrown when an error occurs.
	 *
	 */
	public McDistHeteroServiceDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, McHeterogeneousAttributesIfc applicationData, boolean autoIncrement) throws McException
	{
		super(name, description, sharing, systemGroup, applicationData, autoIncrement);
	}

  /**
   * Constructs a new distributed Service Descriptor.
   * 
   * <p> Creates a Service Descriptor with the input data. 
   * 
   * @param name
   *          The name of the Hetero Service to be created.
   *
   * @param description
   *          The description of the Hetero Service to be defined.
   *
   * @param sharing
   *          Determines when the action for the Service completes.
   *
   * @param systemGroup
   *          The object referencing the System Group to be associated with this Service.
   *
   * @param applicationData
   *          Object containing specialized information for this Service.
   *
   * @param autoIncrement
   *          If true, the Service name will be appended with a number to ensure uniqueness; if
   *          false, every attempt to create a second Activity with this name fails.
   *
   * @param category
   *          The work category for the Activity. If null, the default category for this Activity
   *          type is assigned to the resulting Service.
   *
   * @exception McException
   *              Thrown when an error occurs.
   *
   */
	public McDistHeteroServiceDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, McHeterogeneousAttributesIfc applicationData, boolean autoIncrement, String category)
			throws McException
	{
		super(name, description, sharing, systemGroup, applicationData, autoIncrement, category);
	}
	
  /**
   * Constructs a new distributed Service Descriptor.
   * 
   * <p> Creates a Service Descriptor with the input data. 
   * 
   * @param name
   *          The name of the Hetero Service to be created.
   *
   * @param description
   *          The description of the Hetero Service to be defined.
   *
   * @param sharing
   *          Determines when the action for the Service completes.
   *
   * @param systemGroup
   *          The object referencing the System Group to be associated with this Service.
   *
   * @param applicationData
   *          Object containing specialized information for this Service.
   *
   * @param autoIncrement
   *          If true, the Service name will be appended with a number to ensure uniqueness; if
   *          false, every attempt to create a second Activity with this name fails.
   *
   * @param category
   *          The work category for the Activity. If null, the default category for this Activity
   *          type is assigned to the resulting Service.
   *          
   * @param privateAct
   *          Whether the Activity belongs to the shared or private pool on the server.                    
   *
   * @exception McException
   *              Thrown when an error occurs.
   *
   */
  public McDistHeteroServiceDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, McHeterogeneousAttributesIfc applicationData, boolean autoIncrement, String category, boolean privateAct)
      throws McException
  {
    super(name, description, sharing, systemGroup, applicationData, autoIncrement, category, privateAct);
  }
  
	// override setApplicationAttributes
	/**
	 * Sets the application-specific attributes for the Service Descriptor being defined for an MC
	 * Service with heterogeneous endpoints.
	 *
	 * @param applicationData
	 *          The application attributes to be used for the Service. Must be an object that
	 *          implements the McHeterogeneousAttributesIfc interface.
	 *
	 * @exception McException
	 *              Thrown when applicationData violates the required type.
	 */
	public void setApplicationAttributes(Serializable applicationData) throws McException
	{
		if (applicationData != null)
		{
			if ( !(applicationData instanceof McHeterogeneousAttributesIfc))
			{
				Object[] subs =
				{
						McException.parmStr(applicationData),
						"com.ibm.mc.client.McHeterogeneousAttributesIfc" };
				throw new McException(McService.getMessage("CPFB93D", 2, subs));
			}

			super.setApplicationAttributes(applicationData);
		}
		else
		{
			// null is allowed - delegate the response
			super.setApplicationAttributes(applicationData);
		}
	}

	/**
	 * Creates the endpoint data, which createEndpointData(McEnvironmentIfc) adapts to the environment.
	 */
	public abstract McEndpointActivityDescriptorIfc createEndpointData() throws McException;

	// override createEndpointData
	/**
	 * Creates the data sent to distributed MC Services. Calls the inherited
	 * createEndpointData(com.ibm.mc.client.McEnvironmentIfc) to obtain the distributed Activity
	 * data for the endpoint. Then modifies the application attributes within the distributed
	 * Activity data for the specified environment, and returns the modified data.
	 *
	 * @param env
	 *          The environment to be used to build the McEndpointActivityDescriptorIfc object that
	 *          is returned.
	 *
	 * @return An McEndpointActivityDescriptorIfc object containing the data representing the
	 *         distributed MC Service descriptor to be sent to the endpoint. It is defined for the
	 *         endpoint configuration represented by the specified environment.
	 *
	 * @exception McException
	 *              Thrown when an error occurs or the application attributes are not of type
	 *              McHeterogeneousAttributesIfc.
	 */
	public McEndpointActivityDescriptorIfc createEndpointData(McEnvironmentIfc env) throws McException
	{
		McEndpointActivityDescriptorIfc eptData = createEndpointData();

		Serializable applicationData = eptData.getApplicationAttributes();
		McHeterogeneousAttributesIfc heteroAppAttributes = null;

		if (applicationData != null)
		{
			if ( !(applicationData instanceof McHeterogeneousAttributesIfc))
			{
				Object[] subs =
				{
						McException.parmStr(applicationData),
						"com.ibm.mc.client.McHeterogeneousAttributesIfc" };
				throw new McException(McService.getMessage("CPFB93D", 2, subs));
			}

			heteroAppAttributes = (McHeterogeneousAttributesIfc) applicationData;

			// modify heteroAppAttributes for the environment.
			heteroAppAttributes.modifyForEnvironment(env);

			eptData.setApplicationAttributes(heteroAppAttributes);
		}

		return eptData;
	}

}
