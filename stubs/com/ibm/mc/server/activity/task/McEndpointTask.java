/*
 * Stand-in for the endpoint task of the Management Central server, the central system's
 * program that commands the endpoint systems; it is not part of this library and is not
 * rebuilt. Written from this library's callers; RMI hands clients the library's
 * McEndpointTask_Stub for it. No command really runs: IBM i is not here, so the endpoint
 * reports what would run there.
 */
package com.ibm.mc.server.activity.task;

import com.ibm.mc.client.activity.McActivityIfc;
import com.ibm.mc.client.activity.task.McRemoteExecutable;
import com.ibm.mc.server.activity.McActivity;

/**
 * The activity of an endpoint task descriptor (its getActivityClass): runs the task on the
 * descriptor's one endpoint system.
 */
public class McEndpointTask extends McActivity
implements McRemoteExecutable, McActivityIfc
{
    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }
}
