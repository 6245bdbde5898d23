package com.ibm.mc.client.util;

/**
 * Marks a file that Management Central can open, read, write and transfer.
 *
 * @see McTransferableFile
 */
public interface McFileIfc
{
  public final static String copyright = "(C) Copyright Sample Vendor 1999,2004";

} // END OF CLASS
