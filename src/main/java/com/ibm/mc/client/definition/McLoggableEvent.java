package com.ibm.mc.client.definition;

import java.io.Serializable;

/**
 * <p>An event that can be logged.  One or more McLoggableEvent objects are
 * carried through the notification infrastructure inside a
 * {@link com.ibm.mc.client.notification.McLogEvent}.</p>
 *
 * <p>When the event is handled, the host where it originated is recorded
 * as its event system.</p>
 *
 * @see com.ibm.mc.client.notification.McLogEvent
 * @see com.ibm.mc.client.notification.McLoggableEventHandler
 */
public class McLoggableEvent implements Serializable
{
    static final long serialVersionUID = 6120447253960785113L;

    private static String getCopyright()
    {
        return "(C) Copyright Sample Vendor 1999,2004";
    }

    /** The host where this event was generated. */
    protected String eventSystem = null;

    /**
     * Sets the system where this event was generated.
     *
     * @param eventSystem The name of the originating host.
     */
    public void setEventSystem(String eventSystem)
    {
        this.eventSystem = eventSystem;
    }
}
