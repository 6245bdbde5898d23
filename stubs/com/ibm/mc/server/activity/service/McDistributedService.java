/*
 * Stand-in for the distributed service of the Management Central server, the central
 * system's program that commands the endpoint systems; it is not part of this library and
 * is not rebuilt. Written from this library's callers; RMI hands clients the library's
 * McDistributedService_Stub for it. No service really starts: IBM i is not here.
 */
package com.ibm.mc.server.activity.service;

import com.ibm.mc.client.activity.McActivityIfc;
import com.ibm.mc.client.activity.service.McRemoteSwitchable;

/**
 * The activity of a distributed service descriptor (its getActivityClass): switches the
 * service on each unique endpoint system of the descriptor's system group.
 */
public class McDistributedService extends McSwitchableActivity
implements McRemoteSwitchable, McActivityIfc
{
    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }
}
