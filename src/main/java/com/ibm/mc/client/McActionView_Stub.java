/*
 * Client-side proxy that implements McRemoteListener by forwarding each update overload to a
 * remote object through its RemoteRef. The static initializer picks one of two paths once. The
 * first is RemoteRef's four-argument reflective invoke, keyed by per-method hash. The second is
 * the older newCall, invoke and done sequence, which writes the arguments explicitly and uses
 * operation index plus interface hash. The indices and hashes on both paths must match what
 * McActionView_Skel accepts.
 */
package com.ibm.mc.client;

public final class McActionView_Stub
    extends java.rmi.server.RemoteStub
    implements com.ibm.mc.client.notification.McRemoteListener {
    private static final java.rmi.server.Operation[] operations = {
       new java.rmi.server.Operation("void update(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McUpdateIfc)"),
       new java.rmi.server.Operation("void update(com.ibm.mc.client.notification.McUpdateIfc)")
    };
    
    private static final long interfaceHash = 417569179954185142L;
    private static final long serialVersionUID = 2;
    
    /**
     * Decided once in the static initializer and read on every call to choose the invocation path.
     */
    private static boolean useNewInvoke;

    static {
	try {
	    // Probes for the four-argument invoke; if it is absent, the NoSuchMethodException branch
	    // falls back to the older path.
	    java.rmi.server.RemoteRef.class.getMethod("invoke", new java.lang.Class[] {
		java.rmi.Remote.class, java.lang.reflect.Method.class,
		java.lang.Object[].class, long.class
	    });
	    useNewInvoke = true;
	    // If either update lookup fails, the catch resets useNewInvoke to false, so the reflective
	    // path is never used with a missing Method.
	    updateClientBundleMethod = com.ibm.mc.client.notification.McRemoteListener.class.getMethod("update", new java.lang.Class[] {
	        com.ibm.mc.client.McClientBundleIfc.class, com.ibm.mc.client.notification.McUpdateIfc.class
	    });
	    updateEventMethod = com.ibm.mc.client.notification.McRemoteListener.class.getMethod("update", new java.lang.Class[] {
 	    	com.ibm.mc.client.notification.McUpdateIfc.class
    	    });
	} catch (java.lang.NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
    
    // constructors
    public McActionView_Stub() {
	super();
    }
    public McActionView_Stub(java.rmi.server.RemoteRef ref) {
	// Every call made by this stub goes through this reference.
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of update(McClientBundleIfc, McUpdateIfc)
    public void update(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McUpdateIfc $param_McUpdateIfc_2)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The hash identifies the method on its own; the skeleton maps this value to method 0.
		ref.invoke(this, updateClientBundleMethod, new java.lang.Object[] {$param_McClientBundleIfc_1, $param_McUpdateIfc_2}, -7252575356490012365L);
	    } else {
		// Older path: names the method by index 0 in the operations table and sends the interface
		// hash for the skeleton to check.
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    // The write order must match the skeleton's read order.
		    out.writeObject($param_McUpdateIfc_2);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		// Runs only after invoke returns normally; if invoke throws, done is skipped.
		ref.done(call);
	    }
	} catch (java.lang.RuntimeException e) {
	    // Runtime and remote exceptions pass through unchanged; the other checked exceptions below
	    // are wrapped because update declares only RemoteException.
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of update(McUpdateIfc)
    public void update(com.ibm.mc.client.notification.McUpdateIfc $param_McUpdateIfc_1)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The skeleton maps this hash to method 1, the single-argument update.
		ref.invoke(this, updateEventMethod, new java.lang.Object[] {$param_McUpdateIfc_1}, 5696763938818451894L);
	    } else {
		// Index 1 selects the single-argument entry in operations.
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McUpdateIfc_1);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // methods from remote interfaces for the new java.rmi.server.RemoteRef.invoke
    private static java.lang.reflect.Method updateClientBundleMethod;
    /**
     * These fields have no initializers, so the values assigned in the static block stay in place;
     * they remain null when the older path is in use, and that path never reads them.
     */
    private static java.lang.reflect.Method updateEventMethod;
}
