/*
 * Client-side proxy that forwards four remote calls (beat, two connect overloads and disconnect)
 * through the RemoteRef held by the RemoteStub superclass. A static initializer picks, once per
 * class load, between the reflective RemoteRef.invoke(Remote, Method, Object[], long) path and the
 * older newCall, invoke, done path, and each method branches on that flag. Arguments travel in
 * declaration order and no result is read back. Runtime and remote failures pass through
 * unchanged, while other checked exceptions are wrapped.
 */
package com.ibm.mc.client;

import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class McSubject_Stub extends RemoteStub  implements McRemoteSubjectIfc {
    
    /** Serial version unique ID. */
    private static final long serialVersionUID = 2L;
    
    /**
     * An entry's position is the operation number given to newCall on the older path: beat is 0,
     * three-argument connect 1, two-argument connect 2 and disconnect 3. Reordering entries would
     * route calls to the wrong server method.
     */
    private static final Operation[] operations = {
	new Operation("void beat(com.ibm.mc.client.McEnvironmentIfc)"),
	new Operation("void connect(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McRemoteProxyIfc, com.ibm.mc.client.McEnvironmentIfc)"),
	new Operation("void connect(com.ibm.mc.client.McRemoteProxyIfc, com.ibm.mc.client.McEnvironmentIfc)"),
	new Operation("void disconnect(com.ibm.mc.client.McEnvironmentIfc)")
    };
    
    /**
     * Passed with each newCall on the older path; the reflective path does not use it.
     */
    private static final long interfaceHash = -5453920130575766974L;
    
    /**
     * Set once in the static block; the Method fields below are read only when it is true.
     */
    private static boolean useNewInvoke;
    private static Method $method_beat_0;
    private static Method $method_connect_1;
    private static Method $method_connect_2;
    private static Method $method_disconnect_3;
    
    static {
	try {
	    // Use the newer RemoteRef.invoke(Remote, Method, Object[], long) if it is available
	    Class<?> remoteRefClass = Class.forName("java.rmi.server.RemoteRef");
	    // Only a probe: if this overload is absent, NoSuchMethodException leaves useNewInvoke
	    // false and the Method fields null, which the older path never reads.
	    remoteRefClass.getMethod("invoke", new Class[] { 
		Class.forName("java.rmi.Remote"),
		Class.forName("java.lang.reflect.Method"),
		Class.forName("[Ljava.lang.Object;"),
		long.class });
	    useNewInvoke = true;
	    Class<?> $class_McRemoteIfc_0 = Class.forName("com.ibm.mc.client.McRemoteIfc");
	    // beat and disconnect are looked up on McRemoteIfc, while both connect overloads come from
	    // McRemoteSubjectIfc and are told apart by their parameter lists.
	    $method_beat_0 = $class_McRemoteIfc_0.getMethod("beat", new Class[] { Class.forName("com.ibm.mc.client.McEnvironmentIfc") });
	    Class<?> $class_McRemoteSubjectIfc_1 = Class.forName("com.ibm.mc.client.McRemoteSubjectIfc");
	    $method_connect_1 = $class_McRemoteSubjectIfc_1.getMethod("connect", new Class[] { Class.forName("com.ibm.mc.client.McClientBundleIfc"),Class.forName("com.ibm.mc.client.McRemoteProxyIfc"),Class.forName("com.ibm.mc.client.McEnvironmentIfc") });
	    $method_connect_2 = $class_McRemoteSubjectIfc_1.getMethod("connect", new Class[] { Class.forName("com.ibm.mc.client.McRemoteProxyIfc"),Class.forName("com.ibm.mc.client.McEnvironmentIfc") });
	    $method_disconnect_3 = $class_McRemoteIfc_0.getMethod("disconnect", new Class[] { Class.forName("com.ibm.mc.client.McEnvironmentIfc") });
	} catch (NoSuchMethodException e) {
	    useNewInvoke = false;
	} catch (ClassNotFoundException e) {
	    // A missing class becomes a linkage error, so the stub fails to initialize rather than run
	    // half set up.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    /** Constructor for the remote stub. */
    public McSubject_Stub() {
    }
    
    /** Constructor for the remote stub. */
    public McSubject_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /** Beat. */
    public void beat(com.ibm.mc.client.McEnvironmentIfc $param_McEnvironmentIfc_1)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The trailing long is the method hash sent with the reflective call to select the target
		// method on the server.
		ref.invoke(this, $method_beat_0, new Object[] {$param_McEnvironmentIfc_1}, 3577370633343871930L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McEnvironmentIfc_1);
		}
		catch (java.io.IOException e) {
		    // Only failures while writing arguments become MarshalException; failures of the call
		    // itself come from ref.invoke.
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		// done lets the reference clean up the call, and it is reached only when invoke returns
		// normally.
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // ref.invoke is declared to throw Exception, so any other checked exception is wrapped
	    // here to fit the throws clause.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /** Connect. */
    public void connect(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1,com.ibm.mc.client.McRemoteProxyIfc $param_McRemoteProxyIfc_2,com.ibm.mc.client.McEnvironmentIfc $param_McEnvironmentIfc_3)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_connect_1, new Object[] {$param_McClientBundleIfc_1,$param_McRemoteProxyIfc_2,$param_McEnvironmentIfc_3}, -5997814615571300526L);
	    } else {
		// Operation 1 is the three-argument connect; the writes below must follow its parameter
		// order.
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_McRemoteProxyIfc_2);
		    out.writeObject($param_McEnvironmentIfc_3);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /** Connect. */
    public void connect(com.ibm.mc.client.McRemoteProxyIfc $param_McRemoteProxyIfc_1,com.ibm.mc.client.McEnvironmentIfc $param_McEnvironmentIfc_2)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_connect_2, new Object[] {$param_McRemoteProxyIfc_1,$param_McEnvironmentIfc_2}, -6607940755734247991L);
	    } else {
		// Operation 2 selects the two-argument connect overload.
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McRemoteProxyIfc_1);
		    out.writeObject($param_McEnvironmentIfc_2);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /** Disconnect. */
    public void disconnect(com.ibm.mc.client.McEnvironmentIfc $param_McEnvironmentIfc_1)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_disconnect_3, new Object[] {$param_McEnvironmentIfc_1}, 21207014744571486L);
	    } else {
		// Operation 3 selects disconnect in the operations table.
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McEnvironmentIfc_1);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
}
