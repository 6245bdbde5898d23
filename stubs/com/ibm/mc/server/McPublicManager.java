/*
 * Stand-in for the public item and list managers of the Management Central server, the
 * central system's program that commands the endpoint systems; it is not part of this
 * library and is not rebuilt. Written from this library's callers; RMI hands clients the
 * library's McPublicManager_Stub for it.
 */
package com.ibm.mc.server;

import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.McListManagerIfc;
import com.ibm.mc.client.McManageableSelectionCriteriaIfc;

import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.util.Vector;

/**
 * A public manager of the central: an item manager that also answers and removes lists
 * of its manageables, chosen by selection criteria or by McKeys.
 */
public class McPublicManager extends McPrivateManager
implements McListManagerIfc
{
    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    /**
     * Exports the manager.
     * @param port The port to export on.
     * @param ssf The server socket factory to export with.
     */
    McPublicManager(int port, RMIServerSocketFactory ssf) throws RemoteException
    {
        super(port, ssf);
    }

    public Vector getManageableList(McClientBundleIfc clientBundle, McManageableSelectionCriteriaIfc selectionCriteria) throws RemoteException
    {
        return select(selectionCriteria, null);
    }

    public Vector getManageableList(McClientBundleIfc clientBundle, Vector keyList) throws RemoteException
    {
        return select(null, keyList);
    }

    public void removeManageableList(McClientBundleIfc clientBundle, Vector keyList) throws RemoteException
    {
        removeList(select(null, keyList));
    }

    public void removeManageableList(McClientBundleIfc clientBundle, McManageableSelectionCriteriaIfc selectionCriteria) throws RemoteException
    {
        removeList(select(selectionCriteria, null));
    }
}
