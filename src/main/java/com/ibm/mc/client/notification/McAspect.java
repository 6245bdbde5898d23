package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;

/** An event aspect has an ID and a notification object.
  * McAspects are the fundamental class used in the implementation of
  * listener subscriptions.
  * Their primary job is to contain unique identifiers which are used
  * to notify listeners of events of interest.
  *
  * @see McAttachable
  * @see McEventCoordinator
  */
public class McAspect implements McAspectIfc {
  static final long serialVersionUID = -4551457022583693551L;

  private static String getCopyright() {
    return "(C) Copyright Example Corp. 1999,2004";
  }

  /** the ID which is used to match this aspect with McEvents.
    *
    * Note: events without IDs are never matched with McAspects.
    *
    */
  private String notificationId = null;

  /**
   * <p>
   The constructor for an McAspect object.
   <p>
   @param notificationId = String
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public McAspect(String notificationId) throws McException {
    if (notificationId == null) {
      Object[] subs = { "1", "null", "String", "McAspect", getClass().getName() };
      McMessage msg = McService.getMessage("CPFB9A4", 2, subs);
      throw new McException(msg);
    }
    this.notificationId = notificationId;
  }

  /**
   * <p>
   Returns the unique identifier for this aspect.
   <p>
   @return java.lang.String
   <hr><p>
   */
public String getUpdateId() {
    return notificationId;
  }

  /** this method determines whether or not the given event should be
    * passed on to the listener. The default implementation of this
    * method always returns true.
    * @param notificationObject on which to filter.
    * @return true if the listener should be notified.
    */
public boolean shouldNotifyListener(McUpdateIfc notificationObject) throws McException {
    return true;
  }

  /** retrieves the object which should be passed on to the listener.
    * this method is called once it is determined that the listener needs
    * to receive the notification object.  This is a subtle point.
    * it isn't enough to simply return the object that got passed in.
    * Consider the case where you filter for a particular event type
    * but some of the events in your tree are locked in a dynamic
    * transport. You wouldn't want to alter that type of event, but
    * you may want to pass it on if it doesn't contain locked data.
    * This method is can be overriden to manipulate this fussiness.

      */
public McUpdateIfc getNotificationObject(McUpdateIfc notificationObject) throws McException {
    if (shouldNotifyListener(notificationObject)) {
      return notificationObject;
    }
    else {
      return null;
    }
  }

  /**
   * <p>
   Returns a string representation of this object.
   <p>
   @return java.lang.String
   <hr><p>
   */
@Override
public String toString() {
    return "Notification ID: " + notificationId + "@" + java.lang.Integer.toHexString(hashCode());
  }
}
