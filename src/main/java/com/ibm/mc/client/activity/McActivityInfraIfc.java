package com.ibm.mc.client.activity;

import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.notification.McLogEvent;
import com.ibm.mc.client.notification.McManageableEvent;
import com.ibm.mc.client.notification.McManageableNotifier;
import com.ibm.mc.client.util.McException;

/**
   Defines methods used by manageable infrastructure to get access
   to the system information it needs to manage an activity.
*/

public interface McActivityInfraIfc extends McManageableNotifier
{

  String copyright = "(C) Copyright Sample Company 1999,2004";

/**
  Acquire a copy of the descriptor for this activity.
  (i.e. a snapshot as of the time of call)
  This method will return the 'current' in-memory descriptor if the activity is
   in the preparing, started or initialized state and the 'previous' activity
   descriptor if the activity is in the ended state. If
   you explicitly want either the 'current' or 'previous' descriptor,
   use the getCurrentDescriptorCopy() and getPreviousDescriptorCopy() methods
  respectively.
  @return The descriptor for this activity.
  @exception McException
*/
McActivityDescriptorIfc getDescriptor() throws McException;

/**
 * Acquire the 'current' in-memory activity descriptor for this activity.
 * Note that there is no guarantee that the in-memory descriptor will 
 * be the same as the descriptor in the database if the activity has 
 * been recently updated.
 * @return 'current' In-memory descriptor for this activity.
 * @throws McException
 */
 McActivityDescriptorIfc getCurrentDescriptorCopy()
     throws McException;

/**
 * Acquire the 'previous' Activity Descriptor for this activity. Note that there
 * is no guarantee that the previous in-memory descriptor will 
 * be the same as the descriptor in the database if the activity has 
 * been recently updated.
 * @return previous'  descriptor for this activity.
 * @throws McException
 */
 McActivityDescriptorIfc getPreviousDescriptorCopy()
     throws McException;

/**
  Identify a manageable component to an activity. This method
  must be called for each of the top level manageable agents
  associated with your activity (such as the program that does
  the work).

  @param manageable A reference to the manageable that is
  associated with this activity.
  @exception McException
*/
void addManageability(McManageable manageable)
  throws McException;

/**
  Indicate that manageability of a manageable component has been
  'activated'. This means that the thread associated with the
  manageable is[re]starting and has or will establish a new
  context.
  <p>
  Corresponding 'resources' may already have established a new
  context or they may do so after invoking this method.

  @param manageable a reference to the manageable indicated
  as active. It must be a manageable that is associated with
  this activity.
  @throws McException on errors
*/
void activateManageability(McManageable manageable)
  throws McException;

/**
  Change the identity of a manageable associated with an
  activity.
  <p>
  WARNING: this changes the manageable's key and thus can
  be very confusing to other observers.

  @param manageable The manageable to be given the new key.
  @param newMcKey The manageable's new key.
  @throws McException on errors
*/
void changeManageability(
  McManageable manageable,
  McKey newMcKey)
  throws McException;

/**
  Remove a manageability from being associated with this activity.

  @param manageable The manageable to be removed
  @exception McException
*/
void removeManageability(McManageable manageable)
  throws McException;

/**
  Enlist an event to be logged for this activity.
  @param event The event to be added to the log.
  @exception McException on errors.
*/
void notifyEventLog(McLogEvent event)
  throws McException;

/**
   Notify the attached list observers of a change in the event list.
   @param event The event to be listed.
   @exception McException on errors
*/
void notifyListObservers(McManageableEvent event)
  throws McException;

/**
  Allow an activity's infrastructure to note a status change.
  @param manageable The subordinate manageable to be reflected in the activity.
  @exception McException
*/
void notifyPersistence(McManageable manageable)
  throws McException;

/**
  Allow an activity's infrastructure to note a failure and update its result data.
  @param throwable The throwable for which status is to be set.
  @return true if there is a resultant status, else false.
*/
boolean setStatusOnException(Throwable throwable);

/** 
  Used by clients to denote that they have updated an Event
  @param key A key identifying the event.
  @exception McException
 */
void changeEvents(McKey key)
	throws McException;

}
