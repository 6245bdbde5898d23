/*
 * Stand-in for the item managers of the Management Central server, the central system's
 * program that commands the endpoint systems; it is not part of this library and is not
 * rebuilt. Written from this library's callers; RMI hands clients the library's
 * McPrivateManager_Stub for it.
 */
package com.ibm.mc.server;

import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.McItemManagerIfc;
import com.ibm.mc.client.McItemSelectionCriteriaIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McManageableSelectionCriteriaIfc;
import com.ibm.mc.client.activity.McActivityDescriptor;
import com.ibm.mc.client.definition.McDefinition;
import com.ibm.mc.client.notification.McManageableEvent;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.server.activity.McActivity;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An item manager of the central: its manageables in memory, keyed by McKey. Each change
 * is told to the remote listeners attached for McManageableEvents, through their aspects,
 * on a thread of the manager's own, in the order of the changes.
 */
public class McPrivateManager extends McRemoteObservable
implements McItemManagerIfc
{
    private Hashtable       manageables = new Hashtable();      // McKey -> McManageable
    private ExecutorService notifier    = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "McManager notifier");
        thread.setDaemon(true);
        return thread;
    });

    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    /**
     * Exports the manager.
     * @param port The port to export on.
     * @param ssf The server socket factory to export with.
     */
    McPrivateManager(int port, RMIServerSocketFactory ssf) throws RemoteException
    {
        UnicastRemoteObject.exportObject(this, port, null, ssf);
    }

    /**
     * Stops telling listeners.
     */
    void shutdown()
    {
        notifier.shutdown();
    }

    private static McRemoteException failure(String id, McKey key) throws McException
    {
        Object[] subs = { key.getType(), key.getName(), key.getOwner() };
        return new McRemoteException(McService.getMessage(id, 2, subs));
    }

    public synchronized boolean findManageable(McClientBundleIfc clientBundle, McKey key)
    {
        return manageables.containsKey(key);
    }

    public synchronized McManageable getManageable(McClientBundleIfc clientBundle, McKey key) throws RemoteException
    {
        try
        {
            McManageable manageable = (McManageable) manageables.get(key);
            if (manageable == null)
                throw failure("CPFB972", key);
            return manageable;
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    /**
     * Gets the first manageable of the criteria's type whose name and owner equal those
     * of the criteria, where the criteria has them (getName, getOwner).
     */
    public synchronized McManageable getManageable(McClientBundleIfc clientBundle, McItemSelectionCriteriaIfc criteria) throws RemoteException
    {
        try
        {
            Object name = property(criteria, "getName");
            Object owner = property(criteria, "getOwner");
            for (Enumeration e = manageables.elements(); e.hasMoreElements();)
            {
                McManageable manageable = (McManageable) e.nextElement();
                if (criteria.getType().equals(manageable.getType())
                    && (name == null || name.equals(manageable.getName()))
                    && (owner == null || owner.equals(manageable.getOwner())))
                    return manageable;
            }
            Object[] subs = { criteria.getType(), (name != null) ? name : "*N", (owner != null) ? owner : "*N" };
            throw new McRemoteException(McService.getMessage("CPFB972", 2, subs));
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    public static Object property(Object criteria, String getter) throws McException
    {
        try
        {
            return criteria.getClass().getMethod(getter).invoke(criteria);
        }
        catch (NoSuchMethodException e)
        {
            return null;
        }
        catch (InvocationTargetException e)
        {
            throw new McException(e.getCause());
        }
        catch (IllegalAccessException e)
        {
            throw new McException(e);
        }
    }

    /**
     * Refuses a key it holds (CPFB97A); else makes the manageable managed here through its
     * own addManageability, gives it its key, keeps it and returns it.
     */
    public McManageable addManageable(McClientBundleIfc clientBundle, McManageable manageable) throws RemoteException
    {
        try
        {
            if (McTrace.isTraceInformationOn())
                McTrace.logInformation("McPrivateManager.addManageable", "Manageable: " + manageable);
            synchronized (this)
            {
                if (manageables.containsKey(manageable.getMcKey()))
                    throw failure("CPFB97A", manageable.getMcKey());
                manageable.addManageability();
                if (manageable instanceof McActivityDescriptor && ((McActivityDescriptor) manageable).getActivity() instanceof McActivity)
                    ((McActivity) ((McActivityDescriptor) manageable).getActivity()).setManager(this);
                manageable.createMcKey();
                manageables.put(manageable.getMcKey(), manageable);
            }
            tell(manageable, manageable, McManageable.ADDED);
            return manageable;
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    /**
     * Changes the manageable held under the manageable's key through its own
     * changeManageability, based on the manageable, and returns it.
     */
    public McManageable changeManageable(McClientBundleIfc clientBundle, McManageable manageable) throws RemoteException
    {
        try
        {
            McManageable held;
            McManageable before;
            synchronized (this)
            {
                held = (McManageable) manageables.get(manageable.getMcKey());
                if (held == null)
                    throw failure("CPFB972", manageable.getMcKey());
                before = held.copy();
                if (held instanceof McDefinition)
                    ((McDefinition) held).changeManageability(manageable);
                else
                    ((McActivityDescriptor) held).changeManageability(manageable);
            }
            tell(held, before, McManageable.CHANGED);
            return held;
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    /**
     * Removes the manageable held under the key, and ends its manageability here through
     * its own removeManageability.
     */
    public void removeManageable(McClientBundleIfc clientBundle, McKey key) throws RemoteException
    {
        try
        {
            McManageable before;
            synchronized (this)
            {
                before = (McManageable) manageables.remove(key);
                if (before == null)
                    throw failure("CPFB972", key);
                before.removeManageability();
            }
            tell(before, before, McManageable.REMOVED);
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    /**
     * Gets the manageables the criteria is satisfied by, or else those of the keys.
     * @param criteria The criteria, or null.
     * @param keys The McKeys, when the criteria is null.
     * @return The manageables.
     */
    protected synchronized Vector select(McManageableSelectionCriteriaIfc criteria, Vector keys) throws RemoteException
    {
        Vector selected = new Vector();
        try
        {
            for (Enumeration e = manageables.elements(); e.hasMoreElements();)
            {
                McManageable manageable = (McManageable) e.nextElement();
                if ((criteria != null) ? criteria.isSatisfiedBy(manageable) : keys.contains(manageable.getMcKey()))
                    selected.addElement(manageable);
            }
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
        return selected;
    }

    /**
     * Removes the manageables, ends their manageability here, and tells their removal in
     * one list event.
     * @param list The manageables, as select returned them.
     */
    protected void removeList(Vector list) throws RemoteException
    {
        Vector removed = new Vector();
        try
        {
            synchronized (this)
            {
                for (int i = 0; i < list.size(); i++)
                    if (manageables.remove(((McManageable) list.elementAt(i)).getMcKey()) != null)
                    {
                        ((McManageable) list.elementAt(i)).removeManageability();
                        removed.addElement(list.elementAt(i));
                    }
            }
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
        if (removed.size() > 0)
            tell((McManageable[]) removed.toArray(new McManageable[removed.size()]), null, McManageable.REMOVED);
    }

    /**
     * Tells the listeners attached to this manager, such as list views through their
     * McManageableListAspect, an event of one of its activities.
     */
    public void notifyListObservers(final McManageableEvent event)
    {
        notifier.execute(() -> tell(McManageableEvent.class.getName(), () -> event));
    }

    private void tell(McManageable after, McManageable before, int cause) throws McException
    {
        if (after.shouldNotifyListeners())
            tell(new McManageable[] { after }, before, cause);
    }

    /**
     * Sends each listener, on the notifier thread, a McManageableEvent of its own (one
     * manageable, or a list when before is null) as its aspect makes it, if it does.
     */
    private void tell(final McManageable[] after, final McManageable before, final int cause)
    {
        notifier.execute(() -> tell(McManageableEvent.class.getName(),
                                    () -> (before != null) ? new McManageableEvent(after[0], before, cause, this, null)
                                                           : new McManageableEvent(after, cause, this, null)));
    }
}
