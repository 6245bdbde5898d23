package com.ibm.mc.client.util;

import java.util.Vector;

/**
 * McThreadFactory is a public class.  This class establishes a common 
 * thread pool with helpful methods to manage threads that make McThreads available for use.
 */
public class McThreadFactory {

	// ====================================================================
	// Constants
	// ====================================================================

	/** Class copyright */
	@SuppressWarnings("unused")
	private static String getCopyright() {
		return "(C) Copyright IBM Corp. 1999,2004";
	}

	// ====================================================================
	// Variables, Synchronization, Lifecycle
	// ====================================================================

	protected static McThreadFactory s_factory = null;

	// ====================================================================
	// Functional methods
	// ====================================================================

	/**
	 * Creates the shared factory instance.
	 */
	static {
		try {
			s_factory = new McThreadFactory();
		} catch (Throwable e) {
			// If construction fails, the failure is only logged and s_factory stays null, so the
			// static convenience methods below depend on this creation succeeding.
			Object[] subs = {"com.ibm.mc.client.util.McThreadFactory"};
			McException e1 = new McException(McService.getMessage("CPFB9BC", 2, subs));
			McService.log(e1);
		}
	}

	/**
	 * Holds only threads that are not handed out; getThread removes the one it returns and
	 * returnThread puts it back.
	 */
	protected Vector threadInventory = null;
	/**
	 * Only ever increases, so every thread generated by one factory gets a distinct name suffix.
	 */
	protected int count = 0;
	protected String id = null;

	// ====================================================================
	// Functional methods
	// ====================================================================

	public McThreadFactory() throws McException {

		id = new String("Factory" + "@" + Integer.toHexString(this.hashCode()));

		// Set up the Thread Inventory for the Pool...does not have to be
		// serialized...only the runnable method if the thread is queued
		threadInventory = new Vector(51);
	}


	/**
	 * McThreadFactory - Constructor for McThreadFactory.
	 */
	public McThreadFactory(String id, int preStart) throws McException {
		// Set up the identifier used for the factory instance
		if (id == null)
			this.id = new String("Factory" + "@" + Integer.toHexString(this.hashCode()));
		else
			this.id = id;
		// Zero is allowed and leaves the pool empty until getThread generates threads on demand.
		if (preStart < 0) {
			Object[] subs = {"2", Integer.toString(preStart), "McThreadFactory", "com.ibm.mc.client.util.McThreadFactory"};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}

		// Set up the Thread Inventory for the Pool...does not have to be
		// serialized...only the runnable method if the thread is queued
		threadInventory = new Vector(51);

		// Pre-start the requested number of threads
		for (int i=0; i<preStart; ++i)
			threadInventory.add( generateThread() );
	}

	/**
	 * getIdleThread. This method is a convenience method for getting an
	 * available thread from the ThreadFactory singleton.
	 */
	public static McMethodThreadIfc getIdleThread() throws McException {
		return s_factory.getThread();
	}

	/**
	 * returnUsedThread. This method is a convenience method for returning a used
	 * thread back to the ThreadFactory singleton.
	 */
	public static void returnUsedThread(McMethodThreadIfc thread) throws McException {
		s_factory.returnThread( thread );
	}


	/**
	 * size. Get the count of the threads currently available for use or in use.
	 */
	public int size() throws McException {
		// Counts only threads held in the inventory; a thread handed out by getThread is not
		// counted until it is given back.
		return threadInventory.size();
	}


	/**
	 * close. Terminate all the threads in the inventory.
	 */
	public synchronized void close() throws McException {
		McMethodThreadIfc thread = null;

		// Each removal shifts the next thread to index 0
		int i = 0;
		while (i < threadInventory.size()) {
			thread = (McMethodThreadIfc)threadInventory.elementAt(i);
			threadInventory.removeElementAt(i);
			terminateThread(thread);
		}
	}


	/**
	 * getThread. Get a thread from the thread pool.
	 * 
	 * Idle threads that are not waiting are removed from the inventory and
	 * terminated; a new thread is generated if no waiting thread is found.
	 */
	public synchronized McMethodThreadIfc getThread() throws McException {
		int index = 0;
		McMethodThreadIfc thread = null;
		
		// Find the first available thread
		while ((thread == null) && (index < size())) {
			// Get the current thread from inventory
			thread = (McMethodThreadIfc)threadInventory.elementAt( index );
			
			// Check for a thread that is currently in use and keep looking until an available thread is found or to the end of the inventory
			if (thread.isBusy()) {
				// Busy threads stay in place, so this is the only step that advances the index.
				++index;
				thread = null;
				continue;
			}
			
			// Remove the available thread from the inventory
			threadInventory.removeElementAt( index );
			
			// If the current thread is available for use then return the thread
			if (thread.isWaiting())
				break; // found an available thread
			
			// If the current thread is not being used then ensure that it is
			// terminating and look again
			terminateThread( thread );
			// The index is not advanced: the removal shifted the next thread into this slot.
			thread = null;
		}
		
		// No threads currently available.. so generate another thread
		if (thread == null) {
			// A generated thread is not added to the inventory; it joins the inventory only
			// through returnThread.
			thread = generateThread();
		}
		
		return thread;
	}


	/**
	 * returnThread. This method will place a thread into the McThreadFactory for use by another process.
	 */
	public synchronized void returnThread(McMethodThreadIfc thread) throws McException {

		if (thread == null) {
			Object[] subs = {"1", "null", "addThread", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}
		
		// Add the thread only if it is not already in the inventory
		if ( ! threadInventory.contains( thread ))
			threadInventory.add( thread );  // Add the thread to the pool
	}


	/**
	 * generateThread - Generates the next thread instance that will be managed
	 * by the generator.
	 */
	private McMethodThreadIfc generateThread() throws McException {
		// Example: a factory with id "Factory@1f" names its third thread "Factory@1f:Thd@3".
		return new McMethodThread(id + ":Thd@" + (++count));
	}


	/**
	 * terminateThread.
	 */
	private void terminateThread(McMethodThreadIfc thread) throws McException {
		// A thread already stopping is not queued to stop a second time.
		if (! thread.isStoppedOrStopping() ) {
			thread.queueStop(); // release the resources
		}
	}
}
