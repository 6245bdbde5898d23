package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

/**
 * 
 * The McConnection class is the base class for all McConnection objects.
 * It defines the common interface to connect to remote objects.  Note that not all methods
 * from this base class are defined to work with all sub-classes.
 * <br>
 */
public abstract class McConnection implements com.ibm.mc.client.McConnectionIfc
{
	// -----------------------------
	// Instance data members
	// -----------------------------
	protected String connectionString = null;
	protected Object remoteIdentifier = null;	
	protected int connectionConfiguration = 0;
	protected McEnvironmentIfc environment = null;
	protected McConnectionIdentifier connectionIdentifier = null;

    private static String getCopyright()
    {
        return "(C) Copyright Sample Vendor 1999,2004";
    }

    /**
     * Returns the environment of the remote object.  Default returns null.
     * @return com.ibm.mc.client.McEnvironmentIfc
     */
    public McEnvironmentIfc getRemoteEnvironment() throws McException
    {
	    return environment;	    
    }
    /**
     * Returns the remote identifier used by the locater service.Default returns null.
     * @return java.lang.Object
     */
    public Object getRemoteIdentifier() throws McException
    {
    	return remoteIdentifier;
    }
    /**
     * Get the unique identifier of this connection.
     * @return McConnectionIdentifier
     */
    public McConnectionIdentifier getConnectionIdentifier() throws McException
    {
    	return connectionIdentifier;
    }
    /**
     * Get the configuration information for this connection.
     * @return int
     */
    public int getConnectionConfiguration() throws McException
    {
    	return connectionConfiguration;
    }
    /**
     * Get the connection string associated with this connection.
     * @return String
     */
    public String getConnectionString() throws McException
    {
    	return connectionString;
    }
    /**
     * Set the connection String
     */
    public void setConnectionString(String connection) throws McException
    {
    	connectionString = connection;
    }

    // --------------------------------------------------
    // MUST BE OVERRIDDEN
    // --------------------------------------------------    
    /**
     * Connect to the remote system identified by connection string.
     */
    public abstract void connect() throws McException;
    // --------------------------------------------------
    // MAY OVERRIDE FOR SPECIAL RECONNECT SUPPORT
    // --------------------------------------------------
    /**
     * Connect to the remote system identified by connection string.  Default
     * disconnects if connected, then connects
     */
    public void reconnect() throws McException
    {
    	if (isConnected())
    	{
    		disconnect();
    	}
        connect();
    }
    // --------------------------------------------------
    // MUST BE OVERRIDDEN
    // --------------------------------------------------    
    public abstract void disconnect() throws McException;
    // --------------------------------------------------
    // MUST BE OVERRIDDEN
    // --------------------------------------------------    
    public abstract boolean isConnected();
}
