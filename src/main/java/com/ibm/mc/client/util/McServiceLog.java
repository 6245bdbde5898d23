package com.ibm.mc.client.util;

import java.io.FileWriter;
import java.io.PrintWriter;

/**
* The service message log behind McService.log.  Messages are appended to
* the file named by the setting QYPSJ_SERVICE_LOG, or written to standard
* error if it is empty.  A message is logged once: it is then marked logged.
*
* @see	McService
*/

public class McServiceLog
{
	private static McServiceLog log = null;

	private static String getCopyright()
	{
		return "(C) Copyright Sample Vendor 1999,2004";
	}

	private McServiceLog()
	{
	}

/**
	Gets the service log.
	@return The service log
*/
	public static synchronized McServiceLog getLog()
	{	if (log == null)
		{	log = new McServiceLog();
		}
		return log;
	}

/**
	Writes a message to the service log.
	@param message The message; ignored if null or already logged
*/
	public void writeMessage(McMessage message)
	{	writeMessage(null, message);
	}

/**
	Writes a message to the service log.
	@param object The object the message is about, named by its class
	@param message The message; ignored if null or already logged
*/
	public synchronized void writeMessage(Object object, McMessage message)
	{	if (message == null || message.logged)
		{	return;
		}
		message.logged = true;
		String line = McDate.format(System.currentTimeMillis()) + " " + message.id
			+ (object == null ? "" : " [" + object.getClass().getName() + "]")
			+ ": " + (message.text == null ? "" : message.text);
		try
		{	// Read at each message, so that a caller's change of the setting takes effect.
			String fileName = McProperties.getProperty("QYPSJ_SERVICE_LOG", "");
			if (fileName == null || fileName.length() == 0)
			{	System.err.println(line);
			}
			else
			{	PrintWriter out = new PrintWriter(new FileWriter(fileName, true));
				out.println(line);
				out.close();
			}
		}
		catch (Throwable t)
		{	// The service log must never fail its caller.
		}
	}
}
