/*
 * Stand-in for the activities of the Management Central server, the central system's program
 * that commands the endpoint systems; it is not part of this library and is not rebuilt.
 * Written from this library's callers (the activity descriptors, their event handlers and
 * the activity views). No command or program really runs: IBM i is not here, so each
 * endpoint reports what would run there.
 */
package com.ibm.mc.server.activity;

import com.ibm.as400.access.ProgramCall;
import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.activity.McActivityDescriptor;
import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.McActivityIfc;
import com.ibm.mc.client.activity.McActivityInfraIfc;
import com.ibm.mc.client.activity.McDistributedActivityDescriptor;
import com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc;
import com.ibm.mc.client.activity.McResult;
import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.activity.McScheduleInfo;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.activity.task.api.McEndpApiDescriptor;
import com.ibm.mc.client.activity.task.cmd.McEndpointCmdDescriptor;
import com.ibm.mc.client.activity.task.command.McEndpCommandDescriptor;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.notification.McCallToActionEvent;
import com.ibm.mc.client.notification.McLogEvent;
import com.ibm.mc.client.notification.McManageableEvent;
import com.ibm.mc.client.notification.McResultEvent;
import com.ibm.mc.client.notification.McStatusEvent;
import com.ibm.mc.client.notification.McUpdateIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMethod;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.server.McCentralServer;
import com.ibm.mc.server.McPrivateManager;
import com.ibm.mc.server.McRemoteObservable;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * An activity of the central: created by its descriptor's addManageability when a manager
 * adds the descriptor, it exports itself, so that the descriptor reaches clients holding
 * the activity's stub, and runs for the descriptor the manager holds.
 * <p>
 * A run fans the descriptor out to its endpoints: each unique endpoint system of a
 * distributed descriptor's system group, with the endpoint descriptor that the descriptor's
 * own createEndpointData builds for it, or the one endpoint of an endpoint descriptor. Each
 * endpoint reports to the activity a status one level below the activity's and a result
 * saying what ran there, as endpoints' events reach the activity (its update). Every event
 * goes through the descriptor's event coordinator, whose handlers merge it into the held
 * descriptor and send the merged status or result, with the activity as notifier, to the
 * remote listeners whose aspect's update id is the event's.
 * <p>
 * The subclasses name the remote interfaces that clients may call, as their *_Stub does.
 */
public abstract class McActivity extends McRemoteObservable
implements McActivityIfc, McActivityInfraIfc
{
    /** The descriptor the central's manager holds. */
    protected McActivityDescriptor descriptor = null;

    private McPrivateManager        manager   = null;
    private McActivityDescriptorIfc previous  = null;
    private final Object            runs      = new Object();
    private volatile boolean        cancelled = false;

    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    // ---------------------------------------------------------------- McRemoteExecutable

    /*
     * The methods of McRemoteExecutable: clients reach them where a subclass names that
     * interface. A task runs from 850 (running) to 1999 (completed); parameters are not used.
     */

    public void execute(McClientBundleIfc clientBundle)
    {
        start(McStatusIfc.Executing, McStatusIfc.Completed);
    }

    public void execute(McClientBundleIfc clientBundle, Object[] parameters, String[] parameterClassNames)
    {
        start(McStatusIfc.Executing, McStatusIfc.Completed);
    }

    public McResultIfc executeSync(McClientBundleIfc clientBundle, Object[] parameters, String[] parameterClassNames)
        throws RemoteException
    {
        return runSync(McStatusIfc.Executing, McStatusIfc.Completed);
    }

    public void cancel(McClientBundleIfc clientBundle)
    {
        cancel();
    }

    public void cancel(McClientBundleIfc clientBundle, Object[] parameters, String[] parameterClassNames)
    {
        cancel();
    }

    // ---------------------------------------------------------------- runs

    /**
     * Runs the activity on its endpoints, on a thread of its own.
     * @param active The activity's status while it runs.
     * @param done Its status once every endpoint has reached it.
     */
    protected void start(final int active, final int done)
    {
        Thread thread = new Thread(getClass().getName() + ".run")
        {
            public void run()
            {
                try
                {
                    McActivity.this.run(active, done);
                }
                catch (Throwable t)
                {
                    setStatusOnException(t);
                    if (McTrace.isTraceErrorOn())
                        McTrace.logError(McActivity.this.getClass().getName() + ".run", descriptor.toString(), t);
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Runs the activity on its endpoints, and returns the merged result.
     * @param active The activity's status while it runs.
     * @param done Its status once every endpoint has reached it.
     * @return The result.
     */
    protected McResultIfc runSync(int active, int done) throws RemoteException
    {
        try
        {
            return run(active, done);
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    /**
     * Runs the activity, one run at a time: the activity's status goes to active, with a
     * status not yet started for each endpoint; each endpoint in turn reports active, its
     * result and done; then the activity's own final status. After cancel, the endpoints
     * not yet run report cancelled, and so does the activity.
     */
    private McResultIfc run(int active, int done) throws McException
    {
        synchronized (runs)
        {
            cancelled = false;
            previous = getCurrentDescriptorCopy();
            Map endpoints = endpoints();
            McStatusIfc status = startStatus(endpoints, active);
            descriptor.setStatus(status);
            descriptor.setResult(descriptor.createResult());
            reportStatus(active);

            boolean stopped = false;
            for (Iterator i = endpoints.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry endpoint = (Map.Entry) i.next();
                String system = (String) endpoint.getKey();
                if (cancelled && !stopped)
                {
                    stopped = true;
                    reportStatus(McStatusIfc.Canceling);
                }
                if (stopped)
                    report(system, status.getLevel() + 1, McStatusIfc.Canceled);
                else
                    runOn(system, endpoint.getValue(), status.getLevel() + 1, active, done);
            }
            int end = stopped ? McStatusIfc.Canceled : done;
            if (descriptor.getStatus().getIntValue() != end && !descriptor.getStatus().isFinalized())
                reportStatus(end);
            return getCurrentDescriptorCopy().getResult();
        }
    }

    /**
     * Creates the status a run starts from: a new status, which replaces the status of the
     * last run, with a child not yet started (100) for each endpoint.
     * @param endpoints The endpoints, as endpoints() answers them.
     * @param active The activity's status while it runs.
     * @return The status.
     */
    protected McStatusIfc startStatus(Map endpoints, int active) throws McException
    {
        McStatusIfc status = descriptor.createStatus();
        status.setMergeAction(McStatusIfc.Replace);   // a new run replaces the status of the last
        for (Iterator i = endpoints.keySet().iterator(); i.hasNext();)
        {
            String system = (String) i.next();
            status.addChild(system, endpointStatus(system, status.getLevel() + 1, McStatusIfc.Initializing));
        }
        return status;
    }

    /**
     * Cancels the run in progress: the endpoints not yet run will not run.
     */
    protected void cancel()
    {
        cancelled = true;
    }

    /**
     * Gets the endpoints of the descriptor: for a distributed descriptor, each unique
     * endpoint system of its system group with the endpoint descriptor built for it by the
     * descriptor's createEndpointData, from the environment the central has for it, or the
     * McException why none can be built; else the descriptor's own endpoint system.
     * @return System name -> McActivityDescriptorIfc or McException, in the group's order.
     */
    protected Map endpoints() throws McException
    {
        Map endpoints = new LinkedHashMap();
        if (descriptor instanceof McDistributedActivityDescriptor)
        {
            McDistributedActivityDescriptor distributed = (McDistributedActivityDescriptor) descriptor;
            Vector systems = distributed.getSystemGroup().getAllSimpleUniqueDescendents();
            Hashtable environments;
            try
            {
                environments = McCentralServer.getConnections(systems);
            }
            catch (RemoteException e)
            {
                throw new McException(e);
            }
            for (int i = 0; i < systems.size(); i++)
            {
                McEndpointSystem system = (McEndpointSystem) systems.elementAt(i);
                try
                {
                    endpoints.put(system.getName(), distributed.createEndpointData(system, environment(system, environments)));
                }
                catch (McException e)
                {
                    endpoints.put(system.getName(), e);
                }
            }
        }
        else
            endpoints.put(((McEndpointActivityDescriptorIfc) descriptor).getEndpointSystemName(), descriptor);
        return endpoints;
    }

    /**
     * Gets the environment the central has for a system.
     * @param system The endpoint system.
     * @param environments The environments, as McCentralServer.getConnections answers them.
     * @return The environment.
     * @exception McException CPFB9A1 when the system is not connected.
     */
    protected static McEnvironmentIfc environment(McEndpointSystem system, Hashtable environments) throws McException
    {
        Object environment = environments.get(system.getName());
        if (!(environment instanceof McEnvironmentIfc))
        {
            Object[] subs = { system.getConnectionString() };
            throw new McException(McService.getMessage("CPFB9A1", 2, subs));
        }
        return (McEnvironmentIfc) environment;
    }

    /**
     * Runs the endpoint: it reports active, then what ran there (a result holding the
     * endpoint descriptor's application attributes) and done; or, when it cannot run, a
     * result holding the failure, then the status of its failure.
     * @param system The endpoint system's name.
     * @param endpoint Its McActivityDescriptorIfc, or the McException why it cannot run.
     * @param level The level of the endpoint's status and result.
     * @param active The status while it runs.
     * @param done The status when it has run.
     */
    protected void runOn(String system, Object endpoint, int level, int active, int done) throws McException
    {
        if (endpoint instanceof McException)
        {
            McStatusIfc failed = endpointStatus(system, level, McStatusIfc.Initializing);
            report(system, new McResult(system, "", level, (McException) endpoint));
            report(system, level, failed.getIntValue((McException) endpoint));
            return;
        }
        report(system, level, active);
        report(system, new McResult(system, ranOn((McActivityDescriptorIfc) endpoint), level,
                                    ((McActivityDescriptorIfc) endpoint).getApplicationAttributes()));
        report(system, level, done);
    }

    /**
     * Tells what would run on an endpoint for its descriptor: the command of a command
     * task, the program of an API task (with the number of parameters of its program call),
     * else the descriptor's name.
     * @param endpoint The endpoint's descriptor.
     * @return The command.
     */
    protected String ranOn(McActivityDescriptorIfc endpoint) throws McException
    {
        if (endpoint instanceof McEndpCommandDescriptor)
            return ((McEndpCommandDescriptor) endpoint).getCommand().getCommand();
        if (endpoint instanceof McEndpointCmdDescriptor)
            return ((McEndpointCmdDescriptor) endpoint).getCommandData().getCommand();
        if (endpoint instanceof McEndpApiDescriptor)
        {
            McEndpApiDescriptor api = (McEndpApiDescriptor) endpoint;
            if (!(api.getAPI() instanceof ProgramCall))
                return api.getProgramName() + " of a program call document";
            ProgramCall call = (ProgramCall) api.getAPI();
            return call.getProgram() + " with " + call.getParameterList().length + " parameters";
        }
        return endpoint.getName();
    }

    /**
     * Creates an endpoint's status, one level below the activity's: the descriptor's
     * createEndpointStatus for a distributed descriptor, else its createStatus.
     */
    protected McStatusIfc endpointStatus(String system, int level, int value) throws McException
    {
        McStatusIfc status = (descriptor instanceof McDistributedActivityDescriptor)
                             ? ((McDistributedActivityDescriptor) descriptor).createEndpointStatus()
                             : descriptor.createStatus();
        status.setId(system);
        status.setLevel(level);
        status.setIntValue(value);
        return status;
    }

    /** The endpoint reports a status. */
    private void report(String system, int level, int value) throws McException
    {
        report(new McStatusEvent(endpointStatus(system, level, value), this, system));
    }

    /** The endpoint reports a result. */
    private void report(String system, McResultIfc result) throws McException
    {
        report(new McResultEvent(result, this, system));
    }

    /** The activity's own status becomes the value, and is reported. */
    private void reportStatus(int value) throws McException
    {
        McStatusIfc status = descriptor.getStatus();
        status.setIntValue(value);
        report(new McStatusEvent(status, this, descriptor.getManagingSystem()));
    }

    /**
     * Passes an event to the descriptor's event coordinator, with this activity as notifier.
     */
    private void report(McUpdateIfc event) throws McException
    {
        descriptor.getEventCoordinator().update(event, descriptor, this);
    }

    // ---------------------------------------------------------------- McRemoteListener

    /**
     * An endpoint's event: passed to the descriptor's event coordinator.
     */
    public void update(McUpdateIfc event) throws RemoteException
    {
        try
        {
            report(event);
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    public void update(McClientBundleIfc token, McUpdateIfc event) throws RemoteException
    {
        update(event);
    }

    // ---------------------------------------------------------------- McRemoteCallable

    private Object call(String method, Object[] parms, String[] parmClasses) throws McException
    {
        if (McTrace.isTraceInformationOn())
            McTrace.logInformation(getClass().getName() + ".call", "Method: " + method);
        return new McMethod(descriptor, method, parms, parmClasses).invoke();
    }

    /**
     * Invokes the method on the held descriptor, and answers a result of the descriptor's
     * own kind holding the method's return value.
     */
    public McResultIfc callToActionSync(McClientBundleIfc clientBundle, String method, Object[] parms, String[] parmClasses,
                                        Vector targets) throws RemoteException
    {
        try
        {
            McResultIfc result = descriptor.createResult();
            result.setResultData((Serializable) call(method, parms, parmClasses));
            return result;
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    /**
     * Invokes the method on the held descriptor on a thread of its own, and tells the
     * McCallToActionEvent listeners its return value, or its failure.
     */
    public void callToActionAsync(McClientBundleIfc clientBundle, final String method, final Object[] parms,
                                  final String[] parmClasses, Vector targets)
    {
        Thread thread = new Thread(getClass().getName() + ".callToActionAsync")
        {
            public void run()
            {
                Object data;
                try
                {
                    data = call(method, parms, parmClasses);
                }
                catch (Throwable t)
                {
                    data = t;
                }
                try
                {
                    notifyObservers(new McCallToActionEvent(data, McActivity.this, descriptor.getManagingSystem()));
                }
                catch (McException e)
                {
                    if (McTrace.isTraceErrorOn())
                        McTrace.logError(McActivity.this.getClass().getName() + ".callToActionAsync", "Method: " + method, e);
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    // ---------------------------------------------------------------- McRemoteScheduleable

    /**
     * Stores the schedule in the central's scheduler (McCentralServer.getScheduler), gives the
     * descriptor its schedule id and a new status, scheduled (199), which the listeners hear.
     * No clock runs it: McSchedulerIfc.triggerSchedule does.
     * @return The schedule id.
     */
    public int schedule(McClientBundleIfc clientBundle, McScheduleInfo schedInfo) throws RemoteException
    {
        return schedule(false, schedInfo);
    }

    /**
     * Replaces the schedule stored under the descriptor's schedule id, as schedule does.
     */
    public int reschedule(McClientBundleIfc clientBundle, McScheduleInfo schedInfo) throws RemoteException
    {
        return schedule(true, schedInfo);
    }

    private int schedule(boolean again, McScheduleInfo schedInfo) throws RemoteException
    {
        try
        {
            final McStatusIfc status = descriptor.createStatus();
            int id;
            synchronized (runs)
            {
                id = McCentralServer.getScheduler().schedule(this, again ? descriptor.getScheduleID() : 0, schedInfo);
                descriptor.setScheduleID(id);
                status.setMergeAction(McStatusIfc.Replace);
                status.setIntValue(McStatusIfc.Scheduled);
                descriptor.setStatus(status);
            }
            // told on a thread of its own: the scheduling view holds its lock until the call returns
            Thread thread = new Thread(getClass().getName() + ".schedule")
            {
                public void run()
                {
                    try
                    {
                        report(new McStatusEvent(status, McActivity.this, descriptor.getManagingSystem()));
                    }
                    catch (McException e)
                    {
                        if (McTrace.isTraceErrorOn())
                            McTrace.logError(McActivity.this.getClass().getName() + ".schedule", descriptor.toString(), e);
                    }
                }
            };
            thread.setDaemon(true);
            thread.start();
            return id;
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    /**
     * Gets the schedule stored under the descriptor's schedule id.
     */
    public McScheduleInfo getSchedule(McClientBundleIfc clientBundle) throws RemoteException
    {
        try
        {
            return McCentralServer.getScheduler().getSchedule(descriptor.getScheduleID());
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }

    // ---------------------------------------------------------------- McActivityInfraIfc

    /**
     * Holds the descriptor the manager adds, and exports the activity.
     */
    public void addManageability(McManageable manageable) throws McException
    {
        descriptor = (McActivityDescriptor) manageable;
        try
        {
            McCentralServer.export(this);
        }
        catch (RemoteException e)
        {
            throw new McException(e);
        }
    }

    /**
     * Sets the manager that holds the descriptor.
     */
    public void setManager(McPrivateManager manager)
    {
        this.manager = manager;
    }

    /**
     * Tells the attached views the removal (cause 3), then unexports the activity: its
     * descriptor is removed. Both are done on a thread of their own, off the caller's, as
     * the manager tells its listeners on its notifier thread.
     */
    public void removeManageability(final McManageable manageable) throws McException
    {
        Thread thread = new Thread(getClass().getName() + ".removeManageability")
        {
            public void run()
            {
                try
                {
                    notifyObservers(new McManageableEvent(manageable, McManageable.REMOVED, McActivity.this, null));
                    UnicastRemoteObject.unexportObject(McActivity.this, true);
                }
                catch (Exception e)
                {
                    if (McTrace.isTraceErrorOn())
                        McTrace.logError(McActivity.this.getClass().getName() + ".removeManageability", descriptor.toString(), e);
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    public void activateManageability(McManageable manageable)
    {
    }

    public void changeManageability(McManageable manageable, McKey newMcKey)
    {
    }

    public McActivityDescriptorIfc getDescriptor() throws McException
    {
        return getCurrentDescriptorCopy();
    }

    public McActivityDescriptorIfc getCurrentDescriptorCopy() throws McException
    {
        return (McActivityDescriptorIfc) descriptor.copy();
    }

    /**
     * Gets the descriptor as it was when the last run began, or the current one before any.
     */
    public McActivityDescriptorIfc getPreviousDescriptorCopy() throws McException
    {
        return (previous != null) ? previous : getCurrentDescriptorCopy();
    }

    public void notifyEventLog(McLogEvent event) throws McException
    {
        notifyObservers(event);
    }

    /**
     * Tells the listeners of McManageableEvents: the views attached with a manageable
     * listener, and those attached to the manager holding the descriptor (its list views).
     */
    public void notifyListObservers(McManageableEvent event) throws McException
    {
        notifyObservers(event);
        if (manager != null)
            manager.notifyListObservers(event);
    }

    /**
     * The descriptor is held in memory, where the handlers change it: nothing to write.
     */
    public void notifyPersistence(McManageable manageable)
    {
    }

    public boolean setStatusOnException(Throwable throwable)
    {
        try
        {
            McStatusIfc status = descriptor.getStatus();
            status.setIntValue(status.getIntValue(throwable));
            return true;
        }
        catch (McException e)
        {
            return false;
        }
    }

    public void changeEvents(McKey key)
    {
    }

    /**
     * The handlers change the held descriptor in place: nothing to update.
     */
    public void updateManageability(McManageable manageable)
    {
    }

    private McManageableEvent tell(McManageableEvent event)
    {
        notifyObservers(event);
        return event;
    }

    public McManageableEvent manageableAdded(McManageable manageable) throws McException
    {
        return tell(new McManageableEvent(manageable, McManageable.ADDED, this, null));
    }

    public McManageableEvent manageableChanged(McManageable manageable, McKey key) throws McException
    {
        return tell(new McManageableEvent(manageable, key, McManageable.CHANGED, this, null));
    }

    public McManageableEvent manageableUpdated(McManageable manageable) throws McException
    {
        return tell(new McManageableEvent(manageable, McManageable.UPDATED, this, null));
    }

    public McManageableEvent manageableRemoved(McManageable manageable) throws McException
    {
        return tell(new McManageableEvent(manageable, McManageable.REMOVED, this, null));
    }

    public McManageableEvent manageableListRemoved(McManageable manageable) throws McException
    {
        return manageableRemoved(manageable);
    }

    /**
     * Tells the remote listeners whose aspect's update id is the event's.
     */
    public void notifyObservers(final McUpdateIfc event)
    {
        tell(event.getUpdateId(), () -> event);
    }
}
