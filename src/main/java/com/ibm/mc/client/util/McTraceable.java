/*
 * The contract a trace implementation fulfils: turning tracing on and off, choosing a file and a
 * level, checking each level, and logging. The five levels are numbered 0 to 4 in the order ALL,
 * DIAGNOSTIC, INFORMATION, WARNING, ERROR. Each level has its own log method with and without a
 * Throwable, and a generic log method takes the level as an int.
 */
package com.ibm.mc.client.util;

public interface McTraceable
{
  public final static String copyright = "(C) Copyright Example Software 1999,2004";

  /**
   * setTraceLevelOn and the generic log methods take their levels as ints such as these.
   */
  public final static int ALL = 0;
  public final static int DIAGNOSTIC = 1;
  public final static int INFORMATION = 2;
  public final static int WARNING = 3;
  public final static int ERROR = 4;

  public void initTrace();

  public void setFileName(String value);

  public void setFileName(String jobName, String value);

  public void setTrace(boolean value);

  public void setTraceLevelOn(int level);

  public boolean isTraceOn();

  public boolean isTraceDiagnosticOn();

  public boolean isTraceInformationOn();

  public boolean isTraceWarningOn();

  public boolean isTraceErrorOn();

  public void log(int traceLevel, String traceData, Throwable throwable);

  public void log(int traceLevel, String traceData);

  public void logDiagnostic(String traceData, Throwable throwable);

  public void logDiagnostic(String traceData);

  public void logInformation(String traceData, Throwable throwable);

  public void logInformation(String traceData);

  public void logWarning(String traceData, Throwable throwable);

  public void logWarning(String traceData);

  public void logError(String traceData, Throwable throwable);

  public void logError(String traceData);

} // END OF CLASS
