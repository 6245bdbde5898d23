package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.util.McException;

/**
 * Objects that can run an executable activity support this interface. This interface defines the
 * operations for both asynchronous and synchronous execution requests.
 * 
 * <p>
 * The method signatures in this interface are replicated in the McRemoteExecutable interface. In
 * addition, the remote interface allows passing in a client bundle that contains client services.
 */
public interface McExecutable {

    static final String copyright = "(C) Copyright Example Vendor 1999,2004";

    /**
     * Performs the asynchronous execution of the source or target activity.
     * 
     * @exception McException
     *                Execution failed.
     */
    public void execute() throws McException;

    /**
     * Performs the asynchronous execution of the source or target activity.
     * 
     * @param parameters
     *            the array containing the parameter objects.
     * @param parameterClassNames
     *            the array containing the names of the parameter object classes.
     * @exception McException
     *                Execution failed.
     */
    public void execute(Object[] parameters, String[] parameterClassNames) throws McException;

    /**
     * Performs the synchronous execution of the source or target activity, and returns the
     * encapsulated result.
     * 
     * @param parameters
     *            the array containing the parameter objects.
     * @param parameterClassNames
     *            the array containing the names of the parameter object classes.
     * @return the result of the execution.
     * @exception McException
     *                Execution failed.
     */
    public McResultIfc executeSync(Object[] parameters, String[] parameterClassNames)
        throws McException;

    /**
     * Cancels the work on this activity.
     * 
     * @exception McException
     *                The cancellation failed.
     */
    public void cancel() throws McException;

    /**
     * Cancels the work on this activity.
     * 
     * @param parameters
     *            array containing the parameter objects.
     * @param parameterClassNames
     *            array containing the names of the parameter object classes.
     * @exception McException
     *                The cancellation failed.
     */
    public void cancel(Object[] parameters, String[] parameterClassNames) throws McException;
}
