package com.ibm.mc.client.activity;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.notification.McEventCoordinator;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUtilities;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/********************************************************************/
/* Topic:         M A N A G E D   C O M P U T I N G                 */
/* Component:     C L I E N T                                       */
/* File:          Activity/McDistributedActivityDescriptor.java     */
/* Description:   Activity manageable data class                    */
/*                                                                  */
/********************************************************************/
public abstract class McDistributedActivityDescriptor
 extends McActivityDescriptor implements McDistributedActivityDescriptorIfc {

    /**
     * The serial version uid of this class for cross version compatibility
     */
    static final long serialVersionUID = - 1560767992029855432L;

    /**
     * The system group is stored by reference, not copied, so changes made through the caller's
     * object show up here. deepCopy and changeBasedOn are the places that give this descriptor its
     * own copy. The constructors accept null; createResult handles a null group, but
     * activateManageability does not.
     */
    protected McSystemGroup systemGroup          = null; 
    
    /**
     * Null means no endpoint data has been stored yet. getEndpoints creates the table on first
     * use, the remove methods do nothing while it is null, and clone resets it to null.
     */
    protected Hashtable     endpoints             = null;
    
    protected McPostProcessingDataIfc processingData = null;

    /**
     * There is no initializer, so this starts as false until restartable(boolean) is called.
     */
    protected boolean restartable;
    
    protected boolean hasBeenRestarted = false;

    /**
     * @return the copyright notice
     */    
    private static String getCopyright() {
        return "(C) Copyright Example Software 1999,2004";
    }

    /**
     * Constructs an McDistributedActivityDescriptor object based on the
     * name, description for an Activity and a group of systems to execute the
     * Activity.
     * 
     * @param name
     *            java.lang.String The name for the Activity
     * @param description
     *            java.lang.String The description for the Activity
     * @param sharing
     *            int Represents how this Activity can be shared. It is composed
     *            of OR'ed option bits.
     * @param systemGroup
     *            com.ibm.mc.client.definition.McSystemGroup The system group
     *            for the Activity
     * @param applicationData
     *            java.lang.Serializable If this manageable is involved or
     *            created by McApplicationManager. It contains a serializable
     *            object provided by the application manager application in
     *            which this manageable is involved in, or created by. The
     *            Managed Computing applications work with an
     *            applicationAttributes which is a serializable Object. The str
     *            manage the applicationAttributes objects. For example, if
     *            McApplicationManager needs to store a String[] for a
     *            application, the applicationAttributes will be String[].
     * @exception com.ibm.mc.client.util.McException
     *                Thrown if unable to construct the McActivityDescriptor
     */
    public McDistributedActivityDescriptor(String name, String description, int sharing,
                                           McSystemGroup systemGroup, Serializable applicationData)
                                           throws McException {
        super(name, description, sharing, applicationData);
        // The group is kept as passed, including null. It has to be assigned after super(...),
        // which Java requires to run first.
        this.systemGroup = systemGroup;
    }

    /**
     * Constructs an McDistributedActivityDescriptor object based on the
     * name, description for an Activity and a group of systems to execute the
     * activity.
     * 
     * @param name
     *            java.lang.String The name for the Activity
     * @param description
     *            java.lang.String The description for the Activity
     * @param sharing
     *            int Represents how this Manageable can be shared. It is
     *            composed of OR'ed option bits.
     * @param systemGroup
     *            com.ibm.mc.client.definition.McSystemGroup The system group
     *            for the Activity
     * @param applicationData
     *            java.lang.Serializable If this manageable is involved or
     *            created by McApplicationManager. It contains a serializable
     *            object provided by the application manager application in
     *            which this manageable is involved in, or created by. The
     *            Managed Computing applications work with an
     *            applicationAttributes which is a serializable Object. The str
     *            manage the applicationAttributes objects. For example, if
     *            McApplicationManager needs to store a String[] for a
     *            application, the applicationAttributes will be String[].
     * @param autoIncrement
     *            boolean The automatic increment flag for the Activity.
     * @exception com.ibm.mc.client.util.McException
     *                Thrown if unable to construct the
     *                McDistributedActivityDescriptor
     */
    public McDistributedActivityDescriptor(String name, String description, int sharing,
                                           McSystemGroup systemGroup, Serializable applicationData,
                                           boolean autoIncrement)
                                           throws McException {
        super(name, description, sharing, applicationData, autoIncrement);
        this.systemGroup = systemGroup;
    }

    /**
     * Constructs an McDistributedActivityDescriptor object based on the
     * name, description for an Activity and a group of systems to execute the
     * activity.
     * 
     * @param name
     *            java.lang.String The name for the Activity
     * @param description
     *            java.lang.String The description for the Activity
     * @param sharing
     *            int Represents how this Manageable can be shared. It is
     *            composed of OR'ed option bits.
     * @param systemGroup
     *            com.ibm.mc.client.definition.McSystemGroup The system group
     *            for the Activity
     * @param applicationData
     *            java.lang.Serializable If this manageable is involved or
     *            created by McApplicationManager. It contains a serializable
     *            object provided by the application manager application in
     *            which this manageable is involved in, or created by. The
     *            Managed Computing applications work with an
     *            applicationAttributes which is a serializable Object. The str
     *            manage the applicationAttributes objects. For example, if
     *            McApplicationManager needs to store a String[] for a
     *            application, the applicationAttributes will be String[].
     * @param autoIncrement
     *            boolean The automatic increment flag for the Activity.
     * @param category
     *            java.lang.String A unique identifier used for Registration.
     * @exception com.ibm.mc.client.util.McException
     *                Thrown if unable to construct the
     *                McDistributedActivityDescriptor
     */
    public McDistributedActivityDescriptor(String name, String description, int sharing,
                                           McSystemGroup systemGroup, Serializable applicationData,
                                           boolean autoIncrement, String category)
                                           throws McException {
        super(name, description, sharing, applicationData, autoIncrement, category);
        this.systemGroup = systemGroup;
    }

    /**
     * Constructs an McDistributedActivityDescriptor object based on the
     * name, description for an Activity and a group of systems to execute the
     * multi-system Activity.
     * 
     * @param name
     *            java.lang.String The name for the managed Activity
     * @param description
     *            java.lang.String The description for the Activity
     * @param sharing
     *            int Represents how this Manageable can be shared. It is
     *            composed of OR'ed option bits.
     * @param systemGroup
     *            com.ibm.mc.client.definition.McSystemGroup The system group
     *            for the Activity
     * @param applicationData
     *            java.lang.Serializable If this manageable is involved or
     *            created by McApplicationManager. It contains a serializable
     *            object provided by the application manager application in
     *            which this manageable is involved in, or created by. The
     *            Managed Computing applications work with an
     *            applicationAttributes which is a serializable Object. The str
     *            manage the applicationAttributes objects. For example, if
     *            McApplicationManager needs to store a String[] for a
     *            application, the applicationAttributes will be String[].
     * @param autoIncrement
     *            boolean The automatic increment flag for the Activity.
     * @param category
     *            java.lang.String A unique identifier used for Registration.
     * @param privateAct
     *            boolean If the privateObject is true, this manageable is
     *            internally created and managed by another manageable, and it
     *            can only be accessed thru the other manageable; Otherwise,
     *            it is public
     * @exception com.ibm.mc.client.util.McException
     *                Thrown if unable to construct the McActivityDescriptor
     */
    public McDistributedActivityDescriptor(String name, String description, int sharing,
                                           McSystemGroup systemGroup, Serializable applicationData,
                                           boolean autoIncrement, String category,
                                           boolean privateAct)
                                           throws McException {
        super(name, description, sharing, applicationData, autoIncrement, category, privateAct);
        this.systemGroup = systemGroup;
    }

    /**
     * Activates the manageability of this McDistributedActivityDescriptor and
     * of its system group on the manager system.
     * 
     * @return boolean True if the State of any activated manageable changed.
     *         Otherwise, returns False.
     * @exception com.ibm.mc.client.util.McException
     *                Thrown if the McManageable State object could not be
     *                instantiated.
     */
    public boolean activateManageability() throws McException {
        // Activate this Activity
        boolean updateNeeded = super.activateManageability();
        
        // Update the system group(s)
        updateNeeded = activateSystemGroup(systemGroup) || updateNeeded;
        
        // True if this Activity or any member of its system group changed state.
        return updateNeeded;
    }
    
    /**
     * Activates the manageability of a System Group.
     * @param systemGroup com.ibm.mc.client.definition.McSystemGroup The Group for which to activate manageability
     * @return boolean True if the State of any activated manageable changed.
     *         Otherwise, returns False.
     * @exception com.ibm.mc.client.util.McException Thrown if the System State object could not be instantiated. 
     */
    private static boolean activateSystemGroup(McSystemGroup systemGroup) throws McException{
        // The group must not be null, since it is dereferenced without a check. The parent's own
        // activation result only counts when the parent is managed.
        boolean updateNeeded = false;

        // Activate the parent System Group
        if (systemGroup.isManaged()) {
            updateNeeded = systemGroup.activateManageability();
        }

        // Activate the children
        Vector theChildren = systemGroup.getAllChildren();
        // Children that are neither groups nor endpoint systems are skipped. Unmanaged endpoint
        // systems are also skipped, but child groups are always visited.
        for (Enumeration e = theChildren.elements(); e.hasMoreElements();) {
            Object child = e.nextElement();
            // Activate any child System Groups
            if (child instanceof McSystemGroup) {
                // The recursive call comes first in the OR so every nested group is activated. If
                // updateNeeded came first, short-circuiting would skip the remaining groups once a
                // change had been seen.
                updateNeeded = activateSystemGroup((McSystemGroup) child) || updateNeeded;
            }
            // For any McEndpointSystem that are managed, activate them
            else if (child instanceof McEndpointSystem) {
                McEndpointSystem childEpSystem = (McEndpointSystem) child;
                if (childEpSystem.isManaged()) {
                    // Same ordering as above: the activation runs even when an earlier member
                    // already set updateNeeded.
                    updateNeeded = childEpSystem.activateManageability() || updateNeeded;
                }
            }
        }

        return updateNeeded;
    }

    /**
     * Updates this manageable to be based the contents of the given manageable
     * retaining the old object identity (key) but changing the name,
     * description, category, and other manageable specific attributes if the
     * manageables type and owner match the type and owner for this manageable.
     * 
     * @param manageable
     *            The manageable to be based on
     * @exception com.ibm.mc.client.util.McException
     *                If the manageables type and owner do not match and the
     *                update fails
     */
    public void changeBasedOn(McManageable manageable) throws McException {
        // Check for identical manageables
        if (this == manageable) return;
        // Check that the two manageables' type and owner match.
        if (!getClass().getName().equals(manageable.getClass().getName())
                || !getOwner().equals(manageable.getOwner())) {
            // Classes are compared by name, and owners must be equal. Once this check passes, the
            // casts below to McActivityDescriptor and McDistributedActivityDescriptor are valid
            // for the source. The key is never touched, so this object keeps its identity.
            Object[] subs = {"changeBasedOn", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9B3", 2, subs));
        }

        // Change Manageable
        setName(manageable.getName());
        // Name, description and category go through their setters. sharing is assigned directly on
        // the next line.
        setDescription(manageable.getDescription());
        setCategory(manageable.getCategory());
        sharing = manageable.getSharing();
        // The change date is set on every successful update, even if the source holds identical
        // values.
        setDateChanged();
        // The attributes are deep-copied so the two manageables do not share one mutable object
        // afterwards.
        setApplicationAttributes((Serializable)McUtilities.deepCopy(manageable.getApplicationAttributes()));

        // The coordinator is copied by a serialize and deserialize round trip. This gives an
        // independent instance that still carries the source's coordinator state.
        this.coordinator =
            (McEventCoordinator)McUtilities.Deserialize(McUtilities.Serialize(((McActivityDescriptor)manageable).coordinator));

        // Change Activity
        setSystemGroup((McSystemGroup)McUtilities.deepCopy(
                                                   ((McDistributedActivityDescriptor)manageable).getSystemGroup()));
        // System group and post-processing data are deep-copied from the source. The endpoint
        // table, restartable and hasBeenRestarted of this object are left as they were.
        setPostProcessingData((McPostProcessingDataIfc)McUtilities.deepCopy(
                                                        ((McDistributedActivityDescriptorIfc)manageable).getPostProcessingData()));
    }
    
    /**
     * Creates an <code>McResult</code> compatible with this
     * McActivityDescriptor
     * @return McResultIfc the results of this Activity
     * @exception com.ibm.mc.client.util.McException
     *                If the McResult can not be instantiated
     */
    public McResultIfc createResult() throws McException {
        // The result is named after the group's string form. With no group it uses an empty
        // string, so a descriptor without a group still yields a result. The second argument is 0
        // in both branches.
        if (systemGroup != null) {
            return new McResult(systemGroup.toString(), 0);            
        } else {
            return new McResult("", 0);
        }

    }

    /**
     * Gets a system group for the McDistributedActivityDescriptor
     * 
     * @return com.ibm.mc.client.definition.McSystemGroup
     * 
     */
    public McSystemGroup getSystemGroup() throws McException {
        return systemGroup;
    }

    /**
     * Sets the system group for the McDistributedActivityDescriptor
     * 
     * @param systemGroup
     *            com.ibm.mc.client.definition.McSystemGroup
     * 
     */
    public void setSystemGroup(McSystemGroup systemGroup) throws McException {
        this.systemGroup = systemGroup;
    }

    /**
     * Create empty manageable data (If necessary).
     * 
     * @return Hashtable A storage object for Activity data of the endpoints
     * @exception com.ibm.mc.client.util.McException
     *                If the data could not be created
     */
    public Hashtable getEndpoints() throws McException {
        // The table is created lazily and the live table is returned. Callers that add or remove
        // entries change this descriptor's endpoint data directly.
        if (endpoints == null) {
            endpoints = new Hashtable();
        }
        return endpoints;
    }

    /**
     * This method removes an endpoint.
     * 
     * @param key
     *            McKey The endpoint to remove.
     * @exception com.ibm.mc.client.util.McException
     *                If the endpoint data could not be removed
     */
    public void removeEndpoint(McKey key) throws McException {
        // With no table there is nothing to remove. No table is created here.
        if (endpoints == null) {
            return;
        }
        // Hashtable.remove throws NullPointerException for a null key, so key must not be null. A
        // key that is not present is ignored.
        endpoints.remove(key);
    }

    /**
     * This method removes the endpoints.
     * 
     * @param removeList
     *            java.util.Vector The list of endpoints to remove.
     * @exception com.ibm.mc.client.util.McException
     *                If the endpoint data could not be removed
     */
    public void removeEndpoints(Vector removeList) throws McException {
        // removeList is only read when a table exists.
        if (endpoints == null) {
            return;
        }
        // Each element is used as a key. Elements that are not present are ignored, and duplicates
        // do no harm.
        for (int i = 0; i < removeList.size(); i++) {
            endpoints.remove(removeList.get(i));
        }
    }

    /**
     * Creates the data required by an Endpoint Agent for an
     * McEndpointActivityDescriptor
     * 
     * @param env
     *            The environment in which this McEndpointActivityDescriptorIfc
     *            will be executing.
     * @return The McEndpointActivityDescriptor the Endpoint
     * @exception com.ibm.mc.client.util.McException
     *                If the McEndpointActivityDescriptor could not be
     *                instantiated.
     */
    abstract public McEndpointActivityDescriptorIfc createEndpointData(McEnvironmentIfc env)
            throws McException;

    /**
     * Creates the data required by an Endpoint Agent for an
     * McEndpointActivityDescriptor
     * 
     * @param epSys
     *            The endpoint system for which this McEndpointActivityDescriptor
     *            will apply
     * @param env
     *            The environment in which this McEndpointActivityDescriptorIfc
     *            will be executing.
     * @return The McEndpointActivityDescriptor the Endpoint
     * @exception com.ibm.mc.client.util.McException
     *                If the McEndpointActivityDescriptor could not be
     *                instantiated.
     */
    public McEndpointActivityDescriptorIfc createEndpointData(McEndpointSystem epSys,
                                                              McEnvironmentIfc env)
                                                              throws McException {
        // By default the endpoint system is ignored and every endpoint gets the same data from
        // createEndpointData(env). Subclasses that need per-system data override this.
        return createEndpointData(env);
    }
    
    /**
     * This method creates a view used to process the status from endpoints of
     * this distributed Activity. It instantiates and returns a
     * McActivityViewIfc object.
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
    abstract public McActivityViewIfc createEndpointView(String systemName,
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
    abstract public McActivityViewIfc createEndpointView(McKey mcKey, 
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
    abstract public McStatusIfc createEndpointStatus() throws McException;

    /**
     * This method returns a string array containing the connection types which
     * the Activity is known to support.
     * 
     * @return java.lang.String[] The array of type strings
     */
    public String[] getSupportedConnectionTypes() throws McException {
        // A new array is built on each call, so a caller may modify it without affecting other
        // callers. Unlike the interface contract allows, this default never returns null.
        String[] result = {"com.ibm.mc.client.McRMIConnection"};
        return result;
    }

    /**
     * This method returns the earliest endpoint version level that this
     * activity is compatible with. Derived classes may override it.
     * 
     * @return the version as a double
     */
    public double getEarliestEndpointVersion() throws McException {
        return 5.1;
    }

    /**
     * This method returns whether an Activity is restartable or not.
     * 
     * @return boolean true if the Activity is restartable.
     */
    public boolean restartable() throws McException {
        return restartable;
    }
    
    /**
     * This method sets whether an Activity is restartable.
     * 
     * @param setRestartable
     *            boolean If true, the Activity is restartable.
     */
    public void restartable(boolean setRestartable) throws McException {
        restartable = setRestartable;
    }

    /**
     * This method returns whether the Activity has been restarted.
     * 
     * @return boolean True if this Activity has been restarted.
     */
    public boolean hasBeenRestarted() throws McException {
        return hasBeenRestarted;
    }

    /**
     * This method sets whether the Activity has been restarted.
     * 
     * @param hasBeenRestarted
     *            boolean If True, this Activity has been restarted.
     */
    public void hasBeenRestarted(boolean hasBeenRestarted) throws McException {
        this.hasBeenRestarted = hasBeenRestarted;
    }

    /**
     * This method returns a reference to the data required to process the data
     * that was returned from the Activity execution on a the remote systems. It
     * is only available for internal use.
     * 
     * @return The Activity data required for post processing the status data
     */
    public McPostProcessingDataIfc getPostProcessingData() throws McException {
        return processingData;
    }

    /**
     * This method sets the reference to the data required to process the data
     * that was returned from the Activity execution on the remote systems. It
     * is used only internally.
     * 
     * @param newProcessingData
     *            McPostProcessingDataIfc The required data for the post
     *            processing
     */
    public void setPostProcessingData(McPostProcessingDataIfc newProcessingData)
            throws McException {
        this.processingData = newProcessingData;
    }

    /**
     * Makes a deep copy of this McDistributedActivityDescriptor and returns a
     * reference to the new copy.
     * 
     * @return Object A copy of this McDistributedActivityDescriptor
     * @exception com.ibm.mc.client.util.McException
     *                Thrown if the copy could not be made
     */
    public Object deepCopy() throws McException {
        // super.deepCopy supplies an instance of the runtime class. The fields below are then
        // overwritten with copies owned by that instance.
        McDistributedActivityDescriptor desc = null;
        try {
            // Make a deep copy of the super classes data
            desc = (McDistributedActivityDescriptor) super.deepCopy();

            // Make a deep copy of this instance data
            if (systemGroup != null) {
                // When systemGroup or processingData is null, the copy keeps whatever
                // super.deepCopy gave it for that field.
                desc.systemGroup = (McSystemGroup) systemGroup.deepCopy();
            }
            // The endpoint table is copied with the McUtilities helper, not per field, so it
            // covers a null table as well.
            desc.endpoints = McUtilities.deepCopy(endpoints);
            if (processingData != null) {
                desc.processingData = (McPostProcessingDataIfc) processingData.deepCopy();
            }
            // The two flags are copied explicitly along with the other instance data.
            desc.restartable = this.restartable;
            desc.hasBeenRestarted = this.hasBeenRestarted ;
        } catch (Throwable e) {
            // Could not do a deep copy
            Object[] subs = {getClass().getName()};
            // Any Throwable, including runtime errors, is wrapped with the original as cause. It
            // is traced and logged, then rethrown, so callers only ever see McException.
            McException e1 = new McException(McService.getMessage("CPFB9B4", 2, subs), e);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistributedActivityDescriptor.deepCopy", toString(), e);
            }
            McService.log(e1);
            throw e1;
        }
        return desc;
    }

    /**
     * Makes a shallow copy of this descriptor without the endpoint data.
     * @return Object
     * @throws CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException{
        McDistributedActivityDescriptor descriptor = null;
        try {
             // The clone is shallow. The endpoint table is dropped so the clone does not share the
             // original's Hashtable; getEndpoints will create a fresh empty one for it.
             descriptor = (McDistributedActivityDescriptor)super.clone();
             descriptor.endpoints = null;
			 descriptor.restartable = this.restartable;
			 descriptor.hasBeenRestarted = this.hasBeenRestarted;
            } catch (Throwable e) {
                // The failure is logged with its cause. The CloneNotSupportedException thrown to
                // the caller does not carry that cause.
                Object[] subs = {getClass().getName()};
                McService.log(new McException(McService.getMessage("CPFB9B4", 2, subs), e));
                if (McTrace.isTraceErrorOn()){
                      McTrace.logError("McManageableData.clone",toString(), e);
                }
                    
                throw new CloneNotSupportedException(".clone has failed");
            }
            return descriptor;
    }
} // End of class McDistributedActivityDescriptor
