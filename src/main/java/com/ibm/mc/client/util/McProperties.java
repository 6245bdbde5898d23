package com.ibm.mc.client.util;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
* Retrieve properties 
*
* @see	McPropertiesLoader
*/

public class McProperties
{
	private static boolean propertiesCached = false;
	private static boolean loadAllProperties = true;
	private static Properties cachedProperties = null;
	private static Vector immutableProperties = null;

	public final static int DEFAULT_SERVER_PORT = 5544;
	public final static String DEFAULT_SERVER_NAME = "McServer";
	static
	{
		cachedProperties = new Properties();
		immutableProperties = new Vector();
		immutableProperties.addElement(  "QYPSJ_SYSTEM_ID" );
		immutableProperties.addElement(  "QYPS_LOCATION" );
		immutableProperties.addElement(  "QYPS_LOCATION2" );
		immutableProperties.addElement(  "QYPSJ_ENDP_SYSTEM_DB");
		immutableProperties.addElement(  "QYPSJ_SYSTEM_GROUP_DB");
		immutableProperties.addElement(  "QYPSJ_SYSGRP_DB");
		immutableProperties.addElement(  "QYPSJ_SCHEDULE_DB");
		immutableProperties.addElement(  "QYPSJ_DIST_TASK_DB");
		immutableProperties.addElement(  "QYPSJ_ENDP_TASK_DB");
		immutableProperties.addElement(  "QYPSJ_DIST_SERVICE_DB");
		immutableProperties.addElement(  "QYPSJ_ENDP_SERVICE_DB");
		immutableProperties.addElement(  "QYPSJ_DFTDEFN_DB");
		immutableProperties.addElement(  "QYPSJ_EVENT_DB");
		immutableProperties.addElement(  "QYPSJ_SCHEDULEID");
		immutableProperties.addElement(  "QYPS_USER_PASSWORD");
		immutableProperties.addElement(  "QYPS_BASIC_AUTH");
		immutableProperties.addElement(  "QYPS_KERBEROS_CONFIG");
		immutableProperties.addElement(  "QYPS_HOSTNAME");
		immutableProperties.addElement(  "QYPSJ_HOSTNAME");
		immutableProperties.addElement(  "QYPSJ_HOSTADDR");
		immutableProperties.addElement(  "QYPS_SSL");
		immutableProperties.addElement(  "QYPS_AUTH_LEVEL");
		immutableProperties.addElement(  "QYPS_TRUST_LEVEL");
		immutableProperties.addElement(  "QYPS_KERBEROS_PRINCIPAL");
		immutableProperties.addElement(  "QYPS_USE_ID_MAPPING");
		immutableProperties.addElement(  "QYPS_ID_MAPPING_ONLY");
	}

    private static String getCopyright() {
        return "(C) Copyright Sample Company 1999,2004";
    }
    public static void markAsImmutable( String property)
    {
        if (! immutableProperties.contains(property))
        immutableProperties.addElement(property);
    }
/**
	Gets all properties
	@return A copy of properties currently in use
	@exception McException Thrown if operation fails
*/
	public static Properties getProperties() throws McException
	{   
		cacheProperties();
		return (Properties)cachedProperties.clone();
        
	}

	public static Properties getProperties(Properties primingValues) throws McException
    {      
		cacheProperties(primingValues);
		return (Properties)cachedProperties.clone();
	}               
    

	public static Properties loadProperties() throws McException
	{	return com.ibm.mc.client.util.McPropertiesLoader.loadProperties();
	}
    /**
	Retrieve the cached properties together with the properties loaded from source.
	@return Properties[] holding the cached properties and the properties loaded from source
	@exception McException Thrown if operation fails
	*/
    
    public static Properties[] retrieveProperties() throws McException
	{	
		Properties [] props = new Properties[2];
		props[0] =  getProperties();
		props[1] =  loadProperties();
		return props;
	}
/**
	Retrieve property.  This method looks up locally cached properties 
	and retrieves property from source if not found locally.
	@return property value
	@exception McException Exception if operation fails
*/
	public static String getProperty(String key) throws McException
	{	McUtilities.verifyNotNull(key, "1", McProperties.class.getName(), "getProperty");
		cacheProperties();
		String value = (String)cachedProperties.get(key);
       
		if (value == null)
		{	value = com.ibm.mc.client.util.McPropertiesLoader.loadProperty(key);
		}
		if (value != null)
		{	value = value.trim();
		}
		return value;
	}

	public static String getProperty(String key, String defaultValue) throws McException
	{	McUtilities.verifyNotNull(key, "1", McProperties.class.getName(), "getProperty");
		cacheProperties();
		String value = (String)cachedProperties.get(key);
		if (value == null)
		{	value = com.ibm.mc.client.util.McPropertiesLoader.loadProperty(key, defaultValue);
		}
		if (value != null)
		{	value = value.trim();
		}
		return value;
	}
/**
	Retrieve properties from source.  This method always retrieves the property from
	source and places it in local cache, unless an immutable value is already cached.
	@return property value
	@exception McException Exception if operation fails
*/
	public static String loadProperty(String key) throws McException
	{	McUtilities.verifyNotNull(key, "1", McProperties.class.getName(), "loadProperty");
		cacheProperties();
		String value = com.ibm.mc.client.util.McPropertiesLoader.loadProperty(key);
		if (value != null && (cachedProperties.get(key) == null || !immutableProperties.contains(key)))
		{	cachedProperties.put(key, value);
		}
		return value;
	}

	public static String loadProperty(String key, String defaultValue) throws McException
	{	McUtilities.verifyNotNull(key, "1", McProperties.class.getName(), "loadProperty");
		cacheProperties();
		String value = com.ibm.mc.client.util.McPropertiesLoader.loadProperty(key, defaultValue);
		if (value != null && (cachedProperties.get(key) == null || !immutableProperties.contains(key)))
		{	cachedProperties.put(key, value);
		}
		return value;
	}
/**
	Update properties on the source.  The local cache is left unchanged.
	@exception McException Exception if operation fails
*/
	public static void setProperties(Properties properties) throws McException
	{	com.ibm.mc.client.util.McPropertiesLoader.setProperties(properties);
	}

	public static void setProperty(String key, String value) throws McException
	{	McUtilities.verifyNotNull(key, "1", McProperties.class.getName(), "setProperty");
		com.ibm.mc.client.util.McPropertiesLoader.setProperty(key, value);
	}

	public static void updateProperty(String key, String value) throws McException
	{	McUtilities.verifyNotNull(key, "1", McProperties.class.getName(), 
			"updateProperty");
		cacheProperties();
		if (cachedProperties.get(key) != null &&
			!cachedProperties.get(key).equals(value) && 
			immutableProperties.contains(key))
		{	McUtilities.throwInvalidMethodException(McProperties.class.getName(), 
				"updateProperty");
		}
		cachedProperties.put(key, value);
		com.ibm.mc.client.util.McPropertiesLoader.setProperty(key, value);
	}
    
    public static void cacheProperty(String key, String value) throws McException
	{	McUtilities.verifyNotNull(key, "1", McProperties.class.getName(), 
    "updateProperty");
    cacheProperties();
    if (cachedProperties.get(key) != null &&
        !cachedProperties.get(key).equals(value) && 
        immutableProperties.contains(key))
    {	McUtilities.throwInvalidMethodException(McProperties.class.getName(), 
				"updateProperty");
    }
    cachedProperties.put(key, value);
	}
/**
	Trace contents of local properties cache
	@exception McException Exception if operation fails
*/
	public static void traceProperties() throws McException
	{	cacheProperties();
		if (McTrace.isTraceInformationOn())
		{	String propertyName = null;
			Enumeration e = cachedProperties.propertyNames();
			while (e.hasMoreElements())
			{	propertyName = (String)e.nextElement();
				McTrace.logInformation("\nProperty: " + propertyName, "\t\tValue: " + cachedProperties.getProperty(propertyName));
			}
		}
	}

/**
	Get server port number
*/
	public static int getServerPort(String serviceName, String targetSystem, int defaultValue) throws McException
	{	cacheProperties();
		return com.ibm.mc.client.util.McPropertiesLoader.getServerPort(serviceName, targetSystem, defaultValue);
	}

	public static int getLocalPort(String serviceName, int defaultValue) throws McException
	{	cacheProperties();
		return com.ibm.mc.client.util.McPropertiesLoader.getLocalPort(serviceName, defaultValue);
	}

/**
 * Enable/disable loading of all properties during McProperty initialization.
 * Has an effect only before the properties have been cached.
 * 
 */
public static void loadAllProperties(boolean loadAllProperties) {
	if (!propertiesCached) {
		McProperties.loadAllProperties = loadAllProperties;
	}
}
	private static void cacheProperties() throws McException
	{	if (! propertiesCached)
		{	if ( loadAllProperties)
			{propertiesCached = true;
		
			cachedProperties = new Properties();
            
			// fallback trace value, kept if the properties cannot be built
			cachedProperties.put("QYPSJ_TRACE", "-1");
		try  { cachedProperties = com.ibm.mc.client.util.McPropertiesLoader.buildProperties();    }
		 catch (McException mce)
         {    }
			}
		}
    }

	private static void cacheProperties(Properties primingValues) throws McException
	{   if (! propertiesCached)
		{   
			
		 propertiesCached = true;
        
			cachedProperties = new Properties();
			// fallback trace value, kept if the properties cannot be built
			cachedProperties.put("QYPSJ_TRACE", "-1");
			
		try  {cachedProperties  = com.ibm.mc.client.util.McPropertiesLoader.buildProperties(primingValues);
		 }
		 catch (McException mce)
         {

         }
		
			
		}
	}
 
	
}
