package com.ibm.mc.client.activity;

import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * The McEndpointActivityDescriptor is a base class for McActivityDescriptors
 * which execute on Endpoint systems.
 */
public abstract class McEndpointActivityDescriptor
    extends McActivityDescriptor
    implements McEndpointActivityDescriptorIfc
{
/**
 * The serial version uid of this class for cross version compatibility
 */
    static final long serialVersionUID = 669768634186861250L;
    
    /**
     * @return the copyright notice
     */
    private static String getCopyright()
    {
        return "(C) Copyright Example Software 1999,2004";
    }
    /**
     * Null means no explicit endpoint name; getEndpointSystemName then falls back to the managing
     * system.
     */
    protected String endpointSystemName = null;

    /**
     * Constructs an McEndpointActivityDescriptor object based on the external name,
     * description for an Activity to execute the activity.
     * @param externalName java.lang.String The external name for the Activity.
     * @param description java.lang.String The description for the Activity.
     * @param sharing int Represents how this Manageable can be shared. It is composed 
     * of OR'ed option bits.
     * @param applicationData java.lang.Serializable If this manageable is involved or created by
     * McApplicationManager. It contains a serializable object provided by the
     * application manager application in which this manageable is involved in, or
     * created by. The Managed Computing applications work with an applicationAttributes which is a
     * serializable Object. The str manage the applicationAttributes objects. For
     * example, if McApplicationManager needs to store a String[] for a application,
     * the applicationAttributes will be String[].
     * @exception com.ibm.mc.client.util.McException  Thrown if
     * unable to construct the McActivityDescriptor.
     */
    public McEndpointActivityDescriptor(
        String externalName,
        String description,
        int sharing,
        Serializable applicationData
    ) throws McException
    {
        super(externalName, description, sharing, applicationData);
    }

    /**
     * Constructs an McEndpointActivityDescriptor object based on the external name,
     * description for an Activity to execute the activity.
     * @param externalName java.lang.String The external name for the Activity.
     * @param description java.lang.String The description for the Activity.
     * @param sharing int Represents how this Manageable can be shared. It is composed 
     * of OR'ed option bits.
     * @param applicationData java.lang.Serializable If this manageable is involved or created by
     * McApplicationManager. It contains a serializable object provided by the
     * application manager application in which this manageable is involved in, or
     * created by. The Managed Computing applications work with an applicationAttributes which is a
     * serializable Object. The str manage the applicationAttributes objects. For
     * example, if McApplicationManager needs to store a String[] for a application,
     * the applicationAttributes will be String[].
     * @param autoIncrement boolean The automatic increment flag for the Activity.
     * @exception com.ibm.mc.client.util.McException  Thrown if
     * unable to construct the McActivityDescriptor.
     */
    public McEndpointActivityDescriptor(
        String externalName,
        String description,
        int sharing,
        Serializable applicationData,
        boolean autoIncrement
    ) throws McException
    {
        super(externalName, description, sharing, applicationData, autoIncrement);
    }

    /**
     * Constructs an McEndpointActivityDescriptor object based on the external name,
     * description for an Activity to execute the activity.
     * @param externalName java.lang.String The external name for the Activity.
     * @param description java.lang.String The description for the Activity.
     * @param sharing int Represents how this Manageable can be shared. It is composed 
     * of OR'ed option bits.
     * @param applicationData java.lang.Serializable If this manageable is involved or created by
     * McApplicationManager. It contains a serializable object provided by the
     * application manager application in which this manageable is involved in, or
     * created by. The Managed Computing applications work with an applicationAttributes which is a
     * serializable Object. The str manage the applicationAttributes objects. For
     * example, if McApplicationManager needs to store a String[] for a application,
     * the applicationAttributes will be String[].
     * @param autoIncrement boolean The automatic increment flag for the Activity.
     * @param category java.lang.String A unique identifier used for Registration.
     * @exception com.ibm.mc.client.util.McException  Thrown if
     * unable to construct the McActivityDescriptor.
     */
    public McEndpointActivityDescriptor(
        String externalName,
        String description,
        int sharing,
        Serializable applicationData,
        boolean autoIncrement,
        String category
    ) throws McException
    {
        super(externalName, description, sharing, applicationData, autoIncrement, category);
    }

    /**
     * Constructs an McEndpointActivityDescriptor object based on the external name,
     * description for an Activity to execute the multi-system Activity.
     * @param externalName java.lang.String The external name for the managed Activity.
     * @param description java.lang.String The description for the Activity.
     * @param sharing int Represents how this Manageable can be shared. It is composed 
     * of OR'ed option bits.
     * @param applicationData java.lang.Serializable If this manageable is involved or created by
     * McApplicationManager. It contains a serializable object provided by the
     * application manager application in which this manageable is involved in, or
     * created by. The Managed Computing applications work with an applicationAttributes which is a
     * serializable Object. The str manage the applicationAttributes objects. For
     * example, if McApplicationManager needs to store a String[] for a application,
     * the applicationAttributes will be String[].
     * @param autoIncrement boolean The automatic increment flag for the Activity.
     * @param category java.lang.String A unique identifier used for Registration.
     * @param priv boolean If the privateObject is true, this manageable is
     * internally created and managed by another manageable, and it can only
     * be accessed thru the other manageable; Otherwise, it is public.
     * @exception com.ibm.mc.client.util.McException  Thrown if unable to construct the
     * McActivityDescriptor.
     */
    public McEndpointActivityDescriptor(
        String externalName,
        String description,
        int sharing,
        Serializable applicationData,
        boolean autoIncrement,
        String category,
        boolean priv
    ) throws McException
    {
        super(
            externalName,
            description,
            sharing,
            applicationData,
            autoIncrement,
            category,
            priv);
    }

    /**
     * Creates an <code>McResult</code> compatible with this McActivityDescriptor
     * @return McResultIfc the results of this Activity
     * @exception com.ibm.mc.client.util.McException If the McResult
     * can not be instantiated.
     */
    public McResultIfc createResult() throws McException
    {
        // The result is named after the managing system, not endpointSystemName. This holds even
        // after setEndpointSystemName has been called.
        return new McResult(getManagingSystem(), McResultIfc.EndpointAct);
    }

    /**
     * This is a convenience method to retrieve the name of the Endpoint system
     * on which this Activity executes.
     * @return the name of the Endpoint system on which this Activity executes
     * @exception com.ibm.mc.client.util.McException if the endpoint name can
     * not be determined
     */
    public String getEndpointSystemName() throws McException
    {
        // Only null triggers the fallback. An empty string is returned as it is.
        if (endpointSystemName == null)
        {
            return this.getManagingSystem();
        }
        else
        {
            return endpointSystemName;
        }
    }

    /**
     * This is a convenience method to set the name of the Endpoint system
     * on which this Activity executes.
     * @param newEndpointSystemName The name of the Endpoint system on which this Activity executes
     * @exception com.ibm.mc.client.util.McException if the endpoint name can not be set
     */
    public void setEndpointSystemName(String newEndpointSystemName) throws McException
    {
        // No check is made. Passing null restores the fallback to the managing system name.
        endpointSystemName = newEndpointSystemName;
    }
}
// End of class
