package com.ibm.mc.client;

import com.ibm.mc.client.notification.McAspectIfc;
import com.ibm.mc.client.notification.McAttachable;
import com.ibm.mc.client.notification.McConnectionAspect;
import com.ibm.mc.client.notification.McConnectionEvent;
import com.ibm.mc.client.notification.McConnectionListener;
import com.ibm.mc.client.notification.McObserverList;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McExceptionIfc;
import com.ibm.mc.client.util.McMethod;
import com.ibm.mc.client.util.McMethodThread;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUtilities;

import java.rmi.RemoteException;
import java.rmi.server.RMISocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Vector;

// ============================= C L A S S ===================================

/**
 *   This class provides connection management support for the client of Managment
 *   Central.  It is responsible for managing the connections in a virtual machine
 *   space.  It contains methods for connecting to other Managment Central
 *   connection managers and maintains a list of all the current connections.
 *   It also controls notifying all observers about connections being established,
 *   lost, or removed.
 *
 */
public abstract class McConnectionManager
implements McConnectionManagerRemoteIfc, McAttachable,Runnable
{
    /**
     * When this flag is false at construction, no verifier threads exist. When it is cleared
     * later, the interval loop stops, and no new Connection or ConnectionFail events or
     * verification calls are queued.
     */
    protected static boolean           s_verifyConnectionsEnabled = true;
    protected static McConnectionManager s_connectionManager      = null;
    /**
     * This lock is used only for lazy creation in getConnectionManager.
     */
    private static Boolean             connectionMgrMutex         = new Boolean(true);
    /**
     * This bit set is copied into both the RMI and the local environment.
     * disableConnectionVerification clears its CONN_VERIFIER bit.
     */
    protected static int               s_configuration            = 0;

    protected RMISocketFactory         socketFactory              = null;
    protected McEnvironment              localEnvironment         = null;
    protected Hashtable                connectionIdentifiers      = null;
    protected Hashtable                connectionStrings          = null;
    protected McObserverList             observers                = null;
    private McMethodThread               connectionThread      = null;

    private Thread                   intervalThread         = null;

    private static String              LOCAL_HOST_ADDRESS      = "";
    static
    {
        try
        {
            // The property is read once at class load, and a failure leaves the default in place.
            // getConnection maps loopback names to this value.
            LOCAL_HOST_ADDRESS = McProperties.getProperty("QYPS_LOOPBACK", "");
        }
        catch (Throwable t) {} // Just ignore this for now
    }

//
// ============================= M E T H O D S ===============================
//

    /**
     *   Used to verify copyright.
     *   @return copyright string
     */
    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    /**
     * Constructor.
     * @param configuration The configuration for the connection manager.
     */
    protected McConnectionManager(int configuration) throws McException
    {
        try
        {
            // Only one connection manager may exist per VM. A second construction fails here,
            // inside the try, so it surfaces as CPFB93B wrapping CPFB9B3.
            if (s_connectionManager != null)
            {
                Object[] subs =
                {
                    "McConnectionManager",
                    getClass().getName()
                };

                throw new McException(McService.getMessage("CPFB9B3", 2, subs));

            }  // end if

            // A configuration of 0 is rejected; 0 is also what s_configuration holds before any
            // manager exists.
            if (configuration == 0)
            {
                Object[] subs =
                {
                    "1",
                    Integer.toString(configuration),
                    "McConnectionManager",
                    "com.ibm.mc.client.McConnectionManager"
                };

                throw new McException(McService.getMessage("CPFB9BE", 2, subs));

            }  // end if

            s_configuration = configuration;

            socketFactory = RMISocketFactory.getSocketFactory();

            localEnvironment = McEnvironment.getLocalEnvironment();
            McRMIEnvironmentIfc env = (McRMIEnvironmentIfc) McRMIEnvironment.getLocalInstance();

            // Set the connection configuraton and connection manager for
            // local environment and the RMI environment
            env.setConnectionConfiguration(configuration);
            env.setConnectionManager(this);

            localEnvironment.setConnectionConfiguration(configuration);
            localEnvironment.addEnvironment(env);
            
            if (McTrace.isTraceInformationOn()) {
                McTrace.logInformation("McConnectionManager.CTOR", "Class: " + this.getClass().getName() + "\n\tEnvironment: " + localEnvironment);
            }

            // Create the map of connections based on the connection string
            connectionIdentifiers = new Hashtable();
            // connectionStrings holds one key per alias (a name or an address), and several keys
            // may share one entry. connectionIdentifiers maps each identifier to exactly one
            // connection.
            connectionStrings = new Hashtable(202);

            observers = new McObserverList(); 

            // The verifier threads are created only if verification is enabled when the manager is
            // built. If it was disabled first, connectionThread stays null.
            if (s_verifyConnectionsEnabled)
            {
                connectionThread = new McMethodThread("McConMgrConnection");

                intervalThread = new Thread(this, "McConMgrInterval");
                // This is a daemon thread, so the interval loop does not keep the VM alive.
                intervalThread.setDaemon(true);
                intervalThread.start();
            }  // end if

            s_connectionManager = this;

            // Exporting makes this object reachable by remote managers for beat and disconnect. If
            // the port lookup yields 0, RMI picks any free port.
            UnicastRemoteObject.exportObject(this, McProperties.getLocalPort("as-mgtctrlj",0));
        }

        catch (Throwable e)
        {
            // Every failure, including the two checks above, is reported as CPFB93B with the cause
            // attached.
            Object[] subs =
            {
                "com.ibm.mc.client.McConnectionManager"
            };

            throw new McException(McService.getMessage("CPFB93B", 2, subs), e);

        }  // end try/catch

    }  // end constructor

    /**
     * Gets the connection manager.
     * @return The connection manager instance.
     */
    protected static McConnectionManager getConnectionManager()
    throws McException
    {
        try
        {
            // This is double-checked creation: when no manager exists, a McClientConnectionManager
            // is built. A subclass constructed earlier registers itself in its own constructor and
            // is used instead. That constructor also assigns s_connectionManager, so the
            // assignment here stores the same object.
            if (s_connectionManager == null)
            {
                synchronized (connectionMgrMutex)
                {
                    if (s_connectionManager == null)
                    {
                        s_connectionManager = new McClientConnectionManager();
                    } // end if
                } // end synchronized
            }  // end if
        }
        catch (Throwable th)
        {
            Object[] subs =
            {
                "getConnectionManager",
                "com.ibm.mc.client.McConnectionManager"
            };

            throw new McException(McService.getMessage("CPFB945", 2, subs), th);

        }  // end try/catch

        return (s_connectionManager);

    }  // end getConnectionManager()

   /**
     * Gets the connection configuration.
     * @return The connection configuration.
     */
    public static int getConnectionConfiguration()
    throws McException
    {
        // Creating the manager first ensures s_configuration holds the constructor's value rather
        // than the initial 0.
        getConnectionManager();  // Forces a client to be instantiated
        return s_configuration;

    }  // end getConnectionConfiguration()


    /**
     * Disables the connection verification running
     */
    public static void disableConnectionVerification()
    {
        s_verifyConnectionsEnabled = false;
        // clear the verification bit of the configuration
        s_configuration &= ~McEnvironmentIfc.CONN_VERIFIER;

        // The environment is updated only if a manager already exists, because calling
        // getLocalEnvironment would otherwise create one. A manager built afterwards sets
        // s_configuration from its own argument.
        McEnvironment env = (s_connectionManager != null) ? getLocalEnvironment() : null;
        if (env != null)
        {
            env.setConnectionConfiguration(s_configuration);
        }  // end if
    }  // end disableConnectionVerification()

    /**
     * Gets the local environment.
     * @return The RMI environment of the local virtual machine.
     */
    public static McEnvironment getLocalEnvironment()
    {
        //
        // Cause a connection manager to be instantiated if necessary.
        //
        try
        {
            getConnectionManager();
        }
        catch (McException e)
        {
            // We really won't ever see this.
            return (null);
        }

        // Null is returned when the manager cannot be created.
        return (s_connectionManager.localEnvironment);

    }  // end getLocalEnvironment()

    /**
     * Get a remote environment, creating a connection if none exists.
     * @param connectionString The connection string name for the connection.
     * @param connectionType The connection type string for the connection.
     * @return McEnvironmentIfc The environment object for the target system (as
     *         specified by the connectionString).
     */
    public static McEnvironmentIfc getEnvironment(String connectionString,
            String connectionType)
    throws McException
    {
        return (getEnvironment(connectionString, connectionType, true));

    }  // end getEnvironment()

    /**
     * Get a remote environment object.
     * @param connectionString The connection string name for the connection.
     * @param connectionType The connection type string for the connection.
     * @param createConnection Indicates if a connection should be made if one
     * does not exist.
     * @return McEnvironmentIfc The environment object for the target system (as
     *         specified by the connectionString).  Null is returned if no connection
     * already exists (and a connection isn't forced).
     *
     *@exception McException Thrown if the connection manager or connection is not initialized.
     */
    public static McEnvironmentIfc getEnvironment(String connectionString,
            String connectionType,
            boolean createConnection)
    throws McException
    {
        String[] connectionTypes =
        {
            connectionType
        };

        return (getEnvironment(connectionString, connectionTypes, createConnection));

    }  // end getEnvironment()

    /**
     * Get a remote environment, creating a connection if none exists.
     * @param connectionString The connection string name for the connection.
     * @param connectionTypes The list of connection types that the connection
     * can be made for (based on a descending preference).
     * @return McEnvironmentIfc The environment object for the target system (as
     *         specified by the connectionString).
     */
    public static McEnvironmentIfc getEnvironment(String connectionString,
            String[] connectionTypes)
    throws McException
    {
        return (getEnvironment(connectionString, connectionTypes, true));

    }  // end getEnvironment()

    /**
     * Gets a remote environment object.
     * @param connectionString The connection string name for the connection.
     * @param connectionTypes The list of connection types that the connection
     * can be made for (based on a descending preference).
     * @param createConnection Indicates if a connection should be made if one
     * does not exist.
     * @return McEnvironmentIfc The environment object for the target system (as
     *         specified by the connectionString).
     *
     *@exception McException if has issue.
     */
    public static McEnvironmentIfc getEnvironment(String   connectionString,
            String[] connectionTypes,
            boolean  createConnection)
    throws McException
    {
        // Verify connection string is not null
        McUtilities.verifyNotNull(connectionString,
                                 "1",
                                 "com.ibm.mc.client.McConnectionManager",
                                 "getEnvironment");

        // Verify connection types list is not null
        McUtilities.verifyNotNull(connectionTypes,
                                 "2",
                                 "com.ibm.mc.client.McConnectionManager",
                                 "getEnvironment");

        // Force a connection manager to be instantiated
        getConnectionManager();

        // see if a connection already exists
        McConnectionEntry       entry = null;
        McConnectionIfc         connection = null;

        // This lookup uses the string exactly as given. Loopback aliases are mapped only inside
        // getConnection, so they miss here and are found by the creation loop below.
        entry = (McConnectionEntry)s_connectionManager.connectionStrings.get(connectionString);

        if (entry != null)
        {
            // Loop through the connection types trying to find a connection.
            for (int i=0 ; i<connectionTypes.length ; i++)
            {
                // Types are tried in the caller's order of preference, and the first existing
                // connection wins.
                connection = entry.getConnection(connectionTypes[i]); 

                if (connection != null)
                {
                    return (connection.getRemoteEnvironment());

                }  // end if

            }  // end for

        }  // end if

        // If not asked to create it, return null
        if (createConnection == false)
        {
            // With createConnection false, a missing connection gives null rather than an error.
            // An empty type array also gives null here.
            return (null);

        }  // end if

        McException exc = null;

        // Loop through the connection types trying to create a connection.
        for (int i=0 ; i<connectionTypes.length ; i++)
        {
            // Creation is tried type by type until one succeeds. Each failure replaces exc, so
            // only the last failure is reported.
            try
            {
                connection = McConnectionManager.getConnection(connectionString,
                                                    connectionTypes[i]);


                return (connection.getRemoteEnvironment());

            }  // end try
            catch(McException e2)
            {
               exc = e2;
            }

        }  // end for

        // If we get this far, we tried but could not make the connection.  We throw an error
        if (exc != null && exc.containsErrorId("CPFB9A1"))
        {
            throw exc;
        }
        Object[] subs =
        {
            connectionString
        };
        throw new McException(McService.getMessage("CPFB9A1", 2, subs), exc);

    }  // end getEnvironment()

    /**
     * Checks whether the connection string refers to the local environment.
     * @param connectionString The connection string name for the connection.
     * @return boolean True if this is a loop back connection, otherwise false.
     *
     */
    public static boolean isLocalEnvironment(String connectionString)
    throws McException
    {
        String[] connectionTypes =
        {
            McRMIConnection.class.getName()
        };

        return (isLocalEnvironment(connectionString, connectionTypes));

    }  // end isLocalEnvironment()

    /**
     * Checks whether the connection string refers to the local environment.
     * @param connectionString The connection string name for the connection.
     * @param connectionTypes The list of connection types that the connection
     * can be made for (based on a descending preference).
     * @return boolean True if the remote host address equals the local host
     * address, otherwise false.
     */
    public static boolean isLocalEnvironment(String   connectionString,
            String[] connectionTypes)
    throws McException
    {
        McEnvironmentIfc     remoteEnv = null;

        // Verify connection string is not null
        McUtilities.verifyNotNull(connectionString,
                                 "1",
                                 "com.ibm.mc.client.McConnectionManager",
                                 "isLocalEnvironment");

        // Verify connection types list is not null
        McUtilities.verifyNotNull(connectionTypes,
                                 "2",
                                 "com.ibm.mc.client.McConnectionManager",
                                 "isLocalEnvironment");

        // Force a connection manager to be instantiated
        getConnectionManager();

        // see if a connection already exists
        McConnectionEntry       entry = null;

        entry = (McConnectionEntry)s_connectionManager.connectionStrings.get(connectionString);

        if (entry != null)
        {
            // If the connection entry exists, use it to get the environment
            remoteEnv = entry.environment;
        }
        else
        {
            remoteEnv = McConnectionManager.getEnvironment(connectionString, connectionTypes);
        }

        // Now check the local environment host address against the remote host address
        return(remoteEnv.getHostAddress().equals(
        s_connectionManager.localEnvironment.getHostAddress()));
    }  // end isLocalEnvironment()

    /**
     * Gets a connection with a Manager Central connection manager by using its
     * connection string and type.  If the connection already exists, it is
     * returned.</br>
     * 
     * The flow is as follows:<br>
     * 
     *   1) First check the current connection map for the given connection string<br>
     *   2) If we have a connection for the string, return that object<br>
     *   3) If we don't have a connection we instantiate/initialize the connection indicated as
     *      the passed in connection type<br>
     *   4) Then add the new connection to our internal connection maps<br>
     * 
     * In general the connection string will be the host name of a machine, but can
     * also be based on the address of the machine.
     * @param connectionString The connection string name for the connection.
     * @param connectionType The connection type string for the connection.
     * @return McConnectionIfc The connection established with the target system (as
     *         specified by the connectionString).
     *@exception McException if has issue.
     */
    public static McConnectionIfc getConnection(String connectionString,
            String connectionType)
    throws McException
    {
        // Verify connection type is not null
        McUtilities.verifyNotNull(connectionType,
                                 "2",
                                 "com.ibm.mc.client.McConnectionManager",
                                 "getConnection");

        // Force a connection manager to instantiated
        getConnectionManager();

        // Map loopback names onto the configured loopback address
        if (connectionString == null)
        {
            // A null connection string is not rejected; it becomes the empty-string key.
            connectionString = "";
        }
        else
        {
            // Loopback names are compared case-insensitively. Anything starting with *LOCAL, or
            // exactly LOCALHOST, is replaced by the QYPS_LOOPBACK address read at class load. For
            // example "localhost" is mapped and "localhost.local" is not. The mapped string is
            // then used for the lookup, the new connection and any error message.
            String testString = connectionString.toUpperCase();
            if (testString.startsWith("*LOCAL")) connectionString = LOCAL_HOST_ADDRESS;
            if (testString.equals("LOCALHOST")) connectionString = LOCAL_HOST_ADDRESS;
        }

        // see if the connection already exists
        McConnectionEntry       entry = null;
        McConnectionIfc         connection = null;
        entry = (McConnectionEntry)s_connectionManager.connectionStrings.get(connectionString);

        if (entry != null)
        {
            // An existing entry is reused only if it already holds a connection of this exact
            // type. Otherwise a new connection is created even though the entry exists.
            connection = entry.getConnection(connectionType);

            if (connection != null)
            {
                return (connection);

            }  // end if

        }  // end if

        // If we get this far then we need to create a new connection
        McConnectionIfc    nextConnection = null;
        McConnectionEntry  newConnectionEntry;

        try
        {
            // Dynamically create an instance of the named connection
            Object object = McUtilities.dynamicInstantiate(connectionType);

            if (object instanceof McConnectionIfc)
            {
                nextConnection = (McConnectionIfc) object;

            }  // end if
            else
            {
                Object[] subs =
                {
                    object,
                    "McConnectionIfc"
                };

                throw new McException(McService.getMessage("CPFB93D", 2, subs));

            }  // end if/else

            // Establish a connection to the new connection object
            nextConnection.setConnectionString(connectionString);
            nextConnection.connect();

            // Add this connection to all our internal maps
            newConnectionEntry = s_connectionManager.addConnectionToMaps(nextConnection, false);

            // After adding the connection, make sure the one added is returned.
            // if the new entry does not contain the connection, the one added was bad and we have a new connection.
            //
            return(newConnectionEntry.getConnection(nextConnection.getClass().getName()));
     
        }
        catch (Throwable th)
        {
            // On failure a ConnectionFail event is queued for observers, but only while
            // verification is enabled. A failure while queueing is traced and does not replace the
            // original error.
            if (s_verifyConnectionsEnabled)
            {
                try
                {
                    Vector names = new Vector(1);
                    names.addElement(connectionString);
                    McConnectionEvent cEvent = new McConnectionEvent(
                                                     names,
                                                     McConnectionEvent.ConnectionFail,
                                                     new McConnectionIdentifier(connectionType, null),
                                                     s_connectionManager,
                                                     null);

                    Object[] args =
                    {
                        cEvent
                    };

                    McMethod method = new McMethod(s_connectionManager,
                            "notifyConnectionObservers",
                                                   args);
                    s_connectionManager.connectionThread.queue(
                        method);
                }  // end try
                catch (Throwable catchTh)
                {
                    if (McTrace.isTraceErrorOn())
                    {
                        McTrace.logError("McConnectionManager.getConnection",
                                         "connection failed notification - failed due to: ",
                                         catchTh);
                    }  // end if

                }  // end try/catch

            }  // end if

            if (McTrace.isTraceErrorOn())
            {
                McTrace.logError("McConnectionManager.getConnection",
                                "connection failed due to: ",
                                th);

            }  // end if

            // An error already carrying CPFB9A1 is rethrown unchanged, so it is never nested
            // inside a second CPFB9A1.
            if (th instanceof McException && ((McException)th).containsErrorId("CPFB9A1"))
            {
                throw (McException)th;
            } // end if

            //
            // If we get this far, just put the connection string into the error and return
            // as managed an exception as possible.
            //
            Object[] subs =
            {
                connectionString
            };

            throw new McException(McService.getMessage("CPFB9A1", 2, subs), th);

        } // end try/catch

    }  // end getConnection()

    /**
     * Gets a connection with a Manager Central connection manager based on a unique
     * connection identifier.  This is typically used to get the connection which
     * issued an exception.
     * @param identifier The unique connection identifier.
     * @return McConnectionIfc The connection associated with the identifier.
     */
    public static McConnectionIfc getConnection(McConnectionIdentifier identifier)
    throws McException
    {

        // Verify identifier is not null
        McUtilities.verifyNotNull(identifier,
                                 "1",
                                 "com.ibm.mc.client.McConnectionManager",
                                 "getConnection");

        // Force a connection manager to instantiated
        getConnectionManager();

        // see if the connection exists
        McConnectionIfc connection;

        // This is a lookup only. An unknown identifier raises CPFB9B3, and no connection is
        // created.
        connection = (McConnectionIfc)s_connectionManager.connectionIdentifiers.get(identifier);

        if (connection != null)
        {
            return (connection);

        }  // end if
        else
        {

                Object[] subs =
                {
                    "getConnection",
                    "com.ibm.mc.client.McConnectionManager"
                };

            throw new McException(McService.getMessage("CPFB9B3", 2, subs));

        }  // end if/else

    }  // end getConnection()


    /**
     * Tests the connection associated with the connection identifier to see if for some
     * reason the connection has become disconnected.  The exception is used to
     * determine if it is truly a issue with the connection itself.
     * @param connectionId The id of the connection to try.
     * @param exp The exception that triggered the testing of the connection.
     */
    public static void testConnection(McConnectionIdentifier connectionId, Throwable exp)
    {
        try
        {
            // Force a connection manager to instantiated
            getConnectionManager();

            // Verify identifier is not null
            McUtilities.verifyNotNull(connectionId,
                                     "1",
                                     "com.ibm.mc.client.McConnectionManager",
                                     "testConnection");

            // Verify exception is not null
            McUtilities.verifyNotNull(exp,
                                     "2",
                                     "com.ibm.mc.client.McConnectionManager",
                                     "testConnection");

            // Only failures that look like connection problems trigger a check. The check is
            // queued, so isConnected runs on connectionThread rather than on the caller's thread.
            // All errors here, including null arguments, are logged and never thrown.
            if (s_verifyConnectionsEnabled == true  && McConnectionManager.isConnectionException(exp))
            {
                Object[] args =
                {
                    connectionId
                };

                McMethod method = new McMethod(s_connectionManager,
                        "verifyConnection",
                                               args);
                s_connectionManager.connectionThread.queue(method);

            }  // end if

        }
        catch (Throwable th)
        {
            McService.log(th);

            if (McTrace.isTraceErrorOn())
            {
                McTrace.logError("McConnectionManager.testConnection",
                                 "Failed", th);

            }  // end if

        }  // end try/catch

    }  // end testConnection()

    /**
     * Attach to a connection event.  The manner in which connections are clasified
     * must have been previously defined.
     * @param observer The observer to be notified about a connection state change.
     * @param aspect The description of the connection state with which to be notified.
     */
    public static void attachConnectionListener(McConnectionListener observer,
            McConnectionAspect    aspect)
    throws McException
    {
        // Forces a connection manager to instantiated
        McConnectionManager cm = McConnectionManager.getConnectionManager();

        cm.attachListener(observer, aspect);

    }  // end attachConnectionListener()

    /**
     * Attach to a vector list of connection aspects.
     * @param observer The observer to be notified about a connection state change.
     * @param aspects A vector of connection aspects for which to be notified.
     */
    public static void attachConnectionListener(McConnectionListener observer,
            Vector                aspects)
    throws McException
    {
        // Forces a connection manager to instantiated
        McConnectionManager cm = McConnectionManager.getConnectionManager();

        cm.attachListener(observer, aspects);

    }  // end attachConnectionListener()

    /**
     * Detach from a connection event.
     * @param observer The observer to be detached.
     * @param aspect The description of the connection state.
     */
    public static void detachConnectionListener(McConnectionListener observer,
            McConnectionAspect   aspect)
    throws McException
    {
        // Forces a connection manager to instantiated
        McConnectionManager cm = McConnectionManager.getConnectionManager();

        cm.detachListener(observer, aspect);

    }  // end detachConnectionListener()

    /**
     * Detach from a Vector list of connection aspects.
     * @param observer The observer to be detached.
     * @param aspects A vector of connection aspects to be remove from the observers
     * list of aspects.
     */
    public static void detachConnectionListener(McConnectionListener observer,
            Vector                aspects)
    throws McException
    {
        // Forces a connection manager to instantiated
        McConnectionManager cm = McConnectionManager.getConnectionManager();

        cm.detachListener(observer, aspects);

    }  // end detachConnectionListener()

    /**
     * Detach a connection listener from all aspects it was attached to.
     * @param observer The observer to be detached.
     */
    public static void detachConnectionListener(McConnectionListener observer)
    throws McException
    {
        // Forces a connection manager to instantiated
        McConnectionManager cm = McConnectionManager.getConnectionManager();

        cm.detachListener(observer);

    }  // end detachConnectionListener()

    /**
     * Adds the connection to the map.  This does not create a connection,
     * it just adds the connection to the maps for management and coordinates
     * notification.  The McConnectionManager does the notification.
     * @param connection The connection to be added.
     */
    public static void addConnection(McConnectionIfc connection)
    throws McException
    {
        /**
         * Force a connection manager to instantiated
         * we need to have the connection added to the  Manager so it gets notified too.
         */
        McConnectionManager cm = McConnectionManager.getConnectionManager();

        // Add this connection to all our internal maps
        cm.addConnectionToMaps(connection, true);

    }  // end addConnection()


    /**
     * Removes the connection from the map.
     * @param identifier The identifier of the connection to be removed.
     * @param eventType The event type sent to the connection observers.
     */
    public static void removeConnection(McConnectionIdentifier identifier, int eventType)
    throws McException
    {
        // Force a connection manager to instantiated
        McConnectionManager cm = McConnectionManager.getConnectionManager();

        // Remove this connection from all our internal maps
        cm.removeConnectionFromMaps(identifier, eventType);

    }  // end removeConnection()

    /**
     * Performs a generic verification of the type of Throwables that are
     * usually thrown as the result of connection problems.  This is used to
     * determine if it is time to start a connection verification.
     * @param e Exception to be tested for.
     * @return True if the exception passed in indicates a connection problem.
     */
    private static boolean isConnectionException(Throwable e)
    {
        boolean result = false;

        // Subclasses match as well; for example, java.net.ConnectException is already a
        // SocketException. Wrapped errors are recognised only by these class names appearing as
        // error ids.
        if (e instanceof java.net.SocketException ||
            e instanceof java.net.ConnectException ||
            e instanceof java.rmi.ConnectException ||
            e instanceof java.rmi.UnmarshalException ||
            e instanceof java.rmi.NoSuchObjectException)
        {

            result = true;

        }  // end if
        else if (e instanceof McExceptionIfc)
        {

            McExceptionIfc mce = (McExceptionIfc)e;

            if (mce.containsErrorId("java.net.SocketException") ||
                mce.containsErrorId("java.net.ConnectException") ||
                mce.containsErrorId("java.rmi.ConnectException") ||
                mce.containsErrorId("java.rmi.UnmarshalException") ||
                mce.containsErrorId("java.rmi.NoSuchObjectException"))
            {

                result = true;

            }  // end if

        }  // end if/else


        return (result);

    }  // end isConnectionException()


    /**
     * Our thread for the verification timer to get a verification started.
     */
    public final void run()
    {

        /**
         *  Make sure the starting of the thread was logged
         */
        if (McTrace.isTraceInformationOn())
        {
            McTrace.logInformation("McConnectionManager.run",
                                            "starting connection verifier");
        }
        try
        {
            McConnectionIdentifier connectionId = null;
            // The property is in seconds and defaults to 60. A value that is not a number ends
            // this thread through the catch below, and no periodic verification runs.
            String seconds = McProperties.getProperty(
                                                      "QYPSJ_CONNECT_INTERVAL",
                                                      "60"
                                                                     );

            // The default gives 60 * 1000 = 60000 ms. Values above 2147483 seconds overflow the
            // int product; a negative interval makes Thread.sleep throw and ends the thread. An
            // interval of zero queues verifications without any pause.
            int sleepInterval = Integer.parseInt(seconds)*1000;

            // The flag is checked only after each sleep. After disableConnectionVerification the
            // loop therefore ends within one interval.
            while (s_verifyConnectionsEnabled)
            {
                // Sleeping comes first, so the first round of checks happens one interval after
                // start.
                Thread.sleep(sleepInterval);
                // Enumerations from Hashtable.keys are not fail-fast, so connections added or
                // removed meanwhile do not break the walk. An identifier removed before its queued
                // call runs is ignored by verifyConnection.
                Enumeration conIds = connectionIdentifiers.keys();
                while (conIds.hasMoreElements())
                {
                    connectionId = (McConnectionIdentifier)conIds.nextElement();

                    Object[] args =
                    {
                        connectionId
                    };

                    McMethod method = new McMethod(
                                                   this,
                                                   "verifyConnection",
                                                   args
                                                   );
                    // Each interval queues one verifyConnection per known connection. For example,
                    // 5 connections at 60 seconds give 5 queued checks a minute, all run on
                    // connectionThread.
                    connectionThread.queue(method);

                }  // end while
            }  // end while

            /**
             *  Make sure the stopping of the thread was logged
             */
            if (McTrace.isTraceInformationOn())
            {
                McTrace.logInformation("McConnectionManager.run",
                                            "stopping connection verifier");
            }
        }  // end try
        catch (Throwable e)
        {
            McService.log(e);
            if (McTrace.isTraceErrorOn())
            {
                McTrace.logError("McConnectionManager.run",
                                        "Failed due to: ",
                                        e);
            }  // end if
        }  // end try/catch
    }  // end run()

    /**
     * This method is executed by the remote connection manager to let this one know
     * that the other system is still up.  An implementation in the
     * connection can be established to coordinate the handling of the heart beat
     * notifications.
     * @param environment The environment of the calling system.
     */
    public final void beat(McEnvironmentIfc environment)
    throws RemoteException
    {
       // The heartbeat only traces; it changes no state.
       if (McTrace.isTraceInformationOn())
       {
            McTrace.logInformation("McConnectionManager.beat",
                                             "Environment: " + environment);
       }  // end if

    }  // end beat()

    /**
     * This method is executed by the remote connection manager to notify this one
     * that it is going to be shutting down.
     * @param environment The environment of the calling system.
     */
    public final void disconnect(McEnvironmentIfc environment)
    throws RemoteException
    {
        if (McTrace.isTraceInformationOn())
        {
            McTrace.logInformation("McConnectionManager.disconnect",
                                            "Environment: " + environment);
        }  // end if

        try
        {
            // environment may be an McEnvironment wrapper or the RMI environment itself. A null
            // environment is ignored.
            if (environment != null)
            {
                McRMIEnvironmentIfc env = null;
                if (environment instanceof McEnvironment)
                {
                    env = ((McEnvironment)environment).getRMIEnvironment();
                }
                else
                {
                    env = (McRMIEnvironmentIfc) environment;
                }
                // The connection is found by the RMI connection type and the remote VM id. An
                // unknown connection throws CPFB9B3, which is only traced.
                McConnectionIfc connection = this.getConnection(new McConnectionIdentifier(McRMIConnection.class.getName(), env.getVMID()));
                // The remote side's latest configuration is copied before removal, so observers of
                // ConnectionDropForced see it.
                connection.getRemoteEnvironment().setConnectionConfiguration(env.getConnectionConfiguration());
                // disconnected
                this.removeConnectionFromMaps(connection.getConnectionIdentifier(), 
                                              McConnectionEvent.ConnectionDropForced);
                // The shutdown notice is logged only when the remote side is a server connection
                // manager.
                if (env.getConnectionManager() instanceof McServerConnectionManagerRemoteIfc) {
                    Object[] subs = {"RMI", environment.getHostName()};
                    McService.log(McService.getMessage("CPFB9A2", 2, subs));
                }
            }
        } // end try
        catch (Throwable t)
        {
            // Errors are traced only; nothing is thrown back to the remote caller.
            if (McTrace.isTraceErrorOn())
            {
                McTrace.logError("McConnectionManager.disconnect",
                                                "Disconnect notification Failed due to: ",
                                                t);
            }  // end if
        }

    }  // end disconnect()

    /**
     * This method is used by the connection manager user to determine what
     * connections currently exist.  If no targets are given then all connections
     * are returned.
     * @param targets The connection strings to look up, or null for all connections.
     * @return Hashtable containing the environments keyed by name.
     *
     * @exception McException if has issue.
     */
    protected Hashtable getConnectionsInfra(Vector targets)
    throws McException
    {
        Hashtable environments = null;

        if (targets == null)
        {
            // Take the size of the connectionIdentifiers map (which is the number of connections
            // and predict it will map up to the number of connection strings (which given the
            // number of local addresses), will be one more when we add the local machine name.
            // This will give us a perfect hash map.
            environments = new Hashtable((connectionIdentifiers.size() + 1) * 2);

            // Several strings may share one entry. Keying by host name collapses them, so each
            // entry appears once. Capacity example: 3 connections give (3+1)*2 = 8.
            Enumeration entries = connectionStrings.elements();

            while (entries.hasMoreElements())
            {
                McConnectionEntry entry = (McConnectionEntry)entries.nextElement();
                environments.put(entry.environment.getHostName(), entry.environment);
            }  // end while

        }  // end if
        else
        {
            int size = targets.size();
            // Capacity example: 2 targets give (2+1)*2 = 6.
            environments = new Hashtable((size+1)*2);

            for (int i=0 ; i<size ; i++)
            {
                Object target = targets.elementAt(i);

                // Only string targets are accepted
                String connectionId = null;

                if (target instanceof String)
                {
                    connectionId = (String)target;

                }  // end if

                // A target that is not a String, or is empty, aborts the whole call with CPFB9BE,
                // and the results gathered so far are discarded.
                if (connectionId == null || connectionId.equals(""))
                {
                    Object[] subs =
                    {
                        "1",
                        McException.parmStr(targets),
                        "getConnectionsInfra",
                        this.getClass().getName()
                    };

                    throw new McException(McService.getMessage("CPFB9BE", 2, subs));

                }  // end if

                // existing connection
                McConnectionEntry entry = (McConnectionEntry)connectionStrings.get(connectionId);

                if (entry != null)
                {
                    environments.put(connectionId, entry.environment);
                }
                else
                {

                    // Check if the connection id is local
                    if (connectionId.equals(localEnvironment.getHostName()) ||
                        connectionId.equals(localEnvironment.getHostAddress()))
                    {

                        environments.put(connectionId, localEnvironment);
                    }
                    else
                    {
                        // The values are mixed: an environment, or the String NOT_CONNECTED for an
                        // unknown target, so callers must check the type. The connection is then
                        // tried in the background with the RMI type, so a later call may find it.
                        environments.put(connectionId, "NOT_CONNECTED");

                        Object[] args =
                        {
                            connectionId,
                            "com.ibm.mc.client.McRMIConnection"
                        };

                        McMethod method = new McMethod(this, "attemptConnection",
                                                       args);
                        connectionThread.queue(method);

                    }  // end if/else

                }  // end if/else

            }  // end for

        }  // end if/else

        return (environments);

    }  // end getConnectionsInfra()


    /**
     * This method is used internally to add a connection to the maps.
     * @param connection The new connection which contains a valid valid host name,
     * address, McEnvironmentIfc, etc.
     * @param keep Indicates if the connection should be added when an entry
     * for it already exists.
     * @return McConnectionEntry The connection entry that the connection was added to.
     */
    protected McConnectionEntry addConnectionToMaps(McConnectionIfc connection,
            boolean                     keep)
    throws McException
    {
        try
        {

            //
            // The logic behind all this code is to match on the "right" connection entry.  The reason
            // we really need to do this is that a connection may not have (yet) gone through a
            // verify connection method in order to have its proper host name and address set into
            // a connection entry.  The matching isn't just done on connection string; entries are
            // also matched on the remote identifier of their connections.
            //
            McConnectionIfc         nameConnection = null;
            McConnectionIfc         matchConnection = null;
            McConnectionEntry       nameEntry = null;
            McConnectionEntry       matchEntry = null;
            McConnectionEntry       newEntry = null;

            // Matching and the map updates happen as one step under the connectionStrings lock,
            // which removeConnectionFromMaps also takes. There are four cases. One question is
            // whether an entry already exists under this connection string (nameEntry). The other
            // is whether a different entry holds a connection of the same class with an equal
            // remote identifier (matchEntry).
            synchronized (connectionStrings)
            {
                nameEntry = (McConnectionEntry)connectionStrings.get(connection.getConnectionString());

                if (nameEntry != null)
                {
                    // nameConnection is the name entry's connection of this exact class. Further
                    // down it decides whether keep=false still lets the new connection into that
                    // entry.
                    nameConnection = nameEntry.getConnection(connection.getClass().getName());

                }  // end if

                //
                // Now we need to walk all the entries in order to see if any match up (by connection type and unique dataset)
                //
                Enumeration entries = connectionStrings.elements();

                while (entries.hasMoreElements())
                {
                    McConnectionEntry entry = (McConnectionEntry)entries.nextElement();

                    //
                    // Skip this entry if it is the entry for the connection string
                    //
                    if (nameEntry != null)
                    {
                        // The name entry is skipped, so matchEntry is always a different entry:
                        // one reached through another alias of the same remote system.
                        if (entry == nameEntry)
                        {
                            continue;

                        }  // end if

                    }  // end if

                    //
                    // Only entries holding a connection of the same type are matched
                    //
                    McConnectionIfc cnct = entry.getConnection(connection.getClass().getName());

                    if (cnct != null)
                    {
                        // Entries are matched by remote identifier, not by name. A host reached
                        // once by name and once by address therefore ends up in one entry. The
                        // first match ends the search.
                        if (cnct.getRemoteIdentifier().equals(connection.getRemoteIdentifier()))
                        {
                            matchEntry = entry;
                            matchConnection = cnct;
                            break;

                        }  // end if

                    }  // end if

                }  // end while

                if (nameEntry == null)
                {
                    if (matchEntry == null)
                    {
                        // If both are null, then we create and add a new entry
                        newEntry = new McConnectionEntry(connection);
                        // With no name entry and no match, a new entry is built from the
                        // connection and keyed by its string. In this case the connection is
                        // always kept, whatever keep says.
                        connectionStrings.put(connection.getConnectionString(), newEntry);

                    }  // end if
                    else
                    {
                        // the current entry is the match entry
                        newEntry = matchEntry;

                        // add the new name
                        matchEntry.addName(connection.getConnectionString());

                        // add the connection string with the old entry
                        connectionStrings.put(connection.getConnectionString(), matchEntry);

                        // only add if allowed
                        if (keep)
                        {
                            matchEntry.addConnection(connection);

                        }  // end if
                        else
                        {
                            // With keep false the new connection is dropped. It gets no identifier
                            // mapping and no Connection event, and getConnection hands back the
                            // connection already held by matchEntry.
                            connection = null;

                        }  // end else

                    }  // end if/else

                }  // end if
                else
                {
                    if (matchEntry == null)
                    {
                        // The current entry for the connection string is the one to be updated
                        newEntry = nameEntry;

                        // only add if allowed and there is no name connection
                        if (nameConnection == null || keep)
                        {
                            // keep false only stops the connection when the entry already has one
                            // of this class. An entry without one always takes it.
                            nameEntry.addConnection(connection);
                        }  // end if
                        else
                        {
                            connection = null;

                        }  // end else

                    }  // end if
                    else
                    {

                        // Take the match entry and merge the two together
                        newEntry = matchEntry;
                        // When both entries exist, nameEntry is merged into matchEntry and this
                        // connection string is rebound to matchEntry. Only this one string is
                        // rebound here.
                        matchEntry.merge(nameEntry);

                        // add the connection string to the match entry
                        connectionStrings.put(connection.getConnectionString(), matchEntry);

                        // only add if allowed
                        if (keep == true)
                        {
                            matchEntry.addConnection(connection);

                        }  // end if
                        else
                        {
                            connection = null;

                        }  // end else

                    }  // end if/else

                }  // end if/else

            } // end synchronized

            // The identifier map is updated after the strings lock is released. This method never
            // holds both locks at once.
            synchronized (connectionIdentifiers)
            {
                // Only a connection that was kept is registered by identifier. That map is what
                // getConnection(identifier), verification and disconnect look connections up in.
                if (connection != null)
                {
                    if (!connectionIdentifiers.contains(connection.getConnectionIdentifier()))
                    {
                        connectionIdentifiers.put(connection.getConnectionIdentifier(), connection);
                    }  // end if

                }  // end if
                               
            } // end synchronized

            // The Connection event is queued onto connectionThread rather than delivered here, so
            // observers run after the locks above are released. With verification disabled no
            // Connection event is sent at all. A failure to queue is only traced, and the entry is
            // still returned.
            if (connection != null && s_verifyConnectionsEnabled)
            {
                try
                {
                    Vector names = new Vector(1);
                    names.addElement(connection.getConnectionString());
                    McConnectionEvent cEvent = new McConnectionEvent(connection.getRemoteEnvironment(),
                                                                     names,
                                                                     McConnectionEvent.Connection,
                                                                     connection.getConnectionIdentifier(),
                                                                     this,
                                                                     null);

                    Object[] args =
                    {
                        cEvent
                    };

                    McMethod method = new McMethod(this,
                                                   "notifyConnectionObservers",
                                                   args);
                    connectionThread.queue(method);

                }  // end try
                catch (Throwable th)
                {
                    if (McTrace.isTraceErrorOn())
                    {
                        McTrace.logError("McConnectionManager.connectTo",
                                                        "Connection notification Failed due to: ",
                                                        th);
                    }  // end if
                }  // end try/catch

            }  // end if

            return (newEntry);

        }  // end try
        catch (Throwable th)
        {

            // Any failure is reported as CPFB9A1 with the connection string. getConnection passes
            // that id on without wrapping it a second time.
            Object[] subs =
            {
                connection.getConnectionString()
            };

            throw new McException(McService.getMessage("CPFB9A1", 2, subs), th);

        }  // end try/catch

    }  // end addConnectionToMaps()

    /**
     * This method is used internally to remove a connection from the maps.
     * @param identifier The identifier of the connection to be removed.
     * @param eventType The event type sent to the connection observers.
     */
    protected void removeConnectionFromMaps(McConnectionIdentifier identifier, int eventType)
    throws McException
    {
        Vector names = null;
        McConnectionIfc connection = null;

        // Remove the connection from the ID Map
        synchronized (connectionIdentifiers)
        {
            // An unknown identifier removes nothing and sends no event.
            connection = (McConnectionIfc)connectionIdentifiers.remove(identifier);
        } // end synchronized

        // If connection found based on the identifier
        if (connection != null)
        {

            // See if there is a string entry for this connection
            synchronized (connectionStrings)
            {
                // The entry is found through this connection's own string. Only when the entry has
                // no connections left are all aliases pointing at it removed; otherwise every
                // alias stays.
                String connectionString = connection.getConnectionString();
                McConnectionEntry entry = (McConnectionEntry)connectionStrings.get(connectionString);

                if (entry != null)
                {
                    // names is the entry's own list, taken before removal, so the event carries
                    // all aliases. It stays null when no entry was found.
                    names = entry.names;
                    entry.removeConnection(connection);

                    if (entry.isEmpty())
                    {
                        // Remove all the strings which map to the entry
                        for (int i=0 ; i<entry.names.size() ; i++)
                        {
                            connectionStrings.remove(entry.names.elementAt(i));

                        }  // end for

                    }  // end if

                }  // end if

            } // end synchronized

            // Notify connection observers
            try
            {
                McConnectionEvent cEvent =
                    new McConnectionEvent(connection.getRemoteEnvironment(),
                                         names,
                                         eventType,
                                         connection.getConnectionIdentifier(),
                                         this,
                                         null);
                // Observers are called directly on this thread, unlike the queued Connection
                // event. Any failure is swallowed, and the removal above stands.
                notifyConnectionObservers(cEvent);
            } // end try
            catch (Throwable th)
            {
            } // end try/catch

        }  // end if

    }  // end removeConnectionFromMaps()

    /**
     * This method is called when a connection has been identified as possibly
     * being disconnected.  The connection identifier of the connection is
     * used to get the connection and determine if it really is in trouble.
     * A dropped connection is removed from the maps.
     * @param connectionId The connection identifier for the suspect connection.
     */
    public void verifyConnection(McConnectionIdentifier connectionId)
    {
        // This method is queued by name through McMethod from testConnection and run. Renaming it
        // or changing its parameter breaks those calls without any compile error.
        McConnectionIfc connection = null;

        // pull the connection based on its unique identifier
        connection = (McConnectionIfc)connectionIdentifiers.get(connectionId);

        // A missing identifier is ignored, for example one removed after its check was queued.
        if (connection != null)
        {
            try
            {
               if (McTrace.isTraceInformationOn())
               {
                    McTrace.logInformation("McConnectionManager.verifyConnection",
                                                    "\n\tEnvironment: " +
                                                      connection.getRemoteEnvironment());
               }  // end if

                // Check if the connection is still connected
                if (!connection.isConnected())
                {
                    // A dropped connection is removed with ConnectionDrop. A McException from the
                    // check or from the removal is swallowed.
                    if (McTrace.isTraceWarningOn())
                    {
                        McTrace.logWarning("McConnectionManager.verifyConnection",
                                                       "Connection dropped to: " +
                                                       "\n\tEnvironment: " + connection.getRemoteEnvironment());
                    }  // end if

                    // remove the connection identifier from the map
                    removeConnectionFromMaps(connectionId, McConnectionEvent.ConnectionDrop);

                }  // end if

            }  // end try

            catch (McException e)
            {
            }

        }  // end if

    }  // end verifyConnection()

    /**
     * This method is run from the internal method thread to attempt
     * a setup of a connection.
     * @param connectionString The connection string for the remote environment.
     * @param connectionType The connection type string for the connection.
     */
    public void attemptConnection(String connectionString, String connectionType)
    {
        // This method is queued by name through McMethod from getConnectionsInfra, so its name and
        // (String, String) parameters must match that call. Errors are logged and never thrown.
        // When verification is on, a failed getConnection has already queued its ConnectionFail
        // event.
        try
        {
            if (connectionString == null)
            {
                Object[] subs =
                {
                    "1",
                    "null",
                    "attemptConnection",
                    "com.ibm.mc.client.McConnectionManager"
                };

                throw new McException(McService.getMessage("CPFB9BD", 2, subs));

            }  // end if

            // Force a connection to try based on the passed in host name and type
            McConnectionManager.getConnection(connectionString, connectionType);

        }
        catch (Throwable th)
        {
            McService.log(th);

            if (McTrace.isTraceErrorOn())
            {
                McTrace.logError("McConnectionManager.attemptConnection",
                                           "Failed", th);
            }  // end if

        }  // end catch

    }  // end attemptConnection()

    /**
     * Registers a listener for a specific connection aspect.  If observer is not observing
     * that aspect, they will be registered.
     * @param observer A McConnectionListener that is ready to receive call backs
     * for this aspect.
     * @param aspect The aspect to be observed.
     * @exception McException Thrown when attempt to update observers fail.
     */
    public void attachListener(EventListener observer, McAspectIfc aspect)
    throws McException
    {
        try
        {
           if (McTrace.isTraceInformationOn())
           {
               McTrace.logInformation("McConnectionManager.attachListener",
                                                "\n\tListener: " + observer +
                                                "\n\tAspect: " + aspect);
           }  // end if

            // A failure is wrapped as CPFB9A6, logged, traced and rethrown.
            observers.addObserver(observer, aspect);
        }
        catch (Throwable th)
        {
            Object[] subs =
            {
                "com.ibm.mc.client.McConnectionManager",
                "*N"
            };
            McException e = new McException(McService.getMessage("CPFB9A6", 2, subs), th);
            McService.log(e);
            if (McTrace.isTraceErrorOn())
            {
                McTrace.logError("McConnectionManager.attachListener",
                                          "\n\t" + this.toString(),
                                          e);
            }  // end if

            throw e;

        }  // end try / catch

    }  // end attachListener()


    /**
     * Registers a listener for a set of connection aspects.
     * @param observer A McConnectionListener that is ready to receive call backs
     * for these aspects.
     * @param aspects A Vector containing the aspects to be observed.
     * @exception McException Thrown when attempt to update observers fail.
     */
    public void attachListener(EventListener  observer, Vector aspects)
    throws McException
    {
        try
        {
           if (McTrace.isTraceInformationOn())
           {
               McTrace.logInformation("McConnectionManager.attachListener",
                                                "\n\tListener: " + observer +
                                                "\n\tAspects: " + aspects);
           }  // end if

            observers.addObserver(observer, aspects);
        }
        catch (Throwable th)
        {
            Object[] subs =
            {
                "com.ibm.mc.client.McConnectionManager",
                "*N"
            };
            McException e = new McException(McService.getMessage("CPFB9A6", 2, subs), th);
            McService.log(e);
            if (McTrace.isTraceErrorOn())
            {
                McTrace.logError("McConnectionManager.attachListener",
                                          "\n\t" + this.toString(),
                                          e);
            }  // end if

            throw e;

        }  // end try / catch

    }  // end attachListener()

    /**
     * Detach the listener from the list of notifications if it exists.  If not
     * do nothing.
     * @param observer A McConnectionListener that is to detached.
     * @param aspect The connection aspect.
     * @exception McException Thrown when attempt to update observers fail.
     */
    public void detachListener(EventListener observer, McAspectIfc aspect)
    throws McException
    {
        try
        {
            if (McTrace.isTraceInformationOn())
            {
                McTrace.logInformation("McConnectionManager.detachListener",
                                                 "\n\tListener: " + observer +
                                                 "\n\tAspect: " + aspect);
            }  // end if

            // A failure is wrapped as CPFB9A7, logged, traced and rethrown. The same applies to
            // the other detach forms.
            observers.removeObserver(observer, aspect);
        }
        catch (Throwable th)
        {
            Object[] subs =
            {
                "com.ibm.mc.client.McConnectionManager",
                "*N"
            };
            McException e = new McException(McService.getMessage("CPFB9A7", 2, subs), th);
            McService.log(e);
            if (McTrace.isTraceErrorOn())
            {
                McTrace.logError("McConnectionManager.detachListener",
                                           "\n\t" + this.toString(),
                                           e);
            }  // end if

            throw e;

        }  // end try / catch

    }  // end detachListener()

    /**
     * Detach the listener from a set of aspects.
     * @param observer A McConnectionListener that is to detached.
     * @param aspects A Vector containing the connection aspects.
     * @exception McException Thrown when attempt to update observers fail.
     */
    public void detachListener(EventListener observer, Vector aspects)
    throws McException
    {
        try
        {
           if (McTrace.isTraceInformationOn())
           {
               McTrace.logInformation("McConnectionManager.detachListener",
                                                "\n\tListener: " + observer +
                                                "\n\tAspect: " + aspects);
           }  // end if
            observers.removeObserver(observer, aspects);
        }

        catch (Throwable th)
        {
            Object[] subs =
            {
                "com.ibm.mc.client.McConnectionManager",
                "*N"
            };
            McException e = new McException(McService.getMessage("CPFB9A7", 2, subs), th);
            McService.log(e);
            if (McTrace.isTraceErrorOn())
            {
                McTrace.logError("McConnectionManager.detachListener",
                                           "\n\t" + this.toString(),
                                           e);
            }  // end if

            throw e;

        }  // end try / catch

    }  // end detachListener()

    /**
     * Detach the listener from the list of notifications if it exists.  If not
     * do nothing.  This call will remove all requests from this listener.
     * @param observer An observer interface that is to detached.
     * @exception McException Thrown when attempt to update observers fail.
     */
    public void detachListener(EventListener observer)
    throws McException
    {
        try
        {
           if (McTrace.isTraceInformationOn())
           {
               McTrace.logInformation("McConnectionManager.detachListener",
                                                "\n\tListener: " + observer);
           }  // end if

            observers.removeObserver(observer);
        }
        catch (Throwable th)
        {
            Object[] subs =
            {
                "com.ibm.mc.client.McConnectionManager",
                "*N"
            };
            McException e = new McException(McService.getMessage("CPFB9A7", 2, subs), th);
            McService.log(e);
            if (McTrace.isTraceErrorOn())
            {
                McTrace.logError("McConnectionManager.detachListener",
                                           "\n\t" + this.toString(),
                                           e);
            }  // end if

            throw e;

        }  // end try / catch

    }  // end detachListener()


    /**
     * Disconnects all remote clients.  This is used to shutdown this system's
     * service so the connections from the remote systems will be disconnected.
     * This is designed for the more permanent connection host to call and then
     * begin shutting down.
     *
     * @exception McException if has issue.
     */
    public void disconnectClients()
    throws McException
    {
       if (McTrace.isTraceInformationOn()) McTrace.logInformation("McConnectionManager.disconnectClients", "removing all clients...");
       // The identifier lock is held while removeConnectionFromMaps takes it again and then takes
       // the strings lock. Wherever both are held, the identifier lock comes first.
       synchronized(connectionIdentifiers)
       {

            Enumeration ids = connectionIdentifiers.keys();
            Enumeration cncts = connectionIdentifiers.elements();

            while (ids.hasMoreElements())
            {
                int configuration = 0;
                McConnectionIdentifier identifier = (McConnectionIdentifier)ids.nextElement();
                McConnectionIfc connection = (McConnectionIfc)cncts.nextElement();
                McTrace.logInformation("McConnectionManager.disconnectClients",
                                       "Env: " + connection.getRemoteEnvironment());
                // A null remote environment leaves configuration at 0, so such a connection is not
                // disconnected.
                if (connection.getRemoteEnvironment() != null)
                {
                    configuration = connection.getRemoteEnvironment().getConnectionConfiguration();
                }
                // only remote environments with the client bit set are disconnected
                if ((configuration & McEnvironmentIfc.CLIENT) == McEnvironmentIfc.CLIENT)
                {
                    // Removal comes first, so observers receive ConnectionDrop before the
                    // connection is closed.
                    removeConnectionFromMaps(identifier, McConnectionEvent.ConnectionDrop);

                    // Disconnect from the connection
                    if (connection.isConnected())
                    {
                        connection.disconnect();
                    }  // end if
                }  // end if

            }  // end while

        }  // end sychronized
       if (McTrace.isTraceInformationOn()) McTrace.logInformation("McConnectionManager.disconnectClients", "done");
    }  // end disconnectClients()


    /**
     * Notifies all system connection observers about a connection events.
     * @param event The connection event to be used to notify
     * connection observers.
     * @exception McException Thrown when attempt to notify the connected
     *            manager fails.
     */
    public void notifyConnectionObservers(McConnectionEvent event)
    throws McException
    {

        // This method is queued by name through McMethod from getConnection and
        // addConnectionToMaps, so its name and single event parameter must stay as they are.
        if (McTrace.isTraceInformationOn())
        {
            McTrace.logInformation("McConnectionManager.notifyConnectionObservers()",
                                     "Event: " + event);
        }

        // A null event is rejected before any observer is called.
        if (event == null)
        {
            Object[] subs =
            {
                "1",
                "null",
                "notifyConnectionObservers",
                getClass().getName()
            };

            throw new McException(McService.getMessage("CPFB9BE", 2, subs));

        }  // end if

        // Only observers of this event's aspect are returned. Each one runs on the current thread:
        // connectionThread for queued events, or the thread calling removeConnectionFromMaps.
        Vector notifyList = observers.getObserversToBeNotified(event);
        McConnectionListener observer = null;
        int size = notifyList.size();

        for (int i=0 ; i<size ; i++)
        {
            try
            {
                observer = (McConnectionListener) notifyList.elementAt(i);
               if (McTrace.isTraceInformationOn())
               {
                   McTrace.logInformation("McConnectionManager.notifyConnectionObservers",
                                                    "\n\tListener: " + observer +
                                                    "  Event: " + event);
               }

                observer.connectionUpdate(event);

            }  // end try

            catch (Throwable th)
            {
                /**
                 * The listener could possibly bomb out if the system it was on came
                 * down and other cascading problems.  So we will catch it and go
                 * on, but we will also log it and remove the listener from the list.
                 */
                observers.removeObserver(observer);
                if (McTrace.isTraceWarningOn())
                {
                    McTrace.logWarning("McConnectionManager.notifyConnectionObservers",
                                                   "Listener detached due to: ",
                                                   th);
                }  // end if

            }  // end try/catch

        }  // end for

    }  // end notifyConnectionObservers()


}  // end McConnectionManager
