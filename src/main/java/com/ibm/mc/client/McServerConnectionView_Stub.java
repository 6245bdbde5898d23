/*
 * Client-side proxy for a McRemoteListener that forwards both update calls over Java RMI through
 * the inherited RemoteRef ref. The static initializer runs once per class load. It probes whether
 * RemoteRef offers the reflective invoke(Remote, Method, Object[], long) and, if so, caches the
 * two Method objects. Each update then picks a path on the shared useNewInvoke flag. The new path
 * passes a Method plus its method hash; the old path opens a RemoteCall by operation index and
 * interface hash, writes the arguments itself, then invokes and finishes the call.
 */
package com.ibm.mc.client;

import com.ibm.mc.client.notification.McRemoteListener;
import com.ibm.mc.client.notification.McUpdateIfc;

import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Stub class for remote object reference to a server connection view service
 * object running on the client.
 */
public final class McServerConnectionView_Stub extends RemoteStub implements McRemoteListener
{
  //------------------------ Serial ID ---------------------------------------
  private static final long serialVersionUID = 2L;

  //---------------------- stub support info ---------------------------------
  
  // class instance fields
  private static final Operation[] operations = 
  {
    new Operation("void update(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McUpdateIfc)"),
    new Operation("void update(com.ibm.mc.client.notification.McUpdateIfc)")
  };
  
  /**
   * Sent with every old-path call so the receiving side can compare it with its own value, so it
   * cannot change on one side alone.
   */
  private static final long interfaceHash = 417569179954185142L;
  
  /**
   * Set once in the static initializer: true when the reflective invoke and both Method objects
   * were found, false after any NoSuchMethodException.
   */
  private static boolean useNewInvoke;
  /**
   * Read only on the new call path, so these may stay null when useNewInvoke is false.
   */
  private static Method methodUpdateClientBundle;
  private static Method methodUpdateUpdate;
  
  /**
   * Class caches start null, so each ternary below loads its class the first time and reuses the
   * cached value after that.
   */
  static Class remoteRefClass;
  static Class remoteClass;
  static Class methodClass;
  static Class objectArrayClass;
  static Class mcRemoteListenerClass;
  static Class mcClientBundleIfcClass;
  static Class mcUpdateIfcClass;
  
  // private functions
  
  static Class loadClass(String pClassName) 
  {
    // A missing class becomes NoClassDefFoundError, an Error the NoSuchMethodException handler
    // does not catch, so stub class initialization fails rather than falling back to the old
    // protocol.
    try 
    {
      return java.lang.Class.forName(pClassName);
    } 
    catch (java.lang.ClassNotFoundException e) 
    {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
  
  // Class initializer: Attempt to find reflection methods.  Revert to old system if none are found.
  static 
  {
    try 
    {
      Class rrClass   = (remoteRefClass != null)  ? remoteRefClass  : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"));
      Class rClass    = (remoteClass != null)     ? remoteClass     : (remoteClass = loadClass("java.rmi.Remote"));
      Class mClass    = (methodClass != null)     ? methodClass     : (methodClass = loadClass("java.lang.reflect.Method"));
      // Array classes are named in JVM descriptor form; this one is Object[].
      Class oArrClass = (objectArrayClass != null)? objectArrayClass: (objectArrayClass = loadClass("[Ljava.lang.Object;"));
      
      // Only a probe: the returned Method is discarded, and a NoSuchMethodException here skips
      // everything below and selects the old protocol.
      rrClass.getMethod("invoke", 
                        new Class[] {rClass, 
                                     mClass, 
                                     oArrClass,
                                     long.class} );
      useNewInvoke = true;
      
      // find and save Method objects for the methods to invoke on the server.
      
      mcRemoteListenerClass = (mcRemoteListenerClass != null) ? mcRemoteListenerClass : (mcRemoteListenerClass = loadClass("com.ibm.mc.client.notification.McRemoteListener"));
      mcClientBundleIfcClass = (mcClientBundleIfcClass != null) ? mcClientBundleIfcClass : (mcClientBundleIfcClass = loadClass("com.ibm.mc.client.McClientBundleIfc"));
      mcUpdateIfcClass = (mcUpdateIfcClass != null) ? mcUpdateIfcClass : (mcUpdateIfcClass = loadClass("com.ibm.mc.client.notification.McUpdateIfc"));
      methodUpdateClientBundle = mcRemoteListenerClass.getMethod("update", mcClientBundleIfcClass, mcUpdateIfcClass);

      // These class fields were set just above, so the conditionals reuse the cached values.
      mcRemoteListenerClass = (mcRemoteListenerClass != null) ? mcRemoteListenerClass : (mcRemoteListenerClass = loadClass("com.ibm.mc.client.notification.McRemoteListener"));
      mcUpdateIfcClass = (mcUpdateIfcClass != null) ? mcUpdateIfcClass : (mcUpdateIfcClass = loadClass("com.ibm.mc.client.notification.McUpdateIfc"));
      // getMethod resolves by parameter types, so this finds the one-argument overload, distinct
      // from the two-argument one cached above.
      methodUpdateUpdate = mcRemoteListenerClass.getMethod("update", mcUpdateIfcClass);
      
    } 
    catch (NoSuchMethodException e) 
    {
      // Also reached when either update lookup fails after the flag was set to true, so a
      // half-filled Method cache is never used.
      useNewInvoke = false;
    }
  }
  
  //-------------------------- constructors ----------------------------------
  // default
  public McServerConnectionView_Stub() 
  {
  }
  
  // RemoteRef
  public McServerConnectionView_Stub(RemoteRef pRRef) 
  {
    // Stores the reference that both update methods use as ref.
    super(pRRef);
  }
  
  //-------------------------- public methods --------------------------------
  
  // McRemoteListener interface methods
  
  public void update(McClientBundleIfc pClientBundle,
                     McUpdateIfc pUpdateIfc)
   throws RemoteException 
  {
    try 
    {
      if (useNewInvoke) 
      {
        // invoke method on server.
        ref.invoke(this, 
                   methodUpdateClientBundle,
                   new Object[] { pClientBundle, pUpdateIfc },
                   -7252575356490012365L);
        // no return value, no exception
      } 
      else 
      {
        // Index 0 selects the first operations entry, the two-argument update, so the array order
        // must match what the receiving side expects.
        RemoteCall rc = ref.newCall(this,
                                    operations, 
                                    0, 
                                    interfaceHash);
        try 
        {
          // Arguments are written in declaration order; the receiver has to read them back in that
          // same order.
          ObjectOutput oos = rc.getOutputStream();
          oos.writeObject(pClientBundle);
          oos.writeObject(pUpdateIfc);
        } 
        catch (java.io.IOException e) 
        {
          // MarshalException is a RemoteException, so the RemoteException handler below rethrows
          // it unchanged.
          throw new java.rmi.MarshalException("error marshalling arguments", e);
        }
        // invoke sends the call and waits for the reply; done then releases the call's resources.
        ref.invoke(rc);
        ref.done(rc);

      }
    } 
    catch (java.lang.RuntimeException re) 
    {
      // Runtime and remote exceptions pass through unchanged; these handlers must stay ahead of
      // the Exception handler, which would otherwise wrap them.
      throw re;
    } 
    catch (java.rmi.RemoteException re) 
    {
      throw re;
    } 
    catch (java.lang.Exception e) 
    {
      // Other checked exceptions, such as those RemoteRef.invoke(RemoteCall) may throw, are
      // wrapped because update declares only RemoteException.
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Uses the same two-path scheme as the two-argument update, but with one argument, operation
   * index 1 and its own method hash.
   */
  public void update(McUpdateIfc pUpdateIfc) 
   throws RemoteException 
  {
    try 
    {
      if (useNewInvoke) 
      {
        ref.invoke(this, 
                   methodUpdateUpdate, 
                   new Object[] { pUpdateIfc },
                   5696763938818451894L);
        // no return value, no exception
      } 
      else 
      {
        RemoteCall rc = ref.newCall(this,
                                    operations,
                                    1,
                                    interfaceHash);
        try 
        {
          ObjectOutput oos = rc.getOutputStream();
          oos.writeObject(pUpdateIfc);
        } 
        catch (java.io.IOException e) 
        {
          throw new java.rmi.MarshalException("error marshalling arguments", e);
        }
        ref.invoke(rc);
        ref.done(rc);

      }
    } 
    catch (java.lang.RuntimeException re) 
    {
      throw re;
    } 
    catch (java.rmi.RemoteException re) 
    {
      throw re;
    } 
    catch (java.lang.Exception e) 
    {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

}// ----- end of class -----
