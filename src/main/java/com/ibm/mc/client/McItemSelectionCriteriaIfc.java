package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * This interface is used to locate an item on a queue or other place where
 * criteria can be defined.
 *
 */
public
interface McItemSelectionCriteriaIfc
    extends Serializable
{
    public final static String copyright = "(C) Copyright Example Corp. 1999,2004";

    /**
      * Get the type field of the item being sought.
      *
      * @return Char String indicating type
      * @exception McException on failure
     */
    String getType() throws McException;
}
