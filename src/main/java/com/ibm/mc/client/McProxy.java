package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMethod;
import com.ibm.mc.client.util.McMethodRepeatIntervalThread;
import com.ibm.mc.client.util.McMethodThreadIfc;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McRMILocalHostSocketFactory;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/*
 * Local proxy that is exported through RMI and is connected back to by a remote subject.
 */
public abstract class McProxy
  implements McRemoteProxyIfc
{
  /**
   * This is set only by connect after validation and cleared by disconnect. verifyConnected waits
   * on this object until it is set.
   */
  protected transient McRemoteSubjectIfc subject = null;
  protected transient McRMIEnvironmentIfc remoteEnv = null;
  private transient int identifier = 0;
  // Registry of attached proxies
  private static int lastIdentifier = 0;
  private static Hashtable attachedProxies = null;
  private static McMethodThreadIfc verifyThread = null;
  /**
   * The table is created first, so a failure while starting the thread still leaves attachListener
   * and verifySubjects a table to lock on. Such a failure is only logged, and no heartbeats run.
   */
  static
  {
    try
    {
      // Instantiate the hashtable
      attachedProxies = new Hashtable();

      // Start the thread that periodically verifies the subjects
      String seconds = McProperties.getProperty("QYPSJ_CONNECT_INTERVAL", "60");
      // The setting is in seconds, so the default "60" gives 60000 ms. Values above 2147483
      // overflow int, and non-numeric text ends up in the catch below.
      int verifyInterval = Integer.parseInt(seconds) * 1000;
      // verifySubjects is looked up by name with no arguments, so renaming it stops the heartbeat.
      McMethod method = new McMethod(Class.forName("com.ibm.mc.client.McProxy"), "verifySubjects",
        null);
      verifyThread = new McMethodRepeatIntervalThread("McProxyVerification", verifyInterval);
      verifyThread.queue(method);
    }
    catch (Throwable e)
    {
      if (McTrace.isTraceErrorOn()) McTrace.logError("McProxy.init", "error creating verify thread",
        e);
    }
  }
  // Wait half a minute for connection callback
  /**
   * PROXY_TIMEOUT Constant
   */
  protected static final int PROXY_TIMEOUT = 30000;

  // Get copyright
  private static String getCopyright()
  {
    return "(C) Copyright Example Vendor 1999,2004";
  }

  /**
   * Create the proxy with a local host binding.
   */
  protected McProxy(int port) throws McException
  {
    // Retrieve and set the local environment
    McRMIEnvironmentIfc localEnv = McConnectionManager.getLocalEnvironment().getRMIEnvironment();
    // When the PROCESS bit is set, both client and server sockets come from the local host
    // factory.
    int configuration = localEnv.getConnectionConfiguration();
    try
    {
      // Bind to the local host when configured
      if ( (configuration & McEnvironmentIfc.PROCESS) == McEnvironmentIfc.PROCESS)
      {
        McRMILocalHostSocketFactory factory = new McRMILocalHostSocketFactory();
        factory.configureEnvironment(localEnv);
        UnicastRemoteObject.exportObject(this, port, factory, factory);
      }
      else
      {
        UnicastRemoteObject.exportObject(this, port);
      }
    }
    catch (RemoteException e)
    {
      throw new McException(e);
    }
  }

  /**
   * Validate the subject.
   * 
   * @param remoteSubject McRemoteSubjectIfc
   * @exception McException
   */
  protected abstract void validateSubject(McRemoteSubjectIfc remoteSubject) throws McException;

  /**
   * Accessor to subject.
   * 
   * @return McRemoteSubjectIfc
   */
  public McRemoteSubjectIfc getSubject()
  {
    return subject;
  }

  /**
   * Get the proxyId number.
   * 
   * @return int
   */
  public int getIdentifier()
  {
    return identifier;
  }

  /**
   * Verify that the connection has been established for the subject.
   * 
   * @exception McException
   */
  protected void verifyConnected() throws McException
  {
    // This returns at once when connect has already stored the subject.
    if (subject != null) return;
    long initialTime;
    long finalTime;
    try
    {
      initialTime = System.currentTimeMillis();
      // The subject is checked again under the monitor that connect holds while calling notify, so
      // a callback that arrives before the wait is not missed. An interrupt becomes McException.
      synchronized (this)
      {
        // For thirty seconds
        if (subject == null) wait(PROXY_TIMEOUT);
      }
      finalTime = System.currentTimeMillis();
    }
    catch (Throwable e)
    {
      throw new McException(e);
    }
    // Only elapsed time is checked. A wake-up before 30000 ms counts as connected, and reaching
    // the full wait counts as a timeout.
    if ( (finalTime - initialTime) >= PROXY_TIMEOUT)
    {
      Object[] subs = new Object[] { "verifyConnected", getClass().getName() };
      throw new McException(McService.getMessage("CPFB945", 2, subs));
    }
  }

  /**
   * Verify the connection between subjects to determine remote timeout behavior.
   * 
   * @exception McException
   */
  public static void verifySubjects() throws McException
  {
    // The lock is held across the remote beat calls, so attach and detach wait for the whole pass.
    // disconnect removes entries during the enumeration. That works because the lock is reentrant
    // and Hashtable enumerations are not fail-fast, whereas an iterator would throw.
    synchronized (attachedProxies)
    {
      McRMIEnvironmentIfc localEnv = McConnectionManager.getLocalEnvironment().getRMIEnvironment();
      for (Enumeration e = attachedProxies.elements(); e.hasMoreElements();)
      {
        McProxy proxy = (McProxy) e.nextElement();
        McRemoteSubjectIfc subj = proxy.getSubject();
        try
        {
          // Proxies without a subject are skipped.
          if (subj != null)
            subj.beat(localEnv);
        }
        catch (RemoteException re)
        {
          // A failed heartbeat drops the proxy. The disconnect shown here catches all of its own
          // failures.
          try
          {
            proxy.disconnect(proxy.remoteEnv);
          }
          catch (RemoteException re2)
          {
          }
        }
      }
    }
  }

  /**
   * Connect this proxy to the remote subject, passing the client bundle for authentication.
   * 
   * @exception McException
   */
  protected void connectToSubject() throws McException
  {
    try
    {
      // The subject must already have connected back; otherwise CPFB9B3 is thrown.
      if (subject == null)
      {
        Object[] subs = new Object[] { "connectToSubject", getClass().getName() };
        throw new McException(McService.getMessage("CPFB9B3", 2, subs));
      }

      // Log on to subject
      McClientBundleIfc clientBundle = getClientBundle();

      // Get the local environment implementation for connect back
      McRMIEnvironmentIfc localEnv = McConnectionManager.getLocalEnvironment().getRMIEnvironment();
      // This proxy is passed so the subject can call back through the authenticating connect.
      subject.connect(clientBundle, this, localEnv);
    }
    catch (McException e)
    {
      throw e;
    }
    catch (RemoteException r)
    {
      throw new McException(r);
    }
  }

  /**
   * Attach the proxyEntry to the registry to identify as a listener to connectivity.
   */
  protected void attachListener() throws McException
  {
    // Register the proxy for verification
    synchronized (attachedProxies)
    {
      // Identifiers start at 1 and stay unique only while the counter does not wrap.
      lastIdentifier++;
      identifier = lastIdentifier;
      attachedProxies.put(new Integer(identifier), this);
    }
  }

  /**
   * Remove self from registry to identify as a listener to connectivity.
   */
  protected void detachListener() throws McException
  {
    // Unregister the proxy
    synchronized (attachedProxies)
    {
      // Integer keys compare by value, so a fresh Integer finds the stored entry.
      attachedProxies.remove(new Integer(identifier));
    }
  }

  /**
   * Create the client bundle for the connection to the remote environment.
   * 
   * @exception McException
   */
  protected McClientBundleIfc getClientBundle() throws McException
  {
    // Get the local environment implementation for connect back
    McRMIEnvironmentIfc localEnv = McConnectionManager.getLocalEnvironment().getRMIEnvironment();

    // Set the protocol
    McProtocolProviderIfc providerIfc = McProtocolManager.getProtocolProvider(localEnv, remoteEnv);

    // Instantiate the client bundle
    return new McClientBundle(localEnv, remoteEnv, ( (McProtocolCommon) providerIfc).getProtocol(),
      providerIfc);
  }

  /**
   * Disconnect resources to end processing.
   */
  protected void finalize() throws Throwable
  {
    // Remove this reference from the ping repository
    detachListener();
    // The listener is detached first so heartbeats stop. Each later step ignores its failures, so
    // super.finalize always runs.
    try
    {
      UnicastRemoteObject.unexportObject(this, true);
    }
    catch (Throwable t)
    {
    }
    try
    {
      // Get the local environment implementation for disconnect
      McRMIEnvironmentIfc localEnv = McConnectionManager.getLocalEnvironment().getRMIEnvironment();

      // Close the connection
      if (subject != null)
        subject.disconnect(localEnv);
      subject = null;
    }
    catch (Throwable t)
    {
    }
    super.finalize();
  }

  /**
   * Keep-alive for timeout
   * 
   * @param env McEnvironment
   * @exception RemoteException
   */
  public void beat(McEnvironmentIfc env) throws RemoteException
  {
    // This only traces. The caller learns whether this side is reachable from whether the remote
    // call succeeds.
    if (McTrace.isTraceInformationOn()) McTrace.logInformation("McProxy.beat", "Environment: "
        + env);
  }

  /**
   * Disconnect the proxy, clear the subject reference and remove the reference from the ping repository
   * 
   * @param env McEnvironment
   * @exception RemoteException
   */
  public void disconnect(McEnvironmentIfc env) throws RemoteException
  {
    // All failures are ignored, and env is not used. The forced unexport also ends calls in
    // progress.
    try
    {
      // Find and remove the subject's entry in the ping table
      detachListener();

      // Remove the reference
      subject = null;

      // Disconnect the proxy
      UnicastRemoteObject.unexportObject(this, true);
    }
    catch (Throwable t)
    {
    }
  }

  /**
   * Activates the remote variable and validates the subject. This implementation is suitable for callbacks from
   * validated connections.
   * 
   * @param remoteSubject McRemoteSubjectIfc
   * @param env McEnvironment
   * @exception RemoteException
   */
  public void connect(McRemoteSubjectIfc remoteSubject, McEnvironmentIfc env)
    throws RemoteException
  {
    // Holding the monitor lets notify wake verifyConnected. The subject is validated before it is
    // stored and stored before it is attached, so verifySubjects never beats an unvalidated
    // subject.
    synchronized (this)
    {
      try
      {
        if (McTrace.isTraceInformationOn()) McTrace.logInformation("McProxy.connect",
          "subject connected back to proxy");

        // Validate the subject
        validateSubject(remoteSubject);

        // Pass around
        subject = remoteSubject;
        // env must be an McRMIEnvironmentIfc. Otherwise ClassCastException escapes, since only
        // McException is wrapped.
        remoteEnv = (McRMIEnvironmentIfc) env;

        // Attach listener
        attachListener();
        // This wakes one thread waiting in verifyConnected.
        notify();
      }
      catch (McException e)
      {
        throw new McRemoteException(e);
      }
    }
  }

  /**
   * Activates the remote variable and validates the subject. This is the implementation that performs authentication.
   * 
   * @param clientBundle McClientBundleIfc
   * @param remoteSubject McRemoteSubjectIfc
   * @param env McEnvironment
   * @exception RemoteException
   */
  public void connect(McClientBundleIfc clientBundle, McRemoteSubjectIfc remoteSubject,
    McEnvironmentIfc env) throws RemoteException
  {
    // Authentication runs before the subject is stored, so a failed check leaves the proxy
    // unconnected.
    try
    {
      // Validate client
      McProtocolManager.authenticate(clientBundle);

      // Connect the subject
      connect(remoteSubject, env);
    }
    catch (McException e)
    {
      throw new McRemoteException(e);
    }
  }
  
  /**
   * Get properties from the server.
   *
   * @return Properties
   * @exception RemoteException
   */
  public Properties getProperties() throws RemoteException {
    try {
      return McProperties.getProperties();
    } catch (McException e) {
      throw new McRemoteException(e);
    }
  }
}
