package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McTrace;

/**
 * A gateway from the JNI to access the system scheduler
 * 
 */
public final class McClientSystemScheduler
{
	// -----------------------------------------
	// Return code for errors which can be returned on this interface
	//------------------------------------------
	private final static char STATE_ERROR = '2';
	private final static char SQL_ERROR = '3';
	private final static char TASK_NOT_FOUND_ERROR = '4';
	private final static char YPS_ACCESS_DENIED = '5';
	/**
	 * Codes handed back to the JNI caller by handleJNIexception; '6' is the fallback for anything
	 * not recognised.
	 */
	private final static char YPS_UNEXPECTED_EXCEPTION = '6';
	
	
	/**
	 * Caches the client socket timeout once, when the class loads. Any failure is swallowed, so
	 * loading the class, and with it every JNI entry point, never fails because of it.
	 */
	static
	{
		//
		// Set the socket timeout for clients
		//
		try
		{
			McProperties.cacheProperty("QYPS_SOCKETTIMEOUT", "3600");
		}
		catch(Throwable t){}
	}

    private static String getCopyright()
    {
        return "(C) Copyright Sample Vendor 1999,2004";
    }

	// --------------------------------------------------
    // Public constructor
    // --------------------------------------------------
    public McClientSystemScheduler() throws McException
    {
    	// Each new instance initialises tracing. Any failure, including an Error, is rethrown
    	// wrapped in McException, so the JNI side only ever sees one exception type.
    	try
    	{
    		//
    		// Initialize tracing
    		//
    		McTrace.initTrace();
    	}
    	catch (Throwable t)
    	{
    		throw new McException(t);
    	}
    }

    //----------------------------------------------------
    // Public auxiliary methods
    //-----------------------------------------------------
    /**
     * Triggers an new activity
     * 
     * @param activityDescriptorID The key of the Activity Descriptor
     * @param reccurring The flag that indicates that the Activity Descriptor should be used more than once
     * @param user The user name to tie to this Activity Instance if different from descriptor
     * @return trigger id
     * @throws McException
     */
    public int triggerActivity(int activityDescriptorID, boolean reccurring, String user) throws McException
    { 	          	
   	 	int id = 0;  	
   	 	McSchedulerIfc scheduler = null;
   	 	   	 			
		// Every call looks up the central system connection afresh, with verification disabled
		// first. The casts assume the manager returns an McRMIConnection for that class name; a
		// ClassCastException is wrapped like any other failure.
		try
	    {  	
		 	// create connection
			McConnectionManager.disableConnectionVerification();
			String centralSystemName = McClientConnectionManager.getCentralSystemName();				
			McConnectionIfc connection = McConnectionManager.getConnection(centralSystemName, McRMIConnection.class.getName());
			McClientBundleIfc clientBundle = (McClientBundleIfc)((com.ibm.mc.client.McRMIConnection)connection).getClientBundle();		
			scheduler = (McSchedulerIfc)((com.ibm.mc.client.McRMIConnection)connection).getScheduler();
						
			// The client bundle is sent with each request so the server receives the caller's user
			// identity and environment.
			id = scheduler.triggerSchedule(clientBundle,activityDescriptorID, reccurring, user);			
	    }
		catch (Throwable t)
		{
			// Dump the stack trace to the log
			if(McTrace.isTraceErrorOn())
			{
				McTrace.logError("McCliendSystemScheduler.triggerActivity", "Unexpected error in client: ", t);
			}				
			// Logging depends on the trace level, but the failure is always rethrown, so the
			// returned id always comes from the scheduler.
			throw new McException(t);
		}
		
		return id;  
    }
    

    /**
     * Delete an entry in the Activity Descriptor table
     * 
     * @param activityDescriptorID The key of the Activity Descriptor
     * @param user   The user name that identifies the Activity Descriptor to be deleted 
     * @throws McException
     */
    public void deleteActivityDescriptor(int activityDescriptorID, String user) throws McException
    {          
    
    	// get jobscheduler RMI stub from connection - and call the method
    	
   	 	McSchedulerIfc scheduler = null;
   	 	   	 			
		try
	    {  	
		 	// create connection
			McConnectionManager.disableConnectionVerification();
			String centralSystemName = McClientConnectionManager.getCentralSystemName();				
			McConnectionIfc connection = McConnectionManager.getConnection(centralSystemName, McRMIConnection.class.getName());
			McClientBundleIfc clientBundle = (McClientBundleIfc)((com.ibm.mc.client.McRMIConnection)connection).getClientBundle();		
			scheduler = (McSchedulerIfc)((com.ibm.mc.client.McRMIConnection)connection).getScheduler();
						
			// Nothing is returned, so success is signalled only by not throwing.
			scheduler.deleteActivityDescriptor(clientBundle, activityDescriptorID,user);
	    }
		catch (Throwable t)
		{
			// Dump the stack trace to the log
			if(McTrace.isTraceErrorOn())
			{
				McTrace.logError("McCliendSystemScheduler.deleteActivityDescriptor", "Unexpected error in client: ", t);
			}			
			throw new McException(t);
		}
		
    } 

    /**
     * Return an Activity Descriptor and Activity Instance status informations
     * 
     * @param activityInstanceID The key of the Activity Instance
     * @param user     The user name that identifies who is allowed access
     * @return status  The state - ready / waiting / in progress/ data needed - of the activity
     * @throws McException
     */
    public int retrieveActivityStatus(int activityInstanceID, String user) throws McException
    {       
    	int statusValue = 0;
    	
    	// get jobscheduler RMI stub from connection - and call the method
    	
   	 	McSchedulerIfc scheduler = null;
   	 	   	 			
		try
	    {  	
		 	// create connection
			McConnectionManager.disableConnectionVerification();
			String centralSystemName = McClientConnectionManager.getCentralSystemName();				
			McConnectionIfc connection = McConnectionManager.getConnection(centralSystemName, McRMIConnection.class.getName());
			McClientBundleIfc clientBundle = (McClientBundleIfc)((com.ibm.mc.client.McRMIConnection)connection).getClientBundle();		
			scheduler = (McSchedulerIfc)((com.ibm.mc.client.McRMIConnection)connection).getScheduler();
						
			statusValue =  scheduler.getActivityStatus(clientBundle, activityInstanceID, user);				
	    }
		catch (Throwable t)
		{
			// Dump the stack trace to the log
			if(McTrace.isTraceErrorOn())
			{
				McTrace.logError("McClientSystemScheduler.retrieveActivityStatus", "Unexpected error in client: ", t);
			}						
			throw new McException(t);
		}
				
		return statusValue;
    } 

    /**
     * We handle all the exceptions coming backfrom the Java side and we set them up
     * for the JNI
     * @param JNIException The actual exception
     * @return retThrow The error code
     */
    public char handleJNIexception(Throwable JNIException)
    {
		// Checks run in order and the first match wins: an exception carrying both CPFB96B and
		// CPFB912 is reported as access denied. Anything that is not an McException, or that
		// matches no id, stays YPS_UNEXPECTED_EXCEPTION.
		char retCode;
    	//Default return value
    	retCode = YPS_UNEXPECTED_EXCEPTION;
    	//Check if this is an McException
    	if (JNIException instanceof McException)
    	{
	    	//Cast it
	    	McException ex = (McException)JNIException;
	    	
	    	////////////////////////////////////////////////////////////
	    	//////// YPS EXCEPTIONS
	    	////////////////////////////////////////////////////////////
	    	
	    	//Contains error ID of CPFB96B
	    	if (ex.containsErrorId("CPFB96B"))
	    	{
	    		//There was a YPS Access denied error
				retCode = YPS_ACCESS_DENIED;	    		
	    	}//endif YPS Access Denied
	    	
	    	////////////////////////////////////////////////////////////
	    	//////// SCHEDULER EXCEPTIONS
	    	////////////////////////////////////////////////////////////
	    	
	    	//Contains error ID of CPFB912
	    	else if ( (ex.containsErrorId("CPFB912"))||
	    			  (ex.containsErrorId("java.sql.SQLException"))  )
	    	{
				//There was a SQL Error			
				retCode = SQL_ERROR;
	    	}//Endif SQL ERROR
	    	//Contains error ID of CPFB98B
	    	else if (ex.containsErrorId("CPFB98B"))
	    	{
				//There was an error - activity not found in table    		
				retCode = TASK_NOT_FOUND_ERROR;
	    	}//Endif Activity not found
	    	//Contains error ID of CPFB9B3
	    	else if ( (ex.containsErrorId("CPFB9B3")) ||
	    			  (ex.containsErrorId("CPFB945")) ||
	    			  (ex.containsErrorId("java.lang.reflect.InvocationTargetException"))	     )
	    	{
				//There was an error - invalid state    		
	    		// This gets thrown from the Agent - but when received
	    		// back on the client side - it gets embedded within an
	    		// InvocationTargetException
				retCode = STATE_ERROR;
	    	}//Endif state error
    	}//Endif McException

        // An McException carrying an InvocationTargetException id that matched none of the earlier
        // checks is reported as a state error, whatever its cause.
        return retCode;
    } 
	
}
