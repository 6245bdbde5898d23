/*
 * Stand-in for IBM Toolbox for Java's class com.ibm.as400.access.AS400,
 * written from this library's callers, with the called members only.
 */
package com.ibm.as400.access;

import java.io.Serializable;

/**
 * Stand-in for the IBM i system a program or command runs on.
 * It is Serializable because the ProgramCall and CommandCall that hold it
 * are carried in activity descriptors.
 */
public class AS400 implements Serializable
{
    static final long serialVersionUID = 1L;

    /**
     * The CCSID reported for every system: 37 (EBCDIC US English), the
     * IBM i default.
     */
    private static final int CCSID = 37;

    /**
     * Constructs an AS400 object for this machine.
     */
    public AS400()
    {
    }

    /**
     * Gets the CCSID of the system.
     *
     * @return 37 (EBCDIC US English), the IBM i default.
     */
    public int getCcsid()
    {
        return CCSID;
    }
}
