/*
 * Declares the remote interface for running a named method of a named action class on the server,
 * given a client bundle, parameter values and parameter class names. The call can be synchronous,
 * returning a Serializable result, or asynchronous, which also takes an McRemoteListener and a
 * request identifier.
 */
package com.ibm.mc.client;

import com.ibm.mc.client.notification.McRemoteListener;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * <p>
 * <code>McActionManagerIfc</code> is the generic interface for performing
 * management actions.
 * </p>
 */
public interface McActionManagerIfc extends Remote 
{
  /**
   * As an interface field, this constant is implicitly public, static and final, and every
   * implementing class inherits it.
   */
  public static final String copyright = 
    "(C) Copyright Sample Software 1999,2004";

  Serializable callToActionSync(McClientBundleIfc clientBundle,
				String actionClass,
				String method,
				Object[] parameters,
				String[] parameterClassNames) 
    throws RemoteException; 
  
  void callToActionAsync(McClientBundleIfc clientBundle,
			 McRemoteListener listener,
			 Serializable requestIdentifier,
			 String actionClass,
			 String method,
			 Object[] parameters,
			 String[] parameterClassNames)
    throws RemoteException; 
}
