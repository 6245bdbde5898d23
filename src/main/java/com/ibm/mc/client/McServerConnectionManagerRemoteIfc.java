package com.ibm.mc.client;

import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.notification.McRemoteAttachable;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

public interface McServerConnectionManagerRemoteIfc extends McConnectionManagerRemoteIfc, McRemoteAttachable {
String copyright = "(C) Copyright IBM Corp. 1999,2004";
 
 public McEnvironmentIfc connect(McEnvironmentIfc remoteEnvironment, boolean publishFrameworkURL) throws RemoteException;
 	
 public void authenticate(McClientBundleIfc clientBundle) throws RemoteException;
 
 public McServerRefs getServerRefs(McClientBundleIfc clientBundle) throws RemoteException ;
 
 /**
  * Called from the client to obtain the valid connections for specified connectionIds
  *
  * @param connectionIds the connections to obtain or null if all
  * @return key set consisting of connectionIds and valid value set consisting of the connections
  */
 public Hashtable getConnections(McClientBundleIfc clientBundle, Serializable connectionIds) throws RemoteException;
 	
/**
 * Calls the server manager asynchronously.
 *
 * @param clientBundle 
 * @param methodName The method to run within the manager
 * @param parmValues The values for the parm values
 * @param parmTypes The types for the parm values
 * @param properties The properties for the command
 */
void callToManagerAsync(McClientBundleIfc clientBundle, String methodName, Object[] parmValues, String parmTypes[], Vector properties) throws RemoteException;
	
/**
* Calls the server manager and waits for a return message synchronously.
*
* @param methodName The method to run within the manager
* @param parmValues The values for the parm values
* @param parmTypes The types for the parm values
* @param properties The properties for the command
* @return the Result
*/
McResultIfc callToManagerSync(McClientBundleIfc clientBundle, String methodName, Object[] parmValues, String parmTypes[], Vector properties) throws RemoteException;
 

/**
 * Get the Action Manager associated with this connection 
 * 
 * @param clientBundle the bundle
 * @exception RemoteException if an error occurs
 * @return McActionManagerIfc
 */
McActionManagerIfc getActionManager(McClientBundleIfc clientBundle) throws RemoteException;

}
