package com.ibm.mc.client.util;

/**
 * <p>An object that keeps the times (milliseconds since 1970) at which it was
 * created, changed and last updated.</p>
 */
public interface McDateable
{
  public static final String copyright = "(C) Copyright Sample Vendor 1999,2004";

  public long getDateCreated() throws McException;

  public long getDateChanged() throws McException;

  public long getDateUpdated() throws McException;

  public void setDateCreated(long createdDate) throws McException;

  public void setDateUpdated() throws McException;

  public void setDateUpdated(long updatedDate) throws McException;
}
