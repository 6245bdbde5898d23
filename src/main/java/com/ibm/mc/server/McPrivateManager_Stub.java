/*
 * Client-side RMI stub that forwards each McItemManagerIfc and McRemoteAttachable call to a remote
 * object through the inherited RemoteRef `ref`. A static initializer chooses once, for all calls,
 * between two wire paths. One is the reflective `RemoteRef.invoke(Remote, Method, Object[],
 * long)`, which uses cached `Method` objects and a per-method hash. The other is the
 * operation-table path: `newCall` with an index into `operations`, then `writeObject` per
 * argument, `invoke(call)`, reading any return value, and `done`. Every method reports failures
 * the same way: runtime and remote exceptions pass through, and any other checked exception is
 * wrapped in `UnexpectedException`.
 */
package com.ibm.mc.server;

/**
 * Final proxy holding no state of its own beyond the inherited `ref`; all per-call data travels in
 * the arguments, and the static fields are shared by every instance.
 */
public final class McPrivateManager_Stub
extends java.rmi.server.RemoteStub
implements com.ibm.mc.client.McItemManagerIfc, com.ibm.mc.client.notification.McRemoteAttachable
{
    /**
     * Operation table for the fallback path, sorted by signature; the position of each entry is
     * the operation number passed to `newCall` (0 for addManageable through 10 for
     * removeManageable), so reordering or inserting entries shifts every number the methods below
     * pass and breaks agreement with the remote side.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("com.ibm.mc.client.McManageable addManageable(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McManageable)"),
	new java.rmi.server.Operation("void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, com.ibm.mc.client.notification.McAspectIfc)"),
	new java.rmi.server.Operation("void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, java.util.Vector)"),
	new java.rmi.server.Operation("com.ibm.mc.client.McManageable changeManageable(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McManageable)"),
	new java.rmi.server.Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener)"),
	new java.rmi.server.Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, com.ibm.mc.client.notification.McAspectIfc)"),
	new java.rmi.server.Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, java.util.Vector)"),
	new java.rmi.server.Operation("boolean findManageable(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McKey)"),
	new java.rmi.server.Operation("com.ibm.mc.client.McManageable getManageable(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McItemSelectionCriteriaIfc)"),
	new java.rmi.server.Operation("com.ibm.mc.client.McManageable getManageable(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McKey)"),
	new java.rmi.server.Operation("void removeManageable(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McKey)")
    };
    
    /**
     * Sent with every fallback call through `newCall` so the remote side can check that both ends
     * were built against the same operation set; it is not used on the reflective path.
     */
    private static final long interfaceHash = -1219459225627936652L;
    
    /**
     * The stub is serializable through RemoteObject so it can be handed to clients; a fixed id
     * keeps its serialized form stable across builds.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Written only by the static initializer and read by every method to pick the wire path; it
     * stays false if the probe or any method lookup fails.
     */
    private static boolean useNewInvoke;
    /**
     * Cached reflective handles for the new path, one per operation; the numeric suffix matches
     * the `operations` index of the same method, and all stay null unless `useNewInvoke` ended up
     * true.
     */
    private static java.lang.reflect.Method $method_addManageable_0;
    private static java.lang.reflect.Method $method_attachRemoteListener_1;
    private static java.lang.reflect.Method $method_attachRemoteListener_2;
    private static java.lang.reflect.Method $method_changeManageable_3;
    private static java.lang.reflect.Method $method_detachRemoteListener_4;
    private static java.lang.reflect.Method $method_detachRemoteListener_5;
    private static java.lang.reflect.Method $method_detachRemoteListener_6;
    private static java.lang.reflect.Method $method_findManageable_7;
    private static java.lang.reflect.Method $method_getManageable_8;
    private static java.lang.reflect.Method $method_getManageable_9;
    private static java.lang.reflect.Method $method_removeManageable_10;
    
    static {
        try {
            // Use the reflective RemoteRef.invoke when available, otherwise fall back to the operation-table protocol
            java.lang.Class<?> cl = Class.forName("java.rmi.server.RemoteRef");
            // Probe for the four-argument invoke; if it is absent, `getMethod` throws
            // NoSuchMethodException and control jumps straight to the catch, leaving the path flag
            // false.
            cl.getMethod("invoke",
                new java.lang.Class<?>[] {
                    Class.forName("java.rmi.Remote"),
                    Class.forName("java.lang.reflect.Method"),
                    Class.forName("[Ljava.lang.Object;"),
                    long.class
                });
            // Set before the lookups below, so a NoSuchMethodException from any of them still
            // reaches the catch, which sets the flag back to false and sends every call down the
            // table path.
            useNewInvoke = true;
            // Each parameter-type array is rebuilt for every lookup because overloads differ only
            // in their last parameter type, for example McAspectIfc versus Vector.
            java.lang.Class[] cp;
            cp = new java.lang.Class[2];
            cp[0] = Class.forName("com.ibm.mc.client.McClientBundleIfc");
            cp[1] = Class.forName("com.ibm.mc.client.McManageable");
            // Looked up on the declaring interface rather than on this class, so the Method names
            // the interface method that both ends share.
            $method_addManageable_0 = Class.forName("com.ibm.mc.client.McItemManagerIfc").getMethod("addManageable", cp);
            cp = new java.lang.Class[3];
            cp[0] = Class.forName("com.ibm.mc.client.McClientBundleIfc");
            cp[1] = Class.forName("com.ibm.mc.client.notification.McRemoteListener");
            cp[2] = Class.forName("com.ibm.mc.client.notification.McAspectIfc");
            // The listener operations are resolved on McRemoteAttachable because that interface,
            // not McItemManagerIfc, declares them.
            $method_attachRemoteListener_1 = Class.forName("com.ibm.mc.client.notification.McRemoteAttachable").getMethod("attachRemoteListener", cp);
            cp = new java.lang.Class[3];
            cp[0] = Class.forName("com.ibm.mc.client.McClientBundleIfc");
            cp[1] = Class.forName("com.ibm.mc.client.notification.McRemoteListener");
            cp[2] = Class.forName("java.util.Vector");
            $method_attachRemoteListener_2 = Class.forName("com.ibm.mc.client.notification.McRemoteAttachable").getMethod("attachRemoteListener", cp);
            cp = new java.lang.Class[2];
            cp[0] = Class.forName("com.ibm.mc.client.McClientBundleIfc");
            cp[1] = Class.forName("com.ibm.mc.client.McManageable");
            $method_changeManageable_3 = Class.forName("com.ibm.mc.client.McItemManagerIfc").getMethod("changeManageable", cp);
            cp = new java.lang.Class[2];
            cp[0] = Class.forName("com.ibm.mc.client.McClientBundleIfc");
            cp[1] = Class.forName("com.ibm.mc.client.notification.McRemoteListener");
            $method_detachRemoteListener_4 = Class.forName("com.ibm.mc.client.notification.McRemoteAttachable").getMethod("detachRemoteListener", cp);
            cp = new java.lang.Class[3];
            cp[0] = Class.forName("com.ibm.mc.client.McClientBundleIfc");
            cp[1] = Class.forName("com.ibm.mc.client.notification.McRemoteListener");
            cp[2] = Class.forName("com.ibm.mc.client.notification.McAspectIfc");
            $method_detachRemoteListener_5 = Class.forName("com.ibm.mc.client.notification.McRemoteAttachable").getMethod("detachRemoteListener", cp);
            cp = new java.lang.Class[3];
            cp[0] = Class.forName("com.ibm.mc.client.McClientBundleIfc");
            cp[1] = Class.forName("com.ibm.mc.client.notification.McRemoteListener");
            cp[2] = Class.forName("java.util.Vector");
            $method_detachRemoteListener_6 = Class.forName("com.ibm.mc.client.notification.McRemoteAttachable").getMethod("detachRemoteListener", cp);
            cp = new java.lang.Class[2];
            cp[0] = Class.forName("com.ibm.mc.client.McClientBundleIfc");
            cp[1] = Class.forName("com.ibm.mc.client.McKey");
            $method_findManageable_7 = Class.forName("com.ibm.mc.client.McItemManagerIfc").getMethod("findManageable", cp);
            cp = new java.lang.Class[2];
            cp[0] = Class.forName("com.ibm.mc.client.McClientBundleIfc");
            cp[1] = Class.forName("com.ibm.mc.client.McItemSelectionCriteriaIfc");
            $method_getManageable_8 = Class.forName("com.ibm.mc.client.McItemManagerIfc").getMethod("getManageable", cp);
            cp = new java.lang.Class[2];
            cp[0] = Class.forName("com.ibm.mc.client.McClientBundleIfc");
            cp[1] = Class.forName("com.ibm.mc.client.McKey");
            $method_getManageable_9 = Class.forName("com.ibm.mc.client.McItemManagerIfc").getMethod("getManageable", cp);
            cp = new java.lang.Class[2];
            cp[0] = Class.forName("com.ibm.mc.client.McClientBundleIfc");
            cp[1] = Class.forName("com.ibm.mc.client.McKey");
            $method_removeManageable_10 = Class.forName("com.ibm.mc.client.McItemManagerIfc").getMethod("removeManageable", cp);
        } catch (java.lang.NoSuchMethodException nme) {
            // Only reached on a lookup failure; the Method fields already assigned stay set but
            // are never read, because every method checks this flag first.
            useNewInvoke = false;
        } catch (java.lang.ClassNotFoundException cnfe) {
            // A missing interface class becomes an Error thrown from the static initializer, so
            // the stub class fails to initialize and every later use of it fails as well.
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
    /**
     * Leaves `ref` unset; the inherited deserialization restores it from the stream before any
     * remote method is called.
     */
    public McPrivateManager_Stub() {
	super();
    }
    
    /**
     * The given reference carries the endpoint and transport for every call this stub makes.
     */
    public McPrivateManager_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Result comes either from the reflective invoke's return value or, on the table path, from
     * reading one object from the reply after the call completes.
     */
    public com.ibm.mc.client.McManageable addManageable(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.McManageable $param_McManageable_2) throws java.rmi.RemoteException {
	try {
            if (useNewInvoke) {
                // Arguments are packed in declaration order; the long is this method's hash, which
                // the remote side uses to pick the method instead of an operation number.
                return (com.ibm.mc.client.McManageable) ref.invoke(this, $method_addManageable_0, new java.lang.Object[]{$param_McClientBundleIfc_1, $param_McManageable_2}, -6551975978435082526L);
            }
	    // Index 0 selects the addManageable entry in `operations`.
	    java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 0, interfaceHash);
	    try {
		// The arguments are written in parameter order, and the remote side reads them in the same
		// order, so swapping these writes would mismatch the types.
		java.io.ObjectOutput $out = $call.getOutputStream();
		$out.writeObject($param_McClientBundleIfc_1);
		$out.writeObject($param_McManageable_2);
	    }
	    catch (java.io.IOException $e) {
		// Failure while writing the arguments is reported as a marshalling error before the call
		// executes.
		throw new java.rmi.MarshalException("error marshalling arguments", $e);
	    }
	    // Sends the call and waits; if the remote method threw, the exception surfaces here as a
	    // thrown exception instead of a return value.
	    ref.invoke($call);
	    try {
		java.io.ObjectInput $in = $call.getInputStream();
		// A reply of another type fails the cast with ClassCastException, a RuntimeException that
		// the outer catch rethrows unchanged.
		return (com.ibm.mc.client.McManageable) $in.readObject();
	    }
	    catch (java.io.IOException $e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
	    }
	    catch (java.lang.ClassNotFoundException $e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
	    }
	    finally {
		// Runs whether or not reading the reply succeeds, so the call's resources are released on
		// both success and unmarshal failure.
		ref.done($call);
	    }
	}
	catch (java.lang.RuntimeException $e) {
	    // Unchecked exceptions are rethrown as they are, not wrapped.
	    throw $e;
	}
	catch (java.rmi.RemoteException $e) {
	    // RemoteException and its subclasses, including the Marshal and Unmarshal exceptions built
	    // above, are already legal under the throws clause.
	    throw $e;
	}
	catch (java.lang.Exception $e) {
	    // `ref.invoke` is declared to throw Exception; any other checked exception is wrapped,
	    // because this method may only throw RemoteException.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Overload that takes a single McAspectIfc; it uses operation 1 and has no return value to
     * read.
     */
    public void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2, com.ibm.mc.client.notification.McAspectIfc $param_McAspectIfc_3) throws java.rmi.RemoteException {
	try {
            if (useNewInvoke) {
                // The Object returned by the reflective invoke is ignored because the interface
                // method is void.
                ref.invoke(this, $method_attachRemoteListener_1, new java.lang.Object[]{$param_McClientBundleIfc_1, $param_McRemoteListener_2, $param_McAspectIfc_3}, 3564515209462077868L);
            } else {
                // Index 1 is the McAspectIfc overload, so it cannot be confused with the Vector
                // overload at index 2.
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    $out.writeObject($param_McClientBundleIfc_1);
                    $out.writeObject($param_McRemoteListener_2);
                    $out.writeObject($param_McAspectIfc_3);
                }
                catch (java.io.IOException $e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", $e);
                }
                // With no reply object to read, the call is released directly after it runs.
                ref.invoke($call);
                ref.done($call);
            }
	}
	catch (java.lang.RuntimeException $e) {
	    throw $e;
	}
	catch (java.rmi.RemoteException $e) {
	    throw $e;
	}
	catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Overload taking a Vector; it uses operation 2 and a distinct hash, and the Vector is
     * serialized whole, so each of its elements must be serializable as well.
     */
    public void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2, java.util.Vector $param_Vector_3) throws java.rmi.RemoteException {
	try {
            if (useNewInvoke) {
                ref.invoke(this, $method_attachRemoteListener_2, new java.lang.Object[]{$param_McClientBundleIfc_1, $param_McRemoteListener_2, $param_Vector_3}, -2667862998719098385L);
            } else {
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 2, interfaceHash);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    $out.writeObject($param_McClientBundleIfc_1);
                    $out.writeObject($param_McRemoteListener_2);
                    $out.writeObject($param_Vector_3);
                }
                catch (java.io.IOException $e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", $e);
                }
                ref.invoke($call);
                ref.done($call);
            }
	}
	catch (java.lang.RuntimeException $e) {
	    throw $e;
	}
	catch (java.rmi.RemoteException $e) {
	    throw $e;
	}
	catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Same flow as addManageable, but operation 3 and its own hash select changeManageable on the
     * remote side.
     */
    public com.ibm.mc.client.McManageable changeManageable(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.McManageable $param_McManageable_2) throws java.rmi.RemoteException {
	try {
            if (useNewInvoke) {
                return (com.ibm.mc.client.McManageable) ref.invoke(this, $method_changeManageable_3, new java.lang.Object[]{$param_McClientBundleIfc_1, $param_McManageable_2}, 7680366867237727557L);
            }
	    // Index 3 is the changeManageable entry.
	    java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 3, interfaceHash);
	    try {
		java.io.ObjectOutput $out = $call.getOutputStream();
		$out.writeObject($param_McClientBundleIfc_1);
		$out.writeObject($param_McManageable_2);
	    }
	    catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("error marshalling arguments", $e);
	    }
	    ref.invoke($call);
	    try {
		java.io.ObjectInput $in = $call.getInputStream();
		// The returned object is whatever the remote side sent back, read as a new deserialized
		// instance.
		return (com.ibm.mc.client.McManageable) $in.readObject();
	    }
	    catch (java.io.IOException $e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
	    }
	    catch (java.lang.ClassNotFoundException $e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
	    }
	    finally {
		ref.done($call);
	    }
	}
	catch (java.lang.RuntimeException $e) {
	    throw $e;
	}
	catch (java.rmi.RemoteException $e) {
	    throw $e;
	}
	catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Two-argument form with no aspect or Vector, operation 4.
     */
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2) throws java.rmi.RemoteException {
	try {
            if (useNewInvoke) {
                ref.invoke(this, $method_detachRemoteListener_4, new java.lang.Object[]{$param_McClientBundleIfc_1, $param_McRemoteListener_2}, 5396925898591649382L);
            } else {
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 4, interfaceHash);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    $out.writeObject($param_McClientBundleIfc_1);
                    $out.writeObject($param_McRemoteListener_2);
                }
                catch (java.io.IOException $e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", $e);
                }
                ref.invoke($call);
                ref.done($call);
            }
	}
	catch (java.lang.RuntimeException $e) {
	    throw $e;
	}
	catch (java.rmi.RemoteException $e) {
	    throw $e;
	}
	catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * McAspectIfc overload of detach, operation 5.
     */
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2, com.ibm.mc.client.notification.McAspectIfc $param_McAspectIfc_3) throws java.rmi.RemoteException {
	try {
            if (useNewInvoke) {
                ref.invoke(this, $method_detachRemoteListener_5, new java.lang.Object[]{$param_McClientBundleIfc_1, $param_McRemoteListener_2, $param_McAspectIfc_3}, 3666984754835384190L);
            } else {
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 5, interfaceHash);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    $out.writeObject($param_McClientBundleIfc_1);
                    $out.writeObject($param_McRemoteListener_2);
                    $out.writeObject($param_McAspectIfc_3);
                }
                catch (java.io.IOException $e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", $e);
                }
                ref.invoke($call);
                ref.done($call);
            }
	}
	catch (java.lang.RuntimeException $e) {
	    throw $e;
	}
	catch (java.rmi.RemoteException $e) {
	    throw $e;
	}
	catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Vector overload of detach, operation 6; as with attach, the Vector and its elements are
     * serialized.
     */
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2, java.util.Vector $param_Vector_3) throws java.rmi.RemoteException {
	try {
            if (useNewInvoke) {
                ref.invoke(this, $method_detachRemoteListener_6, new java.lang.Object[]{$param_McClientBundleIfc_1, $param_McRemoteListener_2, $param_Vector_3}, -1833509080122689858L);
            } else {
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 6, interfaceHash);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    $out.writeObject($param_McClientBundleIfc_1);
                    $out.writeObject($param_McRemoteListener_2);
                    $out.writeObject($param_Vector_3);
                }
                catch (java.io.IOException $e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", $e);
                }
                ref.invoke($call);
                ref.done($call);
            }
	}
	catch (java.lang.RuntimeException $e) {
	    throw $e;
	}
	catch (java.rmi.RemoteException $e) {
	    throw $e;
	}
	catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Returns a primitive boolean; the two paths decode the same result in different ways.
     */
    public boolean findManageable(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.McKey $param_McKey_2) throws java.rmi.RemoteException {
	try {
            if (useNewInvoke) {
                // The reflective invoke boxes the primitive return, so the Boolean is unboxed
                // here.
                return ((Boolean) ref.invoke(this, $method_findManageable_7, new java.lang.Object[]{$param_McClientBundleIfc_1, $param_McKey_2}, -227653981504979902L)).booleanValue();
            }
	    // Index 7 is findManageable.
	    java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 7, interfaceHash);
	    try {
		java.io.ObjectOutput $out = $call.getOutputStream();
		$out.writeObject($param_McClientBundleIfc_1);
		$out.writeObject($param_McKey_2);
	    }
	    catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("error marshalling arguments", $e);
	    }
	    ref.invoke($call);
	    boolean $result;
	    try {
		java.io.ObjectInput $in = $call.getInputStream();
		// On the table path the boolean is read as a primitive, so no ClassNotFoundException can
		// occur and only an IOException is caught.
		$result = $in.readBoolean();
	    }
	    catch (java.io.IOException $e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
	    }
	    finally {
		ref.done($call);
	    }
	    // Returned only after `done` has run in the finally block above.
	    return $result;
	}
	catch (java.lang.RuntimeException $e) {
	    throw $e;
	}
	catch (java.rmi.RemoteException $e) {
	    throw $e;
	}
	catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Lookup by selection criteria, operation 8; the McKey overload below uses operation 9, and
     * the distinct index and hash keep the two overloads apart.
     */
    public com.ibm.mc.client.McManageable getManageable(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.McItemSelectionCriteriaIfc $param_McItemSelectionCriteriaIfc_2) throws java.rmi.RemoteException {
	try {
            if (useNewInvoke) {
                return (com.ibm.mc.client.McManageable) ref.invoke(this, $method_getManageable_8, new java.lang.Object[]{$param_McClientBundleIfc_1, $param_McItemSelectionCriteriaIfc_2}, -319070887378999800L);
            }
	    // Index 8 is the criteria overload of getManageable.
	    java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 8, interfaceHash);
	    try {
		java.io.ObjectOutput $out = $call.getOutputStream();
		$out.writeObject($param_McClientBundleIfc_1);
		$out.writeObject($param_McItemSelectionCriteriaIfc_2);
	    }
	    catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("error marshalling arguments", $e);
	    }
	    ref.invoke($call);
	    try {
		java.io.ObjectInput $in = $call.getInputStream();
		return (com.ibm.mc.client.McManageable) $in.readObject();
	    }
	    catch (java.io.IOException $e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
	    }
	    catch (java.lang.ClassNotFoundException $e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
	    }
	    finally {
		ref.done($call);
	    }
	}
	catch (java.lang.RuntimeException $e) {
	    throw $e;
	}
	catch (java.rmi.RemoteException $e) {
	    throw $e;
	}
	catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Lookup by key, operation 9; apart from the argument type it follows the same flow as the
     * criteria overload.
     */
    public com.ibm.mc.client.McManageable getManageable(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.McKey $param_McKey_2) throws java.rmi.RemoteException {
	try {
            if (useNewInvoke) {
                return (com.ibm.mc.client.McManageable) ref.invoke(this, $method_getManageable_9, new java.lang.Object[]{$param_McClientBundleIfc_1, $param_McKey_2}, -3192526780852988133L);
            }
	    // Index 9 is the McKey overload of getManageable.
	    java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 9, interfaceHash);
	    try {
		java.io.ObjectOutput $out = $call.getOutputStream();
		$out.writeObject($param_McClientBundleIfc_1);
		$out.writeObject($param_McKey_2);
	    }
	    catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("error marshalling arguments", $e);
	    }
	    ref.invoke($call);
	    try {
		java.io.ObjectInput $in = $call.getInputStream();
		return (com.ibm.mc.client.McManageable) $in.readObject();
	    }
	    catch (java.io.IOException $e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
	    }
	    catch (java.lang.ClassNotFoundException $e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
	    }
	    finally {
		ref.done($call);
	    }
	}
	catch (java.lang.RuntimeException $e) {
	    throw $e;
	}
	catch (java.rmi.RemoteException $e) {
	    throw $e;
	}
	catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Void removal by key, operation 10, the last entry in `operations`.
     */
    public void removeManageable(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.McKey $param_McKey_2) throws java.rmi.RemoteException {
	try {
            if (useNewInvoke) {
                ref.invoke(this, $method_removeManageable_10, new java.lang.Object[]{$param_McClientBundleIfc_1, $param_McKey_2}, -4441965525172085653L);
            } else {
                // Index 10 is removeManageable.
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 10, interfaceHash);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    $out.writeObject($param_McClientBundleIfc_1);
                    $out.writeObject($param_McKey_2);
                }
                catch (java.io.IOException $e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", $e);
                }
                ref.invoke($call);
                ref.done($call);
            }
	}
	catch (java.lang.RuntimeException $e) {
	    throw $e;
	}
	catch (java.rmi.RemoteException $e) {
	    throw $e;
	}
	catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
}
