/*
 * Forwards each call on the task and activity interfaces to a remote object over Java RMI, keeping
 * no per-instance state beyond the inherited remote reference `ref`. A static initializer checks
 * once whether RemoteRef offers an invoke that takes a Method, an argument array and a per-method
 * hash. If that invoke exists and every remote Method resolves, each call goes through it in one
 * step. Otherwise each call opens a RemoteCall with newCall, writes its arguments to the call's
 * stream, invokes, reads any result and then calls done. That fallback depends on the operations
 * table, where each signature's position is the index its method passes to newCall. Every method
 * rethrows runtime and remote exceptions unchanged and wraps any other exception in
 * UnexpectedException.
 */
package com.ibm.mc.server.activity.task;

import com.ibm.mc.client.activity.McActivityIfc;
import com.ibm.mc.client.activity.task.McRemoteExecutable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client-side RMI stub for McEndpointTask. The interface hash depends on the
 * remote interfaces of the class.
 */
public final class McEndpointTask_Stub
    extends RemoteStub
    implements McRemoteExecutable, McActivityIfc {
    /**
     * Remote operation signatures, sorted by name. The index each stub method passes to newCall
     * selects its entry, so reordering, inserting or removing an entry without changing every
     * index sends calls to the wrong operation. For example, the three-argument cancel passes 5,
     * which picks the sixth entry, the cancel signature with Object[] and String[]. There are
     * seventeen entries, matching the seventeen Method fields, and each field's numeric suffix is
     * the same index.
     */
    private static final Operation operations[] = {
	new Operation("void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, com.ibm.mc.client.notification.McAspectIfc)"),
	new Operation("void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, java.util.Vector)"),
	new Operation("void callToActionAsync(com.ibm.mc.client.McClientBundleIfc, java.lang.String, java.lang.Object[], java.lang.String[], java.util.Vector)"),
	new Operation("com.ibm.mc.client.activity.McResultIfc callToActionSync(com.ibm.mc.client.McClientBundleIfc, java.lang.String, java.lang.Object[], java.lang.String[], java.util.Vector)"),
	new Operation("void cancel(com.ibm.mc.client.McClientBundleIfc)"),
	new Operation("void cancel(com.ibm.mc.client.McClientBundleIfc, java.lang.Object[], java.lang.String[])"),
	new Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener)"),
	new Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, com.ibm.mc.client.notification.McAspectIfc)"),
	new Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, java.util.Vector)"),
	new Operation("void execute(com.ibm.mc.client.McClientBundleIfc)"),
	new Operation("void execute(com.ibm.mc.client.McClientBundleIfc, java.lang.Object[], java.lang.String[])"),
	new Operation("com.ibm.mc.client.activity.McResultIfc executeSync(com.ibm.mc.client.McClientBundleIfc, java.lang.Object[], java.lang.String[])"),
	new Operation("com.ibm.mc.client.activity.McScheduleInfo getSchedule(com.ibm.mc.client.McClientBundleIfc)"),
	new Operation("int reschedule(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.activity.McScheduleInfo)"),
	new Operation("int schedule(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.activity.McScheduleInfo)"),
	new Operation("void update(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McUpdateIfc)"),
	new Operation("void update(com.ibm.mc.client.notification.McUpdateIfc)")
    };
    
    /**
     * Passed to every newCall along with the operation index. The method-based path never uses it,
     * because each of those calls carries its own per-method hash instead.
     */
    private static final long interfaceHash = -6899921273588675781L;
    
    /**
     * Fixes the serial version of this stub class, so a serialized stub deserializes only against
     * a class declaring the same value.
     */
    private static final long serialVersionUID = 2;
    
    // true when RemoteRef offers the method-based invoke, otherwise the operation-based call is used
    private static boolean useNewInvoke;
    /**
     * Handles for the method-based invoke, resolved in the static initializer against the remote
     * interface that declares each method. They are read only when useNewInvoke is true, and the
     * digit suffix equals the method's index in operations.
     */
    private static Method attachRemoteListenerMethod0;
    private static Method attachRemoteListenerMethod1;
    private static Method callToActionAsyncMethod2;
    private static Method callToActionSyncMethod3;
    private static Method cancelMethod4;
    private static Method cancelMethod5;
    private static Method detachRemoteListenerMethod6;
    private static Method detachRemoteListenerMethod7;
    private static Method detachRemoteListenerMethod8;
    private static Method executeMethod9;
    private static Method executeMethod10;
    private static Method executeSyncMethod11;
    private static Method getScheduleMethod12;
    private static Method rescheduleMethod13;
    private static Method scheduleMethod14;
    private static Method updateMethod15;
    private static Method updateMethod16;
    
    /**
     * Class objects cached for the static initializer. Each test-then-assign expression loads a
     * type through classForName on first use and reuses the cached value for every later lookup of
     * that type.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class remoteAttachableClass;
    static Class bundleIfcClass;
    static Class remoteListenerClass;
    static Class aspectIfcClass;
    static Class vectorClass;
    static Class remoteCallableClass;
    static Class stringClass;
    static Class stringArrayClass;
    static Class remoteExecutableClass;
    static Class remoteScheduleableClass;
    static Class scheduleInfoClass;
    static Class updateIfcClass;
    
    static {
	// The probe runs first. getMethod throws NoSuchMethodException when RemoteRef lacks the
	// four-argument invoke, which jumps straight to the catch and skips every Method lookup below.
	try{
	    Class[] params; 
            // Builds the parameter list of RemoteRef.invoke(Remote, Method, Object[], long).
            // long.class is used directly because primitive types cannot be loaded by name.
            params = new Class[4];
            params[0] = (remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")));
            params[1] = (methodClass != null ? methodClass : (methodClass = classForName("java.lang.reflect.Method")));
            params[2] = (objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
            params[3] = long.class;
            (remoteRefClass != null ? remoteRefClass : (remoteRefClass = classForName("java.rmi.server.RemoteRef"))).getMethod("invoke", params);
	    // The flag is set before the Method lookups, so a NoSuchMethodException from any lookup
	    // below also reaches the catch and turns it back off. It stays true only if the probe and
	    // all seventeen lookups succeed.
	    useNewInvoke = true;
	    
	    // Each lookup names the declaring remote interface and the exact parameter types, which
	    // must agree with the signature at the same index in operations. Here that is entry 0,
	    // whose third argument is McAspectIfc.
	    attachRemoteListenerMethod0 = (remoteAttachableClass != null ? remoteAttachableClass : (remoteAttachableClass = classForName("com.ibm.mc.client.notification.McRemoteAttachable"))).getMethod("attachRemoteListener", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), remoteListenerClass != null ? remoteListenerClass : (remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener")), aspectIfcClass != null ? aspectIfcClass : (aspectIfcClass = classForName("com.ibm.mc.client.notification.McAspectIfc"))});
	    // Differs from entry 0 only in taking a Vector as the third argument; overloads are told
	    // apart solely by their parameter type arrays.
	    attachRemoteListenerMethod1 = (remoteAttachableClass != null ? remoteAttachableClass : (remoteAttachableClass = classForName("com.ibm.mc.client.notification.McRemoteAttachable"))).getMethod("attachRemoteListener", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), remoteListenerClass != null ? remoteListenerClass : (remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener")), vectorClass != null ? vectorClass : (vectorClass = classForName("java.util.Vector"))});
	    // Both call-to-action methods are resolved on McRemoteCallable with the same five
	    // parameter types; only the method name separates index 2 from index 3.
	    callToActionAsyncMethod2 = (remoteCallableClass != null ? remoteCallableClass : (remoteCallableClass = classForName("com.ibm.mc.client.activity.McRemoteCallable"))).getMethod("callToActionAsync", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")), vectorClass != null ? vectorClass : (vectorClass = classForName("java.util.Vector"))});
	    callToActionSyncMethod3 = (remoteCallableClass != null ? remoteCallableClass : (remoteCallableClass = classForName("com.ibm.mc.client.activity.McRemoteCallable"))).getMethod("callToActionSync", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")), vectorClass != null ? vectorClass : (vectorClass = classForName("java.util.Vector"))});
	    // The cancel overloads resolve on McRemoteExecutable. Index 4 takes only the bundle; index
	    // 5 adds Object[] and String[].
	    cancelMethod4 = (remoteExecutableClass != null ? remoteExecutableClass : (remoteExecutableClass = classForName("com.ibm.mc.client.activity.task.McRemoteExecutable"))).getMethod("cancel", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc"))});
	    cancelMethod5 = (remoteExecutableClass != null ? remoteExecutableClass : (remoteExecutableClass = classForName("com.ibm.mc.client.activity.task.McRemoteExecutable"))).getMethod("cancel", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"))});
	    // The three detach overloads, indices 6 to 8, share the bundle and listener. Index 6 has
	    // no third parameter, 7 adds McAspectIfc and 8 adds Vector.
	    detachRemoteListenerMethod6 = (remoteAttachableClass != null ? remoteAttachableClass : (remoteAttachableClass = classForName("com.ibm.mc.client.notification.McRemoteAttachable"))).getMethod("detachRemoteListener", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), remoteListenerClass != null ? remoteListenerClass : (remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener"))});
	    detachRemoteListenerMethod7 = (remoteAttachableClass != null ? remoteAttachableClass : (remoteAttachableClass = classForName("com.ibm.mc.client.notification.McRemoteAttachable"))).getMethod("detachRemoteListener", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), remoteListenerClass != null ? remoteListenerClass : (remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener")), aspectIfcClass != null ? aspectIfcClass : (aspectIfcClass = classForName("com.ibm.mc.client.notification.McAspectIfc"))});
	    detachRemoteListenerMethod8 = (remoteAttachableClass != null ? remoteAttachableClass : (remoteAttachableClass = classForName("com.ibm.mc.client.notification.McRemoteAttachable"))).getMethod("detachRemoteListener", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), remoteListenerClass != null ? remoteListenerClass : (remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener")), vectorClass != null ? vectorClass : (vectorClass = classForName("java.util.Vector"))});
	    // execute at index 9 takes only the bundle; index 10 adds Object[] and String[], the same
	    // shape as executeSync at 11.
	    executeMethod9 = (remoteExecutableClass != null ? remoteExecutableClass : (remoteExecutableClass = classForName("com.ibm.mc.client.activity.task.McRemoteExecutable"))).getMethod("execute", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc"))});
	    executeMethod10 = (remoteExecutableClass != null ? remoteExecutableClass : (remoteExecutableClass = classForName("com.ibm.mc.client.activity.task.McRemoteExecutable"))).getMethod("execute", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"))});
	    executeSyncMethod11 = (remoteExecutableClass != null ? remoteExecutableClass : (remoteExecutableClass = classForName("com.ibm.mc.client.activity.task.McRemoteExecutable"))).getMethod("executeSync", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"))});
	    // The three schedule-related methods resolve on McRemoteScheduleable. getSchedule takes
	    // the bundle alone; reschedule and schedule also take an McScheduleInfo.
	    getScheduleMethod12 = (remoteScheduleableClass != null ? remoteScheduleableClass : (remoteScheduleableClass = classForName("com.ibm.mc.client.activity.McRemoteScheduleable"))).getMethod("getSchedule", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc"))});
	    rescheduleMethod13 = (remoteScheduleableClass != null ? remoteScheduleableClass : (remoteScheduleableClass = classForName("com.ibm.mc.client.activity.McRemoteScheduleable"))).getMethod("reschedule", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), scheduleInfoClass != null ? scheduleInfoClass : (scheduleInfoClass = classForName("com.ibm.mc.client.activity.McScheduleInfo"))});
	    scheduleMethod14 = (remoteScheduleableClass != null ? remoteScheduleableClass : (remoteScheduleableClass = classForName("com.ibm.mc.client.activity.McRemoteScheduleable"))).getMethod("schedule", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), scheduleInfoClass != null ? scheduleInfoClass : (scheduleInfoClass = classForName("com.ibm.mc.client.activity.McScheduleInfo"))});
	    // Both update overloads resolve on McRemoteListener. Index 15 takes the bundle and the
	    // update, index 16 the update alone.
	    updateMethod15 = (remoteListenerClass != null ? remoteListenerClass : (remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener"))).getMethod("update", new Class[] {bundleIfcClass != null ? bundleIfcClass : (bundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc")), updateIfcClass != null ? updateIfcClass : (updateIfcClass = classForName("com.ibm.mc.client.notification.McUpdateIfc"))});
	    updateMethod16 = (remoteListenerClass != null ? remoteListenerClass : (remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener"))).getMethod("update", new Class[] {updateIfcClass != null ? updateIfcClass : (updateIfcClass = classForName("com.ibm.mc.client.notification.McUpdateIfc"))});
	}catch(NoSuchMethodException e){
	    // From here on every call uses the operations table and interfaceHash.
	    useNewInvoke = false;
	}
    }
    
    /**
     * Leaves ref null until something sets it, as RemoteObject's deserialization does. A call made
     * while ref is null ends in a NullPointerException, which the RuntimeException branch rethrows
     * unchanged.
     */
    public McEndpointTask_Stub() {
	super();
    }
    
    /**
     * Keeps the given reference, through which every method below sends its call.
     */
    public McEndpointTask_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Forwards the aspect-taking attachRemoteListener. On the method-based path the three
     * arguments travel as an Object array in parameter order, tagged with this method's own hash,
     * and nothing comes back.
     */
    public void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2, com.ibm.mc.client.notification.McAspectIfc $param_McAspectIfc_3)
	throws java.rmi.RemoteException {
	try{
	    // This flag is read on every call but fixed once by the static initializer, so both
	    // branches must stay equivalent.
	    if (useNewInvoke) {
		ref.invoke(this, attachRemoteListenerMethod0, new Object[] {$param_McClientBundleIfc_1, $param_McRemoteListener_2, $param_McAspectIfc_3}, 3564515209462077868L);
	    } else {
		// Opens a call for operations[0], tagged with interfaceHash.
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 0, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    // Arguments are written in parameter order, and the receiving side reads them back in
		    // that same order, so this sequence must follow the signature exactly.
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_McRemoteListener_2);
		    out.writeObject($param_McAspectIfc_3);
		}catch(IOException e){
		    // Marshalling failures become MarshalException, a RemoteException subtype, so the
		    // outer catch passes them on unchanged.
		    throw new MarshalException("error marshalling arguments", e);
		}
		// invoke executes the call, and done then releases it. A void operation reads nothing in
		// between.
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    // Runtime exceptions, such as a failed result cast, pass through unwrapped.
	    throw e;
	} catch (RemoteException e) {
	    // This catch comes before the Exception catch, so marshalling, unmarshalling and transport
	    // errors reach the caller as they are.
	    throw e;
	} catch (Exception e) {
	    // Any other checked exception is not declared by this method, so it is wrapped in
	    // UnexpectedException, which is itself a RemoteException.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * The Vector overload of attach, sent as operation 1 or with its own method hash. Its flow is
     * the same as the aspect overload.
     */
    public void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2, java.util.Vector $param_Vector_3)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		ref.invoke(this, attachRemoteListenerMethod1, new Object[] {$param_McClientBundleIfc_1, $param_McRemoteListener_2, $param_Vector_3}, -2667862998719098385L);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 1, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_McRemoteListener_2);
		    out.writeObject($param_Vector_3);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Sends all five arguments as operation 2 and returns nothing. It shares its parameter list
     * with callToActionSync, which differs only in reading back a result.
     */
    public void callToActionAsync(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, java.lang.String $param_String_2, java.lang.Object[] $param_arrayOf_Object_3, java.lang.String[] $param_arrayOf_String_4, java.util.Vector $param_Vector_5)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		ref.invoke(this, callToActionAsyncMethod2, new Object[] {$param_McClientBundleIfc_1, $param_String_2, $param_arrayOf_Object_3, $param_arrayOf_String_4, $param_Vector_5}, -9128551184183066279L);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 2, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_String_2);
		    out.writeObject($param_arrayOf_Object_3);
		    out.writeObject($param_arrayOf_String_4);
		    out.writeObject($param_Vector_5);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Same five arguments as the asynchronous call, but as operation 3 it waits for and returns an
     * McResultIfc from the remote side.
     */
    public com.ibm.mc.client.activity.McResultIfc callToActionSync(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, java.lang.String $param_String_2, java.lang.Object[] $param_arrayOf_Object_3, java.lang.String[] $param_arrayOf_String_4, java.util.Vector $param_Vector_5)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		// The method-based invoke hands back the unmarshalled return value as an Object. If it is
		// not an McResultIfc, the cast throws ClassCastException, which the RuntimeException
		// branch rethrows.
		Object $result = ref.invoke(this, callToActionSyncMethod3, new Object[] {$param_McClientBundleIfc_1, $param_String_2, $param_arrayOf_Object_3, $param_arrayOf_String_4, $param_Vector_5}, -4279324616637103584L);
		return ((com.ibm.mc.client.activity.McResultIfc) $result);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 3, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_String_2);
		    out.writeObject($param_arrayOf_Object_3);
		    out.writeObject($param_arrayOf_String_4);
		    out.writeObject($param_Vector_5);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		com.ibm.mc.client.activity.McResultIfc $result;
		// The result is read only after invoke has completed. IOException and
		// ClassNotFoundException from reading it are both reported as UnmarshalException.
		try{
		    ObjectInput in = call.getInputStream();
		    $result = ((com.ibm.mc.client.activity.McResultIfc) in.readObject());
		}catch(IOException e){
		    throw new UnmarshalException("error unmarshalling return", e);
		}catch(ClassNotFoundException e){
		    throw new UnmarshalException("error unmarshalling return", e);
		}finally{
		    // done runs in finally, so the call is released even when reading the result fails.
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * The single-argument cancel, operation 4, sends only the bundle.
     */
    public void cancel(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		ref.invoke(this, cancelMethod4, new Object[] {$param_McClientBundleIfc_1}, -1186262198645838581L);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 4, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * The three-argument cancel, operation 5, writes the bundle, then the Object array, then the
     * String array.
     */
    public void cancel(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, java.lang.Object[] $param_arrayOf_Object_2, java.lang.String[] $param_arrayOf_String_3)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		ref.invoke(this, cancelMethod5, new Object[] {$param_McClientBundleIfc_1, $param_arrayOf_Object_2, $param_arrayOf_String_3}, -1978668281713998340L);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 5, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_arrayOf_Object_2);
		    out.writeObject($param_arrayOf_String_3);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Loads a class by name; a missing class becomes a NoClassDefFoundError.
     **/
    static Class classForName(String className) {
	try {
	    // Loads through Class.forName, so names must be fully qualified, and arrays use the
	    // descriptor form seen in the initializer.
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // Rethrown as an Error rather than an Exception, so the initializer's
	    // NoSuchMethodException catch does not absorb it. A missing class therefore fails class
	    // initialization instead of switching to the fallback path.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    /**
     * Two-argument detach, operation 6, with no aspect or Vector.
     */
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		ref.invoke(this, detachRemoteListenerMethod6, new Object[] {$param_McClientBundleIfc_1, $param_McRemoteListener_2}, 5396925898591649382L);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 6, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_McRemoteListener_2);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Aspect overload of detach, operation 7. Its arguments are written in the same order as the
     * matching attach at index 0.
     */
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2, com.ibm.mc.client.notification.McAspectIfc $param_McAspectIfc_3)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		ref.invoke(this, detachRemoteListenerMethod7, new Object[] {$param_McClientBundleIfc_1, $param_McRemoteListener_2, $param_McAspectIfc_3}, 3666984754835384190L);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 7, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_McRemoteListener_2);
		    out.writeObject($param_McAspectIfc_3);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Vector overload of detach, operation 8, the counterpart of attach at index 1.
     */
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McRemoteListener $param_McRemoteListener_2, java.util.Vector $param_Vector_3)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		ref.invoke(this, detachRemoteListenerMethod8, new Object[] {$param_McClientBundleIfc_1, $param_McRemoteListener_2, $param_Vector_3}, -1833509080122689858L);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 8, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_McRemoteListener_2);
		    out.writeObject($param_Vector_3);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Bundle-only execute, operation 9. It returns as soon as the remote call completes, with no
     * result read.
     */
    public void execute(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		ref.invoke(this, executeMethod9, new Object[] {$param_McClientBundleIfc_1}, 2205586152267674388L);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 9, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * execute with Object[] and String[], operation 10. The arguments match executeSync, but
     * nothing is read back.
     */
    public void execute(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, java.lang.Object[] $param_arrayOf_Object_2, java.lang.String[] $param_arrayOf_String_3)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		ref.invoke(this, executeMethod10, new Object[] {$param_McClientBundleIfc_1, $param_arrayOf_Object_2, $param_arrayOf_String_3}, 5419756754479710281L);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 10, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_arrayOf_Object_2);
		    out.writeObject($param_arrayOf_String_3);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 11 returns an McResultIfc, read either from the method-based invoke or from the
     * call's input stream.
     */
    public com.ibm.mc.client.activity.McResultIfc executeSync(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, java.lang.Object[] $param_arrayOf_Object_2, java.lang.String[] $param_arrayOf_String_3)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, executeSyncMethod11, new Object[] {$param_McClientBundleIfc_1, $param_arrayOf_Object_2, $param_arrayOf_String_3}, 2788577088180212188L);
		// The cast is the only type check on the reply; a mismatch surfaces as ClassCastException.
		return ((com.ibm.mc.client.activity.McResultIfc) $result);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 11, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_arrayOf_Object_2);
		    out.writeObject($param_arrayOf_String_3);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		com.ibm.mc.client.activity.McResultIfc $result;
		try{
		    ObjectInput in = call.getInputStream();
		    $result = ((com.ibm.mc.client.activity.McResultIfc) in.readObject());
		}catch(IOException e){
		    throw new UnmarshalException("error unmarshalling return", e);
		}catch(ClassNotFoundException e){
		    throw new UnmarshalException("error unmarshalling return", e);
		}finally{
		    // Releases the call whether or not the result was read successfully.
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 12 sends only the bundle and returns the McScheduleInfo read from the reply.
     */
    public com.ibm.mc.client.activity.McScheduleInfo getSchedule(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, getScheduleMethod12, new Object[] {$param_McClientBundleIfc_1}, 4567869282498080243L);
		return ((com.ibm.mc.client.activity.McScheduleInfo) $result);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 12, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		com.ibm.mc.client.activity.McScheduleInfo $result;
		try{
		    ObjectInput in = call.getInputStream();
		    // ClassNotFoundException is possible here because reading the reply object may need
		    // McScheduleInfo or a subclass to be loadable on this side.
		    $result = ((com.ibm.mc.client.activity.McScheduleInfo) in.readObject());
		}catch(IOException e){
		    throw new UnmarshalException("error unmarshalling return", e);
		}catch(ClassNotFoundException e){
		    throw new UnmarshalException("error unmarshalling return", e);
		}finally{
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 13 returns an int. The method-based invoke delivers it as an Integer object, while
     * the stream path reads a primitive int.
     */
    public int reschedule(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.activity.McScheduleInfo $param_McScheduleInfo_2)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, rescheduleMethod13, new Object[] {$param_McClientBundleIfc_1, $param_McScheduleInfo_2}, -8129638939981460996L);
		// Unboxes the Integer returned by invoke into the declared int result.
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 13, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_McScheduleInfo_2);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		int $result;
		try{
		    ObjectInput in = call.getInputStream();
		    // readInt reads a primitive without object deserialization, so only IOException needs
		    // catching here, not ClassNotFoundException.
		    $result = in.readInt();
		}catch(IOException e){
		    throw new UnmarshalException("error unmarshalling return", e);
		}finally{
		    // done runs even when readInt fails, releasing the call before UnmarshalException
		    // leaves the method.
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 14 has the same arguments and int result as reschedule; only the index and method
     * hash differ.
     */
    public int schedule(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.activity.McScheduleInfo $param_McScheduleInfo_2)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, scheduleMethod14, new Object[] {$param_McClientBundleIfc_1, $param_McScheduleInfo_2}, -8736124292852094665L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 14, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_McScheduleInfo_2);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		int $result;
		try{
		    ObjectInput in = call.getInputStream();
		    // Reads the primitive int result directly, as reschedule does.
		    $result = in.readInt();
		}catch(IOException e){
		    throw new UnmarshalException("error unmarshalling return", e);
		}finally{
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 15 delivers an update together with the bundle; nothing is returned.
     */
    public void update(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McUpdateIfc $param_McUpdateIfc_2)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		ref.invoke(this, updateMethod15, new Object[] {$param_McClientBundleIfc_1, $param_McUpdateIfc_2}, -7252575356490012365L);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 15, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_McClientBundleIfc_1);
		    out.writeObject($param_McUpdateIfc_2);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation 16, the last entry in operations, sends only the update object and no bundle.
     */
    public void update(com.ibm.mc.client.notification.McUpdateIfc $param_McUpdateIfc_1)
	throws java.rmi.RemoteException {
	try{
	    if (useNewInvoke) {
		ref.invoke(this, updateMethod16, new Object[] {$param_McUpdateIfc_1}, 5696763938818451894L);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 16, interfaceHash);
		try{
		    ObjectOutput out = call.getOutputStream();
		    // This is the only argument written, so the receiving side's signature must take
		    // exactly one McUpdateIfc.
		    out.writeObject($param_McUpdateIfc_1);
		}catch(IOException e){
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
