/*
 * Remote interface for scheduling work under a client bundle. schedule and reschedule take
 * schedule info and return an int, getSchedule returns the current schedule info, and every call
 * may throw RemoteException.
 */
package com.ibm.mc.client.activity;

import com.ibm.mc.client.McClientBundleIfc;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface McRemoteScheduleable extends Remote
{
    // Version text.
    public static final String copyright = "(C) Copyright Example Software 1999,2004";

    public int schedule(McClientBundleIfc clientBundle, McScheduleInfo schedInfo) throws RemoteException;

    public int reschedule(McClientBundleIfc clientBundle, McScheduleInfo schedInfo) throws RemoteException;

    public McScheduleInfo getSchedule(McClientBundleIfc clientBundle) throws RemoteException;
  
}
