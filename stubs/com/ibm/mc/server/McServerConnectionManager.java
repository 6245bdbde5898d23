/*
 * Stand-in for the connection manager of the Management Central server, the central
 * system's program that commands the endpoint systems; it is not part of this library and
 * is not rebuilt. Written from this library's callers; RMI hands clients the library's
 * McServerConnectionManager_Stub for it.
 */
package com.ibm.mc.server;

import com.ibm.mc.client.McActionManagerIfc;
import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.McConnectionManagerRemoteIfc;
import com.ibm.mc.client.McEnvironment;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McProtocolManager;
import com.ibm.mc.client.McRMIEnvironment;
import com.ibm.mc.client.McRMIEnvironmentIfc;
import com.ibm.mc.client.McServerConnectionManagerRemoteIfc;
import com.ibm.mc.client.McServerRefs;
import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The central's connection manager: it hands its environment to connecting clients, keeps
 * their connection managers to call back, authenticates their client bundles and answers
 * the environments of the systems it knows. Remote listeners attach to it as to the managers.
 */
public class McServerConnectionManager extends McRemoteObservable
implements McServerConnectionManagerRemoteIfc
{
    private McEnvironment environment = null;
    private Hashtable     clients     = new Hashtable();   // VMID -> client McEnvironmentIfc

    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    /**
     * Exports the connection manager and completes the central's environment with its stub.
     * @param env The central's RMI environment.
     * @param port The port to export on.
     * @param ssf The server socket factory to export with.
     */
    McServerConnectionManager(McRMIEnvironment env, int port, RMIServerSocketFactory ssf) throws RemoteException
    {
        env.setConnectionManager((McConnectionManagerRemoteIfc) UnicastRemoteObject.exportObject(this, port, null, ssf));
        environment = new McEnvironment(env);
    }

    private static McRMIEnvironmentIfc rmi(McEnvironmentIfc env)
    {
        return (env instanceof McEnvironment) ? ((McEnvironment) env).getRMIEnvironment() : (McRMIEnvironmentIfc) env;
    }

    /**
     * Keeps the client's environment and returns the central's.
     */
    public McEnvironmentIfc connect(McEnvironmentIfc remoteEnvironment, boolean publishFrameworkURL)
    {
        if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McServerConnectionManager.connect", "Environment: " + remoteEnvironment);
        clients.put(rmi(remoteEnvironment).getVMID(), remoteEnvironment);
        return environment;
    }

    /**
     * Heartbeat of a client: answering is all.
     */
    public void beat(McEnvironmentIfc env)
    {
    }

    /**
     * Forgets the client.
     */
    public void disconnect(McEnvironmentIfc env)
    {
        clients.remove(rmi(env).getVMID());
    }

    /**
     * Tells every known client that the central disconnects it, and forgets it.
     */
    void disconnectClients()
    {
        Enumeration list = ((Hashtable) clients.clone()).elements();
        clients.clear();
        while (list.hasMoreElements())
        {
            McEnvironmentIfc env = (McEnvironmentIfc) list.nextElement();
            try
            {
                rmi(env).getConnectionManager().disconnect(environment);
            }
            catch (Throwable t)
            {
                if (McTrace.isTraceWarningOn())
                    McTrace.logWarning("McServerConnectionManager.disconnectClients", "Client: " + env, t);
            }
        }
    }

    /**
     * Authenticates the client bundle with the verifier of its protocol.
     */
    public void authenticate(McClientBundleIfc clientBundle) throws RemoteException
    {
        try
        {
            McProtocolManager.authenticate(clientBundle);
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    /**
     * Authenticates the client bundle and returns the central's server references.
     */
    public McServerRefs getServerRefs(McClientBundleIfc clientBundle) throws RemoteException
    {
        authenticate(clientBundle);
        return McCentralServer.getServerRefs();
    }

    /**
     * Answers the environments of the systems the central knows (itself and its clients):
     * all of them by host name for null, else for each name or McEndpointSystem given its
     * environment, or "NOT_CONNECTED".
     */
    public Hashtable getConnections(McClientBundleIfc clientBundle, Serializable connectionIds) throws RemoteException
    {
        Hashtable byName = new Hashtable();
        Hashtable known = new Hashtable();
        Vector envs = new Vector(clients.values());
        envs.addElement(environment);   // last: the central's own names are its own
        for (int i = 0; i < envs.size(); i++)
        {
            McEnvironmentIfc env = (McEnvironmentIfc) envs.elementAt(i);
            byName.put(env.getHostName(), env);
            known.put(env.getHostName(), env);
            known.put(env.getHostAddress(), env);
        }
        if (connectionIds == null)
            return byName;

        Hashtable result = new Hashtable();
        try
        {
            Vector ids = (Vector) connectionIds;
            for (int i = 0; i < ids.size(); i++)
            {
                Object id = ids.elementAt(i);
                String name = (id instanceof McEndpointSystem) ? ((McEndpointSystem) id).getConnectionString() : (String) id;
                Object value = known.get(name);
                result.put((id instanceof McEndpointSystem) ? ((McEndpointSystem) id).getName() : name,
                           (value != null) ? value : "NOT_CONNECTED");
            }
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
        return result;
    }

    /**
     * Not used by the stand-in's callers yet: does nothing.
     */
    public void callToManagerAsync(McClientBundleIfc clientBundle, String methodName, Object[] parmValues, String[] parmTypes, Vector properties)
    {
    }

    /**
     * Not used by the stand-in's callers yet: returns no result.
     */
    public McResultIfc callToManagerSync(McClientBundleIfc clientBundle, String methodName, Object[] parmValues, String[] parmTypes, Vector properties)
    {
        return null;
    }

    /**
     * Authenticates the client bundle and returns the central's action manager.
     */
    public McActionManagerIfc getActionManager(McClientBundleIfc clientBundle) throws RemoteException
    {
        authenticate(clientBundle);
        return McCentralServer.getActionManager();
    }
}
