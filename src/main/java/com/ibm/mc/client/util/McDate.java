package com.ibm.mc.client.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the dates of Management Central objects for their string output,
 * and the time stamps of the trace and the service log.
 */
public class McDate
{
  private static String getCopyright()
  {
    return "(C) Copyright Sample Vendor 1999,2004";
  }

  private McDate() {}

  /**
   * Formats a time as local date and time.
   * @param time milliseconds since January 1, 1970 UTC.
   * @return the date, as yyyy-MM-dd HH:mm:ss.SSS.
   */
  public static String format(long time)
  {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(time));
  }
}
