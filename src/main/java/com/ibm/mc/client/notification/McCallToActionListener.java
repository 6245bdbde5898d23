package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

/** Listener which received call to action events, ie. events 
  * which call for the listener to perform an action on the 
  * data contained in the event.
  *
  * @see McCallToActionEvent
  * 
  */
public interface McCallToActionListener extends java.util.EventListener {

  /**
   @return the copyright notice
   */
  public static final String copyright = "(C) Copyright Example Corp. 1999,2004" ;

  /** The resultUpdate method is called when event occurs.
    * <p>
    * The resultUpdate method is used by the implementation of listeners
    * to receive notification of events associated with an object. Note
    * that any events you will receive are not guaranteed to be in
    * order. If for example, you receive event 1 then 2 then 3, it
    * is possible that something in the implementation caused event 3
    * to be received before event 1 even though event 1 came from the
    * source first.

    * @param event occurring
    *
    * @exception com.ibm.mc.client.util.McException
    *
    */
  public void resultUpdate(
      McCallToActionEvent event) throws McException;
}
