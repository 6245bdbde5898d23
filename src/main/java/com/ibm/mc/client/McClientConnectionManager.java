package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McRMISocketFactory;
import com.ibm.mc.client.util.McTrace;

import java.rmi.server.RMISocketFactory;

// ============================= C L A S S ===================================

/**
 *   This class is the connection manager of a Management Central client: the one
 *   connection manager of a virtual machine that connects to central systems as a
 *   client.  It installs the Management Central RMI socket factory, which exchanges
 *   the environments of both ends when a connection is set up, and names the central
 *   system of the settings.
 */
public class McClientConnectionManager extends McConnectionManager
{
    /**
     *   Used to verify copyright.
     *   @return copyright string
     */
    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    /**
     * Constructor: a client that verifies its connections (unless disabled), offers the
     * basic authentication provider and needs no SSL authentication.
     */
    public McClientConnectionManager() throws McException
    {
        super(installSocketFactory(McEnvironmentIfc.CLIENT | McEnvironmentIfc.PROVIDER_BASIC
                                   | McEnvironmentIfc.SSL_NO_AUTH
                                   | (s_verifyConnectionsEnabled ? McEnvironmentIfc.CONN_VERIFIER : 0)));
    }

    /**
     * Installs the Management Central RMI socket factory for the local RMI environment,
     * unless this virtual machine has set its RMI socket factory already.
     * @param configuration The connection configuration, returned as it is.
     * @return The configuration.
     */
    private static int installSocketFactory(int configuration) throws McException
    {
        if (RMISocketFactory.getSocketFactory() == null)
        {
            McRMISocketFactory factory = new McRMISocketFactory();
            McRMIEnvironmentIfc env = (McRMIEnvironmentIfc) McRMIEnvironment.getLocalInstance();
            env.setConnectionConfiguration(configuration);   // the handshake needs the SSL bits
            factory.configureEnvironment(env);
            try
            {
                RMISocketFactory.setSocketFactory(factory);
            }
            catch (java.io.IOException e)  // Set by another thread meanwhile
            {
                if (McTrace.isTraceWarningOn())
                    McTrace.logWarning("McClientConnectionManager.installSocketFactory", "Not installed: ", e);
            }
        }
        return configuration;
    }

    /**
     * Gets the connection string of the central system named by the settings
     * (QYPSJ_CENTRAL_SYSTEM, else the loopback address QYPS_LOOPBACK).
     * @return The central system name.
     */
    public static String getCentralSystemName() throws McException
    {
        return McProperties.getProperty("QYPSJ_CENTRAL_SYSTEM", McProperties.getProperty("QYPS_LOOPBACK", "127.0.0.1"));
    }
}
