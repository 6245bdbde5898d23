/*
 * Remote callback contract that receives update events, delivered either alone or together with a
 * client bundle token.
 */
package com.ibm.mc.client.notification;

import com.ibm.mc.client.McClientBundleIfc;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface McRemoteListener extends Remote
{
  public static final String copyright = "(C) Copyright Sample Vendor 1999,2004";

  public void update(McUpdateIfc evt) throws RemoteException;
  
  public void update(McClientBundleIfc token,McUpdateIfc evt) throws RemoteException;  
}
