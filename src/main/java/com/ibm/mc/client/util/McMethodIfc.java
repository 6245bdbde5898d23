package com.ibm.mc.client.util;

import java.lang.reflect.Method;

/**
 * Representation of a java method
 */
public interface McMethodIfc
{
    // Copyright =========================================================================
    final static String copyright = "(C) Copyright Sample Vendor 1999,2004";

    // Getters and setters ===============================================================
    /**
     * Retrieve the object to be invoked
     * @return java.lang.Object - object to be invoked
     */
    Object getObject();

    /**
     * Retrieve the unique identifier for this method
     * @return java.lang.Object - unique identifier for this method
     */
    Object getUniqueIdentifier();

    /**
     * Set the unique identifier for this method
     *
     * @param identifier  java.lang.Object - the unique identifier for this method
     */
    void setUniqueIdentifier(Object identifier);

    /**
     * Retrieve the method to be invoked
     * @return java.lang.reflect.Method - the method to be invoked
     */
    Method getMethod();

    /**
     * Retrieve the arguments for the method to be invoked
     * @return java.lang.Object[] - the arguments for the method to be invoked
     */
    Object[] getArgs();

    // Methods ===========================================================================
    /**
     * Invoke this method.
     *
     * @return java.lang.Object - the return value
     * @exception com.ibm.mc.client.util.McException - thrown if invoking the method failed
     */
    Object invoke() throws McException;
}
