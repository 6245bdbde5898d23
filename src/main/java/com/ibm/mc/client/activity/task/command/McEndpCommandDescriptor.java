package com.ibm.mc.client.activity.task.command;

import com.ibm.as400.access.CommandCall;
import com.ibm.mc.client.activity.task.McEndpointTaskDescriptor;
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
 * This class is used to manage endpoint Command activities that run an OS/400 command.
 *
 */

public class McEndpCommandDescriptor extends McEndpointTaskDescriptor 
{
	/**
	 * Serial version UID
	 */
	static final long serialVersionUID = -1153317374177034684L;
    
    /**
     * Returns the copyright statement.
     * 
     * @return The copyright statement.
     */
    private static String getCopyright() {
        return ("(C) Copyright Example Corp. 1999,2004"); //$NON-NLS-1$
    }

    /**
     * Constructor. Creates an Endpoint Command Activity.
     * 
     * @param name The name of the Endpoint Command Activity.
     * @param description The description of the Endpoint Command Activity.
     * @param sharing The sharing state of the Endpoint Command Activity.
     * @param cmdCall The OS/400 command to invoke.
     * @param incrementalName If the generated name should be incremented each time.
     * @param category The category
     * @param privateAct If a child of parent activity.
     * @param userData The user data
     * @exception McException Thrown if an error condition occurs.
     */
    public McEndpCommandDescriptor(String name, String description,
            int sharing, CommandCall cmdCall, boolean incrementalName, String category, boolean privateAct, Serializable userData) 
        throws McException 
    {
        super(name, description, sharing, new McCommandData(cmdCall, userData), incrementalName, category, privateAct);  
        
        if (cmdCall == null)
        {
            Object [] subs = {"4","null","McEndpCommandDescriptor", 
                              this.getClass().getName()};
            McMessage mcMessage = McService.getMessage("CPFB9BE", 2, subs);
            throw new McException(mcMessage);        	
        }
        
		try
		{
            // Add event handlers
            coordinator.addEventListener(new McStatusAspect(), 
                    new McDefaultStatusEventHandler(false, true, true));
            coordinator.addEventListener(new McResultAspect(), 
                    new McDefaultResultEventHandler(false, true, true));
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

    /*
     * Server-side action class for this activity.
     */
    @Override
    public String getActivityActionClass() 
    {
        return("com.ibm.mc.server.activity.task.command.McEndpCommandAction"); //$NON-NLS-1$
    }
    
    /**
     * Gets the OS/400 command.
     * 
     * @return The OS/400 command.
     */
    public CommandCall getCommand()
    {
        return ((McCommandData)applicationData).getCommand();
    }
    
    /**
     * Sets a flag indicating whether or not to keep all job logs.
     * 
     * @param keepLogs True if all job logs are to be kept and false otherwise.
     */
    public void keepAllJobLogs(boolean keepLogs)
    {
        ((McCommandData) applicationData).keepAllJobLogs(keepLogs);
    }
    
    /**
     * Indicates whether or not all job logs are kept.
     * 
     * @return True if job logs are kept and false otherwise.
     */
    public boolean keepAllJobLogs()
    {
        return ((McCommandData) applicationData).keepAllJobLogs();
    }    
}
