/*
 * A serializable attribute record for a transfer that reports the size of the transfer as a long.
 */
package com.ibm.mc.client.util;

import java.io.Serializable;

public interface McTransferAttributesIfc extends Serializable
{
  public final static String copyright = "(C) Copyright Example Software 1999,2004";

  public long getTransferSize();

} // END OF CLASS
