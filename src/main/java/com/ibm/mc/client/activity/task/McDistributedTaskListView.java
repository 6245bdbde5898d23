package com.ibm.mc.client.activity.task;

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
 * The McDistributedTaskListView class represents an arbitrary set of McDistributedTaskDescriptorIfc descendants known to the client.  
 * Only McDistributedTaskView instances are accepted into the list.
 *
 */
public class McDistributedTaskListView extends McActivityListView
{
    static private String getCopyright()
    {
        return "(C) Copyright IBM Corp. 1999,2004";
    }

//--------------------------------------------------------------
// Constructor
//--------------------------------------------------------------
    /**
     * Construct the list using the control criteria.
     * @param criteria the control criteria and the properties being requested 
     */
    public McDistributedTaskListView(McManageableSelectionCriteriaIfc criteria) throws McException
    {
        super(criteria);
    }

    /**
     * Construct the list using the selected distributed task views.
     * @param views the list of distributed task views.  The list must contain views of the correct types.
     */
    public McDistributedTaskListView(Vector views) throws McException
    {
        super(views);
    }

    /**
     * Construct a list of distributed task instances using the control criteria
	 * @param criteria - the control criteria and the properties being requested
	 * @param targetSystemName - name of the target system for which to get the list
     */
    public McDistributedTaskListView(McManageableSelectionCriteriaIfc criteria, String targetSystemName) throws McException
    {
        super(criteria, targetSystemName);
    }

    /**
     * Construct a list of distributed task views from the supplied list of views
	 * @param views - the list of task views.  The list must contain views of the correct types.
	 * @param targetSystemName - name of the target system for which to get the list
     */
    public McDistributedTaskListView(Vector views, String targetSystemName) throws McException
    {
        super(views, targetSystemName);
    }

//--------------------------------------------------------------
// Managed requests
//--------------------------------------------------------------
    /**
     * Get a manager instance that is connected to a Media Center server.
     * @return the manager instance
     */
    protected McListManagerIfc getManager() throws McException
    {
        if (mgr == null)
        {
            McRMIConnection connection = getConnection(true);
            mgr = (McListManagerIfc) connection.getPublicDistributedTaskManager();
        }
        return mgr;
    }

    /**
     * Create a new view object for the given distributed task descriptor.
     * @param manageable the instance to be added to list
     * @return a new view object instantiating the descriptor supplied
     */
    protected McManageableViewIfc createView(McManageable manageable) throws McException
    {
        McManageableViewIfc view = null;
        try {
            if (!(manageable instanceof McDistributedTaskDescriptorIfc))
            {
                final Object[] subs = {"1", McException.parmStr(manageable), "com.ibm.mc.client.activity.task.McDistributedTaskDescriptorIfc", "createView", this.getClass().getName()};
                throw new McException(McService.getMessage("CPFB9A4", subs.length, subs));
            }
            view = new McDistributedTaskView((McDistributedTaskDescriptorIfc) manageable, targetSystemName);
        } catch (Throwable t) {
            final Object[] subs = {"createView", this.getClass().getName()};
            McException e = new McException(McService.getMessage("CPFB945", subs.length, subs), t);
            throw e;
        }
        return view;
    }
    /**
     * Only Views of the correct class will be accepted into the List.  This is the key check to ensure
     * that an improper descriptor is not sent to the server as part of the List.
     * @param view the view presented to be checked
     * @exception McException if the view is not of the correct class received by the list
     */
    protected void verifyView(McManageableViewIfc view) throws McException
    {
        if (!(view instanceof McDistributedTaskView))
        {
            final Object[] subs = {"1", McException.parmStr(view), "com.ibm.mc.client.activity.task.McDistributedTaskView", "verifyView", this.getClass().getName()};
            throw new McException(McService.getMessage("CPFB9A4", subs.length, subs));
        }
    }
}
