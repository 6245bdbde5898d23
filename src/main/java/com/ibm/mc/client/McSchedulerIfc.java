package com.ibm.mc.client;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * This is the allowed interface to the Scheduler.
 *
 */
public interface McSchedulerIfc extends Remote {
   static String copyright = "(C) Copyright IBM Corp. 1999,2004";

    /**
     * This method will attempt to manually trigger the schedule.
     *
     * @param clientBundle the Client bundle.  Must no be null
     * @param scheduleId The schedule to try and run
     * @param triggerOnFailure If true, then trigger even if a recent run was successfull.  Otherwise, only trigger
     * if the server detects that last run failed.
     * @param localSystemName the name of the local system
     * @throws RemoteException if a network issue occurs
     * @return the activity Id against which this activity will be run.
     */
    int triggerSchedule(McClientBundleIfc clientBundle, int scheduleId, boolean triggerOnFailure, String localSystemName) throws RemoteException;


    /**
     * Deletes a schedule definition from the Central
     *
     * @param clientBundle the Client bundle.  Must no be null
     * @param activityId
     * @param localSystemName the name of the local system
     * @throws RemoteException
     */
    void deleteActivityDescriptor(McClientBundleIfc clientBundle, int activityId, String localSystemName) throws RemoteException;


    /**
     * Gets the schedule list for the given activity status values.
     *
     * @param clientBundle the Client bundle.  Must no be null
     * @param whichStatus the Activity Status values to return
     * @throws RemoteException
     * @return Hashtable of the schedules
     */
    Hashtable getScheduleList(McClientBundleIfc clientBundle, int[] whichStatus) throws RemoteException;


    /**
     * Returns the status of an activity.
     *
     * @param clientBundle the Client bundle.  Must no be null
     * @param activityId
     * @param localSystemName the name of the local system
     * @throws RemoteException
     * @return the activity status
     */
    int getActivityStatus(McClientBundleIfc clientBundle, int activityId, String localSystemName) throws RemoteException;


}
