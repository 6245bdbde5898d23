package com.ibm.mc.client;

/**
 * Interface which allows the Remote server and client to agree on their environment
 * 
 */
public interface McClientBundleIfc extends java.io.Serializable
{
    /**
     * Copyright for this class
     */
    static final String copyright = "(C) Copyright Sample Vendor 1999,2004";

    // -----------------------------------
    // Public methods
    // -----------------------------------
    /**
     * Gets client't user identity.
     * @return java.lang.String The user identity.
     */
    public java.lang.String getUser();
    
    /**
     * Gets the original client's user identity.
     * <p>
     * This method returns the user id without any transformation. 
     * @return java.lang.String The user identity.
     */
    public java.lang.String getOriginalUser();
    
    /**
     * Gets McUserIdentity;
     * 
     * @return the user identity that contains user token info
     */
    public com.ibm.mc.client.util.McUserIdentity getUserIdentity();
        
    /**
     * Returns the client McEnvironment.
     * @return com.ibm.mc.client.McRMIEnvironmentIfc Client environment
     */
    public com.ibm.mc.client.McRMIEnvironmentIfc getClientEnv();
    /**
     * Returns the server McEnvironment.
     * 
     * @return com.ibm.mc.client.McRMIEnvironmentIfc
     */
    public com.ibm.mc.client.McRMIEnvironmentIfc getServerEnv();
    /**
     * Gets the connection protocol.
     * @return Connection protocol;
     */
    public int getProtocol();
    /**
     * Gets the protocol provider.
     * @return the protocol provider
     */
    public McProtocolProviderIfc getProtocolProvider(); 
    
    /**
     * Gets the seed.
     * @return the connection seed
     */
    public long getSeed();
    
}
