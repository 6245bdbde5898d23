package com.ibm.mc.client.util;

/**
 * McThread is a public class.  This class establishes a
 * daemon Thread which is untimed; non-pooled; and executes the supplied method once.
 */

public class McThread extends Thread {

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

    /** Runnable object but can be a Serializeable anonymous object */
    protected transient McMethodIfc mcMethod = null;

	// ====================================================================
	// Functional methods
	// ====================================================================

	/**
	 * McThread - Constructor for McThread.
	 */
	public McThread(String name, McMethodIfc method) throws McException {

		super(name);

		setDaemon(true);  // The thread is always a daemon thread
		if (method == null) {
			Object[] subs = {"McThread"};
			throw new McException(McService.getMessage("CPFB93B", 2, subs));
		} else {
			mcMethod = method;
		}
		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McThread.CTOR","Class: " + this.getClass().getName() + "  Thread: " + this.toString());
		}
		start();
	}

	// ====================================================================
	// Utility methods
	// ====================================================================

	/**
	 * run - The overridden <code>run()</code> method of the class Thread.
	 * Invokes the supplied method and logs any failure.
	 */
	@Override
	public void run() {

		Object obj = this;
		String name = "*N";
		try {
			if (mcMethod != null) {
				obj = mcMethod.getObject();
				name = mcMethod.getMethod().getName();
				mcMethod.invoke();
			}
		} catch (Throwable e) {
			Object[] subs = {name, obj.getClass().getName()};
			McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);
			McService.log(e1);
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McThread.run","Method: " + mcMethod + "  Failed due to: ", e1);
			}
		}
		if (McTrace.isTraceInformationOn()) {
			McTrace.logInformation("McThread.run","Terminating Thread: " + this.toString());
		}
	}

}
