package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;

/** This class is used internally by the McCoordinator class to associate
  * an aspects with a listener.
  *
  * @see McCoordinator
  */
class McAspectListenerPair implements java.io.Serializable
{
  static final long serialVersionUID = 1933910112895859616L;

  private static String getCopyright() { return "(C) Copyright Example Corp. 1999,2004"; }

  /** The aspect.*/
  public McAspectIfc aspect;

  /** The listener.*/
  public McEventListener listener;

  /**
   * <p>
   The constructor for an McAspectListenerPair object.
   <p>
   @param asp = McAspectIfc
   @param hand = Handler
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public McAspectListenerPair(McAspectIfc asp, McEventListener hand) throws McException
  {
    if (asp == null)
    {
      Object[] subs = { "1", "McAspectListenerPair(McAspectIfc asp, McEventListener hand) ", getClass().getName() };
       McMessage msg = McService.getMessage("CPFB9BD", 2, subs);
      throw new McException(msg);
    }
    if (hand == null)
    {
      Object[] subs = { "2",  "McAspectListenerPair(McAspectIfc asp, McEventListener hand) ", getClass().getName() };
    McMessage msg = McService.getMessage("CPFB9BD", 2, subs);
      throw new McException(msg);
    }
    aspect = asp;
    listener = hand;
  }
}
