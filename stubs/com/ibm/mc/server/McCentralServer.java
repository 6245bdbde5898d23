/*
 * Stand-in for the Management Central server, the central system's program that commands
 * the endpoint systems; it is not part of this library and is not rebuilt. It lets the
 * library's code run against it over real RMI, on this machine's loopback only.
 */
package com.ibm.mc.server;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McRMIEnvironment;
import com.ibm.mc.client.McRMIEnvironmentIfc;
import com.ibm.mc.client.McRemoteEnvironment;
import com.ibm.mc.client.McServerRefs;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McRMISocketFactory;
import com.ibm.mc.client.util.McSocketFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.dgc.VMID;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMISocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Starts the stand-in central server: an RMI registry on 127.0.0.1 at the as-mgtctrlj port
 * of the settings (or the port given), with the McServerConnectionManager bound under the
 * settings' QYPSJ_SERVER_NAME.
 */
public final class McCentralServer
{
    /** The central's connection configuration: a server with the basic verifier, no SSL authentication. */
    static final int CONFIGURATION = McEnvironmentIfc.SERVER | McEnvironmentIfc.VERIFIER_BASIC | McEnvironmentIfc.SSL_NO_AUTH;

    private static Registry                  registry          = null;
    private static McServerConnectionManager connectionManager = null;
    private static McSqlQueryServer          queryServer       = null;
    private static McActionManager           actionManager     = null;
    private static McScheduler               scheduler         = null;
    private static McPrivateManager[]        managers          = null;
    private static McServerRefs              serverRefs        = null;
    private static int                       serverPort        = 0;
    private static LoopbackSocketFactory     socketFactory     = null;

    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    /**
     * The RMI socket factory of the central: the Management Central handshake, with server
     * sockets bound to 127.0.0.1 only.
     */
    static final class LoopbackSocketFactory extends McRMISocketFactory
    {
        public ServerSocket createServerSocket(int port) throws IOException
        {
            return McSocketFactory.createServerSocket(port, 50, InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 }));
        }
    }

    /**
     * Starts the server and runs until the process is killed.
     * @param args Optional: the port; the default is the settings' as-mgtctrlj port.
     */
    public static void main(String[] args) throws Exception
    {
        int port = start(args.length > 0 ? Integer.parseInt(args[0])
                         : McProperties.getServerPort("as-mgtctrlj", null, McProperties.DEFAULT_SERVER_PORT));
        System.out.println("Management Central stand-in server listening on rmi://127.0.0.1:" + port + "/" + getServerName());
    }

    /**
     * Starts the server: installs the central's RMI socket factory if the virtual machine has
     * none yet, creates the registry and binds the connection manager.
     * @param port The port, or 0 for a free one.
     * @return The port.
     */
    public static synchronized int start(int port) throws Exception
    {
        if (System.getProperty("java.rmi.server.hostname") == null)
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        if (port == 0)
        {
            ServerSocket free = new ServerSocket(0, 1, InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 }));
            port = free.getLocalPort();
            free.close();
        }

        McEnvironmentIfc local = McRemoteEnvironment.getLocalInstance();
        McRMIEnvironment env = new McRMIEnvironment(local.getHostName(), local.getHostAddress(),
                local.getOperatingSystemName(), local.getOperatingSystemVersion(), local.getMcVersion(),
                new VMID(), System.getProperty("java.version"), CONFIGURATION, null);

        LoopbackSocketFactory factory = new LoopbackSocketFactory();
        factory.configureEnvironment((McRMIEnvironmentIfc) env.clone());
        if (RMISocketFactory.getSocketFactory() == null)
            RMISocketFactory.setSocketFactory(factory);

        serverPort = port;
        socketFactory = factory;
        registry = LocateRegistry.createRegistry(port, null, factory);
        connectionManager = new McServerConnectionManager(env, port, factory);
        queryServer = new McSqlQueryServer(port, factory);
        actionManager = new McActionManager(port, factory);
        scheduler = new McScheduler(port, factory);
        managers = new McPrivateManager[9];
        for (int i = 0; i < managers.length; i++)
            managers[i] = (i < 5) ? new McPublicManager(port, factory) : new McPrivateManager(port, factory);
        serverRefs = new McServerRefs(scheduler, managers[0], managers[1], managers[2], managers[3], managers[4],
                                      managers[5], managers[6], managers[7], managers[8], queryServer, null);
        registry.bind(getServerName(), env.getConnectionManager());
        return port;
    }

    /**
     * Stops the server without telling its clients: they find it gone at their next heartbeat.
     */
    public static synchronized void stop() throws Exception
    {
        if (connectionManager != null)
            UnicastRemoteObject.unexportObject(connectionManager, true);
        if (queryServer != null)
            UnicastRemoteObject.unexportObject(queryServer, true);
        if (actionManager != null)
            UnicastRemoteObject.unexportObject(actionManager, true);
        if (scheduler != null)
            UnicastRemoteObject.unexportObject(scheduler, true);
        if (registry != null)
            UnicastRemoteObject.unexportObject(registry, true);
        for (int i = 0; managers != null && i < managers.length; i++)
        {
            UnicastRemoteObject.unexportObject(managers[i], true);
            managers[i].shutdown();
        }
        connectionManager = null;
        queryServer = null;
        actionManager = null;
        scheduler = null;
        registry = null;
        managers = null;
    }

    /**
     * Makes the server disconnect its clients (each client's connection manager is told).
     */
    public static synchronized void disconnectClients()
    {
        connectionManager.disconnectClients();
    }

    /**
     * Gets the server references handed to an authenticated client: the scheduler, the public
     * definition manager, then the public and the private distributed and endpoint task and
     * service managers, each with a table of its own, and the query server.
     * @return The server references.
     */
    static McServerRefs getServerRefs()
    {
        return serverRefs;
    }

    /**
     * Gets the action manager handed to an authenticated client.
     * @return The action manager.
     */
    static McActionManager getActionManager()
    {
        return actionManager;
    }

    /**
     * Gets the central's scheduler, where activities keep their schedules.
     * @return The scheduler.
     */
    public static McScheduler getScheduler()
    {
        return scheduler;
    }

    /**
     * Exports an object of the central, such as an activity, on the central's port and
     * server socket factory, so that it travels to clients as its stub.
     * @param object The object.
     */
    public static void export(Remote object) throws RemoteException
    {
        UnicastRemoteObject.exportObject(object, serverPort, null, socketFactory);
    }

    /**
     * Gets the environments of the systems the central knows, as its connection manager
     * answers them to clients.
     * @param systems The McEndpointSystems, or their names.
     * @return System name -> McEnvironmentIfc, or "NOT_CONNECTED".
     */
    public static Hashtable getConnections(Vector systems) throws RemoteException
    {
        return connectionManager.getConnections(null, systems);
    }

    private static String getServerName() throws Exception
    {
        return McProperties.getProperty("QYPSJ_SERVER_NAME", McProperties.DEFAULT_SERVER_NAME);
    }
}
