package com.ibm.mc.client.activity.service;

import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.activity.McResultIfc;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * McRemoteSwitchable is the interface used to remotely switch the service on and off at the MCC level
*/
public interface McRemoteSwitchable extends Remote {

  /**
   * The static attribute copyright contains copyright information.
   */
  static final String copyright = "(C) Copyright Example Vendor 1999,2004";

  /** Switches the service on.
	 * @param clientBundle context for the client making the call.
	 * @throws RemoteException
	 * @see McClientBundleIfc
	 */
        void on(McClientBundleIfc clientBundle)
             throws RemoteException;

  /** Switches the service on including passing parameters to the service activity.
   * @param clientBundle context for the client making the call.
   * @param parameters  that will be used on the on request
   * @param parameterClassNames
   * @throws RemoteException
   * @see McClientBundleIfc
   */
          void on(McClientBundleIfc clientBundle,
             Object[] parameters, String[] parameterClassNames)
             throws RemoteException;

  /** Switches the service on, trigger the activity and wait (block) until it has ended.
   * @param clientBundle context for the client making the call.
   * @param parameters  that will be used on the on request
   * @param parameterClassNames
   * @return  McResultIfc
   * @exception  RemoteException
   * @see McClientBundleIfc
  */
          McResultIfc onSync(McClientBundleIfc clientBundle, Object[] parameters,
                              String[] parameterClassNames) throws RemoteException ;
   /** Switches the service off.
	 * @param clientBundle context for the client making the call.
	 * @throws RemoteException
	 * @see McClientBundleIfc
	 */
        void off(McClientBundleIfc clientBundle)
             throws RemoteException;

  /** Switches the service off including passing the runtime parameters to the service activity.
    * @param clientBundle context for the client making the call.
    * @param parameters  that will be used on the on request
    * @param parameterClassNames
    * @throws RemoteException
    * @see McClientBundleIfc
    */
          void off(McClientBundleIfc clientBundle,
             Object[] parameters, String[] parameterClassNames)
             throws RemoteException;
}
