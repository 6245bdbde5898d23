package com.ibm.mc.client.notification;

import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.util.McException;

/**
 * This is an interface whose purpose is to facilite the firing of
 * McManageableEvents, when methods acting upon Systems Management
 * resources need to broadcast changes to resources being managed.
 * 
 * The functionality provided by this subinterface of McNotifier is the ability to
 * inform observers about the changes that occur to a Manageable.
 */
public interface McManageableNotifier extends McNotifier

{

/* STATIC FIELDS                                                          */
static String copyright = "(C) Copyright Sample Holdings 1999,2004";

/* METHODS                                                                */

/**
 * Method updateManageability.
 */
   public void updateManageability(McManageable mgbl)
      throws McException;

/**
 * Method manageableAdded.
 */
   public McManageableEvent manageableAdded(McManageable mgbl)
     throws McException;

/**
 * Method manageableChanged.
 */
   public McManageableEvent manageableChanged(McManageable mgbl,
                                              McKey key)
      throws McException;

/**
 * Method manageableUpdated.
 */
   public McManageableEvent manageableUpdated(McManageable mgbl)
      throws McException;

/**
 * Method manageableRemoved.
 */
   public McManageableEvent manageableRemoved(McManageable mgbl)
      throws McException;

/**
 * Method manageableListRemoved.
 */
   public McManageableEvent manageableListRemoved(McManageable mgbl)
      throws McException;
}
