package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

/** An event aspect has an ID and a notification object.
  * McAspects are the fundamental class used in the implementation of
  * listener subscriptions.
  * Their primary job is to contain unique identifiers which are used
  * to notify listeners of events of interest.
  *
  * @see McAttachable
  * @see McEventCoordinator
  */
public interface McAspectIfc extends java.io.Serializable {

  /**
   @return the copyright notice
   */
  public static final String copyright = "(C) Copyright Example Corp. 1999,2004";

  /** retrieves the unique identifier for this event aspect.
    *
    * @return the unique ID
    */
  public String getUpdateId();

  /** this method determines whether or not the given event should be
    * passed on to the listener.
    * @param notificationObject the event to examine
    * @return true if the listener should be notified.
    */
  public boolean shouldNotifyListener(McUpdateIfc notificationObject)
      throws McException;

  /** retrieves the object which should be passed on to the listener.
    * this method is called once it is determined that the listener needs
    * to receive the notification object.  This is a subtle point.
    * it isn't enough to simply return the object that got passed in.
    * Consider the case where you filter for a particular event type
    * but some of the events in your tree are locked in a dynamic
    * transport. You wouldn't want to alter that type of event, but
    * you may want to pass it on if it doesn't contain locked data.
    * This method is can be overriden to manipulate this fussiness.

    * @param notificationObject the event to copy, clear, or null if the listener does not need the data
    @return the event to give to the listener

    */
  public McUpdateIfc getNotificationObject(McUpdateIfc notificationObject)
      throws McException;
}
