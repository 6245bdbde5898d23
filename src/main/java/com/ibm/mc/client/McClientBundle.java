package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McUserIdentity;

/**
 * McClientBundle is a class that wraps the MC environment and information
 * about the current connection back to the client.
 */
public final class McClientBundle implements McClientBundleIfc {
    protected String user;

    /**
     * @return String
     */
    private static String getCopyright() {
        return "(C) Copyright Sample Software 1999,2004";
    }

    /**
     * @serial userID identity of the user
     */
    protected com.ibm.mc.client.util.McUserIdentity userID = null;

    /**
     * @serial negotiatedProtocol indicates negotiated protocol.
     */
    protected int      negotiatedProtocol;

    /**
     * @serial negotiatedProtocolProvider provider of the negotiated protocol.
     */
    protected McProtocolProviderIfc negotiatedProtocolProvider;

    /**
     * @serial seed client to server.
     */
    protected long seed;

    /**
     * @serial clientEnv environment of the RMI client.
     */
    protected McEnvironmentIfc clientEnv;

    /**
     * serverEnv environment of the RMI server; not serialized.
     */
    protected transient McEnvironmentIfc    serverEnv;

    /**
     * @serial SerialVersionUID Object serialization attribute
     */
    static final long serialVersionUID = -253821209263821891L;

    /**
     * McClientBundle Constructor.
     */
    public McClientBundle(McEnvironmentIfc cltEnv,
                          McEnvironmentIfc srvEnv,
                          int		   protocol,
                          McProtocolProviderIfc provider)
    throws McException
    {
        try {
            clientEnv= cltEnv;
            serverEnv= srvEnv;
            user = McUser.getUser();
            userID = new McUserIdentity(user);
            negotiatedProtocol = protocol;
            negotiatedProtocolProvider = provider;
            seed = ((McProtocolCommon)negotiatedProtocolProvider).getSeed();
        }
        catch (Throwable e) {
            Object[] subs = new Object[1];   subs[0] = getClass().getName();
            throw new McException(McService.getMessage("CPFB93B", 2, subs));
        }
    }

    /**
     * Method returns a local, short user identifier to be used with the API.
     * @return local, short user identifier.
     */
    public final String getUser() {
        if (userID != null) {
            return userID.getLocalUser();
        } else {
            return user;
        }
    }

    /**
     * Method returns the MC user identifier as it was passed into the API
     * @return MC user identifier, as it was passed into the API.
     */
    public final String getOriginalUser() {
        return user;
    }

    /**
     * Method returns the MC user identifier to be used with the API.
     * @return MC user identifier to be used with the API.
     */
    public McUserIdentity getUserIdentity() {
        return userID;
    }


    /**
     * Method returns MC environment data relative to the client side of the
     * RMI connection.
     * @return McRMIEnvironmentIfc MC environment data relative to the
     *         client side of the RMI connection.
     */
    public final McRMIEnvironmentIfc getClientEnv() {
        if (clientEnv instanceof McEnvironment) {
            return ((McEnvironment) clientEnv).getRMIEnvironment();
        } else {
            return (McRMIEnvironmentIfc) clientEnv;
        }
    }

    /**
     * Method returns MC environment data relative to the server side of the
     * RMI connection.
     * @return McRMIEnvironmentIfc MC environment data relative to the server
     *         side of the RMI connection.
     */
    public McRMIEnvironmentIfc getServerEnv() {
        if (serverEnv instanceof McEnvironment) {
            return ((McEnvironment) serverEnv).getRMIEnvironment();
        } else {
            return (McRMIEnvironmentIfc) serverEnv;
        }
    }

    /**
     * Method returns negotiated protocol number.
     * @return int The negotiated protocol number.
     */
    public final int getProtocol() {
        return negotiatedProtocol;
    }

    /**
     * Method returns the negotiated protocol's provider.
     * @return McProtocolProviderIfc The negotiated protocol's provider.
     */
    public final McProtocolProviderIfc getProtocolProvider() {
        return negotiatedProtocolProvider;
    }

    /**
     * Method returns the seed
     */
    public long getSeed() {
        return seed;
    }

    /**
     * <p>
     * <code>toString</code> returns the String representation of the
     * client bundle.
     * </p>
     */
    @Override
    public String toString() {
        McRMIEnvironmentIfc rmiEnv = getClientEnv();
        return "User: " + user + "  UserID: " + userID + "\n  Host: "
        + rmiEnv.getHostName() + "  VMID: " + rmiEnv.getVMID();
    }
}
