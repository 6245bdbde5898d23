/*
 * Stand-in for the action manager of the Management Central server, the central system's
 * program that commands the endpoint systems; it is not part of this library and is not
 * rebuilt. Written from this library's callers (McActionView); no *_Stub exists for it, so
 * RMI hands clients a dynamic proxy.
 */
package com.ibm.mc.server;

import com.ibm.mc.client.McActionManagerIfc;
import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.notification.McCallToActionEvent;
import com.ibm.mc.client.notification.McRemoteListener;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMethod;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUtilities;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;

/**
 * Calls actions on the central: an action is a method of a class on the central's class
 * path, called on a new instance of the class.
 */
public class McActionManager implements McActionManagerIfc
{
    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    /**
     * Exports the action manager.
     * @param port The port to export on.
     * @param ssf The server socket factory to export with.
     */
    McActionManager(int port, RMIServerSocketFactory ssf) throws RemoteException
    {
        UnicastRemoteObject.exportObject(this, port, null, ssf);
    }

    /**
     * Instantiates the action class and invokes the method with the parameters.
     */
    private Serializable call(String actionClass, String method, Object[] parameters, String[] parameterClassNames)
        throws McException
    {
        if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McActionManager.call", "Action Class: " + actionClass + " Method: " + method);
        Object action = McUtilities.dynamicInstantiate(actionClass);
        return (Serializable) new McMethod(action, method, parameters, parameterClassNames).invoke();
    }

    /**
     * Calls the action and returns its result.
     */
    public Serializable callToActionSync(McClientBundleIfc clientBundle, String actionClass, String method,
                                         Object[] parameters, String[] parameterClassNames) throws RemoteException
    {
        try
        {
            return call(actionClass, method, parameters, parameterClassNames);
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    /**
     * Calls the action on a thread of its own and hands its result, or its failure, to the
     * listener as an McCallToActionEvent with the request identifier.
     */
    public void callToActionAsync(final McClientBundleIfc clientBundle, final McRemoteListener listener,
                                  final Serializable requestIdentifier, final String actionClass, final String method,
                                  final Object[] parameters, final String[] parameterClassNames)
    {
        new Thread("McActionManager.callToActionAsync")
        {
            public void run()
            {
                Object data;
                try
                {
                    data = call(actionClass, method, parameters, parameterClassNames);
                }
                catch (Throwable t)
                {
                    data = t;
                }
                try
                {
                    listener.update(new McCallToActionEvent(data, McActionManager.this, requestIdentifier, null));
                }
                catch (Throwable t)
                {
                    if (McTrace.isTraceWarningOn())
                        McTrace.logWarning("McActionManager.callToActionAsync", "Listener: " + listener, t);
                }
            }
        }.start();
    }
}
