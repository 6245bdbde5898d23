package com.ibm.mc.client.util;

/**
 * The attributes of a file sent with it in a transfer: its size.
 *
 * @see McTransferableFile
 * @see McOSUtilities#getFileAttributes(String)
 */
public class McFileAttributes implements McTransferAttributesIfc
{
  static final long serialVersionUID = 3090571642818374526L;

  private long size = 0;

  private static String getCopyright()
  {
    return "(C) Copyright Sample Vendor 1999,2004";
  }

  /**
   * @param size the size of the file in bytes.
   */
  public McFileAttributes(long size)
  {
    this.size = size;
  }

  /**
   * @return the number of bytes to transfer: the file size.
   */
  public long getTransferSize()
  {
    return size;
  }
}
