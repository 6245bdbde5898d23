package com.ibm.mc.client.notification;

import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.McActivityInfraIfc;
import com.ibm.mc.client.definition.McLoggableEvent;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;

import java.io.Serializable;

/**
 * McLoggableEventHandler is a general handler for handling logging
 * events. This class is an event listener for every event that passes
 * to ensure that we are able to eventually notify and/or log generated
 * events.
 */

public class McLoggableEventHandler implements McEventListener,
                                               Serializable
{

/* STATIC FIELDS                                                          */
static final long serialVersionUID = -173957673602292161L;


/* INSTANCE DATA                                                          */
private boolean m_notifyObservers = true;
private boolean m_logEvent = false;



/**
 * Method getCopyright Copyright.
 * @return String
 */

private static String getCopyright()
{
   return ("(C) Copyright Sample Holdings 1999,2004");
}

/* CONSTRUCTORS                                                           */
/**
 * Create a new McLoggableEventHandler. We set which actions will be taken
 * when dealing with an incoming event.
 * @param notifyObs    boolean to indicate notifying all local observers
 * @param logEvent     boolean to indicate logging an event
 *
 */

public McLoggableEventHandler(boolean notifyObs, boolean logEvent)
{
    m_notifyObservers = notifyObs;
    m_logEvent = logEvent;
}

/* METHODS                                                                */

/**
 * This method is called by objects that are being observed. When the
 * source fires the update event call this method and we handle the action.
 * This method makes a lot of assumptions, namely that all of the
 * necessary information is in the setup and that the event is of a
 * McLogEvent Type, and at the very least, non-null.
 *
 * @param ve      the event
 * @param mgbl    the manageable representing the source of the call
 *                (most likely the activity)
 * @param notif   the notifier of this event, should be actual event
 *                source
 */
public void update(McUpdateIfc ve, McManageable mgbl,
                   McNotifier notif) throws McException
{
    McLogEvent logEvent = null;

    // The type checks on ve and mgbl run before anything on the event is changed, so those
    // rejections leave it as it was. The leading "1" here, and "2" and "3" below, number the
    // rejected parameter.
    if (!(ve instanceof McLogEvent))
    {
       Object[] substitutions =
       {"1", McException.parmStr(ve), "com.ibm.mc.client.notification.McLogEvent", "update", getClass().getName()};

       McMessage mm = McService.getMessage("CPFB9A4", 2, substitutions);
       throw new McException(mm);
    }

   /*
    * since events recieved by this listener should originate from an
    * activity, check to make sure this is the case.
    */
   if (!(mgbl instanceof McActivityDescriptorIfc))
   {
       Object[] substitutions =
       {"2", McException.parmStr(mgbl), "com.ibm.mc.client.notification.McLogEvent", "update", getClass().getName()};

       McMessage mm = McService.getMessage("CPFB9A4", 2, substitutions);
       throw new McException(mm);
   }

    logEvent = (McLogEvent) ve;

    // The notifier is recorded as the event's source before the event is logged or passed on, so
    // both the log and the observers see it.
    logEvent.setSource(notif);

    // A list event stamps the originating host on every entry, while a single event stamps only
    // its one entry.
    if (logEvent.containsList())
    {
       McLoggableEvent[] m_events = logEvent.getLoggableEventList();
       for (int i = 0; i < m_events.length; ++i)
       {
          m_events[i].setEventSystem(logEvent.getOriginatingHost());
       }
    }
    else
    {
       logEvent.getLoggableEvent().setEventSystem(
          logEvent.getOriginatingHost());
    }

    if (m_logEvent)
    {
       // The notifier must be activity infrastructure only when logging is on. With logging off,
       // any McNotifier is accepted. This check runs after the source and host are already set on
       // the event.
       if (!(notif instanceof McActivityInfraIfc))
       {
          Object[] substitutions =
             {"3", McException.parmStr(notif), "com.ibm.mc.client.notification.McActivityInfraIfc", "update", getClass().getName()};

          McMessage mm = McService.getMessage("CPFB9A4", 2, substitutions);
          throw new McException(mm);
       }

       ((McActivityInfraIfc)notif).notifyEventLog(logEvent);
    }

    /*
     * if we need to notify local observers, assume we can do this
     * by notifying notif Observers.
     */
    if (m_notifyObservers)
    {
        // Logging happens first, so if notifyEventLog throws, the observers are not notified.
        notif.notifyObservers(logEvent);
    }

}

}  // end of McLoggableEventHandler class
