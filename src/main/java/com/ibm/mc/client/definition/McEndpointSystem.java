package com.ibm.mc.client.definition;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McUtilities;

/**
 * The class is used to represent an object that is an endpoint system.
 * An endpoint system is a single system that can be a member of a
 * system group; its connection string is the host name or IP address
 * used to connect to it.
 *
 * @see com.ibm.mc.client.definition.McSystemGroup
 */
public class McEndpointSystem extends McDefinition
{
    static final long serialVersionUID = -4389412657714226308L;

    private static String getCopyright()
    {
        return "(C) Copyright Example Corp. 1999,2004";
    }

    /** The host name or IP address used to connect to this system. */
    private String connectionString = null;

    /**
     * Create an endpoint system
     * 
     * @param name - A unique name for this endpoint system
     * @param desc - A description for this endpoint system
     * @param sharing - Integer constant that is set to restrict access
     *                    to this object
     * @param connectionString - The host name or IP address used to
     *                    connect to this system
     * @exception McException
     */
    public McEndpointSystem(String name, String desc, int sharing, String connectionString)
        throws McException
    {
        super(name, desc, sharing, null);
        McUtilities.verifyNotNull(connectionString, "4", getClass().getName(), "McEndpointSystem");
        this.connectionString = connectionString;
    }

    /**
     * Return the connection string of this endpoint system.
     * 
     * @return The host name or IP address used to connect to this system.
     */
    public String getConnectionString()
    {
        return connectionString;
    }
}
