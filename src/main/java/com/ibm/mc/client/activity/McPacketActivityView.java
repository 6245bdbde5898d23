package com.ibm.mc.client.activity;

import com.ibm.mc.client.McConnectionManager;
import com.ibm.mc.client.McEnvironment;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McPacketView;
import com.ibm.mc.client.McUser;
import com.ibm.mc.client.notification.McAspect;
import com.ibm.mc.client.notification.McAspectIfc;
import com.ibm.mc.client.notification.McCallToActionEvent;
import com.ibm.mc.client.notification.McCallToActionListener;
import com.ibm.mc.client.notification.McConnectionEvent;
import com.ibm.mc.client.notification.McEventListener;
import com.ibm.mc.client.notification.McManageableEvent;
import com.ibm.mc.client.notification.McManageableListener;
import com.ibm.mc.client.notification.McNotifier;
import com.ibm.mc.client.notification.McRemoteListener;
import com.ibm.mc.client.notification.McResultDetailListener;
import com.ibm.mc.client.notification.McResultEvent;
import com.ibm.mc.client.notification.McStatusDetailListener;
import com.ibm.mc.client.notification.McStatusEvent;
import com.ibm.mc.client.notification.McUpdateIfc;
import com.ibm.mc.client.packet.activity.McManagedActivityData;
import com.ibm.mc.client.packet.activity.McPacketableSchedule;
import com.ibm.mc.client.packet.reply.McManagedObjectReply;
import com.ibm.mc.client.packet.reply.McPacketableReply;
import com.ibm.mc.client.packet.reply.McStatusReply;
import com.ibm.mc.client.packet.request.McAttachRequest;
import com.ibm.mc.client.packet.request.McCreatePrivateRequest;
import com.ibm.mc.client.packet.request.McCreateRequest;
import com.ibm.mc.client.packet.request.McDetachRequest;
import com.ibm.mc.client.packet.request.McGetDataRequest;
import com.ibm.mc.client.packet.request.McPacketableDataRequest;
import com.ibm.mc.client.packet.request.McRemoveDataRequest;
import com.ibm.mc.client.packet.request.McRemoveRequest;
import com.ibm.mc.client.packet.request.McRequest;
import com.ibm.mc.client.packet.request.McSetDataRequest;
import com.ibm.mc.client.packet.request.McTaskRequest;
import com.ibm.mc.client.packet.util.McPacketableIntVector;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMethod;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.EventListener;
import java.util.Vector;

/**
 * Abstract base class for packet based activity views.
 */
public abstract class McPacketActivityView extends McPacketView implements McActivityViewIfc
{
    /***********************************************************************
    *	Field section.
    ***********************************************************************/
    public static final int ERROR = 0;                  // Dialog returned with an error.
    public static final int OK = 1;                     // Dialog returned with OK.
    public static final int CANCEL = 2;                 // Dialog returned with CANCEL.


    /**
     * Written only by setSchedule.
     */
    private McScheduleInfo schldInfo = null;			// Scheduling information.
    /**
     * Keeps register() and deregister() paired with the attach and detach requests sent to the
     * remote system.
     */
    private boolean isAttached = false;					// This view is registered with the RemoteObjectServer

    /**
     * Gets the copyright string
     */
    private static String getCopyright()
    {
        return "(C) Copyright Example Corp. 1999,2004";
    }

    /***********************************************************************
    *	Section for JNI native methods (internal use only).
    ***********************************************************************/
    /**
     * Calls the native method and display schedule dialog
     *
     * @param windowTitle The title for the schedule dialog.
     */
    private static native int jniDisplay(String windowTitle, McScheduleInfo schlInfo);

    /**
     * Calls the native method to schedule a business partner task.
     *
     * @param schdlID Scheduler identifier.
     * @param schlInfo The McScheduleInfo object.
     */
    private static native void jniScheduleBPTask(int schdlID, McScheduleInfo schlInfo);

    /***********************************************************************
    *	Section for public constructor. Constructor is used to construct
    *   the view object.
    *
    *   @param activityDescriptor The descriptor for the activity to be used 
    *          with the view.
    *
    *   @exception McException Unable to connect and construct the view.
	***********************************************************************/
	public McPacketActivityView(McActivityDescriptorIfc activityDescriptor ) throws McException
	{
		super( activityDescriptor );
	}
	/**
	 * Constructor is used to construct the view object when only the key to an 
	 * activity is known.
	 * 
	 * @param key The key for the activity to be used with the view.
	 * 
	 * @exception McException thrown
	 */
	public McPacketActivityView(McKey key) throws McException 
	{
		super(key);
	}	
	/**
     * Constructor is used to construct the view object.
     *
     * @param activityDescriptor The descriptor for the activity to be used with the view.
     *
     * @param systemName This will be the name of the system that will be used for connection.
     *
     * @exception McException Unable to connect and construct the view.
     */
	public McPacketActivityView(McActivityDescriptorIfc activityDescriptor, String systemName) throws McException
{
    super(activityDescriptor, systemName);
}
    /**
     * Constructor is used to construct the view object when only the key to an 
     * activity is known.
     *
     * @param key The key for the activity to be used with the view.
     *
     * @param systemName This will be the name of the system that will be used for connection.
     *
     * @exception McException Unable to connect and construct the view.
     */
	public McPacketActivityView(McKey key, String systemName) throws McException
{
    super(key, systemName);
}
    /***********************************************************************
    *	Section for public methods.
    ***********************************************************************/
    /**
     * Add the manageable to the collection.
     *
     * @exception McException Manageable cannot be added to collection.
     */
    @Override
    public synchronized McManageable addManageable() throws McException
    {
        if ( McTrace.isTraceInformationOn() )
        {
            McTrace.logInformation ("McPacketActivityView.addManageable",
                                 "\n\tView: " + getClass().getName() +
                                 "\n\tManageable: " + manageable);
        }

        try
        {
            // Bad, already been managed.
            if ( isManageableManaged() )
            {
                // This McException is caught by the handler below. It has neither CPFB9A1 nor
                // CPFB96B, so it comes out wrapped in CPFB971 with this CPFB9B3 message as its
                // cause.
                Object[] subs = {"addManageable", getClass().getName()};
                throw new McException (McService.getMessage("CPFB9B3", 2, subs));
            }

            McRequest req = null;           // Request packet
            McManagedObjectReply reply = null;        // Response packet

			// Private activities are created without the auto-increment flag. The shared create
			// request carries that flag as 1 or 0.
			if ((((McActivityDescriptorIfc)manageable).getPrivate()) == true)
			{
				req = new McCreatePrivateRequest(managedObject);
			}	
			else
			{
				req = new McCreateRequest(managedObject, (manageable.getAutoIncrement() ? 1 : 0));
			}   
			
			int cid = getConnectionId(); // Get connection identifier			
			req.getRoutingInfo().setToCid(cid);
			req.send();
			
			reply = (McManagedObjectReply)req.getReply();

            // Both fields are replaced from the reply. From here on the view works with the
            // returned managed object, and the manageable returned at the end is the one taken
            // from the reply.
            managedObject = reply.getManagedObject();
            manageable = managedObject.getManageable();

            // Default the status when the managed object has none.
			if ( ( ( (McManagedActivityData) managedObject).getStatus()) == null ) {
				((McActivityDescriptorIfc)manageable).getStatus().setIntValue(McStatusIfc.Initialized);
			}
            // This attaches the proxy for any listeners added before the manageable was managed.
            // It does nothing if isManageableManaged() still reports false.
            attachProxyListener();
        }
        catch ( Throwable t )
        {
            McException m = null;
            // CPFB9A1 errors pass through unchanged here and in the other handlers of this class.
            // Everything else is wrapped or rebuilt.
            if ( t instanceof McException && ((McException)t).containsErrorId("CPFB9A1" ) )
            {
                m = (McException) t;
            }
            else if ( t instanceof McException && ((McException)t).message != null &&
                      ((McException)t).message.id != null && ((McException)t).message.id.equals("CPFB96B") )
            {
                // The CPFB96B message is rebuilt on the same exception object. Its substitutions
                // are the current user, the target system, the local host name and the fixed value
                // "1024".
                String user = McUser.getUser();
                String thatSystem = targetSystemName;
				String thisSystem = McEnvironment.getLocalEnvironment().getHostName(); // Get local host name
                ((McException)t).message = McService.getMessage("CPFB96B", 2,
                                           new Object[]{user, thatSystem, thisSystem, "1024"});
                m = (McException) t;
            }
            else
            {
                Object[] subs = {type, name, owner};
                m = new McException (McService.getMessage("CPFB971", 2, subs), t);
            }

            if ( logServiceMessages() )
            {
                McService.log(m);
            }
            if ( McTrace.isTraceErrorOn() )
            {
                McTrace.logError ("McPacketActivityView.addManageable",
                               "\n\tView: " + getClass().getName() +
                               "\n\tManageable: " + manageable,
                               m);
            }
            throw m;
        }

	return manageable;
    }
    /**
     * Remove the manageable from the collection.
     *
	 * @exception McException Manageable cannot be removed from collection.
     */
    @Override
    public synchronized void removeManageable() throws McException
    {
        if ( McTrace.isTraceInformationOn() )
        {
            McTrace.logInformation ("McPacketActivityView.removeManageable",
                                 "\n\tView: " + getClass().getName() +
                                 "\n\tManageable: " + manageable);
        }

        try
        {
            // Bad, has not been managed yet.
            if ( !isManageableManaged() )
            {
                Object[] subs = {"removeManageable", getClass().getName()};
                throw new McException (McService.getMessage("CPFB9B3", 2, subs));
            }
            // Only the remove request is sent. The reply is not read, managedObject is kept, and
            // the proxy listener and isAttached are left as they are.
            McRequest removeReq = new McRemoveRequest(managedObject);
			int cid = getConnectionId(); // Get connection identifier			
			removeReq.getRoutingInfo().setToCid(cid);
			removeReq.send();
			return;
        }
        catch ( Throwable t )
        {
            McException m = null;
            if ( t instanceof McException && ((McException)t).containsErrorId("CPFB9A1" ) )
            {
                m = (McException) t;
            }
            else
            {
                Object[] subs = {type, name, owner};
                m = new McException (McService.getMessage("CPFB973", 2, subs), t);
            }
            if ( logServiceMessages() )
            {
                McService.log(m);
            }
            if ( McTrace.isTraceErrorOn() )
            {
                McTrace.logError ("McPacketActivityView.removeManageable",
                               "\n\tView: " + getClass().getName() +
                               "\n\tManageable: " + manageable,
                               m);
            }
            throw m;
        }
    }
    /***********************************************************************
     * This method attaches the specified McManageableListener to the
     * manageable of this view object.  The McManageableListener is notified
     * when changes occur within the manageable.
     *
     * @param manageableListener The observer of changes occurring within the
     *                           associated manageable.
     *
     * @exception McException Listener could not be attached.
     ***********************************************************************/
    @Override
    public synchronized void attachManageableListener(McManageableListener manageableListener) throws McException
    {
	// Aspects are named by fully qualified event class names, as the McConnectionEvent lookup in
	// detachListener also shows. A mistyped string here is accepted and creates its own aspect.
	attachTypeListener(manageableListener, "com.ibm.mc.client.notification.McManageableEvent");
    }
    /**
     * Detach the McManageableListener observer from the updates in the underlying
     * manageable of this view object.
     *
     * @param manageableListener The observer of changes occurring within the
     *                           associated manageable.
     *
     * @exception McException Listener could not be detached.
     */
    @Override
    public synchronized void detachManageableListener(McManageableListener manageableListener) throws McException
    {
	detachTypeListener(manageableListener, "com.ibm.mc.client.notification.McManageableEvent");
    }
    /**
     * Attach the TypeListener observer to receive notification of the events
     * associated to the specified manageableEventClassName.
     *
     * @param observer The observer of the events to be reporting.
     * @param manageableEventClassName The manageable class name to listen for.
     *
     * @exception McException Listener could not be attached.
     */
    protected final void attachTypeListener(EventListener observer, String manageableEventClassName) throws McException
    {
        if ( observer == null )
        {
            Object[] subs = {"1", "null", "attachTypeListener", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }
        if ( manageableEventClassName == null )
        {
            Object[] subs = {"2", "null", "attachTypeListener", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        // This prefers the aspect the descriptor's event coordinator already holds for this name.
        // A new McAspect is built only when none exists, so a mistyped name is not rejected.
        McActivityDescriptorIfc desc = (McActivityDescriptorIfc)manageable;
        McAspectIfc type = desc.getEventCoordinator().getAspect(manageableEventClassName);
        if ( type == null )
        {
	    type = new McAspect(manageableEventClassName);
        }

        attachListener(observer, type);
    }
    /**
     * Attach the TypeListener observer to receive notification of the events
     * associated to each class name in the specified manageableEventTypes Vector.
     *
     * @param observer The observer of the events to be reporting.
     * @param manageableEventTypes The manageable class names to listen for.
     *
     * @exception McException Listener could not be attached.
     */
    protected final void attachTypeListener(EventListener observer, Vector manageableEventTypes) throws McException
    {
        if ( observer == null )
        {
            Object[] subs = {"1", "null", "attachTypeListener", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }
        if ( manageableEventTypes == null )
        {
            Object[] subs = {"2", "null", "attachTypeListener", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        // Every element must be a String. The first other element aborts the call before anything
        // is attached, and the error quotes the whole vector. An empty vector is passed on as an
        // empty aspect list.
        int numClasses = manageableEventTypes.size();
        McActivityDescriptorIfc desc = (McActivityDescriptorIfc)manageable;
        String name = null;
	McAspectIfc events = null;
	Vector types = new Vector(numClasses + 1);
	for ( int i = 0; i < numClasses; i++ )
	{
            if ( manageableEventTypes.elementAt(i) instanceof String )
            {
                name = (String)manageableEventTypes.elementAt(i);
				events = desc.getEventCoordinator().getAspect(name);
                if ( events == null )
				{
					events = new McAspect(name);
				}
				types.addElement(events);
            }
            else
            {
                Object[] subs = {"2", McException.parmStr(manageableEventTypes), "attachTypeListener", getClass().getName()};
                throw new McException (McService.getMessage("CPFB9BE", 2, subs));
            }
        }

        attachListener(observer, types);
    }
    /**
     * Detach the TypeListener observer from notification of the events
     * associated to the specified manageableEventTypes.
     *
     * @param observer The observer of the events to stop reporting on.
     * @param manageableEventTypes The manageable class names to stop listening for.
     *
     * @exception McException Listener could not be detached.
     */
    protected final void detachTypeListener(EventListener observer, String manageableEventTypes) throws McException
    {
        if ( observer == null )
        {
            Object[] subs = {"1", "null", "detachTypeListener", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }
        if ( manageableEventTypes == null )
        {
            Object[] subs = {"2", "null", "detachTypeListener", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        McActivityDescriptorIfc desc = (McActivityDescriptorIfc)manageable;
        // A name the coordinator does not know gets a fresh McAspect, so detaching an unknown name
        // does not fail at this step.
        McAspectIfc type = desc.getEventCoordinator().getAspect(manageableEventTypes);
        if ( type == null )
        {
	    type = new McAspect(manageableEventTypes);
        }

        detachListener(observer, type);
    }
    /**
     * Detach the TypeListener observer from notification of the events
     * associated to each class name in the specified manageableEventTypes Vector.
     *
     * @param observer The observer of the events to stop reporting on.
     * @param manageableEventTypes The manageable class names to stop listening for.
     *
     * @exception McException Listener could not be detached.
     */
    protected final void detachTypeListener(EventListener observer, Vector manageableEventTypes) throws McException
    {
        if ( observer == null )
        {
            Object[] subs = {"1", "null", "detachTypeListener", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }
        if ( manageableEventTypes == null )
        {
            Object[] subs = {"2", "null", "detachTypeListener", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        // Every element must be a String. The first other element aborts the call before anything
        // is detached, and the error quotes the whole vector.
        int numClasses = manageableEventTypes.size();
        McActivityDescriptorIfc desc = (McActivityDescriptorIfc)manageable;
        String name = null;
	McAspectIfc events = null;
	Vector types = new Vector(numClasses + 1);
	for ( int i = 0; i < numClasses; i++ )
	{
            if ( manageableEventTypes.elementAt(i) instanceof String )
            {
                name = (String)manageableEventTypes.elementAt(i);
				events = desc.getEventCoordinator().getAspect(name);
                if ( events == null )
				{
					events = new McAspect(name);	// Default events
				}
				types.addElement(events);
            }
            else
            {
                Object[] subs = {"2", McException.parmStr(manageableEventTypes), "detachTypeListener", getClass().getName()};
                throw new McException (McService.getMessage("CPFB9BE", 2, subs));
            }
        }

        detachListener(observer, types);
    }

    /**
     * Attach the proxy listener to the managed object on the remote system.
     *
     * @exception McException Listener could not be attached.
     */
    protected void attachProxyListener() throws McException
    {
		// This acts only once the manageable is managed. Listeners added earlier are kept in
		// observers, and addManageable calls this method at its end so the proxy attach happens
		// then. isAttached limits register() and the attach request to one per attach/detach
		// cycle.
		if ( isManageableManaged() && !isAttached )
		{
			if ( McTrace.isTraceInformationOn() )
	       	{
	           McTrace.logInformation("McPacketActivityView.attachProxyListener",
									  "\n\tView: " + getClass().getName() +
									  "\n\tManageable: " + manageable);
	       	}

			// Register with Remote Object Server
			register();
			// This flag is set before the attach request is sent. If the send below throws,
			// isAttached stays true, and later calls skip both register() and the attach request
			// until detachProxyListener clears it.
			isAttached = true;

			// Set call back class id
			McPacketableIntVector classIds = new McPacketableIntVector();
			// Attach sends this single class id, and detachProxyListener sends the same
			// one-element list.
			classIds.addElement(new Integer(0));

           	McAttachRequest attReq = new McAttachRequest(managedObject,
														 managedObject.getRoutingInfo(),
														 classIds);
			int cid = getConnectionId(); // Get connection identifier			
			attReq.getRoutingInfo().setToCid(cid);
           	attReq.send();
		}
    }
    /**
     * Detach the proxy listener to the managed object on the remote system.
     *
     * @exception McException Listener could not be detached.
     */
    protected void detachProxyListener() throws McException
    {
		// This is the last Proxy listener remove it from the ROS
		if ( observers.isEmpty() && isAttached )
		{
			// This is reached only when no observer remains for any aspect. Removing one of
			// several observers leaves the proxy attached and the view registered.
			if ( McTrace.isTraceInformationOn() )
	    	{
	    	   McTrace.logInformation("McPacketActivityView.detachProxyListener",
						              "\n\tView: " + getClass().getName() +
						              "\n\tManageable: " + manageable);
	    	}

			// Deregister from Remote Object Server
			deregister();
			// This flag is cleared before the detach request is sent. If the send below throws,
			// the view is still deregistered and unmarked, and the next attachProxyListener call
			// registers and attaches again.
			isAttached = false;

			// Set call back class id
			McPacketableIntVector classIds = new McPacketableIntVector();
			classIds.addElement(new Integer(0));

    		McDetachRequest detReq = new McDetachRequest(managedObject,
														 managedObject.getRoutingInfo(),
												 		 classIds);
			int cid = getConnectionId(); // Get connection identifier			
			detReq.getRoutingInfo().setToCid(cid);
    		detReq.send();
		}
    }
    /**
     * Attach the UpdateIfcListener observer to receive notification of the events
     * the UpdateIfc describes.
     *
     * @param observer The observer of McUpdateIfc update.
     * @param updateEvent The aspect of the event to listen for.
     *
     * @exception McException Listener could not be attached.
     */
    @Override
    public void attachListener(EventListener observer, McAspectIfc updateEvent) throws McException
    {
		// The single aspect is wrapped in a one-element vector because attachAsConnectionListener
		// takes a list of aspects.
		Vector types = new Vector(1);
		types.addElement(updateEvent);

		if ( McTrace.isTraceInformationOn() )
		{
		    McTrace.logInformation("McPacketActivityView.attachListener",
								   "\n\tView: " + getClass().getName() +
								   "\n\tManageable: " + manageable +
								   "\n\tAspect: " + updateEvent);
		}
		// The observer is stored first, then the proxy is attached if the manageable is managed,
		// then the view joins the connection listeners. A failure after the first step leaves the
		// observer stored while the call reports CPFB987.
		try
		{
			// Add the listener to the event coordinator
			observers.addObserver(observer, updateEvent);

			// Attach this view to the proxy.
			attachProxyListener();

			// Attach this view as listener to the connection
			attachAsConnectionListener(observer, types);
		}
		catch ( Throwable t )
		{
		    Object[] subs = {type, name, owner};
		    McException m = new McException (McService.getMessage("CPFB987", 2, subs), t);
	    	if ( logServiceMessages() )
	    	{
	    	    McService.log(m);
		    }
		    if ( McTrace.isTraceErrorOn() )
		    {
				McTrace.logError("McPacketActivityView.attachListener",
					       	  	 "\n\tView: " + getClass().getName() +
					       	  	 "\n\tManageable: " + manageable,
					       	  	 m);
	    	}
	    	throw m;
		}
    }
	/**
	 * Attach the UpdateIfcListener observer to receive notification of the events
	 * the UpdateIfc describes.
	 *
	 * @param observer The observer of McUpdateIfc update.
	 * @param updateEvents The aspects of the events to listen for.
	 *
	 * @exception McException Listener could not be attached.
	 */
	@Override
	public void attachListener(EventListener observer, Vector updateEvents) throws McException
    {
		if ( McTrace.isTraceInformationOn() )
		{
		    McTrace.logInformation("McPacketActivityView.attachListener",
								   "\n\tView: " + getClass().getName() +
								   "\n\tManageable: " + manageable +
								   "\n\tAspects: " + updateEvents);
		}
		// Same order as the single-aspect overload. A failure after addObserver leaves the
		// observer stored.
		try
		{
			// Add the listener to the event coordinator
			observers.addObserver(observer, updateEvents);

			// Attach this view to the proxy.
			attachProxyListener();

			// Attach this view as listener to the connection
			attachAsConnectionListener(observer, updateEvents);
		}
		catch ( Throwable t )
		{
	    	Object[] subs = {type, name, owner};
	    	McException m = new McException (McService.getMessage("CPFB987", 2, subs), t);
	    	if ( logServiceMessages() )
	    	{
				McService.log(m);
	    	}
	    	if ( McTrace.isTraceErrorOn() )
	    	{
				McTrace.logError("McPacketActivityView.attachListener",
						      "\n\tView: " + getClass().getName() +
						      "\n\tManageable: " + manageable,
						      m);
	    	}
	    	throw m;
		}
    }
    /**
     * Detach the specified UpdateIfcListener observer from the specified
     * aspect. This observer will no longer receive notification of the events
     * this view describe in the specified aspect that occur from this point
     * on.
     *
     * @param observer The observer to be removed from the observers list.
     * @param updateEvent The aspect of the event to stop listening to.
     *
     * @exception McException Listener could not be detached.
     */
    @Override
    public synchronized void detachListener(EventListener observer, McAspectIfc updateEvent) throws McException
    {
	if ( McTrace.isTraceInformationOn() )
	{
	    McTrace.logInformation("McPacketActivityView.detachListener",
				   "\n\tView: " + getClass().getName() +
				   "\n\tManageable: " + manageable +
				   "\n\tAspect: " + updateEvent);
	}

	try
	{
	    // When no observers are held, this returns without touching the proxy or the connection
	    // listener.
	    if ( observers == null || observers.isEmpty() )
	    {
		return;		// No observers attached
	    }

	    // Remove this listener from the observers list
		observers.removeObserver(observer, updateEvent);

	    // Detatch this listener from the proxy
		detachProxyListener();

		// Remove the Connection Listener if applicable.
		if ( (observers.getObserversForUpdateId(McConnectionEvent.class.getName())).isEmpty() )
		{
			// The view leaves the connection manager once no observer remains for
			// McConnectionEvent, even if observers for other aspects remain.
			McConnectionManager.detachConnectionListener(this);
		}
	}
	catch ( Throwable t )
	{
	    Object[] subs = {type, name, owner};
	    McException m = new McException (McService.getMessage("CPFB988", 2, subs), t);
	    if ( logServiceMessages() )
	    {
		McService.log(m);
	    }
	    if ( McTrace.isTraceErrorOn() )
	    {
		McTrace.logError("McPacketActivityView.detachListener",
					       "\n\tView: " + getClass().getName() +
					       "\n\tManageable: " + manageable,
					       m);
	    }
	    throw m;
	}
    }
	/**
	 * Detach the specified UpdateIfcListener observer from the specified aspect.
	 * This observer will no longer receive notification of the events
	 * this view describe in the specified aspect(s) that occur from this
	 * point on.
	 *
	 * @param observer The observer to be removed from the observers list.
	 * @param updateEvents The aspects of the events to stop listening to.
	 *
	 * @exception McException Listener could not be detached.
	 */
    @Override
    public synchronized void detachListener(EventListener observer, Vector updateEvents) throws McException
    {
		if ( McTrace.isTraceInformationOn() )
		{
		    McTrace.logInformation("McPacketActivityView.detachListener",
									"\n\tView: " + getClass().getName() +
									"\n\tManageable: " + manageable +
									"\n\tAspects: " + updateEvents);
		}
		try
		{
			// When no observers are held, this returns without touching the proxy or the
			// connection listener.
			if (observers == null || observers.isEmpty())
			{
			return; // No observers attached
			}

			// Remove this listener from the observers list
			observers.removeObserver(observer, updateEvents);

			// Detatch this listener from the proxy
			detachProxyListener();

			// Remove the Connection Listener if applicable.
			if ( (observers.getObserversForUpdateId(McConnectionEvent.class.getName())).isEmpty() )
			{
				McConnectionManager.detachConnectionListener(this);
			}
		}
		catch ( Throwable t )
		{
			Object[] subs = {type, name, owner};
			McException m = new McException (McService.getMessage("CPFB988", 2, subs), t);
			if ( logServiceMessages() )
			{
				McService.log(m);
			}
			if ( McTrace.isTraceErrorOn() )
			{
				McTrace.logError("McPacketActivityView.detachListener",
									   "\n\tView: " + getClass().getName() +
									   "\n\tManageable: " + manageable,
									   m);
			}
			throw m;
		}
    }
    /**
     * Detach the specified UpdateIfcListener objserver from all of the events
     * this view is listening to. This observer will no longer receive
     * notification of any events this view describe.
     *
     * @param observer The observer to be removed from the observers list.
     *
     * @exception McException Listener could not be detached.
     */
    @Override
    public synchronized void detachListener(EventListener observer) throws McException
    {
		if ( McTrace.isTraceInformationOn() )
		{
		    McTrace.logInformation("McPacketActivityView.detachListener",
								   "\n\tView: " + getClass().getName() +
								   "\n\tManageable: " + manageable);
		}
		try
		{
			// When no observers are held, this returns without touching the proxy or the
			// connection listener.
			if ( observers == null || observers.isEmpty() )
			{
			return;
			}

			// Remove this listener from the observers list
			observers.removeObserver(observer);

			// Detatch this listener from the proxy
			detachProxyListener();

			// Remove the Connection Listener if applicable.
			if ( ( observers.getObserversForUpdateId(McConnectionEvent.class.getName())).isEmpty() )
			{
				McConnectionManager.detachConnectionListener(this);
			}
		}
		catch ( Throwable t )
		{
			Object[] subs = {type, name, owner};
			McException m = new McException (McService.getMessage("CPFB988", 2, subs), t);
			if ( logServiceMessages() )
			{
				McService.log(m);
			}
			if ( McTrace.isTraceErrorOn() )
			{
				McTrace.logError("McPacketActivityView.detachListener",
								  "\n\tView: " + getClass().getName() +
								   "\n\tManageable: " + manageable,
								   m);
			}
			throw m;
		}
    }
    /**
     * Request the manageable to perform some call to action to respond to
     * this request. The request is sent asynchronously through
     * callToActionAsync.
     *
     * @param methodName A string specifying the function to be call.
     * @param parameterValues The values for each argument of call.
     * @param parameterClassNames The class names for each argument of call.
     * @param targets A collection of targets of the call to action.
     *
     * @exception McException CallToAction cannot be performed on the manageable.
     */
    public synchronized void callToAction(String methodName,
            Object[] parameterValues, String[] parameterClassNames,
            Vector targets)
        throws McException
    {
    		// callToAction only forwards to callToActionAsync. Nothing is returned, and a get
    		// delivers its data only through McResultEvent listeners.
    		callToActionAsync(methodName,
    				parameterValues,
    				parameterClassNames,
    				targets);
    }
    /**
     * Request the manageable to perform some call to action to respond to
     * this request.  The callToAction will return with completion when
     * the request has been initiated at the manageable.
     *
     * @param methodName A string specifying the function to be call.
     * @param parameterValues The values for each argument of call.
     * @param parameterClassNames The class names for each argument of call.
     * @param targets A collection of targets of the call to action.
     *
     * @exception McException CallToAction cannot be performed on the manageable.
     */
    public synchronized void callToActionAsync(String methodName,
            Object[] parameterValues, String[] parameterClassNames,
            Vector targets)
        throws McException
    {
        if ( McTrace.isTraceInformationOn() )
        {
            McTrace.logInformation ("McPacketActivityView.callToActionAsync",
                                 "\n\tView: " + getClass().getName() +
                                 "\n\tManageable: " + manageable +
                                 "\n\tMethod: " + methodName);
        }

	    // Argument checks throw CPFB9BE, but the handler below rewraps them in CPFB945. Callers
	    // therefore see CPFB945 with the failed check as its cause.
	    try
	    {
            // Verify method name.
            if ( methodName == null )
            {
                Object[] subs = {"1", "null", "callToActionAsync", getClass().getName()};
                throw new McException (McService.getMessage("CPFB9BE", 2, subs));
            }

            // Verify parameter classes and values.
            if ( (parameterValues == null && parameterClassNames != null ) ||
                 (parameterValues != null && parameterClassNames == null ) ||
                 (parameterValues != null && parameterClassNames != null &&
                  parameterValues.length != parameterClassNames.length) )
            {
                // Values and class names must both be null, for a call without arguments, or be
                // arrays of equal length. Null values are allowed; null class names are rejected
                // by the loop below.
                Object[] subs = {"2", McException.parmStr(parameterValues), "callToActionAsync", getClass().getName()};
                throw new McException (McService.getMessage("CPFB9BE", 2, subs));
            }

            // Verify valid parameter classes.
            if ( parameterClassNames != null )
            {
                for ( int i = 0; i < parameterClassNames.length; i++ )
                {
                    if ( parameterClassNames[i] == null )
                    {
                        Object[] subs = {"3", McException.parmStr(parameterClassNames), "callToActionAsync", getClass().getName()};
                        throw new McException (McService.getMessage("CPFB9BE", 2, subs));
                    }
                }
            }

            // Convert call method to the next get, set or remove.
            McRequest req = null;

            // Create the McCallableParms with all parameters.
            McActivityDescriptorIfc desc = (McActivityDescriptorIfc)manageable;
            // Conversion uses managedObject before the managed check further down, so it runs even
            // when the manageable is not managed yet.
            McManagedActivityData actData = (McManagedActivityData) managedObject;
            McCallableParms parms =
            		new McCallableParms(methodName,
						parameterValues,
						parameterClassNames,
						targets,
						false);

            // Convert the parameters to the associated request class.
            McPacketableDataRequest			getSetReq;
            
            // Parse the McPacketableDataRequest to form the next request.
            getSetReq = actData.convertDataRequest(parms);
            
            // Request class ids: 12 get data, 22 set data, 13 remove data.
            if (getSetReq.getRequestClassId() == 12 )
            {
            		req = new McGetDataRequest(
            			managedObject,
				getSetReq.getParmClassId(),
				getSetReq.getPacketable());
			}
			else if (getSetReq.getRequestClassId()== 22 )
			{
				req = new McSetDataRequest(
				   managedObject,
				getSetReq.getParmClassId (),
				getSetReq.getPacketable());
			}
			else if (getSetReq.getRequestClassId()==13)
			{
				req = new McRemoveDataRequest(
				    managedObject,
				getSetReq.getParmClassId(),
				getSetReq.getPacketable());
			}
			else
			{
					// Bad, CallToAction not supported.
					req = null;
			}

			// Bad, has not been managed yet.
			if ( !isManageableManaged() || req == null )
			{
					// An unknown request class id gives the same CPFB9B3 error as an unmanaged
					// manageable. Both are then wrapped in CPFB945 by the handler below.
					Object[] subs = {"callToActionAsync", getClass().getName()};
					throw new McException (McService.getMessage("CPFB9B3", 2, subs));
			}			
			int cid = getConnectionId(); // Get connection identifier			
			req.getRoutingInfo().setToCid(cid);
			req.send();
			
	    // If the request was a Get Request, then notify the observers.
	    if (req instanceof McGetDataRequest && 
				((McPacketableReply)req.getReply()).getPacketable() != null)
	    {
		// Convert the reply data.
		Serializable data = null;
		// Only a get request whose reply has a non-null payload updates the result and notifies
		// McResultEvent listeners. Set and remove requests send no event, and getReply() is read
		// twice.
		data = actData.convertDataRequestResult(
			((McPacketableReply)req.getReply()).getPacketable(),
			parms);

		// Notify the result listener.
		McResultIfc result = desc.getResult();

		// Update result
		result.setResultData(data);

		// Notify Result/Component Listeners
		notifyObservers(new McResultEvent(result,
				this,
				desc.getManagingSystem()));
		}
	    }
	    catch ( Throwable t )
	    {
		McException m = null;
		if ( t instanceof McException && ((McException)t).containsErrorId("CPFB9A1" ) )
		{
		    m = (McException) t;
		}
		else
		{
		    Object[] subs = {"callToActionAsync", getClass().getName()};
		    m = new McException (McService.getMessage("CPFB945", 2, subs), t);
		}

			if ( logServiceMessages() )
			{
				McService.log(m);
			}
			if ( McTrace.isTraceErrorOn() )
	    	{
				McTrace.logError ("McPacketActivityView.callToActionAsync",
			 		   "\n\tView: " + getClass().getName() +
					   "\n\tManageable: " + manageable,
					   m);
			}
			throw m;
	    }

    }
    /**
     * Request the manageable to perform some call to action and wait for
     * the result.
     *
     * @param methodName A string specifying the function to be call.
     * @param parameterValues The values for each argument of call.
     * @param parameterClassNames The class names for each argument of call.
     * @param targets A collection of targets of the call to action.
     * @return Returns the McResultIfc result.
     *
     * @exception McException CallToAction cannot be performed on the manageable.
     * */
public synchronized McResultIfc callToActionSync( String methodName,
		  Object[] parameterValues,
		  String[] parameterClassNames,
		  Vector targets)
  throws McException
{
    // Parameter section.
    Serializable data = null;
    McRequest req = null;
    McResultIfc result = null;

    if ( McTrace.isTraceInformationOn() )
    {
      McTrace.logInformation ("McPacketActivityView.callToActionSync",
			      "\n\tView: " + getClass().getName() +
			      "\n\tManageable: " + manageable +
			      "\n\tMethod: " + methodName);
    }

    // As in callToActionAsync, CPFB9BE and CPFB9B3 errors raised here come out wrapped in CPFB945
    // unless they carry CPFB9A1.
    try
    {
      // Verify method name.
      if ( methodName == null )
      {
    	  Object[] subs = {"1", "null", "callToActionSync", getClass().getName()};
    	  throw new McException (McService.getMessage("CPFB9BE",
    			  2, subs));
      }

      // Verify parameter classes and values.
      if ( (parameterValues == null && parameterClassNames != null ) ||
	   (parameterValues != null && parameterClassNames == null ) ||
	   (parameterValues != null && parameterClassNames != null &&
	    parameterValues.length != parameterClassNames.length) )
      {
    	  Object[] subs = {"2", McException.parmStr(parameterValues),
                "callToActionSync", getClass().getName()};
    	  throw new McException (McService.getMessage("CPFB9BE",
                     		2, subs));
      }

      // Verify valid parameter classes.
      if ( parameterClassNames != null )
      {
				for ( int i = 0; i < parameterClassNames.length; i++ )
				{
		    		if ( parameterClassNames[i] == null )
		    		{
						Object[] subs = {"3", McException.parmStr(parameterClassNames),
                      						"callToActionSync", getClass().getName()};
                      			throw new McException (McService.getMessage("CPFB9BE",
						   2, subs));
                    	}
                }
		  }

      // Convert call method to the next get, set or remove.
      // Create the McCallableParms with all parameters.
      McActivityDescriptorIfc desc = (McActivityDescriptorIfc)manageable;
      	McManagedActivityData actData = (McManagedActivityData) managedObject;
	   // Unlike callToActionAsync, the parameters are built with true as the last argument, and no
	   // McResultEvent is sent.
	   McCallableParms parms = new McCallableParms(methodName,
			 								  parameterValues,
											  parameterClassNames,
			 								  targets,
											  true);

      	// Convert the parameters to the associated request class.
	   	McPacketableDataRequest			getSetReq;

	    	// Parse the McPacketableDataRequest to form the next request.
		 getSetReq = actData.convertDataRequest(parms);

		 // Request class ids: 12 get data, 22 set data, 13 remove data.
		 if (getSetReq.getRequestClassId() == 12 )
		 {
		 		 req = new McGetDataRequest(managedObject,
												 getSetReq.getParmClassId(),
												 getSetReq.getPacketable());
			 }
			 else if (getSetReq.getRequestClassId() == 22 )
			 {
				  	req = new McSetDataRequest(managedObject,
											getSetReq.getParmClassId(),
											getSetReq.getPacketable());
			}
			else if (getSetReq.getRequestClassId() == 13)
			{
				req = new McRemoveDataRequest(managedObject,
											   getSetReq.getParmClassId(),
											   getSetReq.getPacketable());
			}
			else
			{
				// Bad, CallToAction not supported.
				req = null;
			}

			// Bad, has not been managed yet.
			if ( !isManageableManaged() || req == null )
			{
				Object[] subs = {"callToActionSync", getClass().getName()};
				throw new McException (McService.getMessage("CPFB9B3", 2, subs));
			}
			
			int cid = getConnectionId(); // Get connection identifier			
			req.getRoutingInfo().setToCid(cid);
			
			req.send();

			// If the request was a Get Request, convert the reply data.
			if (req instanceof McGetDataRequest)
			{
				// A get reply payload is converted even when it is null.
				data = actData.convertDataRequestResult(
				    ((McPacketableReply)req.getReply()).getPacketable(), parms);
			}

			// Get the result.
			result = desc.getResult();

			// Update result
			result.setResultData(data);
    }
	 catch ( Throwable t )
    {
      	McException m = null;
		if ( t instanceof McException && ((McException)t).containsErrorId("CPFB9A1" ) )
		{
			m = (McException) t;
		}
		else
		{
		    Object[] subs = {"callToActionSync", getClass().getName()};
		    m = new McException (McService.getMessage("CPFB945", 2, subs), t);
		}

		if ( logServiceMessages() )
		{
			McService.log(m);
		}
		if ( McTrace.isTraceErrorOn() )
		{
			McTrace.logError ("McPacketActivityView.callToActionSync",
									"\n\tView: " + getClass().getName() +
									"\n\tManageable: " + manageable,
								 	m);
		}
		throw m;
	}
	 return result;
}
    /**
     * Attach the CallToActionListener to listen for CallToAction events from the
     * manageable.
     *
     * @param listener The TypeListener to listen for CallToAction events.
     *
     * @exception McException The CallToActionListener could not be attached.
     */
    public synchronized void attachCallToActionListener(McCallToActionListener listener) throws McException
    {
		attachTypeListener(listener, "com.ibm.mc.client.notification.McCallToActionEvent");
    }
    /**
     * Detach the CallToActionListener to stop listening for CallToAction events
     * from the manageable.
     *
     * @param listener The TypeListener to stop listening for CallToAction
     *                 events.
     *
     * @exception McException The CallToActionListener could not be detached.
     */
    public synchronized void detachCallToActionListener(McCallToActionListener listener) throws McException
    {
		detachTypeListener(listener, "com.ibm.mc.client.notification.McCallToActionEvent");
    }
/**
 * Attach the ResultDetailListener to listen for manageable's result events.
 *
 * @param listener The TypeListener to listen for result events.
 *
 * @exception McException The ResultDetailListener could not be attached.
 */
public synchronized void attachResultDetailListener(
    McResultDetailListener listener)
throws McException
{
	attachTypeListener(listener, "com.ibm.mc.client.notification.McResultEvent");
    }
/**
 * Detach the ResultDetailListener to stop listening for result events
 * from the manageable.
 *
 * @param listener The TypeListener to stop listening for result events.
 *
 * @exception McException Thrown by underlying implementation.
 */
public synchronized void detachResultDetailListener(
									   McResultDetailListener listener)
    throws McException
{
	detachTypeListener(listener, "com.ibm.mc.client.notification.McResultEvent");
}
/**
 * Attach the StatusDetailListener to listen for manageable's status events.
 *
 * @param listener The TypeListener to listen for status events.
 *
 * @exception McException Thrown by underlying implementation.
 */
public synchronized void attachStatusDetailListener(McStatusDetailListener listener) throws McException
{
	attachTypeListener(listener, "com.ibm.mc.client.notification.McStatusEvent");
}
/**
 * Detach the StatusDetailListener to stop listening for status events
 * from the manageable.
 *
 * @param listener The StatusDetailListener to stop listening for status events.
 *
 * @exception McException Thrown by underlying implementation.
 */
public synchronized void detachStatusDetailListener(McStatusDetailListener listener) throws McException
{
	detachTypeListener(listener, "com.ibm.mc.client.notification.McStatusEvent");
}
    /**
     * Notify the observers of this view that an event has occurred.
     *
     * @param data This will be the data describing the event.
     *
     * @exception McException  during notify.
     */
    @Override
    public void notifyObservers( McUpdateIfc data )
    throws McException
    {
	  // A null event is rejected before any observer lookup.
	  if ( data == null )
	  {
	    Object[] subs = {"1", "null", "notifyObservers", getClass().getName()};
	    throw new McException (McService.getMessage("CPFB9BE", 2, subs));
	  }

	  // Nothing is delivered when there are no observers or none is filed under the event's update
	  // id. The first matching event type wins, and any other event goes to notifyEventObservers.
	  if ( observers.size() > 0 )
	  {
		  Vector typeObservers = observers.getObserversForUpdateId(data.getUpdateId());
		  if ( typeObservers.size() > 0 )
		  {
	      if ( data instanceof McManageableEvent )
	      {
					notifyManageableObservers((McManageableEvent) data, typeObservers);
				}
				else if ( data instanceof McResultEvent )
				{
					notifyResultObservers((McResultEvent) data, typeObservers);
				}
				else if ( data instanceof McStatusEvent )
				{
					notifyStatusObservers((McStatusEvent) data, typeObservers);
				}
				else if ( data instanceof McCallToActionEvent )
				{
					notifyCallToActionObservers((McCallToActionEvent) data, typeObservers);
				}
				else
				{
					notifyEventObservers( data, typeObservers );
				}
	  	}
	  }
    }
    /**
     * Notify all the McCallToActionListener observers of this view that a call to action
     * event has occurred at the model.
     *
     * @param event This will be the call to action event that occurred.
     * @param observerList The observer collection.
     *
     * @exception McException  if problems during notify.
     */
    protected void notifyCallToActionObservers( McCallToActionEvent event, Vector observerList )
	throws McException
    {
        if ( event == null )
        {
            Object[] subs = {"1", "null", "notifyCallToActionObservers", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        if ( observerList == null )
        {
            Object[] subs = {"2", "null", "notifyCallToActionObservers", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        int size = observerList.size();

        for ( int i=0; i<size; i++ )
        {
            // This cast is outside the try. An element that is not an EventListener ends the whole
            // loop with a ClassCastException instead of being skipped.
            EventListener observer = (EventListener) observerList.elementAt(i);
            try
            {
								if ( observer instanceof McCallToActionListener )
								{
	    						((McCallToActionListener) observer).resultUpdate(event);
								}
								else if ( observer instanceof McRemoteListener )
								{
	    						((McRemoteListener) observer).update(event);
								}
								else if ( observer instanceof McEventListener )
								{
	    						((McEventListener) observer).update(event, manageable, this);
								}
            	else
            	{
					Object[] subs = {"2", McException.parmStr(observer), "com.ibm.mc.client.notification.McCallToActionListener",
                                     "notifyCallToActionObservers", getClass().getName()};
					McException m = new McException (McService.getMessage("CPFB9A4", 2, subs));

		       		if ( McTrace.isTraceInformationOn() )
		       		{
	               		McTrace.logInformation("McPacketActivityView.notifyCallToActionObservers",
											   "invalid observer of type: " + observer.getClass().getName(), m);
		       		}
            	}
            }
            catch( Throwable t )
            {
                // A listener that throws is removed with the one-argument removeObserver, and the
                // loop goes on with the rest. This bypasses detachListener, so the proxy and the
                // connection listener stay attached even if this was the last observer. The bound
                // size is read once before the loop.
                observers.removeObserver(observer);

                if ( McTrace.isTraceWarningOn() )
				{
                	McTrace.logWarning("McPacketActivityView.notifyCallToActionObservers", "Listener detached due to: ", t);
				}
            }
        }
    }
    /**
     * Notify all the McResultDetailListener observers of this view that a result
     * event has occurred at the model.
     *
     * @param event This will be the result event that occurred.
     * @param observerList The observer collection.
     *
     * @exception McException  if problems during notify.
     */
    protected void notifyResultObservers( McResultEvent event, Vector observerList )
	throws McException
    {
        if ( event == null )
        {
            Object[] subs = {"1", "null", "notifyResultObservers", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        if ( observerList == null )
        {
            Object[] subs = {"2", "null", "notifyResultObservers", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        int size = observerList.size();

        for ( int i=0; i<size; i++ )
        {
            EventListener observer = (EventListener) observerList.elementAt(i);
            // Same rules as the call-to-action loop: a throwing listener is removed and the rest
            // are still notified, while an unsupported observer type is only traced.
            try
            {
				if ( observer instanceof McResultDetailListener )
				{
	    			((McResultDetailListener) observer).resultUpdate(event);
				}
				else if ( observer instanceof McRemoteListener )
				{
	    			((McRemoteListener) observer).update(event);
				}
				else if ( observer instanceof McEventListener )
				{
	    			((McEventListener) observer).update(event, manageable, this);
				}
                else
                {
				Object[] subs = {"2", McException.parmStr(observer), "com.ibm.mc.client.notification.McResultDetailListener",
                                 "notifyResultObservers", getClass().getName()};
				McException m = new McException (McService.getMessage("CPFB9A4", 2, subs));

				if ( McTrace.isTraceInformationOn() )
		       	{
	                McTrace.logInformation("McPacketActivityView.notifyResultObservers",
											   "invalid observer of type: " + observer.getClass().getName(),
											   m);
		       	}
	    	}
            }
            catch( Throwable t )
            {
                observers.removeObserver(observer);

                if ( McTrace.isTraceWarningOn() )
		{
                    McTrace.logWarning("McPacketActivityView.notifyResultObservers", "Listener detached due to: ", t);
			}
            }
        }
    }
    /**
     * Notify all the StatusDetailListener observers of this view that a status
     * event has occurred at the model.
     *
     * @param event This will be the status event that occurred.
     * @param observerList The observer collection.
     *
     * @exception McException  if problems during notify.
     */
    protected void notifyStatusObservers( McStatusEvent event, Vector observerList )
	throws McException
    {
        if ( event == null )
        {
            Object[] subs = {"1", "null", "notifyStatusObservers", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        if ( observerList == null )
        {
            Object[] subs = {"2", "null", "notifyStatusObservers", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        int size = observerList.size();

        for ( int i=0; i<size; i++ )
        {
            EventListener observer = (EventListener) observerList.elementAt(i);
			// Same rules as the call-to-action loop: a throwing listener is removed and the rest
			// are still notified, while an unsupported observer type is only traced.
			try
			{
			if ( observer instanceof McStatusDetailListener )
			{
	    		((McStatusDetailListener) observer).statusUpdate(event);
			}
			else if ( observer instanceof McRemoteListener )
			{
	    		((McRemoteListener) observer).update(event);
			}
			else if ( observer instanceof McEventListener )
			{
	    		((McEventListener) observer).update(event, manageable, this);
			}
            else
            {
				Object[] subs = {"2", McException.parmStr(observer),
                                 "com.ibm.mc.client.notification.McStatusDetailListener", 
                                 "notifyStatusObservers", getClass().getName()};
				McException m = new McException (McService.getMessage("CPFB9A4", 2, subs));
		     
		     if ( McTrace.isTraceInformationOn() )
		     {
	                 McTrace.logInformation("McPacketActivityView.notifyStatusObservers",
											"invalid observer of type: " + observer.getClass().getName(),
											m);
		     }
	    	}
            }
            catch( Throwable t )
            {
                observers.removeObserver(observer);

                if ( McTrace.isTraceWarningOn() )
		{
                    McTrace.logWarning("McPacketActivityView.notifyStatusObservers", "Listener detached due to: ", t);
                }
            }
        }
    }
    /**
     * Notify all the McRemoteListener and McEventListener observers of this
     * view that an event has occurred at the model.
     *
     * @param event This will be the event that occurred.
     * @param observerList The observer collection.
     *
     * @exception McException  if problems during notify.
     */
    protected void notifyEventObservers( McUpdateIfc event, Vector observerList )
	throws McException
    {
        if ( event == null )
        {
            Object[] subs = {"1", "null", "notifyEventObservers", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        if ( observerList == null )
        {
            Object[] subs = {"2", "null", "notifyEventObservers", getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        int size = observerList.size();

        for ( int i=0; i<size; i++ )
        {
            EventListener observer = (EventListener) observerList.elementAt(i);
            // Only remote and generic event listeners are served here. Detail listeners filed
            // under other update ids are traced as invalid.
            try
	    {
	    		if ( observer instanceof McRemoteListener )
	    		{
	    			((McRemoteListener) observer).update(event);
	    		}
				else if ( observer instanceof McEventListener )
	    		{
	    			((McEventListener) observer).update(event, manageable, this);
	    		}
            	else
            	{
            		Object[] subs = {"2", McException.parmStr(observer), "com.ibm.mc.client.notification.McRemoteListener", 
                                     "notifyEventObservers", getClass().getName()};
            		McException m = new McException (McService.getMessage("CPFB9A4", 2, subs));
            		if ( McTrace.isTraceInformationOn() )
		       		{
	               		McTrace.logInformation("McPacketActivityView.notifyEventObservers",
											   	 "invalid observer of type: " + observer.getClass().getName(),
											   	 m);
		       		}
            	}
	    	}
            catch( Throwable t )
            {
                observers.removeObserver(observer);

                if ( McTrace.isTraceWarningOn() )
				{
                	McTrace.logWarning("McPacketActivityView.notifyEventObservers", "Listener detached due to: ", t);
				}
            }
        }
    }
	/**
     * Event notification of changes occurring within the manageable.
	 * This method is invoked by the call back class.
	 *
	 * @param event The data describing the changes that occurred to
	 *              the manageable.
     *
     * @exception RemoteException.
	 */
	@Override
	public void update(McUpdateIfc event) throws RemoteException
	{
		try
	    {
			if ( McTrace.isTraceInformationOn() )
		    {
				McTrace.logInformation("McPacketActivityView.update",
									   "\n\t" + toString() +
									   "\n\tEvent: " + event);
			}

			if ( event == null )
			{
				Object[] subs = {"1", "null", "update", getClass().getName()};
				throw new McException (McService.getMessage("CPFB9BE", 2, subs));
			}

			// With no thread, the event coordinator runs on the caller's thread and its exceptions
			// surface here. With a thread, the call is queued as a McMethod, so this method
			// returns before delivery and later failures do not reach the caller.
			if ( thread == null )
			{
				managedObject.getEventCoordinator().update(event, manageable, this);
			}
			else
			{
				thread.queue ( new McMethod ( managedObject.getEventCoordinator(), "update",
						       new Object[] {event, manageable, this},
						       new String[] {McUpdateIfc.class.getName(), McManageable.class.getName(),
								     McNotifier.class.getName()} ) );
			}
		}
		catch (Throwable t)
		{
			Object[] subs = {type, name, owner};
			// update may only throw RemoteException, so every failure, including a null event, is
			// wrapped in McRemoteException with CPFB981.
			McRemoteException m = new McRemoteException (McService.getMessage("CPFB981", 2, subs), t);
			if ( logServiceMessages() )
			{
			McService.log(m);
			}
			if ( McTrace.isTraceErrorOn() )
			{
			McTrace.logError("McPacketActivityView.update",
							"\n\t" + toString(),
							m);
			}
			throw m;
		}
	}
    /**
     * Schedule the work for this activity object
     *
     * @param schlInfo Scheduling information.
     *
     * @exception McException Schedule cannot be performed on this class.
     */
    public synchronized void schedule(McScheduleInfo schlInfo) throws McException
    {
        if ( McTrace.isTraceInformationOn() )
        {
            McTrace.logInformation("McPacketActivityView.schedule",
                                 "\n\tView: " + getClass().getName() +
                                 "\n\tManageable: " + manageable);
        }

        try
        {
            // A null schlInfo fails at validate() with a NullPointerException, which is reported
            // as CPFB98C.
            McActivityDescriptorIfc desc = (McActivityDescriptorIfc)manageable;

			// Verify that the specified scheduleInfo is valid,
			schlInfo.validate();

			McPacketableSchedule schdl = new McPacketableSchedule();
			schdl.setSerializable(schlInfo);

			// Create the schedule task request (task id 2).
            McTaskRequest schdlReq = new McTaskRequest((McManagedActivityData) managedObject, 
								2, schdl);
			int cid = getConnectionId(); // Get connection identifier			
			schdlReq.getRoutingInfo().setToCid(cid);
			schdlReq.send();
			McStatusReply reply = (McStatusReply)schdlReq.getReply();

			// Get the schedule ID from reply and update the activity descriptor
			int schdlID = reply.getStatus();
			// The status field of the task reply carries the new schedule ID.
			desc.setScheduleID(schdlID);

			// The schedule ID is already stored on the descriptor before this native call, so a
			// failure here leaves the remote schedule created and the ID set. The CPFB97C
			// exception thrown below is caught again by the outer handler. Unless it carries
			// CPFB9A1, that handler wraps it in CPFB98C, so the failure can be logged and traced
			// twice.
			try
			{
			  // Only business partner schedules make the native call.
			  if ( schlInfo.getBusinessPartnerScheduler() )
			  {
				// we need to do a call across to the JNI to complete the
				// data setting for the new Schedule Info object
				jniScheduleBPTask(schdlID, schlInfo);
			  }
			}
			catch(Throwable t)
			{
			    Object[] subs = {type, name, owner};
			    McException m = new McException (McService.getMessage("CPFB97C", 2, subs), t);
			    if ( logServiceMessages() )
			    {
				McService.log(m);
			    }
			    if ( McTrace.isTraceErrorOn() )
			    {
				McTrace.logError("McPacketActivityView.schedule",
						      "\n\tView: " + getClass().getName() +
						      "\n\tManageable: " + manageable,
						      m);
			    }
			    throw m;
			}
        }
        catch ( Throwable t )
        {
            McException m = null;
            if ( t instanceof McException && ((McException)t).containsErrorId("CPFB9A1" ) )
            {
                m = (McException) t;
            }
            else
            {
                Object[] subs = {type, name, owner};
                m = new McException (McService.getMessage("CPFB98C", 2, subs), t);
            }
            if ( logServiceMessages() )
            {
                McService.log(m);
            }
            if ( McTrace.isTraceErrorOn() )
            {
                McTrace.logError("McPacketActivityView.schedule",
                               "\n\tView: " + getClass().getName() +
                               "\n\tManageable: " + manageable,
                               m);
            }
            throw m;
        }
    }
     /**
     * Getting the scheduled information is not supported by this view.
     *
     * @return Never returns normally.
     *
     * @exception McException Always thrown.
     */
    public synchronized McScheduleInfo getSchedule()
	throws McException
    {
        if ( McTrace.isTraceInformationOn() )
        {
            McTrace.logInformation("McPacketActivityView.getSchedule",
                                 "\n\tView: " + getClass().getName() +
                                 "\n\tManageable: " + manageable);
        }

		// Parameters for templates.
        Object[] params = {"getSchedule", getClass().getName()};
        // This always throws, using the same CPFB9B3 message that reports a manageable in the
        // wrong state.
        throw new McException (McService.getMessage("CPFB9B3", 2, params));
    }
    /**
     * Sets the scheduled information for this activity object
     *
     * @param schlInfo Schedule information
     *
     * @exception McException Schedule cannot be performed on this class.
     */
    public void setSchedule( McScheduleInfo schlInfo )
	throws McException
    {
		// This stores the reference only. No request is sent, and schedule() works from its own
		// argument.
		schldInfo = schlInfo;
	}
    /**
     * Displays the native schedule dialog for the given schedule information.
     *
     * @param schlInfo The reference to the McScheduleInfo object.
     * @param windowTitle The window title.
     *
     * @return returning with possible values OK, CANCEL, and ERROR.
     */
    public static int displayScheduleDialog( McScheduleInfo schlInfo, String windowTitle)
    {
		// This method never throws. Null arguments and any native failure are logged and give
		// ERROR.
		int returnValue = ERROR;	// Default is error.

		try
		{
			if ( schlInfo == null )
			{
				Object[] subs = {"1", "null", "displayScheduleDialog", "McPacketActivityView"};
				throw new McException (McService.getMessage("CPFB9BE", 2, subs));
			}

			if ( windowTitle == null )
			{
				Object[] subs = {"2", "null", "displayScheduleDialog", "McPacketActivityView"};
				throw new McException (McService.getMessage("CPFB9BE", 2, subs));
			}

			// Call the JNI method to display the native dialog
			returnValue = jniDisplay(windowTitle, schlInfo);
		}
		catch ( Throwable t )
		{
			Object[] subs = {"displayScheduleDialog", "McPacketActivityView"};
			McException m = new McException (McService.getMessage("CPFB945", 2, subs), t);

			// Unlike the instance methods, this logs without checking logServiceMessages().
			McService.log(m);
			if ( McTrace.isTraceErrorOn() )
	    	{
				McTrace.logError ("McPacketActivityView.displayScheduleDialog", " ", m);
			}
	   	}

		return returnValue;
	}
    /**
     * Displays the native schedule dialog with an empty window title.
     *
     * @param schlInfo The reference to the McScheduleInfo object.
     *
     * @return returning with possible values OK, CANCEL, and ERROR.
     */
    public static int displayScheduleDialog( McScheduleInfo schlInfo)
    {
		// An empty title passes the null check in the two-argument overload.
		return displayScheduleDialog(schlInfo, "");
	}
}
