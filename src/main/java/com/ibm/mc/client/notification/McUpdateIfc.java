package com.ibm.mc.client.notification;

import java.io.Serializable;

/**
 * <p>The base type of every update (notification or event) passed through the
 * notification infrastructure, locally or through RMI.</p>
 *
 * @see com.ibm.mc.client.notification.McEvent
 */
public interface McUpdateIfc extends Serializable
{
  public static final String copyright = "(C) Copyright Sample Vendor 1999,2004";

  /** Returns the id that aspects subscribe to: the update's class name. */
  public String getUpdateId();
}
