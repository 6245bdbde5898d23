package com.ibm.mc.client.activity.task.command;

import com.ibm.as400.access.CommandCall;
import com.ibm.mc.client.McCopyable;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;

/**
 * Contain the data necessary to run an OS/400 command: a command object and
 * optional user data.
 * 
 */

public final class McCommandData implements McCopyable
{

	/**
	 * Serial version UID
	 */
	static final long serialVersionUID = 7478565229046042123L;
	
    /**
     * OS/400 command
     * 
     */
    private CommandCall m_cmdCall = null;

    /**
     * user data
     */
    private Serializable m_userData = null;

    /**
     * boolean to indicate whether all job logs from the command should be retained in the job log
     * folder (regardless if it failed or succeeded).
     */
    private boolean m_keepAllJobLogs = false;

    /**
     * Gets the copyright
     * 
     * @return The copyright
     */
    private static String getCopyright()
    {
        return "(C) Copyright Example Corp. 1999,2004"; //$NON-NLS-1$
    }

    /**
     * Constructor. Creates an instance of the class.
     * 
     * @param theCommand The object representing the command that will be run on a server.
     * @param userData User data
     * @exception McException Thrown if theCommand is null.
     */
    public McCommandData(CommandCall theCommand, Serializable userData)
            throws McException
    {
        if (theCommand == null)
        {
            Object[] errData = { "1", "null", "McCommandData", //$NON-NLS-1$ //$NON-NLS-2$
            getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, errData)); //$NON-NLS-1$
        }

        m_cmdCall = theCommand;
        m_userData = userData;
    }

    /**
     * Gets the command object.
     * 
     * @return The object representing the command.
     */
    public CommandCall getCommand()
    {
        return m_cmdCall;
    }

    /**
     * Sets the command object.
     * 
     * @param theCmd The object representing the command that will be run on a server.
     * @exception McException Thrown if theCmd is null.
     */
    public void setCommand(CommandCall theCmd) throws McException
    {
        if (theCmd == null)
        {
            Object[] errData = { "1", "null", "setCommand", //$NON-NLS-1$ //$NON-NLS-2$
            getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, errData)); //$NON-NLS-1$
        }

        m_cmdCall = theCmd;
    }
    
    /**
     * Gets the user attributes
     * 
     * @return Gets the user attributes
     */
    public Serializable getUserAttributes()
    {
        return m_userData;
    }
    
    /**
     * Sets the user attributes
     * 
     * @param userData The user attributes
     */
    public void setUserAttributes(Serializable userData)
    {
        m_userData = userData;
    }
    
    /**
     * Sets a flag indicating whether or not all job logs are kept or not.
     * 
     * @param keepAllJobLogs True if job logs for this command are kept and false otherwise.
     */
    public void keepAllJobLogs(boolean keepAllJobLogs)
    {
        m_keepAllJobLogs = keepAllJobLogs;
    }
    
    /**
     * Indicates whether job logs are kept or not.
     * 
     * @return True if all job logs should be kept (irrespective of success or failure).
     */
    public boolean keepAllJobLogs()
    {
        return m_keepAllJobLogs;
    }
    
    /**
     * Creates a copy of this object.
     * 
     * @return Copy of this object.
     */
    public Object deepCopy() throws McException
    {
        try
        {
            McCommandData newObject = (McCommandData) super.clone();

            // copy all members
            newObject.m_cmdCall = this.m_cmdCall;
            
            newObject.m_userData = this.m_userData;
            
            newObject.m_keepAllJobLogs = this.m_keepAllJobLogs;
            
            return newObject;
        }
        catch (Throwable e)
        {
            Object[] subs = {this.getClass().getName()};
            throw new McException(McService.getMessage("CPFB9B4", 2, subs), e);
        }

    }

    /**
     * Creates a copy of this object.
     * 
     * @return Copy of this object
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        try
        {
            return deepCopy();
        }
        catch (Throwable e)
        {
            Object[] subs = {this.getClass().getName()};
            McService.log(new McException(McService.getMessage("CPFB9B4", 2, subs), e));
            if (McTrace.isTraceErrorOn())
            {
            	McTrace.logError("McCommandData.clone", this.toString(), e);
            }
            throw new CloneNotSupportedException("McCommandData.clone has failed");
        }
    }    
    
}
