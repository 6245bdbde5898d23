package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

/**
 * <p>This class is provided so that clients can register for updates to 
 * results.  Observers registered for this aspect are notified of 
 * {@link com.ibm.mc.client.notification.McResultEvent}s.</p>
 *
 * @see com.ibm.mc.client.notification.McAspect
 * */
public class McResultAspect extends McAspect {
    static final long serialVersionUID = -19621813392080432L;
    
    private static String getCopyright()
    {
      return "(C) Copyright Sample Vendor 1999,2004";
    }
    /**<p>Create a McResultAspect for the 
     * {@link com.ibm.mc.client.notification.McResultEvent} update id.</p>
     */
    public McResultAspect() throws McException {
        super(McResultEvent.class.getName());
    }
}
