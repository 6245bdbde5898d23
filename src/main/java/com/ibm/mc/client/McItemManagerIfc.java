package com.ibm.mc.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * RMI interface for a server to provide a remotely accessible
 * collection of McManageables.
 *
 */
public
interface McItemManagerIfc
    extends Remote
{
    public final static String copyright = "(C) Copyright Example Corp. 1999,2004";

    /**
      * Test for a McManageable
      * @param _clientBundle Security and accounting service for client
      * @param _key Unique identifier of McManageable
      * @return true if found, else false
      * @exception RemoteException on RMI failure
     */
    public boolean findManageable(
        McClientBundleIfc     _clientBundle,
        McKey                 _key)
        throws RemoteException;

    /**
      * Get a McManageable
      * @param _clientBundle Security and accounting service for client
      * @param _key Identifier of item to get
      * @return McManageable as requested.
      * @exception RemoteException on RMI failure
     */
    public
    McManageable
    getManageable(
        McClientBundleIfc     _clientBundle,
        McKey                 _key)
        throws RemoteException;

    /**
     * Get a McManageable by specifying a set of selection criteria.
     * @param _clientBundle Security and accounting service for client
     * @param _criteria McItemSelectionCriteriaIfc of item to get
     * @return McManageable as requested.
     * @exception RemoteException on RMI failure
    */
    public
    McManageable
    getManageable(
        McClientBundleIfc            _clientBundle,
        McItemSelectionCriteriaIfc   _criteria)
        throws RemoteException;

    /**
      * Add a McManageable to the collection
      * @param _clientBundle Security and accounting service for client
      * @param _manageable Unique identifier of item to add
      * @return the new manageable
      * @exception RemoteException on RMI failure
     */
    public
    McManageable
    addManageable(
        McClientBundleIfc     _clientBundle,
        McManageable          _manageable)
        throws RemoteException;

    /**
      * Change a McManageable
      * @param _clientBundle Security and accounting service for client
      * @param _manageable Unique identifier of item to change
      * @return the new manageable
      * @exception RemoteException on RMI failure
     */
    public
    McManageable
    changeManageable(
        McClientBundleIfc     _clientBundle,
        McManageable          _manageable)
        throws RemoteException;

    /**
      * Remove a McManageable
      * @param _clientBundle Security and accounting service for client
      * @param _key Unique identifier of item to remove
      * @exception RemoteException on RMI failure
     */
    public
    void
    removeManageable(
        McClientBundleIfc     _clientBundle,
        McKey                 _key)
        throws RemoteException;
}
