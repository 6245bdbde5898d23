/*
 * Stand-in for the distributed task of the Management Central server, the central system's
 * program that commands the endpoint systems; it is not part of this library and is not
 * rebuilt. Written from this library's callers; RMI hands clients the library's
 * McDistributedTask_Stub for it. No command really runs: IBM i is not here, so each
 * endpoint reports what would run there.
 */
package com.ibm.mc.server.activity.task;

import com.ibm.mc.client.activity.McActivityIfc;
import com.ibm.mc.client.activity.task.McRemoteExecutable;
import com.ibm.mc.server.activity.McActivity;

/**
 * The activity of a distributed task descriptor (its getActivityClass): runs the task on
 * each unique endpoint system of the descriptor's system group.
 */
public class McDistributedTask extends McActivity
implements McRemoteExecutable, McActivityIfc
{
    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }
}
