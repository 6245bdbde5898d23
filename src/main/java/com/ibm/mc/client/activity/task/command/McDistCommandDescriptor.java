package com.ibm.mc.client.activity.task.command;

import com.ibm.as400.access.CommandCall;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc;
import com.ibm.mc.client.activity.task.McDistributedTaskDescriptor;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.notification.McDefaultResultEventHandler;
import com.ibm.mc.client.notification.McDefaultStatusEventHandler;
import com.ibm.mc.client.notification.McResultAspect;
import com.ibm.mc.client.notification.McStatusAspect;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;

/**
 * This class is used to manage distributed Command activities that run OS/400 commands.
 *
 */

public class McDistCommandDescriptor 
	extends McDistributedTaskDescriptor
{
	/**
	 * Serial version UID
	 */
	static final long serialVersionUID = -8783145523398221794L;
		
    /**
     * Returns the copyright statement.
     * 
     * @return The copyright statement.
     */
    private static String getCopyright() 
    {
        return ("(C) Copyright Example Corp. 1999,2004"); //$NON-NLS-1$
    }    


    /**
     * Constructor
     * 
     * @param name The name for the distributed Command activity
     * @param description The description for the distributed Command activity
     * @param sharing The sharing state of the distributed Command activity
     * @param systemGroup System group actions against which actions will be
     * scheduled
     * @param cmdCall The OS/400 command that will be invoked
     * @param category The category of this task
     * @exception McException Thrown if an error condition occurs
     */
    public McDistCommandDescriptor(String name, String description,
                                    int sharing, McSystemGroup systemGroup, CommandCall cmdCall, String category) 
    		throws McException 
    {
       super(name, description, sharing, systemGroup, new McCommandData(cmdCall, null), false, category);    
       
       try
       {
	       // Add event handlers
    	   coordinator.addEventListener(new McStatusAspect(),
    			   new McDefaultStatusEventHandler());
    	   coordinator.addEventListener(new McResultAspect(),
    			   new McDefaultResultEventHandler());
       }
       catch (Throwable e)
       {
           Object[] subs = {"McDistCommandDescriptor"};
           McException exc = new McException(McService.getMessage("CPFB93B", 2, subs), e);
           McService.log(exc);
           if (McTrace.isTraceErrorOn()) {
               McTrace.logError("McDistCommandDescriptor.CTOR", 
                       "Class: " + this.getClass().getName(), exc);
           }
           throw exc;
       }

    }

    /**
     * Constructor
     * 
     * @param name The name for the distributed command activity
     * @param description The description for the distributed command activity
     * @param sharing The sharing state of the distributed command activity
     * @param systemGroup System group actions against which actions will be
     * scheduled
     * @param cmdCall The OS/400 command that will be invoked
     * @param autoIncrement True if auto increment count based on command name
     * should be appended to this command's name.
     * @param category The category of this task
     * @param privateAct If a child of parent activity.
     * @param userData User data
     * @exception McException Thrown if an error condition occurs
     */
    public McDistCommandDescriptor(String name, String description,
            int sharing, McSystemGroup systemGroup, CommandCall cmdCall, boolean autoIncrement, 
            String category, boolean privateAct, Serializable userData) 
        throws McException 
    {
        super(name, description, sharing, systemGroup, new McCommandData(cmdCall, 
                userData), autoIncrement, category, privateAct);
  
        try
        {
            // Add event handlers
            coordinator.addEventListener(new McStatusAspect(), 
                    new McDefaultStatusEventHandler());
            coordinator.addEventListener(new McResultAspect(), 
                    new McDefaultResultEventHandler());           
        }
        catch (Throwable e)
        {
            Object[] subs = {"McDistCommandDescriptor"};
            McException exc = new McException(McService.getMessage("CPFB93B", 2, subs), e);
            McService.log(exc);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistCommandDescriptor.CTOR", 
                        "Class: " + this.getClass().getName(), exc);
            }
            throw exc;
        }
    }

    /**
     * Retrieve the Command that was set
     * 
     * @return The OS/400 command associated with this distributed Command activity
     */
    public CommandCall getCommand() 
    {
    	return(((McCommandData)applicationData).getCommand());
    }

    /**
     * Set the Command
     * 
     * @param cmd The OS/400 command
     * @exception McException Thrown if an error condition occurs
     */
    public void setCommand(CommandCall cmd) throws McException 
    {
        if (cmd == null)
        {
            Object [] subs = {"1","null","McDistCommandDescriptor", 
                              this.getClass().getName()};
            McMessage mcMessage = McService.getMessage("CPFB9BE", 2, subs);
            throw new McException(mcMessage);
        }
    	
        ((McCommandData)applicationData).setCommand(cmd);
    }
    
    /**
     * Sets the user attributes
     * 
     * @param userData User data
     * @exception McException Thrown if an error condition occurs
     */
    public void setUserAttributes(Serializable userData) throws McException
    {
        ((McCommandData)applicationData).setUserAttributes(userData);
    }
    
    /**
     * Gets the user attributes
     * 
     * @return The user attributes
     * @exception McException Thrown if an error condition occurs
     */
    public Serializable getUserAttributes() throws McException
    {
        return ((McCommandData)applicationData).getUserAttributes();
    }
    
    /**
     * Sets a flag indicating whether or not log files for this command are kept or not.
     * 
     * @param keepAllJobLogs True if job logs are to be kept (regardless of success or failure).
     * False otherwise.
     */
    public void keepAllJobLogs(boolean keepAllJobLogs)
    {
        ((McCommandData)applicationData).keepAllJobLogs(keepAllJobLogs);
    }
    
    /**
     * Indicates whether or not job logs for called commands are kept.
     * 
     * @return True if job logs are to be kept (regardless of success or failure).
     */
    public boolean keepAllJobLogs()
    {
        return ((McCommandData)applicationData).keepAllJobLogs();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public McEndpointActivityDescriptorIfc createEndpointData(McEnvironmentIfc env)
            throws McException
    {
        McCommandData op = (McCommandData) getApplicationAttributes();
        
        // Create a private endpoint descriptor without auto-increment
        // and without a category.
        McEndpCommandDescriptor eptData = new McEndpCommandDescriptor(getName(), getDescription(),
                getSharing(), op.getCommand(), false, null, true, op.getUserAttributes());  
        
        // Set the keep all job logs flag accordingly
        eptData.keepAllJobLogs(op.keepAllJobLogs());
        
        return eptData;
    }
    
}
