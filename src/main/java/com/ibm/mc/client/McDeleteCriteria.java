package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

/**
 * Criteria for deleting entries by date range and retained count.
 *
 */
public
class McDeleteCriteria
    implements McDeleteCriteriaIfc
{
    final static long serialVersionUID = 9094430178309168927L;

    private static String getCopyright()
    {
        return "(C) Copyright Example Corp. 1999,2004";
    }

    /**
     * Value indicating the earliest date of interest.
     * @serial
     */
    protected long beginDate = 0;

    /**
     * Value indicating the latest date of interest.
     * @serial
     */
    protected long endDate = 0;

    /**
     * Value indicating the number of entries to leave in the database
     * @serial
     */
    protected long numberToRetain = 0;

    /**
     * Create an empty delete criteria object.  All values left at
     * default settings of 0 (i.e. - unspecified).
     * @exception McException on illegal parameters
     */
    public
    McDeleteCriteria()
        throws McException
    {
    }

    /**
     * Create a delete criteria object with the values provided.
     * All values not provided are left at default settings of
     * 0 (i.e. - unspecified).
     * @param _beginDate Earliest date of interest
     * @param _endDate Latest date of interest
     * @exception McException on illegal parameters
     */
    public
    McDeleteCriteria(
        long _beginDate,
        long _endDate)
        throws McException
    {
        this(_beginDate, _endDate, 0);
    }

    /**
     * Create a delete criteria object with the values provided.
     * All values not provided are left at default settings of
     * 0 (i.e. - unspecified).
     * @param _beginDate Earliest date of interest
     * @param _endDate Latest date of interest
     * @param _numberToRetain Number of entries to leave in the database
     * @exception McException on illegal parameters
     */
    public
    McDeleteCriteria(
        long _beginDate,
        long _endDate,
        long _numberToRetain)
        throws McException
    {
        if (_beginDate < 0)
        {
            Object [] substitutions =
            {
                "1",
                Long.toString(_beginDate),
                "McDeleteCriteria",
                getClass().getName(),
            };
            throw(new McException(McService.getMessage("CPFB9BE", 2, substitutions)));
        }
        else if (_endDate < 0)
        {
            Object [] substitutions =
            {
                "2",
                Long.toString(_endDate),
                "McDeleteCriteria",
                getClass().getName(),
            };
            throw(new McException(McService.getMessage("CPFB9BE", 2, substitutions)));
        }
        else if (_beginDate > _endDate)
        {
            Object [] substitutions =
            {
                "1 and 2",
                Long.toString(_endDate) + " and " + Long.toString(_beginDate),
                "McDeleteCriteria",
                getClass().getName(),
            };
            throw(new McException(McService.getMessage("CPFB9BE", 2, substitutions)));
        }
        else if (_numberToRetain < 0)
        {
            Object [] substitutions =
            {
                "3",
                Long.toString(_numberToRetain),
                "McDeleteCriteria",
                getClass().getName(),
            };
            throw(new McException(McService.getMessage("CPFB9BE", 2, substitutions)));
        }

        beginDate = _beginDate;
        endDate = _endDate;
        numberToRetain = _numberToRetain;
    }

    /**
     * Sets the earliest date of interest.
     * @param _beginDate Earliest date of interest
     * @exception McException on illegal parameters
     */
    public
    void
    setBeginDate(long _beginDate)
        throws McException
    {
        if (_beginDate < 0)
        {
            Object [] substitutions =
            {
                "1",
                Long.toString(_beginDate),
                "McDeleteCriteria",
                getClass().getName(),
            };
            throw(new McException(McService.getMessage("CPFB9BE", 2, substitutions)));
        }
        beginDate = _beginDate;
    }

    /**
     * Sets the latest date of interest.
     * @param _endDate Latest date of interest
     * @exception McException on illegal parameters
     */
    public
    void
    setEndDate(long _endDate)
        throws McException
    {
        if (_endDate < 0)
        {
            Object [] substitutions =
            {
                "1",
                Long.toString(_endDate),
                "McDeleteCriteria",
                getClass().getName(),
            };
            throw(new McException(McService.getMessage("CPFB9BE", 2, substitutions)));
        }
        endDate = _endDate;
    }

    /**
     * Sets the number of entries to leave in the database.
     * @param _numberToRetain Number of entries to leave in the database
     * @exception McException on illegal parameters
     */
    public
    void
    setNumberToRetain(long _numberToRetain)
        throws McException
    {
        if (_numberToRetain < 0)
        {
            Object [] substitutions =
            {
                "1",
                Long.toString(_numberToRetain),
                "McDeleteCriteria",
                getClass().getName(),
            };
            throw(new McException(McService.getMessage("CPFB9BE", 2, substitutions)));
        }

        numberToRetain = _numberToRetain;
    }

    /**
     * Returns the earliest date of interest.
     * @return beginDate, the earliest date of interest
     */
    public
    long
    getBeginDate()
        throws McException
    {
        return beginDate;
    }

    /**
     * Returns the latest date of interest.
     * @return endDate, the latest date of interest
     */
    public
    long
    getEndDate()
        throws McException
    {
        return endDate;
    }

    /**
     * Returns the number of entries to leave in the database.
     * @return numberToRetain, the number of entries to retain in the database
     */
    public
    long
    getNumberToRetain()
        throws McException
    {
        return numberToRetain;
    }
}
