/*
 * The contract for serializable objects whose content moves in blocks. initiate and terminate
 * bracket the work, getData reads size bytes at an offset, and putData writes at an offset.
 * Attributes can be fetched fresh, taken from a cache, or set.
 */
package com.ibm.mc.client.util;

import java.io.Serializable;

public interface McTransferable extends Serializable
{
  public final static String copyright = "(C) Copyright Example Software 1999,2004";

  public void initiate() throws McException;

  public void terminate() throws McException;

  public Serializable getIdentifier() throws McException;

  public byte[] getData(long offset, long size) throws McException;

  public void putData(byte[] data, long offset) throws McException;

  public McTransferAttributesIfc retrieveTransferAttributes() throws McException;

  public McTransferAttributesIfc retrieveCachedTransferAttributes() throws McException;

  public void setTransferAttributes(McTransferAttributesIfc transferAttributes) throws McException;

} // END OF CLASS
