package com.ibm.mc.client.activity.task.cmd;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McPacketManageable;
import com.ibm.mc.client.activity.McActivityViewIfc;
import com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc;
import com.ibm.mc.client.activity.McEndpointPacketActivityView;
import com.ibm.mc.client.activity.task.McDistributedTaskDescriptor;
import com.ibm.mc.client.activity.task.McEndpointTaskDescriptorIfc;
import com.ibm.mc.client.activity.task.McEndpointTaskView;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.definition.cmd.McCmdDefinition;
import com.ibm.mc.client.notification.McDefaultResultEventHandler;
import com.ibm.mc.client.notification.McDefaultStatusEventHandler;
import com.ibm.mc.client.notification.McResultAspect;
import com.ibm.mc.client.notification.McStatusAspect;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

/**
 * This class is used to manage distributed CLI Programs that are packetized
 * 
 */
public class McDistributedCmdDescriptor extends McDistributedTaskDescriptor implements McPacketManageable{
	/**
	 * Serial version UID
	 */
	static final long serialVersionUID = 8434472345307428536L; 
	
    /**
     * Indicates whether this command Task was started based on a
     * task definition.
     */
    private boolean startedBasedOnDefinition;
	
    /**
     * Returns the copyright statement.
     * 
     * @return The copyright statement.
     */
    private static String getCopyright() {
        return ("(C) Copyright Example Corp. 1999,2004"); //$NON-NLS-1$
    }
    
    /**
     * Constructor. Creates a distributed command descriptor.
     * 
     * @param name
     *            The name for the distributed command activity.
     * @param description
     *            The description for the distributed command activity.
     * @param sharing
     *            The sharing state of the distributed command activity.
     * @param systemGroup
     *            System group actions against which actions will be scheduled.
     * @param cmdDef
     *            The command definition, containing the data for the command.
     * @exception McException Thrown if an error condition occurs.
     */
    public McDistributedCmdDescriptor(String name, String description,
            int sharing, McSystemGroup systemGroup, McCmdDefinition cmdDef)
            throws McException {
        // Java requires the superclass constructor to run first, so the base class receives cmdDef
        // before the null check below can reject it.
        super(name, description, sharing, systemGroup, cmdDef);

        // ensure the data specified is valid
        if (cmdDef == null) {
            // The third substitution names the rejecting constructor or method, and the fourth is
            // the runtime class name, which may be a subclass.
            Object[] subs = { "1", "null", "McDistributedCmdDescriptor",
                    getClass().getName() };
            throw new McException(McService
                    .getMessage("CPFB9BE", 2, subs));
        }

        // Add event handlers
        coordinator.addEventListener(new McStatusAspect(),
                new McDefaultStatusEventHandler());
        // Each instance registers its own status and result handlers on the inherited coordinator;
        // both constructors must keep doing this.
        coordinator.addEventListener(new McResultAspect(),
                new McDefaultResultEventHandler());

        // The flag starts false and changes only through startedBasedOnDefinition(boolean).
        startedBasedOnDefinition = false;
    }
    
    /**
     * Constructor
     * 
     * @param name The name for the distributed command activity
     * @param description The description for the distributed command activity
     * @param sharing The sharing state of the distributed command activity
     * @param systemGroup System group actions against which actions will be
     * scheduled
     * @param cmdDef The command definition, containing the data for the
     * command
     * @param autoIncrement True if auto increment count based on command name
     * should be appended to this command's name.
     * @exception McException Thrown if an error condition occurs
     */
    public McDistributedCmdDescriptor(String name, String description,
            int sharing, McSystemGroup systemGroup, McCmdDefinition cmdDef,
            boolean autoIncrement) throws McException
    {
        super(name, description, sharing, systemGroup, cmdDef, 
                autoIncrement);

        // ensure the data specified is valid
        if (cmdDef == null)
        {
            Object[] subs = {"1", "null", "McDistributedCmdDescriptor",
                getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        
        // Add event handlers
        coordinator.addEventListener(new McStatusAspect(), 
                new McDefaultStatusEventHandler());
        coordinator.addEventListener(new McResultAspect(), 
                new McDefaultResultEventHandler());

        startedBasedOnDefinition = false;
    }

    /**
     * Retrieve the command definition
     * 
     * @return The command definition containing the data for the command
     * @exception McException Thrown if an error condition occurs
     */
    public McCmdDefinition getCommandDefinition() throws McException {
        // This cast works because both constructors and setCommandDefinition store only a
        // McCmdDefinition here.
        return ((McCmdDefinition) applicationData);
    }

    /**
     * Set the command data
     * 
     * @param cmdDef The command definition, containing the data for the
     * command
     * @exception McException Thrown if an error condition occurs
     */
    public void setCommandDefinition(McCmdDefinition cmdDef)
            throws McException {
        if (cmdDef == null) {
            Object[] subs = { "1", "null", "setCommandData",
                    getClass().getName() };
            throw new McException(McService
                    .getMessage("CPFB9BE", 2, subs));
        }
        // Only the data is replaced; the handlers added by the constructor stay as they are.
        applicationData = cmdDef;
    }

    /**
     * Indicates whether this Task was started based on a task definition or not.
     * 
     * @return True if this Task was started based on a task definition and false otherwise.
     */
    public boolean startedBasedOnDefinition()
    {
        return startedBasedOnDefinition;
        
    }
    
    /**
     * Sets a flag indicating whether or not this command activity
     * is started based on a definition.
     * 
     * @param started True if the command activity is started based on a
     *          definition, false otherwise.
     */
    public void startedBasedOnDefinition(boolean started)
    {
        // Nothing else in this class sets the flag, so callers must set it after construction.
        startedBasedOnDefinition = started;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getSupportedConnectionTypes() throws McException {
        // A new array is built on each call, so a caller that changes it does not affect later
        // calls.
        String[] types = { "com.ibm.mc.client.McRMIConnection", 
                "com.ibm.mc.client.packet.McPacketConnection" };
        return types;
    }     

    /**
     * {@inheritDoc}
     */
    @Override
    public McActivityViewIfc createEndpointView(String connectionString,
            McEndpointSystem endpSysObj, McEnvironmentIfc env)
            throws McException {
        // This calls the two-argument createEndpointData and casts its result, so that result must
        // be a McEndpointTaskDescriptorIfc.
        McEndpointTaskDescriptorIfc endpointDescriptor = 
        		(McEndpointTaskDescriptorIfc)
                createEndpointData(endpSysObj, env);
        // Version 5.3 and above get a task view, and anything lower gets a packet activity view;
        // the key-based overload below uses the same threshold.
        if (env.getMcVersion()>=5.3)
        {
	        return new McEndpointTaskView(endpointDescriptor, connectionString);
        }
        else
        {
        	return new McEndpointPacketActivityView(endpointDescriptor, connectionString);
        }

    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public McActivityViewIfc createEndpointView(McKey mcKey,
            String connectionString, McEndpointSystem endpSysObj,
            McEnvironmentIfc env) throws McException
    {
    	// Unlike the overload above, this creates no endpoint data, so the 4.4 minimum in
    	// createEndpointData is not enforced here.
    	if (env.getMcVersion()>=5.3)
        {
	        return new McEndpointTaskView(mcKey, true, connectionString);
        }
        else
        {
        	return new McEndpointPacketActivityView(mcKey, connectionString);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public McEndpointActivityDescriptorIfc createEndpointData(McEnvironmentIfc env) 
    throws McException
    {
        // only supported for version 4.4 or higher - if not, throw an exception
        if (env.getMcVersion()<4.4)
        {
            // Versions below 4.4 are rejected, so 4.3 throws while 4.4 and 5.0 pass. Only the host
            // name goes into the message.
            Object[] subs = {env.getHostName()};
            throw new McException(McService.getMessage("CPFB979", 2, subs));
        }  
        
        // A new endpoint descriptor is built on every call from the current name, description,
        // sharing and command data.
        return new McEndpointCmdDescriptor(getName(), getDescription(),
                getSharing(), getCommandDefinition().getCommandData());
    }
    
    /**
     * Overridden method from McDistributedTaskDescriptor
     */
    @Override
    protected boolean shouldNotifyListeners(McEnvironmentIfc env) throws McException
    {
      // Returning false for every environment stops the base class from notifying listeners
      // through this path.
      return false;
    }

	public String getPacketableClass() throws McException {
		// The class name is plain text, so renaming or moving that class is not caught at compile
		// time.
		return "com.ibm.mc.client.packet.activity.McDistributedManagedCmdData"; //$NON-NLS-1$
	}
	
	/**
	 * Set the name of the systems this task is managing
	 * @param systemName the system names
	 * @throws McException
	 */
	public void setManagingSystem(String systemName) throws McException
	{
		// The value is stored unchecked, and null is accepted.
		this.systemName = systemName;
	}
}
