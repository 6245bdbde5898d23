package com.ibm.mc.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The class is a remote component of a connection.  This is the remote interface.
 *
 */
public interface McRemoteIfc extends Remote {
    static String copyright = "(C) Copyright IBM Corp. 1999,2004";


    /**
     * Heartbeat call from the given environment.
     *
     * @param environment McEnvironmentIfc
     * @throws RemoteException
     */
    void beat(McEnvironmentIfc environment) throws RemoteException;


    /**
     * Disconnects from the specified environment.
     *
     * @param environment The Environment to disconnect from.
     * @throws RemoteException if the connection cannot be dropped
     */
    void disconnect(McEnvironmentIfc environment) throws RemoteException;

}
