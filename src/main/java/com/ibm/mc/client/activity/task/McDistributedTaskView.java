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
McDistributedTaskView is the client's view of a McDistributedTaskDescriptor that is represented by an instance of McDistributedTask on
the server.
*/

public class McDistributedTaskView
                        extends McActivityView
                        implements McExecutable
{

    /**
     * Static method to get the Copyright
     */
    private static String getCopyright()
    {
        // This is a private static method that nothing in this class calls. It returns a fixed
        // string.
        return "(C) Copyright IBM Corp. 1999,2004";
    }

    /**
     McDistributedTaskView creates an instance of a McDistributedTaskView for a given McDistributedTaskDescriptor.
     *
     @param manageable The McDistributedTaskDescriptor represents the task to be operated upon.
     @exception com.ibm.mc.client.util.McException McException is thrown if the manageable argument is not an instance of McDistributedTaskDescriptor
     (ModelCenterMsg.CPFB93D), or if the manageable argument is not managed (not created or activated by the server) (ModelCenterMsg.CPFB9B3).
     */
    public McDistributedTaskView(McDistributedTaskDescriptorIfc manageable)
                                throws McException
    {
        super(manageable);
    }

    /**
     McDistributedTaskView creates an instance of a McDistributedTaskView for a McDistributedTaskDescriptor managed by the server
     (one that already exists in the server) designated by the McKey argument.
     *
     @param key A McKey that specifies the McKey values for a McDistributedTaskDescriptor in a server.
     @exception com.ibm.mc.client.util.McException McException is thrown if the McDistributedTaskDescriptor cannot be retrieved from the server;
     or if the retrieved manageable is not an instance of McDistributedTaskDescriptor; or if the retrieved manageable is not managed.
     */
    public McDistributedTaskView(McKey key)
                                throws McException
    {
        super(key);
    }

    /**
     McDistributedTaskView creates an instance of a McDistributedTaskView for a McDistributedTaskDescriptor managed by the server
     (one that already exists in the server) designated by the McKey argument.
     *
     @param key A McKey that specifies the McKey values for a McDistributedTaskDescriptor in a server.
     @param privateAct A boolean value that indicates whether the task is private or public.
     @exception com.ibm.mc.client.util.McException McException is thrown if the McDistributedTaskDescriptor cannot be retrieved from the server;
     or if the retrieved manageable is not an instance of McDistributedTaskDescriptor; or if the retrieved manageable is not managed.
     */
    public McDistributedTaskView(McKey key, boolean privateAct)
                                throws McException
    {
        super(key, privateAct);
    }

    /**
     McDistributedTaskView creates an instance of a McDistributedTaskView for a given McDistributedTaskDescriptor.
     *
     @param manageable The McDistributedTaskDescriptor represents the task to be operated upon.
     @param targetSystemName Name of target system to connect to. This argument is ignored if you are connected to a composite server,
            in which case the currently connected system is used.
     @exception com.ibm.mc.client.util.McException McException is thrown if the manageable argument is not an instance of McDistributedTaskDescriptor
     (ModelCenterMsg.CPFB93D), or if the manageable argument is not managed (not created or activated by the server) (ModelCenterMsg.CPFB9B3).
     */
    public McDistributedTaskView(McDistributedTaskDescriptorIfc manageable, String targetSystemName)
                                throws McException
    {
        super(manageable, targetSystemName);
    }

    /**
     McDistributedTaskView creates an instance of a McDistributedTaskView for a McDistributedTaskDescriptor managed by the server
     (one that already exists in the server) designated by the McKey argument.
     *
     @param key A McKey that specifies the McKey values for a McDistributedTaskDescriptor in a server.
     @param targetSystemName Name of target system to connect to. This argument is ignored if you are connected to a composite server,
            in which case the currently connected system is used.
     @exception com.ibm.mc.client.util.McException McException is thrown if the McDistributedTaskDescriptor cannot be retrieved from the server;
     or if the retrieved manageable is not an instance of McDistributedTaskDescriptor; or if the retrieved manageable is not managed.
     */
    public McDistributedTaskView(McKey key, String targetSystemName)
                                throws McException
    {
        super(key, targetSystemName);
    }

    /**
     McDistributedTaskView creates an instance of a McDistributedTaskView for a McDistributedTaskDescriptor managed by the server
     (one that already exists in the server) designated by the McKey argument.
     *
     @param key A McKey that specifies the McKey values for a McDistributedTaskDescriptor in a server.
     @param privateAct A boolean value that indicates whether the task is private or public.
     @param targetSystemName Name of target system to connect to. This argument is ignored if you are connected to a composite server,
            in which case the currently connected system is used.
     @exception com.ibm.mc.client.util.McException McException is thrown if the McDistributedTaskDescriptor cannot be retrieved from the server;
     or if the retrieved manageable is not an instance of McDistributedTaskDescriptor; or if the retrieved manageable is not managed.
     */
    public McDistributedTaskView(McKey key, boolean privateAct, String targetSystemName)
                                throws McException
    {
        super(key, privateAct, targetSystemName);
    }

    /**
     The verifyManageable method verifies that the manageable represented by this view is a managed McDistributedTaskDescriptor.
     *
     @exception com.ibm.mc.client.util.McException McException is thrown if the manageable is not correct (ModelCenterMsg.CPFB93D),
     or if the manageable is not managed (ModelCenterMsg.CPFB9B3).
     @see McManageableView
     */
    protected void verifyManageable()
                            throws McException
    {

        // This type check is what allows the other methods to cast manageable to
        // McDistributedTaskDescriptorIfc without checking first. Removing it would turn those
        // casts into ClassCastExceptions. Because it runs before the managed check, a manageable
        // of the wrong type is reported as CPFB93D even when it is also unmanaged.
        if (!(manageable instanceof McDistributedTaskDescriptorIfc)) {
            Object[] subs = { manageable.getType(), "com.ibm.mc.client.activity.task.McDistributedTaskDescriptorIfc" };
            throw new McException(McService.getMessage("CPFB93D", 2, subs));
        }
        // This is only reached once the type is known to be correct. An unmanaged descriptor is
        // rejected here with CPFB9B3, with this method's name and the view's class name as
        // substitutions.
        if (!manageable.isManaged()) {
            Object[] subs = { "verifyManageable", getClass().getName() };
            throw new McException(McService.getMessage("CPFB9B3", 2, subs));
        }
    }

    /**
     The getManager() method obtains the appropriate task manager for this view.
     *
     @return The task manager for this view.
     @exception com.ibm.mc.client.util.McException if no connection to a server exists.
     @see com.ibm.mc.client.McConnection
     @see com.ibm.mc.client.McRMIConnection
     */
    protected McItemManagerIfc getManager()
                                throws McException
    {

        // The manager is fetched once and then cached in mgr. The first call to either getManager
        // overload decides private versus public for the rest of this view's life. Later calls
        // return the cached manager without looking at the descriptor again.
        if (mgr == null) {
            McRMIConnection cnx = getConnection(true);

            // use the private manager only if the manageable is private, otherwise the public one
            if (manageable != null && ((McDistributedTaskDescriptorIfc) manageable).getPrivate()) {
                mgr = cnx.getPrivateDistributedTaskManager();
            } else {
                mgr = cnx.getPublicDistributedTaskManager();
            }
        }
        return mgr;
    }

    /**
     The getManager( boolean privateAct ) method obtains the appropriate task manager for this view.
     *
     @param privateAct A boolean value that indicates the private setting of the activity.
     @return The task manager for this view.
     @exception com.ibm.mc.client.util.McException if no connection to a server exists.
     @see com.ibm.mc.client.McConnection
     @see com.ibm.mc.client.McRMIConnection
     */
    protected McItemManagerIfc getManager(boolean privateAct)
                                throws McException
    {

        // privateAct only has an effect when mgr is still null. If getManager() or an earlier call
        // has already set mgr, this argument is ignored and the cached manager is returned.
        if (mgr == null) {
            McRMIConnection cnx = getConnection(true);
            if (privateAct) {
                mgr = cnx.getPrivateDistributedTaskManager();
            } else {
                mgr = cnx.getPublicDistributedTaskManager();
            }
        }
        return mgr;
    }

    /**
     The createBasedOn() method creates a new McManageableView object that is based on this view.
     *
     @return The new McManageableView.
     @exception com.ibm.mc.client.util.McException McException is thrown if the manageable cannot be copied (ModelCenterMsg.CPFB945).
     */
    public McManageableViewIfc createBasedOn()
                        throws McException
    {

        McDistributedTaskView basedOnView = null;

        try {
            // A failure in the clone, the cast or the new view's constructor ends up in the catch
            // below. The new view runs its own type and managed checks on the clone.
            McDistributedTaskDescriptorIfc clonedManageable = (McDistributedTaskDescriptorIfc) manageable.clone();
            basedOnView = new McDistributedTaskView(clonedManageable);
        } catch (Throwable t) {
            Object[] subs = { "createBasedOn", getClass().getName() };
            McException me = new McException(McService.getMessage("CPFB945", 2, subs), t);
            if (logServiceMessages()) {
                McService.log(me);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistributedTaskView.createBasedOn", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, me);
            }
            throw me;
        }
        return basedOnView;
    }

    /**
     The cancel() method immediately cancels the distributed task represented by this view.
     *
     @exception com.ibm.mc.client.util.McException McException is thrown if the manageable is not managed (not created
     by or activated on the server) (ModelCenterMsg.CPFB9B3); or if the manageable does not implement McRemoteExecutable interface
     (ModelCenterMsg.CPFB93D); or if the cancel() fails on the server (ModelCenterMsg.CPFB9AB).
     @see #execute
     @see com.ibm.mc.client.activity.task.McRemoteExecutable
     */
    public void cancel()
                throws McException
    {

        // Information tracing happens before any check, so the call is recorded even when it fails
        // immediately.
        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McDistributedTaskView.cancel",
                                    "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable);
        }
        // The managed and type checks sit inside this try. Their CPFB9B3 or CPFB93D exceptions are
        // therefore caught below and reach the caller as the cause of CPFB9AB, not at the top
        // level.
        try {
            if (!isManageableManaged()) {
                Object[] subs = { "cancel", getClass().getName() };
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }
            // The cast depends on the view's invariant that manageable is a
            // McDistributedTaskDescriptorIfc.
            McActivityIfc activity = ((McDistributedTaskDescriptorIfc) manageable).getActivity();

            // verify that activity is an instance of McRemoteExecutable

            if (!(activity instanceof McRemoteExecutable)) {
                Object[] subs = { "activity", "com.ibm.mc.client.activity.task.McRemoteExecutable" };
                throw new McException(McService.getMessage("CPFB93D", 2, subs));
            }

            ((McRemoteExecutable) activity).cancel(getClientBundle(true));

        } catch (Throwable t) {
            // The message names the item through the type, name and owner fields inherited by this
            // view. The method that failed is not part of the message.
            Object[] subs = { type, name, owner };
            McException me = new McException(McService.getMessage("CPFB9AB", 2, subs), t);
            if (logServiceMessages()) {
                McService.log(me);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistributedTaskView.cancel",
                                "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, me);
            }
            // The original throwable is passed here, not the CPFB9AB wrapper. A view with no
            // connection identifier skips the connection test and only throws.
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, t);
            }
            throw me;
        } // end of catch
    } // end of cancel(void)

    /**
     The cancel() method immediately cancels the distributed task represented by this view. It overloads the cancel()
     method to allow passing parameters to the task implementation.
     *
     @param parameters Object array of parameters.
     @param parameterClassNames String array of fully qualified class names of argument objects that matches the
     class names of parameter objects.
     @exception com.ibm.mc.client.util.McException McException is thrown if the manageable is not managed (not created
     by or activated on the server) (ModelCenterMsg.CPFB9B3); or if the manageable does not implement McRemoteExecutable interface
     (ModelCenterMsg.CPFB93D); or if the arguments are not of the same length (ModelCenterMsg.CPFB9BE); or if the cancel() fails on the server (ModelCenterMsg.CPFB9AB).
     @see #execute
     @see com.ibm.mc.client.activity.task.McRemoteExecutable
     */
    public void cancel(Object[] parameters, String[] parameterClassNames)
                throws McException
    {

        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McDistributedTaskView.cancel",
                                        "\n\tView: " + getClass().getName() +
                                        "\n\tManageable: " + manageable);
        }
        try {
            // The two arrays must either both be null or both be non-null with equal lengths. For
            // example, 2 parameters with 3 class names fails with substitution "1". Two empty
            // arrays pass, and so do two nulls.
            if (((parameters == null) && (parameterClassNames != null)) ||
                ((parameters != null) && (parameterClassNames == null)) ||
                ((parameters != null) && (parameterClassNames != null) && (parameters.length != parameterClassNames.length))) {
                Object[] subs = { "1", McException.parmStr(parameters), "cancel", getClass().getName() };
                throw new McException(McService.getMessage("CPFB9BE", 2, subs));
            }
            // Each class name must be non-null; a null one fails with substitution "2". Null
            // entries in parameters are not checked here and are passed on as they are.
            if (parameterClassNames != null) {
                for (int i = 0; i < parameterClassNames.length; i++) {
                    if (parameterClassNames[i] == null) {
                        Object[] subs = { "2", McException.parmStr(parameterClassNames), "cancel", getClass().getName() };
                        throw new McException(McService.getMessage("CPFB9BE", 2, subs));
                    }
                }
            }
            // Arguments are validated before the managed check, so bad arguments are reported even
            // on an unmanaged view. As in cancel(), every exception thrown here ends up wrapped in
            // CPFB9AB.
            if (!isManageableManaged()) {
                Object[] subs = { "cancel", getClass().getName() };
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }
            McActivityIfc activity = ((McDistributedTaskDescriptorIfc) manageable).getActivity();

            // verify that activity is an instance of McRemoteExecutable

            if (!(activity instanceof McRemoteExecutable)) {
                Object[] subs = { "activity", "com.ibm.mc.client.activity.task.McRemoteExecutable" };
                throw new McException(McService.getMessage("CPFB93D", 2, subs));
            }

            ((McRemoteExecutable) activity ).cancel(getClientBundle(true), parameters, parameterClassNames);

        } catch (Throwable t) {
            // The wrapper is CPFB9AB, the same as cancel(). The cause carries the specific
            // argument, managed or type error.
            Object[] subs = { type, name, owner };
            McException me = new McException(McService.getMessage("CPFB9AB", 2, subs), t);
            if (logServiceMessages()) {
                McService.log(me);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistributedTaskView.cancel",
                                    "\n\tView: " + getClass().getName() +
                                    "\n\tManageable: " + manageable, me);
            }
            // The original throwable is used for the connection test, as in cancel().
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, t);
            }
            throw me;
        } // end of catch
    } // end of cancel(Object[], String[])

    /**
     The execute() method starts the activity represented by this instance of the view on the server.
     execute() executes the Java implementation provided by the instance of the
     McRemoteExecutable implementation class.
     *
     @exception com.ibm.mc.client.util.McException McException is thrown if the manageable is not managed (not created
     by or activated on the server) (ModelCenterMsg.CPFB9B3); or if the manageable does not implement McRemoteExecutable interface
     (ModelCenterMsg.CPFB93D); or if the execute() fails on the server (ModelCenterMsg.CPFB9AA).
     @see #executeSync(Object[],String[])
     @see com.ibm.mc.client.activity.task.McRemoteExecutable
     */
    public void execute()
                throws McException
    {

        if(McTrace.isTraceInformationOn()) {
            McTrace.logInformation( "McDistributedTaskView.execute", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable );
        }

        try {

            // This check is inside the try, so an unmanaged view surfaces as CPFB9AA with CPFB9B3
            // as its cause.
            if (!isManageableManaged()) {
                Object[] subs = { "execute", getClass().getName() };
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }
            // The cast is valid only under the view's type invariant, which verifyManageable
            // establishes.
            McActivityIfc activity = ((McDistributedTaskDescriptorIfc) manageable).getActivity();

            // verify that activity is an instance of McRemoteExecutable

            if ( !(activity instanceof McRemoteExecutable) ) {
                Object[] subs = { "activity", "com.ibm.mc.client.activity.task.McRemoteExecutable" };
                throw new McException(McService.getMessage("CPFB93D", 2, subs));
            }

            ((McRemoteExecutable) activity ).execute(getClientBundle(true));

        } catch (Throwable t) {

            // Failures in execute are reported as CPFB9AA, not CPFB9AB, which keeps them distinct
            // from cancel failures.
            Object[] subs = { type, name, owner };
            McException e = new McException(McService.getMessage("CPFB9AA", 2, subs), t);
            if (logServiceMessages()) {
                McService.log(e);
            }
            if(McTrace.isTraceErrorOn()) {
                McTrace.logError( "McDistributedTaskView.execute",
                                    "\n\tView: " + getClass().getName() +
                                    "\n\tManageable: " + manageable, e );
            }
            // The connection is tested only when an identifier exists, and it receives the
            // unwrapped throwable.
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, t);
            }
            throw e;

        }
    } // end of execute()

    /**
     The execute(Object[] parameters, String[] parameterClassNames) method starts the activity represented by this instance
     of the view on the server asynchronously.
     execute(Object[] parameters, String[] parameterClassNames) executes the Java implementation
     provided by the instance of the McRemoteExecutable implementation class, passing an optional argument list
     for the task implementation to interpret.
     *
     @param parameters Object array of parameters.
     @param parameterClassNames String array of fully qualified class names of argument objects that matches the
     class names of parameter objects. Each class name must be non-null.
     @exception com.ibm.mc.client.util.McException McException is thrown if the manageable is not managed (not created
     by or activated on the server) (ModelCenterMsg.CPFB9B3); or if the manageable does not implement McRemoteExecutable interface
     (ModelCenterMsg.CPFB93D); or if the arguments are not of the same length or a class name is null (ModelCenterMsg.CPFB9BE); or if the execute() fails on the server (ModelCenterMsg.CPFB9AA).
     @see #executeSync(Object[],String[])
     @see com.ibm.mc.client.activity.task.McRemoteExecutable
     */
    public void execute(Object[] parameters, String[] parameterClassNames)
                throws McException
    {

        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McDistributedTaskView.execute",
                                        "\n\tView: " + getClass().getName() +
                                        "\n\tManageable: " + manageable);
        }

        try {
            // The argument rules are the same as in cancel(Object[], String[]). Both null, or
            // equal lengths, are required; for example, lengths 1 and 0 fail with substitution
            // "1".
            if (((parameters == null) && (parameterClassNames != null)) ||
                ((parameters != null) && (parameterClassNames == null)) ||
                ((parameters != null) && (parameterClassNames != null) && (parameters.length != parameterClassNames.length))) {
                Object[] subs = { "1", McException.parmStr(parameters), "execute", getClass().getName() };
                throw new McException(McService.getMessage("CPFB9BE", 2, subs));
            }
            // A null class name at any index rejects the whole call with substitution "2" before
            // the server is contacted.
            if (parameterClassNames != null) {
                for (int i = 0; i < parameterClassNames.length; i++) {
                    if (parameterClassNames[i] == null) {
                        Object[] subs = { "2", McException.parmStr(parameterClassNames), "execute", getClass().getName() };
                        throw new McException(McService.getMessage("CPFB9BE", 2, subs));
                    }
                }
            }
            // Argument checks come first, so an unmanaged view with mismatched arrays reports the
            // argument error as the cause.
            if (!isManageableManaged()) {
                Object[] subs = { "execute", getClass().getName() };
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }
            McActivityIfc activity = ((McDistributedTaskDescriptorIfc) manageable).getActivity();

            // verify that activity is an instance of McRemoteExecutable

            if (!(activity instanceof McRemoteExecutable)) {
                Object[] subs = { "activity", "com.ibm.mc.client.activity.task.McRemoteExecutable" };
                throw new McException(McService.getMessage("CPFB93D", 2, subs));
            }

            ((McRemoteExecutable) activity ).execute(getClientBundle(true), parameters, parameterClassNames);

        } catch (Throwable t) {
            // Every failure, whether from validation or from the server, is wrapped in CPFB9AA
            // with the original kept as its cause.
            Object[] subs = { type, name, owner };
            McException e = new McException(McService.getMessage("CPFB9AA", 2, subs), t);
            if (logServiceMessages()) {
                McService.log(e);
            }
            if (McTrace.isTraceErrorOn()) {
            	McTrace.logError("McDistributedTaskView.execute",
                                    "\n\tView: " + getClass().getName() +
                                    "\n\tManageable: " + manageable, e );
            }
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, t);
            }
            throw e;
        } // end of catch

    } // end of execute(Object[], String[])

    /**
     The executeSync(Object[] parameters, String[] parameterClassNames) method starts the activity represented by this
     instance of the view on the server synchronously.
     executeSync(Object[] parameters, String[] parameterClassNames) executes the Java implementation
     provided by the instance of the McRemoteExecutable implementation class and returns its result, passing an
     optional argument list for the task implementation to interpret.
     *
     @param parameters Object array of parameters.
     @param parameterClassNames String array of fully qualified class names of argument objects that matches the
     class names of parameter objects. Each class name must be non-null.
     @return The result of the execution on the server.
     @exception com.ibm.mc.client.util.McException McException is thrown if the manageable is not managed (not created
     by or activated on the server) (ModelCenterMsg.CPFB9B3); or if the manageable does not implement McRemoteExecutable interface
     (ModelCenterMsg.CPFB93D); or if the arguments are not of the same length or a class name is null (ModelCenterMsg.CPFB9BE); or if the execute() fails on the server (ModelCenterMsg.CPFB9AA).
     @see #execute(Object[],String[])
     @see com.ibm.mc.client.activity.task.McRemoteExecutable
     */
    public McResultIfc executeSync(Object[] parameters, String[] parameterClassNames)
                        throws McException
    {

        // The result is only returned when no exception occurred. Every failure path rethrows, so
        // a null return can only come from the server call itself.
        McResultIfc result = null;
        if(McTrace.isTraceInformationOn()) {
            McTrace.logInformation( "McDistributedTaskView.executeSync",
                                        "\n\tView: " + getClass().getName() +
                                        "\n\tManageable: " + manageable );
        }
        try {
            if ( (parameters == null && parameterClassNames != null) ||
                (parameters != null && parameterClassNames == null) ||
                (parameters != null && parameterClassNames != null && parameters.length != parameterClassNames.length) ) {
            // The argument rules are the same as in execute(Object[], String[]). The method name
            // in the substitutions is "executeSync", which tells the two apart in the message.
            Object[] subs = { "1", McException.parmStr(parameters), "executeSync", getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
            }
            if ( parameterClassNames != null ) {
                for ( int i = 0; i < parameterClassNames.length; i++ ) {
                    if ( parameterClassNames[i] == null ) {
                        Object[] subs = { "2", McException.parmStr(parameterClassNames), "executeSync", getClass().getName() };
                        throw new McException(McService.getMessage("CPFB9BE", 2, subs));
                    }
                }
            }
            // Validation order matches execute: arguments first, then the managed state, then the
            // activity type.
            if (!isManageableManaged()) {
                Object[] subs = { "executeSync", getClass().getName() };
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }

            McActivityIfc activity = ((McDistributedTaskDescriptorIfc) manageable).getActivity();

            // verify that activity is an instance of McRemoteExecutable

            if ( !(activity instanceof McRemoteExecutable) ) {
                Object[] subs = { "activity", "com.ibm.mc.client.activity.task.McRemoteExecutable" };
                throw new McException(McService.getMessage("CPFB93D", 2, subs));
            }

            // Unlike execute, this call returns the task's result, and that result is handed back
            // to the caller unchanged.
            result =  ( (McRemoteExecutable) activity ).executeSync(
                            getClientBundle(true),
                            parameters,
                            parameterClassNames);

        } catch (Throwable t) {
            // executeSync shares CPFB9AA with execute. Only the trace source name distinguishes
            // which of the two failed.
            Object[] subs = { type, name, owner };
            McException e = new McException(McService.getMessage("CPFB9AA", 2, subs), t);
            if (logServiceMessages()) {
                McService.log(e);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistributedTaskView.executeSync",
                                    "\n\tView: " + getClass().getName() +
                                    "\n\tManageable: " + manageable, e );
            }
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, t);
            }
            throw e;
        }
        return result;
    }

}
