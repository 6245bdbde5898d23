package com.ibm.mc.client.activity.service;

import com.ibm.mc.client.McConnectionManager;
import com.ibm.mc.client.McItemManagerIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.McRMIConnection;
import com.ibm.mc.client.activity.McActivityIfc;
import com.ibm.mc.client.activity.McActivityView;
import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

/**
 * Represents an McDistributedService as a View on the client.
 * <p>
 * After creation, the View's Descriptor property will contain the Service Descriptor. Operations
 * performed through this View update that Descriptor accordingly.
 *
 * @see McDistributedServiceDescriptorIfc
 *
 */
public class McDistributedServiceView extends McActivityView implements McSwitchable
{
	private static String getCopyright()
	{
    return "(C) Copyright Sample Vendor 1999,2004";
	}

	/**
	 * Constructs a View for the McDistributedServiceDescriptorIfc passed in.
	 *
	 * @param manageable
	 *          The object representing the Service.
	 *
	 * @exception McException
	 *              Thrown when manageable is an invalid value.
	 */
	public McDistributedServiceView(McDistributedServiceDescriptorIfc manageable) throws McException
	{
		super(manageable);
	}

	/**
	 * Constructs an McDistributedServiceView from an McKey.
	 *
	 * @param key
	 *          The object containing key information for the distributed service to be manipulated
	 *          by this View.
	 *
	 * @exception McException
	 *              Thrown when a problem occurs that makes it impossible to create this View.
	 */
	public McDistributedServiceView(McKey key) throws McException
	{
		super(key);
	}

  /**
   * Constructs an McDistributedServiceView from an McKey.
   * 
   * @param key
   *          The object containing key information for the distributed service to be manipulated
   *          by this View.
   * @param privateAct
   *          If true, the resulting View represents a private service.
   * @exception McException
   *              Thrown when a problem occurs that makes it impossible to create this View.
   */
  public McDistributedServiceView(McKey key, boolean privateAct) throws McException
  {
    super(key, privateAct);
  }
  
  /**
   * Constructs a View for the McDistributedServiceDescriptorIfc passed in. 
   * This View is for the specified endpoint system.
   * 
   * @param manageable
   *          The object representing the Service.
   *
   * @param targetSystemName
   *          The fully qualified name of the endpoint system for which this View is intended.
   *
   * @exception McException
   *              Thrown when manageable is an invalid value.
   */
  public McDistributedServiceView(McDistributedServiceDescriptorIfc manageable, String targetSystemName) throws McException
  {
    super(manageable,targetSystemName);
  }

  /**
   * Constructs a View from a distributed Service defined on the server. 
   * This View is for the specified endpoint system.
   * 
   * @param key
   *          The object referencing the managed distributed service for which this View is built.
   *
   * @param targetSystemName
   *          The fully qualified name of the endpoint system for which this View is intended.
   *
   * @exception McException
   *              Thrown when a problem occurs that makes it impossible to create this View.
   */
  public McDistributedServiceView(McKey key, String targetSystemName) throws McException
  {
    super(key,targetSystemName);
  }
  
  /**
   * Constructs a View from a distributed Service defined on the server or client. 
   * This View is for the specified endpoint system.
   * 
   * @param key
   *          The object referencing the managed distributed service for which this View is built.
   *
   * @param targetSystemName
   *          The fully qualified name of the endpoint system for which this View is intended.
   *
   * @param privateAct         
   *          If true, the resulting View represents a private service.
   *          
   * @exception McException
   *              Thrown when a problem occurs that makes it impossible to create this View.
   */
  public McDistributedServiceView(McKey key, boolean privateAct, String targetSystemName) throws McException
  {
    super(key, privateAct, targetSystemName);
  }
	// override verifyManageable()
	/**
	 * Ensures that manageable is a valid type and is managed. The View verified here must be
	 * related to a Descriptor object of or extending type McDistributedServiceDescriptorIfc,
	 * otherwise this method will throw an McException.
	 *
	 * @exception McException
	 *              Thrown when manageable is an invalid value or is not managed.
	 */
	protected void verifyManageable() throws McException
	{
	  if ( !(manageable instanceof McDistributedServiceDescriptorIfc))
	  {
	    // manageable is not the correct type.
	    Object[] subs =
	    {
	        manageable.getType(),
	        "com.ibm.mc.client.activity.service.McDistributedServiceDescriptorIfc" };

	    throw new McException(McService.getMessage("CPFB93D", 2, subs));
	  }

	  if (!manageable.isManaged())
	  {
	    // The Manageable is not managed.
	    Object[] subs =
	    { "verifyManageable", getClass().getName() };
	    throw new McException(McService.getMessage("CPFB9B3", 2, subs));
	  }
	}

	// override getManager()
	/**
	 * Returns the manager for objects of this View type. Checks to see that this View 
	 * only uses a manager for privately defined distributed activities if the
	 * descriptor is private.
	 *
	 * @return The McItemManagerIfc for objects of this View base type.
	 *
	 * @exception McException
	 *              Thrown when a problem occurs that makes it impossible to create this View.
	 */
	protected McItemManagerIfc getManager() throws McException
	{
    if (mgr == null)
    {
      McRMIConnection connection = getConnection(true);
      if (manageable != null && ((McDistributedServiceDescriptorIfc)manageable).getPrivate())
      {
        mgr = connection.getPrivateDistributedServiceManager();
      }
      else
      {
        mgr = connection.getPublicDistributedServiceManager();
      }
    }
      
    return mgr;

  }
	
  /**
   * Returns the manager for objects of this View type.
   * 
   * @param privateAct
   *          Whether the View is using a private manager.
   * @return The McItemManagerIfc for objects of this View base type.
   * 
   * @exception McException
   *              Thrown when a problem occurs that makes it impossible to create this View.
   */
  protected McItemManagerIfc getManager(boolean privateAct) throws McException
  {
    if (mgr == null)
    {
      McRMIConnection connection = getConnection(true);
      if (privateAct)
      {
        mgr = connection.getPrivateDistributedServiceManager();
      }
      else
      {
        mgr = connection.getPublicDistributedServiceManager();        
      }
    }
      
    return mgr;

  }	

	/**
	 * Creates a new View based on a clone of this View's Manageable.
	 *
	 * @return The new McManageableViewIfc based on the cloned Manageable.
	 *
	 * @exception McException
	 *              Thrown when a problem occurs that makes it impossible to create this View.
	 */
	public McManageableViewIfc createBasedOn() throws McException
	{
		McDistributedServiceView basedOnView = null;

		try
		{
			McDistributedServiceDescriptorIfc clonedManageable = (McDistributedServiceDescriptorIfc) manageable.clone();

			basedOnView = new McDistributedServiceView(clonedManageable);
		}
		catch (Throwable e)
		{
			// create the McException
			Object[] subs =
			{ "createBasedOn", getClass().getName() };
			McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);

			if (logServiceMessages())
			{
				McService.log(e1);
			}

			if (McTrace.isTraceErrorOn())
			{
				McTrace.logError("McDistributedServiceView.createBasedOn", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, e1);
			}

			throw e1;
		}

		return basedOnView;
	}

	// implementation of McSwitchable
	/**
	 * Called when an Activity is disabled at the endpoint. Goes directly to the endpoint Activity
	 * object. The endpoint Activity object must implement the McRemoteSwitchable interface or an
	 * MC exception is thrown.
	 *
	 * @see com.ibm.mc.client.activity.service.McRemoteSwitchable#off(McClientBundleIfc)
	 * @exception McException
	 *              Thrown if the manageable is not managed, the Activity cannot be switched off,
	 *              or if the endpoint Activity is not an object that implements the
	 *              McRemoteSwitchable interface.
	 */
	public void off() throws McException
	{
		if (McTrace.isTraceInformationOn())
			McTrace.logInformation("McDistributedServiceView.off", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable);

		try
		{
			// Check manageable
			if (isManageableManaged() == false)
			{
				// The Manageable is no longer managed.
				Object[] subs =
				{ "off", getClass().getName() };
				throw new McException(McService.getMessage("CPFB9B3", 2, subs));
			}

			// Check the endpoint activity
			McActivityIfc activity = ( (McDistributedServiceDescriptorIfc) manageable).getActivity();
			if ( !(activity instanceof McRemoteSwitchable))
			{
				// The activity does not implement the McRemoteSwitchable interface
				Object[] subs =
				{ "activity", "com.ibm.mc.client.activity.service.McRemoteSwitchable" };
				throw new McException(McService.getMessage("CPFB93D", 2, subs));
			}

			// Pass the activity off control
			((McRemoteSwitchable) activity).off(getClientBundle(true));
			
		}
		catch (Throwable e)
		{
			// create the McException
			Object[] subs =
			{ type, name, owner };
			McException e1 = new McException(McService.getMessage("CPFB9AB", 2, subs), e);

			if (logServiceMessages())
			{
				McService.log(e1);
			}

			if (McTrace.isTraceErrorOn())
			{
				McTrace.logError("McDistributedServiceView.off", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, e1);
			}

			if (connectionIdentifier != null)
			{
				McConnectionManager.testConnection(connectionIdentifier, e);
			}

			throw e1;
		}
	}

	/**
	 * Called when an Activity is disabled at the endpoint. Goes directly to the endpoint Activity
	 * object. The endpoint Activity object must implement the McRemoteSwitchable interface or an
	 * MC exception is thrown.
	 * 
	 * @param parameters
	 *          An array of objects to be passed to the to the McRemoteSwitchable.off() method. May
	 *          be null.
	 * @param parameterClassNames
	 *          An array of classnames for the objects in the parameters array. These are necessary
	 *          to resolve the method to be executed.
	 *          
	 * @see com.ibm.mc.client.activity.service.McRemoteSwitchable#off(McClientBundleIfc,Object[],String[])
	 * @exception McException
	 *              Thrown if the parameters are invalid, the manageable is not managed, the
	 *              Activity cannot be switched off, or if the endpoint Activity is not an object
	 *              that implements the McRemoteSwitchable interface.
	 */
	public void off(Object[] parameters, String[] parameterClassNames) throws McException
	{
		if (McTrace.isTraceInformationOn())
			McTrace.logInformation("McDistributedServiceView.off", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable);

		try
		{
			// Check parameter and parameter class name array
			if ((parameters == null && parameterClassNames != null) || (parameters != null && parameterClassNames == null) || (parameters != null && parameterClassNames != null && parameters.length != parameterClassNames.length))
			{
				// Parameter and parameterClassNames must both be valid.
				Object[] subs =
				{ "1", McException.parmStr(parameters), "off", getClass().getName() };
				throw new McException(McService.getMessage("CPFB9BE", 2, subs));
			}

			if (parameterClassNames != null)
			{
				// Make sure none of the values are null
				for (int i = 0; i < parameterClassNames.length; i++)
				{
					if (parameterClassNames[i] == null)
					{
						// parameterClassNames must be valid.
						Object[] subs =
						{ "2", McException.parmStr(parameterClassNames), "off", getClass().getName() };
						throw new McException(McService.getMessage("CPFB9BE", 2, subs));
					}
				}
			}

			// Check manageable
			if (isManageableManaged() == false)
			{
				// The Manageable is no longer managed.
				Object[] subs =
				{ "off", getClass().getName() };
				throw new McException(McService.getMessage("CPFB9B3", 2, subs));
			}

			// Check the endpoint activity
			McActivityIfc activity = ( (McDistributedServiceDescriptorIfc) manageable).getActivity();
			if ( !(activity instanceof McRemoteSwitchable))
			{
				// The activity does not implement McRemoteSwitchable.
				Object[] subs =
				{ "activity", "com.ibm.mc.client.activity.service.McRemoteSwitchable" };
				throw new McException(McService.getMessage("CPFB93D", 2, subs));
			}

			// Pass the activity off control
			((McRemoteSwitchable) activity).off(getClientBundle(true), parameters, parameterClassNames);

		}
		catch (Throwable e)
		{
			// create the McException
			Object[] subs =
			{ type, name, owner };
			McException e1 = new McException(McService.getMessage("CPFB9AB", 2, subs), e);

			if (logServiceMessages())
			{
				McService.log(e1);
			}

			if (McTrace.isTraceErrorOn())
			{
				McTrace.logError("McDistributedServiceView.off", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, e1);
			}

			if (connectionIdentifier != null)
			{
				McConnectionManager.testConnection(connectionIdentifier, e);
			}

			throw e1;
		}		
		
	}	
	
	/**
	 * Called when an Activity is enabled at the endpoint. Goes directly to the endpoint Activity
	 * object. The endpoint Activity object must implement the McRemoteSwitchable interface or an
	 * MC exception is thrown.
	 *
	 * @see com.ibm.mc.client.activity.service.McRemoteSwitchable#on(McClientBundleIfc)
	 * @exception McException
	 *              Thrown if the manageable is not managed, the Activity cannot be switched on,
	 *              or if the endpoint Activity is not an object that implements the
	 *              McRemoteSwitchable interface.
	 */
	public void on() throws McException
	{
		if (McTrace.isTraceInformationOn())
			McTrace.logInformation("McDistributedServiceView.on", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable);

		try
		{
			// Check manageable
			if (!isManageableManaged())
			{
				// The Manageable is no longer managed.
				Object[] subs =
				{ "on", getClass().getName() };
				throw new McException(McService.getMessage("CPFB9B3", 2, subs));
			}

			// Check the endpoint activity
			McActivityIfc activity = ((McDistributedServiceDescriptorIfc) manageable).getActivity();
			if ( !(activity instanceof McRemoteSwitchable))
			{
				// The Activity does not implement the McRemoteSwitchable interface.
				Object[] subs =
				{ "activity", "com.ibm.mc.client.activity.service.McRemoteSwitchable" };
				throw new McException(McService.getMessage("CPFB93D", 2, subs));
			}

			// Pass the activity on control
			((McRemoteSwitchable) activity).on(getClientBundle(true));

		}
		catch (Throwable e)
		{
			// create the McException
			Object[] subs =
			{ type, name, owner };
			McException e1 = new McException(McService.getMessage("CPFB9AA", 2, subs), e);

			if (logServiceMessages())
			{
				McService.log(e1);
			}

			if (McTrace.isTraceErrorOn())
			{
				McTrace.logError("McDistributedServiceView.on", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, e1);
			}

			if (connectionIdentifier != null)
			{
				McConnectionManager.testConnection(connectionIdentifier, e);
			}

			throw e1;
		}
	}

	/**
	 * Called when an Activity is enabled at the endpoint. Goes directly to the endpoint Activity
	 * object. The endpoint Activity object must implement the McRemoteSwitchable interface or an
	 * MC exception is thrown.
	 * 
	 * @param parameters
	 *          An array of objects to be passed to the to the McRemoteSwitchable.on() method. May
	 *          be null.
	 * @param parameterClassNames
	 *          An array of classnames for the objects in the parameters array. These are necessary
	 *          to resolve the method to be executed.
	 *
	 * @see com.ibm.mc.client.activity.service.McRemoteSwitchable#on(McClientBundleIfc,Object[],String[])
	 * @exception McException
	 *              Thrown if the parameters are invalid, the manageable is not managed, the
	 *              Activity cannot be switched on, or if the endpoint Activity is not an object
	 *              that implements the McRemoteSwitchable interface.
	 */
	public void on(Object[] parameters, String[] parameterClassNames) throws McException
	{
		if (McTrace.isTraceInformationOn())
			McTrace.logInformation("McDistributedServiceView.on", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable);
		
		try
		{
			// Check parameter and parameter class name array
			if ((parameters == null && parameterClassNames != null) || (parameters != null && parameterClassNames == null) || (parameters != null && parameterClassNames != null && parameters.length != parameterClassNames.length))
			{
				// Parameter and parameterClassNames must both be valid.
				Object[] subs =
				{ "1", McException.parmStr(parameters), "on", getClass().getName() };
				throw new McException(McService.getMessage("CPFB9BE", 2, subs));
			}

			if (parameterClassNames != null)
			{
				// Make sure none of the values are null
				for (int i = 0; i < parameterClassNames.length; i++)
				{
					if (parameterClassNames[i] == null)
					{
						// parameterClassNames must be valid.
						Object[] subs =
						{ "2", McException.parmStr(parameterClassNames), "on", getClass().getName() };
						throw new McException(McService.getMessage("CPFB9BE", 2, subs));
					}
				}
			}

			// Check manageable
			if (isManageableManaged() == false)
			{
				// The Manageable is no longer managed.
				Object[] subs =
				{ "on", getClass().getName() };
				throw new McException(McService.getMessage("CPFB9B3", 2, subs));
			}

			// Check the endpoint activity
			McActivityIfc activity = ( (McDistributedServiceDescriptorIfc) manageable).getActivity();
			if ( !(activity instanceof McRemoteSwitchable))
			{
				// The Activity does not implement the McRemoteSwitchable interface
				Object[] subs =
				{ "activity", "com.ibm.mc.client.activity.service.McRemoteSwitchable" };
				throw new McException(McService.getMessage("CPFB93D", 2, subs));
			}

			// Pass the activity on control
			((McRemoteSwitchable) activity).on(getClientBundle(true), parameters, parameterClassNames);

		}
		catch (Throwable e)
		{
			// create the McException
			Object[] subs =
			{ type, name, owner };
			McException e1 = new McException(McService.getMessage("CPFB9AA", 2, subs), e);

			if (logServiceMessages())
			{
				McService.log(e1);
			}

			if (McTrace.isTraceErrorOn())
			{
				McTrace.logError("McDistributedServiceView.on", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, e1);
			}

			if (connectionIdentifier != null)
			{
				McConnectionManager.testConnection(connectionIdentifier, e);
			}

			throw e1;
		}
	}	
	
	/**
	 * Called when an Activity is enabled at the endpoint using a synchronous invocation mechanism.
	 * Goes directly to the endpoint Activity object. The endpoint Activity object must implement
	 * the McRemoteSwitchable interface or an MC exception is thrown.
	 * 
	 * <br>This method allows you to obtain a result from the onSync() called in the target Service.
	 * 
	 * @param parameters
	 *          An array of objects to be passed to the to the McRemoteSwitchable.onSync() method. May
	 *          be null.
	 * @param parameterClassNames
	 *          An array of classnames for the objects in the parameters array. These are necessary
	 *          to resolve the method to be executed.
	 *
	 * @see com.ibm.mc.client.activity.service.McRemoteSwitchable#onSync(McClientBundleIfc,Object[],String[])
	 * @exception McException
	 *              Thrown if the parameters are invalid, the manageable is not managed, the
	 *              Activity cannot be switched on, or if the endpoint Activity is not an object
	 *              that implements the McRemoteSwitchable interface.
	 */	
	public McResultIfc onSync(Object[] parameters, String[] parameterClassNames) throws McException
	{
		McResultIfc result = null;
		
		if (McTrace.isTraceInformationOn())
			McTrace.logInformation("McDistributedServiceView.onSync", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable);
		
		try
		{
			// Check parameter and parameter class name array
			if ((parameters == null && parameterClassNames != null) || (parameters != null && parameterClassNames == null) || (parameters != null && parameterClassNames != null && parameters.length != parameterClassNames.length))
			{
				// Parameter and parameterClassNames must both be valid.
				Object[] subs =
				{ "1", McException.parmStr(parameters), "onSync", getClass().getName() };
				throw new McException(McService.getMessage("CPFB9BE", 2, subs));
			}

			if (parameterClassNames != null)
			{
				// Make sure none of the values are null
				for (int i = 0; i < parameterClassNames.length; i++)
				{
					if (parameterClassNames[i] == null)
					{
						// parameterClassNames must be valid.
						Object[] subs =
						{ "2", McException.parmStr(parameterClassNames), "onSync", getClass().getName() };
						throw new McException(McService.getMessage("CPFB9BE", 2, subs));
					}
				}
			}

			// Check manageable
			if (isManageableManaged() == false)
			{
				// The Manageable is no longer managed.
				Object[] subs =
				{ "onSync", getClass().getName() };
				throw new McException(McService.getMessage("CPFB9B3", 2, subs));
			}

			// Check the endpoint activity
			McActivityIfc activity = ( (McDistributedServiceDescriptorIfc) manageable).getActivity();
			if ( !(activity instanceof McRemoteSwitchable))
			{
				// The Activity does not implement the McRemoteSwitchable interface
				Object[] subs =
				{ "activity", "com.ibm.mc.client.activity.service.McRemoteSwitchable" };
				throw new McException(McService.getMessage("CPFB93D", 2, subs));
			}

			// Pass the activity on control
			result = ((McRemoteSwitchable) activity).onSync(getClientBundle(true), parameters, parameterClassNames);
			
			return result;
		}
		catch (Throwable e)
		{
			// create the McException
			Object[] subs =
			{ type, name, owner };
			McException e1 = new McException(McService.getMessage("CPFB9AA", 2, subs), e);

			if (logServiceMessages())
			{
				McService.log(e1);
			}

			if (McTrace.isTraceErrorOn())
			{
				McTrace.logError("McDistributedServiceView.onSync", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, e1);
			}

			if (connectionIdentifier != null)
			{
				McConnectionManager.testConnection(connectionIdentifier, e);
			}

			throw e1;
		}
	}	
	// end implementation of McSwitchable
}
