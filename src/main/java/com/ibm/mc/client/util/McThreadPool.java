package com.ibm.mc.client.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * McThreadPool is a public class.  This class establishes a
 * thread pool with helpful methods to manage threads that make McThreads available for use
 * with automatic termination when all the queued methods are invoked.
 * 
 * The thread pool can be defined such that it has a specific or a range of
 * threads.  Also, the thread pool can also be defined to pre-start a specific
 * number of threads.
 */
public class McThreadPool {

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

	protected Hashtable m_threads = null;
	protected boolean   m_autoStart = true;
	protected int       m_min = -1;
	protected int       m_max = -1;
	protected String    m_prefix = null;

	private final float LOAD_FACTOR = (float)0.60;

	// ====================================================================
	// Functional methods
	// ====================================================================

	/**
	 * McThreadPool - Constructor for a thread pool; but offers no controls of
	 * the maximum or pre-start controls.
	 * 
	 * @throws McException  A failure occurred while constructing the thread pool.
	 */
	public McThreadPool() throws McException {
		// Set up the the unique identity sequence for this instance
		m_prefix = new String("Pool" + "@" + Integer.toHexString(this.hashCode()) + ":Thd@");
		
		// Set up the Thread Inventory for the Pool...does not have to be
		// serialized...only the runnable method if the thread is queued
		m_threads = new Hashtable(51,LOAD_FACTOR);
	}

	/**
	 * McThreadPool - Constructor for a thread pool; but offers no controls of
	 * the maximum number of threads but only a minimum number of threads that
	 * are kept when the pool is drained.
	 * 
	 * @param min
	 *            The minimal number of threads for the pool. Threads above
	 *            this number will be drained automatically as they exhaust
	 *            executing the defined methods.
	 * 
	 * @throws McException  A failure occurred while constructing the thread pool.
	 */
	public McThreadPool(int min) throws McException {
		// Set up the minimum number with a 0 minimum
		if (min < 0) { 
			Object[] subs = {"1", Integer.toString(min), "McThreadPool", "com.ibm.mc.client.util.McThreadPool"};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}
		m_min = min;

		// Set up the the unique identity sequence for this instance
		m_prefix = new String("Pool" + "@" + Integer.toHexString(this.hashCode()) + ":Thd@");
		
		// Set up the Thread Inventory for the Pool...does not have to be
		// serialized...only the runnable method if the thread is queued
		m_threads = new Hashtable(51,LOAD_FACTOR);

	}


	/**
	 * McThreadPool - Constructor for a thread pool; but offers a maximum number
	 * of threads and allows for started threads to be drained automatically.
	 * 
	 * @param drain
	 *            Auto drain started threads?
	 * @param max
	 *            The maximum number of threads the pool will manage.
	 * 
	 * @throws McException
	 *             A failure occurred while constructing the thread pool.
	 */
	public McThreadPool(boolean drain, int max) throws McException {
		// Set up the maximum number of threads for this Thread Pool
		if (max < 1 ) {  // The thread pool must have a size
			Object[] subs = {"2", Integer.toString(max), "McThreadPool", "com.ibm.mc.client.util.McThreadPool"};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}
		
		if (drain)
			m_min = 0; // automatically drain any started threads
		m_max = max;
		
		// Set up the the unique identity sequence for this instance
		m_prefix = new String("Pool" + "@" + Integer.toHexString(hashCode()) + ":Thd@");
		
		// Set up the Thread Inventory for the Pool...does not have to be
		// serialized...only the runnable method if the thread is queued
		m_threads = new Hashtable(m_max * 2, LOAD_FACTOR);
	}


	/**
	 * McThreadPool - Constructor for a thread pool; but offers a maximum number
	 * of threads and a pre-start number. If autoStart is set the minimum number
	 * of threads will be pre-started. If the minimum is not -1 then threads
	 * above the minimum will be drained automatically as they exhaust
	 * executing the defined methods.
	 * 
	 * @param min
	 *            The minimal number of pre-started threads for the pool. If the
	 *            minimum is not -1 then threads above it will
	 *            be drained automatically as they exhaust executing the defined methods.
	 * @param max
	 *            The maximum number of threads to exist at any given point in
	 *            time.
	 * @param autoStart
	 *            true if the threads should be started before queued (Default if
	 *            not specified is true).
	 * 
	 * @throws McException  A failure occurred while constructing the thread pool.
	 */
	public McThreadPool(int min, int max, boolean autoStart) throws McException {
		// Validate the minimum and maximum values
		if (min < -1 || max < -1 || max == 0 || (min > max && max > 0)) {
			Object[] subs = {"2", Integer.toString(max), "McThreadPool", "com.ibm.mc.client.util.McThreadPool"};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}

		// Set up the thread variables
		m_min = min;
		m_max = max;
		m_autoStart = autoStart;
		
		// Set up the the unique identity sequence for this instance
		m_prefix = new String("Pool" + "@" + Integer.toHexString(this.hashCode()) + ":Thd@");
		
		// Set up the Thread Inventory for the Pool
		if (m_max > 0)
			m_threads = new Hashtable(m_max * 2, LOAD_FACTOR);
		else
			m_threads = new Hashtable(51, LOAD_FACTOR);
		
		// Pre-start the minimum number of threads
		if (m_autoStart && m_min > 0) {
			for (int i=0; i<m_min; ++i)
				addNewThread( new Integer(((m_min - 1) - i)) );  // Add the pre-started thread to the pool
		}
	}


	/**
	 * size. Get the count of the number of threads in the thread pool.
	 */
	public int size() throws McException {
		return m_threads.size();
	}
	
	
	/**
	 * fill. Fill the pool with a new thread for each of the supplied keys.
	 */
	public synchronized void fill(Vector keys) throws McException {
		if (keys == null) {
			Object[] subs = {"1", "null", "fill", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}
		for (int i=0; i<keys.size(); ++i) {
			addNewThread( keys.elementAt(i) );
		}
	}

	/**
	 * clean. Clean up the pool.
	 */
	public synchronized void clean() throws McException {

		Enumeration keys = null;
		Object key = null;
		McMethodThreadIfc thread = null;

		keys = m_threads.keys();
		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			removeThread( key );
		}
	}

	/**
	 * drain. Drain the pool of any dead threads and of idle threads above the
	 * minimum.
	 */
	public synchronized void drain() throws McException {

		Enumeration keys = null;
		Object key = null;
		McMethodThreadIfc thread = null;

		// Purge any thread that is dead or dying
		keys = m_threads.keys();
		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			thread = (McMethodThreadIfc)m_threads.get( key );
			if (thread.isStoppedOrStopping())
				m_threads.remove( key );
		}
		
		// Drain any idle threads
		keys = m_threads.keys(); // reset Enumeration.
		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			if (m_min >= m_threads.size())
				break; // all done at this point...short-circuit the looping
			// Retrieve the pool instance this key represents
			thread = (McMethodThreadIfc)m_threads.get( key );
			if ( ! thread.isBusy() ) {
				thread.queueStop();
				m_threads.remove( key );
			}
		}
	}


	/**
	 * drain. Drain the pool of a specific thread if it is idle and the pool
	 * holds more than the minimum number of threads.
	 */
	public synchronized void drain( Object key ) throws McException {
		McMethodThreadIfc thread = null;

		if (m_min >= m_threads.size())
			return; // nothing to drain

		thread = (McMethodThreadIfc)m_threads.get( key );
		if ( ! thread.isBusy() || (thread == Thread.currentThread() && thread.size() == 0) ) { // idle, or only running this drain
			if (! thread.isStoppedOrStopping() )
				thread.queueStop();
			m_threads.remove( key );
		}
	}


	/**
	 * addThread. This method will allow for the insertion of a thread into the
	 * pool for use by the pool.
	 * 
	 * @param key -
	 *            The key to use for placing the thread in the pool.
	 * @return McMethodThreadIfc - The new thread added at the specified key
	 *            location.
	 * 
	 * @throws McException
	 */
	public synchronized McMethodThreadIfc addThread(Object key)
	throws McException {
		McMethodThreadIfc thread = null;

		if (key == null) {
			Object[] subs = {"1", "null", "addThread", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}

		thread = (McMethodThreadIfc)m_threads.get( key );
		// If the key has already been used to create a thread then this request fails
		// since we have no idea as to which thread should be used at this location
		if (thread == null)
			thread = addNewThread( key );
		else {
			Object[] subs = {"1", McException.parmStr(key), "addThread", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}

		return thread;
	}


	/**
	 * addThread - This method will allow for the insertion of a thread into the
	 * pool for use by the pool.
	 * 
	 * @param key -
	 *            The key to use for placing the thread in the pool.
	 * @param thread -
	 *            A extended thread class managed by the pool to process
	 *            threading requests for the key.
	 * 
	 * @return McMethodThreadIfc - The supplied thread added at the specified
	 *            key location.
	 * 
	 * @throws McException
	 */
	public synchronized McMethodThreadIfc addThread(Object key,
	McMethodThreadIfc thread) throws McException {
		McMethodThreadIfc checkThread = null;

		if (key == null) {
			Object[] subs = {"1", "null", "addThread", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}
		if (thread == null) {
			Object[] subs = {"2", "null", "addThread", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}
		if (thread.isStoppedOrStopping()) {
			Object[] subs = {"addThread", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9B3", 2, subs));
		}

		checkThread = (McMethodThreadIfc)m_threads.get( key );
		// If a thread has already been established for the key then we cannot add the supplied thread
		// to the pool since there is only one thread per key at any given time
		if (checkThread == null) {
			if ((m_max == -1) || m_threads.size() < m_max)
				m_threads.put( key, thread );  // Add the thread to the pool
			else {
				Object[] subs = {"addThread", this.getClass().getName()};
				throw new McException(McService.getMessage("CPFB9B3", 2, subs));
			}
		} else {
			Object[] subs = {"1", McException.parmStr(key), "addThread", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}

		return thread;
	}


	/**
	 * addNewThread. This method is used to create a new thread...will return the
	 * thread as long as there is capacity.
	 */
	private McMethodThreadIfc addNewThread(Object key) throws McException {
		McMethodThreadIfc thread = null;

		if ((m_max == -1) || m_threads.size() < m_max) {
			thread = new McMethodThread(m_prefix + Integer.toHexString(key.hashCode()));
			m_threads.put( key, thread );  // Add the thread to the pool
		}
		else {
			Object[] subs = {"addThread", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9B3", 2, subs));
		}

		return thread;
	}


	/**
	 * removeThread. Remove a thread from the pool.
	 */
	public synchronized void removeThread( Object key ) throws McException {
		McMethodThreadIfc thread = null;

		if (key == null) {
			Object[] subs = {"1", "null", "removeThread", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}

		thread = (McMethodThreadIfc)m_threads.get( key );
		if (thread != null) {
			if (! thread.isStoppedOrStopping() )
				thread.queueStop();
			m_threads.remove( key );
		}
	}


	/**
	 * queue. Queue the method request for execution on any of the previously
	 * created threads of this pool. Is the queuing method to the thread that is
	 * least busy?
	 * 
	 * @param method -
	 *            The McMethodIfc that will be executed after the previously
	 *            assigned methods have been run.
	 * 
	 * @throws McException
	 */
	public synchronized void queue( McMethodIfc method ) throws McException {
		McMethodThreadIfc thread = null;
		McMethodIfc drainMethod = null;
		Object[] args = null;

		thread = selectThread();
		thread.queue( method );
		if (m_min > -1) {
			drainMethod = new McMethod(this, "drain" , args);
			thread.queue( drainMethod );
		}
	}


	/**
	 * queue. Queue the method request for execution on any of the previously
	 * created threads of this pool. The keyed assigned thread determines what
	 * thread to queue the request to.
	 * 
	 * @param method -
	 *            The McMethodIfc that will be executed after the previously
	 *            assigned methods have been run.
	 * @param key -
	 *            The thread identifier key representing the thread request.
	 * 
	 * @throws McException
	 */
	public synchronized void queue( McMethodIfc method, Object key )
	throws McException {
		McMethodThreadIfc thread = null;
		McMethodIfc drainMethod = null;
		Object[] args = null;

		thread = selectThread( key );
		thread.queue( method );
		if (m_min > -1) {
			args = new Object[1];
			args[0] = key;
			drainMethod = new McMethod(this, "drain" , args, new String[] {"java.lang.Object"});
			thread.queue( drainMethod );
		}
	}


	/**
	 * selectThread. Select a thread from the pool (a new thread perhaps) or an
	 * existing idle thread (that has not been drained!).
	 * 
	 * Dead or dying threads found while searching are dropped from the pool.
	 */
	public synchronized McMethodThreadIfc selectThread() throws McException {

		Enumeration keys = null;
		Object key = null;
		McMethodThreadIfc thread = null;
		McMethodThreadIfc temp = null;

		// Purge any thread that is dead or dying and determine which thread has the least amount of work
		keys = m_threads.keys();
		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			temp = (McMethodThreadIfc)m_threads.get( key );
			if (temp.isWaiting())
				return temp;
			else if (temp.isStoppedOrStopping())
				m_threads.remove( key );
			else {
				if (thread == null)
					thread = temp;
				if (thread.size() > temp.size())
					thread = temp;
			}
		}

		// Start a new thread on the first free numeric key if the pool has capacity
		if ( m_autoStart && (m_max < 0 || m_threads.size() < m_max )) {
			for( int i=0; m_max < 0 || i<m_max; ++i) {
				Integer j = new Integer(i);
				temp = (McMethodThreadIfc)m_threads.get( j );
				// If the key has already been defined as part of a thread then we skip this creation request since the key is taken
				if (temp == null) {
					thread = addNewThread( j );
					break;
				}
			}
		}

		// If no threads currently available (or queued the queued threads are all dead?)... if the pool cannot have anymore then this request fails
		if (thread == null) {
			Object[] subs = {"1", McException.parmStr(key), "selectThread", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}

		return thread;
	}


	/**
	 * selectThread - Select a thread from the pool (a new thread perhaps) or an
	 * existing idle thread (that has not been drained!)
	 * 
	 * @param key -
	 *            The thread identifier key representing the thread request.
	 * 
	 * @throws McException  A failure occurred while processing the selectThread request.
	 */
	public synchronized McMethodThreadIfc selectThread( Object key )
	throws McException {
		McMethodThreadIfc thread = null;

		if (key == null) {
			Object[] subs = {"1", "null", "selectThread", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9BE", 2, subs));
		}

		thread = (McMethodThreadIfc)m_threads.get( key );
		// Create a new thread for the queued method
		if (thread == null) {

			// Without auto start no new thread may be created for the key
			if ( ! m_autoStart) {
				Object[] subs = {"1", McException.parmStr(key), "selectThread", this.getClass().getName()};
				throw new McException(McService.getMessage("CPFB9BE", 2, subs));
			}

			thread = addNewThread( key );
		}

		if (thread.isStoppedOrStopping()) {
			m_threads.remove( key );
			Object[] subs = {"selectThread", this.getClass().getName()};
			throw new McException(McService.getMessage("CPFB9B3", 2, subs));
		}

		return thread;
	}
}
