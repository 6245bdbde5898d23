package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

import java.util.Vector;

/** An interface for attaching listeners to event generators. 
  *
  * <p>An ordinary listener in the notification model of Java is attached to an object or receives all events from a particular type of object.
  *
  * <p>An attachable listener is associated with specific aspects or types of data. 
  *
 
  * @see McAspect
  * @see McUpdateIfc
  * @see McClient
  */
public interface McAttachable {

  /**
   @return the copyright notice
   */
  public static final String copyright = "(C) Copyright Example Corp. 1999,2004";

  /** attaches a listener to an object, registering it on a specific
    * event aspect.
    *
    * @param listener the listener to attach
    * @param aspect aspect of the event to notify on 
    @exception com.ibm.mc.client.util.McException
    */
  public void attachListener(
      java.util.EventListener listener,
      McAspectIfc aspect) throws McException;

  /** attaches a listener to an object, registering it on a set of event aspects.
    *
    * @param listener the listener to attach
    * @param aspects vector of aspects to notify on 
    @exception com.ibm.mc.client.util.McException
    */
  public void attachListener(
      java.util.EventListener listener,
      Vector aspects) throws McException;

  /** detach a listener from an object on a specific
    * event aspect.
    *
    * @param listener the listener to detach
    * @param aspect aspect of the event to detach
    @exception com.ibm.mc.client.util.McException
    */
  public void detachListener(
      java.util.EventListener listener,
      McAspectIfc aspect) throws McException;

  /** detach a listener from an object for a set of event aspect.
    *
    * @param listener the listener to detach
    * @param aspects vector of aspects to detach
    @exception com.ibm.mc.client.util.McException
    */
  public void detachListener(
      java.util.EventListener listener,
      Vector aspects) throws McException;

  /** detach a listener from an object for a set of event aspect.
    *
    * @param listener the listener to detach
    @exception com.ibm.mc.client.util.McException
    */
  public void detachListener(
      java.util.EventListener listener) throws McException;
}
