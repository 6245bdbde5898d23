package com.ibm.mc.client.notification;

import com.ibm.mc.client.definition.McLoggableEvent;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;

import java.io.Serializable;

/**
 * This provides a means for creating logging events that wrap one or
 * more McLoggableEvent objects and pass them through the notification
 * infrastructure.
 */

public class McLogEvent extends McEvent implements Serializable {

/* STATIC FIELDS                                                          */
static final long serialVersionUID = -2583164515983783034L;

/* Instance data                                                          */
protected boolean isListContained;
protected McLoggableEvent[] m_events;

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
 * This allows the creation of a log event that will wrap a Loggable Event
 * with Local Host information.
 *
 * @param event the Loggable Event that is encapsulated by this log event
 * @param src   the source that led to the generation of this log event
 * @param origSys the host at which this event was generated
 *
 */
public McLogEvent(McLoggableEvent event, Object src, String origSys)
   throws McException
{
    super(src, origSys);

   if (event == null)
   {
       Object[] substitutions =
           {"1", "null", "McLogEvent", this.getClass().getName()};
       McMessage mm =
         McService.getMessage("CPFB9BE", 2,
                              substitutions);
       throw new McException(mm);
   }
   else
   {
      isListContained = false;

/* Make an array of McLoggableEvents and put our 1 event in the list     */
      m_events = new McLoggableEvent[1];

      m_events[0] = event;
   }
}

/**
 * This allows the creation of a log event that will wrap an array
 * of Loggable Events with Local Host information.
 *
 * @param events the Loggable Event array that is encapsulated by this
 * event
 * @param src    the source that led to the generation of this log event
 * @param origSys the host at which this event was generated
 *
 */
public McLogEvent(McLoggableEvent[] events, Object src, String origSys)
   throws McException
{
    super(src, origSys);

   if ((events == null) || (events.length == 0))
   {
       Object[] substitutions =
           {"1", McException.parmStr(events), "McLogEvent", this.getClass().getName()};
       McMessage mm =
           McService.getMessage("CPFB9BE", 2,
                                substitutions);
       throw new McException(mm);
   }
   else
   {
      isListContained = true;
      m_events = events;

      for (int i = 0; i < events.length; ++i)
      {
          if (events[i] == null)
          {
              Object[] substitutions =
                  {"1", McException.parmStr(events[i]), "McLogEvent", this.getClass().getName()};
              McMessage mm =
                  McService.getMessage("CPFB9BE", 2,
                                       substitutions);
              throw new McException(mm);
          }
      }
   }
}

/* METHODS                                                                */

/**
 * This allows the caller to retrieve all of the Loggable Event objects
 * that are wrapped by this Log Event.
 *
 * @return all of the Loggable Events that belong to this Log Event
 *
 */
public McLoggableEvent[] getLoggableEventList()
    throws McException
{

   return m_events;

}

/**
 * This allows the caller to retrieve the Loggable Event object
 * that is wrapped by this Log Event.
 *
 * @return the Loggable Event that belongs to this Log Event
 *
 */
public McLoggableEvent getLoggableEvent()
    throws McException
{
   if (isListContained)
   {
      Object[] substitutions =
          {"getLoggableEvent", this.getClass().getName()};

      McMessage mm = McService.getMessage("CPFB9B3", 2,
                                         substitutions);
      throw new McException(mm);
   }

   return m_events[0];
}

/**
 * This allows the caller to determine if an array of Loggable Events
 * is wrapped in this event.
 *
 * @return true if an array of Loggable Events is contained
 *
 */
public boolean containsList()
{

   return isListContained;

}

}
