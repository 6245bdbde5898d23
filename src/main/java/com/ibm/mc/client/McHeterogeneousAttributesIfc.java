package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * Interface representing attributes that will be different among different
 * environments.  The attributes may be modified based upon a target
 * environment.
 *
 */
public
interface McHeterogeneousAttributesIfc
    extends Serializable, Cloneable
{
    public final static String copyright = "(C) Copyright Example Corp. 1999,2004";

    /**
     * Creates a deep copy of this object such that the configurations
     * of the input environment are used to modify the configuration
     * attributes of this object.
     *
     * @param _newEnvironment The new environment to establish
     * @return the copied attributes
     * @exception McException on illegal parameters
     */
    McHeterogeneousAttributesIfc copyForEnvironment ( McEnvironmentIfc _newEnvironment )
	throws McException;

    /**
     * Modifies this object based upon the configurations of the
     * input environment.
     *
     * @param _newEnvironment The new environment to use in modification
     * @exception McException on illegal parameters
     */
    void modifyForEnvironment ( McEnvironmentIfc _newEnvironment )
	throws McException;
}
