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
 * Represents a List of distributed Service Views.
 *
 * @see McManageableViewIfc
 *
 */
public class McDistributedServiceListView extends McActivityListView
{
	private static String getCopyright()
	{
	  return "(C) Copyright Sample Vendor 1999,2004";
	}

	/**
	 * Constructs a new, empty List View that is populated with views based on the values in an
	 * McManageableSelectionCriteriaIfc object.
	 *
	 * @param criteria
	 *          Object specifying which managed items are to populate the View List.
	 *
	 * @exception McException
	 *              Thrown when criteria is not a valid value or a problem occurred while
	 *              populating the List View.
	 */
	public McDistributedServiceListView(McManageableSelectionCriteriaIfc criteria) throws McException
	{
		super(criteria);
	}

	/**
	 * Constructs a new List using the input Vector to populate the List.
	 *
	 * @param views
	 *          The values used to populate the List.
	 *
	 * @exception McException
	 *              Thrown if the List cannot be populated.
	 */
	public McDistributedServiceListView(Vector views) throws McException
	{
		super(views);
	}

	/**
	 * Constructs a new List View that is populated with views based on the values in an
	 * McManageableSelectionCriteriaIfc object and intended for the specified endpoint system.
	 *
	 * @param criteria
	 *          The object specifying which item values are to populate the List View.
	 *
	 * @param targetSystemName
	 *          The fully qualified name of the endpoint system for which these Views are intended.
	 *
	 * @exception McException
	 *              Thrown when criteria is not a valid value or a problem occurred while
	 *              populating the list with views.
	 */
	public McDistributedServiceListView(McManageableSelectionCriteriaIfc criteria, String targetSystemName) throws McException
	{
		super(criteria, targetSystemName);
	}

	/**
	 * Constructs a new List View using the input Vector to populate the List, intended for the
	 * specified endpoint system.
	 *
	 * @param views
	 *          The values used to populate the List View.
	 *
	 * @param targetSystemName
	 *          The fully qualified name of the endpoint system for which these Views are intended.
	 *
	 * @exception McException
	 *              Thrown when a problem occurred while populating the List.
	 */
	public McDistributedServiceListView(Vector views, String targetSystemName) throws McException
	{
		super(views, targetSystemName);
	}

	/**
	 * Returns the Distributed Service manager for the server.
	 *
	 * @return The public McListManagerIfc implemented by the Distributed Service manager on the
	 *         server.
	 *
	 * @exception McException
	 *              Thrown if a connection to the server cannot be established.
	 */
	protected McListManagerIfc getManager() throws McException
	{
		if (mgr == null)
		{
			McRMIConnection connection = getConnection(true);
			mgr = (McListManagerIfc) connection.getPublicDistributedServiceManager();
		}

		return mgr;
	}

	/**
	 * Returns an instance of the View type that this List will be built to contain. Checks to see
	 * that the input item implements the McDistributedServiceDescriptorIfc interface:
	 * <ul>
	 * <li>If so, the correct View object is created using the item (as a parameter) and that View
	 * is returned.
	 * <li>If not, a McException is thrown.
	 * </ul>
	 *
	 * @param manageable
	 *          An object of a type defined as the type of managed item that the list may contain.
	 *              For a List, this must be a McDistributedServiceDescriptorIfc or extension.
	 *
	 *
	 * @return A View object whose details match that of the specified item and represents a type
	 *         defined as the acceptable View object type that may be returned by this method.
	 *
	 *
	 * @exception McException
	 *              Thrown if an error occurs or if manageable is not an
	 *              McDistributedServiceDescriptorIfc or extension object.
	 */
	protected McManageableViewIfc createView(McManageable manageable) throws McException
	{
		McManageableViewIfc view = null;

		try
		{
			if ( !(manageable instanceof McDistributedServiceDescriptorIfc))
			{
				Object[] subs =
				{
						"1",
						McException.parmStr(manageable),
						"com.ibm.mc.client.activity.service.McDistributedServiceDescriptorIfc",
						"createView", getClass().getName() };
				throw new McException(McService.getMessage("CPFB9A4", 2, subs));
			}

			view = new McDistributedServiceView((McDistributedServiceDescriptorIfc) manageable,targetSystemName);
		}
		catch (Throwable e)
		{
			Object[] subs =
			{ "createView", getClass().getName() };
			throw new McException(McService.getMessage("CPFB945", 2, subs), e);
		}

		return view;
	}

	/**
	 * Ensures that an object to be added to the list is a valid item type.
	 *
	 * @param view
	 *          The view to be added to the list.
	 * @exception McException
	 *              Thrown if view is not an object of a type defined as an acceptable View object
	 *              for this instantiated object.
	 */
	protected void verifyView(McManageableViewIfc view) throws McException
	{
		if ( !(view instanceof McDistributedServiceView))
		{
			Object[] subs =
			{
					"1",
					McException.parmStr(view),
					"com.ibm.mc.client.activity.service.McDistributedServiceView",
					"verifyView", getClass().getName() };
			throw new McException(McService.getMessage("CPFB9A4", 2, subs));
		}
	}

}
