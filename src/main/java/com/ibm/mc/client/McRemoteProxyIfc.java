package com.ibm.mc.client;

import java.rmi.RemoteException;
import java.util.Properties;

/**
 * This class is core to the Connection Managment functionality. This interface defines the necessary methods for the
 * McRemoteProxy that are called from a remote context (i.e. the Server).
 *
 */
public interface McRemoteProxyIfc extends McRemoteIfc {
   static String copyright = "(C) Copyright IBM Corp. 1999,2004";


    /**
     * Connects the proxy to the given remote subject.
     *
     * @param subject
     * @param environment
     * @throws RemoteException if an error
     */
    void connect(McRemoteSubjectIfc subject, McEnvironmentIfc environment) throws RemoteException;


    /**
     * Connects the proxy to the given remote subject.
     * @param clientBundle
     * @param subject
     * @param environment
     * @throws RemoteException
     */
     void connect(McClientBundleIfc clientBundle, McRemoteSubjectIfc subject, McEnvironmentIfc environment) throws RemoteException;

    /**
     * Gets the properties of the proxy.
     *
     * @return The properties
     * @throws RemoteException if an error
     */
    Properties getProperties() throws RemoteException;

}
