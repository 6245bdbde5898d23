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

/**
 * Provides the implementation of the server notification capability on the
 * client.
 * <p>
 * Note, if a subclass is used to get events from a control server, then
 * the validateProxy(McRemoteProxyIfc) method may need to further
 * <code>verify</code> the proxy reference if a remote object
 * reference passed is not sufficient for identifying the control server
 * sending the events.
 * <p>
 */ 
public abstract class McSubject implements McRemoteSubjectIfc
{
  //-------------------------- attributes ------------------------------------
  
  // the proxy field is a remote reference used to disconnect this client from
  // the server.
  protected transient McRemoteProxyIfc proxy = null;
  
  // RMI environment of connecting remote system
  protected transient McRMIEnvironmentIfc remoteEnv = null;

  // Subject identifier
  private transient int identifier = 0;
  
  // last subject identifier
  private static int lastIdentifier = 0;

  // Hashtable of attached subjects identified by identifier
  private static java.util.Hashtable attachedSubjects = null;
  
  // Subject verify thread
  private static McMethodThreadIfc verifyThread = null;
  
  
  //------------------------ class attributes --------------------------------
  
  // Number of milliseconds to wait for a connection to be made after the connection 
  // request is made to the server.
  protected static final int SUBJECT_TIMEOUT = 30000; // milliseconds
  
  /**
   * Name of the property that sets the verification interval.
   */
  private static final String CONNECT_INTERVAL = "QYPSJ_CONNECT_INTERVAL";

  /**
   * Given in seconds; it is converted to milliseconds in the static block.
   */
  private static final String DEFAULT_INTERVAL = "60"; // seconds

  //------------------------ Copyright string --------------------------------
  private static String getCopyright()
  {
    return "(C) Copyright Example Software 1999,2004";
  }

  //-------------------------- constructors ----------------------------------
  
  /**
   * Create a subject and export it for remote access on the given port.
   * 
   * @param port int The listening port used for this subject.
   * @exception McException  Thrown for problems exporting the subject.
   */
  protected McSubject(int port) throws McException 
  {
    // create remote object
    // remote RMI props on local
    McRMIEnvironmentIfc localRMIEnv = McConnectionManager.getLocalEnvironment().getRMIEnvironment();
    int config = localRMIEnv.getConnectionConfiguration();
    try 
    {
      // Use local socket factory to connect back from remote control server.
      if ((config & McEnvironmentIfc.PROCESS) == McEnvironmentIfc.PROCESS) 
      {
        McRMILocalHostSocketFactory factory = new McRMILocalHostSocketFactory();
        factory.configureEnvironment(localRMIEnv);
        // The same factory creates both the client and the server sockets for this export.
        UnicastRemoteObject.exportObject(this, port, factory, factory);
      } else
      {
        UnicastRemoteObject.exportObject(this, port);
      }
    } catch (RemoteException r) 
    {
      // Export failures reach subclass constructors as an McException.
      throw new McException(r);
    }
  }
  
  
  //-------------------------- public methods --------------------------------
  // abstract methods
  
  /**
   * Validate the proxy returned from the remote control server.
   * 
   * @param proxy McRemoteProxyIfc Remote proxy object to validate.
   * @exception McException Thrown for any failures.
   */
  protected abstract void validateProxy(McRemoteProxyIfc proxy)
   throws McException;
  
  
  /**
   * Get proxy object for this subject.
   *
   * @return McRemoteProxyIfc Remote proxy object.
   */
  public McRemoteProxyIfc getProxy() 
  {
    return proxy;
  }

 
  /**
   * Get identifier for this subject.
   *
   * @return int Subject identifier.
   */
  public int getIdentifier() 
  {
    return identifier;
  }
  
  
  /**
   * Verify connection to proxy object (control server).  If no proxy is set, this
   * method waits up to SUBJECT_TIMEOUT milliseconds for a connection to be established.
   *
   * @exception McException Thrown if the wait fails or times out.
   */
  protected void verifyConnected() 
   throws McException 
  {
    // proxy defined?  return
    if (proxy != null) return;
    
    // take start time
    long startTime;
    long endTime;
    
    try 
    {
      // mark theoretical start
      startTime = System.currentTimeMillis();
      
      synchronized (this) 
      {
        // wait for subject timeout
        this.wait(SUBJECT_TIMEOUT);
      }
      
      // mark theoretical end
      endTime = System.currentTimeMillis();
    } catch (Throwable e) 
    {
      // An interrupt during the wait reaches the caller as an McException.
      throw new McException(e);
    }
    
    // must have timed out
    if ((endTime - startTime) >= SUBJECT_TIMEOUT) 
    {
      Object[] substitutions = { "verifyConnected", this.getClass().getName() };
      throw new McException(McService.getMessage("CPFB945", 2, substitutions));
    }
  }
  

  /**
   * Verify proxies of all attached subjects.
   */
  public static void verifyProxies() 
   throws McException 
  {
    // The table lock is held across every remote beat, so attach and detach calls from other
    // threads block until the whole sweep ends. The same thread can take the lock again inside
    // disconnect, because Java monitors are reentrant.
    synchronized (attachedSubjects) 
    {
      // get local RMI environment
      McRMIEnvironmentIfc localEnv = McConnectionManager.getLocalEnvironment().getRMIEnvironment();      

      Enumeration e = attachedSubjects.elements();
      while (e.hasMoreElements()) 
      {
        McSubject subject = (McSubject) e.nextElement();
        McRemoteProxyIfc proxy = subject.getProxy();
        try 
        {
          // does subject have a valid proxy?
          if (proxy != null) 
          {
            // issue beat and catch failure cases
            proxy.beat(localEnv);
          }
        } catch (RemoteException r) 
        {
          // on failure disconnect the proxy and continue attempts to the rest of the subjects
          try 
          {          
            // Uses the environment stored by connect(), which is null if the subject was never
            // connected.
            subject.disconnect(subject.remoteEnv);
          }
          catch (RemoteException r1) 
          {
            // do nothing
          }
        }
      }
    }
  }
  
  /**
   * Invoke connect on the associated remote proxy, passing a client bundle,
   * this subject and the local RMI environment.
   *
   * @exception McException Thrown if no proxy is set or there is an error from the remote proxy being called.
   */
  protected void connectToProxy() 
   throws McException
  {
   try
   {
     // Connecting needs a proxy already set by connect().
     if (proxy == null) 
     {
       Object[] substitutions = { "connectToProxy", this.getClass().getName() };
       // Message key with two substitutions: the method name and the class name.
       throw new McException(McService.getMessage("CPFB9B3", 2, substitutions));
     }
     // connect to proxy using client bundle
     McClientBundleIfc bundle = getClientBundle();
     // get RMI env from client for connection
     McRMIEnvironmentIfc localRMIEnv = McConnectionManager.getLocalEnvironment().getRMIEnvironment();
     // issue connect using bundle and local env
     proxy.connect(bundle, this, localRMIEnv);
    } catch (McException e)
    {
      // Rethrown as is, so the missing-proxy error above is not wrapped a second time.
      throw e;
    } catch (RemoteException r)
    {
      throw new McException(r);
    }
  }
  
  
  /**
   * Add this subject to the attached subjects under a new identifier.
   *
   * @exception McException  Thrown for problems trying to attach the client subject.
   */
  protected void attachListener() 
   throws McException 
  {
    synchronized (attachedSubjects) 
    {
      // Identifiers start at 1 and change only under the table lock, so each attach gets a
      // distinct key. An identifier of 0 means the subject was never attached. Past
      // Integer.MAX_VALUE the counter wraps to negative values.
      lastIdentifier++;
      identifier = lastIdentifier;
      attachedSubjects.put(new Integer(identifier), this);
    }
  }

  /**
   * Remove this subject from the attached subjects.
   *
   * @exception McException  Thrown for problems trying to detach the client subject.
   */
  protected void detachListener() 
   throws McException 
  {
    synchronized (attachedSubjects) 
    {
      // Removing an identifier that is absent, including 0, does nothing, so detaching twice is
      // harmless.
      attachedSubjects.remove(new Integer(identifier));
    }
  }
  
  /**
   * Get the client bundle to use for the proxy connection.
   */
  protected McClientBundleIfc getClientBundle() 
   throws McException 
  {
    // get RMI connection env from client
    McRMIEnvironmentIfc localRMIEnv = McConnectionManager.getLocalEnvironment().getRMIEnvironment();
     
    // use local protocol to build provider
    McProtocolProviderIfc clientProtocolProvider = McProtocolManager.getProtocolProvider(localRMIEnv, remoteEnv);
 
    // create a client bundle and pass back   
    return new McClientBundle(localRMIEnv, remoteEnv, ((McProtocolCommon)clientProtocolProvider).getProtocol(), clientProtocolProvider);
  }
 
  /**
   * Authenticate the remote client.
   */
  protected void authenticate(McClientBundleIfc bundle) 
   throws McException {
     // authenticate the remote client
     McProtocolManager.authenticate(bundle);
   }


  /**
   * The static table holds a strong reference to every attached subject, so an attached subject is
   * not finalized until it has been detached.
   */
  protected void finalize() throws Throwable 
  {
    // remove from listener list
    detachListener();
    
    // free up unicast reference if present
    try
    {
      // Cleanup errors are ignored so that super.finalize always runs.
      UnicastRemoteObject.unexportObject(this, true);
    } catch (Throwable t)
    {
    }
    
    // zero out connect back if exists
    try 
    {
      // Get the local RMI environment
      McRMIEnvironmentIfc localEnv = McConnectionManager.getLocalEnvironment().getRMIEnvironment();
      if (proxy != null) 
      {
        proxy.disconnect(localEnv);
      }
      // The proxy is cleared even when it was already null.
      proxy = null;
    } catch (Throwable e) 
    {
    }
    super.finalize();
  }

  
  //-------------------------- McRemoteSubjectIfc methods --------------------------------
  
  /**
   * This method can be used from the control server to check for the validity of this
   * subject on the client.
   *
   * @param env McEnvironmentIfc Object providing environment of the calling object.
   * @exception RemoteException  RMI methods only.
   */
  public void beat(McEnvironmentIfc env) 
   throws RemoteException 
  {
    if (McTrace.isTraceInformationOn())
    {
      McTrace.logInformation("McSubject.beat", "Environment: " + env);
    }
  }
  
  /**
   * Disconnect this subject.  This action will null the associated proxy object,
   * remove this subject from the attached subjects and unexport it.  Failures are ignored.
   *
   * @param env McEnvironmentIfc Object providing environment of the calling object.
   * @exception RemoteException RMI exceptions.
   */
  public void disconnect(McEnvironmentIfc env) 
   throws RemoteException 
  {
    // Detaching comes before unexporting. All failures are swallowed, so the remote caller always
    // sees success. The env argument is not used.
    try 
    {
      // remove from subjects list.
      detachListener();
      // zero out proxy for next one
      proxy = null;
      // free up unicast reference if present
      UnicastRemoteObject.unexportObject(this, true);
    } catch (Throwable e) 
    {
    }
  }

  /**
   * Provide a return connection to the client for proxy control.  The proxy is
   * validated, stored with the remote environment, the subject is attached and
   * any thread waiting in verifyConnected is notified.
   *
   * @param remoteProxy McRemoteProxyIfc Control server proxy to be associated with this subject. 
   * @param remoteEnv McEnvironmentIfc McRMIEnvironmentIfc object containing necessary attributes
   *                                  for the remote subject environment.
   * @exception RemoteException Thrown if the proxy is not valid.  Also, RMI exceptions
   *            may be thrown.
   */
  public void connect(McRemoteProxyIfc remoteProxy, McEnvironmentIfc remoteEnv) 
   throws RemoteException 
  {
    // synchronize on subject for notification
    synchronized (this) 
    {
      // This runs under the subject's monitor and then takes the table lock in attachListener, so
      // the lock order is the subject first, then attachedSubjects.
      try 
      {
        if (McTrace.isTraceInformationOn())
        {
          McTrace.logInformation("McSubject.connect", "proxy connected back to subject");
        }
        // is proxy valid?
        validateProxy(remoteProxy);
        // set proxy for this subject
        proxy = remoteProxy;
        // set remote env for this subject.
        this.remoteEnv = (McRMIEnvironmentIfc) remoteEnv;
        // add to attached list
        attachListener();
        // notify on this
        notify();
      } catch (McException m) 
      {
        // repackage exception for RMI
        throw new McRemoteException(m);
      }
    }
  }

  /**
   * Authenticate and provide a return connection to the client for proxy control.  
   *
   * @param bundle McClientBundleIfc Authentication bundle for establishing connect back.
   * @param remoteProxy McRemoteProxyIfc Control server proxy to be associated with this subject. 
   * @param remoteEnv McEnvironmentIfc McRMIEnvironmentIfc object containing necessary attributes
   *                                  for the remote subject environment.
   * @exception RemoteException Thrown if authentication or connection fails.  Also, RMI exceptions
   *            may be thrown.
   */
  public void connect(McClientBundleIfc bundle, 
                      McRemoteProxyIfc remoteProxy, 
                      McEnvironmentIfc remoteEnv)
   throws RemoteException 
  {
    try 
    {
      // authenticate the remote client
      McProtocolManager.authenticate(bundle);
      // connect subject to entry
      connect(remoteProxy, remoteEnv);
    } catch (McException m) 
    {
      throw new McRemoteException(m);
    }
  }
  
  //-------------------------- class attributes ------------------------------
  static
  {
    try 
    {
      // create hashtable of subjects
      attachedSubjects = new Hashtable();
      // create verify thread
      String intStr = McProperties.getProperty(CONNECT_INTERVAL, DEFAULT_INTERVAL);
      // The property is in seconds and the thread needs milliseconds, so the default "60" gives
      // 60000 ms. A value that does not parse throws here and lands in the catch below, so
      // attachedSubjects still exists but no verify thread runs.
      int verifyCycle = Integer.parseInt(intStr) * 1000;
      // create method for verification
      McMethod verifyMethod = new McMethod(Class.forName("com.ibm.mc.client.McSubject"), 
                                           "verifyProxies", 
                                           null);
      verifyThread = new McMethodRepeatIntervalThread("McSubjectVerification", verifyCycle);
      verifyThread.queue(verifyMethod);
    } catch (Throwable t) 
    {
      if (McTrace.isTraceErrorOn())
      {
        McTrace.logError("McSubject.init", "error creating verify thread", t);
      }
    }
  }

    
}// ----- end of class -----
