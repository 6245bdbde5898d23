package com.ibm.mc.client;

import com.ibm.mc.client.notification.McAspect;
import com.ibm.mc.client.notification.McAspectIfc;
import com.ibm.mc.client.notification.McConnectionAspect;
import com.ibm.mc.client.notification.McConnectionEvent;
import com.ibm.mc.client.notification.McConnectionListener;
import com.ibm.mc.client.notification.McManageableEvent;
import com.ibm.mc.client.notification.McManageableListener;
import com.ibm.mc.client.notification.McObserverList;
import com.ibm.mc.client.notification.McRemoteListener;
import com.ibm.mc.client.notification.McThreadedNotifier;
import com.ibm.mc.client.notification.McUpdateIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMethodThreadIfc;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.EventListener;
import java.util.Vector;

/**
* This abstract class provides the base functions common
* to all manageable views.
* It is extended by view classes whose interface functions
* implement the manageable view interface.
* <P>
* @see     com.ibm.mc.client.McManageable
* @see     com.ibm.mc.client.McConnectionManager
*/
public abstract class McManageableView
	implements 
		McManageableViewIfc, 
		McRemoteListener, 
		McConnectionListener, 
    McThreadedNotifier {

	/**
	 * id is the string form of the manageable's key. It stays null while an unmanaged manageable
	 * has not been added.
	 */
	protected String id = null;
	protected String targetSystemName = null;
	protected McManageable manageable = null;
	protected McObserverList observers = null;
	protected McItemManagerIfc mgr = null;
	protected McMethodThreadIfc thread = null;
	protected McConnectionIdentifier connectionIdentifier = null;

	/**
	 * These start as "*N" and are transient. The add, change, remove and listener methods use them
	 * as message substitutions when they fail.
	 */
	protected transient String type = "*N";
	protected transient String name = "*N";
	protected transient String owner = "*N";

	private static String getCopyright() {
		return "(C) Copyright IBM Corp. 1999,2004";
	}

	// Client identifier and its accessors.
	private String clientIdentifier = null;
	public void setClientIdentifier(String clientId) {
		clientIdentifier = clientId;
	}
	public String getClientIdentifier() {
		return clientIdentifier;
	}

	/**
	 * Wraps an existing manageable without contacting the item manager or calling
	 * verifyManageable. The target is the central system. The id is set only if the manageable is
	 * already managed; otherwise getId returns null until addManageable runs.
	 */
	public McManageableView(McManageable manageable) throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.CTOR", 
				"\n	Class: " + getClass().getName() + 
				"\n	Manageable: " + manageable);
		}

		try {
			// Verify the parameter
			if (manageable == null) {
				Object[] subs = {
					"1", 
					"null", 
					"McManageableView", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9BE", 
					2, 
					subs));
			}

			// Set public data
			name = manageable.getName();
			owner = manageable.getOwner();
			type = manageable.getType();
			targetSystemName = McClientConnectionManager.getCentralSystemName();
			
			
			
			// Create an instance of the observer aspects
			observers = new McObserverList();
			
			// Save the manageable
			this.manageable = manageable;

			// Get the view ID
			if (isManageableManaged()) {
				id = (manageable.getMcKey()).toString();
			}

            // Exporting is the last step, so the view is reachable over RMI only once its fields
            // are set. A failed export fails the whole construction. If the port returned is 0,
            // RMI chooses an anonymous port.
            McConnectionManager.getLocalEnvironment();
			// Ensure the correct listening port range is set for the remote server to 
			//   be able to connect back to this one.
			UnicastRemoteObject.exportObject(this, McProperties.getLocalPort("as-mgtctrlj", 0));
			
		} catch (Throwable e) {
			// Any failure, including the null-argument check above, is rethrown as CPFB93B with
			// the original exception as its cause.
			Object[] subs = {
				"McManageableView"};
			McException e1 = new McException(
				McService.getMessage("CPFB93B", 
				2, 
				subs), e);
			
			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.CTOR", 
					"\n	Class: " + getClass().getName() + 
					"\n	Manageable: " + manageable, 
					e1);
			}
			
			throw(e1);
		}
	}

	/**
	 * Looks up the manageable by key through the item manager on the central system. Construction
	 * fails if the key is not found or verifyManageable rejects the result. The id is always set,
	 * from the key of the resolved manageable.
	 */
	public McManageableView(McKey key) throws McException {
		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.CTOR", 
				"\n	Class: " + getClass().getName() + 
				"\n	Key: " + key);
		}

		try {
			// Verify the parameter
			if (key == null) {
				Object[] subs = {
					"1", 
					"null", 
					"McManageableView", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9BE", 
					2, 
					subs));
			}

			// Set public data
			name = key.getName();
			owner = key.getOwner();
			type = key.getType();
			targetSystemName = McClientConnectionManager.getCentralSystemName();
			
			// Get the item manager
			getManager();
			
			// Find the manageable
			manageable = mgr.getManageable(getClientBundle(false), key);
			
			// Verify the type of manageable
			verifyManageable();

			// Create an instance of the observer aspects
			observers = new McObserverList();
			
			// Get the view ID
			id = (manageable.getMcKey()).toString();

            McConnectionManager.getLocalEnvironment();
			// Ensure the correct listening port range is set for the remote server to 
			//   be able to connect back to this one.
			UnicastRemoteObject.exportObject(this, McProperties.getLocalPort("as-mgtctrlj", 0));			

		} catch (Throwable e) {
			Object[] subs = {
				"McManageableView"};
			McException e1 = new McException(
				McService.getMessage("CPFB93B", 
				2, 
				subs), e);
				
			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.CTOR", 
					"\n	Class: " + getClass().getName() + 
					"\n	Key: " + key, 
					e1);
			}
			
			// Skipped while no connection has been recorded for this view.
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			
			throw(e1);
		}
	}

	/**
	 * Same as the key constructor, but a private manageable is requested only when
	 * privateSupported returns true. Otherwise privateMgbl is ignored and getManager() is used.
	 */
	public McManageableView(
		McKey key, 
		boolean privateMgbl) 
			throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.CTOR", 
				"\n	Class: " + getClass().getName() + 
				"\n	Key: " + key);
		}

		try {
			// Verify the parameter
			if (key == null) {
				Object[] subs = {
					"1", 
					"null", 
					"McManageableView", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9BE", 
					2, 
					subs));
			}

			// Set public data
			name = key.getName();
			owner = key.getOwner();
			type = key.getType();
			targetSystemName = McClientConnectionManager.getCentralSystemName();
			
			// Get the item manager
			if (privateSupported()) {
				getManager(privateMgbl);
			} else {
				getManager();
			}
			
			// Find the manageable
			manageable = mgr.getManageable(getClientBundle(false), key);
			
			// Verify the type of manageable
			verifyManageable();

			// Create an instance of the observer aspects
			observers = new McObserverList();
			
			// Get the view ID
			id = (manageable.getMcKey()).toString();

            McConnectionManager.getLocalEnvironment();
			// Ensure the correct listening port range is set for the remote server to 
			//   be able to connect back to this one.
			UnicastRemoteObject.exportObject(this, McProperties.getLocalPort("as-mgtctrlj", 0));			

		} catch (Throwable e) {
			Object[] subs = {
				"McManageableView"};
			McException e1 = new McException(
				McService.getMessage("CPFB93B", 
				2, 
				subs), e);
				
			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.CTOR", 
					"\n	Class: " + getClass().getName() + 
					"\n	Key: " + key, 
					e1);
			}
			
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			
			throw(e1);
		}
	}

	/**
	 * Name, owner and type are taken from the manageable the criteria resolve to, so they stay
	 * "*N" until the lookup succeeds.
	 */
	public McManageableView(
		McItemSelectionCriteriaIfc criteria) 
			throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.CTOR", 
				"\n	Class: " + getClass().getName() + 
				"\n	SelectionCriteria: " + criteria);
		}

		try {
			// Verify the parameter
			if (criteria == null) {
				Object[] subs = {
					"1", 
					"null", 
					"McManageableView", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9BE", 
					2, 
					subs));
			}

			// Set public data
			targetSystemName = McClientConnectionManager.getCentralSystemName();
			
			// Get the item manager
			getManager();
			
			// Find the manageable
			manageable = mgr.getManageable(getClientBundle(false), criteria);

			// Verify the type of manageable
			verifyManageable();

			// Save the attributes of the resolved manageable
			name = manageable.getName();
			owner = manageable.getOwner();
			type = manageable.getType();

			// Create an instance of the observer aspects
			observers = new McObserverList();
			
			// Get the view ID
			id = (manageable.getMcKey()).toString();

            McConnectionManager.getLocalEnvironment();
			// Ensure the correct listening port range is set for the remote server to 
			//   be able to connect back to this one.
			UnicastRemoteObject.exportObject(this, McProperties.getLocalPort("as-mgtctrlj", 0));			

		} catch (Throwable e) {
			Object[] subs = {
				"McManageableView"};
			McException e1 = new McException(
				McService.getMessage("CPFB93B", 
				2, 
				subs), e);
				
			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.CTOR", 
					"\n	Class: " + getClass().getName() + 
					"\n	SelectionCriteria: " + criteria, 
					e1);
			}
			
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			
			throw(e1);
		}
	}

	/**
	 * Same as the manageable constructor, but against the given target system instead of the
	 * central system.
	 */
	public McManageableView(
		McManageable manageable,
		String targetSystemName) 
			throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.CTOR", 
				"\n	Class: " + getClass().getName() + 
				"\n	Manageable: " + manageable);
		}

		try {
			// Verify the parameter
			if (manageable == null) {
				Object[] subs = {
					"1", 
					"null", 
					"McManageableView", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9BE", 
					2, 
					subs));
			}

			// Set public data
			name = manageable.getName();
			owner = manageable.getOwner();
			type = manageable.getType();
			this.targetSystemName = targetSystemName;
			
			// Create an instance of the observer aspects
			observers = new McObserverList();
			
			// Save the manageable
			this.manageable = manageable;

			// Get the view ID
			if (isManageableManaged()) {
				id = (manageable.getMcKey()).toString();
			}

			// Obtain the local environment
            McConnectionManager.getLocalEnvironment();

			// Ensure the correct listening port range is set for the remote server to 
			//   be able to connect back to this one.
			UnicastRemoteObject.exportObject(this, McProperties.getLocalPort("as-mgtctrlj", 0));
			
		} catch (Throwable e) {
			Object[] subs = {
				"McManageableView"};
			McException e1 = new McException(
				McService.getMessage("CPFB93B", 
				2, 
				subs), e);
				
			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.CTOR", 
					"\n	Class: " + getClass().getName() + 
					"\n	Manageable: " + manageable, 
					e1);
			}
			
			throw(e1);
		}
	}

	/**
	 * Same as the key constructor, but against the given target system.
	 */
	public McManageableView(
		McKey key,
		String targetSystemName) 
			throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.CTOR", 
				"\n	Class: " + getClass().getName() + 
				"\n	Key: " + key);
		}

		try {
			// Verify the parameter
			if (key == null) {
				Object[] subs = {
					"1", 
					"null", 
					"McManageableView", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9BE", 
					2, 
					subs));
			}

			// Set public data
			name = key.getName();
			owner = key.getOwner();
			type = key.getType();
			this.targetSystemName = targetSystemName;
			
			// Get the item manager
			getManager();
			
			// Find the manageable
			manageable = mgr.getManageable(getClientBundle(false), key);
			
			// Verify the type of manageable
			verifyManageable();

			// Create an instance of the observer aspects
			observers = new McObserverList();
			
			// Get the view ID
			id = (manageable.getMcKey()).toString();

            McConnectionManager.getLocalEnvironment();
			// Ensure the correct listening port range is set for the remote server to 
			//   be able to connect back to this one.
			UnicastRemoteObject.exportObject(this, McProperties.getLocalPort("as-mgtctrlj", 0));
			
		} catch (Throwable e) {
			Object[] subs = {
				"McManageableView"};
			McException e1 = new McException(
				McService.getMessage("CPFB93B", 
				2, 
				subs), e);
				
			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.CTOR", 
					"\n	Class: " + getClass().getName() + 
					"\n	Key: " + key, 
					e1);
			}
			
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			
			throw(e1);
		}
	}

	/**
	 * Same as the private-key constructor, but against the given target system.
	 */
	public McManageableView(
		McKey key, 
		boolean privateMgbl,
		String targetSystemName) 
			throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.CTOR", 
				"\n	Class: " + getClass().getName() + 
				"\n	Key: " + key);
		}

		try {
			// Verify the parameter
			if (key == null) {
				Object[] subs = {
					"1", 
					"null", 
					"McManageableView", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9BE", 
					2, 
					subs));
			}

			// Set public data
			name = key.getName();
			owner = key.getOwner();
			type = key.getType();
			this.targetSystemName = targetSystemName;
			
			// Get the item manager
			if (privateSupported()) {
				getManager(privateMgbl);
			} else {
				getManager();
			}
			
			// Find the manageable
			manageable = mgr.getManageable(getClientBundle(false), key);

			// Verify the type of manageable
			verifyManageable();

			// Create an instance of the observer aspects
			observers = new McObserverList();
			
			// Get the view ID
			id = (manageable.getMcKey()).toString();

            McConnectionManager.getLocalEnvironment();
			// Ensure the correct listening port range is set for the remote server to 
			//   be able to connect back to this one.
			UnicastRemoteObject.exportObject(this, McProperties.getLocalPort("as-mgtctrlj", 0));
			
		} catch (Throwable e) {
			Object[] subs = {
				"McManageableView"};
			McException e1 = new McException(
				McService.getMessage("CPFB93B", 
				2, 
				subs), e);
				
			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.CTOR", 
					"\n	Class: " + getClass().getName() + 
					"\n	Key: " + key, 
					e1);
			}
			
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			
			throw(e1);
		}
	}

	/**
	 * Same as the criteria constructor, but against the given target system.
	 */
	public McManageableView(
		McItemSelectionCriteriaIfc criteria,
		String targetSystemName) 
			throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.CTOR", 
				"\n	Class: " + getClass().getName() + 
				"\n	SelectionCriteria: " + criteria);
		}

		try {
			// Verify the parameter
			if (criteria == null) {
				Object[] subs = {
					"1", 
					"null", 
					"McManageableView", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9BE", 
					2, 
					subs));
			}

			// Set public data
			this.targetSystemName = targetSystemName;
			
			// Get the item manager
			getManager();
			
			// Find the manageable
			manageable = mgr.getManageable(getClientBundle(false), criteria);

			// Verify the type of manageable
			verifyManageable();

			// Save the attributes of the resolved manageable
			name = manageable.getName();
			owner = manageable.getOwner();
			type = manageable.getType();

			// Create an instance of the observer aspects
			observers = new McObserverList();
			
			// Get the view ID
			id = (manageable.getMcKey()).toString();

            McConnectionManager.getLocalEnvironment();
			// Ensure the correct listening port range is set for the remote server to 
			//   be able to connect back to this one.
			UnicastRemoteObject.exportObject(this, McProperties.getLocalPort("as-mgtctrlj", 0));
			
		} catch (Throwable e) {
			Object[] subs = {
				"McManageableView"};
			McException e1 = new McException(
				McService.getMessage("CPFB93B", 
				2, 
				subs), e);
				
			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.CTOR", 
					"\n	Class: " + getClass().getName() + 
					"\n	SelectionCriteria: " + criteria, 
					e1);
			}
			
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			
			throw(e1);
		}
	}

	/**
	 * Implementations must assign mgr. The constructors and server methods ignore the return value
	 * and use mgr directly.
	 */
	protected abstract McItemManagerIfc getManager() 
		throws McException;

	/**
	 * This default always throws CPFB9B2. A subclass whose privateSupported returns true must
	 * override it.
	 */
	protected McItemManagerIfc getManager(boolean privateMgbl) 
		throws McException {
		Object[] subs = {
			"getManager", 
			getClass().getName()};
		McException e1 = new McException(
			McService.getMessage("CPFB9B2", 
			2, 
			subs));

		if (logServiceMessages()) {
			McService.log(e1);
		}
		
		if (McTrace.isTraceErrorOn()) {
			McTrace.logError(
				"McManageableView.getManager", 
				" ", 
				e1);
		}
		
		throw(e1);
	}

	/**
	 * With false, the constructors that take privateMgbl fall back to getManager().
	 */
	protected boolean privateSupported()
		throws McException {

			return false;
	}

	/**
	 * Runs after each lookup by key or criteria. A throw here fails the constructor.
	 */
	protected abstract void verifyManageable()
		throws McException;

	/**
	 * Every element is checked to be an McManageableListener before any is notified, so a bad list
	 * notifies no one. A listener that throws is removed from this view's observers and logged as
	 * a warning. The loop goes on with the next listener, and the exception is not passed on.
	 */
	protected void notifyManageableObservers(
		McManageableEvent event,
		Vector observerList) 
			throws McException {

		// Validate the update event
		if (event == null) {
			Object[] subs = {
				"1", 
				"null", 
				"notifyManageableObservers", 
				getClass().getName()};

			throw new McException(
				McService.getMessage("CPFB9BE", 
				2, 
				subs));
		}

		// Validate the list of observers
		if (observerList == null) {
			Object[] subs = {
				"2", 
				"null", 
				"notifyManageableObservers", 
				getClass().getName()};

			throw new McException(
				McService.getMessage("CPFB9BE", 
				2, 
				subs));
		}

		// The size is read once. Removing a failing listener from this.observers does not change
		// the loop bound.
		int size = observerList.size();
		for (int i = 0; i < size; i++) {
			if (!(observerList.elementAt(i) instanceof McManageableListener)) {
				Object[] subs = {
					"2", 
					McException.parmStr(observerList), 
					"notifyManageableObservers", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9BE", 
					2, 
					subs));
			}
		}

		// Notify the observers of the event
		McManageableListener observer = null;
		switch (event.getCause()) {
			case McManageable.ADDED :
				for (int i = 0; i < size; i++) {
					try {
						observer = (McManageableListener) observerList.elementAt(i);
						observer.manageableAdded(event);
					} catch (Throwable e) {
						/*
						 * Remove the observer from the list of observers.
						 */
						this.observers.removeObserver(observer);

						if (McTrace.isTraceWarningOn()) {
							McTrace.logWarning(
								"McManageableView.notifyManageableObservers", 
								"Listener detached due to: ", 
								e);
						}
					}
				}
				break;

			case McManageable.CHANGED :
				for (int i = 0; i < size; i++) {
					try {
						observer = (McManageableListener) observerList.elementAt(i);
						observer.manageableChanged(event);
					} catch (Throwable e) {
						/*
						 * Remove the observer from the list of observers.
						 */
						this.observers.removeObserver(observer);

						if (McTrace.isTraceWarningOn()) {
							McTrace.logWarning(
								"McManageableView.notifyManageableObservers", 
								"Listener detached due to: ", 
								e);
						}
					}
				}
				break;

			case McManageable.UPDATED :
				for (int i = 0; i < size; i++) {
					try {
						observer = (McManageableListener) observerList.elementAt(i);
						observer.manageableUpdated(event);
					} catch (Throwable e) {
						/*
						 * Remove the observer from the list of observers.
						 */
						this.observers.removeObserver(observer);

						if (McTrace.isTraceWarningOn()) {
							McTrace.logWarning(
								"McManageableView.notifyManageableObservers", 
								"Listener detached due to: ", 
								e);
						}
					}
				}
				break;

			case McManageable.REMOVED :
				for (int i = 0; i < size; i++) {
					try {
						observer = (McManageableListener) observerList.elementAt(i);
						observer.manageableRemoved(event);
					} catch (Throwable e) {
						/*
						 * Remove the observer from the list of observers.
						 */
						this.observers.removeObserver(observer);

						if (McTrace.isTraceWarningOn()) {
							McTrace.logWarning(
								"McManageableView.notifyManageableObservers", 
								"Listener detached due to: ", 
								e);
						}
					}
				}
				break;

			// An unknown cause is rejected only after the whole list has passed the type check,
			// and it is reported against parameter 1.
			default :
				Object[] subs = {
					"1", 
					McException.parmStr(event), 
					"notifyManageableObservers", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9BE", 
					2, 
					subs));
		}
	}

	//===================================================
	//get methods
	//===================================================

	public String getId()
		throws McException {

		return id;
	}

	//===================================================
	//server communications methods
	//===================================================

	public synchronized boolean isManageableUnique() throws McException {
		// getManager runs outside the try, so its failure is not wrapped in CPFB945. A managed
		// manageable is never unique. Otherwise it is unique when the item manager does not find
		// its key.
		boolean uniqueManageable = false;

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.isManageableUnique", 
				"\n	View: " + getClass().getName() + 
				"\n	Manageable: " + manageable);
		}

		getManager();
		try {
			if (isManageableManaged()) {
				return false;
			}
			uniqueManageable = !(mgr.findManageable(getClientBundle(false), manageable.getMcKey()));

		} catch (Throwable e) {
			Object[] subs =
				{
					"isManageableUnique", getClass().getName() };

			McException e1 =
				new McException(McService.getMessage("CPFB945", 2, subs), e);
			if (logServiceMessages()) {
				McService.log(e1);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.isManageableUnique", 
					"\n	View: " + getClass().getName() + 
					"\n	Manageable: " + manageable, 
					e1);
			}
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			throw(e1);
		}

		return uniqueManageable;
	}

	public synchronized McManageable addManageable() 
		throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.addManageable", 
				"\n	View: " + getClass().getName() + 
				"\n	Manageable: " + manageable);
		}


		// Setup the item manager
		getManager();

		try {
			if (isManageableManaged()) {
				Object[] subs = {
					"addManageable", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9B3", 
					2, 
					subs));
			}

			// Only an unmanaged manageable may be added, and the CPFB9B3 rejection above is
			// wrapped into CPFB971. The id comes from the local key before the server call. The
			// manageable is then replaced by the instance the item manager returns.
			id = (manageable.getMcKey()).toString();
			manageable = mgr.addManageable(getClientBundle(false), manageable);
			
		} catch (Throwable e) {
			Object[] subs = {
				type, 
				name, 
				owner};
			McException e1 = new McException(
				McService.getMessage("CPFB971", 
				2, 
				subs), e);

			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.addManageable", 
					"\n	View: " + getClass().getName() + 
					"\n	Manageable: " + manageable, 
					e1);
			}
			
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			
			throw(e1);
		}

		return manageable;
	}

	public synchronized McManageable changeManageable() 
		throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.changeManageable", 
				"\n	View: " + getClass().getName() + 
				"\n	Manageable: " + manageable);
		}

		// Setup the item manager
		getManager();

		try {
			// Change and remove require a managed manageable. The rejection is wrapped into the
			// operation's own message.
			if (!isManageableManaged()) {
				Object[] subs = {
					"changeManageable", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9B3", 
					2, 
					subs));
			}

			// The view keeps the instance the item manager returns, not the one it sent.
			manageable = mgr.changeManageable(getClientBundle(false), manageable);

		} catch (Throwable e) {
			Object[] subs = {
				type, 
				name, 
				owner};
			McException e1 = new McException(
				McService.getMessage("CPFB981", 
				2, 
				subs), e);

			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.changeManageable", 
					"\n	View: " + getClass().getName() + 
					"\n	Manageable: " + manageable, 
					e1);
			}
			
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			
			throw(e1);
		}

		return manageable;
	}

	public McManageable getManageable()
		throws McException {

		return manageable;
	}

	public synchronized void removeManageable() 
		throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.removeManageable", 
				"\n	View: " + getClass().getName() + 
				"\n	Manageable: " + manageable);
		}

		// Setup the item manager
		getManager();

		try {

			if (!isManageableManaged()) {
				Object[] subs = {
					"removeManageable", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9B3", 
					2, 
					subs));
			}

			mgr.removeManageable(getClientBundle(false), manageable.getMcKey());
			
		} catch (Throwable e) {
			Object[] subs = {
				type, 
				name, 
				owner};
			McException e1 = new McException(
				McService.getMessage("CPFB973", 
				2, 
				subs), e);

			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.removeManageable", 
					"\n	View: " + getClass().getName() + 
					"\n	Manageable: " + manageable, 
					e1);
			}
			
			if (connectionIdentifier != null) {
				McConnectionManager.testConnection(connectionIdentifier, e);
			}
			
			throw(e1);
		}
	}

	public boolean isManageableManaged()
		throws McException {

		return manageable.isManaged();
	}

	public abstract McManageableViewIfc createBasedOn() 
		throws McException;

	//===================================================
	//observer pattern support methods
	//===================================================

	public synchronized void attachManageableListener(McManageableListener observer) 
		throws McException {
	
		attachListener(
			observer, 
			new McAspect(McManageableEvent.class.getName()));
	}

	public synchronized void detachManageableListener(McManageableListener observer) 
		throws McException {
	
		detachListener(
			observer, 
			new McAspect(McManageableEvent.class.getName()));
	}

	public void attachListener(EventListener observer, McAspectIfc aspect) 
		throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.attachListener", 
				"\n	View: " + getClass().getName() + 
				"\n	Manageable: " + manageable + 
				"\n	Aspect: " + aspect);
		}
		try {
			observers.addObserver(observer, aspect);

			//attach to the connection if the McConnectionAspect was received
			Vector aspects = new Vector(1);
			// The single aspect is wrapped in a list so the connection-aspect check is shared with
			// the list form.
			aspects.addElement(aspect);
			attachAsConnectionListener(observer, aspects);
			
		} catch (Throwable e) {
			Object[] subs = {
				type, 
				name, 
				owner};
			McException e1 = new McException(
				McService.getMessage("CPFB987", 
				2, 
				subs), e);

			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.attachListener", 
					"\n	View: " + getClass().getName() + 
					"\n	Manageable: " + manageable, 
					e1);
			}
			
			throw(e1);
		}
	}

	public void attachListener(EventListener observer, Vector aspects) 
		throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.attachListener", 
				"\n	View: " + getClass().getName() + 
				"\n	Manageable: " + manageable + 
				"\n	Aspects: " + aspects);
		}
		try {
			observers.addObserver(observer, aspects);

			//attach to the connection if the McConnectionAspect was received
			attachAsConnectionListener(observer, aspects);
			
		} catch (Throwable e) {
			Object[] subs = {
				type, 
				name, 
				owner};
			McException e1 = new McException(
				McService.getMessage("CPFB987", 
				2, 
				subs), e);

			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.attachListener", 
					"\n	View: " + getClass().getName() + 
					"\n	Manageable: " + manageable, 
					e1);
			}
		
			throw(e1);
		}
	}

	public void detachListener(EventListener observer, McAspectIfc aspect) 
		throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.detachListener", 
				"\n	View: " + getClass().getName() + 
				"\n	Manageable: " + manageable + 
				"\n	Aspect: " + aspect);
		}
		try {
			observers.removeObserver(observer, aspect);

			// When no observer of connection events remains, this view stops listening to the
			// connection manager. This also runs when it never attached.
			if (observers.getObserversForUpdateId(McConnectionEvent.class.getName()).isEmpty()) {
				McConnectionManager.detachConnectionListener(this);
			}

		} catch (Throwable e) {
			Object[] subs = {
				type, 
				name, 
				owner};
			McException e1 = new McException(
				McService.getMessage("CPFB987", 
				2, 
				subs), e);

			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.detachListener", 
					"\n	View: " + getClass().getName() + 
					"\n	Manageable: " + manageable, 
					e1);
			}
			
			throw(e1);
		}
	}

	public void detachListener(EventListener observer, Vector aspects) 
		throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.detachListener", 
				"\n	View: " + getClass().getName() + 
				"\n	Manageable: " + manageable + 
				"\n	Aspects: " + aspects);
		}
		try {
			observers.removeObserver(observer, aspects);

			if (observers.getObserversForUpdateId(McConnectionEvent.class.getName()).isEmpty()) {
				McConnectionManager.detachConnectionListener(this);
			}

		} catch (Throwable e) {
			Object[] subs = {
				type, 
				name, 
				owner};
			McException e1 = new McException(
				McService.getMessage("CPFB988", 
				2, 
				subs), e);

			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.detachListener", 
					"\n	View: " + getClass().getName() + 
					"\n	Manageable: " + manageable, 
					e1);
			}
			
			throw(e1);
		}
	}

	public void detachListener(EventListener observer) 
		throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.detachListener", 
				"\n	View: " + getClass().getName() + 
				"\n	Manageable: " + manageable);
		}

		try {
			observers.removeObserver(observer);

			if (observers.getObserversForUpdateId(McConnectionEvent.class.getName()).isEmpty()) {
				McConnectionManager.detachConnectionListener(this);
			}
			
		} catch (Throwable e) {
			Object[] subs = {
				type, 
				name, 
				owner};
			McException e1 = new McException(
				McService.getMessage("CPFB987", 
				2, 
				subs), e);

			if (logServiceMessages()) {
				McService.log(e1);
			}
			
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError(
					"McManageableView.detachListener", 
					"\n	View: " + getClass().getName() + 
					"\n	Manageable: " + manageable, 
					e1);
			}

			throw(e1);
		}
	}

	public void notifyObservers(McUpdateIfc event)
		throws McException {
		// Validate the update event
		if (event == null) {
			Object[] subs = {
				"1", 
				"null", 
				"notifyObservers", 
				getClass().getName()};

			throw new McException(
				McService.getMessage("CPFB9BE", 
				2, 
				subs));
		}

		// Only attempt notification if the listener list contains
		//   observers for the update id of the event
		if (observers.size() > 0) {
			// Get the observers registered for the update id
			Vector typeObservers = observers.getObserversForUpdateId(event.getUpdateId());

			// Update the available observers on the listener list
			if (typeObservers.size() > 0) {
				/*
				 * Determine which type of event object was sent
				 * then notify the observers
				 */
				if (event instanceof McManageableEvent) {
					// Only McManageableEvent is dispatched. An event of any other type is dropped
					// without error, even when observers are registered for its update id.
					notifyManageableObservers(
						(McManageableEvent) event, 
						typeObservers);
				}
			}
		}
	}

	public void updateManageability(McManageable current)
		throws McException {

		// The error always names parameter 1, even when it is this view's own manageable that is
		// null.
		if ((current == null) ||
			(manageable == null)) {

			Object[] subs = {
				"1", 
				McException.parmStr(current), 
				"updateManageability", 
				getClass().getName()};

			throw new McException(
				McService.getMessage("CPFB9BE", 
				2, 
				subs));
		}

		// Update the current instance of the manageable
		manageable = current;
	}

	//===================================================
	//remote listener update model
	//===================================================

	public McManageableEvent manageableAdded(McManageable current) 
		throws McException {

		// Added, updated and removed events must carry the same key as this view's manageable. A
		// changed event is checked separately because its key may differ.
		if ((current == null) ||
			(manageable == null) ||
			!(manageable.getMcKey()).equals(current.getMcKey())) {

			Object[] subs = {
				"1", 
				McException.parmStr(current), 
				"manageableAdded", 
				getClass().getName()};

			throw new McException(
				McService.getMessage("CPFB9BE", 
				2, 
				subs));
		}

		// Update the current instance of the manageable
		updateManageability(current);

		// Create an instance of the update event (cause: added)
		McManageableEvent event = new McManageableEvent(
			manageable, 
			McManageable.ADDED, 
			this, 
			null);

		// Notify the observers of the added event
		this.notifyObservers(event);

		return event;
	}

	public McManageableEvent manageableChanged(
		McManageable current, 
		McKey key) 
			throws McException {

		/*
		 * The manageable should never be null
		 */
		if ((current == null) ||
			(manageable == null)) {

			Object[] subs = {
				"1", 
				McException.parmStr(current), 
				"manageableChanged", 
				getClass().getName()};

			throw new McException(
				McService.getMessage("CPFB9BE", 
				2, 
				subs));
		}

		/*
		 * The key must match either the given key or the key
		 *   of the current manageable, since a rename or an
		 *   owner change alters the key of the manageable.
		 */
		McKey oldKey = manageable.getMcKey();
		McKey newKey = current.getMcKey();
		// Example: the view holds key A, and a rename yields current with key B while the event
		// passes key A. oldKey equals key, so the event is accepted. Had the event passed some
		// other key C, it would still pass, because oldKey is checked only against C and B.
		if (!oldKey.equals(key) && !oldKey.equals(newKey)) {
			Object[] subs = {
				"2", 
				McException.parmStr(key), 
				"manageableChanged", 
				getClass().getName()};

			throw new McException(
				McService.getMessage("CPFB9BE", 
				2, 
				subs));
		}

		// Update the current instance of the manageable
		updateManageability(current);

		// Save any change in the view ID and the name of the manageable
		if (isManageableManaged()) {
			// For a managed manageable the id follows the new key, so the rename from A to B makes
			// the id the string of B's key.
			id = (manageable.getMcKey()).toString();
		}
		// Only name is refreshed here. Type and owner keep the values set at construction.
		name = manageable.getName();

		// Create an instance of the update event (cause: changed)
		McManageableEvent event = new McManageableEvent(
			manageable, 
			key, 
			McManageable.CHANGED, 
			this, 
			null);

		// Notify the observers of the changed event
		this.notifyObservers(event);

		return event;
	}

	public McManageableEvent manageableUpdated(McManageable current) 
		throws McException {

		/*
		 * The manageable should never be null
		 */
		if ((current == null) ||
			(manageable == null) ||
			!(manageable.getMcKey()).equals(current.getMcKey())) {

			Object[] subs = {
				"1", 
				McException.parmStr(current), 
				"manageableUpdated", 
				getClass().getName()};

			throw new McException(
				McService.getMessage("CPFB9BE", 
				2, 
				subs));
		}

		// Update the current instance of the manageable
		updateManageability(current);

		// Create an instance of the update event (cause: updated)
		McManageableEvent event = new McManageableEvent(
			manageable, 
			McManageable.UPDATED, 
			this, 
			null);

		// Notify the observers of the updated event
		this.notifyObservers(event);

		return event;
	}

	public McManageableEvent manageableRemoved(McManageable current) 
		throws McException {

		// Validate the key of the manageable to be removed
		if ((current == null) ||
			(manageable == null) ||
			!(manageable.getMcKey()).equals(current.getMcKey())) {

			Object[] subs = {
				"1", 
				McException.parmStr(current), 
				"manageableRemoved", 
				getClass().getName()};

			throw new McException(
				McService.getMessage("CPFB9BE", 
				2, 
				subs));
		}

		// Update the current instance of the manageable
		updateManageability(current);

		// Create an instance of the update event (cause: removed)
		McManageableEvent event = new McManageableEvent(
			manageable, 
			McManageable.REMOVED, 
			this, 
			null);

		// Notify the observers of the removed event
		this.notifyObservers(event);

		// Remove the manageability of the manageable
		manageable.removeManageability();

		// Clear the instance references
		observers = null;
		// Observers are notified before manageability is removed. After this, observers and mgr
		// are null, so any later attach, detach or notification on this view fails on the null
		// observer list.
		mgr = null;

		return event;
	}

	/**
	 * A removal in a list is handled exactly like a single removal, with the same key check.
	 */
	public McManageableEvent manageableListRemoved(McManageable current) 
		throws McException {

		// Perform the removed logic in a common process
		return manageableRemoved(current);
	}

	public synchronized void update(McUpdateIfc event)
		throws RemoteException {

		// Define local variables
		McManageable current = null;
		McKey key = null;
		McKey oldKey = null;

		try {
			if (McTrace.isTraceInformationOn()) {
				McTrace.logInformation(
					"McManageableView.update", 
					"\n	" + this.toString() + 
					"\n	Event: " + event);
			}

			// Validate the update event
			if (event == null) {
				Object[] subs = {
					"1", 
					"null", 
					"update", 
					getClass().getName()};

				throw new McException(
					McService.getMessage("CPFB9BE", 
					2, 
					subs));
			}

			// Only manageable events are processed
			if (event instanceof McManageableEvent) {
				// Events that are not McManageableEvent are ignored without error.
				McManageableEvent mEvent = (McManageableEvent) event;
				// The view's own current key selects the entry of a list event. The manageable and
				// key arrays are read at the same index.
				key = manageable.getMcKey();

				// Determine whether or not a list exists
				if (mEvent.containsList()) {
					// Extract the manageable list and McKey list
					McManageable[] manageables = mEvent.getManageableList();
					McKey[] keys = mEvent.getMcKeyList();

					// Match the McKey to one in the list
					for (int i = 0; i < keys.length; i++) {
						// If no key in the list matches, current stays null and the handler below
						// rejects it with CPFB9BE, which reaches the caller as an
						// McRemoteException.
						if (key.equals(keys[i])) {
							current = manageables[i];
							oldKey = keys[i];

							break;
						}
					}
				} else // Retrieve the current manageable for an individual
				{
					current = mEvent.getManageable();
					oldKey = mEvent.getMcKey();
				}

				// Determine the cause of the update and process it
				switch (mEvent.getCause()) {
					case McManageable.ADDED :
						manageableAdded(current);
						break;

					case McManageable.CHANGED :
						manageableChanged(current, oldKey);
						break;

					case McManageable.UPDATED :
						manageableUpdated(current);
						break;

					case McManageable.REMOVED :
						manageableRemoved(current);
						break;

					default :
						Object[] subs = {
							"1", 
							McException.parmStr(event), 
							"update", 
							getClass().getName()};

						throw new McException(
							McService.getMessage("CPFB9BE", 
							2, 
							subs));
				}
			}
		} catch (Throwable e) {
			Object[] subs =
				{ type, name, owner };

			// Every failure, including a bad argument, reaches the remote caller as an
			// McRemoteException carrying CPFB981, the type, name and owner, and the original
			// cause.
			McRemoteException e1 =
				new McRemoteException(
					McService.getMessage("CPFB981", 2, subs),
					 e);

			if (logServiceMessages()) {
				McService.log(e1);
			}
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McManageableView.update", "\n	" + this.toString(),
								 e1);
			}
			throw(e1);
		}
	}

	public synchronized void update(
		McClientBundleIfc clientBundle,
		McUpdateIfc event)
			throws RemoteException {

		// The client bundle is not used; handling is the same as the single-argument form.
		update(event);
	}

	//===================================================
	//remote listener connection model
	//===================================================

	public void connectionUpdate(McConnectionEvent event)
		throws McException {

		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation(
				"McManageableView.connectionUpdate", 
				"\n	" + this.toString() + 
				"\n	Event: " + event);
		}

		McConnectionEvent newEvent = null;
		// The forwarded event names this view as its source. The environment is carried over,
		// through the constructor that takes it, only when the incoming event has one.
		if (event.getEnvironment() == null){
		    newEvent =
			    new McConnectionEvent(
				    event.getConnectionNames(), 
				    event.getConnectionEvent(),
				    event.getConnectionIdentifier(),
				    this, 
				    event.getOriginatingHost());
		} else {
		    newEvent =
			    new McConnectionEvent(
			        event.getEnvironment(), 
				    event.getConnectionNames(), 
				    event.getConnectionEvent(),
				    event.getConnectionIdentifier(),
				    this, 
				    event.getOriginatingHost());
		}

		// Forward the event to the observers to be notified of it
		Vector observers = this.observers.getObserversToBeNotified(event); 
			
		// Observers are selected with the incoming event, and this local list hides the field of
		// the same name. An exception from one connection listener propagates and the remaining
		// listeners are not called, unlike manageable notification.
		for (int i = 0; i < observers.size(); i++) {
			((McConnectionListener) observers.elementAt(i)).connectionUpdate(newEvent);
		}
		
	}

	//===================================================
	//listener thread methods
	//===================================================

	public void setListenerThread(McMethodThreadIfc thread)
		throws McException {

		this.thread = thread;
	}

	//===================================================
	//helper methods
	//===================================================

	protected McClientBundleIfc getClientBundle(boolean forceConnection)
		throws McException {

		McRMIConnection connection = getConnection(forceConnection);
		return connection.getClientBundle();
	}

	protected McRMIConnection getConnection(boolean forceConnection)
		throws McException {

		// A connection is opened only when forced and none is recorded yet. Its identifier is
		// kept, so later calls reuse that connection and testConnection can run on failures.
		if (connectionIdentifier == null && forceConnection) {
			McRMIConnection connection = (McRMIConnection)McConnectionManager.getConnection(targetSystemName,
				McRMIConnection.class.getName());
			connectionIdentifier = connection.getConnectionIdentifier();
			return connection;
		}
		else {
			return((McRMIConnection)McConnectionManager.getConnection(connectionIdentifier));
		}
	}
	
	/**
	 * Subclasses may return false to stop McService logging. Trace logging is unaffected.
	 */
	protected boolean logServiceMessages() {
		return true;
	}

	/**
	 * Registers this view, not the observer, with the connection manager. connectionUpdate then
	 * forwards connection events to the observers that asked for them. If no aspect in the list is
	 * an McConnectionAspect, it returns without registering anything.
	 */
	protected void attachAsConnectionListener(EventListener observer, Vector aspects)
		throws McException {
			
		boolean connectionAspect = false;
		for (int i = 0; i < aspects.size(); i++) {
			if (aspects.elementAt(i) instanceof McConnectionAspect) {
				connectionAspect = true;
			}
		}
		
		if (!connectionAspect) {
			//didn't receive a connection aspect so return
			return;
		}		
			
		//attach to the connection if the McConnectionAspect was received
		if (!(observer instanceof McConnectionListener)) {
			// Only an McConnectionListener may take a connection aspect, because connectionUpdate
			// casts each forwarded observer to that type. A null observer is reported as "NULL".
			Object[] subs = 
				{(observer == null) ? "NULL" : observer.getClass().getName(), McConnectionListener.class.getName()};
			throw new McException(McService.getMessage("CPFB93D", 2, subs));
		}
		// A connection is forced here so that connectionIdentifier is set before it is used to
		// build the McConnectionAspect below.
		if (connectionIdentifier == null){
		    //force an rmi connection to be made
		    getConnection(true);
		}
		McConnectionManager.attachConnectionListener(this, new McConnectionAspect(connectionIdentifier));		

	}

}
