/*
 * A client-side proxy for a remote scheduler: each McSchedulerIfc method forwards its arguments
 * over Java RMI through the inherited RemoteRef and returns the remote result. The static
 * initializer decides once, through the shared flag useNewInvoke, which of two calling styles
 * every method uses. The reflective style passes a looked-up Method and a per-method hash. The
 * stream style opens a RemoteCall by operation index and writes the arguments by hand. Runtime and
 * remote exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.ibm.mc.server;

import com.ibm.mc.client.McSchedulerIfc;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class McScheduler_Stub extends RemoteStub implements McSchedulerIfc {
    /**
     * The order of these entries matters, because the stream-style calls select an operation by
     * index: 0 for deleteActivityDescriptor through 3 for triggerSchedule.
     */
    private static final Operation[] operations = { 
	new Operation("void deleteActivityDescriptor(com.ibm.mc.client.McClientBundleIfc, int, java.lang.String)"), 
	new Operation("int getActivityStatus(com.ibm.mc.client.McClientBundleIfc, int, java.lang.String)"), 
	new Operation("java.util.Hashtable getScheduleList(com.ibm.mc.client.McClientBundleIfc, int[])"), 
	new Operation("int triggerSchedule(com.ibm.mc.client.McClientBundleIfc, int, boolean, java.lang.String)") 
    };
    
    /**
     * Passed to newCall together with the operation index, so the receiving side can tell which
     * interface the call is for.
     */
    private static final long interfaceHash = 7455048849997745313L;
    
    private static final long serialVersionUID = 2;
    
    /**
     * Set once during class loading. When it is false the four Method fields below are never read
     * by the call paths.
     */
    private static boolean useNewInvoke;
    private static java.lang.reflect.Method $method_deleteActivityDescriptor_0;
    private static java.lang.reflect.Method $method_getActivityStatus_1;
    private static java.lang.reflect.Method $method_getScheduleList_2;
    private static java.lang.reflect.Method $method_triggerSchedule_3;
    
    static {
	// If RemoteRef lacks the four-argument invoke, or any interface method lookup fails, the catch
	// sets the flag to false and every call takes the stream path.
	try {
	    // probe for the reflective RemoteRef.invoke form
	    (java.rmi.server.RemoteRef.class).getMethod("invoke", new java.lang.Class[] {
		java.rmi.Remote.class, java.lang.reflect.Method.class, java.lang.Object[].class, long.class
	    });
	    useNewInvoke = true;
	    $method_deleteActivityDescriptor_0 = (com.ibm.mc.client.McSchedulerIfc.class).getMethod("deleteActivityDescriptor", new java.lang.Class[] {
		com.ibm.mc.client.McClientBundleIfc.class, int.class, java.lang.String.class
	    });
	    $method_getActivityStatus_1 = (com.ibm.mc.client.McSchedulerIfc.class).getMethod("getActivityStatus", new java.lang.Class[] {
		com.ibm.mc.client.McClientBundleIfc.class, int.class, java.lang.String.class
	    });
	    $method_getScheduleList_2 = (com.ibm.mc.client.McSchedulerIfc.class).getMethod("getScheduleList", new java.lang.Class[] {
		com.ibm.mc.client.McClientBundleIfc.class, int[].class
	    });
	    $method_triggerSchedule_3 = (com.ibm.mc.client.McSchedulerIfc.class).getMethod("triggerSchedule", new java.lang.Class[] {
		com.ibm.mc.client.McClientBundleIfc.class, int.class, boolean.class, java.lang.String.class
	    });
	} catch (java.lang.NoSuchMethodException $ex) {
	    useNewInvoke = false;
	}
    }
    
    /**
     * Builds a stub with no remote reference, so the inherited ref is not set by this constructor.
     */
    public McScheduler_Stub() {
    }
    
    // constructor
    public McScheduler_Stub(RemoteRef ref) {
	super(ref);
    }

    public void deleteActivityDescriptor (com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, int $param_int_2, java.lang.String $param_String_3)
	    
	throws 
	    RemoteException 
	{
	try {
	    if (useNewInvoke) {
		// The int argument is boxed into an Integer because the reflective invoke takes only
		// objects. The void result is ignored.
		ref.invoke(this, $method_deleteActivityDescriptor_0, new java.lang.Object[] {
		    $param_McClientBundleIfc_1, new java.lang.Integer($param_int_2), $param_String_3
		}, -5837524658882416971L);
	    } else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The write order and kinds must mirror the declared signature in operations: object,
		    // then the raw int, then the String.
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeInt($param_int_2);
		    out.writeObject($param_String_3);
		} catch (java.io.IOException $ex) {
		    throw new java.rmi.MarshalException("error marshalling arguments", $ex);
		}
		// Sends the call and waits for the reply. Done then releases the call.
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException $ex) {
	    // Runtime and remote exceptions are rethrown as they are so callers see the real cause.
	    // Only the remaining checked exceptions reach the wrap below.
	    throw $ex;
	} catch (RemoteException $ex) {
	    throw $ex;
	} catch (Exception $ex) {
	    throw new UnexpectedException("undeclared checked exception", $ex);
	}
    }

    public int getActivityStatus (com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, int $param_int_2, java.lang.String $param_String_3)
	    
	throws 
	    RemoteException 
	{
	try {
	    if (useNewInvoke) {
		java.lang.Object $result = ref.invoke(this, $method_getActivityStatus_1, new java.lang.Object[] {
		    $param_McClientBundleIfc_1, new java.lang.Integer($param_int_2), $param_String_3
		}, 4987558727256817104L);
		// The remote result comes back boxed and is unboxed to the declared int return.
		return ((java.lang.Integer) $result).intValue();
	    } else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeInt($param_int_2);
		    out.writeObject($param_String_3);
		} catch (java.io.IOException $ex) {
		    throw new java.rmi.MarshalException("error marshalling arguments", $ex);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The reply is read as a raw int, matching the declared int return in operations entry
		    // 1.
		    return in.readInt();
		} catch (java.io.IOException $ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", $ex);
		} finally {
		    // Releasing the call in finally frees it even when reading the reply fails.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException $ex) {
	    throw $ex;
	} catch (RemoteException $ex) {
	    throw $ex;
	} catch (Exception $ex) {
	    throw new UnexpectedException("undeclared checked exception", $ex);
	}
    }

    public java.util.Hashtable getScheduleList (com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, int[] $param_arrayOf_int_2)
	    
	throws 
	    RemoteException 
	{
	try {
	    if (useNewInvoke) {
		java.lang.Object $result = ref.invoke(this, $method_getScheduleList_2, new java.lang.Object[] {
		    $param_McClientBundleIfc_1, $param_arrayOf_int_2
		}, 9208886438823793158L);
		// The reflective path returns the reply already deserialized, so only a cast to Hashtable
		// is needed.
		return ((java.util.Hashtable) $result);
	    } else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    // The int array is written as one serialized object, unlike scalar ints, which use
		    // writeInt.
		    out.writeObject($param_arrayOf_int_2);
		} catch (java.io.IOException $ex) {
		    throw new java.rmi.MarshalException("error marshalling arguments", $ex);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    java.lang.Object $result = in.readObject();
		    return ((java.util.Hashtable) $result);
		} catch (java.io.IOException $ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", $ex);
		} catch (java.lang.ClassNotFoundException $ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", $ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException $ex) {
	    throw $ex;
	} catch (RemoteException $ex) {
	    throw $ex;
	} catch (Exception $ex) {
	    throw new UnexpectedException("undeclared checked exception", $ex);
	}
    }

    public int triggerSchedule (com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, int $param_int_2, boolean $param_boolean_3, java.lang.String $param_String_4)
	    
	throws 
	    RemoteException 
	{
	try {
	    if (useNewInvoke) {
		// Both primitives are boxed for the argument array: the int as an Integer and the boolean
		// as a Boolean.
		java.lang.Object $result = ref.invoke(this, $method_triggerSchedule_3, new java.lang.Object[] {
		    $param_McClientBundleIfc_1, new java.lang.Integer($param_int_2), new java.lang.Boolean($param_boolean_3), $param_String_4
		}, -7735045844489003299L);
		return ((java.lang.Integer) $result).intValue();
	    } else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeInt($param_int_2);
		    // The boolean goes between the int and the String, in the same order as the signature
		    // in operations entry 3.
		    out.writeBoolean($param_boolean_3);
		    out.writeObject($param_String_4);
		} catch (java.io.IOException $ex) {
		    throw new java.rmi.MarshalException("error marshalling arguments", $ex);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    return in.readInt();
		} catch (java.io.IOException $ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", $ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException $ex) {
	    throw $ex;
	} catch (RemoteException $ex) {
	    throw $ex;
	} catch (Exception $ex) {
	    throw new UnexpectedException("undeclared checked exception", $ex);
	}
    }

}
