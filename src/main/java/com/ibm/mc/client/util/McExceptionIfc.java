package com.ibm.mc.client.util;

/**
 * <p>The common interface of the nestable Management Central exceptions
 * ({@link McException} and {@link McRemoteException}).</p>
 */
public interface McExceptionIfc
{
  /**
   * Interface fields are implicitly public static final, so this is a constant shared by every
   * implementing class.
   */
  public static final String copyright = "(C) Copyright Sample Vendor 1999,2004";

  /** Returns true if this exception, or one nested in it, has the message id or class name errorId. */
  public boolean containsErrorId(String errorId);

  /** Returns the nested exception, or null. */
  public Throwable getNested();

  /** Returns the message of this exception, or null. */
  public McMessage getMcMessage();
}
