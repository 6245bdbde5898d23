package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

/**
 * 
 * The McConnectionIfc interface defines the generic identity of a connection.  It simply has
 * a string that describes the connection.  This string is completely implementation dependent.
 * <br>
 */
public interface McConnectionIfc
{
    // ----------------------------------
    // Copyright
    // ----------------------------------
    static final String copyright = "(C) Copyright Sample Vendor 1999,2004";
    // --------------------------------------------------
    // Public auxiliary methods
    // --------------------------------------------------    
    /**
     * public getter to obtain the McEnvironment object
     * @return com.ibm.mc.client.McEnvironmentIfc
     */
    public McEnvironmentIfc getRemoteEnvironment() throws McException;
    /**
     * public getter to obtain the remote identifier used by the Locator service
     * @return java.lang.Object
     */
    public Object getRemoteIdentifier() throws McException;
    /**
     * public getter to obtain the connection identifier associated with this connection
     * @return com.ibm.mc.client.McConnectionIdentifier
     */
    public McConnectionIdentifier getConnectionIdentifier() throws McException;
    /**
     * public getter to obtain the connection configuration associated with this connection
     * @return int
     */
    public int getConnectionConfiguration() throws McException;
    /**
     * public getter to obtain the connection string associated with this connection
     * @return java.lang.String
     */
    public String getConnectionString() throws McException;
    /**
     * public setter to set the connection string associated with the connection
     */
    public void setConnectionString(String connection) throws McException;
    // --------------------------------------------------
    // Public auxiliary methods
    // --------------------------------------------------    
    /**
     * Connect to the remote system identified by connection string.
     */
    public void connect() throws McException;
    // --------------------------------------------------
    // Public auxiliary methods
    // --------------------------------------------------    
    /**
     * Connect to the remote system identified by connection string.  Some objects might wish to
     * distinguish between a logical disconnect and a reconnect.
     */
    public void reconnect() throws McException;
    // --------------------------------------------------
    // Public auxiliary methods
    // --------------------------------------------------    
    public void disconnect() throws McException;
    // --------------------------------------------------
    // Public auxiliary methods
    // --------------------------------------------------    
    public boolean isConnected();
}
