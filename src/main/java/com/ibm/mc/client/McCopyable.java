package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * Interface to force copyability on objects.
 * It provides for a deep copy of the class.
 *
 */
public
interface McCopyable
    extends Cloneable, Serializable
{
    public final static String copyright = "(C) Copyright Example Corp. 1999,2004";

    /**
      * Class deep copier.
      * @return a deep copied duplicate of the object
      * @exception McException thrown if the copy fails for any reason
     */
    public Object deepCopy()
        throws McException;

    /**
     * Overrides clone.
     * @return a deep copied duplicate of the object
     * @exception CloneNotSupportedException may be thrown otherwise
     */
    public Object clone() throws CloneNotSupportedException;
}
