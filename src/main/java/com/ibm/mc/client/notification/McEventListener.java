package com.ibm.mc.client.notification;

import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.util.McException;

import java.io.Serializable;
import java.util.EventListener;

/**
 * This is a standard API for classes that respond to and take some action
 * for events that they observe from other classes.
 */
public interface McEventListener
   extends Serializable, EventListener {

/* STATIC FIELDS                                                          */
String copyright = "(C) Copyright Sample Holdings 1999,2004";

/* METHODS                                                                */

/**
 * This method is called whenever the observed object is changed. An
 * application calls an Observable's notifyObservers method to have
 * all the object's observers notified of the change.
 *
 * @param ve     the Update object describing the change
 * @param target the management object being acted upon, not necessarily
 * the source of the event
 * @param notifier the notifier notifying of the update
 *
 */
void update(McUpdateIfc ve, McManageable target, McNotifier notifier) throws McException;

}
