package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * A target task manageable holds the results of a source task and the system on which the source
 * task ran.
 */
public interface McTargetTaskDescriptorIfc extends McEndpointTaskDescriptorIfc {

    static final String copyright = "(C) Copyright Example Vendor 1999,2004";

    /**
     * Return a serializable object that contains the results of the source task that was part of
     * this target task definition.
     * <p>
     * The actual type of the source results object is application-defined.
     * 
     * @return a serializable object that results from the source task execution.
     * @exception McException
     *                The field is not defined.
     */
    public Serializable getSourceResults() throws McException;

    /**
     * Set the serializable object that holds the results of the source task execution.
     * 
     * @param s
     *            A source results object.
     * @exception McException
     *                The set failed.
     */
    public void setSourceResults(Serializable s) throws McException;

    /**
     * Return a optional reference to a serializable object denoting the system that collected the
     * source results.
     * <p>
     * If no source system was set, the method returns null.
     * 
     * @return A McEndpointSystem object or null if source system was not set.
     * @exception McException
     *                The retrieval failed.
     */
    public McEndpointSystem getSourceSystem() throws McException;

    /**
     * Set a reference to a serializable object denoting the system that collected the source
     * results.
     * 
     * @param s
     *            A McEndpointSystem object or null denoting the source system.
     * @exception McException
     *                The set failed.
     */
    public void setSourceSystem(McEndpointSystem s) throws McException;

}
