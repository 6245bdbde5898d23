package com.ibm.mc.client.activity;

import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.McConnectionManager;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McManageableView;
import com.ibm.mc.client.notification.McAspect;
import com.ibm.mc.client.notification.McAspectIfc;
import com.ibm.mc.client.notification.McCallToActionEvent;
import com.ibm.mc.client.notification.McCallToActionListener;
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
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMethod;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.rmi.RemoteException;
import java.util.EventListener;
import java.util.Vector;

/**
 * Activity-specific view.
 * Incorporates all methods in a manageable view. Adds the capability to
 * issue methods against the activity implementation using the call-to-action
 * or scheduling mechanisms. Extensions of this class should incorporate the
 * actions that result from the execution of the
 * methods and the resulting updates. This is based on the information in the
 * underlying activity service application. The activity descriptor object
 * must implement the McActivityDescriptorIfc interface. This interface is used
 * to get the McActivityIfc for the activity.
 * <br>
 * See the following for details regarding use of this object:
 * <br>
 * <ul>
 * <li>McKey</li>
 * <li>McUpdate</li>
 * <li>McManageable</li>
 * <li>McException</li>
 * <li>McActivityDescriptorIfc</li>
 * <li>McManageableView</li>
 * <li>McActivityIfc</li>
 * </ul>
 * <br>
 * @see McKey
 * @see McUpdate
 * @see McManageable
 * @see McException
 * @see McActivityDescriptorIfc
 * @see McManageableView
 * @see McActivityIfc
 * 
 */
public abstract class McActivityView extends McManageableView implements McActivityViewIfc
{
	/**
	 * Constant for the DisplaySchedule ERROR return code
	 */
	public final static int ERROR = 0;
	/**
	 * Constant for the DisplaySchedule Pushbutton selection return code
	 */
	public final static int OK = 1;
	/**
	 * Constant for the DisplaySchedule CANCEL return code
	 */
	public final static int CANCEL = 2;

	/**
	 * Cache for getSchedule. It is written only by getSchedule and setSchedule, never by schedule.
	 */
	private McScheduleInfo schldInfo = null;

	/**
	 * Native method. Calling it when no native library is loaded raises UnsatisfiedLinkError,
	 * which both callers catch as Throwable.
	 */
	private static native int jniDisplay(String titlestr,
			McScheduleInfo schldAttrs, String parent);

	private static native void jniScheduleBPTask(int scheduleID,
			McScheduleInfo schldAttrs);

	private static String getCopyright() {
		return "(C) Copyright Example Company 1999,2004";
	}

	 /**
	  * The descriptor must implement McActivityDescriptorIfc. The McKey constructors make no such
	  * check, and the casts throughout this class fail with ClassCastException if the descriptor
	  * does not.
	  */
	 public McActivityView(McActivityDescriptorIfc manageable) throws McException
	 {
	 super(manageable);
	 }

	/**
	 * This constructor is used by the object factory.
	 */
	public McActivityView(McKey mcKey) throws McException {
		super(mcKey);
	}

	/**
	 * Constructor for the McActivityView class.
	 * Calls the constructor in McManageableView passing the activity descriptor
	 * and the target system.
	 * <b>Notes:</b><br>
	 * Use McManageableView.setConnectionIdentifier(<b></b>), if the view is to be used for managing both manageable
	 * and manageable list objects.
	 * @param manageable
	 *            Activity descriptor to use for this view; must implement
	 *            McActivityDescriptorIfc interface.
	 * @param targetSystem
	 *            Name of the server or machine to which to connect.
	 */
	public McActivityView(McActivityDescriptorIfc manageable, String targetSystem) throws McException {
		/* Call super with the manageable and targetSystem */
		super(manageable, targetSystem);
	}

	/**
	 * This constructor is used by the object factory.
	 */
	public McActivityView(McKey mcKey, String targetSystem) throws McException {
		super(mcKey, targetSystem);
	}

	/**
	 * This constructor is used by the object factory.
	 */
	public McActivityView(McKey mcKey, boolean inApplication) throws McException {
		super(mcKey, inApplication);
	}

	/**
	 * This constructor is used by a McActivityViewFactory object factory.
	 */
	public McActivityView(McKey mcKey, boolean inApplication, String targetSystem) throws McException {
		super(mcKey, inApplication, targetSystem);
	}

	/**
	 * Return activity specific support status. Should be called from local application code.
	 * Indicates that activities are private. Therefore, this method returns <i>true</i>.
	 * @return boolean, <i>true</i> if activity specific, <i>false</i> if not supported.
	 */
	protected boolean privateSupported() throws McException {
		return true;
	}

	/**
	 * Communicates that a private activity has been removed.
	 * This method removes the listener which was added in addManageable()
	 * If the observer container is not <i>null</i>, notify its observers and change
	 * the state of the view to a nonmonitor state.
	 * @param manageable
	 *            Activity object that was removed.
	 */
	synchronized public McManageableEvent manageableRemoved(McManageable manageable) throws McException {
		// Acts only when both manageables are non-null and share this view's key. A null or
		// foreign manageable is reported as a bad first argument. The event below is built from
		// this.manageable after updateManageability has been called.
		if (manageable != null && this.manageable != null && this.manageable.getMcKey().equals(manageable.getMcKey())) {
			/*
			 * Update the view with the new manageable to insure consistency
			 * with this manageable view.
			 */
			updateManageability(manageable);
			/* Create the removal event and notify the observers */
			McManageableEvent event = new McManageableEvent(this.manageable, McManageable.REMOVED, this, null);
			// With no observer container, the event is only returned. No remote detach,
			// notification or removal of manageability happens.
			if (observers == null) {
				return event;
			}

			/*
			 * Remove the listener from the activity if possible
			 */
			try {
				((McActivityDescriptorIfc) this.manageable).getActivity().detachRemoteListener(getClientBundle(false), this);
			} catch (Throwable t) {
			}

			// Any failure detaching from the activity is ignored above, so observers are still
			// notified and the state is still cleared. Observers are notified before
			// removeManageability and before the container is dropped. Once observers is null,
			// every detachListener overload returns at once without touching the activity.
			notifyObservers(event);
			this.manageable.removeManageability();
			observers = null;
			// addManageable and removeManageable call getManager() before they use mgr.
			mgr = null;
			return event;
		} else {
			/* The removed manageable is not the one of this view */
			Object[] args = { "1", McException.parmStr(manageable), "manageableRemoved", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, args));
		}
	}

	/**
	 * Communicates that a list of manageable objects has been removed.
	 * The McActivityView does not support lists of manageables and therefore
	 * handles this as the removal of a single manageable.
	 * @param manageableList
	 *            Collection of one or more manageable objects
	 *            that have been deleted.
	 */
	public McManageableEvent manageableListRemoved(McManageable manageableList) throws McException {
		// Handled as a single manageable, so the list object's key must match this view's key or
		// manageableRemoved throws.
		return manageableRemoved(manageableList);
	}

	/**
	 * Create a new activity and manage this activity view descriptor.
	 * This method implements the abstract method addManageable borrowed
	 * from the McActivityViewIfc interface.
	 * It is responsible for adding the activity view to the MC framework.
	 * It sets the Id for this activity view descriptor and attaches this view
	 * to the activity for any aspects currently being listened for.
	 * Throws:: McException - If the activity can not be added or has already been added.
	 * <b>Note:</b> This method will not be used when multiple manageables are being used.  In this
	 * case the addManageableList() method of the MC runtime context class should be used.
	 * @return The manageable object that was added.
	 */
	synchronized public McManageable addManageable() throws McException {
		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McActivityView.addManageable", "\n\tView: " + getClass().getName()
					+ "\n\tManageable: " + manageable);
		}
		// Called outside the try, so a failure here reaches the caller unwrapped, without logging
		// or a connection test.
		getManager();
		try {
			/*
			 * Add the manageability; if not previously added
			 */
			if (!isManageableManaged()) {
				// id is set before the add call and keeps this value even if the add fails.
				id = manageable.getMcKey().toString();
				// The returned object replaces the field. Later casts to McActivityDescriptorIfc
				// require it to implement that interface.
				manageable = mgr.addManageable(getClientBundle(false), manageable);

				/*
				 * See if there are currently any aspects being listened for on
				 * the view. If so, this listener must be attached to the
				 * activity.
				 */
				if (observers.size() > 0) {
					Vector aspects = observers.getAspects();
					if (aspects.size() > 0) {
						((McActivityDescriptorIfc) manageable).getActivity().attachRemoteListener(getClientBundle(false), this, aspects);
					}
				}
			} else {
				// Thrown inside the try, so the caller sees it wrapped as CPFB971 with this
				// exception as its cause.
				Object[] args = { "addManageable", this.getClass().getName() };
				throw new McException(McService.getMessage("CPFB9B3", 2, args));
			}
		} catch (Throwable e) {
			Object[] parms = { type, name, owner };
			McException mi = new McException(McService.getMessage("CPFB971", 2, parms), e);
			if (logServiceMessages()) {
				McService.log(mi);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McActivityView.addManageable", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, mi);
			}
			// The connection test receives the original throwable, not the wrapper.
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			throw mi;
		}
		return manageable;
	}

	/**
	 * Remove the manageability for this activity view descriptor.
	 * This method implements the abstract method removeManageable borrowed
	 * from the McActivityViewIfc interface.
	 * It removes the activity view object through the manager.
	 * <p>
	 * <strong>Note:</strong><br>
	 * This method will not be used when multiple manageables are being
	 * used. In this case the deleteManageableList() method of the MC runtime context
	 * class should be used.
	 */
	synchronized public void removeManageable() throws McException {
		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McActivityView.removeManageable", "\n\tView: " + getClass().getName()
					+ "\n\tManageable: " + manageable);
		}
		getManager();
		try {
			/*
			 * Throw an exception if the manageability was not previously added.
			 */
			if (isManageableManaged()) {
				/*
				 * Remove the manageable
				 */
				mgr.removeManageable(getClientBundle(false), manageable.getMcKey());
			} else {
				/* No manageability exists, throw an exception */
				Object[] args = { "removeManageable", this.getClass().getName() };
				// Thrown inside the try, so the caller sees it wrapped as CPFB973 with this
				// exception as its cause.
				throw new McException(McService.getMessage("CPFB9B3", 2, args));
			}

		} catch (Throwable e) {
			Object[] parms = { type, name, owner };
			McException mi = new McException(McService.getMessage("CPFB973", 2, parms), e);
			if (logServiceMessages()) {
				McService.log(mi);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McActivityView.removeManageable", "\n\tView: " + getClass().getName()
						+ "\n\tManageable: " + manageable, mi);
			}
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			throw mi;
		}
		return;
	}

	/**
	 * Adds a McManageableListener to receive an event when the method
	 * notifyObservers() is called.
	 *
	 * @param observer
	 *            The object to receive event notifications.
	 * @see McService,notifyObservers
	 */
	synchronized public void attachManageableListener(McManageableListener observer) throws McException {
		attachTypeListener(observer, "com.ibm.mc.client.notification.McManageableEvent");
	}

	/**
	 * Detaches the observer from this view.
	 * If a listener to the manageable was added, it is removed.
	 * 
	 * @param observer
	 *            The object to remove as a listener.
	 */
	synchronized public void detachManageableListener(McManageableListener observer) throws McException {
		detachTypeListener(observer, "com.ibm.mc.client.notification.McManageableEvent");
	}

	/**
	 * Adds a McEventListener to receive a McManageableEvent when the method
	 * notifyObservers() is called.
	 * 
	 * @param observer
	 *            The McEventListener to be added as an observer.
	 * @param type
	 *            The fully qualified class name of a McManageableEvent.
	 * @see McManageableEvent
	 * @see McNotifier
	 */
	final protected void attachTypeListener(EventListener observer, String type) throws McException {

		/* Validate the parameters */
		if (observer == null) {
			Object[] args = { "1", "null", "attachTypeListener", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, args));
		}

		if (type == null) {
			Object[] args = { "2", "null", "attachTypeListener", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, args));
		}

		/*
		 * Get the aspect for the type, create new aspect if necessary.  Verify
		 * that it is valid through the descriptor's event coordinator
		 */
		McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) manageable;
		// A type name unknown to the event coordinator is accepted. A new aspect is built from the
		// name instead of raising an error.
		McAspectIfc aspect = descriptor.getEventCoordinator().getAspect(type);
		if (aspect == null) {
			aspect = new McAspect(type);
		}

		/* Attach to the view */
		attachListener(observer, aspect);
	}

	/**
	 * Adds a McEventListener to this object's list of listeners that receive a
	 * McManageableEvent when the method notifyObservers() is called.
	 * 
	 * @param observer
	 *            The McEventListener to be added as an observer.
	 * @param types
	 *            The Vector of fully qualified class names.
	 * @see McManageableEvent
	 * @see McNotifier
	 */
	final protected void attachTypeListener(EventListener observer, Vector types) throws McException {

		/* Validate the parameters */
		if (observer == null) {
			Object[] args = { "1", "null", "attachTypeListener", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, args));
		}

		if (types == null) {
			Object[] args = { "2", "null", "attachTypeListener", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, args));
		}

		/*
		 * Verify that each classname is valid
		 */
		int max = types.size();
		McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) manageable;
		String type = null;
		McAspectIfc aspect = null;
		Vector aspects = new Vector(max + 1);

		for (int i = 0; i < max; i++) {
			// Every element is checked before anything is attached, so one non-String entry
			// rejects the whole vector and attaches nothing. An empty vector passes and attaches
			// an empty aspect list.
			if (types.elementAt(i) instanceof String) {
				type = (String) types.elementAt(i);

				/*
				 * Add the listener for the aspect in the vector. Create new
				 * aspect if necessary
				 */
				aspect = descriptor.getEventCoordinator().getAspect(type);
				if (aspect == null) {
					aspect = new McAspect(type);
				}
				aspects.addElement(aspect);
			} else {
				Object[] args = { "2", McException.parmStr(types), "attachTypeListener", this.getClass().getName() };
				throw new McException(McService.getMessage("CPFB9BE", 2, args));
			}
		}

		/* Attach to the view */
		attachListener(observer, aspects);

	}

	/**
	 * Detaches the observer from this view.
	 * If a listener to the manageable was added, it is removed.
	 * 
	 * @param observer
	 *            The object to remove as a listener
	 * @param type
	 *            The fully qualified class name
	 */
	final protected void detachTypeListener(EventListener observer, String type) throws McException {

		/* Validate the parameters */
		if (observer == null) {
			Object[] args = { "1", "null", "detachTypeListener", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, args));
		}

		if (type == null) {
			Object[] args = { "2", "null", "detachTypeListener", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, args));
		}

		/*
		 * Get the aspect for the type, and verify that it is valid through the
		 * descriptor's event coordinator
		 */
		McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) manageable;
		McAspectIfc aspect = descriptor.getEventCoordinator().getAspect(type);
		if (aspect == null) {
			/*
			 * TODO how to handle? throw exception? remove all aspects for
			 * listener?
			 */
			aspect = new McAspect(type);
		}

		/* Detach from the view */
		detachListener(observer, aspect);
	}

	/**
	 * Detaches the observer from this view.
	 * If a listener to the manageable was added, it is removed.
	 * 
	 * @param observer
	 *            The object to remove as a listener
	 * @param types
	 *            The vector of fully qualified class names
	 */
	final protected void detachTypeListener(EventListener observer, Vector types) throws McException {

		/* Validate the parameters */
		if (observer == null) {
			Object[] args = { "1", "null", "detachTypeListener", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, args));
		}

		if (types == null) {
			Object[] args = { "2", "null", "detachTypeListener", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, args));
		}

		/*
		 * Verify that each classname is valid
		 */
		int max = types.size();
		McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) manageable;
		String type = null;
		McAspectIfc aspect = null;
		Vector aspects = new Vector(max + 1);

		for (int i = 0; i < max; i++) {
			// As in attachTypeListener, one non-String entry rejects the whole vector before
			// anything is detached.
			if (types.elementAt(i) instanceof String) {
				type = (String) types.elementAt(i);

				/*
				 * Add the listener for the aspect in the vector.
				 */
				aspect = descriptor.getEventCoordinator().getAspect(type);
				if (aspect == null) {
					/*
					 * TODO how to handle? throw exception? remove all aspects
					 * for listener?
					 */
					aspect = new McAspect(type);
				}
				aspects.addElement(aspect);
			} else {
				Object[] args = { "2", McException.parmStr(types), "detachTypeListener", this.getClass().getName() };
				throw new McException(McService.getMessage("CPFB9BE", 2, args));
			}
		}

		/*
		 * Detach from the view
		 */
		detachListener(observer, aspects);

	}

	/**
	 * Adds a McEventListener to this object's list of listeners that receive a
	 * McUpdate when the method notifyObservers() is called.
	 * The listeners are only remote if this view is remote
	 * (i.e. not in the same application).
	 * This listener will be represented in the underlying activity object
	 * if the update ID for the aspect matches an event fired
	 * by the activity implementation. It will be detached if the last
	 * listener for the aspect is detached from this view. This will
	 * cause the update ID to be sent to the MCFramework to detach any
	 * listeners for it.
	 * <p>
	 * Note: This method performs exactly as attachEventListener(McEventListener observer, String type).
	 * This method is used specifically for remote listeners. It requires a McAspectIfc object as the type in order for the type
	 * to be serialized properly.
	 * 
	 * @param observer
	 *            The object that will receive event notifications.
	 * @param aspect
	 *            The composite McAspectIfc for this listener.
	 */
	public void attachListener(EventListener observer, McAspectIfc aspect) throws McException {
		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McActivityView.attachListener", "\n\tView: " + getClass().getName()
					+ "\n\tManageable: " + manageable + "\n\tAspect: " + aspect);
		}
		try {
			/* Add to this observer container */
			observers.addObserver(observer, aspect);

			/*
			 * If the activity is available, attach this view to it as
			 * remote listener for the aspect
			 */
			McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) manageable;
			// Without an activity, only the local registration is made. addManageable later
			// attaches the view for all aspects held in the container.
			if (descriptor.getActivity() != null) {
				descriptor.getActivity().attachRemoteListener(getClientBundle(true), this, aspect);
			}

			/*
			 * Attach to connection events
			 */
			Vector aspectVector = new Vector();
			aspectVector.addElement(aspect);
			attachAsConnectionListener(observer, aspectVector);
		} catch (Throwable e) {
			// type, name and owner are the view's fields here, not parameters.
			Object[] parms = { type, name, owner };
			McException mi = new McException(McService.getMessage("CPFB987", 2, parms), e);
			if (logServiceMessages()) {
				McService.log(mi);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McActivityView.attachListener", "\n\tView: " + getClass().getName()
						+ "\n\tManageable: " + manageable, mi);
			}
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			throw mi;
		}
	}

	/**
	 * Adds a McEventListener to this object's list of listeners that receive a
	 * McUpdate when the method notifyObservers() is called.  The listeners are
	 * only remote if this view is remote (i.e. not in the same application).
	 * This listener will be represented in the underlying activity object
	 * if the update ID for the aspect matches an event fired
	 * by the activity implementation. It will be detached if the last
	 * listener for the aspect is detached from this view. This will
	 * cause the update ID to be sent to the MCFramework to detach any
	 * listeners for it.
	 * Note: This method performs exactly as attachEventListener(McEventListener observer, Vector types).
	 * This method is used specifically for remote listeners. It requires a McAspectIfc
	 * object as the type in order for the type to be serialized properly.
	 * 
	 * @param observer
	 *            The object that will receive event notifications.
	 * @param aspect
	 *            Vector of McAspectIfc objects for this listener.
	 */
	public void attachListener(EventListener observer, Vector aspect) throws McException {
		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McActivityView.attachListener", "\n\tView: " + getClass().getName()
					+ "\n\tManageable: " + manageable + "\n\tAspects: " + aspect);
		}

		try {
			/* Add to this observer container */
			observers.addObserver(observer, aspect);

			/*
			 * If the activity is available, attach this view to it as
			 * remote listener for the aspects
			 */
			McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) manageable;
			if (descriptor.getActivity() != null) {
				descriptor.getActivity().attachRemoteListener(getClientBundle(true), this, aspect);
			}

			/*
			 * Attach to connection events
			 */
			attachAsConnectionListener(observer, aspect);
		} catch (Throwable e) {
			Object[] parms = { type, name, owner };
			McException mi = new McException(McService.getMessage("CPFB987", 2, parms), e);
			if (logServiceMessages()) {
				McService.log(mi);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McActivityView.attachListener", "\n\tView: " + getClass().getName()
						+ "\n\tManageable: " + manageable, mi);
			}
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			throw mi;
		}
	}

	/**
	 * Detaches the observer from this view.
	 * If a listener to the manageable was added, it is removed.
	 * 
	 * @param observer
	 *            The object to remove as a listener.
	 * @param aspect
	 *            The McAspectIfc for which to remove the supplied McUpdateListener
	 */
	synchronized public void detachListener(EventListener observer, McAspectIfc aspect) throws McException {

		McClientBundleIfc bundle = null;

		/* Get the update id of the aspect */
		String eventClass = aspect.getUpdateId();

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McActivityView.detachListener", "\n\tView: " + getClass().getName()
					+ "\n\tManageable: " + manageable + "\n\tAspect: " + aspect);
		}

		/* If no observers, return */
		if (observers == null) {
			return;
		}

		try {
			/* Remove it from the container */
			observers.removeObserver(observer, aspect);
			
			/* Get the bundle; if none, stop here */
			try {
				// Without a client bundle, the local removal stands but the activity is not told,
				// and the call returns normally.
				bundle = getClientBundle(false);				
			}
			catch (McException m) {
				return;
			}

			/*
			 * If there are no listeners left in the container, remove from the
			 * activity
			 */
			if (observers.isEmpty()) {
				((McActivityDescriptorIfc) manageable).getActivity().detachRemoteListener(bundle, this);
				return;
			}

			/*
			 * If there are no observers for this update id, remove the listener
			 * from the activity
			 */
			Vector list = observers.getObserversForUpdateId(eventClass);
			if (list.isEmpty()) {
				McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) manageable;
				if (descriptor.getActivity() != null) {
					descriptor.getActivity().detachRemoteListener(bundle, this, aspect);
				}
			}
		} catch (Throwable e) {
			Object[] parms = { type, name, owner };
			McException mi = new McException(McService.getMessage("CPFB988", 2, parms), e);
			if (logServiceMessages()) {
				McService.log(mi);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McActivityView.detachListener", "\n\tView: " + getClass().getName()
						+ "\n\tManageable: " + manageable, mi);
			}
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			throw mi;
		}
	}

	/**
	 * Detaches the observer from this view.
	 * If a listener to the manageable was added, it is removed.
	 * 
	 * @param observer
	 *            The object to remove as a listener.
	 * @param aspects
	 *            The Vector of McAspectIfc objects for which to detach
	 *            the specified McUpdateListener
	 */
	synchronized public void detachListener(EventListener observer, Vector aspects) throws McException {

		McClientBundleIfc bundle = null;

		McAspectIfc aspect = null;
		String eventClass = null;
		Vector list = null;

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McActivityView.detachListener", "\n\tView: " + getClass().getName()
					+ "\n\tManageable: " + manageable + "\n\tAspects: " + aspects);
		}

		/* If no observers, return */
		if (observers == null) {
			return;
		}

		try {
			/* Remove from the container */
			observers.removeObserver(observer, aspects);

			/* Get the bundle; if none, stop here */
			try {
				bundle = getClientBundle(false);				
			}
			catch (McException m) {
				return;
			}

			/*
			 * If there are no listeners left in the container, remove from
			 * the activity
			 */
			if (observers.isEmpty()) {
				((McActivityDescriptorIfc) manageable).getActivity().detachRemoteListener(bundle, this);
				return;
			}

			/*
			 * If there are no observers for this aspect, remove the remote
			 * listener from the activity
			 */
			Vector removeAspects = new Vector(aspects.size() + 1);
			for (int i = 0; i < aspects.size(); i++) {
				// Each element must be an McAspectIfc. Anything else fails the cast after the
				// local removal and is wrapped as a detach error.
				aspect = (McAspectIfc) aspects.elementAt(i);
				eventClass = aspect.getUpdateId();
				list = observers.getObserversForUpdateId(eventClass);
				if (list.isEmpty()) {
					removeAspects.addElement(aspect);
				}
			}

			if (removeAspects.size() > 0) {
				McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) manageable;
				if (descriptor.getActivity() != null) {
					descriptor.getActivity().detachRemoteListener(bundle, this, removeAspects);
				}
			}

		} catch (Throwable e) {
			Object[] parms = { type, name, owner };
			McException mi = new McException(McService.getMessage("CPFB988", 2, parms), e);
			if (logServiceMessages()) {
				McService.log(mi);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McActivityView.detachListener", "\n\tView: " + getClass().getName()
						+ "\n\tManageable: " + manageable, mi);
			}
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			throw mi;
		}
	}

	/**
	 * Removes this observer from this view.
	 * If a listener to the manageable was added, it is removed.
	 * If this is the last observer, remove the listener from the view.
	 * This will result in the listener being removed from the MCFramework and
	 * the associated activity object's observers.
	 * @param observer
	 *            The object to remove as a listener.
	 */
	synchronized public void detachListener(EventListener observer) throws McException {

		McClientBundleIfc bundle = null;

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McActivityView.detachListener", "\n\tView: " + getClass().getName()
					+ "\n\tManageable: " + manageable);
		}

		/* If no observers, return */
		if (observers == null) {
			return;
		}

		try {
			/*
			 * Remove it from the container
			 */
			observers.removeObserver(observer);

			/* Get the bundle; if none, stop here */
			try {
				bundle = getClientBundle(false);				
			}
			catch (McException m) {
				return;
			}

			/*
			 * If there are no listeners left in the container, remove from the
			 * activity
			 */
			if (observers.isEmpty()) {
				// This overload detaches remotely only when the container becomes empty. It does
				// not detach per update id the way the other overloads do.
				McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) manageable;
				if (descriptor.getActivity() != null) {
					descriptor.getActivity().detachRemoteListener(bundle, this);
				}
			}
		} catch (Throwable e) {
			Object[] parms = { type, name, owner };
			McException mi = new McException(McService.getMessage("CPFB988", 2, parms), e);
			if (logServiceMessages()) {
				McService.log(mi);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McActivityView.detachListener", "\n\tView: " + getClass().getName()
						+ "\n\tManageable: " + manageable, mi);
			}
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			throw mi;
		}
	}

	/**
	 * Issues an activity-specific method with the input arguments.
	 * The request is delegated to callToActionAsync.
	 * Start notification of the results of the call to action is sent to
	 * ALL observers of this aspect regardless of the listener specified.
	 * @param methodName
	 *            Name of activity method to invoke
	 * @param args
	 *            Arguments to pass
	 * @param argTypes
	 *            Name of class being passed, exactly as an argument
	 *            to Class.forName would require.
	 * @param serverLocations
	 *            Server machines to which to dispatch this request,
	 *            null if use any location, empty Vector if use no location.
	 *            Must have a java.lang.String for each location.
	 * @see McActivityView#callToActionAsync(String, Object [], String [], Vector)
	 * @see McCallToActionListener
	 */
	synchronized public void callToAction(String methodName, Object[] args, String[] argTypes, Vector serverLocations) throws McException {

		/*
		 * Make the request asynchronously
		 */
		callToActionAsync(methodName, args, argTypes, serverLocations);
	}

	/**
	 * Issues an asynchronous activity-specific method with the input arguments.
	 * By default, sends notifications of the start and finish of the
	 * call to action to the observer attached to this activity with the aspect
	 * McCallToActionListener. Calls callToActionAsync on the activity.
	 * Start notification of the results of the call to action is sent to
	 * ALL observers of this aspect regardless of the listener specified.
	 * @param methodName
	 *            Name of activity method to invoke.
	 * @param args
	 *            Arguments to pass.
	 * @param argTypes
	 *            Name of class being passed, exactly as an argument
	 *            to Class.forName would require.
	 * @param serverLocations
	 *            Server machines to which to dispatch this request,
	 *            null if use any location, empty Vector if use no location.
	 *            Must have a java.lang.String for each location.
	 * @see McCallToActionListener
	 */
	synchronized public void callToActionAsync(String methodName, Object[] args, String[] argTypes, Vector serverLocations) throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McActivityView.callToActionAsync", "\n\tView: " + getClass().getName()
					+ "\n\tManageable: " + manageable + "\n\tMethod: " + methodName);
		}

		try {
			/*
			 * Validate incoming parameters
			 */
			if (methodName == null) {
				Object[] tokens = { "1", "null", "callToActionAsync", this.getClass().getName() };
				throw new McException(McService.getMessage("CPFB9BE", 2, tokens));
			}

			// args and argTypes must be both null, or both non-null with equal lengths. For
			// example, 2 args with 3 type names is rejected as argument 2, while two empty arrays
			// are accepted.
			if ((args == null && argTypes != null) || (args != null && argTypes == null)
					|| (args != null && argTypes != null && args.length != argTypes.length)) {
				Object[] tokens = { "2", McException.parmStr(args), "callToActionAsync", this.getClass().getName() };
				throw new McException(McService.getMessage("CPFB9BE", 2, tokens));
			}

			// Only type names are checked for null. Null entries in args are passed on.
			if (argTypes != null) {
				for (int i = 0; i < argTypes.length; i++) {
					if (argTypes[i] == null) {
						Object[] tokens = { "3", McException.parmStr(argTypes), "callToActionAsync", this.getClass().getName() };
						throw new McException(McService.getMessage("CPFB9BE", 2, tokens));
					}
				}
			}

			// Argument checks run before the managed check, so bad arguments are reported even for
			// an unmanaged view. Every exception thrown in this try reaches the caller wrapped as
			// CPFB945.
			if (!isManageableManaged()) {
				Object[] tokens = { "callToActionAsync", this.getClass().getName() };
				throw new McException(McService.getMessage("CPFB9B3", 2, tokens));
			}

			/*
			 * Issue a callToAction request to the activity implementation using
			 * the server location
			 */
			McActivityIfc activity = ((McActivityDescriptorIfc) manageable).getActivity();
			activity.callToActionAsync(getClientBundle(true), methodName, args, argTypes, serverLocations);
		} catch (Throwable e) {
			Object[] parms = { "callToActionAsync", this.getClass().getName() };
			McException mi = new McException(McService.getMessage("CPFB945", 2, parms), e);
			if (logServiceMessages()) {
				McService.log(mi);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McActivityView.callToActionAsync", "\n\tView: " + getClass().getName()
						+ "\n\tManageable: " + manageable, mi);
			}
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			throw mi;
		}
	}

	/**
	 * Issues an synchronous call to action with the specified methodName and input arguments.
	 * By default, sends notifications of the start and finish of the call to action to
	 * the observer that was attached to this activity with aspect McCallToActionEvent.
	 * Calls callToActionSync on the activity.
	 * @param methodName
	 *            Name of activity method to invoke.
	 * @param args
	 *            Arguments to pass.
	 * @param argTypes
	 *            Name of class being passed, exactly as an argument
	 *            to Class.forName would require.
	 * @param serverLocations
	 *            Server machines to which to dispatch this request,
	 *            null if use any location, empty Vector if use no location.
	 *            Must have a java.lang.String for each location.
	 * @return McResult object being modified by this call to action.
	 * @see McCallToActionListener
	 */
	synchronized public McResultIfc callToActionSync(String methodName, Object[] args, String[] argTypes, Vector serverLocations) throws McException {
		// The method returns only after the sync call succeeds. Any failure throws instead, so
		// null is returned only if the activity itself returned null.
		McResultIfc result = null;

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McActivityView.callToActionSync", "\n\tView: " + getClass().getName()
					+ "\n\tManageable: " + manageable + "\n\tMethod: " + methodName);
		}

		try {
			/*
			 * Validate incoming parameters
			 */
			if (methodName == null) {
				Object[] tokens = { "1", "null", "callToActionSync", this.getClass().getName() };
				throw new McException(McService.getMessage("CPFB9BE", 2, tokens));
			}

			if ((args == null && argTypes != null) || (args != null && argTypes == null)
					|| (args != null && argTypes != null && args.length != argTypes.length)) {
				Object[] tokens = { "2", McException.parmStr(args), "callToActionSync", this.getClass().getName() };
				throw new McException(McService.getMessage("CPFB9BE", 2, tokens));
			}

			if (argTypes != null) {
				for (int i = 0; i < argTypes.length; i++) {
					if (argTypes[i] == null) {
						Object[] tokens = { "3", McException.parmStr(argTypes), "callToActionSync", this.getClass().getName() };
						throw new McException(McService.getMessage("CPFB9BE", 2, tokens));
					}
				}
			}

			/*
			 * Issue a callToAction request to the activity implementation using
			 * the server location
			 */
			if (!isManageableManaged()) {
				// Same ordering as in callToActionAsync: arguments are validated first, and all
				// failures are wrapped as CPFB945.
				Object[] tokens = { "callToActionSync", this.getClass().getName() };
				throw new McException(McService.getMessage("CPFB9B3", 2, tokens));
			}

			McActivityIfc activity = ((McActivityDescriptorIfc) manageable).getActivity();
			result = activity.callToActionSync(getClientBundle(true), methodName, args, argTypes, serverLocations);
		} catch (Throwable e) {
			Object[] parms = { "callToActionSync", this.getClass().getName() };
			McException mi = new McException(McService.getMessage("CPFB945", 2, parms), e);
			if (logServiceMessages()) {
				McService.log(mi);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McActivityView.callToActionSync", "\n\tView: " + getClass().getName()
						+ "\n\tManageable: " + manageable, mi);
			}
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			throw mi;
		}
		return result;
	}

	/**
	 * Adds a McCallToActionListener.
	 * @param observer
	 *            The McCallToActionListener to be added as an observer.
	 */
	synchronized public void attachCallToActionListener(McCallToActionListener observer) throws McException {
		attachTypeListener(observer, "com.ibm.mc.client.notification.McCallToActionEvent");
	}

	/**
	 * Detaches the McCallToActionListener from this view.
	 * If a listener to the manageable was added, it is removed.
	 * 
	 * @param observer
	 *            The McCallToActionListener to be detached from this view.
	 */
	synchronized public void detachCallToActionListener(McCallToActionListener observer) throws McException {
		detachTypeListener(observer, "com.ibm.mc.client.notification.McCallToActionEvent");
	}

	/**
	 * Adds a McResultDetailListener.
	 * @param observer
	 *            The McResultDetailListener to be added as an observer.
	 */
	synchronized public void attachResultDetailListener(McResultDetailListener observer) throws McException {
		attachTypeListener(observer, "com.ibm.mc.client.notification.McResultEvent");
	}

	/**
	 * Detaches the McResultDetailListener from this view.
	 * If a listener to the manageable was added, it is removed.
	 * 
	 * @param observer
	 *            The McResultDetailListener to be removed as an observer.
	 */
	synchronized public void detachResultDetailListener(McResultDetailListener observer) throws McException {
		detachTypeListener(observer, "com.ibm.mc.client.notification.McResultEvent");
	}

	/**
	 * Adds a McStatusDetailListener to this object's list of listeners that receive a
	 * McStatusEvent when the method notifyObservers() is called.
	 * @param observer
	 *            The McStatusDetailListener to be added as an observer.
	 */
	synchronized public void attachStatusDetailListener(McStatusDetailListener observer) throws McException {
		attachTypeListener(observer, "com.ibm.mc.client.notification.McStatusEvent");
	}

	/**
	 * Detaches a StatusDetailListener from this view.
	 * If a listener to the manageable was added, it is removed.
	 * 
	 * @param observer
	 *            The McStatusDetailListener to be removed as an observer.
	 */
	synchronized public void detachStatusDetailListener(McStatusDetailListener observer) throws McException {
		detachTypeListener(observer, "com.ibm.mc.client.notification.McStatusEvent");
	}

	/**
	 * Notify the type observer container to perform the detailed update.
	 * This method will notify listeners that have an aspect equal to the update ID
	 * of the supplied event.
	 * @param event
	 *            The McUpdate object that modified the manageable.
	 */
	public void notifyObservers(McUpdateIfc event) throws McException {
		// Requires observers to be non-null. Only observers registered for the event's update id
		// are notified. When there are none, nothing happens and no error is raised.
		if (event == null) {
			Object[] parms = { "1", "null", "notifyObservers", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, parms));
		} else if (observers.size() > 0) {
			Vector typeObservers = observers.getObserversForUpdateId(event.getUpdateId());
			if (typeObservers.size() > 0) {
				// The first matching event class decides the path. Any other McUpdateIfc goes to
				// the generic path, which accepts only remote and event listeners.
				if (event instanceof McManageableEvent) {
					notifyManageableObservers((McManageableEvent) event, typeObservers);
				} else if (event instanceof McResultEvent) {
					notifyResultObservers((McResultEvent) event, typeObservers);
				} else if (event instanceof McStatusEvent) {
					notifyStatusObservers((McStatusEvent) event, typeObservers);
				} else if (event instanceof McCallToActionEvent) {
					notifyCallToActionObservers((McCallToActionEvent) event, typeObservers);
				} else {
					notifyEventObservers(event, typeObservers);
				}
			}
		}
	}

	protected void notifyCallToActionObservers(McCallToActionEvent event, Vector observerList) throws McException {
		if (event == null) {
			Object[] parms = { "1", "null", "notifyCallToActionObservers", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, parms));
		} else if (observerList == null) {
			Object[] parms = { "2", "null", "notifyCallToActionObservers", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, parms));
		}

		// The count is taken once. Removals in the catch below go to the observer container, not
		// to observerList.
		int size = observerList.size();
		EventListener observer = null;
		for (int i = 0; i < size; i++) {
			observer = (EventListener) observerList.elementAt(i);
			try {
				// The checks run in this order, so a listener that implements several interfaces
				// receives only the typed call, never update as well.
				if (observer instanceof McCallToActionListener) {
					((McCallToActionListener) observer).resultUpdate(event);
				} else if (observer instanceof McRemoteListener) {
					((McRemoteListener) observer).update(event);
				} else if (observer instanceof McEventListener) {
					((McEventListener) observer).update(event, manageable, this);
				} else {
					Object[] parms = { "2", McException.parmStr(observer), "com.ibm.mc.client.notification.McCallToActionListener",
							"notifyCallToActionObservers", this.getClass().getName() };
					McException me = new McException(McService.getMessage("CPFB9A4", 2, parms));
					if (McTrace.isTraceInformationOn()) {
						McTrace.logInformation("McActivityView.notifyCallToActionObservers", "invalid observer of type: "
								+ observer.getClass().getName());
					}
					// Thrown inside the try, so it is caught below and only causes the observer to
					// be detached.
					throw me;
				}
			} catch (Throwable t) {
				// A listener that throws anything is removed from the container and the loop
				// continues with the next one. This covers a remote failure and the wrong-type
				// exception above, so no listener failure leaves this method.
				observers.removeObserver(observer);
				if (McTrace.isTraceWarningOn()) {
					McTrace.logWarning("McActivityView.notifyCallToActionObservers", "Listener detached due to: ", t);
				}
			}
		}
	}

	protected void notifyResultObservers(McResultEvent event, Vector observerList) throws McException {
		if (event == null) {
			Object[] parms = { "1", "null", "notifyResultObservers", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, parms));
		} else if (observerList == null) {
			Object[] parms = { "2", "null", "notifyResultObservers", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, parms));
		}

		int size = observerList.size();
		EventListener observer = null;
		for (int i = 0; i < size; i++) {
			observer = (EventListener) observerList.elementAt(i);
			try {
				if (observer instanceof McResultDetailListener) {
					((McResultDetailListener) observer).resultUpdate(event);
				} else if (observer instanceof McRemoteListener) {
					((McRemoteListener) observer).update(event);
				} else if (observer instanceof McEventListener) {
					((McEventListener) observer).update(event, manageable, this);
				} else {
					Object[] parms = { "2", McException.parmStr(observer), "com.ibm.mc.client.notification.McResultDetailListener",
							"notifyResultObservers", this.getClass().getName() };
					McException me = new McException(McService.getMessage("CPFB9A4", 2, parms));
					if (McTrace.isTraceInformationOn()) {
						McTrace.logInformation("McActivityView.notifyResultObservers", "invalid observer of type: "
								+ observer.getClass().getName());
					}
					throw me;
				}
			} catch (Throwable t) {
				// Same rule as for call-to-action observers: a failing listener is detached and
				// the rest are still notified.
				observers.removeObserver(observer);
				if (McTrace.isTraceWarningOn()) {
					McTrace.logWarning("McActivityView.notifyResultObservers", "Listener detached due to: ", t);
				}
			}
		}
	}

	protected void notifyStatusObservers(McStatusEvent event, Vector observerList) throws McException {
		if (event == null) {
			Object[] parms = { "1", "null", "notifyStatusObservers", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, parms));
		} else if (observerList == null) {
			Object[] parms = { "2", "null", "notifyStatusObservers", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, parms));
		}

		int size = observerList.size();
		EventListener observer = null;
		for (int i = 0; i < size; i++) {
			observer = (EventListener) observerList.elementAt(i);
			try {
				if (observer instanceof McStatusDetailListener) {
					((McStatusDetailListener) observer).statusUpdate(event);
				} else if (observer instanceof McRemoteListener) {
					((McRemoteListener) observer).update(event);
				} else if (observer instanceof McEventListener) {
					((McEventListener) observer).update(event, manageable, this);
				} else {
					Object[] parms = { "2", McException.parmStr(observer), "com.ibm.mc.client.notification.McStatusDetailListener",
							"notifyStatusObservers", this.getClass().getName() };
					McException me = new McException(McService.getMessage("CPFB9A4", 2, parms));
					if (McTrace.isTraceInformationOn()) {
						McTrace.logInformation("McActivityView.notifyStatusObservers", "invalid observer of type: "
								+ observer.getClass().getName());
					}
					throw me;
				}
			} catch (Throwable t) {
				// Same rule as for call-to-action observers: a failing listener is detached and
				// the rest are still notified.
				observers.removeObserver(observer);
				if (McTrace.isTraceWarningOn()) {
					McTrace.logWarning("McActivityView.notifyStatusObservers", "Listener detached due to: ", t);
				}
			}
		}
	}

	/**
	 * Notify the observers of the given update event.
	 */
	protected void notifyEventObservers(McUpdateIfc event, Vector observerList) throws McException {
		if (event == null) {
			Object[] parms = { "1", "null", "notifyEventObservers", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, parms));
		} else if (observerList == null) {
			Object[] parms = { "2", "null", "notifyEventObservers", this.getClass().getName() };
			throw new McException(McService.getMessage("CPFB9BE", 2, parms));
		}

		int size = observerList.size();
		EventListener observer = null;
		for (int i = 0; i < size; i++) {
			observer = (EventListener) observerList.elementAt(i);
			try {
				if (observer instanceof McRemoteListener) {
					((McRemoteListener) observer).update(event);
				} else if (observer instanceof McEventListener) {
					((McEventListener) observer).update(event, manageable, this);
				} else {
					Object[] parms = { "2", McException.parmStr(observer), "com.ibm.mc.client.notification.McRemoteListener",
							"notifyEventObservers", this.getClass().getName() };
					McException me = new McException(McService.getMessage("CPFB9A4", 2, parms));
					if (McTrace.isTraceInformationOn()) {
						McTrace.logInformation("McActivityView.notifyEventObservers", "invalid observer of type: "
								+ observer.getClass().getName());
					}
					throw me;
				}
			} catch (Throwable t) {
				// Same rule as for call-to-action observers: a failing listener is detached and
				// the rest are still notified.
				observers.removeObserver(observer);
				if (McTrace.isTraceWarningOn()) {
					McTrace.logWarning("McActivityView.notifyEventObservers", "Listener detached due to: ", t);
				}
			}
		}
	}

	/**
	 * Update the activity view with the given update event.
	 * This method is used by the framework and should
	 * be considered private to this package.
	 */
	synchronized public void update(McUpdateIfc event) throws RemoteException {
		// This local shadows the field. The view's own descriptor is always read as
		// this.manageable, and the plain name holds the manageable taken from the event.
		McManageable manageable = null;
		McKey key = null;
		McKey oldKey = null;

		try {
			if (McTrace.isTraceInformationOn()) {
				McTrace.logInformation("McActivityView.update", "\n\t" + toString() + "\n\tEvent: " + event);
			}

			/*
			 * Validate incoming parameters
			 */
			if (event == null) {
				Object[] parms = { "1", "null", "update", this.getClass().getName() };
				throw new McException(McService.getMessage("CPFB9BE", 2, parms));
			}

			/*
			 * If the update event is from the manageable, grab the correct one
			 */
			if (event instanceof McManageableEvent) {
				McManageableEvent mEvent = (McManageableEvent) event;
				// Read from the field, not from the shadowing local.
				key = this.manageable.getMcKey();

				/* If a list, figure out manageable; mc key for this view */
				if (mEvent.containsList()) {
					// The two arrays are read as parallel, so index i must refer to the same entry
					// in both. If no key matches this view's key, manageable and oldKey stay null
					// and the handler below receives null. For REMOVED, that null makes
					// manageableRemoved throw.
					McManageable[] manageables = mEvent.getManageableList();
					McKey[] keys = mEvent.getMcKeyList();
					for (int i = 0; i < keys.length; i++) {
						if (key.equals(keys[i])) {
							manageable = manageables[i];
							oldKey = keys[i];
							break;
						}
					}
				} else {
					manageable = mEvent.getManageable();
					oldKey = mEvent.getMcKey();
				}

				/* Call the correct method based on event cause */
				switch (mEvent.getCause()) {
				case McManageable.ADDED:
					manageableAdded(manageable);
					break;
				case McManageable.CHANGED:
					// CHANGED passes the key carried by the event alongside the manageable.
					manageableChanged(manageable, oldKey);
					break;
				case McManageable.UPDATED:
					manageableUpdated(manageable);
					break;
				case McManageable.REMOVED:
					// manageableRemoved notifies the observers itself and clears the container.
					manageableRemoved(manageable);
					break;
				// A cause outside the four handled values is reported as a bad first argument.
				default:
					Object[] parms = { "1", McException.parmStr(event), "update", this.getClass().getName() };
					throw new McException(McService.getMessage("CPFB9BE", 2, parms));
				}

				/* Otherwise, simply pass the event to the descriptor's coordinator */
			} else {
				McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) this.manageable;

				/*
				 * Pass to the coordinator for update; let it notify the observers.
				 * If the runtime context is handling thread control, queue this in
				 * its thread control layer to insure safety of notifications.
				 */
				if (thread == null) {
					descriptor.getEventCoordinator().update(event, this.manageable, this);
				} else {
					Object[] params = { event, this.manageable, this };
					// These names must match the parameter types of the coordinator's
					// update(McUpdateIfc, McManageable, McNotifier). The method is named by string
					// and type names rather than bound at compile time, so a signature change
					// there must be repeated here.
					String[] paramTypes = { McUpdateIfc.class.getName(), McManageable.class.getName(), McNotifier.class.getName() };
					thread.queue(new McMethod(descriptor.getEventCoordinator(), "update", params, paramTypes));
				}
			}
		} catch (Throwable t) {
			// Every failure, including the argument and cause checks above, leaves as
			// McRemoteException to fit the RemoteException-only signature. Unlike the other
			// methods, no connection test is made here.
			Object[] parm = { type, name, owner };
			McRemoteException mi = new McRemoteException(McService.getMessage("CPFB981", 2, parm), t);
			if (logServiceMessages()) {
				McService.log(mi);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McActivityView.update", "\n\t" + toString(), mi);
			}
			throw mi;
		}
	}

	/**
	 * Schedule an activity with the specified scheduling information.
	 * @param schlInfo Scheduling information to use for this activity. The
	 * information in schlInfo will update any information
	 * that was retrieved from the activity's current schedule object.
	 */
	synchronized public void schedule(McScheduleInfo schlInfo) throws McException {

		int schdlID = 0;

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McActivityView.schedule", "\n\tView: " + getClass().getName() + "\n\tManageable: " + this.manageable);
		}

		/*
		 * Validate incoming parameters
		 */

		try {
			// A null schlInfo fails here with a NullPointerException, which the outer catch wraps
			// like any other failure.
			schlInfo.validate();

			/*
			 * Schedule the activity
			 */
			McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) manageable;
			// The activity is used here through its McRemoteScheduleable type.
			McRemoteScheduleable schldActivity = descriptor.getActivity();
			schdlID = schldActivity.schedule(getClientBundle(true), schlInfo);

			// The ID is stored before the Business Partner registration. If that step fails, the
			// descriptor still holds the new ID and the activity stays scheduled.
			descriptor.setScheduleID(schdlID);
			/*
			 * If BP task (Business Partner Scheduling), register it
			 * through JNI
			 */
			try {
				if (schlInfo.getBusinessPartnerScheduler()) {
					jniScheduleBPTask(schdlID, schlInfo);
				}
			} catch (Throwable t) {
				Object[] parms = { type, name, owner };
				McException mi = new McException(McService.getMessage("CPFB97C", 2, parms), t);
				if (logServiceMessages()) {
					McService.log(mi);
				}
				if (McTrace.isTraceErrorOn()) {
					McTrace.logError("McActivityView.schedule", "\n\tView: " + getClass().getName() + "\n\tManageable: " + this.manageable, mi);
				}
				throw mi;
			}
		} catch (Throwable e) {
			Object[] parms = { type, name, owner };
			McException mi = new McException(McService.getMessage("CPFB98C", 2, parms), e);
			if (logServiceMessages()) {
				McService.log(mi);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McActivityView.schedule", "\n\tView: " + getClass().getName() + "\n\tManageable: " + this.manageable, mi);
			}
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			throw mi;
		}
	}

	/**
	 * Get the scheduling information from the activity implementation.
	 * The local schedule information is updated and returned. Note that
	 * this is only live information as a result of the last schedule request.
	 * The information may be outdated.
	 */
	synchronized public McScheduleInfo getSchedule() throws McException {

		int schldID = 0;
		McStatusIfc status = null;

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McActivityView.getSchedule", "\n\tView: " + getClass().getName() + "\n\tManageable: " + this.manageable);
		}

		try {
			/*
			 * Get the activity from the active descriptor.
			 */
			McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) this.manageable;
			schldID = descriptor.getScheduleID();
			// The status is dereferenced only when an ID is set and nothing is cached. A null
			// status then fails and is wrapped as a schedule error.
			status = descriptor.getStatus();

			/*
			 * If the activity is scheduled and the schedule information is not local,
			 * retrieve it from the activity implementation.
			 */
			if ((schldID != 0) && (schldInfo == null) && (status.isScheduled())) {
				McRemoteScheduleable schldActivity = descriptor.getActivity();
				schldInfo = schldActivity.getSchedule(getClientBundle(true));
			}
		} catch (Throwable e) {
			// schldID is still 0 here if the failure happened before the descriptor was read.
			Object[] tokens = { Integer.toString(schldID) };
			McException me = new McException(McService.getMessage("CPFB98E", 2, tokens), e);
			// When this error id appears in the wrapped failure, it is treated as the not-found
			// case. It is only traced, not logged, but it is still thrown to the caller.
			if (me.containsErrorId("CPFB93E")) {
				if (McTrace.isTraceInformationOn()) {
					McTrace.logInformation("McActivityView.getSchedule", "Schedule ID <" + schldID
							+ "> not found, probably a Business Partner scheduled task");
				}
			} else {
				if (logServiceMessages()) {
					McService.log(me);
				}
				if (McTrace.isTraceErrorOn()) {
					McTrace.logError("McActivityView.getSchedule", "\n\t" + toString() + "\n\tSchedule Id: " + schldID, me);
				}
			}

			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			throw me;
		}
		return schldInfo;
	}

	/**
	 * Set the local schedule information.
	 * Future calls to schedule will use this information.
	 */
	public void setSchedule(McScheduleInfo schlInfo) throws McException {
		// Passing null clears the cache, so the next getSchedule fetches again from the activity
		// when its conditions hold.
		schldInfo = schlInfo;
	}

	/**
	 * Display the dialog for entering schedule attributes.
	 * @param schlInfo
	 *            Reference to McScheduleInfo for populating the controls in the
	 *            Schedule Dialog.
	 * @param windowTitle
	 *            Title of Work Management schedule window.
	 * @param parentTitle
	 *            Window title of the calling application.
	 * @return int
	 *         Return code.
	 *         <br>
	 *         0 -> ERROR.
	 *         <br>
	 *         1 -> OK.
	 *         <br>
	 *         2 -> Cancel.
	 */
	public static int displayScheduleDialog(McScheduleInfo schlInfo, String windowTitle, String parentTitle) {

		// Never throws. Every failure, including bad arguments and a missing native library, is
		// logged unconditionally and reported as ERROR.
		int returnValue = ERROR;

		try {
			/* Validate input */
			if (schlInfo == null) {
				Object[] args = { "1", "null", "displayScheduleDialog", "McActivityView" };
				throw new McException(McService.getMessage("CPFB9BE", 2, args));
			}

			if (windowTitle == null) {
				Object[] args = { "2", "null", "displayScheduleDialog", "McActivityView" };
				throw new McException(McService.getMessage("CPFB9BE", 2, args));
			}

			// The parent title must be non-empty, while an empty window title is accepted. This is
			// why the shorter overloads pass "" for the title and "UNKNOWN" for the parent.
			if (parentTitle == null || parentTitle.length() == 0) {
				Object[] args = { "3", "null", "displayScheduleDialog", "McActivityView" };
				throw new McException(McService.getMessage("CPFB9BE", 2, args));
			}

			// The native return value is passed through unchecked. Callers compare it with ERROR,
			// OK and CANCEL.
			returnValue = jniDisplay(windowTitle, schlInfo, parentTitle);
		} catch (Throwable t) {
			Object[] parm = { "displayScheduleDialog", "McActivityView" };
			McException mi = new McException(McService.getMessage("CPFB945", 2, parm), t);
			McService.log(mi);
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McActivityView.displayScheduleDialog", " ", mi);
			}
		}
		return returnValue;
	}

	/**
	 * Display the dialog for entering schedule attributes.
	 * This default window title is empty and the default parent title is "UNKNOWN".
	 * @param schlInfo
	 *            Reference to McScheduleInfo for
	 *            populating the controls in the Schedule Dialog.
	 * @return int
	 *         Return code.
	 *         <br>
	 *         0 -> ERROR.
	 *         <br>
	 *         1 -> OK.
	 *         <br>
	 *         2 -> Cancel.
	 * @see McActivityView#displayScheduleDialog( McScheduleInfo , String , String )
	 */
	public static int displayScheduleDialog(McScheduleInfo schlInfo) {
		// The empty window title passes validation, and "UNKNOWN" satisfies the non-empty parent
		// check.
		return displayScheduleDialog(schlInfo, "", "UNKNOWN");
	}

	/**
	 * Display the dialog for entering schedule attributes.
	 * For this method the default parent title is "UNKNOWN".
	 * @param schlInfo
	 *            Reference to McScheduleInfo for populating the controls in the Schedule Dialog.
	 * @param windowTitle
	 *            Title of Work Management schedule window.
	 * @return int
	 *         Return code.
	 *         <br>
	 *         0 -> ERROR.
	 *         <br>
	 *         1 -> OK.
	 *         <br>
	 *         2 -> Cancel.
	 * @see McActivityView#displayScheduleDialog(McScheduleInfo, String, String)
	 */
	public static int displayScheduleDialog(McScheduleInfo schlInfo, String windowTitle) {
		// "UNKNOWN" satisfies the non-empty parent-title check.
		return displayScheduleDialog(schlInfo, windowTitle, "UNKNOWN");
	}

}
