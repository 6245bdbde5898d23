package com.ibm.mc.client.util;

/**
 * Interface for a queue of java methods.
 */
public interface McMethodQueueIfc
{
    // Copyright =========================================================================
    final static String copyright = "(C) Copyright Sample Vendor 1999,2004";

    // Getters and setters ===============================================================
    /**
     * Returns the size of the queue
     */
    int size();

    /**
     * Returns the name of the queue
     */
    String getName();

    // Methods ===========================================================================
    /**
     * Add a method to the queue
     *
     * @param   com.ibm.mc.client.util.McMethodIfc
     */
    void queue(McMethodIfc newMethod) throws McException;

    /**
     * Add a method to the queue and remove irrelevant items
     *
     * @param   com.ibm.mc.client.util.McMethodIfc
     *
     * @exception   com.ibm.mc.client.util.McException
     */
    void queueAndRemoveIrrelevant(McMethodIfc newMethod) throws McException;

    /**
     * Queue a method if the method name is not already queued
     *
     * @param   com.ibm.mc.client.util.McMethodIfc
     */
    boolean queueIfMethodNameNotQueued(McMethodIfc newMethod) throws McException;

    /**
     * Queue a method if the object and method name is not already queued
     *
     * @param   com.ibm.mc.client.util.McMethodIfc
     */
    boolean queueIfObjectAndMethodNameNotQueued(McMethodIfc newMethod) throws McException;

    /**
     * Returns true if the method name is queued
     *
     * @param       java.lang.String - the method name
     * @return      boolean - true if the method name is queued
     */
    boolean isMethodNameQueued(String nameOfMethodToCheck) throws McException;

    /**
     * Returns true if the object and method name is queued
     *
     * @param       java.lang.String - the method name
     * @param       java.lang.Object - the object for the method name
     * @return      boolean - true if the object and method name is queued
     */
    boolean isObjectAndMethodNameQueued(String nameOfMethodToCheck,
                                        Object objectForMethodToCheck) throws McException;

    /**
     * Retrieve the method from the head of the queue
     *
     * @return      com.ibm.mc.client.util.McMethodIfc - the method from the head of the queue
     */
    McMethodIfc dequeue() throws McException;

    /**
     * Removes a specific method from the queue
     *
     * @param       java.lang.String - the method name to remove
     */
    void dequeueByMethodName(String nameOfMethodToRemove) throws McException;

    /**
     * Removes a specific method from the queue
     *
     * @param       java.lang.String - the method name to remove
     * @param       java.lang.Object - the object for the method name to remove
     */
    void dequeueByObjectAndMethodName(String nameOfMethodToRemove,
                                      Object objectForMethodToRemove) throws McException;

    /**
     * Removes all methods from the queue
     */
    void dequeueAll() throws McException;
}
