package com.ibm.mc.client;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * RMI interface for a server to provide a remotely accessible
 * list of McManageables.
 *
 */
public
interface McListManagerIfc
    extends Remote
{
    public final static String copyright = "(C) Copyright Example Corp. 1999,2004";

    /**
      * Get a List of McManageables based upon selection criteria.
      * @param _clientBundle Security and accounting service for client
      * @param _selectionCriteria The selection criteria to search
      * @return List of McManageables as requested.
      * @exception RemoteException on RMI failure
     */
    public
    Vector
    getManageableList(
        McClientBundleIfc                  _clientBundle,
        McManageableSelectionCriteriaIfc   _selectionCriteria)
        throws RemoteException;

    /**
     * Get a List of McManageables based upon a list of McKeys.
     * @param _clientBundle Security and accounting service for client
     * @param _keyList List of McKeys to select
     * @return List McManageables as requested.
     * @exception RemoteException on RMI failure
    */
    public
    Vector
    getManageableList(
        McClientBundleIfc   _clientBundle,
        Vector              _keyList)
        throws RemoteException;

    /**
      * Delete a List of McManageables.
      * @param _clientBundle Security and accounting service for client
      * @param _keyList List of McKeys of McManageables to delete.
      * @exception RemoteException on RMI failure
     */
    public
    void
    removeManageableList(
        McClientBundleIfc   _clientBundle,
        Vector              _keyList)
        throws RemoteException;

    /**
     * Delete a List of McManageables by specifying a set of selection criteria.
     * @param _clientBundle Security and accounting service for client
     * @param _selectionCriteria The selection criteria to delete.
     * @exception RemoteException on RMI failure
    */
    public
    void
    removeManageableList(
        McClientBundleIfc                  _clientBundle,
        McManageableSelectionCriteriaIfc   _selectionCriteria)
        throws RemoteException;
}
