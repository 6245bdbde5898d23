package com.ibm.mc.client.util;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
* Loads the product settings behind the McProperties cache.
* The settings come from the file McProperties.properties, found on the
* class path in this package.  Changed settings are kept in memory; the
* file is not written back.
*
* @see	McProperties
*/

public class McPropertiesLoader
{
	/** Name of the settings file, relative to this package on the class path */
	public final static String PROPERTIES_FILE = "McProperties.properties";

	private static Properties source = null;
	private static boolean sourceFound = false;

	private static String getCopyright()
	{
		return "(C) Copyright Sample Vendor 1999,2004";
	}

/**
	Gets the settings, reading the settings file on first use.
	@return The settings in memory
*/
	private static synchronized Properties getSource()
	{	if (source == null)
		{	source = new Properties();
			InputStream in = McPropertiesLoader.class.getResourceAsStream(PROPERTIES_FILE);
			if (in != null)
			{	try
				{	source.load(in);
					sourceFound = true;
				}
				catch (Throwable t)
				{	source.clear();
				}
				finally
				{	try { in.close(); } catch (Throwable t) {}
				}
			}
		}
		return source;
	}

/**
	Gets all settings.
	@return A copy of the settings
*/
	public static synchronized Properties loadProperties()
	{	return (Properties)getSource().clone();
	}

/**
	Gets one setting.
	@param key The setting name
	@return The value, or null if not set
*/
	public static synchronized String loadProperty(String key)
	{	return getSource().getProperty(key);
	}

/**
	Gets one setting.
	@param key The setting name
	@param defaultValue The value returned if the setting is not set
	@return The value, or defaultValue if not set
*/
	public static synchronized String loadProperty(String key, String defaultValue)
	{	return getSource().getProperty(key, defaultValue);
	}

/**
	Changes settings in memory.
	@param properties The settings to add or replace
*/
	public static synchronized void setProperties(Properties properties)
	{	if (properties != null)
		{	getSource().putAll(properties);
		}
	}

/**
	Changes one setting in memory.  A null value removes the setting.
	@param key The setting name
	@param value The new value
*/
	public static synchronized void setProperty(String key, String value)
	{	if (value == null)
		{	getSource().remove(key);
		}
		else
		{	getSource().put(key, value);
		}
	}

/**
	Gets the port a service listens on at a system: the setting
	&lt;service&gt;.&lt;system&gt;.port, else &lt;service&gt;.port.
	@param serviceName The service, e.g. as-mgtctrlj
	@param targetSystem The system name, may be null
	@param defaultValue The port returned if none is set or it is not a number
	@return The port
*/
	public static synchronized int getServerPort(String serviceName, String targetSystem, int defaultValue)
	{	String value = null;
		if (targetSystem != null)
		{	value = getSource().getProperty(serviceName + "." + targetSystem + ".port");
		}
		if (value == null)
		{	value = getSource().getProperty(serviceName + ".port");
		}
		return toPort(value, defaultValue);
	}

/**
	Gets the local port the objects of a service are exported on: the
	setting &lt;service&gt;.localport.
	@param serviceName The service, e.g. as-mgtctrlj
	@param defaultValue The port returned if none is set or it is not a number
	@return The port (0 means any port)
*/
	public static synchronized int getLocalPort(String serviceName, int defaultValue)
	{	return toPort(getSource().getProperty(serviceName + ".localport"), defaultValue);
	}

	private static int toPort(String value, int defaultValue)
	{	if (value == null)
		{	return defaultValue;
		}
		try
		{	return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{	return defaultValue;
		}
	}

/**
	Builds the full set of settings for the McProperties cache.
	@return A copy of the settings
	@exception McException Thrown if the settings file cannot be read
*/
	public static Properties buildProperties() throws McException
	{	return buildProperties(null);
	}

/**
	Builds the full set of settings for the McProperties cache.
	@param primingValues Values that take the place of the loaded ones, may be null
	@return A copy of the settings together with the priming values
	@exception McException Thrown if the settings file cannot be read
*/
	public static synchronized Properties buildProperties(Properties primingValues) throws McException
	{	Properties properties = (Properties)getSource().clone();
		if (!sourceFound)
		{	Object[] subs = { PROPERTIES_FILE };
			throw new McException(McService.getMessage("CPFB92F", 2, subs));
		}
		if (primingValues != null)
		{	Enumeration e = primingValues.propertyNames();
			while (e.hasMoreElements())
			{	String key = (String)e.nextElement();
				properties.put(key, primingValues.getProperty(key));
			}
		}
		return properties;
	}
}
