package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

import java.util.Vector;

/**
 * This is a standard API for classes that can coordinate other classes by means
 * of McEvent objects that flow between event-observing classes.
 */
public interface McEventCoordinator extends McEventListener {

/* STATIC FIELDS                                                          */
static final long serialVersionUID = 7932709678046836956L;

String copyright = "(C) Copyright Sample Holdings 1999,2004";

/* METHODS                                                                */


/**
 * This method is used by an event handler that wants to be posted
 * about events defined by a particular aspect.
 *
 * @param sel  the aspect of events a listener wants to see
 * @param l    the event listener that handles those events
 */
void addEventListener(McAspectIfc sel, McEventListener l) throws McException;

/**
 * Retrieve all aspects listened to, if watching changes.
 */
Vector getAspects() throws McException;

/**
 * Retrieve a given aspect if watching changes.
 */
McAspectIfc getAspect(String name) throws McException;

}
