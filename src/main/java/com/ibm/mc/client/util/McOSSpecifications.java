package com.ibm.mc.client.util;

import java.io.File;

/**
 * Constants and capabilities of the platform Management Central runs on.
 */
public class McOSSpecifications
{
  /**
   * The Management Central directory (no trailing separator); configuration files
   * are kept in its "config" subdirectory. It is the system property
   * com.ibm.mc.mgtc.directory if set, else ".mgtc" in the user's home directory.
   */
  public static final String MGTC_DIRECTORY =
    System.getProperty("com.ibm.mc.mgtc.directory",
                       System.getProperty("user.home") + File.separator + ".mgtc");

  private static String getCopyright()
  {
    return "(C) Copyright Sample Vendor 1999,2004";
  }

  private McOSSpecifications() {}

  /**
   * Tells whether a thread can run under another user's identity.
   * @return false: this platform has no per-thread impersonation.
   */
  public static boolean supportsThreadedImpersonation()
  {
    return false;
  }

  // The platform install provides the configuration directory; here it is made on first use.
  static
  {
    new File(MGTC_DIRECTORY, "config").mkdirs();
  }
}
