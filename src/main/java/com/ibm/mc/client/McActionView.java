package com.ibm.mc.client;

import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.notification.McAspect;
import com.ibm.mc.client.notification.McCallToActionEvent;
import com.ibm.mc.client.notification.McCallToActionListener;
import com.ibm.mc.client.notification.McNotifier;
import com.ibm.mc.client.notification.McObserverList;
import com.ibm.mc.client.notification.McRemoteListener;
import com.ibm.mc.client.notification.McUpdateIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.EventListener;
import java.util.Vector;

/**
 * The McActionView class executes code stored on the central system.  The class
 * is optionally extended to create more elaborate views.
 */
public class McActionView implements McRemoteListener, McNotifier {

    /**
     * @return String
     */
    private static String getCopyright() {
        return "(C) Copyright Sample Software 1999,2004";
    }

    protected String connectionString = null;
    protected McObserverList observers = null;
    protected boolean isExported = false;

    /**
     * The constructor for the McActionView class.  The constructor sets local
     * variables and determines the connection string that will be used for
     * passing data between this class and the central system.
     * <p>
     * The observer list is populated with either McCallToActionListener or
     * McRemoteListener objects.
     * 
     * @param	None
     * @return
     *	Instance of the McActionView class
     * @exception com.ibm.mc.client.util.McException
     *	            exception  Thrown if the object is constructed improperly
     */
    public McActionView() throws McException {
        try {
            connectionString =
                McClientConnectionManager.getCentralSystemName();
            observers = new McObserverList();
            if (McTrace.isTraceInformationOn()) {
                McTrace.logInformation("McActionView.CTOR",
                    "\n\tConnectionString: " + connectionString);
            }
        }
        catch (Throwable exception) {
            Object[] subs = new Object[1];
            subs[0] = "McActionView";
            McException e =
                new McException(McService.getMessage("CPFB93B",
                                                     2,
                                                     subs),
                                exception);
            McService.log(e);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McActionView.CTOR", "\n\tClass: "
                    + getClass().getName(), e);
            }
            throw e; 
        }
    }

    /**
     * The constructor for the McActionView class.  The constructor that allows
     * the connection string to be specified
     * 
     * @param 	connectionString
     *            String).  The connection string for the central system server
     * @return
     *	Instance of the McActionView class
     * @exception com.ibm.mc.client.util.McException
     *	            exception  Thrown if the object is constructed improperly
     */
    public McActionView(String connectionString) throws McException {
        try {
            this.connectionString = connectionString;
            observers = new McObserverList();
            if (McTrace.isTraceInformationOn()) {
                McTrace.logInformation("McActionView.CTOR",
                    "\n\tConnectionString: " + this.connectionString);
            }
        }
        catch (Throwable exception) {
            Object[] subs = new Object[1]; 
            subs[0] = "McActionView"; 
            McException e =
                new McException(McService.getMessage("CPFB93B",
                                                     2,
                                                     subs),
                                exception); 
            McService.log(e);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McActionView.CTOR", "\n\tClass: "
                    + getClass().getName(), e); 
            }
            throw e; 
        }
    }

    /**
     * The constructor for the McActionView class.  The constructor accepts a
     * McEndpointSystem definition object
     * 
     * @param	system
     *            McEndpointSystem).  The system to which the connection should be
     *            established
     * @return
     *	Instance of the McActionView class
     * @exception com.ibm.mc.client.util.McException
     *	           exception  Thrown if the object is constructed improperly
     */
    public McActionView(McEndpointSystem system) throws McException {
        try {
            if (system == null) {
                Object[] subs = new Object[4];
                subs[0] = "1";
                subs[1] = "null";
                subs[2] = "McActionView";
                subs[3] = getClass().getName();
                throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
            }
            this.connectionString = system.getConnectionString(); 
            observers = new McObserverList(); 
            if (McTrace.isTraceInformationOn()) {
                McTrace.logInformation("McActionView.CTOR",
                    "\n\tConnectionString: " + this.connectionString); 
            }
        }
        catch (Throwable exception) {
            Object[] subs = new Object[1]; 
            subs[0] = "McActionView"; 
            McException e =
                new McException(McService.getMessage("CPFB93B",
                                                     2,
                                                     subs),
                                exception); 
            McService.log(e);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McActionView.CTOR", "\n\tClass: "
                    + getClass().getName(), e); 
            }
            throw e; 
        }
    }

    /**
     * Executes the observer list of classes.  This is done by retrieving the
     * observers list for the update type and then executing each object within
     * the list.
     * 
     * @param  	event
     *           (McUpdateIfc).  A McUpdateIfc object that contains the data
     *	         produced by the central system code.
     */
    public void notifyObservers(McUpdateIfc event)
        throws McException {

        if (event == null) {
            Object[] subs = new Object[4];
            subs[0] = "1";
            subs[1] = "null";
            subs[2] = "notifyObservers";
            subs[3] = getClass().getName();
            throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
        }

        if (observers.size() > 0) { 
            Vector typeObservers =
                observers.getObserversForUpdateId(event.getUpdateId());
            if (typeObservers.size() > 0) {
                if (event instanceof McCallToActionEvent) {
                    notifyCallToActionObservers((McCallToActionEvent)event,
                                                typeObservers); 
                }
            }
        }
    }

    /**
     * <p>
     * Passes the update to the observers of this view.
     * </p>
     * 
     * @param        event 
     *                 (McUpdateIfc).  The information to be processed
     */
    public synchronized void update(McUpdateIfc event)
        throws RemoteException {

        try {
            if (McTrace.isTraceInformationOn()) {
                McTrace.logInformation("McActionView.update",
                    "\n\t" + toString()
                    + "\n\tEvent: " + event); 
            }
            if (event == null) {
                Object[] subs = new Object[4];
                subs[0] = "1";
                subs[1] = "null";
                subs[2] = "update";
                subs[3] = getClass().getName();
                throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
            }
            notifyObservers(event);
        }
        catch (Throwable exception) {
            Object[] subs = new Object[2]; 
            subs[0] = "update"; 
            subs[1] = getClass().getName(); 
            McRemoteException e =
                new McRemoteException(McService.getMessage("CPFB945",
                                                           2,
                                                           subs),
                                      exception); 
            McService.log(e);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McActionView.update", "\n\t" + toString(), e); 
            }
            throw e; 
        }
    }

    /**
     * <p>
     * Updates the view with the given event.  The client bundle is not
     * used; the call is passed on to {@link #update(McUpdateIfc)}.
     * </p>
     * 
     * @param        clientBundle
     *                 (McClientBundleIfc) The user credentials of the caller.
     * @param        event 
     *                 (McUpdateIfc).  The information to be processed
     */
    public synchronized void update(McClientBundleIfc clientBundle,
                                    McUpdateIfc event)
        throws RemoteException {
        update(event);
    }

    /**
     * Attaches a McCallToActionListener to the action view.  The
     * listener is notified of McCallToActionEvent updates.
     *                                                                    
     * @param  	listener  
     *           (McCallToActionListener)
     *           The McCallToActionListener that should be attached.       
     */
    public synchronized void attachCallToActionListener(McCallToActionListener listener)
        throws McException {
        observers.addObserver(listener,
                              new McAspect("com.ibm.mc.client.notification.McCallToActionEvent"));
    }

    /**
     * Detaches the specified McCallToActionListener from the action view. 
     * 
     * @param 	  listener
     *            (McCallToActionListener).  The McCallToActionListener
     *            which should be removed from the listener list
     */
    public synchronized void detachCallToActionListener(McCallToActionListener listener)
        throws McException {
        observers.removeObserver(listener);
    }

    /**
     * Executes the listener list for a McCallToActionEvent.
     * 
     * @param 	  event
     *            (McCallToActionEvent).  The action result
     * @param 	  observerList
     *            (java.util.Vector).  The listener list
     */
    protected void notifyCallToActionObservers(McCallToActionEvent event,
                                               Vector observerList)
        throws McException {

        if (event == null) {
            Object[] subs = new Object[4];
            subs[0] = "1";
            subs[1] = "null";
            subs[2] = "notifyCallToActionObservers";
            subs[3] = getClass().getName();
            throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
        }

        if (observerList == null) {
            Object[] subs = new Object[4];
            subs[0] = "2";
            subs[1] = "null";
            subs[2] = "notifyCallToActionObservers";
            subs[3] = getClass().getName();
            throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
        }

        int size = observerList.size();
        for (int i=0; i < size; i++) {
            EventListener observer = (EventListener)observerList.elementAt(i);

            try {
                if (observer instanceof McCallToActionListener) {
                    ((McCallToActionListener)observer).resultUpdate(event);
                }
                else if (observer instanceof McRemoteListener) { 
                    ((McRemoteListener)observer).update(event);
                }
                else {
                    Object[] subs = new Object[5];
                    subs[0] = "2";
                    subs[1] = McException.parmStr(observer);
                    subs[2] = "com.ibm.mc.client.notification.McCallToActionListener";
                    subs[3] = "notifyCallToActionObservers";
                    subs[4] = getClass().getName();
                    throw(new McException(McService.getMessage("CPFB9A4", 2, subs)));
                }
            }
            catch (Throwable exception) { 
                // a listener that fails is detached from the view
                observers.removeObserver(observer); 
                if (McTrace.isTraceWarningOn()) {
                    McTrace.logWarning("McActionView.notifyCallToActionObservers",
                        "Listener detached due to: ", exception); 
                }
            }
        }
    }


    /**
     * Executes an action synchronously by waiting for the result.  The
     * parameters and parameterClassNames must either both be null or have
     * the same length.
     * <p>
     * For example:<br> 
     * For the method foo and parameters (int X, int Y); a call would be:<br>
     * callToActionSync("className", "foo", new Object[]{new Integer(X), new Integer(Y)}, <br>
     *                                       new String[]{"java.lang.Integer", "java.lang.Integer"});
     *                                                                    
     * @param     actionClass  
     *              (String)
     *                The name of the class that contains the routine to execute.  
     * @param     method   
     *              (String)
     *                The method to call 
     * @param 	  parameters
     *              (Object[])
     *                 The arguments for the remote method
     * @param 	  parameterClassNames
     *              (String[])
     *                 The class names for the arguments of the remote method
     * @return
     *	        (Serializable) object from the remote method
     *                                                                    
     */
    public synchronized Serializable callToActionSync(String actionClass,
                                                      String method,
                                                      Object[] parameters,
                                                      String[] parameterClassNames)
        throws McException {

        McConnectionIdentifier connId = null;
        try {
            if (McTrace.isTraceInformationOn()) {
                McTrace.logInformation("McActionView.callToActionSync",
                    "\n\tView: " + getClass().getName()
                    + "\n\tAction Class: " + actionClass
                    + " Method: " + method); 
            }

            if (actionClass == null) {
                Object[] subs = new Object[4];
                subs[0] = "1";
                subs[1] = "null";
                subs[2] = "callToActionSync";
                subs[3] = getClass().getName();
                throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
            }

            if (method == null) {
                Object[] subs = new Object[4];
                subs[0] = "2";
                subs[1] = "null";
                subs[2] = "callToActionSync";
                subs[3] = getClass().getName();
                throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
            }

            if((parameters == null && parameterClassNames != null) ||
               (parameters != null && parameterClassNames == null) ||
               (parameters != null && parameterClassNames != null &&
                parameters.length != parameterClassNames.length)) {
                Object[] subs = new Object[4];
                subs[0] = "3";
                subs[1] = McException.parmStr(parameters);
                subs[2] = "callToActionSync";
                subs[3] = getClass().getName();
                throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
            }

            if (parameterClassNames != null) {
                for(int i=0; i<parameterClassNames.length; i++) {
                    if(parameterClassNames[i] == null) {
                        Object[] subs = new Object[4];
                        subs[0] = "4";
                        subs[1] = McException.parmStr(parameterClassNames);
                        subs[2] = "callToActionSync";
                        subs[3] = getClass().getName();
                        throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
                    }
                }
            }

            McConnectionIfc connection =
                McConnectionManager.getConnection(connectionString,
                                                  McRMIConnection.class.getName());

            McClientBundleIfc clientBundle =
                ((McRMIConnection)connection).getClientBundle();

            connId = new McConnectionIdentifier(connection.getClass().getName(),
                                                clientBundle.getServerEnv().getVMID()); 

            McActionManagerIfc mgr =
                ((McRMIConnection)connection).getActionManager();

            return mgr.callToActionSync(clientBundle, actionClass, method,
                                        parameters, parameterClassNames);
        }
        catch (Throwable exception) {
            Object[] subs = new Object[2]; 
            subs[0] = "callToActionSync"; 
            subs[1] = getClass().getName(); 
            McException e =
                new McException(McService.getMessage("CPFB945",
                                                     2,
                                                     subs),
                                exception); 
            McService.log(e);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McActionView.callToActionSync", "\n\tView: "
                    + getClass().getName(), exception); 
            }
            if (connId != null) {
                McConnectionManager.testConnection(connId, exception); 
            }
            throw e; 
        }
    }

    /**
     * Executes an action asynchronously, allowing the view to continue processing
     * until the remote routine returns to the view.  The view is exported
     * for RMI callbacks on first use.
     * <p>
     * For example:<br> 
     * For the method foo and parameters (int X, int Y); a call would be:<br>
     * callToActionAsync(requestIdentifier, "className", "foo", new Object[]{new Integer(X), new Integer(Y)},<br>
     *                                        new String[]{"java.lang.Integer", "java.lang.Integer"});
     * 
     * @param        requestIdentifier
     *                 (Serializable).  The domain specific identifier that will <br>
     *                 be returned with the asynchronous result.
     * @param        actionClass  
     *                 (String).  The class that contains the action
     * @param 	     method 
     *                 (String).  The method to execute 
     * @param 	     parameters
     *                 (Object[]).  The arguments for the remote method
     * @param 	     parameterClassNames
     *                 (String[]).  The names of the remote method parameters
     */
    public synchronized void callToActionAsync(Serializable requestIdentifier,
                                               String actionClass,
                                               String method,
                                               Object[] parameters,
                                               String[] parameterClassNames)
        throws McException {

        McConnectionIdentifier connId = null;
        try {
            if (McTrace.isTraceInformationOn()) {
                McTrace.logInformation("McActionView.callToActionAsync",
                    "\n\tView: " + getClass().getName()
                    + "\n\tAction Class: " + actionClass
                    + " Method: " + method);
            }

            if (actionClass == null) {
                Object[] subs = new Object[4];
                subs[0] = "2";
                subs[1] = "null";
                subs[2] = "callToActionAsync";
                subs[3] = getClass().getName();
                throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
            }

            if (method == null) {
                Object[] subs = new Object[4];
                subs[0] = "3";
                subs[1] = "null";
                subs[2] = "callToActionAsync";
                subs[3] = getClass().getName();
                throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
            }

            if((parameters == null && parameterClassNames != null) ||
               (parameters != null && parameterClassNames == null) ||
               (parameters != null && parameterClassNames != null &&
                parameters.length != parameterClassNames.length)) {
                Object[] subs = new Object[4];
                subs[0] = "4";
                subs[1] = McException.parmStr(parameters);
                subs[2] = "callToActionAsync";
                subs[3] = getClass().getName();
                throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
            }

            if (parameterClassNames != null) {
                for(int i=0; i<parameterClassNames.length; i++) {
                    if(parameterClassNames[i] == null) {
                        Object[] subs = new Object[4];
                        subs[0] = "5";
                        subs[1] = McException.parmStr(parameterClassNames);
                        subs[2] = "callToActionAsync";
                        subs[3] = getClass().getName();
                        throw(new McException(McService.getMessage("CPFB9BE", 2, subs)));
                    }
                }
            }

            if (!isExported) {
                McConnectionManager.getLocalEnvironment();
                UnicastRemoteObject.exportObject(this,
                                                 McProperties.getLocalPort("as-mgtctrlj", 0));
                isExported = true;
            }
            McConnectionIfc connection =
                McConnectionManager.getConnection(connectionString,
                                                  McRMIConnection.class.getName());

            McClientBundleIfc clientBundle =
                ((McRMIConnection)connection).getClientBundle();

            connId = new McConnectionIdentifier(connection.getClass().getName(),
                                                clientBundle.getServerEnv().getVMID()); 

            McActionManagerIfc mgr =
                ((McRMIConnection)connection).getActionManager();

            mgr.callToActionAsync(clientBundle, this, requestIdentifier,
                                  actionClass, method, parameters,
                                  parameterClassNames);

        }
        catch (Throwable exception) {
            Object[] subs = new Object[2]; 
            subs[0] = "callToActionAsync"; 
            subs[1] = getClass().getName(); 
            McException e =
                new McException(McService.getMessage("CPFB945",
                                                     2,
                                                     subs),
                                exception); 
            McService.log(e);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McActionView.callToActionAsync", "\n\tView: "
                    + getClass().getName()); 
            }
            if (connId != null) {
                McConnectionManager.testConnection(connId, exception); 
            }
            throw e; 
        }
    }
}
