/*
 * Client-side Java RMI stub that forwards each call on the endpoint-service interfaces to a remote
 * object through the inherited RemoteRef. A static initializer checks once whether RemoteRef
 * offers the reflective invoke(Remote, Method, Object[], long) and, if so, caches one Method per
 * remote operation; that choice is stored in useNewInvoke and shared by every instance. Each
 * remote method then takes one of two paths. The reflective path passes a cached Method, the
 * arguments and a per-method hash. The other path opens a RemoteCall by operation index and
 * interfaceHash, writes the arguments in declaration order, invokes, reads any return value, then
 * releases the call with done.
 */
package com.ibm.mc.server.activity.service;

import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.activity.McActivityIfc;
import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.activity.McScheduleInfo;
import com.ibm.mc.client.activity.service.McRemoteSwitchable;
import com.ibm.mc.client.notification.McAspectIfc;
import com.ibm.mc.client.notification.McRemoteListener;
import com.ibm.mc.client.notification.McUpdateIfc;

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
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

/**
 * Final stub implementing McRemoteSwitchable and McActivityIfc. Its Method lookups also name
 * McRemoteAttachable, McRemoteCallable, McRemoteScheduleable and McRemoteListener, so those
 * declare the methods it serves.
 */
public final class McEndpointService_Stub extends RemoteStub implements McRemoteSwitchable, McActivityIfc {
    /**
     * Fixes the serialized-form version so stubs written by one JVM can be read back by another
     * that has this class.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Static flag chosen once at class initialization and read by every remote method to pick
     * reflective invoke or the operation-index protocol. It is true only if every getMethod lookup
     * in the first static block succeeds.
     */
    private static boolean useNewInvoke;
    /**
     * Cached reflective handle for the three-argument attachRemoteListener taking an aspect. It is
     * used only when useNewInvoke is true, so it may stay null when that flag is false.
     */
    private static Method attachRemoteListenerAspectMethod;
    /**
     * Lazily filled Class caches: each is set the first time the static block needs that type and
     * reused on later lookups in the same block, so each Class.forName runs at most once.
     */
    static Class class$java$rmi$server$RemoteRef;
    static Class class$java$rmi$Remote;
    static Class class$java$lang$reflect$Method;
    static Class array$Ljava$lang$Object;
    static Class class$com$ibm$mc$client$notification$McRemoteAttachable;
    static Class class$com$ibm$mc$client$McClientBundleIfc;
    static Class class$com$ibm$mc$client$notification$McRemoteListener;
    static Class class$com$ibm$mc$client$notification$McAspectIfc;
    static Class class$java$util$Vector;
    static Class class$com$ibm$mc$client$activity$McRemoteCallable;
    static Class class$java$lang$String;
    static Class array$Ljava$lang$String;
    static Class class$com$ibm$mc$client$activity$McRemoteScheduleable;
    static Class class$com$ibm$mc$client$activity$service$McRemoteSwitchable;
    static Class class$com$ibm$mc$client$activity$McScheduleInfo;
    static Class class$com$ibm$mc$client$notification$McUpdateIfc;
    /**
     * Cached Method handles for the remaining operations, one per overload. They are filled in the
     * same order as the lookups below and read only on the reflective path.
     */
    private static Method attachRemoteListenerVectorMethod;
    private static Method callToActionAsyncMethod;
    private static Method callToActionSyncMethod;
    private static Method detachRemoteListenerMethod;
    private static Method detachRemoteListenerAspectMethod;
    private static Method detachRemoteListenerVectorMethod;
    private static Method getScheduleMethod;
    private static Method offMethod;
    private static Method offArgsMethod;
    private static Method onMethod;
    private static Method onArgsMethod;
    private static Method onSyncMethod;
    private static Method rescheduleMethod;
    private static Method scheduleMethod;
    private static Method updateMethod;
    private static Method singleUpdateMethod;
    /**
     * Operation descriptors for the index-based protocol; newCall receives a position in this
     * array, so the numbers hard-coded in each method must match this order exactly.
     */
    private static final Operation[] operations;
    /**
     * Interface hash sent with every index-based call so the server side can confirm it was built
     * for the same set of operations; it is not used on the reflective path.
     */
    private static final long interfaceHash = -9219788664059927165L;

    static {
        // All lookups share one try, so a single NoSuchMethodException anywhere, even after
        // useNewInvoke was set, switches the whole stub to the operation-index protocol.
        try {
            // Use the reflective RemoteRef.invoke when it is available, otherwise fall back to the operation-based protocol
            Class declaringClass = class$java$rmi$server$RemoteRef != null ? class$java$rmi$server$RemoteRef : (class$java$rmi$server$RemoteRef = McEndpointService_Stub.class$("java.rmi.server.RemoteRef"));
            // Parameter types of the reflective RemoteRef.invoke: the remote proxy, the Method to
            // call, the argument array and a long method hash.
            Class[] paramTypes = new Class[4];
            paramTypes[0] = class$java$rmi$Remote != null ? class$java$rmi$Remote : (class$java$rmi$Remote = McEndpointService_Stub.class$("java.rmi.Remote"));
            paramTypes[1] = class$java$lang$reflect$Method != null ? class$java$lang$reflect$Method : (class$java$lang$reflect$Method = McEndpointService_Stub.class$("java.lang.reflect.Method"));
            paramTypes[2] = array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = McEndpointService_Stub.class$("[Ljava.lang.Object;"));
            paramTypes[3] = Long.TYPE;
            // Used only as a probe: getMethod throws NoSuchMethodException when RemoteRef lacks
            // this signature, which jumps straight to the catch and leaves the flag false.
            declaringClass.getMethod("invoke", paramTypes);
            // Set before the interface lookups finish; if any later lookup fails, the catch resets
            // it to false, so a partly filled set of Method fields is never used.
            useNewInvoke = true;
            // Method objects are looked up on the interface that declares each operation rather
            // than on this class, so the reflective invoke is given the remote interface's method.
            declaringClass = class$com$ibm$mc$client$notification$McRemoteAttachable != null ? class$com$ibm$mc$client$notification$McRemoteAttachable : (class$com$ibm$mc$client$notification$McRemoteAttachable = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McRemoteAttachable"));
            paramTypes = new Class[3];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = class$com$ibm$mc$client$notification$McRemoteListener != null ? class$com$ibm$mc$client$notification$McRemoteListener : (class$com$ibm$mc$client$notification$McRemoteListener = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McRemoteListener"));
            paramTypes[2] = class$com$ibm$mc$client$notification$McAspectIfc != null ? class$com$ibm$mc$client$notification$McAspectIfc : (class$com$ibm$mc$client$notification$McAspectIfc = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McAspectIfc"));
            // getMethod picks this overload by the exact parameter types, so the aspect variant
            // and the Vector variant of attachRemoteListener end up in separate fields.
            attachRemoteListenerAspectMethod = declaringClass.getMethod("attachRemoteListener", paramTypes);
            declaringClass = class$com$ibm$mc$client$notification$McRemoteAttachable != null ? class$com$ibm$mc$client$notification$McRemoteAttachable : (class$com$ibm$mc$client$notification$McRemoteAttachable = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McRemoteAttachable"));
            paramTypes = new Class[3];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = class$com$ibm$mc$client$notification$McRemoteListener != null ? class$com$ibm$mc$client$notification$McRemoteListener : (class$com$ibm$mc$client$notification$McRemoteListener = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McRemoteListener"));
            paramTypes[2] = class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = McEndpointService_Stub.class$("java.util.Vector"));
            // Same name as above; only the third parameter, Vector instead of McAspectIfc, tells
            // the two overloads apart.
            attachRemoteListenerVectorMethod = declaringClass.getMethod("attachRemoteListener", paramTypes);
            // The two callToAction operations come from McRemoteCallable and share the same five
            // parameter types.
            declaringClass = class$com$ibm$mc$client$activity$McRemoteCallable != null ? class$com$ibm$mc$client$activity$McRemoteCallable : (class$com$ibm$mc$client$activity$McRemoteCallable = McEndpointService_Stub.class$("com.ibm.mc.client.activity.McRemoteCallable"));
            paramTypes = new Class[5];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = McEndpointService_Stub.class$("java.lang.String"));
            paramTypes[2] = array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = McEndpointService_Stub.class$("[Ljava.lang.Object;"));
            paramTypes[3] = array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = McEndpointService_Stub.class$("[Ljava.lang.String;"));
            paramTypes[4] = class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = McEndpointService_Stub.class$("java.util.Vector"));
            // The asynchronous call has no return value; the stub method below returns void for
            // it.
            callToActionAsyncMethod = declaringClass.getMethod("callToActionAsync", paramTypes);
            declaringClass = class$com$ibm$mc$client$activity$McRemoteCallable != null ? class$com$ibm$mc$client$activity$McRemoteCallable : (class$com$ibm$mc$client$activity$McRemoteCallable = McEndpointService_Stub.class$("com.ibm.mc.client.activity.McRemoteCallable"));
            paramTypes = new Class[5];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = McEndpointService_Stub.class$("java.lang.String"));
            paramTypes[2] = array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = McEndpointService_Stub.class$("[Ljava.lang.Object;"));
            paramTypes[3] = array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = McEndpointService_Stub.class$("[Ljava.lang.String;"));
            paramTypes[4] = class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = McEndpointService_Stub.class$("java.util.Vector"));
            // Same parameter list as the async variant, but this operation returns an McResultIfc
            // that the stub casts and hands back.
            callToActionSyncMethod = declaringClass.getMethod("callToActionSync", paramTypes);
            declaringClass = class$com$ibm$mc$client$notification$McRemoteAttachable != null ? class$com$ibm$mc$client$notification$McRemoteAttachable : (class$com$ibm$mc$client$notification$McRemoteAttachable = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McRemoteAttachable"));
            paramTypes = new Class[2];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = class$com$ibm$mc$client$notification$McRemoteListener != null ? class$com$ibm$mc$client$notification$McRemoteListener : (class$com$ibm$mc$client$notification$McRemoteListener = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McRemoteListener"));
            // Two-argument detach overload, without an aspect or Vector.
            detachRemoteListenerMethod = declaringClass.getMethod("detachRemoteListener", paramTypes);
            declaringClass = class$com$ibm$mc$client$notification$McRemoteAttachable != null ? class$com$ibm$mc$client$notification$McRemoteAttachable : (class$com$ibm$mc$client$notification$McRemoteAttachable = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McRemoteAttachable"));
            paramTypes = new Class[3];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = class$com$ibm$mc$client$notification$McRemoteListener != null ? class$com$ibm$mc$client$notification$McRemoteListener : (class$com$ibm$mc$client$notification$McRemoteListener = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McRemoteListener"));
            paramTypes[2] = class$com$ibm$mc$client$notification$McAspectIfc != null ? class$com$ibm$mc$client$notification$McAspectIfc : (class$com$ibm$mc$client$notification$McAspectIfc = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McAspectIfc"));
            // Aspect-taking detach overload; its parameter types match the attach lookup with the
            // aspect.
            detachRemoteListenerAspectMethod = declaringClass.getMethod("detachRemoteListener", paramTypes);
            declaringClass = class$com$ibm$mc$client$notification$McRemoteAttachable != null ? class$com$ibm$mc$client$notification$McRemoteAttachable : (class$com$ibm$mc$client$notification$McRemoteAttachable = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McRemoteAttachable"));
            paramTypes = new Class[3];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = class$com$ibm$mc$client$notification$McRemoteListener != null ? class$com$ibm$mc$client$notification$McRemoteListener : (class$com$ibm$mc$client$notification$McRemoteListener = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McRemoteListener"));
            paramTypes[2] = class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = McEndpointService_Stub.class$("java.util.Vector"));
            // Vector-taking detach overload, the counterpart of attachRemoteListenerVectorMethod.
            detachRemoteListenerVectorMethod = declaringClass.getMethod("detachRemoteListener", paramTypes);
            // Scheduling operations are declared on McRemoteScheduleable; getSchedule takes only
            // the bundle.
            declaringClass = class$com$ibm$mc$client$activity$McRemoteScheduleable != null ? class$com$ibm$mc$client$activity$McRemoteScheduleable : (class$com$ibm$mc$client$activity$McRemoteScheduleable = McEndpointService_Stub.class$("com.ibm.mc.client.activity.McRemoteScheduleable"));
            paramTypes = new Class[1];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            getScheduleMethod = declaringClass.getMethod("getSchedule", paramTypes);
            // on and off come from McRemoteSwitchable, each as a bundle-only and a
            // bundle-plus-arrays overload.
            declaringClass = class$com$ibm$mc$client$activity$service$McRemoteSwitchable != null ? class$com$ibm$mc$client$activity$service$McRemoteSwitchable : (class$com$ibm$mc$client$activity$service$McRemoteSwitchable = McEndpointService_Stub.class$("com.ibm.mc.client.activity.service.McRemoteSwitchable"));
            paramTypes = new Class[1];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            offMethod = declaringClass.getMethod("off", paramTypes);
            declaringClass = class$com$ibm$mc$client$activity$service$McRemoteSwitchable != null ? class$com$ibm$mc$client$activity$service$McRemoteSwitchable : (class$com$ibm$mc$client$activity$service$McRemoteSwitchable = McEndpointService_Stub.class$("com.ibm.mc.client.activity.service.McRemoteSwitchable"));
            paramTypes = new Class[3];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = McEndpointService_Stub.class$("[Ljava.lang.Object;"));
            paramTypes[2] = array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = McEndpointService_Stub.class$("[Ljava.lang.String;"));
            // Three-argument off: bundle, an Object array and a String array.
            offArgsMethod = declaringClass.getMethod("off", paramTypes);
            declaringClass = class$com$ibm$mc$client$activity$service$McRemoteSwitchable != null ? class$com$ibm$mc$client$activity$service$McRemoteSwitchable : (class$com$ibm$mc$client$activity$service$McRemoteSwitchable = McEndpointService_Stub.class$("com.ibm.mc.client.activity.service.McRemoteSwitchable"));
            paramTypes = new Class[1];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            onMethod = declaringClass.getMethod("on", paramTypes);
            declaringClass = class$com$ibm$mc$client$activity$service$McRemoteSwitchable != null ? class$com$ibm$mc$client$activity$service$McRemoteSwitchable : (class$com$ibm$mc$client$activity$service$McRemoteSwitchable = McEndpointService_Stub.class$("com.ibm.mc.client.activity.service.McRemoteSwitchable"));
            paramTypes = new Class[3];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = McEndpointService_Stub.class$("[Ljava.lang.Object;"));
            paramTypes[2] = array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = McEndpointService_Stub.class$("[Ljava.lang.String;"));
            // Three-argument on, with the same parameter shape as the three-argument off.
            onArgsMethod = declaringClass.getMethod("on", paramTypes);
            declaringClass = class$com$ibm$mc$client$activity$service$McRemoteSwitchable != null ? class$com$ibm$mc$client$activity$service$McRemoteSwitchable : (class$com$ibm$mc$client$activity$service$McRemoteSwitchable = McEndpointService_Stub.class$("com.ibm.mc.client.activity.service.McRemoteSwitchable"));
            paramTypes = new Class[3];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = McEndpointService_Stub.class$("[Ljava.lang.Object;"));
            paramTypes[2] = array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = McEndpointService_Stub.class$("[Ljava.lang.String;"));
            // onSync has the same parameter types as the three-argument on but returns an
            // McResultIfc.
            onSyncMethod = declaringClass.getMethod("onSync", paramTypes);
            declaringClass = class$com$ibm$mc$client$activity$McRemoteScheduleable != null ? class$com$ibm$mc$client$activity$McRemoteScheduleable : (class$com$ibm$mc$client$activity$McRemoteScheduleable = McEndpointService_Stub.class$("com.ibm.mc.client.activity.McRemoteScheduleable"));
            paramTypes = new Class[2];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = class$com$ibm$mc$client$activity$McScheduleInfo != null ? class$com$ibm$mc$client$activity$McScheduleInfo : (class$com$ibm$mc$client$activity$McScheduleInfo = McEndpointService_Stub.class$("com.ibm.mc.client.activity.McScheduleInfo"));
            // reschedule and schedule take the same two parameter types and each returns an int.
            rescheduleMethod = declaringClass.getMethod("reschedule", paramTypes);
            declaringClass = class$com$ibm$mc$client$activity$McRemoteScheduleable != null ? class$com$ibm$mc$client$activity$McRemoteScheduleable : (class$com$ibm$mc$client$activity$McRemoteScheduleable = McEndpointService_Stub.class$("com.ibm.mc.client.activity.McRemoteScheduleable"));
            paramTypes = new Class[2];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = class$com$ibm$mc$client$activity$McScheduleInfo != null ? class$com$ibm$mc$client$activity$McScheduleInfo : (class$com$ibm$mc$client$activity$McScheduleInfo = McEndpointService_Stub.class$("com.ibm.mc.client.activity.McScheduleInfo"));
            scheduleMethod = declaringClass.getMethod("schedule", paramTypes);
            // Both update overloads are declared on McRemoteListener.
            declaringClass = class$com$ibm$mc$client$notification$McRemoteListener != null ? class$com$ibm$mc$client$notification$McRemoteListener : (class$com$ibm$mc$client$notification$McRemoteListener = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McRemoteListener"));
            paramTypes = new Class[2];
            paramTypes[0] = class$com$ibm$mc$client$McClientBundleIfc != null ? class$com$ibm$mc$client$McClientBundleIfc : (class$com$ibm$mc$client$McClientBundleIfc = McEndpointService_Stub.class$("com.ibm.mc.client.McClientBundleIfc"));
            paramTypes[1] = class$com$ibm$mc$client$notification$McUpdateIfc != null ? class$com$ibm$mc$client$notification$McUpdateIfc : (class$com$ibm$mc$client$notification$McUpdateIfc = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McUpdateIfc"));
            // Two-argument update taking a bundle and an McUpdateIfc.
            updateMethod = declaringClass.getMethod("update", paramTypes);
            declaringClass = class$com$ibm$mc$client$notification$McRemoteListener != null ? class$com$ibm$mc$client$notification$McRemoteListener : (class$com$ibm$mc$client$notification$McRemoteListener = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McRemoteListener"));
            paramTypes = new Class[1];
            paramTypes[0] = class$com$ibm$mc$client$notification$McUpdateIfc != null ? class$com$ibm$mc$client$notification$McUpdateIfc : (class$com$ibm$mc$client$notification$McUpdateIfc = McEndpointService_Stub.class$("com.ibm.mc.client.notification.McUpdateIfc"));
            // Single-argument update taking only the McUpdateIfc, with no bundle.
            singleUpdateMethod = declaringClass.getMethod("update", paramTypes);
        }
        catch (NoSuchMethodException noSuchMethodException) {
            // Any missing method, whether the RemoteRef.invoke probe or an interface lookup,
            // selects the index-based protocol for all calls made through this class.
            useNewInvoke = false;
        }
    }

    /**
     * Leaves the inherited ref unset; every remote method dereferences this.ref, so a stub built
     * this way needs its reference supplied before any call.
     */
    public McEndpointService_Stub() {
    }

    /**
     * Binds the stub to the reference that carries all calls to the remote object.
     */
    public McEndpointService_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    /**
     * Pattern shared by every remote method: a reflective invoke when useNewInvoke is set, else
     * newCall, marshal, invoke and done. RuntimeException and RemoteException pass through
     * unchanged, and any other checked exception is wrapped in UnexpectedException.
     */
    @Override
    public void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc bundle, McRemoteListener listener, McAspectIfc aspect) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The long is this method's hash, which identifies the operation on the reflective
                // protocol. It must stay paired with this exact Method, or the server will receive
                // a different operation or reject the call.
                this.ref.invoke(this, attachRemoteListenerAspectMethod, new Object[]{bundle, listener, aspect}, 3564515209462077868L);
            } else {
                // Index 0 selects operations[0], the attach signature with McAspectIfc; a wrong
                // index would run a different remote method on the server.
                RemoteCall remoteCall = this.ref.newCall(this, operations, 0, interfaceHash);
                try {
                    ObjectOutput objectOutput = remoteCall.getOutputStream();
                    // Arguments are written in declaration order, the order the server side reads
                    // them back.
                    objectOutput.writeObject(bundle);
                    objectOutput.writeObject(listener);
                    objectOutput.writeObject(aspect);
                }
                catch (IOException iOException) {
                    // A failure while serializing arguments, for example a non-serializable
                    // argument, is reported as MarshalException. That is a RemoteException, so the
                    // catch below rethrows it as is.
                    throw new MarshalException("error marshalling arguments", iOException);
                }
                // For void operations nothing is read back; done releases the call once invoke
                // returns normally.
                this.ref.invoke(remoteCall);
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            // Unchecked exceptions are rethrown untouched rather than being wrapped by the generic
            // Exception catch below.
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            // RemoteException and its subclasses, including Marshal and Unmarshal exceptions, keep
            // their original type for the caller.
            throw remoteException;
        }
        catch (Exception exception) {
            // RemoteRef.invoke is declared to throw Exception, so any other checked exception is
            // wrapped to fit this method's throws clause.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Vector-taking attach overload; same flow as above, with the third argument a Vector.
     */
    @Override
    public void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc bundle, McRemoteListener listener, Vector vector) throws RemoteException {
        try {
            if (useNewInvoke) {
                this.ref.invoke(this, attachRemoteListenerVectorMethod, new Object[]{bundle, listener, vector}, -2667862998719098385L);
            } else {
                // Index 1 is the Vector attach signature in the operations array.
                RemoteCall remoteCall = this.ref.newCall(this, operations, 1, interfaceHash);
                try {
                    ObjectOutput objectOutput = remoteCall.getOutputStream();
                    objectOutput.writeObject(bundle);
                    objectOutput.writeObject(listener);
                    // The Vector travels through ordinary object serialization, so its elements
                    // need to be serializable.
                    objectOutput.writeObject(vector);
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling arguments", iOException);
                }
                this.ref.invoke(remoteCall);
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Fire-and-return variant: five arguments go out and no result is read back.
     */
    @Override
    public void callToActionAsync(com.ibm.mc.client.McClientBundleIfc bundle, String string, Object[] objectArray, String[] stringArray, Vector vector) throws RemoteException {
        try {
            if (useNewInvoke) {
                this.ref.invoke(this, callToActionAsyncMethod, new Object[]{bundle, string, objectArray, stringArray, vector}, -9128551184183066279L);
            } else {
                // Index 2 matches the callToActionAsync entry in operations.
                RemoteCall remoteCall = this.ref.newCall(this, operations, 2, interfaceHash);
                try {
                    ObjectOutput objectOutput = remoteCall.getOutputStream();
                    objectOutput.writeObject(bundle);
                    objectOutput.writeObject(string);
                    // Arrays are written as single objects, each serialized whole, so a null array
                    // arrives as null.
                    objectOutput.writeObject(objectArray);
                    objectOutput.writeObject(stringArray);
                    objectOutput.writeObject(vector);
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling arguments", iOException);
                }
                this.ref.invoke(remoteCall);
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Synchronous variant: same five arguments as the async call, but the stub returns the remote
     * McResultIfc.
     */
    @Override
    public McResultIfc callToActionSync(com.ibm.mc.client.McClientBundleIfc bundle, String string, Object[] objectArray, String[] stringArray, Vector vector) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object object = this.ref.invoke(this, callToActionSyncMethod, new Object[]{bundle, string, objectArray, stringArray, vector}, -4279324616637103584L);
                // The reflective invoke returns Object, so the result is cast to the declared
                // return type.
                return (McResultIfc)object;
            }
            // Index 3 is the callToActionSync entry, right after the async one.
            RemoteCall remoteCall = this.ref.newCall(this, operations, 3, interfaceHash);
            try {
                ObjectOutput objectOutput = remoteCall.getOutputStream();
                objectOutput.writeObject(bundle);
                objectOutput.writeObject(string);
                objectOutput.writeObject(objectArray);
                objectOutput.writeObject(stringArray);
                objectOutput.writeObject(vector);
            }
            catch (IOException iOException) {
                throw new MarshalException("error marshalling arguments", iOException);
            }
            // Sends the call and waits for the reply; only after this returns can the result
            // stream be read.
            this.ref.invoke(remoteCall);
            try {
                // The return value is read from the call's input stream and cast to McResultIfc.
                ObjectInput objectInput = remoteCall.getInputStream();
                Object object = objectInput.readObject();
                return (McResultIfc)object;
            }
            catch (IOException iOException) {
                // An I/O failure while reading the result becomes an UnmarshalException.
                throw new UnmarshalException("error unmarshalling return", iOException);
            }
            catch (ClassNotFoundException classNotFoundException) {
                // A result whose class cannot be loaded locally is also reported as
                // UnmarshalException.
                throw new UnmarshalException("error unmarshalling return", classNotFoundException);
            }
            finally {
                // In a finally block, so the call is released whether the result was read or
                // unmarshalling failed.
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Loads a class by its binary name for the static lookups, for example "[Ljava.lang.String;"
     * for String[].
     */
    static Class class$(String string) {
        try {
            return Class.forName(string);
        }
        catch (ClassNotFoundException classNotFoundException) {
            // Turns a missing class into an error, which escapes the static block because that
            // block catches only NoSuchMethodException.
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

    /**
     * Two-argument detach: sends only the bundle and the listener.
     */
    @Override
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc bundle, McRemoteListener listener) throws RemoteException {
        try {
            if (useNewInvoke) {
                this.ref.invoke(this, detachRemoteListenerMethod, new Object[]{bundle, listener}, 5396925898591649382L);
            } else {
                // Index 4 selects the two-argument detachRemoteListener signature.
                RemoteCall remoteCall = this.ref.newCall(this, operations, 4, interfaceHash);
                try {
                    ObjectOutput objectOutput = remoteCall.getOutputStream();
                    objectOutput.writeObject(bundle);
                    objectOutput.writeObject(listener);
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling arguments", iOException);
                }
                this.ref.invoke(remoteCall);
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Aspect-taking detach; same argument shape as the aspect attach.
     */
    @Override
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc bundle, McRemoteListener listener, McAspectIfc aspect) throws RemoteException {
        try {
            if (useNewInvoke) {
                this.ref.invoke(this, detachRemoteListenerAspectMethod, new Object[]{bundle, listener, aspect}, 3666984754835384190L);
            } else {
                // Index 5 is the detach signature with McAspectIfc.
                RemoteCall remoteCall = this.ref.newCall(this, operations, 5, interfaceHash);
                try {
                    ObjectOutput objectOutput = remoteCall.getOutputStream();
                    objectOutput.writeObject(bundle);
                    objectOutput.writeObject(listener);
                    objectOutput.writeObject(aspect);
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling arguments", iOException);
                }
                this.ref.invoke(remoteCall);
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Vector-taking detach overload.
     */
    @Override
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc bundle, McRemoteListener listener, Vector vector) throws RemoteException {
        try {
            if (useNewInvoke) {
                this.ref.invoke(this, detachRemoteListenerVectorMethod, new Object[]{bundle, listener, vector}, -1833509080122689858L);
            } else {
                // Index 6 is the Vector detach signature, the last detachRemoteListener entry.
                RemoteCall remoteCall = this.ref.newCall(this, operations, 6, interfaceHash);
                try {
                    ObjectOutput objectOutput = remoteCall.getOutputStream();
                    objectOutput.writeObject(bundle);
                    objectOutput.writeObject(listener);
                    objectOutput.writeObject(vector);
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling arguments", iOException);
                }
                this.ref.invoke(remoteCall);
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Sends the bundle and returns the McScheduleInfo the remote side replies with.
     */
    @Override
    public McScheduleInfo getSchedule(com.ibm.mc.client.McClientBundleIfc bundle) throws RemoteException {
        try {
            if (useNewInvoke) {
                // Reflective path: the result comes back as Object and is cast to McScheduleInfo.
                Object object = this.ref.invoke(this, getScheduleMethod, new Object[]{bundle}, 4567869282498080243L);
                return (McScheduleInfo)object;
            }
            // Index 7 is the getSchedule entry in operations.
            RemoteCall remoteCall = this.ref.newCall(this, operations, 7, interfaceHash);
            try {
                ObjectOutput objectOutput = remoteCall.getOutputStream();
                objectOutput.writeObject(bundle);
            }
            catch (IOException iOException) {
                throw new MarshalException("error marshalling arguments", iOException);
            }
            this.ref.invoke(remoteCall);
            try {
                ObjectInput objectInput = remoteCall.getInputStream();
                // The reply is read as an object and cast; a null reply is returned as null.
                Object object = objectInput.readObject();
                return (McScheduleInfo)object;
            }
            catch (IOException iOException) {
                throw new UnmarshalException("error unmarshalling return", iOException);
            }
            catch (ClassNotFoundException classNotFoundException) {
                throw new UnmarshalException("error unmarshalling return", classNotFoundException);
            }
            finally {
                // Releases the call in every case, as in the other value-returning methods.
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Bundle-only off; no result is returned.
     */
    @Override
    public void off(com.ibm.mc.client.McClientBundleIfc bundle) throws RemoteException {
        try {
            if (useNewInvoke) {
                this.ref.invoke(this, offMethod, new Object[]{bundle}, -1100271945312578326L);
            } else {
                // Index 8 is the one-argument off entry.
                RemoteCall remoteCall = this.ref.newCall(this, operations, 8, interfaceHash);
                try {
                    ObjectOutput objectOutput = remoteCall.getOutputStream();
                    objectOutput.writeObject(bundle);
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling arguments", iOException);
                }
                this.ref.invoke(remoteCall);
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * off with extra Object and String arrays, sent in that order after the bundle.
     */
    @Override
    public void off(com.ibm.mc.client.McClientBundleIfc bundle, Object[] objectArray, String[] stringArray) throws RemoteException {
        try {
            if (useNewInvoke) {
                this.ref.invoke(this, offArgsMethod, new Object[]{bundle, objectArray, stringArray}, -5104097227996647639L);
            } else {
                // Index 9 is the three-argument off signature.
                RemoteCall remoteCall = this.ref.newCall(this, operations, 9, interfaceHash);
                try {
                    ObjectOutput objectOutput = remoteCall.getOutputStream();
                    objectOutput.writeObject(bundle);
                    objectOutput.writeObject(objectArray);
                    objectOutput.writeObject(stringArray);
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling arguments", iOException);
                }
                this.ref.invoke(remoteCall);
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Bundle-only on, the counterpart of the one-argument off.
     */
    @Override
    public void on(com.ibm.mc.client.McClientBundleIfc bundle) throws RemoteException {
        try {
            if (useNewInvoke) {
                this.ref.invoke(this, onMethod, new Object[]{bundle}, 7901297904318947070L);
            } else {
                // Index 10 is the one-argument on entry.
                RemoteCall remoteCall = this.ref.newCall(this, operations, 10, interfaceHash);
                try {
                    ObjectOutput objectOutput = remoteCall.getOutputStream();
                    objectOutput.writeObject(bundle);
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling arguments", iOException);
                }
                this.ref.invoke(remoteCall);
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * on with Object and String arrays; same wire order as the three-argument off.
     */
    @Override
    public void on(com.ibm.mc.client.McClientBundleIfc bundle, Object[] objectArray, String[] stringArray) throws RemoteException {
        try {
            if (useNewInvoke) {
                this.ref.invoke(this, onArgsMethod, new Object[]{bundle, objectArray, stringArray}, -8534678921136760850L);
            } else {
                // For example, on(bundle, args, names) on this path opens a call with index 11,
                // whose descriptor is the three-argument on signature.
                RemoteCall remoteCall = this.ref.newCall(this, operations, 11, interfaceHash);
                try {
                    ObjectOutput objectOutput = remoteCall.getOutputStream();
                    objectOutput.writeObject(bundle);
                    objectOutput.writeObject(objectArray);
                    objectOutput.writeObject(stringArray);
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling arguments", iOException);
                }
                this.ref.invoke(remoteCall);
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Like the three-argument on, but it blocks for and returns an McResultIfc.
     */
    @Override
    public McResultIfc onSync(com.ibm.mc.client.McClientBundleIfc bundle, Object[] objectArray, String[] stringArray) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object object = this.ref.invoke(this, onSyncMethod, new Object[]{bundle, objectArray, stringArray}, 6302152216341609387L);
                // Cast of the reflective result; a null reply is returned as null.
                return (McResultIfc)object;
            }
            // Index 12 is the onSync entry in operations.
            RemoteCall remoteCall = this.ref.newCall(this, operations, 12, interfaceHash);
            try {
                ObjectOutput objectOutput = remoteCall.getOutputStream();
                objectOutput.writeObject(bundle);
                objectOutput.writeObject(objectArray);
                objectOutput.writeObject(stringArray);
            }
            catch (IOException iOException) {
                throw new MarshalException("error marshalling arguments", iOException);
            }
            this.ref.invoke(remoteCall);
            try {
                ObjectInput objectInput = remoteCall.getInputStream();
                Object object = objectInput.readObject();
                // The result is read back as an object, cast, and returned before done runs in
                // finally.
                return (McResultIfc)object;
            }
            catch (IOException iOException) {
                throw new UnmarshalException("error unmarshalling return", iOException);
            }
            catch (ClassNotFoundException classNotFoundException) {
                throw new UnmarshalException("error unmarshalling return", classNotFoundException);
            }
            finally {
                // Releases the call after the result is read or a read fails.
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Sends a bundle and new schedule info and returns the int reply from the remote side.
     */
    @Override
    public int reschedule(com.ibm.mc.client.McClientBundleIfc bundle, McScheduleInfo scheduleInfo) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object object = this.ref.invoke(this, rescheduleMethod, new Object[]{bundle, scheduleInfo}, -8129638939981460996L);
                // The reflective invoke returns the int boxed; for example a remote reply of 5
                // arrives as Integer 5 and is unboxed to 5 here.
                return (Integer)object;
            }
            // Index 13 is the reschedule entry.
            RemoteCall remoteCall = this.ref.newCall(this, operations, 13, interfaceHash);
            try {
                ObjectOutput objectOutput = remoteCall.getOutputStream();
                objectOutput.writeObject(bundle);
                objectOutput.writeObject(scheduleInfo);
            }
            catch (IOException iOException) {
                throw new MarshalException("error marshalling arguments", iOException);
            }
            this.ref.invoke(remoteCall);
            try {
                ObjectInput objectInput = remoteCall.getInputStream();
                // On this path the int is read as a raw primitive rather than as an object, so
                // only IOException needs handling, with no ClassNotFoundException.
                return objectInput.readInt();
            }
            catch (IOException iOException) {
                throw new UnmarshalException("error unmarshalling return", iOException);
            }
            finally {
                // Release of the call, placed in finally so it also runs when readInt fails.
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Same shape as reschedule: bundle plus schedule info in, int out.
     */
    @Override
    public int schedule(com.ibm.mc.client.McClientBundleIfc bundle, McScheduleInfo scheduleInfo) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object object = this.ref.invoke(this, scheduleMethod, new Object[]{bundle, scheduleInfo}, -8736124292852094665L);
                // Unboxes the Integer returned by the reflective invoke.
                return (Integer)object;
            }
            // Index 14 is the schedule entry, directly after reschedule.
            RemoteCall remoteCall = this.ref.newCall(this, operations, 14, interfaceHash);
            try {
                ObjectOutput objectOutput = remoteCall.getOutputStream();
                objectOutput.writeObject(bundle);
                objectOutput.writeObject(scheduleInfo);
            }
            catch (IOException iOException) {
                throw new MarshalException("error marshalling arguments", iOException);
            }
            this.ref.invoke(remoteCall);
            try {
                ObjectInput objectInput = remoteCall.getInputStream();
                // Reads the primitive int reply written for this operation.
                return objectInput.readInt();
            }
            catch (IOException iOException) {
                throw new UnmarshalException("error unmarshalling return", iOException);
            }
            finally {
                // Releases the call whether or not the int was read.
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Two-argument update: sends a bundle and an McUpdateIfc with no return value.
     */
    @Override
    public void update(com.ibm.mc.client.McClientBundleIfc bundle, McUpdateIfc updateInfo) throws RemoteException {
        try {
            if (useNewInvoke) {
                this.ref.invoke(this, updateMethod, new Object[]{bundle, updateInfo}, -7252575356490012365L);
            } else {
                // Index 15 is the two-argument update entry.
                RemoteCall remoteCall = this.ref.newCall(this, operations, 15, interfaceHash);
                try {
                    ObjectOutput objectOutput = remoteCall.getOutputStream();
                    objectOutput.writeObject(bundle);
                    objectOutput.writeObject(updateInfo);
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling arguments", iOException);
                }
                this.ref.invoke(remoteCall);
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Single-argument update that sends only the McUpdateIfc.
     */
    @Override
    public void update(McUpdateIfc updateInfo) throws RemoteException {
        try {
            if (useNewInvoke) {
                // Uses the handle cached for the one-parameter update overload, kept apart from
                // updateMethod.
                this.ref.invoke(this, singleUpdateMethod, new Object[]{updateInfo}, 5696763938818451894L);
            } else {
                // Index 16, the last entry in operations.
                RemoteCall remoteCall = this.ref.newCall(this, operations, 16, interfaceHash);
                try {
                    ObjectOutput objectOutput = remoteCall.getOutputStream();
                    // The only argument written; no bundle is sent for this overload.
                    objectOutput.writeObject(updateInfo);
                }
                catch (IOException iOException) {
                    throw new MarshalException("error marshalling arguments", iOException);
                }
                this.ref.invoke(remoteCall);
                this.ref.done(remoteCall);
            }
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    static {
        // Positions 0 to 16 in this array are the indices hard-coded in the methods above;
        // inserting, removing or reordering an entry shifts every later index and breaks the
        // operation-index protocol. This block runs after the lookup block, but the array is read
        // only when a method is called.
        operations = new Operation[]{new Operation("void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, com.ibm.mc.client.notification.McAspectIfc)"), new Operation("void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, java.util.Vector)"), new Operation("void callToActionAsync(com.ibm.mc.client.McClientBundleIfc, java.lang.String, java.lang.Object[], java.lang.String[], java.util.Vector)"), new Operation("com.ibm.mc.client.activity.McResultIfc callToActionSync(com.ibm.mc.client.McClientBundleIfc, java.lang.String, java.lang.Object[], java.lang.String[], java.util.Vector)"), new Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener)"), new Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, com.ibm.mc.client.notification.McAspectIfc)"), new Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, java.util.Vector)"), new Operation("com.ibm.mc.client.activity.McScheduleInfo getSchedule(com.ibm.mc.client.McClientBundleIfc)"), new Operation("void off(com.ibm.mc.client.McClientBundleIfc)"), new Operation("void off(com.ibm.mc.client.McClientBundleIfc, java.lang.Object[], java.lang.String[])"), new Operation("void on(com.ibm.mc.client.McClientBundleIfc)"), new Operation("void on(com.ibm.mc.client.McClientBundleIfc, java.lang.Object[], java.lang.String[])"), new Operation("com.ibm.mc.client.activity.McResultIfc onSync(com.ibm.mc.client.McClientBundleIfc, java.lang.Object[], java.lang.String[])"), new Operation("int reschedule(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.activity.McScheduleInfo)"), new Operation("int schedule(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.activity.McScheduleInfo)"), new Operation("void update(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McUpdateIfc)"), new Operation("void update(com.ibm.mc.client.notification.McUpdateIfc)")};
    }
}
