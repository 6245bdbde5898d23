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
 * A McEndpointServiceView is a McActivityView that will work with McEndpointServiceDescriptorIfc.
 *
 * @see McEndpointServiceListView
 * @see McEndpointServiceDescriptorIfc
 * @see McActivityView
 *
 */
public class McEndpointServiceView 
               extends McActivityView
               implements McSwitchable {

/**
 * Returns the copyright information.
 */
  private static String getCopyright()
  {
    return "(C) Copyright Example Vendor 1999,2004";
  }
										 
	/**
   * McEndpointServiceView CONSTRUCTOR.
   * @param manageable managed object descriptor
   * @throws McException
   */
	public McEndpointServiceView(McEndpointServiceDescriptorIfc manageable)
											 throws McException {
		super(manageable);  
  }
  
  /**
   * McEndpointServiceView CONSTRUCTOR.
   * Create a view using the address of an existing endpoint service object in mc
   * @param key managed object key
   * @throws McException
   */
  public McEndpointServiceView(McKey key)
                throws McException {
    super(key);
  }
  
  	/**
   * McEndpointServiceView CONSTRUCTOR.
   * Create a view using the address of an existing endpoint service object in mc
   * @param key managed object key
   * @param privateActivity true to get service from private activity, false for endpoint activity
   * @throws McException
   */
  public McEndpointServiceView(McKey key, boolean privateActivity)
                throws McException {
    super(key, privateActivity);
  }
  
  /**
   * McEndpointServiceView CONSTRUCTOR.
   * @param descriptor managed object descriptor
   * @param targetSystemName  name of system on which to perform this operation, if null, then all targets will be used
   * @throws McException 
   */
	public McEndpointServiceView(McEndpointServiceDescriptorIfc descriptor, String targetSystemName)
											 throws McException {
		super(descriptor, targetSystemName);  
  }
  
   /**
   * McEndpointServiceView CONSTRUCTOR.
   * @param key managed object key
   * @param targetSystemName  name of system on which to perform this operation, if null, then all targets will be used
   * @throws McException 
   */
  public McEndpointServiceView(McKey key, String targetSystemName)
                throws McException {
    super(key, targetSystemName);
  }

  /**
   * McEndpointServiceView CONSTRUCTOR.
   * @param key managed object key
   * @param privateActivity true to get service from private activity, false for endpoint activity
   * @param targetSystemName  name of system on which to perform this operation, if null, then all targets will be used
   * @throws McException 
   */
  public McEndpointServiceView(McKey key, boolean privateActivity, String targetSystemName)
                throws McException {
    super(key, privateActivity, targetSystemName);
  }

  /**
   * Validate that the contained descriptor is a Valid type.
   * @throws McException
   **/
	protected void verifyManageable () 
						throws McException {
		// Can only be a valid Endpoint Service Desriptor
		if (manageable instanceof McEndpointServiceDescriptorIfc == false) {
			Object [] subs = new Object[] {manageable.getType(),
																		 "com.ibm.mc.client.activity.service.McEndpointServiceDescriptorIfc"};
			throw new McException(McService.getMessage("CPFB93D", 2, subs));
		}
		
		// Must be managed
		if ( manageable.isManaged () == false ) {
      Object [] subs = new Object[] {"verifyManageable",
                                     getClass().getName() };
			throw new McException(McService.getMessage("CPFB9B3", 2, subs));
		}
	}	
  
	/**
   * Return the subclass specific manager
   * @return McItemManagerIfc manager to work with for this view
   * @throws McException
   */
  protected McItemManagerIfc getManager() throws McException {
		// Use a common manager for all the views.
		// So we only have to get or create a manager one time.
		if (mgr == null) {
    	// get the appropriate manager 
    	McRMIConnection connection = getConnection(true);
      if (manageable != null && 
      	((McEndpointServiceDescriptorIfc) manageable).getPrivate()) {
      	mgr = connection.getPrivateEndpointServiceManager();
      }
      else {
      	mgr = connection.getPublicEndpointServiceManager();
      }
		}
		return mgr;
  }
  
  /** 
   * Return the subclass specific manager.
   * @return McItemManagerIfc manager to work with for this view
   * @exception McException
   */
  protected McItemManagerIfc getManager(boolean returnPrivateVersion) throws McException {
		// Use a common manager for all the views.
		// So we only have to get or create a manager one time.
		if (mgr == null) {
    	// get the appropriate manager 
    	McRMIConnection connection = getConnection(true);
      if ( returnPrivateVersion ) {
      	mgr = connection.getPrivateEndpointServiceManager();
      }
      else {
      	mgr = connection.getPublicEndpointServiceManager();
      }
		}
		return mgr;
  }

   /**
   * Using the contained descriptor of the type managed by the view, 
   * return a cloned desriptor for use in creating a new object in the BMC.
   * @return the new view
   * @throws McException
   */
  public McManageableViewIfc createBasedOn() 
                             throws McException {

     McEndpointServiceView basedOnView = null;

    try 
    {
      // Always need too clone the descriptor, so we don't try to use the same one for two objects
      // in the BMC
      McEndpointServiceDescriptorIfc clonedManageable = (McEndpointServiceDescriptorIfc) manageable.clone();
    
      basedOnView = new McEndpointServiceView(clonedManageable);
      
    }
    catch (Throwable t) 
    {
      Object[] subs = new Object[] {"createBasedOn", 
                                    getClass().getName()};
      McException mcex = new McException(McService.getMessage("CPFB945", 2, subs), t);
      if ( logServiceMessages() )
      {
        McService.log(mcex);
      }
      if ( McTrace.isTraceErrorOn() )
      {
        McTrace.logError("McEndpointServiceView.createBasedOn","\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, mcex);
      }
      throw mcex;
    }
    return basedOnView;
}

  /**
   * Swithes the service off.
   * @throws McException
   * @see McClientBundleIfc
   */
 public void off() 
             throws McException {
    if ( McTrace.isTraceInformationOn() )
    {   
      McTrace.logInformation("McEndpointServiceView.off","\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable);
    }
   try  {

     // has to have been created and instantiated on the server.
     if ( isManageableManaged() == false ) {
       Object[] subs = new Object[] {"off", getClass().getName()};

       throw new McException(McService.getMessage("CPFB9B3", 2, subs));
     }

     McActivityIfc activity = ((McEndpointServiceDescriptorIfc) manageable).getActivity();
     if (activity instanceof McRemoteSwitchable == false) {
     
       Object[] subs = new Object[] {"activity", 
                                     "com.ibm.mc.client.activity.service.McRemoteSwitchable"};

       throw new McException(McService.getMessage("CPFB93D", 2, subs));
     }
     ((McRemoteSwitchable) activity).off(getClientBundle(true));
   }
   catch (Throwable t) {
     // Enhance exception with model item info
     Object[] subs = new Object[] {type, name, owner};

     McException mcEx = new McException(McService.getMessage("CPFB9AB", 2, subs), t);
     if ( logServiceMessages() )
     {
       McService.log(mcEx);
     }
     if ( McTrace.isTraceErrorOn() )
     {
       McTrace.logError("McEndpointServiceView.off","\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, mcEx);
     }
     if (connectionIdentifier != null) 
     {
       McConnectionManager.testConnection(connectionIdentifier, t);
     }
     throw mcEx;
   }
 }

 /** 
  * Switches the service off including passing the runtime parameters to the service activity.
  * @param parameters  that will be used on the on request
  * @param parameterClassNames
  * @throws McException
  * @see McClientBundleIfc
  */
public void off(Object[] parameters, String[] parameterClassNames) 
            throws McException {
   if ( McTrace.isTraceInformationOn() )
   {   
     McTrace.logInformation("McEndpointServiceView.off","\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable);
   }
   // parameter Object[] and parameter class names MUST be both null or both not null
   if (parameters == null && parameterClassNames != null
      || parameters != null && parameterClassNames == null
      || parameters != null && parameterClassNames != null
         && parameters.length != parameterClassNames.length) {
      Object [] subs = new Object[] {"1", McException.parmStr(parameters), "off", getClass().getName()};
      throw new McException(McService.getMessage("CPFB9BE", 2, subs));
   }

   // all parameter class names must be valid and a match for the runtime parameters passed in
   if ( parameterClassNames != null ) {
     for (int i=0 ; i < parameterClassNames.length ; i++ ) {
       if ( parameterClassNames[i] == null ) {
         Object [] subs = new Object[] {"2", McException.parmStr(parameterClassNames), "off", getClass().getName()};
         throw new McException(McService.getMessage("CPFB9BE", 2, subs));
       }
     }
   }
   
   try {
     // has to have been created and instantiated on the server.
      if ( isManageableManaged() == false ) {
        Object[] subs = new Object[] {"off", getClass().getName()};

        throw new McException(McService.getMessage("CPFB9B3", 2, subs));
     }

     McActivityIfc activity = ((McEndpointServiceDescriptorIfc) manageable).getActivity();
     if (activity instanceof McRemoteSwitchable == false) {
       Object[] subs = new Object[] {"activity", 
                                     "com.ibm.mc.client.activity.service.McRemoteSwitchable"};

       throw new McException(McService.getMessage("CPFB93D", 2, subs));
     }
     ((McRemoteSwitchable) activity).off(getClientBundle(true), parameters, parameterClassNames);
   }
   catch (Throwable t) {
     // Enhance exception with model item info
     Object[] subs = new Object[] {type, name, owner};

     McException mcEx = new McException(McService.getMessage("CPFB9AB", 2, subs), t);
     if ( logServiceMessages() )
     {
       McService.log(mcEx);
     }
     if ( McTrace.isTraceErrorOn() )
     {
       McTrace.logError("McEndpointServiceView.off","\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, mcEx);
     }
     if (connectionIdentifier != null) 
     {
       McConnectionManager.testConnection(connectionIdentifier, t);
     }
     throw mcEx;
   }
 }

  /**
   * Switches the service on.
   * @throws McException
   * @see McClientBundleIfc
   */
   public void on() 
               throws McException {
    if ( McTrace.isTraceInformationOn() )
    {   
      McTrace.logInformation("McEndpointServiceView.on","\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable);
    }
    try  {

      // has to have been created and instantiated on the server.
      if ( isManageableManaged() == false ) {
        Object[] subs = new Object[] {"on", getClass().getName()};

        throw new McException(McService.getMessage("CPFB9B3", 2, subs));
      }

      McActivityIfc activity = ((McEndpointServiceDescriptorIfc) manageable).getActivity();
      if (activity instanceof McRemoteSwitchable == false) {
        Object[] subs = new Object[] {"activity", 
                                      "com.ibm.mc.client.activity.service.McRemoteSwitchable"};

        throw new McException(McService.getMessage("CPFB93D", 2, subs));
      }
      ((McRemoteSwitchable) activity).on(getClientBundle(true));
    }
    catch (Throwable t) {
      // Enhance exception with model item info
      Object[] subs = new Object[] {type, name, owner};

      McException mcEx = new McException(McService.getMessage("CPFB9AA", 2, subs), t);
      if ( logServiceMessages() )
      {
        McService.log(mcEx);
      }
      if ( McTrace.isTraceErrorOn() )
      {
        McTrace.logError("McEndpointServiceView.on","\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, mcEx);
      }
      if (connectionIdentifier != null) 
      {
        McConnectionManager.testConnection(connectionIdentifier, t);
      }
      throw mcEx;
    }
  }

  /** 
   * Switches the service on including passing parameters to the service activity.
   * @param parameters  that will be used on the on request
   * @param parameterClassNames 
   * @throws McException
   * @see McClientBundleIfc
   */
 public void on(Object[] parameters, String[] parameterClassNames) 
             throws McException {
    if ( McTrace.isTraceInformationOn() )
    {   
      McTrace.logInformation("McEndpointServiceView.on","\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable);
    }
    // parameter Object[] and parameter class names MUST be both null or both not null
    if (parameters == null && parameterClassNames != null
       || parameters != null && parameterClassNames == null
       || parameters != null && parameterClassNames != null
          && parameters.length != parameterClassNames.length) {
       Object [] subs = new Object[] {"1", McException.parmStr(parameters), "on", getClass().getName()};
       throw new McException(McService.getMessage("CPFB9BE", 2, subs));
    }

    // all parameter class names must be valid and a match for the runtime parameters passed in
    if ( parameterClassNames != null ) {
      for (int i=0 ; i < parameterClassNames.length ; i++ ) {
        if ( parameterClassNames[i] == null ) {
          Object [] subs = new Object[] {"2", McException.parmStr(parameterClassNames), "on", getClass().getName()};
          throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
      }
    }
    

    try {
      // has to have been created and instantiated on the server.
      if ( isManageableManaged() == false ) {
        Object[] subs = new Object[] {"on", getClass().getName()};

        throw new McException(McService.getMessage("CPFB9B3", 2, subs));
      }

      McActivityIfc activity = ((McEndpointServiceDescriptorIfc) manageable).getActivity();
      if (activity instanceof McRemoteSwitchable == false) {
        Object[] subs = new Object[] {"activity", 
                                      "com.ibm.mc.client.activity.service.McRemoteSwitchable"};

        throw new McException(McService.getMessage("CPFB93D", 2, subs));
      }
      ((McRemoteSwitchable) activity).on(getClientBundle(true), parameters, parameterClassNames);
    }
    catch (Throwable t) {
      // Enhance exception with model item info
      Object[] subs = new Object[] {type, name, owner};

      McException mcEx = new McException(McService.getMessage("CPFB9AA", 2, subs), t);
      if ( logServiceMessages() )
      {
        McService.log(mcEx);
      }
      if ( McTrace.isTraceErrorOn() )
      {
        McTrace.logError("McEndpointServiceView.on","\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, mcEx);
      }
      if (connectionIdentifier != null) 
      {
        McConnectionManager.testConnection(connectionIdentifier, t);
      }
      throw mcEx;
    }
  }

  /**
   * Switches the service on, trigger the activity and wait (block) until it has ended.
   * @return  McResultIfc
   * @exception  McException
   * @see McClientBundleIfc
   */
  public McResultIfc onSync(Object[] parameters, String[] parameterClassNames)
                         throws McException {
    McResultIfc result = null;
    if ( McTrace.isTraceInformationOn() )
    {   
      McTrace.logInformation("McEndpointServiceView.onSync","\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable);
    }
    // parameter Object[] and parameter class names MUST be both null or both not null
       if (parameters == null && parameterClassNames != null
          || parameters != null && parameterClassNames == null
          || parameters != null && parameterClassNames != null
             && parameters.length != parameterClassNames.length) {
          Object [] subs = new Object[] {"1", McException.parmStr(parameters), "onSync", getClass().getName()};
          throw new McException(McService.getMessage("CPFB9BE", 2, subs));
       }

       // all parameter class names must be valid and a match for the runtime parameters passed in
       if ( parameterClassNames != null ) {
         for (int i=0 ; i < parameterClassNames.length ; i++ ) {
           if ( parameterClassNames[i] == null ) {
             Object [] subs = new Object[] {"2", McException.parmStr(parameterClassNames), "onSync", getClass().getName()};
             throw new McException(McService.getMessage("CPFB9BE", 2, subs));
           }
         }
       }
       try {

         // has to have been created and instantiated on the server.
         if ( isManageableManaged() == false ) {
           Object[] subs = new Object[] {"onSync", getClass().getName()};

           throw new McException(McService.getMessage("CPFB9B3", 2, subs));
         }
         McActivityIfc activity = ((McEndpointServiceDescriptorIfc) manageable).getActivity();
         if (activity instanceof McRemoteSwitchable == false) {
           Object[] subs = new Object[] {"activity", 
                                         "com.ibm.mc.client.activity.service.McRemoteSwitchable"};

           throw new McException(McService.getMessage("CPFB93D", 2, subs));
         }
         
         result = ((McRemoteSwitchable) activity).onSync(getClientBundle(true),parameters,parameterClassNames);
      }
      catch (Throwable t) {
        // Enhance exception with model item info
        Object[] subs = new Object[] {type, name, owner};

        McException mcEx = new McException(McService.getMessage("CPFB9AA", 2, subs), t);
        if ( logServiceMessages() )
        {
          McService.log(mcEx);
        }
        if ( McTrace.isTraceErrorOn() )
        {
          McTrace.logError("McEndpointServiceView.onSync","\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, mcEx);
        }
        if (connectionIdentifier != null) 
        {
          McConnectionManager.testConnection(connectionIdentifier, t);
        }
        throw mcEx;
     }
     return result;
   }

   protected boolean logServiceMessages() {
     // Service message logging is turned off for this view.
     return false;
   }


}
