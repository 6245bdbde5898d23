/*
 * Stand-in for the services of the Management Central server, the central system's program
 * that commands the endpoint systems; it is not part of this library and is not rebuilt.
 * Written from this library's callers (the service views and descriptors). No service
 * really starts: IBM i is not here, so each endpoint reports what would be switched there.
 */
package com.ibm.mc.server.activity.service;

import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.activity.service.McRemoteSwitchable;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.server.activity.McActivity;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The activity of a service descriptor: on runs the service on its endpoints from 600
 * (turning on) to 800 (on), off from 400 (turning off) to 300 (off), the McServiceStatus
 * values. Parameters are not used.
 */
public abstract class McSwitchableActivity extends McActivity
implements McRemoteSwitchable
{
    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    public void on(McClientBundleIfc clientBundle)
    {
        start(McStatusIfc.TurningOn, McStatusIfc.On);
    }

    public void on(McClientBundleIfc clientBundle, Object[] parameters, String[] parameterClassNames)
    {
        start(McStatusIfc.TurningOn, McStatusIfc.On);
    }

    public McResultIfc onSync(McClientBundleIfc clientBundle, Object[] parameters, String[] parameterClassNames)
        throws RemoteException
    {
        return runSync(McStatusIfc.TurningOn, McStatusIfc.On);
    }

    public void off(McClientBundleIfc clientBundle)
    {
        start(McStatusIfc.TurningOff, McStatusIfc.Off);
    }

    public void off(McClientBundleIfc clientBundle, Object[] parameters, String[] parameterClassNames)
    {
        start(McStatusIfc.TurningOff, McStatusIfc.Off);
    }

    /**
     * Turning off continues from the stored status: the statuses' transitions refuse going
     * from not started (100) to turning off. Turning on starts anew.
     */
    protected McStatusIfc startStatus(Map endpoints, int active) throws McException
    {
        return descriptor.getStatus().isTurningOff(active) ? descriptor.getStatus() : super.startStatus(endpoints, active);
    }

    /**
     * An endpoint turning off continues from its stored status, as the service does.
     */
    protected McStatusIfc endpointStatus(String system, int level, int value) throws McException
    {
        McStatusIfc stored = (McStatusIfc) descriptor.getStatus().findChild(system);
        if (stored == null || !stored.isTurningOff(value))
            return super.endpointStatus(system, level, value);
        McStatusIfc status = super.endpointStatus(system, level, stored.getIntValue());
        status.setIntValue(value);
        return status;
    }
}
