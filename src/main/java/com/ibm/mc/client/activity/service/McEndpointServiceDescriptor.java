package com.ibm.mc.client.activity.service;

import com.ibm.mc.client.activity.McEndpointActivityDescriptor;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * The base class for defining the portion of an MC Service that is sent from the server to an  
 * endpoint to be run at the end system. 
 *
 * @see McService
 * 
 */
public abstract class McEndpointServiceDescriptor extends McEndpointActivityDescriptor implements
    McEndpointServiceDescriptorIfc
{
  /**
   * This value is fixed independently of the distributed descriptor's value. Changing it breaks
   * deserialization of endpoint descriptors written with the old value.
   */
  static final long serialVersionUID = 8390317906692062493L;
  
  private static String getCopyright()
  {
    return "(C) Copyright Sample Vendor 1999,2004";
  }

  /**
   * Creates an Endpoint Service Descriptor with the input data.
   * 
   * @param name
   *          The name of the Service to be created.
   * @param description
   *          The description of the new Service.
   * @param sharing
   *          Determines when the action for the Service completes.
   * @param applicationData
   *          The application attributes for the Service. Must be an object that implements the
   *          Serializable interface.
   * @exception McException
   *              Thrown if an error occurs.
   */
  public McEndpointServiceDescriptor(String name, String description,
      int sharing, Serializable applicationData)
      throws McException
  {
    // Unlike the distributed descriptor, this constructor takes no system group; the status name
    // comes from getManagingSystem instead.
    super(name, description, sharing, applicationData);
  }

  /**
   * Creates an Endpoint Service Descriptor with the input data. 
   * 
   * @param name
   *          The name of the Service to be created.
   * @param description
   *          The description of the new Service.
   * @param sharing
   *          Determines when the action for the Service completes.
   * @param applicationData
   *          The application attributes for the Service. Must be an object that implements the
   *          Serializable interface.
   * @param autoIncrement
   *          If true, the Service name will be appended with a number to ensure uniqueness; if
   *          false, every attempt to create a second Activity with this name fails.
   * @exception McException
   *              Thrown if an error occurs.
   */
  public McEndpointServiceDescriptor(String name, String description,
      int sharing, Serializable applicationData,
      boolean autoIncrement) throws McException
  {
    super(name, description, sharing, applicationData, autoIncrement);
  }

  /**
   * Creates an Endpoint Service Descriptor with the input data.
   * 
   * @param name
   *          The name of the Service to be created.
   * @param description
   *          The description of the new Service.
   * @param sharing
   *          Determines when the action for the Service completes.
   * @param applicationData
   *          The application attributes for the Service. Must be an object that implements the
   *          Serializable interface.
   * @param autoIncrement
   *          If true, the Service name will be appended with a number to ensure uniqueness; if
   *          false, every attempt to create a second Activity with this name fails.
   * @param category
   *          The work category for the Activity. If null, the default category for this Activity
   *          type is assigned to the resulting Service.
   * @exception McException
   *              Thrown if an error occurs.
   */
  public McEndpointServiceDescriptor(String name, String description,
      int sharing, Serializable applicationData,
      boolean autoIncrement, String category) throws McException
  {
    super(name, description, sharing, applicationData, autoIncrement, category);
  }

  /**
   * Creates an Endpoint Service Descriptor with the input data.
   * 
   * @param name
   *          The name of the Service to be created.
   * @param description
   *          The description of the new Service.
   * @param sharing
   *          Determines when the action for the Service completes.
   * @param applicationData
   *          The application attributes for the Service. Must be an object that implements the
   *          Serializable interface.
   * @param autoIncrement
   *          If true, the Service name will be appended with a number to ensure uniqueness; if
   *          false, every attempt to create a second Activity with this name fails.
   * @param category
   *          The work category for the Activity. If null, the default category for this Activity
   *          type is assigned to the resulting Service.
   * @param privateAct
   *          Whether the service is a private instance.
   * @exception McException
   *              Thrown if an error occurs.
   */
  public McEndpointServiceDescriptor(String name, String description,
      int sharing, Serializable applicationData,
      boolean autoIncrement, String category, boolean privateAct)
      throws McException
  {
    // This is the widest overload. All arguments reach the superclass unchanged and in order, and
    // this class holds no fields of its own.
    super(name, description, sharing, applicationData, autoIncrement, category,
        privateAct);
  }

  /**
   * Returns the class for the MC Services at endpoints.
   * 
   * @return A String representing the (server-side) Java class for the Service.
   */
  public String getActivityClass() throws McException
  {
    // This names the server-side endpoint class as a string, so it is not checked at compile time
    // and must be updated by hand for any rename on the server.
    return "com.ibm.mc.server.activity.service.McEndpointService";
  }

  /**
   * Creates a McServiceStatus object for storing status information for Endpoint Services.  
   * 
   * @return An object of type McServiceStatus to be used for storing status information for this
   *         Service.
   */
  public McStatusIfc createStatus() throws McException
  {
    // The status is named after the managing system returned by the superclass, not a system
    // group, and carries the EndpointAct flag. As with createEndpointStatus on the distributed
    // descriptor, no Replace argument is passed.
    return new McServiceStatus(getManagingSystem(), "", McStatusIfc.Initializing, McStatusIfc.EndpointAct);
  }
}
