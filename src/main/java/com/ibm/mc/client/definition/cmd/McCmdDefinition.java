package com.ibm.mc.client.definition.cmd;

import com.ibm.mc.client.definition.McDefinition;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

/**
 * The class is used to represent a single command.
 */
public class McCmdDefinition extends McDefinition
{
    static final long serialVersionUID = -2955172811694112341L;

    private static String getCopyright()
    {
        return "(C) Copyright Example Corp. 1999,2004";
    }


    /**
     * Create a command  
     * 
     * @param name - A unique name for this command object
     * @param desc - A description for this command object
     * @param sharing - Integer constant that is set to allow or restrict access
     * @param cmdData - An McCmdData object
     * @exception McException
     */
    public McCmdDefinition(String name, String desc, int sharing, McCmdData cmdData)
        throws McException
    {
        super(name, desc, sharing, cmdData);
        if (cmdData == null) {
            Object subs[] =
            { "1", "null", "setCommandData", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
    }


    /**
     * Return the data associated with a command object.
     * 
     * @return A McCmdData object
     * @exception McException 
     */
    public McCmdData getCommandData()
        throws McException
    {
        return (McCmdData)applicationData;
    }


    /**
     * Set the data to be used for a command object.
     * 
     * @param cmdData - A McCmdData object
     * @exception McException 
     */
    public void setCommandData(McCmdData cmdData)
        throws McException
    {
        if (cmdData == null) {
            Object subs[] =
            { "1", "null", "setCommandData", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        applicationData = cmdData;
    }


    /**
     * Return the name of the container class for this definition.
     * 
     * @return A string containing the name of the container class for this
     *         definition.
     * @exception McException
     */
    public static String getDefinitionContainerClass()
        throws McException
    {
        return "com.ibm.mc.server.container.McNoCacheContainer";
    }


    /**
     * Return the name of the persistence class for this definition.
     * 
     * @return A string containing the name of the persistence class for this
     *         definition.
     * @exception McException
     */
    public static String getDefinitionPersistenceClass()
        throws McException
    {
        return "com.ibm.mc.server.persistence.McDefaultDefinitionPersistence";
    }
}
