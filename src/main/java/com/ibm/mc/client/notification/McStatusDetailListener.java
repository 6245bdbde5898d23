package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

import java.util.EventListener;

/**<p>This interface is used to support the notification and filtered dispatch of 
 * Management Collaboration Status Details to objects that are monitoring status 
 * through one of their constructs.</p>
 *
 * <p>It defines the methods necessary to receive updates based on the status of an 
 * operation.</p> 
 *
 * @see com.ibm.mc.client.activity.McStatusIfc 
 */

public interface McStatusDetailListener extends EventListener
{
  public static final String copyright = "(C) Copyright Sample Vendor 1999,2004";

    /** <p>Notification that the observer should update the state of the 
     * Status Detail based on knowing that the event occurred.</p>
      @param evt The update event that occurred
     */
     public void statusUpdate(McStatusEvent evt) throws McException;


}
