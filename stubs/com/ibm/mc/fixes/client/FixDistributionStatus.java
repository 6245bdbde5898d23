/*
 * Stand-in for the fixes component's class com.ibm.mc.fixes.client.FixDistributionStatus
 * (the status of a fix (PTF) distribution), written from this library's callers,
 * with the called members only (none: the library only tests instanceof).
 */
package com.ibm.mc.fixes.client;

import com.ibm.mc.client.activity.task.McTaskStatus;

/**
 * The status of a fix distribution task.
 */
public class FixDistributionStatus extends McTaskStatus
{
    static final long serialVersionUID = 1L;

    /**
     * Constructs a FixDistributionStatus.
     *
     * @param id The activity ID of the associated activity.
     * @param sValue The status text.
     * @param iValue The current status value.
     * @param level The status level.
     */
    public FixDistributionStatus(String id, String sValue, int iValue, int level)
    {
        super(id, sValue, iValue, level);
    }
}
