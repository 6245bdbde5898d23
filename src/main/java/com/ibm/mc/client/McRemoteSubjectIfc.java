package com.ibm.mc.client;

import java.rmi.RemoteException;

/**
 * This class is core to the Connection Managment functionality. This interface defines the necessary methods for the
 * McRemoteSubject that are called from a remote context (i.e. the Client).
 *
 */
public interface McRemoteSubjectIfc extends McRemoteIfc {
   static String copyright = "(C) Copyright IBM Corp. 1999,2004";


    /**
     * The Client uses the connect method to authenticate itself.
     *
     * @param proxyRemote
     * @param clientEnvironment The McEnvironmentIfc that describes the client.
     * @throws RemoteException if an error on the remote occurs.
     */
    void connect(McRemoteProxyIfc proxyRemote, McEnvironmentIfc clientEnvironment) throws RemoteException;


    /**
     * The Client uses the connect method to authenticate itself.
     *
     * @param clientBundle not null
     * @param proxyRemote
     * @param clientEnvironment The McEnvironmentIfc that describes the client.
     * @throws RemoteException if an error on the remote occurs.
     */
    void connect(McClientBundleIfc clientBundle,McRemoteProxyIfc proxyRemote, McEnvironmentIfc clientEnvironment) throws RemoteException;
}
