/*
 * A static front end for tracing that hands every call to the single object returned by
 * McTraceImpl.getTrace(). The setters and the log methods are synchronized on this class, so
 * callers running at the same time reach the trace object one by one, while the isTrace queries
 * read its state without that lock. Each log method drops the message when traceData is null;
 * otherwise it passes the component name through McUtilities.correctSize with 50 and puts the
 * result directly in front of the data. The forms that take a Throwable also add a tab-indented
 * exception line and pass the throwable on.
 */
package com.ibm.mc.client.util;

public abstract class McTrace
{
  public final static String DEFAULT = "*N";

  private static String getCopyright()
  {
    return McTraceable.copyright;
  }

  public static synchronized void initTrace()
  {
    McTraceImpl.getTrace().initTrace();
  }

  /**
   * A null value is ignored, so the trace object is not called and keeps whatever file name it
   * already had.
   */
  public static synchronized void setFileName(String value)
  {
    if (value != null)
      McTraceImpl.getTrace().setFileName(value);
  }

  /**
   * The call is made only when both the job name and the value are non-null; if either is null,
   * nothing changes.
   */
  public static synchronized void setFileName(String jobName, String value)
  {
    if ((value != null) && (jobName != null))
      McTraceImpl.getTrace().setFileName(jobName, value);
  }

  public static synchronized void setTrace(boolean value)
  {
    McTraceImpl.getTrace().setTrace(value);
  }

  /**
   * Tracing is switched on before the level is set, so asking for a level also turns tracing on,
   * even after an earlier setTrace(false).
   */
  public static synchronized void setTraceLevelOn(int level)
  {
    McTraceImpl.getTrace().setTrace(true);
    McTraceImpl.getTrace().setTraceLevelOn(level);
  }

  /**
   * These queries are not synchronized, so a check may run while another thread is inside a
   * synchronized setter.
   */
  public static boolean isTraceOn()
  {
    return McTraceImpl.getTrace().isTraceOn();
  }

  public static boolean isTraceDiagnosticOn()
  {
    return McTraceImpl.getTrace().isTraceDiagnosticOn();
  }

  public static boolean isTraceInformationOn()
  {
    return McTraceImpl.getTrace().isTraceInformationOn();
  }

  public static boolean isTraceWarningOn()
  {
    return McTraceImpl.getTrace().isTraceWarningOn();
  }

  public static boolean isTraceErrorOn()
  {
    return McTraceImpl.getTrace().isTraceErrorOn();
  }

  public static synchronized void logDiagnostic(String traceComponent, String traceData, Throwable throwable)
  {
    if (traceData != null)
    {
      // The corrected component is joined to traceData with no separator: component C and data
      // "started" give correctSize(C, 50) followed by "started".
      traceComponent = McUtilities.correctSize(traceComponent, 50);
      // The message ends with a new line, a tab, "Exception: " and the throwable's message, and
      // the throwable goes on as a separate argument.
      McTraceImpl.getTrace().logDiagnostic(traceComponent + traceData + "\n\tException: " + throwable.getMessage(), throwable);
    }
  }

  public static synchronized void logDiagnostic(String traceComponent, String traceData)
  {
    if (traceData != null)
    {
      traceComponent = McUtilities.correctSize(traceComponent, 50);
      // Every log method below follows this same pattern and differs only in which level method of
      // the trace object it calls.
      McTraceImpl.getTrace().logDiagnostic(traceComponent + traceData);
    }
  }

  public static synchronized void logError(String traceComponent, String traceData, Throwable throwable)
  {
    if (traceData != null)
    {
      traceComponent = McUtilities.correctSize(traceComponent, 50);
      McTraceImpl.getTrace().logError(traceComponent + traceData + "\n\tException: " + throwable.getMessage(), throwable);
    }
  }

  public static synchronized void logError(String traceComponent, String traceData)
  {
    if (traceData != null)
    {
      traceComponent = McUtilities.correctSize(traceComponent, 50);
      McTraceImpl.getTrace().logError(traceComponent + traceData);
    }
  }

  public static synchronized void logInformation(String traceComponent, String traceData, Throwable throwable)
  {
    if (traceData != null)
    {
      traceComponent = McUtilities.correctSize(traceComponent, 50);
      McTraceImpl.getTrace().logInformation(traceComponent + traceData + "\n\tException: " + throwable.getMessage(), throwable);
    }
  }

  public static synchronized void logInformation(String traceComponent, String traceData)
  {
    if (traceData != null)
    {
      traceComponent = McUtilities.correctSize(traceComponent, 50);
      McTraceImpl.getTrace().logInformation(traceComponent + traceData);
    }
  }

  public static synchronized void logWarning(String traceComponent, String traceData, Throwable throwable)
  {
    if (traceData != null)
    {
      traceComponent = McUtilities.correctSize(traceComponent, 50);
      McTraceImpl.getTrace().logWarning(traceComponent + traceData + "\n\tException: " + throwable.getMessage(), throwable);
    }
  }

  public static synchronized void logWarning(String traceComponent, String traceData)
  {
    if (traceData != null)
    {
      traceComponent = McUtilities.correctSize(traceComponent, 50);
      McTraceImpl.getTrace().logWarning(traceComponent + traceData);
    }
  }

} // END OF CLASS
