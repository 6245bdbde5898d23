package com.ibm.mc.client.util;

import java.io.FileWriter;
import java.io.PrintWriter;

/**
* The trace behind the static McTrace facade.  Tracing is set from the
* settings QYPSJ_TRACE (level: -1 off, else the lowest McTraceable level
* traced, 0 being all) and QYPSJ_TRACE_FILE (file appended to; standard
* output if empty) when the trace is first used.
*
* @see	McTrace
*/

public class McTraceImpl implements McTraceable
{
	private static McTraceImpl trace = null;

	private static final String[] LEVEL_NAMES = { "ALL", "DIAGNOSTIC", "INFORMATION", "WARNING", "ERROR" };

	private volatile boolean traceOn = false;
	private volatile int traceLevel = ALL;
	private String fileName = null;
	private PrintWriter writer = null;

	private static String getCopyright()
	{
		return "(C) Copyright Sample Vendor 1999,2004";
	}

	private McTraceImpl()
	{
	}

/**
	Gets the trace, set from the settings on first use.
	@return The trace
*/
	public static synchronized McTraceImpl getTrace()
	{	if (trace == null)
		{	// Assigned before initTrace: tracing done while the settings load finds the trace off.
			trace = new McTraceImpl();
			trace.initTrace();
		}
		return trace;
	}

/**
	Sets the trace from the settings QYPSJ_TRACE and QYPSJ_TRACE_FILE.
*/
	public synchronized void initTrace()
	{	try
		{	String file = McProperties.getProperty("QYPSJ_TRACE_FILE", "");
			setFileName(file != null && file.length() > 0 ? file : null); // empty: standard output
			int level = Integer.parseInt(McProperties.getProperty("QYPSJ_TRACE", "-1"));
			if (level < ALL)
			{	setTrace(false);
			}
			else
			{	setTraceLevelOn(level);
				setTrace(true);
			}
		}
		catch (Throwable t)
		{	setTrace(false);
		}
	}

/**
	Sets the file the trace is appended to.
	@param value The file name
*/
	public synchronized void setFileName(String value)
	{	if (writer != null)
		{	if (fileName == null)
			{	writer.flush(); // standard output stays open
			}
			else
			{	writer.close();
			}
			writer = null;
		}
		fileName = value;
	}

/**
	Sets the file the trace is appended to, one file per job.
	@param jobName The job name, added to the file name
	@param value The file name
*/
	public synchronized void setFileName(String jobName, String value)
	{	setFileName(value + "." + jobName);
	}

	public synchronized void setTrace(boolean value)
	{	traceOn = value;
	}

/**
	Sets the lowest level traced.
	@param level One of the McTraceable levels ALL, DIAGNOSTIC, INFORMATION, WARNING, ERROR
*/
	public synchronized void setTraceLevelOn(int level)
	{	traceLevel = level;
	}

	public boolean isTraceOn()
	{	return traceOn;
	}

	public boolean isTraceDiagnosticOn()
	{	return isLevelOn(DIAGNOSTIC);
	}

	public boolean isTraceInformationOn()
	{	return isLevelOn(INFORMATION);
	}

	public boolean isTraceWarningOn()
	{	return isLevelOn(WARNING);
	}

	public boolean isTraceErrorOn()
	{	return isLevelOn(ERROR);
	}

	private boolean isLevelOn(int level)
	{	return traceOn && traceLevel <= level;
	}

/**
	Writes a time-stamped line to the trace, if the level is on.
	@param level The McTraceable level of the line
	@param traceData The text
	@param throwable An exception whose stack is written after the line, may be null
*/
	public synchronized void log(int level, String traceData, Throwable throwable)
	{	if (!isLevelOn(level))
		{	return;
		}
		try
		{	PrintWriter out = getWriter();
			String levelName = (level >= ALL && level <= ERROR) ? LEVEL_NAMES[level] : String.valueOf(level);
			out.println(McDate.format(System.currentTimeMillis()) + " [" + levelName + "] ["
				+ Thread.currentThread().getName() + "] " + traceData);
			if (throwable != null)
			{	throwable.printStackTrace(out);
			}
			out.flush();
		}
		catch (Throwable t)
		{	// The trace must never fail its caller.
		}
	}

	public void log(int level, String traceData)
	{	log(level, traceData, null);
	}

	private PrintWriter getWriter() throws java.io.IOException
	{	if (writer == null)
		{	if (fileName == null)
			{	writer = new PrintWriter(System.out);
			}
			else
			{	writer = new PrintWriter(new FileWriter(fileName, true));
			}
		}
		return writer;
	}

	public void logDiagnostic(String traceData, Throwable throwable)
	{	log(DIAGNOSTIC, traceData, throwable);
	}

	public void logDiagnostic(String traceData)
	{	log(DIAGNOSTIC, traceData, null);
	}

	public void logInformation(String traceData, Throwable throwable)
	{	log(INFORMATION, traceData, throwable);
	}

	public void logInformation(String traceData)
	{	log(INFORMATION, traceData, null);
	}

	public void logWarning(String traceData, Throwable throwable)
	{	log(WARNING, traceData, throwable);
	}

	public void logWarning(String traceData)
	{	log(WARNING, traceData, null);
	}

	public void logError(String traceData, Throwable throwable)
	{	log(ERROR, traceData, throwable);
	}

	public void logError(String traceData)
	{	log(ERROR, traceData, null);
	}
}
