package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.activity.McActivityViewIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;

/**
 * The base class for the client implementations of source/task pair distributed activity descriptors. This class differs from McDistributedTaskDescriptor in that it also requires a source endpoint and methods for running and monitoring the source.
 *
 */
public abstract class McDistributedSourceTaskDescriptor extends McDistributedTaskDescriptor implements McDistributedSourceTaskDescriptorIfc
{
	private static String getCopyright()
	{
		return "(C) Copyright IBM Corp. 1999,2004";
	}

//--------------------------------------------------------------
// Serialization
//--------------------------------------------------------------
    static final long serialVersionUID = -7729388088236516518L;

//--------------------------------------------------------------
// Instance variables
//--------------------------------------------------------------
    protected McEndpointSystem sourceSystem = null;
    /**
     * Transient, so it is never serialized: a deserialized descriptor has null source results
     * until the source endpoint sets them again. deepCopy leaves this field out as well.
     */
    protected transient Serializable sourceResults = null;

//--------------------------------------------------------------
// Constructors
//--------------------------------------------------------------
    /**
     * Creates a distributed source/task activity descriptor with the specified properties.
     *
     * @param name The name of this activity, which must be unique on the linked target Media Center system.
     * @param description The description of this activity.
     * @param sharing Specifies whether this activity is public or private. e.g. McOptions.DIST_TC_PRIVATE
	 * @param sourceSystem The source system.
     * @param systemGroup The system group associated with this client, or null if not used.
     * @param applicationData The application provided data that is to be given to the each of the endpoints prior to running.
     * @exception McException If an error occurs.
	 * @ibm-api 
     */
    public McDistributedSourceTaskDescriptor(String name, String description, int sharing, McEndpointSystem sourceSystem, McSystemGroup systemGroup, Serializable applicationData) throws McException
    {
        super(name, description, sharing, systemGroup, applicationData);
		// Stored as given, with no copy and no null check. super(...) runs first, so this field is
		// still null while the superclass constructor runs; the other constructors keep the same
		// order.
		this.sourceSystem = sourceSystem;
    }

    /**
     * Creates a distributed source/task activity descriptor with the specified properties.
     *
     * @param name The name of this activity, which must be unique on the linked target Media Center system.
     * @param description The description of this activity.
     * @param sharing Specifies whether this activity is public or private.  e.g. McOptions.DIST_TC_PRIVATE
	 * @param sourceSystem The source system.
     * @param systemGroup The system group associated with this client, or null if not used.
     * @param applicationData The application provided data that is to be given to the each of the endpoints prior to running.
     * @param autoIncrement Indicates that the version number of the activity should be atomatically incremented.
     * @exception McException If an error occurs.
	 * @ibm-api 
     */
    public McDistributedSourceTaskDescriptor(String name, String description, int sharing, McEndpointSystem sourceSystem, McSystemGroup systemGroup, Serializable applicationData, boolean autoIncrement) throws McException
    {
        super(name, description, sharing, systemGroup, applicationData, autoIncrement);
		this.sourceSystem = sourceSystem;
    }

    /**
     * Creates a distributed source/task activity descriptor with the specified properties.
     *
     * @param name The name of this activity, which must be unique on the linked target Media Center system.
     * @param description The description of this activity.
     * @param sharing Specifies whether this activity is public or private.  e.g. McOptions.DIST_TC_PRIVATE
	 * @param sourceSystem The source system.
     * @param systemGroup The system group associated with this client, or null if not used.
     * @param applicationData The application provided data that is to be given to the each of the endpoints prior to running.
     * @param autoIncrement Indicates that the version number of the activity should be atomatically incremented.
     * @param category The category of this activity, separated by the delimiter ::
     * @exception McException If an error occurs.
	 * @ibm-api 
     */
    public McDistributedSourceTaskDescriptor(String name, String description, int sharing, McEndpointSystem sourceSystem, McSystemGroup systemGroup, Serializable applicationData, boolean autoIncrement, String category) throws McException
    {
        super(name, description, sharing, systemGroup, applicationData, autoIncrement, category);
		this.sourceSystem = sourceSystem;
    }

    /**
     * Creates a distributed source/task activity descriptor with the specified properties.
     *
     * @param name The name of this activity, which must be unique on the linked target Media Center system.
     * @param description The description of this activity.
     * @param sharing Specifies whether this activity is public or private. e.g. McOptions.DIST_TC_PRIVATE
	 * @param sourceSystem The source system.
     * @param systemGroup The system group associated with this client, or null if not used.
     * @param applicationData The application provided data that is to be given to the each of the endpoints prior to running.
     * @param autoIncrement Indicates that the version number of the activity should be atomatically incremented.
     * @param category The category of this activity, separated by the delimiter ::
     * @param privateAct Set this to true to have the prefix 'Private' if your activity is private.
     * @exception McException If an error occurs.
	 * @ibm-api 
     */
    public McDistributedSourceTaskDescriptor(String name, String description, int sharing, McEndpointSystem sourceSystem, McSystemGroup systemGroup, Serializable applicationData, boolean autoIncrement,
            String category, boolean privateAct) throws McException
    {
        super(name, description, sharing, systemGroup, applicationData, autoIncrement, category, privateAct);
		this.sourceSystem = sourceSystem;
    }

//--------------------------------------------------------------
// Main task
//--------------------------------------------------------------

    /**
     * Called on the source/task descriptor to copy the contents from another instance of itself.
     *
     * @param manageable The source for the copy.
     * @exception McException If an error occurs.
	 * @ibm-api 
     */
    public void changeBasedOn(McManageable manageable) throws McException
    {
        // A descriptor based on itself keeps its state as is; returning here also skips the source
        // system copy below.
        if (this == manageable) return;

        super.changeBasedOn(manageable);

        // The cast throws ClassCastException unless manageable implements
        // McDistributedSourceTaskDescriptorIfc, and it runs only after super.changeBasedOn has
        // already changed the inherited state.
        McEndpointSystem srcSystem = ((McDistributedSourceTaskDescriptorIfc) manageable).getSourceSystem();
        // Takes a copy() of the other source system rather than sharing it; a null source system
        // stays null.
        setSourceSystem(srcSystem == null ? null : (McEndpointSystem) srcSystem.copy());
    }

    /**
     * Get the activity class. On the client, this is used to describe the class for the server side.
     * @return the server side class for the activity definition.
     */
    public String getActivityClass()
    {
        // The server class is named only as a string, so renaming or moving it on the server
        // breaks this without a compile error. This overrides the McDistributedTask name from the
        // superclass.
        return "com.ibm.mc.server.activity.task.McDistributedSourceTask";
    }

    /**
     * Create a view for an endpoint to communicate with the server side.
     * @param connectionString - The RMI connectionString
	 * @param epSys - Endpoint System being worked with
	 * @param env - environment containing attributes
     * @return the view
	 * @ibm-api 
     */
    public McActivityViewIfc createEndpointView(String connectionString, McEndpointSystem epSys, McEnvironmentIfc env) throws McException
    {
        // Throws ClassCastException unless createEndpointData returns an
        // McEndpointTaskDescriptorIfc.
        McEndpointTaskDescriptorIfc epDesc = (McEndpointTaskDescriptorIfc) createEndpointData(epSys, env);

        // Set the name of the endpoint so that if the view is used on the client, we have a name to put in.
        epDesc.setEndpointSystemName(epSys.getName());
        // Let the view know about the source system
		if (epDesc instanceof McTargetTaskDescriptorIfc)
        ((McTargetTaskDescriptorIfc) epDesc).setSourceSystem(getSourceSystem());

        return new McEndpointTaskView(epDesc, connectionString);
    }

    /**
     * Get the source system for this distributed source/task application.
	 * @ibm-api 
     */
    public McEndpointSystem getSourceSystem() throws McException
    {
        return sourceSystem;
    }

    /**
     * Set the source system for this distributed source/task application.
     *
     * @param sourceSystem The source system.
     * @exception McException If an error occurs.
	 * @ibm-api 
     */
    public void setSourceSystem(McEndpointSystem sourceSystem) throws McException
    {
        this.sourceSystem = sourceSystem;
    }

    /**
     * Get the source results for this distributed source/task application.
     *
     * @return The source results.
     * @exception McException If an error occurs.
	 * @ibm-api 
     */
    public Serializable getSourceResults() throws McException
    {
        return sourceResults;
    }

    /**
     * Set the source results for this distributed source/task application. This information is set and transmitted to the server from the source endpoint.
     *
     * @param sourceResults Data which will be used by the target endpoints when this activity is run.
     * @exception McException If an error occurs.
	 * @ibm-api 
     */
    public void setSourceResults(Serializable sourceResults) throws McException
    {
        this.sourceResults = sourceResults;
    }

    /**
     * Create the data for an endpoint to run source activity on the endpoint of a source/task pair.
     * @param env - environment containing attributes
     * @return the new instance for the endpoint
	 * @ibm-api 
     */
    public abstract McEndpointTaskDescriptorIfc createSourceData(McEnvironmentIfc env) throws McException;

    /**
     * Create the data for an endpoint to run source activity on the endpoint of a source/task pair.
     * @param epSys - Endpoint System being worked with
     * @param env - environment containing attributes
     * @return the new instance for the endpoint
	 * @ibm-api
     */
    public McEndpointTaskDescriptorIfc createSourceData(McEndpointSystem epSys, McEnvironmentIfc env) throws McException
    {
        // The default ignores epSys; a subclass that needs the endpoint overrides this overload.
        return createSourceData(env);
    }

    /**
     * Create a view for a source endpoint of a distributed source/task application.
     * @param connectionString - The RMI connectionString
     * @param epSys - Endpoint System being worked with
     * @param env - environment containing attributes
     * @return the view
	 * @ibm-api 
     */
    public McActivityViewIfc createSourceView(String connectionString, McEndpointSystem epSys, McEnvironmentIfc env) throws McException
    {
        // Goes through the two-argument overload, so an override of either form takes effect here.
        McEndpointTaskDescriptorIfc epDesc = createSourceData(epSys, env);
        return new McEndpointTaskView(epDesc, connectionString);
    }

    /**
     * Create a status for a source endpoint of a distributed source/task application.
     * @return the status
	 * @ibm-api 
     */
    public McStatusIfc createSourceStatus() throws McException
    {
        // Source status starts Initializing as an EndpointAct with empty texts, and it uses
        // McSourceTaskStatus rather than McTaskStatus.
        return new McSourceTaskStatus("", "", McStatusIfc.Initializing, McStatusIfc.EndpointAct);
    }

    /**
     * Whether to allow the source endpoint to also be a target endpoint.
	 * @ibm-api 
     */
    public boolean allowTargetSameAsSource() throws McException
    {
        // By default the same endpoint cannot be both source and target; subclasses return true to
        // allow it.
        return false;
    }

    /**
     * @see com.ibm.mc.client.McManageable#deepCopy()
	 * @ibm-api 
     */
    public Object deepCopy() throws McException
    {
        McDistributedSourceTaskDescriptor desc = null;

        try
        {
            // The cast relies on super.deepCopy returning an object of this runtime class.
            desc = (McDistributedSourceTaskDescriptor) super.deepCopy();

            if (this.sourceSystem != null)
            {
                // Deep copy, so the copy never shares the source system with this descriptor; a
                // null source system is not copied.
                desc.sourceSystem = (McEndpointSystem) this.sourceSystem.deepCopy();
            }

            // The source results are not copied.
        }
        catch (Throwable e)
        {
            // Every Throwable, including a failed cast of the superclass copy, becomes an
            // McException with message CPFB9B4 and the class name as its single substitution; the
            // original is kept as the cause.
            final Object[] subs = { getClass().getName() };
            McException e1 = new McException(McService.getMessage("CPFB9B4", subs.length, subs), e);

            // Tracing happens only when error tracing is on, but the McException is always logged
            // before it is thrown.
            if (McTrace.isTraceErrorOn())
            {
                McTrace.logError("McDistributedSourceTaskDescriptor.deepCopy", this.toString(), e);
            }

            // Log the exception
            McService.log(e1);

            throw e1;
        }
        return desc;
    }

}
