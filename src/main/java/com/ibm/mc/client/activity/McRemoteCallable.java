/*
 * Remote interface for invoking an action on a named object. The caller passes an array of
 * argument objects, an array of class names and a vector of post-processors, either asynchronously
 * with no return or synchronously returning a result.
 */
package com.ibm.mc.client.activity;

import com.ibm.mc.client.McClientBundleIfc;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface McRemoteCallable extends Remote
{
    // Version text.
    public static final String copyright = "(C) Copyright Example Software 1999,2004";
    
    public void callToActionAsync(McClientBundleIfc clientBundle, String objName, Object[] parms, String[] parmClasses, Vector postProcessors) throws RemoteException;

    public McResultIfc callToActionSync(McClientBundleIfc clientBundle, String objName, Object[] parms, String[] parmClasses, Vector postProcessors) throws RemoteException;
}
