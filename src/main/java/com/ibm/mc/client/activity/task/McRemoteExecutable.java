package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.activity.McResultIfc;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote counterpart of the McExecutable interface. Each method additionally takes a client
 * bundle, which makes client services accessible by the activity.
 * 
 * <p>This interface extends java.rmi.Remote so that it can be passed as a remote reference.
 */
public interface McRemoteExecutable extends Remote {

    static final String copyright = "(C) Copyright Example Vendor 1999,2004";

    /**
     * Performs the asynchronous execution of the source or target activity.
     * 
     * @param clientBundle
     *            contains client services.
     * @exception RemoteException
     *                Execution failed.
     */
    public void execute(McClientBundleIfc clientBundle) throws RemoteException;

    /**
     * Performs the asynchronous execution of the source or target activity.
     * 
     * @param clientBundle
     *            contains client services.
     * @param parameters
     *            the array containing the parameter objects.
     * @param parameterClassNames
     *            the array containing the names of the parameter object classes.
     * @exception RemoteException
     *                Execution failed.
     */
    public void execute(McClientBundleIfc clientBundle, Object[] parameters,
        String[] parameterClassNames) throws RemoteException;

    /**
     * Performs the synchronous execution of the source or target activity, and returns the
     * encapsulated result.
     * 
     * @param clientBundle
     *            contains client services.
     * @param parameters
     *            the array containing the parameter objects.
     * @param parameterClassNames
     *            the array containing the names of the parameter object classes.
     * @return the result of the execution.
     * @exception RemoteException
     *                Execution failed.
     */
    public McResultIfc executeSync(McClientBundleIfc clientBundle, Object[] parameters,
        String[] parameterClassNames) throws RemoteException;

    /**
     * Cancels the work on this activity.
     * 
     * @param clientBundle
     *            contains client services.
     * @exception RemoteException
     *                The cancellation failed.
     */
    public void cancel(McClientBundleIfc clientBundle) throws RemoteException;

    /**
     * Cancels the work on this activity.
     * 
     * @param clientBundle
     *            contains client services.
     * @param parameters
     *            array containing the parameter objects.
     * @param parameterClassNames
     *            array containing the names of the parameter object classes.
     * @exception RemoteException
     *                The cancellation failed.
     */
    public void cancel(McClientBundleIfc clientBundle, Object[] parameters,
        String[] parameterClassNames) throws RemoteException;
}
