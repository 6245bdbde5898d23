package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * Interface for delete criteria.
 *
 */
public
interface McDeleteCriteriaIfc
    extends Serializable, Cloneable
{
    static public final String copyright = "(C) Copyright Example Corp. 1999,2004";

    /**
     * Sets the earliest date of interest.
     * @param _beginDate the earliest date of interest
     * @exception McException on illegal parameters
     */
    public void setBeginDate(long _beginDate)
        throws McException;

    /**
     * Sets the latest date of interest.
     * @param _endDate the latest date of interest
     * @exception McException on illegal parameters
     */
    public void setEndDate(long _endDate)
        throws McException;

    /**
     * Sets the number of entries to leave in the database.
     * @param _numberToRetain number of entries to leave in the database
     * @exception McException on illegal parameters
     */
    public void setNumberToRetain(long _numberToRetain)
        throws McException;

    /**
     * Gets the earliest date of interest
     * @return beginDate the earliest date of interest
     */
    public long getBeginDate()
        throws McException;

    /**
     * Gets the latest date of interest
     * @return endDate the latest date of interest
     */
    public long getEndDate()
        throws McException;

    /**
     * Gets the number of entries to leave in the database.
     * @return numberToRetain the number of entries to leave in the database
     */
    public long getNumberToRetain()
        throws McException;
}
