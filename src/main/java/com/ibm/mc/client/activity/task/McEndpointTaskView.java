package com.ibm.mc.client.activity.task;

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
 * A view for source and target tasks.
 * 
 * <p>
 * This object extends McActivityView.
 */
public class McEndpointTaskView extends McActivityView implements McExecutable {

    /*
     * Method to get copyright string
     */
    private static String getCopyright() {
        return "(C) Copyright Example Vendor 1999,2004";
    }

    /**
     * Initialize a McEndpointTaskView based on a manageable. The manageable describes the
     * management activity to be performed on this view. This constructor is used to create a new
     * management activity on one or more mc systems that the manageable describes.
     * 
     * <p>
     * This creates a connection to the local system.
     * 
     * @param manageable
     *            Description of the managed activity.
     * @exception McException
     *                The assignment failed.
     */
    public McEndpointTaskView(McEndpointTaskDescriptorIfc manageable) throws McException {
        super(manageable);
    }

    /**
     * Initializes a McEndpointTaskView based on a activity key. The key describes the management
     * activity to be performed on this view.
     * 
     * <p>
     * This creates a connection to the local system.
     * 
     * @param key
     *            reference to a management activity
     * @exception McException
     *                The creation failed.
     */
    public McEndpointTaskView(McKey key) throws McException {
        super(key);
    }

    /**
     * Initializes a McEndpointTaskView based on a activity key. A boolean specifies whether the
     * activity should be used privately, that is, not shared with the Mc system. The key describes
     * the management activity to be performed on this view.
     * 
     * <p>
     * This creates a connection to the local system.
     * 
     * @param key
     *            reference to a management activity
     * @param privateAct
     *            use activity privately if true
     * @exception McException
     *                The creation failed.
     */
    public McEndpointTaskView(McKey key, boolean privateAct) throws McException {
        super(key, privateAct);
    }

    /**
     * Initializes a McEndpointTaskView based on a manageable. The manageable describes the
     * management activity to be performed on this view. This constructor is used to create a new
     * management activity on one or more mc systems that the manageable describes.
     * 
     * <p>
     * This creates a connection to the system specified in the parameter.
     * 
     * @param manageable
     *            Description of the managed activity.
     * @param targetSystemName
     *            The registration name of the remote machine on which the activity is run.
     * @exception McException
     *                The creation failed.
     */
    public McEndpointTaskView(McEndpointTaskDescriptorIfc manageable, String targetSystemName)
        throws McException {
        super(manageable, targetSystemName);
    }

    /**
     * Initializes a McEndpointTaskView based on a activity key. The key describes the management
     * activity to be performed on this view.
     * 
     * <p>
     * This creates a connection to the system specified in the parameter.
     * 
     * @param key
     *            reference to a management activity
     * @param targetSystemName
     *            The registration name of the remote machine on which the activity is run.
     * @exception McException
     *                The Creation failed.
     */
    public McEndpointTaskView(McKey key, String targetSystemName) throws McException {
        super(key, targetSystemName);
    }

    /**
     * Initializes a McEndpointTaskView based on a activity key. A boolean specifies whether the
     * activity should be used privately, that is, not shared with the Mc system. The key describes
     * the management activity to be performed on this view.
     * 
     * <p>
     * This creates a connection to the system specified in the parameter.
     * 
     * @param key
     *            reference to a management activity
     * @param privateAct
     *            use activity privately if true
     * @param targetSystemName
     *            The registration name of the remote machine on which the activity is run.
     * @exception McException
     *                The Creation failed.
     */
    public McEndpointTaskView(McKey key, boolean privateAct, String targetSystemName)
        throws McException {
        super(key, privateAct, targetSystemName);
    }

    /**
     * For a view, we need to make sure that the manageable is an McEndpointTaskDescriptorIfc and
     * that it is managed.
     * 
     * <p>
     * If the verification passes this is a no-op. Otherwise a McException is thrown.
     * 
     * @exception McException
     *                The verification failed.
     */
    @Override
    protected void verifyManageable() throws McException {
        // Check that manageable is an McEndpointTaskDescriptorIfc.
        //
        if (!(manageable instanceof McEndpointTaskDescriptorIfc)) {
            Object[] subs = {
                manageable.getType(), "com.ibm.mc.client.activity.task.McEndpointTaskDescriptorIfc"
            };
            throw new McException(McService.getMessage("CPFB93D", 2, subs));
        }

        // Check if manageable is managed.
        //
        if (!manageable.isManaged()) {
            Object[] subs = {
                "verifyManageable", getClass().getName()
            };
            throw new McException(McService.getMessage("CPFB9B3", 2, subs));
        }
    }

    /**
     * Returns the manager for the type of this view.
     * 
     * @return the manager for this view.
     * @exception McException
     *                The manager could not be found.
     */
    @Override
    protected McItemManagerIfc getManager() throws McException {
        if (mgr == null) {
            McRMIConnection connection = getConnection(true);
            if (manageable != null && ((McEndpointTaskDescriptorIfc)manageable).getPrivate()) {
                mgr = connection.getPrivateEndpointTaskManager();
            } else {
                mgr = connection.getPublicEndpointTaskManager();
            }
        }
        return mgr;
    }

    /**
     * Returns the manager for the type of this view.
     * 
     * @param privateAct
     *            true to use the private endpoint task manager, false to use the public one.
     * @return the manager for this view.
     * @exception McException
     *                The manager could not be found.
     */
    @Override
    protected McItemManagerIfc getManager(boolean privateAct) throws McException {
        if (mgr == null) {
            McRMIConnection connection = getConnection(true);

            if (privateAct) {
                mgr = connection.getPrivateEndpointTaskManager();
            } else {
                mgr = connection.getPublicEndpointTaskManager();
            }
        }
        return mgr;
    }

    /**
     * Return a new view of the same type based on the manageable.
     * 
     * <p>
     * This method clones the manageable and creates a new view based on the clone.
     * 
     * @return a new view using the type of this view and the manageable held by this view.
     * @exception McException
     *                The new view could not be created.
     */
    @Override
    public McManageableViewIfc createBasedOn() throws McException {
        McEndpointTaskView basedOnView = null;

        try {
            McEndpointTaskDescriptorIfc clonedManageable = (McEndpointTaskDescriptorIfc)manageable
                .clone();
            basedOnView = new McEndpointTaskView(clonedManageable);
        }
        // Trap any exceptions that occur.
        catch (Throwable e) {
            Object[] subs = {
                "createBasedOn", this.getClass().getName()
            };
            McException e1 = new McException(McService.getMessage("CPFB945", 2,
                subs), e);
            if (logServiceMessages()) {
                McService.log(e1);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McEndpointTaskView.createBasedOn", "\n\tView: "
                    + this.getClass().getName() + "\n\tManageable: " + manageable, e1);
            }
            throw e1;
        }
        return basedOnView;
    }

    /**
     * Cancels the work on this view by delegating to the manageable's activity.
     * 
     * @exception McException
     *                The cancellation failed.
     */
    public void cancel() throws McException {
        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McEndpointTaskView.cancel", "\n\tView: "
                + this.getClass().getName() + "\n\tManageable: " + manageable);
        }

        try {
            // Check if manageable is managed.
            //
            if (!isManageableManaged()) {
                Object[] subs = {
                    "cancel", this.getClass().getName()
                };
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }

            // Delegate the operation to the manageable's activity.
            //
            McActivityIfc activity = ((McEndpointTaskDescriptorIfc)manageable).getActivity();

            // Check that activity is an McRemoteExecutable.
            //
            if (!(activity instanceof McRemoteExecutable)) {
                Object[] subs = {
                    "activity", "com.ibm.mc.client.activity.task.McRemoteExecutable"
                };
                throw new McException(McService.getMessage("CPFB93D", 2, subs));
            }

            // Delegate by passing the client bundle to the server.
            //
            ((McRemoteExecutable)activity).cancel(getClientBundle(true));
        } // Trap any exceptions that occur.
        catch (Throwable e) {
            Object[] subs = {
                type, name, owner
            };
            McException e1 = new McException(McService.getMessage("CPFB9AB", 2,
                subs), e);
            if (logServiceMessages()) {
                McService.log(e1);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McEndpointTaskView.cancel", "\n\tView: "
                    + this.getClass().getName() + "\n\tManageable: " + manageable, e1);
            }
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, e);
            }
            throw e1;
        }
    }

    /**
     * Cancels the work on this view by delegating to the manageable's activity.
     * 
     * @param parameters
     *            array containing the parameter objects.
     * @param parameterClassNames
     *            array containing the names of the parameter object classes.
     * @exception McException
     *                The cancellation failed.
     */
    public void cancel(Object[] parameters, String[] parameterClassNames) throws McException {
        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McEndpointTaskView.cancel", "\n\tView: "
                + this.getClass().getName() + "\n\tManageable: " + manageable);
        }

        // Validate parameters.
        //
        if ((parameters == null && parameterClassNames != null)
            || (parameters != null && parameterClassNames == null)
            || (parameters != null && parameterClassNames != null && parameters.length != parameterClassNames.length)) {
            Object[] subs = {
                "1", McException.parmStr(parameters), "cancel", this.getClass().getName()
            };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        if (parameterClassNames != null) {
            for (int i = 0; i < parameterClassNames.length; i++) {
                if (parameterClassNames[i] == null) {
                    Object[] subs = {
                        "2", McException.parmStr(parameterClassNames), "cancel",
                        this.getClass().getName()
                    };
                    throw new McException(McService.getMessage("CPFB9BE", 2, subs));
                }
            }
        }

        try {
            // Check if manageable is managed.
            //
            if (!isManageableManaged()) {
                Object[] subs = {
                    "cancel", this.getClass().getName()
                };
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }

            // Delegate the operation to the manageable's activity.
            //
            McActivityIfc activity = ((McEndpointTaskDescriptorIfc)manageable).getActivity();

            // Check that activity is an McRemoteExecutable.
            //
            if (!(activity instanceof McRemoteExecutable)) {
                Object[] subs = {
                    "activity", "com.ibm.mc.client.activity.task.McRemoteExecutable"
                };
                throw new McException(McService.getMessage("CPFB93D", 2, subs));
            }

            // Delegate by passing the client bundle to the server.
            //
            ((McRemoteExecutable)activity).cancel(getClientBundle(true), parameters,
                parameterClassNames);
        } // Trap any exceptions that occur.
        catch (Throwable e) {
            Object[] subs = {
                type, name, owner
            };
            McException e1 = new McException(McService.getMessage("CPFB9AB", 2,
                subs), e);
            if (logServiceMessages()) {
                McService.log(e1);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McEndpointTaskView.cancel", "\n\tView: "
                    + this.getClass().getName() + "\n\tManageable: " + manageable, e1);
            }
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, e);
            }
            throw e1;
        }
    }

    /**
     * Performs the asynchronous execution of the source or target activity by delegating to the
     * manageable's activity.
     * 
     * @exception McException
     *                Execution failed.
     */
    public void execute() throws McException {
        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McEndpointTaskView.execute", "\n\tView: "
                + this.getClass().getName() + "\n\tManageable: " + manageable);
        }

        try {
            // Check if manageable is managed.
            //
            if (!isManageableManaged()) {
                Object[] subs = {
                    "execute", this.getClass().getName()
                };
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }

            // Delegate the operation to the manageable's activity.
            //
            McActivityIfc activity = ((McEndpointTaskDescriptorIfc)manageable).getActivity();

            // Check that activity is an McRemoteExecutable.
            //
            if (!(activity instanceof McRemoteExecutable)) {
                Object[] subs = {
                    "activity", "com.ibm.mc.client.activity.task.McRemoteExecutable"
                };
                throw new McException(McService.getMessage("CPFB93D", 2, subs));
            }

            // Delegate by passing the client bundle to the server.
            //
            ((McRemoteExecutable)activity).execute(getClientBundle(true));
        } // Trap any exceptions that occur.
        catch (Throwable e) {
            Object[] subs = {
                type, name, owner
            };
            McException e1 = new McException(McService.getMessage("CPFB9AA", 2,
                subs), e);
            if (logServiceMessages()) {
                McService.log(e1);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McEndpointTaskView.execute", "\n\tView: "
                    + this.getClass().getName() + "\n\tManageable: " + manageable, e1);
            }
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, e);
            }
            throw e1;
        }
    }

    /**
     * Performs the asynchronous execution of the source or target activity by delegating to the
     * manageable's activity.
     * 
     * @param parameters
     *            array containing the parameter objects.
     * @param parameterClassNames
     *            array containing the names of the parameter object classes.
     * @exception McException
     *                Execution failed.
     */
    public void execute(Object[] parameters, String[] parameterClassNames) throws McException {
        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McEndpointTaskView.execute", "\n\tView: "
                + this.getClass().getName() + "\n\tManageable: " + manageable);
        }

        // Validate parameters.
        //
        if ((parameters == null && parameterClassNames != null)
            || (parameters != null && parameterClassNames == null)
            || (parameters != null && parameterClassNames != null && parameters.length != parameterClassNames.length)) {
            Object[] subs = {
                "1", McException.parmStr(parameters), "execute", this.getClass().getName()
            };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        if (parameterClassNames != null) {
            for (int i = 0; i < parameterClassNames.length; i++) {
                if (parameterClassNames[i] == null) {
                    Object[] subs = {
                        "2", McException.parmStr(parameterClassNames), "execute",
                        this.getClass().getName()
                    };
                    throw new McException(McService.getMessage("CPFB9BE", 2, subs));
                }
            }
        }

        try {
            // Check if manageable is managed.
            //
            if (!isManageableManaged()) {
                Object[] subs = {
                    "execute", this.getClass().getName()
                };
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }

            // Delegate the operation to the manageable's activity.
            //
            McActivityIfc activity = ((McEndpointTaskDescriptorIfc)manageable).getActivity();

            // Check that activity is an McRemoteExecutable.
            //
            if (!(activity instanceof McRemoteExecutable)) {
                Object[] subs = {
                    "activity", "com.ibm.mc.client.activity.task.McRemoteExecutable"
                };
                throw new McException(McService.getMessage("CPFB93D", 2, subs));
            }

            // Delegate by passing the client bundle to the server.
            //
            ((McRemoteExecutable)activity).execute(getClientBundle(true), parameters,
                parameterClassNames);
        } // Trap any exceptions that occur.
        catch (Throwable e) {
            Object[] subs = {
                type, name, owner
            };
            McException e1 = new McException(McService.getMessage("CPFB9AA", 2,
                subs), e);
            if (logServiceMessages()) {
                McService.log(e1);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McEndpointTaskView.execute", "\n\tView: "
                    + this.getClass().getName() + "\n\tManageable: " + manageable, e1);
            }
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, e);
            }
            throw e1;
        }
    }

    /**
     * Execute and wait for the result.
     * 
     * @param parameters
     *            array containing the parameter objects
     * @param parameterClassNames
     *            array containing the names of the parameter object classes
     * @return the result object
     * @exception McException
     *                Execution failed
     */
    public McResultIfc executeSync(Object[] parameters, String[] parameterClassNames)
        throws McException {
        McResultIfc result = null;
        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McEndpointTaskView.executeSync", "\n\tView: "
                + this.getClass()
                    .getName() + "\n\tManageable: " + manageable);
        }

        // Validate parameters.
        //
        if ((parameters == null && parameterClassNames != null)
            || (parameters != null && parameterClassNames == null)
            || (parameters != null && parameterClassNames != null && parameters.length != parameterClassNames.length)) {
            Object[] subs = {
                "1", McException.parmStr(parameters), "executeSync", this.getClass().getName()
            };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        if (parameterClassNames != null) {
            for (int i = 0; i < parameterClassNames.length; i++) {
                if (parameterClassNames[i] == null) {
                    Object[] subs = {
                        "2", McException.parmStr(parameterClassNames), "executeSync",
                        this.getClass().getName()
                    };
                    throw new McException(McService.getMessage("CPFB9BE", 2, subs));
                }
            }
        }

        try {
            // Check if manageable is managed.
            //
            if (!isManageableManaged()) {
                Object[] subs = {
                    "executeSync", this.getClass().getName()
                };
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }

            // Delegate the operation to the manageable's activity.
            //
            McActivityIfc activity = ((McEndpointTaskDescriptorIfc)manageable).getActivity();

            // Check that activity is an McRemoteExecutable.
            //
            if (!(activity instanceof McRemoteExecutable)) {
                Object[] subs = {
                    "activity", "com.ibm.mc.client.activity.task.McRemoteExecutable"
                };
                throw new McException(McService.getMessage("CPFB93D", 2, subs));
            }

            result = ((McRemoteExecutable)activity).executeSync(getClientBundle(true), parameters,
                parameterClassNames);
        } // Trap any exceptions that occur.
        catch (Throwable e) {
            Object[] subs = {
                type, name, owner
            };
            McException e1 = new McException(McService.getMessage("CPFB9AA", 2,
                subs), e);
            if (logServiceMessages()) {
                McService.log(e1);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McEndpointTaskView.executeSync", "\n\tView: "
                    + this.getClass().getName() + "\n\tManageable: " + manageable, e1);
            }
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, e);
            }
            throw e1;
        }
        return result;
    }

    /**
     * Returns whether service messages are logged for this view; always false.
     */
    @Override
    protected boolean logServiceMessages() {
        return false;
    }
}
