package com.ibm.mc.client.definition.cmd;

import com.ibm.mc.client.McCopyable;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUtilities;

import java.util.Hashtable;

/**
 * The class is used to represent a single command.
 */
public class McCmdData implements McCopyable
{
    static final long serialVersionUID = -1111850025079591526L;

	private String command = null;
	private Hashtable options = null;


    private static String getCopyright()
    {
        return "(C) Copyright Example Corp. 1999,2004";
    }


    /**
     * Create the data used to define a command object.
     * The command options must be explicity set.
     * 
     * @param command - command to be invoked on the endpoint
     * @exception McException
     */
    public McCmdData(String command)
        throws McException
    {
        if (command == null) {
            Object subs[] =
            { "1", "null", "McCmdData", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        this.command = command;
        this.options = new Hashtable();
    }
    
                          
    /**
     * Create the data used to define a command object.
     *  
     * @param command - command to be invoked on the endpoint
     * @param options - a Hashtable of command options
     * @exception McException
     */
    public McCmdData(String command,
                     Hashtable options)
        throws McException
    {
        if (command == null) {
            Object subs[] =
            { "1", "null", "McCmdData", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        this.command = command;
        this.options = McUtilities.deepCopy(options);
    }


    /**
     * Set the command option to be used.
     * 
     * @param command - command to be invoked on the endpoint
     * @exception McException
     */
    public void setCommand(String command)
        throws McException
    {
        if (command == null) {
            Object subs[] =
            { "1", "null", "setCommand", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        this.command = command;
    }
    
    
    /**
     * Set the command options to be used in constructing the command on an
     * endpoint.
     * 
     * @param options - a Hashtable of command options
     * @exception McException
     */
    public void setOptions(Hashtable options)
        throws McException
    {
        this.options = McUtilities.deepCopy(options);
    }

    
    /**
     * Add an option to the already defined set of options.  If the
     * option name has already been added, the value is replaced with the
     * new value.
     * 
     * @param type - a unique name/key for the option to be added
     * @param value - the value for the option
     */
    public void addOption
	(String type, String value)
    {
        options.put(type, value);
    }


    /**
     * Return command string.
     * 
     * @return A String containing the command.
     */
    public String getCommand()
    {
        return command;
    }


    /**
     * Return command options.
     * 
     * @return A Hashtable containing the command options.
     */
    public Hashtable getOptions()
    {
        return options;
    }


    /**
     * Given a specific option key, this method will
     * return the associated value.
     * 
     * @param type - a unique name/key for the option to be returned
     * @return A String containing the option associated with a specific
     *         option key.
     */
    public String getOption(String type)
    {
        return (String)options.get(type);
    }


    /**
     * Return a copy of this object.
     * 
     * @return A copy of this object.
     * @exception McException
     */
    public Object deepCopy()
        throws McException
    {
		try {
            //  Shallow copy the object first.
            McCmdData cmdData = (McCmdData) super.clone();
            cmdData.command = this.command;
            cmdData.options = McUtilities.deepCopy(this.options);
			return cmdData;
		} catch (Throwable e) {
    		Object subs[] = { getClass().getName() };
    		throw new McException(McService.getMessage("CPFB9B4", 2, subs), e);
		}
	}

    /**
     * Clone this object.
     * 
     * @return A copy of this object.
     */
	public Object clone()
		throws CloneNotSupportedException
	{
		try {
			return deepCopy();
		} catch (Throwable e) {
    		Object subs[] = { getClass().getName() };
    		McService.log(new McException(McService.getMessage("CPFB9B4", 2, subs), e));
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McCmdData.clone", toString(), e);
            }
    		throw new CloneNotSupportedException ("McCmdData.clone has failed");
    	}
    }
}
