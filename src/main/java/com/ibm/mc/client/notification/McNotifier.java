package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

/**
 * A generic interface used by classes being observed for events.
 * It allows these objects to notify their observing classes.
 */
public interface McNotifier
{

/* STATIC FIELDS                                                          */
static final String copyright = "(C) Copyright Sample Holdings 1999,2004";

/* METHODS                                                                */

/**
 * Notify all observers of this object about the given update.
 *
 * @param ve  the Update object describing the change
 */
void notifyObservers(McUpdateIfc ve) throws McException;

}
