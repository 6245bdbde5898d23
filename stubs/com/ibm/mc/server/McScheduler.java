/*
 * Stand-in for the scheduler of the Management Central server, the central system's program
 * that commands the endpoint systems; it is not part of this library and is not rebuilt.
 * Written from this library's callers (McActivityView, McActivityListView and
 * McClientSystemScheduler); RMI hands clients the library's McScheduler_Stub for it.
 * No clock runs the schedules here: a schedule runs only when a caller triggers it
 * (triggerSchedule), whatever its date, time and frequency say.
 */
package com.ibm.mc.server;

import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.McSchedulerIfc;
import com.ibm.mc.client.activity.McActivityInfraIfc;
import com.ibm.mc.client.activity.McScheduleInfo;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMethod;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

/**
 * The central's table of schedules: each McScheduleInfo an activity is scheduled with,
 * under a schedule id of its own, and the activity ids that triggering them gave.
 */
public class McScheduler implements McSchedulerIfc
{
    private Hashtable schedules  = new Hashtable();  // Integer schedule id -> McScheduleInfo
    private Hashtable scheduled  = new Hashtable();  // Integer schedule id -> McActivityInfraIfc
    private Hashtable activities = new Hashtable();  // Integer activity id -> McActivityInfraIfc
    private int       lastId     = 0;

    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    /**
     * Exports the scheduler.
     * @param port The port to export on.
     * @param ssf The server socket factory to export with.
     */
    McScheduler(int port, RMIServerSocketFactory ssf) throws RemoteException
    {
        UnicastRemoteObject.exportObject(this, port, null, ssf);
    }

    /**
     * Stores an activity's schedule.
     * @param activity The activity.
     * @param scheduleId Its schedule id, or 0 for a new one.
     * @param schedInfo The schedule.
     * @return The schedule id.
     */
    public synchronized int schedule(McActivityInfraIfc activity, int scheduleId, McScheduleInfo schedInfo)
    {
        Integer id = Integer.valueOf((scheduleId != 0) ? scheduleId : ++lastId);
        schedules.put(id, schedInfo);
        scheduled.put(id, activity);
        return id.intValue();
    }

    /**
     * Gets a stored schedule.
     * @param scheduleId The schedule id.
     * @return The schedule, or null.
     */
    public synchronized McScheduleInfo getSchedule(int scheduleId)
    {
        return (McScheduleInfo) schedules.get(Integer.valueOf(scheduleId));
    }

    private static McRemoteException notFound(int id)
    {
        Object[] subs = { Integer.toString(id) };
        return new McRemoteException(McService.getMessage("CPFB98B", 2, subs));
    }

    private synchronized McActivityInfraIfc find(Hashtable table, int id) throws McRemoteException
    {
        McActivityInfraIfc activity = (McActivityInfraIfc) table.get(Integer.valueOf(id));
        if (activity == null)
            throw notFound(id);
        return activity;
    }

    /**
     * Runs the scheduled activity now, through the schedule's scheduled method (such as
     * execute or on), and answers an activity id for the run. The flag and the system name
     * are not used: the stand-in always runs it.
     */
    public int triggerSchedule(McClientBundleIfc clientBundle, int scheduleId, boolean triggerOnFailure, String localSystemName)
        throws RemoteException
    {
        McActivityInfraIfc activity = find(scheduled, scheduleId);
        try
        {
            String method = getSchedule(scheduleId).getScheduledMethod();
            if (McTrace.isTraceInformationOn())
                McTrace.logInformation("McScheduler.triggerSchedule", "Schedule: " + scheduleId + " Method: " + method);
            new McMethod(activity, method, new Object[] { clientBundle },
                         new String[] { McClientBundleIfc.class.getName() }).invoke();
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
        synchronized (this)
        {
            activities.put(Integer.valueOf(++lastId), activity);
            return lastId;
        }
    }

    /**
     * Removes the schedule from the table: it can no longer be triggered. Its caller
     * (McClientSystemScheduler) passes the id it triggers by, the schedule id.
     */
    public synchronized void deleteActivityDescriptor(McClientBundleIfc clientBundle, int activityId, String localSystemName)
        throws RemoteException
    {
        find(scheduled, activityId);
        scheduled.remove(Integer.valueOf(activityId));
        schedules.remove(Integer.valueOf(activityId));
    }

    /**
     * Answers the stored schedules whose ids are given. The interface names the values
     * status values; its caller (McActivityListView) passes schedule ids, 0 for none.
     * @return Integer schedule id -> McScheduleInfo.
     */
    public synchronized Hashtable getScheduleList(McClientBundleIfc clientBundle, int[] whichStatus)
    {
        Hashtable list = new Hashtable();
        for (int i = 0; i < whichStatus.length; i++)
        {
            Object schedule = schedules.get(Integer.valueOf(whichStatus[i]));
            if (schedule != null)
                list.put(Integer.valueOf(whichStatus[i]), schedule);
        }
        return list;
    }

    /**
     * Answers the status value of the activity a trigger ran.
     */
    public int getActivityStatus(McClientBundleIfc clientBundle, int activityId, String localSystemName)
        throws RemoteException
    {
        try
        {
            return find(activities, activityId).getCurrentDescriptorCopy().getStatus().getIntValue();
        }
        catch (McException e)
        {
            throw new McRemoteException(e);
        }
    }
}
