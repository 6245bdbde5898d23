/*
 * Client-side RMI proxy that forwards each call on the two implemented remote interfaces through
 * the inherited RemoteRef to the remote connection manager. The static initializer decides once,
 * when the class is loaded, which of two wire paths to use. One is the reflective RemoteRef.invoke
 * that takes a Method, an argument array and a long. The other is the older RemoteCall path, which
 * uses the operations table, interfaceHash and an operation index and writes each argument by
 * hand. Every public method has the same shape: choose the path by useNewInvoke, send the
 * arguments in declared order, read and cast a result if there is one, and map exceptions so that
 * only RuntimeException and RemoteException escape.
 */
package com.ibm.mc.server;

public final class McServerConnectionManager_Stub
    extends java.rmi.server.RemoteStub
    implements com.ibm.mc.client.McServerConnectionManagerRemoteIfc, com.ibm.mc.client.McConnectionManagerRemoteIfc {
    /**
     * Operation signatures for the older call protocol. The array position is the operation number
     * each method passes to newCall, so authenticate uses 2 and getServerRefs uses 13. Reordering,
     * adding or removing an entry without renumbering every newCall call would route calls to the
     * wrong server operation.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, com.ibm.mc.client.notification.McAspectIfc)"),
	new java.rmi.server.Operation("void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, java.util.Vector)"),
	new java.rmi.server.Operation("void authenticate(com.ibm.mc.client.McClientBundleIfc)"),
	new java.rmi.server.Operation("void beat(com.ibm.mc.client.McEnvironmentIfc)"),
	new java.rmi.server.Operation("void callToManagerAsync(com.ibm.mc.client.McClientBundleIfc, java.lang.String, java.lang.Object[], java.lang.String[], java.util.Vector)"),
	new java.rmi.server.Operation("com.ibm.mc.client.activity.McResultIfc callToManagerSync(com.ibm.mc.client.McClientBundleIfc, java.lang.String, java.lang.Object[], java.lang.String[], java.util.Vector)"),
	new java.rmi.server.Operation("com.ibm.mc.client.McEnvironmentIfc connect(com.ibm.mc.client.McEnvironmentIfc, boolean)"),
	new java.rmi.server.Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener)"),
	new java.rmi.server.Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, com.ibm.mc.client.notification.McAspectIfc)"),
	new java.rmi.server.Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, java.util.Vector)"),
	new java.rmi.server.Operation("void disconnect(com.ibm.mc.client.McEnvironmentIfc)"),
	new java.rmi.server.Operation("com.ibm.mc.client.McActionManagerIfc getActionManager(com.ibm.mc.client.McClientBundleIfc)"),
	new java.rmi.server.Operation("java.util.Hashtable getConnections(com.ibm.mc.client.McClientBundleIfc, java.io.Serializable)"),
	new java.rmi.server.Operation("com.ibm.mc.client.McServerRefs getServerRefs(com.ibm.mc.client.McClientBundleIfc)")
    };
    
    /**
     * Sent with every older-protocol call along with the operation index. It belongs to this exact
     * set of operations, so it must stay matched with the receiving side whenever the operations
     * table changes.
     */
    private static final long interfaceHash = -1038772243952010443L;
    
    /**
     * Pins the serialized form of the stub, which is itself serializable through RemoteStub. This
     * lets serialized stubs be read back by other builds of this class.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Assigned only in the static initializer. True selects the reflective invoke path in every
     * method, and false selects the operations-table path. The methods read it without locking,
     * which works because class initialization finishes before any instance method can run.
     */
    private static boolean useNewInvoke;
    /**
     * Method handles for the reflective path. Each numeric suffix matches the operations index of
     * the same operation. They are assigned only while the RemoteRef probe succeeds, so some or
     * all of them may be null when useNewInvoke is false.
     */
    private static java.lang.reflect.Method $method_attachRemoteListener_0;
    private static java.lang.reflect.Method $method_attachRemoteListener_1;
    private static java.lang.reflect.Method $method_authenticate_2;
    private static java.lang.reflect.Method $method_beat_3;
    private static java.lang.reflect.Method $method_callToManagerAsync_4;
    private static java.lang.reflect.Method $method_callToManagerSync_5;
    private static java.lang.reflect.Method $method_connect_6;
    private static java.lang.reflect.Method $method_detachRemoteListener_7;
    private static java.lang.reflect.Method $method_detachRemoteListener_8;
    private static java.lang.reflect.Method $method_detachRemoteListener_9;
    private static java.lang.reflect.Method $method_disconnect_10;
    private static java.lang.reflect.Method $method_getActionManager_11;
    private static java.lang.reflect.Method $method_getConnections_12;
    private static java.lang.reflect.Method $method_getServerRefs_13;
    /**
     * Class caches filled lazily through classForName in the static initializer. Each field is
     * checked for null before loading, so a type shared by several signatures, such as
     * clientBundleIfcClass, is loaded once and then reused.
     */
    static java.lang.Class remoteRefClass;
    static java.lang.Class remoteClass;
    static java.lang.Class methodClass;
    static java.lang.Class objectArrayClass;
    static java.lang.Class remoteAttachableClass;
    static java.lang.Class clientBundleIfcClass;
    static java.lang.Class remoteListenerClass;
    static java.lang.Class aspectIfcClass;
    static java.lang.Class vectorClass;
    static java.lang.Class serverConnectionManagerRemoteIfcClass;
    static java.lang.Class remoteIfcClass;
    static java.lang.Class environmentIfcClass;
    static java.lang.Class stringClass;
    static java.lang.Class stringArrayClass;
    static java.lang.Class serializableClass;
    
    // Use the method-based RemoteRef.invoke when it exists, otherwise fall back to the operation-table protocol.
    static {
	// The probe for invoke(Remote, Method, Object[], long) on RemoteRef decides the path. If that
	// overload is absent, getMethod throws NoSuchMethodException and control jumps straight to the
	// catch, so none of the Method fields are assigned.
	try	{
	    java.lang.Class $remoteRef = (remoteRefClass == null) ? (remoteRefClass = classForName("java.rmi.server.RemoteRef")) : remoteRefClass;
	    $remoteRef.getMethod("invoke", new java.lang.Class[] {(remoteClass == null) ? (remoteClass = classForName("java.rmi.Remote")) : remoteClass, (methodClass == null) ? (methodClass = classForName("java.lang.reflect.Method")) : methodClass, (objectArrayClass == null) ? (objectArrayClass = classForName("[Ljava.lang.Object;")) : objectArrayClass, Long.TYPE});
	    // Set before the fourteen lookups below. If any later lookup throws NoSuchMethodException,
	    // the catch resets the flag to false. The reflective path is therefore used only when
	    // every handle was found.
	    useNewInvoke = true;
	    // The attach and detach operations are looked up on McRemoteAttachable, beat and
	    // disconnect on McRemoteIfc, and the rest on McServerConnectionManagerRemoteIfc. Naming an
	    // interface that lacks the method throws NoSuchMethodException, which quietly switches the
	    // whole class to the older path.
	    java.lang.Class $remoteAttachable = (remoteAttachableClass == null) ? (remoteAttachableClass = classForName("com.ibm.mc.client.notification.McRemoteAttachable")) : remoteAttachableClass;
	    $method_attachRemoteListener_0 = $remoteAttachable.getMethod("attachRemoteListener", new java.lang.Class[] {(clientBundleIfcClass == null) ? (clientBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")) : clientBundleIfcClass, (remoteListenerClass == null) ? (remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener")) : remoteListenerClass, (aspectIfcClass == null) ? (aspectIfcClass = classForName("com.ibm.mc.client.notification.McAspectIfc")) : aspectIfcClass});
	    $method_attachRemoteListener_1 = $remoteAttachable.getMethod("attachRemoteListener", new java.lang.Class[] {(clientBundleIfcClass == null) ? (clientBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")) : clientBundleIfcClass, (remoteListenerClass == null) ? (remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener")) : remoteListenerClass, (vectorClass == null) ? (vectorClass = classForName("java.util.Vector")) : vectorClass});
	    $method_authenticate_2 = ((serverConnectionManagerRemoteIfcClass == null) ? (serverConnectionManagerRemoteIfcClass = classForName("com.ibm.mc.client.McServerConnectionManagerRemoteIfc")) : serverConnectionManagerRemoteIfcClass).getMethod("authenticate", new java.lang.Class[] {(clientBundleIfcClass == null) ? (clientBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")) : clientBundleIfcClass});
	    $method_beat_3 = ((remoteIfcClass == null) ? (remoteIfcClass = classForName("com.ibm.mc.client.McRemoteIfc")) : remoteIfcClass).getMethod("beat", new java.lang.Class[] {(environmentIfcClass == null) ? (environmentIfcClass = classForName("com.ibm.mc.client.McEnvironmentIfc")) : environmentIfcClass});
	    $method_callToManagerAsync_4 = ((serverConnectionManagerRemoteIfcClass == null) ? (serverConnectionManagerRemoteIfcClass = classForName("com.ibm.mc.client.McServerConnectionManagerRemoteIfc")) : serverConnectionManagerRemoteIfcClass).getMethod("callToManagerAsync", new java.lang.Class[] {(clientBundleIfcClass == null) ? (clientBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")) : clientBundleIfcClass, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, (objectArrayClass == null) ? (objectArrayClass = classForName("[Ljava.lang.Object;")) : objectArrayClass, (stringArrayClass == null) ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass, (vectorClass == null) ? (vectorClass = classForName("java.util.Vector")) : vectorClass});
	    $method_callToManagerSync_5 = ((serverConnectionManagerRemoteIfcClass == null) ? (serverConnectionManagerRemoteIfcClass = classForName("com.ibm.mc.client.McServerConnectionManagerRemoteIfc")) : serverConnectionManagerRemoteIfcClass).getMethod("callToManagerSync", new java.lang.Class[] {(clientBundleIfcClass == null) ? (clientBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")) : clientBundleIfcClass, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, (objectArrayClass == null) ? (objectArrayClass = classForName("[Ljava.lang.Object;")) : objectArrayClass, (stringArrayClass == null) ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass, (vectorClass == null) ? (vectorClass = classForName("java.util.Vector")) : vectorClass});
	    // connect declares a primitive boolean, so its lookup passes Boolean.TYPE rather than the
	    // Boolean wrapper class. Passing the wrapper would fail the lookup and force the older
	    // path.
	    $method_connect_6 = ((serverConnectionManagerRemoteIfcClass == null) ? (serverConnectionManagerRemoteIfcClass = classForName("com.ibm.mc.client.McServerConnectionManagerRemoteIfc")) : serverConnectionManagerRemoteIfcClass).getMethod("connect", new java.lang.Class[] {(environmentIfcClass == null) ? (environmentIfcClass = classForName("com.ibm.mc.client.McEnvironmentIfc")) : environmentIfcClass, Boolean.TYPE});
	    $method_detachRemoteListener_7 = $remoteAttachable.getMethod("detachRemoteListener", new java.lang.Class[] {(clientBundleIfcClass == null) ? (clientBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")) : clientBundleIfcClass, (remoteListenerClass == null) ? (remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener")) : remoteListenerClass});
	    $method_detachRemoteListener_8 = $remoteAttachable.getMethod("detachRemoteListener", new java.lang.Class[] {(clientBundleIfcClass == null) ? (clientBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")) : clientBundleIfcClass, (remoteListenerClass == null) ? (remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener")) : remoteListenerClass, (aspectIfcClass == null) ? (aspectIfcClass = classForName("com.ibm.mc.client.notification.McAspectIfc")) : aspectIfcClass});
	    $method_detachRemoteListener_9 = $remoteAttachable.getMethod("detachRemoteListener", new java.lang.Class[] {(clientBundleIfcClass == null) ? (clientBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")) : clientBundleIfcClass, (remoteListenerClass == null) ? (remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener")) : remoteListenerClass, (vectorClass == null) ? (vectorClass = classForName("java.util.Vector")) : vectorClass});
	    $method_disconnect_10 = ((remoteIfcClass == null) ? (remoteIfcClass = classForName("com.ibm.mc.client.McRemoteIfc")) : remoteIfcClass).getMethod("disconnect", new java.lang.Class[] {(environmentIfcClass == null) ? (environmentIfcClass = classForName("com.ibm.mc.client.McEnvironmentIfc")) : environmentIfcClass});
	    $method_getActionManager_11 = ((serverConnectionManagerRemoteIfcClass == null) ? (serverConnectionManagerRemoteIfcClass = classForName("com.ibm.mc.client.McServerConnectionManagerRemoteIfc")) : serverConnectionManagerRemoteIfcClass).getMethod("getActionManager", new java.lang.Class[] {(clientBundleIfcClass == null) ? (clientBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")) : clientBundleIfcClass});
	    $method_getConnections_12 = ((serverConnectionManagerRemoteIfcClass == null) ? (serverConnectionManagerRemoteIfcClass = classForName("com.ibm.mc.client.McServerConnectionManagerRemoteIfc")) : serverConnectionManagerRemoteIfcClass).getMethod("getConnections", new java.lang.Class[] {(clientBundleIfcClass == null) ? (clientBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")) : clientBundleIfcClass, (serializableClass == null) ? (serializableClass = classForName("java.io.Serializable")) : serializableClass});
	    $method_getServerRefs_13 = ((serverConnectionManagerRemoteIfcClass == null) ? (serverConnectionManagerRemoteIfcClass = classForName("com.ibm.mc.client.McServerConnectionManagerRemoteIfc")) : serverConnectionManagerRemoteIfcClass).getMethod("getServerRefs", new java.lang.Class[] {(clientBundleIfcClass == null) ? (clientBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")) : clientBundleIfcClass});
	} catch (java.lang.NoSuchMethodException $e)	{
	    useNewInvoke = false;
	}
    }
    
    /**
     * Leaves the stub without a RemoteRef. The ref must be set before any remote method is called,
     * or each call fails with a NullPointerException on ref.
     */
    public McServerConnectionManager_Stub() {
	super();
    }
    
    /**
     * Binds the stub to the given RemoteRef, which every method below uses on both call paths.
     */
    public McServerConnectionManager_Stub(java.rmi.server.RemoteRef $ref) {
	super($ref);
    }
    
    /**
     * Sends a client bundle, a listener and one McAspectIfc. There is no return value, so both
     * paths only send the three arguments and wait for the call to complete.
     */
    public void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2, com.ibm.mc.client.notification.McAspectIfc $param_McAspectIfc_3) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		// The fixed long is passed as the operation-number argument of RemoteRef.invoke and must
		// stay paired with this exact signature. The Vector overload and the detach overloads each
		// carry a different value.
		ref.invoke(this, $method_attachRemoteListener_0, new java.lang.Object[] { $param_McClientBundleIfc_1, $param_McRemoteListener_2, $param_McAspectIfc_3 }, 3564515209462077868L);
	    } else {
		// Older path: index 0 selects the first operations entry, the McAspectIfc overload. The
		// arguments are then written in declared parameter order, and the receiver reads them back
		// in that same order.
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 0, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McClientBundleIfc_1);
			$out.writeObject($param_McRemoteListener_2);
			$out.writeObject($param_McAspectIfc_3);
		    } catch (java.io.IOException $e)
		    {
			// An IOException while writing becomes a MarshalException. That is a RemoteException,
			// so it passes through the outer catch unchanged.
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		// invoke sends the call and waits for the reply, and done then ends the call. With no
		// result to read, nothing is read from the input stream in between.
		ref.invoke($call);
		ref.done($call);
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    // Any other checked exception is not allowed by the throws clause, so it is wrapped in
	    // UnexpectedException, which is itself a RemoteException.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Same flow as the McAspectIfc overload, but with a Vector as the third argument. Its
     * operations index is 1 and it has its own fixed long; those two values are all that tell the
     * two overloads apart on the wire.
     */
    public void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2, java.util.Vector $param_Vector_3) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		ref.invoke(this, $method_attachRemoteListener_1, new java.lang.Object[] { $param_McClientBundleIfc_1, $param_McRemoteListener_2, $param_Vector_3 }, -2667862998719098385L);
	    } else {
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 1, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McClientBundleIfc_1);
			$out.writeObject($param_McRemoteListener_2);
			$out.writeObject($param_Vector_3);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		ref.done($call);
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Sends only the client bundle, with operation index 2. No result comes back, so success shows
     * only as the call returning without an exception.
     */
    public void authenticate(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		ref.invoke(this, $method_authenticate_2, new java.lang.Object[] { $param_McClientBundleIfc_1 }, -7150435727946376974L);
	    } else {
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 2, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McClientBundleIfc_1);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		ref.done($call);
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Sends the environment with operation index 3 and returns nothing. Any failure to reach or
     * complete the remote call surfaces as a RemoteException from ref.invoke.
     */
    public void beat(com.ibm.mc.client.McEnvironmentIfc $param_McEnvironmentIfc_1) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		ref.invoke(this, $method_beat_3, new java.lang.Object[] { $param_McEnvironmentIfc_1 }, 3577370633343871930L);
	    } else {
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 3, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McEnvironmentIfc_1);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		ref.done($call);
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Sends five arguments in this order: bundle, a String, an Object array, a String array and a
     * Vector, with operation index 4. It returns nothing. callToManagerSync takes the same
     * arguments and also returns a result.
     */
    public void callToManagerAsync(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, java.lang.String $param_String_2, java.lang.Object[] $param_arrayOf_Object_3, java.lang.String[] $param_arrayOf_String_4, java.util.Vector $param_Vector_5) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		ref.invoke(this, $method_callToManagerAsync_4, new java.lang.Object[] { $param_McClientBundleIfc_1, $param_String_2, $param_arrayOf_Object_3, $param_arrayOf_String_4, $param_Vector_5 }, -6125561546839914346L);
	    } else {
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 4, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McClientBundleIfc_1);
			$out.writeObject($param_String_2);
			// The Object array is written as a single object, so its elements are serialized with
			// it. An element that cannot be serialized makes writeObject fail, which surfaces as
			// MarshalException.
			$out.writeObject($param_arrayOf_Object_3);
			$out.writeObject($param_arrayOf_String_4);
			$out.writeObject($param_Vector_5);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		ref.done($call);
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Same arguments as callToManagerAsync, but it also reads back an McResultIfc. On both paths
     * the returned object is only cast, never checked further.
     */
    public com.ibm.mc.client.activity.McResultIfc callToManagerSync(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, java.lang.String $param_String_2, java.lang.Object[] $param_arrayOf_Object_3, java.lang.String[] $param_arrayOf_String_4, java.util.Vector $param_Vector_5) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		// On the reflective path the RemoteRef reads the result itself, and the stub only casts
		// it. A null reply returns null, while a reply of another type raises ClassCastException,
		// which passes through as a RuntimeException.
		Object $result = ref.invoke(this, $method_callToManagerSync_5, new java.lang.Object[] { $param_McClientBundleIfc_1, $param_String_2, $param_arrayOf_Object_3, $param_arrayOf_String_4, $param_Vector_5 }, -6350486149831437132L);
		return ((com.ibm.mc.client.activity.McResultIfc) $result);
	    } else {
		// Index 5 selects the synchronous entry. Its five arguments are written in the same order
		// as in the asynchronous method.
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 5, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McClientBundleIfc_1);
			$out.writeObject($param_String_2);
			$out.writeObject($param_arrayOf_Object_3);
			$out.writeObject($param_arrayOf_String_4);
			$out.writeObject($param_Vector_5);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		try
		    {
			// The reply can be read only after invoke has returned, because the input stream
			// belongs to the finished call.
			java.io.ObjectInput	$in = $call.getInputStream();
			Object $result = $in.readObject();
			return ((com.ibm.mc.client.activity.McResultIfc) $result);
		    } catch (java.io.IOException $e)
		    {
			// Both an IOException and a ClassNotFoundException while reading become
			// UnmarshalException. The second arises when the class of the returned object cannot
			// be loaded on this side.
			throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
		    } catch (java.lang.ClassNotFoundException $e)
		    {
			throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
		    } finally
		    {
			// Running in finally, done is reached whether reading succeeds, throws or returns, so
			// the call is ended once invoke has returned normally.
			ref.done($call);
		    }
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /** use reflection to materialize a class */
    static java.lang.Class classForName(java.lang.String className) {
	try	{
	    // Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
	    // inline in the static block's conditional expressions. The new error carries only the
	    // message text, not the original exception as its cause.
	    return java.lang.Class.forName(className);
	} catch (java.lang.ClassNotFoundException $e)	{
	    throw new java.lang.NoClassDefFoundError($e.getMessage());
	}
    }
    
    /**
     * Sends an environment and a flag, then reads back an McEnvironmentIfc. It is the only
     * operation with a primitive parameter, which changes how that parameter is sent on each path.
     */
    public com.ibm.mc.client.McEnvironmentIfc connect(com.ibm.mc.client.McEnvironmentIfc $param_McEnvironmentIfc_1, boolean $param_boolean_2) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		// An Object array cannot hold a primitive, so the flag is boxed into a Boolean before
		// being passed with the connect Method.
		Object $result = ref.invoke(this, $method_connect_6, new java.lang.Object[] { $param_McEnvironmentIfc_1, new java.lang.Boolean($param_boolean_2) }, 4402325465253062843L);
		return ((com.ibm.mc.client.McEnvironmentIfc) $result);
	    } else {
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 6, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McEnvironmentIfc_1);
			// The older path writes the flag as a raw boolean rather than an object, immediately
			// after the environment. The receiver must read it with a matching primitive read at
			// that same position.
			$out.writeBoolean($param_boolean_2);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		try
		    {
			java.io.ObjectInput	$in = $call.getInputStream();
			Object $result = $in.readObject();
			// The cast happens inside the try, so a ClassCastException still lets the finally run
			// done before the exception reaches the outer catch, where it is rethrown unchanged.
			return ((com.ibm.mc.client.McEnvironmentIfc) $result);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
		    } catch (java.lang.ClassNotFoundException $e)
		    {
			throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
		    } finally
		    {
			ref.done($call);
		    }
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Removes a listener given only the bundle and the listener, using operation index 7. The
     * three detach overloads differ only in arity and third parameter type, and each has its own
     * index and fixed long.
     */
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		ref.invoke(this, $method_detachRemoteListener_7, new java.lang.Object[] { $param_McClientBundleIfc_1, $param_McRemoteListener_2 }, 5396925898591649382L);
	    } else {
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 7, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McClientBundleIfc_1);
			$out.writeObject($param_McRemoteListener_2);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		ref.done($call);
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * The McAspectIfc variant, at operation index 8. It sends the same three arguments in the same
     * order as attachRemoteListener at index 0.
     */
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2, com.ibm.mc.client.notification.McAspectIfc $param_McAspectIfc_3) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		ref.invoke(this, $method_detachRemoteListener_8, new java.lang.Object[] { $param_McClientBundleIfc_1, $param_McRemoteListener_2, $param_McAspectIfc_3 }, 3666984754835384190L);
	    } else {
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 8, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McClientBundleIfc_1);
			$out.writeObject($param_McRemoteListener_2);
			$out.writeObject($param_McAspectIfc_3);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		ref.done($call);
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * The Vector variant, at operation index 9. It sends the same three arguments in the same
     * order as attachRemoteListener at index 1.
     */
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2, java.util.Vector $param_Vector_3) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		ref.invoke(this, $method_detachRemoteListener_9, new java.lang.Object[] { $param_McClientBundleIfc_1, $param_McRemoteListener_2, $param_Vector_3 }, -1833509080122689858L);
	    } else {
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 9, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McClientBundleIfc_1);
			$out.writeObject($param_McRemoteListener_2);
			$out.writeObject($param_Vector_3);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		ref.done($call);
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Sends the environment with operation index 10. Like beat, it takes the environment rather
     * than the client bundle, and it returns nothing.
     */
    public void disconnect(com.ibm.mc.client.McEnvironmentIfc $param_McEnvironmentIfc_1) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		ref.invoke(this, $method_disconnect_10, new java.lang.Object[] { $param_McEnvironmentIfc_1 }, 21207014744571486L);
	    } else {
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 10, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McEnvironmentIfc_1);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		ref.done($call);
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * Sends the bundle with operation index 11 and casts the reply to McActionManagerIfc. What
     * kind of object arrives is decided by the remote side, not by this stub.
     */
    public com.ibm.mc.client.McActionManagerIfc getActionManager(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getActionManager_11, new java.lang.Object[] { $param_McClientBundleIfc_1 }, -6672981542872739298L);
		return ((com.ibm.mc.client.McActionManagerIfc) $result);
	    } else {
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 11, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McClientBundleIfc_1);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		try
		    {
			java.io.ObjectInput	$in = $call.getInputStream();
			Object $result = $in.readObject();
			return ((com.ibm.mc.client.McActionManagerIfc) $result);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
		    } catch (java.lang.ClassNotFoundException $e)
		    {
			throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
		    } finally
		    {
			ref.done($call);
		    }
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * The second argument may be any Serializable and is written as one object after the bundle.
     * The reply is cast to Hashtable, so a reply of any other type fails with ClassCastException.
     */
    public java.util.Hashtable getConnections(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, java.io.Serializable $param_Serializable_2) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getConnections_12, new java.lang.Object[] { $param_McClientBundleIfc_1, $param_Serializable_2 }, 2284020156529455689L);
		return ((java.util.Hashtable) $result);
	    } else {
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 12, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McClientBundleIfc_1);
			$out.writeObject($param_Serializable_2);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		try
		    {
			java.io.ObjectInput	$in = $call.getInputStream();
			Object $result = $in.readObject();
			return ((java.util.Hashtable) $result);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
		    } catch (java.lang.ClassNotFoundException $e)
		    {
			throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
		    } finally
		    {
			ref.done($call);
		    }
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
    
    /**
     * The last operation, at index 13. It reads one object and casts it to McServerRefs, with done
     * run in finally as in the other methods that return a value.
     */
    public com.ibm.mc.client.McServerRefs getServerRefs(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1) throws java.rmi.RemoteException {
	try	{
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getServerRefs_13, new java.lang.Object[] { $param_McClientBundleIfc_1 }, -129288257904910922L);
		return ((com.ibm.mc.client.McServerRefs) $result);
	    } else {
		java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 13, interfaceHash);
		try
		    {
			java.io.ObjectOutput	$out = $call.getOutputStream();
			$out.writeObject($param_McClientBundleIfc_1);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.MarshalException("error marshalling arguments", $e);
		    }
		ref.invoke($call);
		try
		    {
			java.io.ObjectInput	$in = $call.getInputStream();
			Object $result = $in.readObject();
			return ((com.ibm.mc.client.McServerRefs) $result);
		    } catch (java.io.IOException $e)
		    {
			throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
		    } catch (java.lang.ClassNotFoundException $e)
		    {
			throw new java.rmi.UnmarshalException("error unmarshalling return", $e);
		    } finally
		    {
			ref.done($call);
		    }
	    }
	} catch (java.lang.RuntimeException $e)	{
	    throw $e;
	} catch (java.rmi.RemoteException $e)	{
	    throw $e;
	} catch (java.lang.Exception $e)	{
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $e);
	}
    }
}
