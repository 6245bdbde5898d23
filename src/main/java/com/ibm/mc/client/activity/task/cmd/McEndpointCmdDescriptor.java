package com.ibm.mc.client.activity.task.cmd;

import com.ibm.mc.client.McPacketManageable;
import com.ibm.mc.client.activity.task.McEndpointTaskDescriptor;
import com.ibm.mc.client.definition.cmd.McCmdData;
import com.ibm.mc.client.notification.McDefaultResultEventHandler;
import com.ibm.mc.client.notification.McDefaultStatusEventHandler;
import com.ibm.mc.client.notification.McResultAspect;
import com.ibm.mc.client.notification.McStatusAspect;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

/**
 * This class is used to manage endpoint CLI Programs that are packetized
 *
 *
 */

public class McEndpointCmdDescriptor extends McEndpointTaskDescriptor
	implements McPacketManageable {
	
	/**
	 * Serial version UID
	 */
	static final long serialVersionUID = 3330353321809121652L; 

    /**
     * Returns the copyright statement.
     * 
     * @return The copyright statement.
     */
    private static String getCopyright() {
        return ("(C) Copyright Example Corp. 1999,2004"); //$NON-NLS-1$
    }

    /**
     * Constructor. Creates an Endpoint Command Task.
     * 
     * @param name
     *            The name of the Endpoint Command Task.
     * @param description
     *            The description of the Endpoint Command Task.
     * @param sharing
     *            The sharing state of the Endpoint Command Task.
     * @param cmdData
     *            The command data containing the command information.
     * @exception McException
     *                Thrown if an error condition occurs.
     */
    public McEndpointCmdDescriptor(String name, String description, int sharing,
            McCmdData cmdData) throws McException {
        super(name, description, sharing, cmdData);
        
        super.setPrivate(true);

        // ensure the data specified is valid
        if (cmdData == null) {
            Object[] subs = { "1", "null", "McEndpointCmdDescriptor",
                    getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        
        // Add event handlers
        coordinator.addEventListener(new McStatusAspect(),
                new McDefaultStatusEventHandler(false, true, true));
        coordinator.addEventListener(new McResultAspect(),
                new McDefaultResultEventHandler(false, true, true));
    }

    /**
     * Retrieve the command data
     * 
     * @return The command data containing the data for the command
     * @exception McException
     *                Thrown if an error condition occurs
     */
    public McCmdData getCommandData() throws McException {
        return ((McCmdData) applicationData);
    }

    /**
     * Set the command data
     * 
     * @param cmdData
     *            The command data, containing the data for the command
     * @exception McException
     *                Thrown if an error condition occurs
     */
    public void setCommandData(McCmdData cmdData) throws McException {
        if (cmdData == null) {
            Object[] subs = { "1", "null", "setCommandData",
                    getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        applicationData = cmdData;
    }

    /*
     * Server-side action class for this activity.
     */
    @Override
    public String getActivityActionClass() {
        return ("com.ibm.mc.server.activity.task.cmd.McEndpointCmdAction"); //$NON-NLS-1$
    }

	public String getPacketableClass() throws McException {
		return "com.ibm.mc.client.packet.activity.McEndpointManagedCmdData"; //$NON-NLS-1$
	}
	
	/**
	 * Set the name of the systems this task is managing
	 * @param systemName the system names
	 * @throws McException
	 */
	public void setManagingSystem(String systemName) throws McException
	{
		this.systemName = systemName;
	}
}
