package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

/** Listener that receives Connection Events when their status changes 
  *
 
  * @see McConnectionEvent
  * @see McClient
  * 
  */
public interface McConnectionListener extends java.util.EventListener {

  /**
   @return the copyright notice
   */
  public static final String copyright = "(C) Copyright Example Corp. 1999,2004";

  /** The connectionUpdate method is called when a connection
    * event occurs.
    * <p>
     */
  public void connectionUpdate(
      McConnectionEvent event) throws McException;
}
