/*
 * Declares an RMI remote contract through which a client, identified by its bundle token,
 * registers and removes a remote listener for a single aspect or for a Vector of aspects.
 */
package com.ibm.mc.client.notification;

import com.ibm.mc.client.McClientBundleIfc;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface McRemoteAttachable extends Remote
{
  public static final String copyright = "(C) Copyright Sample Vendor 1999,2004";

  public void attachRemoteListener(McClientBundleIfc clienttoken, McRemoteListener listener, McAspectIfc aspect) throws RemoteException;

  public void attachRemoteListener(McClientBundleIfc clienttoken, McRemoteListener listener, Vector aspects) throws RemoteException;

  public void detachRemoteListener(McClientBundleIfc clienttoken, McRemoteListener listener, McAspectIfc aspect) throws RemoteException;

  public void detachRemoteListener(McClientBundleIfc clienttoken, McRemoteListener listener, Vector aspects) throws RemoteException;

  /**
   * Unlike the other detach overloads, this one takes no aspect, so which registrations it removes
   * is left to the implementation.
   */
  public void detachRemoteListener(McClientBundleIfc clienttoken, McRemoteListener listener) throws RemoteException;

}
