package com.ibm.mc.client;

import com.ibm.mc.client.notification.McObserverList;
import com.ibm.mc.client.notification.McRemoteListener;
import com.ibm.mc.client.notification.McUpdateIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.Vector;

public class McServerConnectionView implements McRemoteListener {
    private static String getCopyright() {return "(C) Copyright IBM Corp. 1999,2004";}

    //////////////////////////////////////////////////////////////////////////////
    // Instance Variables
    //////////////////////////////////////////////////////////////////////////////
    /** Name of the System where we want to get the activity from */
    protected String targetSystemName = null;

    /** The objects to notify when any updates occur */
    protected McObserverList observers = null;

    /** The ConnectionIds to be monitors in this view */
    protected Vector connectionIds = null;

    /** The local Connection Manager Identifier */
    protected McConnectionIdentifier connectionIdentifier = null;

    /** The Central Connection's objects */
    protected Hashtable environments = null;


    //////////////////////////////////////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////////////////////////////////////
    /**
     * Instantiates an object.
     */
    public McServerConnectionView() throws McException {
        McServerConnectionManagerRemoteIfc svrConMgr = null;
        try {
            if (McTrace.isTraceInformationOn())
                McTrace.logInformation("McServerConnectionView.CTOR", "Class: " + this.getClass().getName());

            // Target the central system
            targetSystemName = McClientConnectionManager.getCentralSystemName();

            // Create the observer objects list
            observers = new McObserverList();

            // Get the proxy that is in use
            McRMIConnection connection = getConnection(true);

            // Make the back-door call up to the central to get the servers back
            svrConMgr = (McServerConnectionManagerRemoteIfc)connection.getConnectionManager();
            environments = svrConMgr.getConnections(getClientBundle(), null);

            // Export this view so the server can call back into it
            UnicastRemoteObject.exportObject(this);

        }catch (Throwable t) {
            final Object[] subs = {"McServerConnectionView"};
            final McException e = new McException(McService.getMessage("CPFB93B", 2, subs), t);
            McService.log(e);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McServerConnectionView.CTOR", "\n\tClass: " + this.getClass().getName(), e);
            }
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, t);
            }
            throw e;
        }
    }


    /**
     * Creates and instance of the object for a limited constellation of servers
     *
     * @param connections The Vector of McEnvironmentIfc objects for the connection's to monitor
     */
    public McServerConnectionView(Vector connections) throws McException {
        McServerConnectionManagerRemoteIfc svrConMgr = null;
        try {
            if (McTrace.isTraceInformationOn())
                McTrace.logInformation("McServerConnectionView.CTOR", "Class: " + this.getClass().getName());
            if (connections == null) {
                final Object[] subs = {"1", "null", "McServerConnectionView", this.getClass().getName()};
                throw new McException(McService.getMessage("CPFB9BE", 2, subs));
            }

            // Target the central system
            targetSystemName = McClientConnectionManager.getCentralSystemName();

            // Create the observer objects list
            observers = new McObserverList();

            // Save this for later in the update method
            connectionIds = connections;

            // Get the proxy that is in use
            McRMIConnection connection = getConnection(true);

            // Make the back-door call up to the central to get the servers back
            svrConMgr = (McServerConnectionManagerRemoteIfc)connection.getConnectionManager();
            environments = svrConMgr.getConnections(getClientBundle(), connectionIds);

            // Export this view so the server can call back into it
            UnicastRemoteObject.exportObject(this);
        }catch (Throwable t) {
            final Object[] subs = {"McServerConnectionView"};
            final McException e = new McException(McService.getMessage("CPFB93B", 2, subs), t);
            McService.log(e);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McServerConnectionView.CTOR", "\n\tClass: " + this.getClass().getName(), e);
            }
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, t);
            }
            throw e;
        }
    }


    /**
     * Instantiates an object. This is used in the Synch Manager to create a connection view to the remote target system
     *
     * @param targetSystemName Name of the System from which to get the activity
     */
    public McServerConnectionView(String targetSystemName) throws McException {
        McServerConnectionManagerRemoteIfc svrConMgr = null;
        try {
            if (McTrace.isTraceInformationOn())
                McTrace.logInformation("McServerConnectionView.CTOR", "Class: " + this.getClass().getName());

            // Remember the target system
            this.targetSystemName = targetSystemName;

            // Create the observer objects list
            observers = new McObserverList();

            // Get the proxy that is in use
            McRMIConnection connection = getConnection(true);

            // Make the back-door call up to the central to get the servers back
            svrConMgr = (McServerConnectionManagerRemoteIfc)connection.getConnectionManager();
            environments = svrConMgr.getConnections(getClientBundle(), null);

            // Export this view so the server can call back into it
            UnicastRemoteObject.exportObject(this);

        }catch (Throwable t) {
            final Object[] subs = {"McServerConnectionView"};
            final McException e = new McException(McService.getMessage("CPFB93B", 2, subs), t);
            McService.log(e);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McServerConnectionView.CTOR", "\n\tClass: " + this.getClass().getName(), e);
            }
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, t);
            }
            throw e;
        }
    }


    /**
     * Creates and instance of the object for a limited constellation of servers.  This is used in the Synch Manager to
     * create a connection view to the remote target system
     *
     * @param connections The Vector of McEnvironmentIfc objects for the connection's to monitor
     * @param targetSystemName Name of the System from which to get the activity
     */
    public McServerConnectionView(Vector connections, String targetSystemName) throws McException {
        McServerConnectionManagerRemoteIfc svrConMgr = null;
        try {
            if (McTrace.isTraceInformationOn())
                McTrace.logInformation("McServerConnectionView.CTOR", "Class: " + this.getClass().getName());
            if (connections == null) {
                final Object[] subs = {"1", "null", "McServerConnectionView", this.getClass().getName()};
                throw new McException(McService.getMessage("CPFB9BE", 2, subs));
            }

            // Remember the target system
            this.targetSystemName = targetSystemName;

            // Create the observer objects list
            observers = new McObserverList();

            // Save this for later in the update method
            connectionIds = connections;

            // Get the proxy that is in use
            McRMIConnection connection = getConnection(true);

            // Make the back-door call up to the central to get the servers back
            svrConMgr = (McServerConnectionManagerRemoteIfc)connection.getConnectionManager();
            environments = svrConMgr.getConnections(getClientBundle(), connectionIds);

            // Export this view so the server can call back into it
            UnicastRemoteObject.exportObject(this);
        }catch (Throwable t) {
            final Object[] subs = {"McServerConnectionView"};
            final McException e = new McException(McService.getMessage("CPFB93B", 2, subs), t);
            McService.log(e);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McServerConnectionView.CTOR", "\n\tClass: " + this.getClass().getName(), e);
            }
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, t);
            }
            throw e;
        }
    }


    //////////////////////////////////////////////////////////////////////////////
    // Private Methods
    //////////////////////////////////////////////////////////////////////////////
    /**
     * Clears our list of the environments
     */
    private void clearKeyedEnvironments() throws McException {
        if (environments != null) {
            environments.clear();
            environments = null;
        }
    }


    //////////////////////////////////////////////////////////////////////////////
    // Accessor Methods
    //////////////////////////////////////////////////////////////////////////////
    /**
     * Refreshes from the servers the list of servers this object is watching.  You may use this method to force a
     * refresh, then use the <code>getKeyedEnvironments()</code> method to retrieve what is now our known list.
     */
    public synchronized Hashtable refreshKeyedEnvironments() throws McException {
        clearKeyedEnvironments();
        return getKeyedEnvironments();
    }


    /**
     * Similar to McConnectionManager.getConnections() and set of McServerConnectionView objects will contain -- their
     * connectionIdentifier and their connecitonView reference used for communicating to the connection. NOTE!!: We do
     * not have access to the connection/view objects, just their description blocks and their IDs. This Hashtable still
     * must be iterated to retreive the two objects for future communcation.
     *
     * @return The Hashtable where the keays consist of the the Connection for the view
     * @throws McException if an error for any availble connections occurs
     */
    public Hashtable getKeyedEnvironments() throws McException {
        McServerConnectionManagerRemoteIfc svrConMgr = null;
        if (environments == null) {
            try {
                if (McTrace.isTraceInformationOn())
                    McTrace.logInformation("McServerConnectionView.getKeyedEnvironments", "\n\tView: " + this.getClass().getName());
                // Get the proxy that is in use
                McRMIConnection connection = getConnection(true);

                // Make the back-door call up to the central to get the servers back
                svrConMgr = (McServerConnectionManagerRemoteIfc)connection.getConnectionManager();
                environments = svrConMgr.getConnections(getClientBundle(), connectionIds);
            }catch (Throwable t) {
                final Object[] subs = {"getKeyedEnvironments", "McServerConnectionView"};
                final McException e = new McException(McService.getMessage("CPFB945", 2, subs), t);
                McService.log(e);
                if (McTrace.isTraceErrorOn()) {
                    McTrace.logError("McServerConnectionView.getKeyedEnvironments", "\n\tView: " + this.getClass().getName());
                }
                if (connectionIdentifier != null) {
                    McConnectionManager.testConnection(connectionIdentifier, t);
                }
                throw e;
            }
        }
        return environments;
    }


    //////////////////////////////////////////////////////////////////////////////
    // General Public Methods
    //////////////////////////////////////////////////////////////////////////////

    /**
     * Receives an update event from the server.  The event is currently ignored.
     *
     * @param event McUpdateIfc
     * @throws RemoteException
     */
    public synchronized void update(McUpdateIfc event) throws RemoteException {
    }


    /**
     * Receives an update event from the server and passes it on to <code>update(McUpdateIfc)</code>.
     *
     * @param clientBundle McClientBundleIfc
     * @param event McUpdateIfc
     * @throws RemoteException
     */
    public synchronized void update(McClientBundleIfc clientBundle, McUpdateIfc event) throws RemoteException {
        update(event);
    }


    //////////////////////////////////////////////////////////////////////////////
    // Protected Methods
    //////////////////////////////////////////////////////////////////////////////
    /**
     * return an McClientBundleIfc for this connectioon
     */
    protected McClientBundleIfc getClientBundle() throws McException {
        final McRMIConnection connection = (McRMIConnection)McConnectionManager.getConnection(connectionIdentifier);
        return connection.getClientBundle();
    }


    /**
     * Given the connection identifier, return the connection that might correspond to it.
     *
     * @param forceConnection true if we are Ok with forcing a connection
     * @return the connection
     * @throws McException if an error occurs
     */
    protected McRMIConnection getConnection(boolean forceConnection) throws McException {
        if ( (connectionIdentifier == null) && (forceConnection)) {
            final McRMIConnection connection = (McRMIConnection)McConnectionManager.getConnection(targetSystemName, McRMIConnection.class.getName());
            connectionIdentifier = connection.getConnectionIdentifier();
            return connection;
        }else
            return (McRMIConnection)McConnectionManager.getConnection(connectionIdentifier);
    }


}
