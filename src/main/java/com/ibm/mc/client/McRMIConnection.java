package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Vector;

/**
 *
 *
 * Encapsulates an RMI connection to a server.
 * 
 */
public class McRMIConnection
  extends McConnection
{
  // -----------------------------------------------------------------------
  // Fields
  // -----------------------------------------------------------------------

  /**
   * User connection manager references
   */
  protected McConnectionManagerRemoteIfc conMgr      = null;


   /**
   * User server references
   */
  protected McServerRefs               serverRefs   = null;

  /**
   * User action manager references
   */
  protected McActionManagerIfc         actionManager  = null;

  /**
   * Users already authenticated on this connection
   */
  protected java.util.Vector users   = null;


  private static String getCopyright() 
  {
    return ("(C) Copyright IBM Corp. 1999,2004");
  }


  // -----------------------------------------------------------------------
  // Constructors
  // -----------------------------------------------------------------------

  /**
   * Default constructor for the <code>McRMIConnection</code> class.
   *
   * @throws McException
   */
  public McRMIConnection()
    throws McException
  {
    super();

    // Tracks users authenticated on this connection. The initial capacity of 5 is only a sizing
    // hint.
    users = new Vector(5);
  }


  /**
   * Constructor for the <code>McRMIConnection</code> class.
   *
   * @param environment MC remote environment for this connection.
   *
   * @throws McException
   */
  public McRMIConnection(McRMIEnvironmentIfc environment)
    throws McException
  {
    super();

    users = new Vector(5);

    this.environment = environment;

    // Here the connection manager comes from the given environment instead of a registry lookup.
    conMgr = environment.getConnectionManager();

    this.remoteIdentifier = this.environment.getHostAddress();
    this.connectionIdentifier = new McConnectionIdentifier(this.getClass().getName(),
        ((McRMIEnvironmentIfc) this.environment).getVMID());
    this.connectionConfiguration = ((McRMIEnvironmentIfc) this.environment).getConnectionConfiguration();
    this.setConnectionString(environment.getHostName());
  }


  // -----------------------------------------------------------------------
  // Public methods
  // -----------------------------------------------------------------------

  /**
   * Connect to a remote host.
   *
   * @throws McException
   */

  public void connect()
    throws McException
  {
    try
    {
      McEnvironmentIfc localEnv = McConnectionManager.getLocalEnvironment();
      // The verifier option is taken from a bit flag in the local connection configuration, not
      // from the remote side.
      boolean connVerifier = ((localEnv.getConnectionConfiguration() & McEnvironmentIfc.CONN_VERIFIER) == McEnvironmentIfc.CONN_VERIFIER);	
		int port=McProperties.getServerPort( "as-mgtctrlj", connectionString, McProperties.DEFAULT_SERVER_PORT ); 
      String server=McProperties.getProperty( "QYPSJ_SERVER_NAME" );     
      // This URL is only used for tracing. The registry lookup below uses the host and port
      // directly.
      String lookupStr="rmi://"+connectionString+":"+port+"/"+server;
      
      if (McTrace.isTraceInformationOn())
      {
        McTrace.logInformation("McRMIConnection.connect", "System: " + lookupStr);
      }

		Registry rmiRegistry = LocateRegistry.getRegistry(connectionString,port);
      // The registry lookup returns a plain Remote. If the bound object is of another type, the
      // cast fails and the catch below reports it as CPFB9A1 for this host.
      conMgr = (McServerConnectionManagerRemoteIfc) rmiRegistry.lookup(server);

      // Remote environment will be serializable
      environment = ((McServerConnectionManagerRemoteIfc) conMgr).connect(McConnectionManager.getLocalEnvironment(),
          connVerifier);
      // The environment returned by the server is replaced by its RMI form. The identifiers below
      // are then read from it, replacing any set by the constructor.
      environment = ((McEnvironment) environment).getRMIEnvironment();

      this.remoteIdentifier = this.environment.getHostAddress();
      this.connectionIdentifier = new McConnectionIdentifier(this.getClass().getName(),
          ((McRMIEnvironmentIfc) this.environment).getVMID());
      this.connectionConfiguration = ((McRMIEnvironmentIfc) this.environment).getConnectionConfiguration();
    }
    catch (Throwable e)
    {
      Object[] subs = new Object[] { connectionString };

      throw new McException(McService.getMessage("CPFB9A1", 2, subs), e);
    }
  }

  /**
   * Disconnect from a remote host.
   *
   * @throws McException
   */
  public void disconnect()
    throws McException
  {
	  McEnvironmentIfc localEnv = McConnectionManager.getLocalEnvironment();
     
      if (McTrace.isTraceInformationOn())
      {
        McTrace.logInformation("McRMIConnection.disconnect", "disconnecting from " + environment);
      }
      
    // Errors from the remote disconnect are ignored so that the local state below is always
    // cleared, even if the server is gone.
    try
      {
      if (conMgr != null)
      {
        if (conMgr instanceof McConnectionManagerRemoteIfc)
        {
          conMgr.disconnect(localEnv);
        }
      }
    }
    catch (Throwable notThere)
  {
  }

    // After this, getters that need the server fail with CPFB9B3 until connect() runs again.
    conMgr = null;
    serverRefs = null;
    actionManager = null;
    connectionConfiguration = 0;
  }

  /**
   * Returns true if still connected to a remote host.
   *
   * @return true if still connected to a remote host.
   */
  public boolean isConnected()
  {    
    if (conMgr == null)
    {
      return false;
    }
   
    if (McTrace.isTraceInformationOn())
    {
      McTrace.logInformation("McRMIConnection.isConnected", "\n\tEnvironment: " + environment );
	} 
    
    try
    {
      McEnvironmentIfc localEnv = McConnectionManager.getLocalEnvironment();

      // The heartbeat is the only liveness test. A null connection manager returns false without
      // any remote call.
      conMgr.beat(localEnv);

      return true;
    }
    catch( Throwable e )
    {
      if (McTrace.isTraceInformationOn())
  {
        McTrace.logInformation("McRMIConnection.isConnected", "heartbeat failed\n\tEnvironment: " + environment);
      }
      
      // A failed heartbeat clears the same state as disconnect(), but makes no remote disconnect
      // call.
      conMgr = null;
      serverRefs = null;
      actionManager = null;
      connectionConfiguration = 0;

      return false;
    }
  }

  /**
   * Return a client bundle for this connection.
   *
   * @return Client bundle.
   *
   * @throws McException
   */
  public McClientBundleIfc getClientBundle()
    throws McException
  {
    McEnvironment localEnv = (McEnvironment) McConnectionManager.getLocalEnvironment();
    McRMIEnvironmentIfc rmiEnv =localEnv.getRMIEnvironment();

    // A new bundle is built on each call from the local RMI environment and the remote
    // environment. The remote environment must be an RMI environment for this cast to succeed.
    McProtocolProviderIfc provider = McProtocolManager.getProtocolProvider(rmiEnv,
  (McRMIEnvironmentIfc)environment );
    McClientBundleIfc clientBundle = new McClientBundle(localEnv, environment,
  ((McProtocolCommon) provider).getProtocol(), provider);

    return (clientBundle);
  }

/**
   * Return the connection manager reference
   *
   * @return The connection manager reference
   */
  public McConnectionManagerRemoteIfc getConnectionManager()
    throws McException
  {
    return (conMgr);
  }

  /**
   * Return the scheduler reference
   *
   * @return The scheduler reference
   */
  public McSchedulerIfc getScheduler()
    throws McException
  {
    // Like the other delegating getters, this goes through getServerRefs(), which may authenticate
    // the current user first.
    return (getServerRefs().getScheduler());
  }

  /**
   * Return the query server
   *
   * @return The query server reference
   */
  public McSqlQueryIfc getQueryServer()
    throws McException
  {
    return (getServerRefs().getQueryServer());
  }

  /**
   * Return the action manager reference
   *
   * @return The action manager reference
   */
  public McActionManagerIfc getActionManager()
    throws McException
  {
    try
    {
      // The action manager is fetched lazily and cached until disconnect or a failed heartbeat.
      // Only RemoteException is wrapped here; McException passes through.
      if (actionManager == null)
      {
        if (conMgr == null)
        {
          Object[] subs = new Object[] { "getActionManager", this.getClass().getName() };

          throw new McException(McService.getMessage("CPFB9B3", 2, subs));
        }

        actionManager = ((McServerConnectionManagerRemoteIfc) conMgr).getActionManager(getClientBundle());
      }
      return (actionManager);
    }
    catch (RemoteException e)
    {
      throw new McException(e);
    }
  }

  /**
   * Return the public definition manager reference.
   *
   * @return public definition manager reference.
   */
  public McItemManagerIfc getPublicDefinitionManager()
    throws McException
  {
    return (getServerRefs().getPublicDefinitionManager());
  }

  /**
   * Return the public distributed task manager reference.
   *
   * @return public distributed task manager reference.
   */
  public McItemManagerIfc getPublicDistributedTaskManager()
    throws McException
  {
    return (getServerRefs().getPublicDistributedTaskManager());
  }

  /**
   * Return the public endpoint task manager reference.
   *
   * @return public endpoint task manager reference.
   */
  public McItemManagerIfc getPublicEndpointTaskManager()
    throws McException
  {
    return (getServerRefs().getPublicEndpointTaskManager());
  }

  /**
   * Return the public distributed service manager reference.
   *
   * @return public distributed service manager reference.
   */
  public McItemManagerIfc getPublicDistributedServiceManager()
    throws McException
  {
    return (getServerRefs().getPublicDistributedServiceManager());
  }

  /**
   * Return the public endpoint service manager reference.
   *
   * @return public endpoint service manager reference.
   */
  public McItemManagerIfc getPublicEndpointServiceManager()
    throws McException
  {
    return (getServerRefs().getPublicEndpointServiceManager());
  }

  /**
   * Return the private (user) dist task manager reference.
   *
   * @return private (user) dist task manager reference.
   */
  public McItemManagerIfc getPrivateDistributedTaskManager()
    throws McException
  {
    return (getServerRefs().getPrivateDistributedTaskManager());
  }

  /**
   * Return the private (user) endpoint task manager reference.
   *
   * @return private (user) endpoint task manager reference.
   */
  public McItemManagerIfc getPrivateEndpointTaskManager()
    throws McException
  {
    return (getServerRefs().getPrivateEndpointTaskManager());
  }

  /**
   * Return the private (user) distributed service manager reference.
   *
   * @return private (user) distributed service manager reference.
   */
  public McItemManagerIfc getPrivateDistributedServiceManager()
    throws McException
  {
    return (getServerRefs().getPrivateDistributedServiceManager());
  }

  /**
   * Return the private (user) endpoint service manager reference.
   *
   * @return private (user) endpoint service manager reference.
   */
  public McItemManagerIfc getPrivateEndpointServiceManager()
    throws McException
  {
    return (getServerRefs().getPrivateEndpointServiceManager());
  }

  // -----------------------------------------------------------------------
  // Private methods
  // -----------------------------------------------------------------------

  /**
   * Get user subsystem server references.
   *
   * @return user subsystem server references.
   */
private McServerRefs getServerRefs()
    throws McException
  {	 

    // Fails with CPFB9B3 before any remote call when the connection was never made, was
    // disconnected, or lost its heartbeat. Every server reference getter reaches the server
    // through this check.
    if (conMgr == null)
    {
      Object[] subs = new Object[] { "getServerRefs", this.getClass().getName() };

      throw new McException(McService.getMessage("CPFB9B3", 2, subs));
    }

    // Establish session with remote server
    try
    {
    	
      String user = McUser.getUser();
      
    	// Server references are fetched once per connection and cached. That first request also
    	// registers the requesting user, so later calls only authenticate users not seen before.
    	if (serverRefs == null)
		{
    	  McEnvironment localEnv = (McEnvironment) McConnectionManager.getLocalEnvironment();
    	  McRMIEnvironmentIfc rmiEnv =localEnv.getRMIEnvironment();

		  McProtocolProviderIfc provider = McProtocolManager.getProtocolProvider(rmiEnv,
	              (McRMIEnvironmentIfc)environment );
	      McClientBundleIfc clientBundle = new McClientBundle(localEnv, environment,
	              ((McProtocolCommon) provider).getProtocol(), provider);
	          
	      // The client bundle carries both environments and the negotiated protocol provider. It
	      // is built per request and never stored.
	      serverRefs = ((McServerConnectionManagerRemoteIfc) conMgr).getServerRefs(clientBundle);
	      	      
	      users.addElement(clientBundle.getUser());
	  		  
		}
		else
		{
			// Membership is checked against McUser.getUser(), but the list stores
			// clientBundle.getUser(). A user who is already listed causes no remote call.
			if(!users.contains(user))
	    	{
				McEnvironment localEnv = (McEnvironment) McConnectionManager.getLocalEnvironment();
	    	  	McRMIEnvironmentIfc rmiEnv =localEnv.getRMIEnvironment();
				
				McProtocolProviderIfc provider = McProtocolManager.getProtocolProvider(rmiEnv,
						(McRMIEnvironmentIfc)environment );
				McClientBundleIfc clientBundle = new McClientBundle(localEnv, environment,
		            ((McProtocolCommon) provider).getProtocol(), provider);
				((McServerConnectionManagerRemoteIfc) conMgr).authenticate(clientBundle); 
				
				users.addElement(clientBundle.getUser());
	    	}
		}
    }
	catch (McException m)
	{
		throw m;
	}
	catch (Throwable e)
	{
      Object[] subs = new Object[] { connectionString };

      throw new McException(McService.getMessage("CPFB9A1", 2, subs), e);
    }

    return ( serverRefs );
  }
}
