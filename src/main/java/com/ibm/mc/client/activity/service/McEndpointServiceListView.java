package com.ibm.mc.client.activity.service;

import com.ibm.mc.client.McListManagerIfc;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McManageableSelectionCriteriaIfc;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.McRMIConnection;
import com.ibm.mc.client.activity.McActivityListView;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

import java.util.Vector;

/**
 * A McEndpointServiceListView is a McActivityListView that will work with McEndpointServiceView.
 * A ManageableCollection of McEndpointService Descriptors is mapped to a Vector of McEndpointServiceView.
 *
 * @see McEndpointServiceView
 *
 */
public class McEndpointServiceListView
		extends McActivityListView {
/**
 * Returns the copyright information.
 */

  private static String getCopyright()
  {
    return "(C) Copyright Example Vendor 1999,2004";
  }

  /**
   * McEndpointServiceListView CONSTRUCTOR.
   * @param selectionCriteria select manageables based on these criteria
   * @throws McException
   */
  public McEndpointServiceListView(McManageableSelectionCriteriaIfc selectionCriteria)
                       throws McException {
  super(selectionCriteria);
  }

  /**
   * McEndpointServiceListView CONSTRUCTOR.
   * This version of the constructor is used if you already have a List of descriptors you want to use.
   * @param descriptors List of Descriptors to map to List of Views
   * @throws McException
   */
  public McEndpointServiceListView(Vector descriptors)
                       throws McException {
    super(descriptors);
  }

  /**
   * McEndpointServiceListView CONSTRUCTOR.
   * @param selectionCriteria select manageables based on these criteria
   * @param targetSystemName  name of system on which to perform this operation, if null, then all targets will be used
   * @throws McException
   */
  public McEndpointServiceListView(McManageableSelectionCriteriaIfc selectionCriteria, String targetSystemName)
                       throws McException {
  super(selectionCriteria, targetSystemName);
  }

  /**
   * McEndpointServiceListView CONSTRUCTOR.
   * This version of the constructor is used if you already have a List of descriptors you want to use.
   * @param descriptors List of Descriptors to map to List of Views
   * @param targetSystemName  name of system on which to perform this operation, if null, then all targets will be used
   * @throws McException
   */
  public McEndpointServiceListView(Vector descriptors, String targetSystemName)
                       throws McException {
    super(descriptors, targetSystemName);
  }

	/**
   * Return the subclass specific list manager.
   * @return McListManagerIfc list manager to load list of views.
   * @throws McException
   */
  protected McListManagerIfc getManager() throws McException {
		// Use a common manager for all the views on the list.
		// So we only have to get or create a manager one time.
		if (mgr == null) {
    	// get the appropriate manager 
    	McRMIConnection connection = getConnection(true);
      mgr = (McListManagerIfc) connection.getPublicEndpointServiceManager();
		}
		return mgr;
  }
  
  /**
   * This method will create a new McEndpointServiceView based on the McEndpointServiceDescriptorIfc.
   * @throws McException
   * @param manageable the descriptor to use to create the view
   * @return the new McEndpointServiceView
   */
  protected McManageableViewIfc createView(McManageable manageable)
                                      throws McException {
    McManageableViewIfc view = null;
    try {
      // check if valid
      if (manageable instanceof McEndpointServiceDescriptorIfc == false) {
        Object [] subs = new Object[] {"1",
                                       McException.parmStr(manageable),
                                       "com.ibm.mc.client.activity.service.McEndpointServiceDescriptorIfc",
                                       "createView",
                                       getClass().getName() };
        throw new McException(McService.getMessage("CPFB9A4", 2, subs));
      } 
      view = new McEndpointServiceView((McEndpointServiceDescriptorIfc) manageable, targetSystemName);
    }
    catch (Throwable t)
    {
      Object [] subs = new Object[] {"createView",
                                     getClass().getName() };
      throw new McException(McService.getMessage("CPFB945", 2, subs), t);
    }
    return view;
  }
  
  protected void verifyView(McManageableViewIfc view)
                        throws McException {
    if (view instanceof McEndpointServiceView == false) {
      Object [] subs = new Object[] {"1",
                                     McException.parmStr(view),
                                     "com.ibm.mc.client.activity.service.McEndpointServiceView",
                                     "verifyView",
                                     getClass().getName() };
      throw new McException(McService.getMessage("CPFB9A4", 2, subs));
    } 
  }
}
