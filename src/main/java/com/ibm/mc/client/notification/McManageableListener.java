package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

import java.util.EventListener;

/**
 * This is a standard API for classes that respond to and take some action
 * on events relating to manageable objects of any kind.
 */
public interface McManageableListener
   extends EventListener{

/* STATIC FIELDS                                                          */
String copyright = "(C) Copyright Sample Holdings 1999,2004";

/* METHODS                                                                */

/**
 * Take action on a Manageable Object of any kind getting "Added"
 * to the collection of logically similar objects.
 *
 * @param mgblEvent   The Event that occurred.
 */
public void manageableAdded(McManageableEvent mgblEvent)
    throws McException;

/**
 * Take action on a Manageable Object of any kind getting "Changed"
 * in the collection of logically similar objects.
 *
 * @param mgblEvent   The Event that occurred.
 */
public void manageableChanged(McManageableEvent mgblEvent)
    throws McException;

/**
 * Take action on a Manageable Object of any kind getting "Updated"
 * in the collection of logically similar objects.
 *
 * @param mgblEvent   The Event that occurred.
 */
public void manageableUpdated(McManageableEvent mgblEvent)
    throws McException;

/**
 * Take action on a Manageable Object of any kind getting "Removed"
 * from the collection of logically similar objects.
 *
 * @param mgblEvent   The Event that occurred.
 */
public void manageableRemoved(McManageableEvent mgblEvent)
    throws McException;

/**
 * Take action on a Manageable Object of any kind getting "removed"
 * from the collection of available logically similar objects.
 *
 * @param mgblEvent   The event that occured.
 *
 */
public void manageableListRemoved(McManageableEvent mgblEvent)
    throws McException;

}
