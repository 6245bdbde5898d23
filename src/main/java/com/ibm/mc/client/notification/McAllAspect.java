package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

/** An event aspect which captures all of the events from the Notifier.
  * An McAllAspect is a specific instance of an aspect which will notify
  * its listener for ALL events which are occur anywhere in the system.
  * All events should be notified to listeners of this aspect
  * through the standard Notification and Subscription mechanisms.*
  *
  */
public class McAllAspect extends McAspect {
  static final long serialVersionUID = -5087006185131768458L;

  private static String getCopyright() {
    return "(C) Copyright Example Corp. 1999,2004";
  }

  /**
   * <p>
   The constructor for an McAllAspect object.
   <p>
   <hr><p>
   */
public McAllAspect() throws McException {
    super("*ALL");
  }
}
