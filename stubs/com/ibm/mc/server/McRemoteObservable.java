/*
 * Stand-in for the listener keeping of the Management Central server, the central system's
 * program that commands the endpoint systems; it is not part of this library and is not
 * rebuilt. Written from this library's callers: its managers, activities and connection manager
 * keep the remote listeners that the client's views attach to them.
 */
package com.ibm.mc.server;

import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.McConnectionIdentifier;
import com.ibm.mc.client.McRMIConnection;
import com.ibm.mc.client.notification.McAspectIfc;
import com.ibm.mc.client.notification.McObserverAspectPair;
import com.ibm.mc.client.notification.McObserverList;
import com.ibm.mc.client.notification.McRemoteAttachable;
import com.ibm.mc.client.notification.McRemoteListener;
import com.ibm.mc.client.notification.McUpdateIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McTrace;

import java.rmi.RemoteException;
import java.util.Vector;
import java.util.concurrent.Callable;

/**
 * Keeps the remote listeners attached with their aspects, each under the connection of the
 * client that attached it, and tells them events.
 */
public abstract class McRemoteObservable
implements McRemoteAttachable
{
    private McObserverList listeners = new McObserverList(); // McRemoteListener -> aspects

    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    /**
     * Sends each listener attached for the update id the event that make builds for it, as
     * the listener's aspect passes it on (getNotificationObject), if it does. A listener
     * that cannot be told is dropped.
     * @param updateId The update id of the events.
     * @param make Builds the event for one listener.
     */
    protected void tell(String updateId, Callable<McUpdateIfc> make)
    {
        try
        {
            Vector pairs = listeners.getObserverAspectPairsForUpdateId(updateId);
            for (int i = 0; i < pairs.size(); i++)
            {
                McObserverAspectPair pair = (McObserverAspectPair) pairs.elementAt(i);
                McRemoteListener listener = (McRemoteListener) pair.getObserver();
                try
                {
                    McUpdateIfc update = pair.getAspect().getNotificationObject(make.call());
                    if (update != null)
                        listener.update(update);
                }
                catch (Throwable t)
                {
                    listeners.removeObserver(listener);
                    if (McTrace.isTraceWarningOn())
                        McTrace.logWarning(getClass().getName() + ".tell", "Listener detached due to: ", t);
                }
            }
        }
        catch (McException e)
        {
            if (McTrace.isTraceErrorOn())
                McTrace.logError(getClass().getName() + ".tell", "Update id: " + updateId, e);
        }
    }

    private static McConnectionIdentifier connection(McClientBundleIfc clienttoken)
    {
        return new McConnectionIdentifier(McRMIConnection.class.getName(), clienttoken.getClientEnv().getVMID());
    }

    public void attachRemoteListener(McClientBundleIfc clienttoken, McRemoteListener listener, McAspectIfc aspect) throws RemoteException
    {
        try
        {
            listeners.addObserver(listener, connection(clienttoken), aspect);
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    public void attachRemoteListener(McClientBundleIfc clienttoken, McRemoteListener listener, Vector aspects) throws RemoteException
    {
        try
        {
            listeners.addObserver(listener, connection(clienttoken), aspects);
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    public void detachRemoteListener(McClientBundleIfc clienttoken, McRemoteListener listener, McAspectIfc aspect) throws RemoteException
    {
        try
        {
            listeners.removeObserver(listener, aspect);
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    public void detachRemoteListener(McClientBundleIfc clienttoken, McRemoteListener listener, Vector aspects) throws RemoteException
    {
        try
        {
            listeners.removeObserver(listener, aspects);
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    public void detachRemoteListener(McClientBundleIfc clienttoken, McRemoteListener listener)
    {
        listeners.removeObserver(listener);
    }
}
