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
McEndpointTaskListView is a view of a collection of McEndpointTasks.
*/

public class McEndpointTaskListView
                        extends McActivityListView
{

    /**
     * Static method to get the Copyright
     */
    private static String getCopyright()
    {
        return "(C) Copyright IBM Corp. 1999,2004";
    }

    /**
     McEndpointTaskListView() constructs and populates a list view for endpoint tasks that satisfy the selection criteria.
     *
     @param criteria A McManageableSelectionCriteriaIfc object that specifies the selection criteria for this list view. If the selection criteria
     is null, then all endpoint tasks are viewed. Note: selection criteria applies only to public endpoint tasks.
     @exception com.ibm.mc.client.util.McException McException is thrown if a connection for the requested service cannot be obtained.
     @see com.ibm.mc.client.McManageableSelectionCriteria
     */
    public McEndpointTaskListView(McManageableSelectionCriteriaIfc criteria)
                                        throws McException
    {

        super(criteria);
    }

    /**
     McEndpointTaskListView() constructs a  list view for a group of endpoint tasks for the specified Vector of views.
     *
     @param views A Vector of views.
     @exception com.ibm.mc.client.util.McException McException is thrown if a connection for the requested service cannot be obtained.
     */
    public McEndpointTaskListView(Vector views)
                                        throws McException
    {

        super(views);
    }

    /**
     McEndpointTaskListView() constructs and populates a list view for endpoint tasks that satisfy the selection criteria.
     *
     @param criteria A McManageableSelectionCriteriaIfc object that specifies the selection criteria for this list view. If the selection criteria
     is null, then all endpoint tasks are viewed. Note: selection criteria applies only to public tasks.
     @param targetSystemName This is the name of the system to retrieve data from. If you are connected to a composite system, null may be passed meaning that all
     systems are included in the query. If you are connected to a non-composite server, you should specify the name of the system you want to process the command
     which is your current connection.
     @exception com.ibm.mc.client.util.McException McException is thrown if a connection for the requested service cannot be obtained.
     @see com.ibm.mc.client.McManageableSelectionCriteria
     @see com.ibm.mc.client.McConnection
     */
    public McEndpointTaskListView(McManageableSelectionCriteriaIfc criteria, String targetSystemName)
                                        throws McException
    {

        super(criteria, targetSystemName);
    }

    /**
     McEndpointTaskListView() constructs a  list view for a group of endpoint tasks for the specified Vector of views.
     *
     @param views A Vector of views.
     @param targetSystemName This is the name of the system to retrieve data from. If you are connected to a composite system, null may be passed meaning that all
     systems are included in the query. If you are connected to a non-composite server, you should specify the name of the system you want to process the command
     which is your current connection.
     @exception com.ibm.mc.client.util.McException McException is thrown if a connection for the requested service cannot be obtained.
     @see com.ibm.mc.client.McManageableSelectionCriteria
     @see com.ibm.mc.client.McConnection
     */
    public McEndpointTaskListView(Vector views, String targetSystemName)
                                        throws McException
    {

        super(views, targetSystemName);
    }

    /**
     getManager gets the appropriate endpoint task manager for this view.
     *
     @return A McListManagerIfc that is the task manager for this view.
     @exception com.ibm.mc.client.util.McException if no connection to a server exists.
     @see com.ibm.mc.client.McConnection
     @see com.ibm.mc.client.McRMIConnection
     */
    protected McListManagerIfc getManager()
                                throws McException
    {

        // The manager is fetched once and cached in mgr. Only the public endpoint task manager is
        // ever used here; there is no private branch. The cast requires that manager to implement
        // McListManagerIfc, otherwise a ClassCastException is thrown.
        if (mgr == null) {
            McRMIConnection cnx = getConnection(true);
            mgr = (McListManagerIfc) cnx.getPublicEndpointTaskManager();
        }
        return mgr;
    }

    /**
     createView() creates a McManageableView for the specified manageable argument.
     *
     @return A McManageableView for the specified manageable argument.
     @param manageable The manageable that this view will represent.
     @exception com.ibm.mc.client.util.McException McException is thrown if the view cannot be created, for example if the argument is not
     a McEndpointTaskDescriptor instance (ModelCenterMsg.CPFB945).
     @see com.ibm.mc.client.activity.task.McEndpointTaskView
     @see com.ibm.mc.client.activity.task.McEndpointTaskDescriptor
     */
    protected McManageableViewIfc createView(McManageable manageable)
                                    throws McException
    {

        McManageableViewIfc view = null;
        try {
            // A null manageable also fails this check. Because the check is inside the try, its
            // CPFB9A4 is wrapped by the catch below and reaches the caller as the cause of
            // CPFB945.
            if (!(manageable instanceof McEndpointTaskDescriptorIfc)) {
                Object[] subs = { "1", McException.parmStr(manageable), "com.ibm.mc.client.activity.task.McEndpointTaskDescriptorIfc", "createView", getClass().getName() };
                throw new McException(McService.getMessage("CPFB9A4", 2, subs));
            }
            // Each item view is given the list's targetSystemName, so item views address the same
            // system as the list that created them.
            view = new McEndpointTaskView((McEndpointTaskDescriptorIfc) manageable, targetSystemName);
        } catch (Throwable t) {
            // Unlike the task view's methods, this path only wraps the failure as CPFB945. It does
            // not log, trace or test the connection.
            Object[] subs = { "createView", getClass().getName() };
            throw new McException(McService.getMessage("CPFB945", 2, subs), t);
        }
        return view;
    }

    /**
     verifyView() throws an exception if the view is not a McEndpointTaskView.
     *
     @param view The view to verify.
     @exception com.ibm.mc.client.util.McException McException is thrown if the view is not a McEndpointTaskView (ModelCenterMsg.CPFB9A4).
     @see com.ibm.mc.client.util.McException
     @see com.ibm.mc.client.activity.task.McEndpointTaskView
     */
    protected void verifyView(McManageableViewIfc view)
                                throws McException
    {

        // A null view fails this check and is reported as CPFB9A4, the same as a view of the wrong
        // type.
        if (!(view instanceof McEndpointTaskView)) {
            Object[] subs = { "1", McException.parmStr(view), "com.ibm.mc.client.activity.task.McEndpointTaskView", "verifyView", getClass().getName() };
            throw new McException(McService.getMessage("CPFB9A4", 2, subs));
        }
    }
}
