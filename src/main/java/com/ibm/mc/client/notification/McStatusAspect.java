package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

/**
 * <p>This class is provided so that clients can register for updates to 
 * status.  Observers registered for this aspect are notified of 
 * {@link com.ibm.mc.client.notification.McStatusEvent}s.</p>
 *
 * @see com.ibm.mc.client.notification.McAspect
 * */
public class McStatusAspect extends McAspect {
    static final long serialVersionUID = -6934417524401878392L;
    
    private static String getCopyright()
    {
      return "(C) Copyright Sample Vendor 1999,2004";
    }
    /**<p>Create a McStatusAspect for the 
     * {@link com.ibm.mc.client.notification.McStatusEvent} update id.</p>
     */
    public McStatusAspect() throws McException {
        super(McStatusEvent.class.getName());
    }
}
