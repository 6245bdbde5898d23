/*
 * Client-side proxy that forwards fifteen remote operations on managed items, item lists and
 * remote listeners to a server object over Java RMI. Class initialization checks whether RemoteRef
 * offers the reflective invoke(Remote, Method, Object[], long) form. If that method and every
 * interface method are found, each call passes a cached Method plus a per-method hash. Otherwise
 * each call opens a RemoteCall by its index into the operations table and writes its arguments
 * itself. Every public method shares the inherited ref, the static Method fields and the
 * useNewInvoke flag, and all of them pass failures through the same three-way exception mapping.
 */
package com.ibm.mc.server;

import com.ibm.mc.client.McItemSelectionCriteriaIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McManageableSelectionCriteriaIfc;
import com.ibm.mc.client.notification.McAspectIfc;
import com.ibm.mc.client.notification.McRemoteListener;

/**
 * Implements three remote interfaces at once, so one stub reference can be cast to any of them.
 * Every call goes through the ref field inherited from RemoteObject, which is set by the
 * constructor that takes a RemoteRef or restored when the stub is deserialized.
 */
public final class McPublicManager_Stub extends java.rmi.server.RemoteStub
        implements com.ibm.mc.client.McListManagerIfc, com.ibm.mc.client.McItemManagerIfc,
        com.ibm.mc.client.notification.McRemoteAttachable {
    
    /**
     * Signature table for the fallback protocol: each entry's position is the operation number its
     * method passes to newCall, so addManageable uses 0 and the Vector form of
     * removeManageableList uses 14. Entries are ordered by method name, and overloads by their
     * parameter lists. Inserting, removing or reordering an entry renumbers every later operation,
     * and each method's hard-coded index would then point at a different signature.
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[]{
            new java.rmi.server.Operation(
                    "com.ibm.mc.client.McManageable addManageable(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McManageable)"),
            new java.rmi.server.Operation(
                    "void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, com.ibm.mc.client.notification.McAspectIfc)"),
            new java.rmi.server.Operation(
                    "void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, java.util.Vector)"),
            new java.rmi.server.Operation(
                    "com.ibm.mc.client.McManageable changeManageable(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McManageable)"),
            new java.rmi.server.Operation(
                    "void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener)"),
            new java.rmi.server.Operation(
                    "void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, com.ibm.mc.client.notification.McAspectIfc)"),
            new java.rmi.server.Operation(
                    "void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, java.util.Vector)"),
            new java.rmi.server.Operation(
                    "boolean findManageable(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McKey)"),
            new java.rmi.server.Operation(
                    "com.ibm.mc.client.McManageable getManageable(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McItemSelectionCriteriaIfc)"),
            new java.rmi.server.Operation(
                    "com.ibm.mc.client.McManageable getManageable(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McKey)"),
            new java.rmi.server.Operation(
                    "java.util.Vector getManageableList(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McManageableSelectionCriteriaIfc)"),
            new java.rmi.server.Operation(
                    "java.util.Vector getManageableList(com.ibm.mc.client.McClientBundleIfc, java.util.Vector)"),
            new java.rmi.server.Operation(
                    "void removeManageable(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McKey)"),
            new java.rmi.server.Operation(
                    "void removeManageableList(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McManageableSelectionCriteriaIfc)"),
            new java.rmi.server.Operation(
                    "void removeManageableList(com.ibm.mc.client.McClientBundleIfc, java.util.Vector)")};
    
    /**
     * Single interface hash sent by newCall with the operation number on the fallback path. It is
     * shared by all fifteen operations, unlike the separate per-method hashes passed on the
     * reflective path.
     */
    private static final long interfaceHash = -7370436993798535765L;
    
    /**
     * Fixed serialization version for the stub, which is itself passed between JVMs as a
     * serialized object; both sides must see the same value for deserialization to accept the
     * stream.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Decided once during class initialization and afterwards only read. True routes every call
     * through the reflective invoke with the cached Method fields; false routes every call through
     * a RemoteCall built from the operations table. Being static, the choice applies to every
     * instance of the stub.
     */
    private static boolean useNewInvoke;
    
    /**
     * Reflective handle for addManageable(McClientBundleIfc, McManageable), looked up on
     * McItemManagerIfc. The numeric suffix of this and each following Method field equals the
     * method's index in operations. They are assigned only inside the static block and read only
     * when useNewInvoke is true.
     */
    private static java.lang.reflect.Method $method_addManageable_0;
    
    private static java.lang.reflect.Method $method_attachRemoteListener_1;
    
    /**
     * Second attachRemoteListener overload, with a Vector in place of the single McAspectIfc.
     * Overloads need separate fields because each resolves to a distinct Method and is sent with a
     * distinct hash.
     */
    private static java.lang.reflect.Method $method_attachRemoteListener_2;
    
    private static java.lang.reflect.Method $method_changeManageable_3;
    
    /**
     * Two-argument detachRemoteListener; fields 4 to 6 hold the three detach overloads in the same
     * order as entries 4 to 6 of operations.
     */
    private static java.lang.reflect.Method $method_detachRemoteListener_4;
    
    private static java.lang.reflect.Method $method_detachRemoteListener_5;
    
    private static java.lang.reflect.Method $method_detachRemoteListener_6;
    
    /**
     * Handle for findManageable, whose boolean result the reflective invoke returns boxed.
     */
    private static java.lang.reflect.Method $method_findManageable_7;
    
    private static java.lang.reflect.Method $method_getManageable_8;
    
    private static java.lang.reflect.Method $method_getManageable_9;
    
    private static java.lang.reflect.Method $method_getManageableList_10;
    
    private static java.lang.reflect.Method $method_getManageableList_11;
    
    private static java.lang.reflect.Method $method_removeManageable_12;
    
    private static java.lang.reflect.Method $method_removeManageableList_13;
    
    private static java.lang.reflect.Method $method_removeManageableList_14;
    
    /**
     * Lazily filled Class cache. Each class$ field starts null and is assigned the first time a
     * conditional expression in the static block needs it, so later lookups of the same type reuse
     * the cached Class instead of calling class$ again. These are package-private statics shared
     * by all instances.
     */
    static java.lang.Class class$java$rmi$server$RemoteRef;
    
    static java.lang.Class class$java$rmi$Remote;
    
    static java.lang.Class class$java$lang$reflect$Method;
    
    /**
     * Holds the Class for Object[], obtained through forName with the JVM's array descriptor name,
     * because the reflective invoke signature takes the call arguments as an Object array.
     */
    static java.lang.Class array$Ljava$lang$Object;
    
    static java.lang.Class class$com$ibm$mc$client$McItemManagerIfc;
    
    static java.lang.Class class$com$ibm$mc$client$McClientBundleIfc;
    
    static java.lang.Class class$com$ibm$mc$client$McManageable;
    
    static java.lang.Class class$com$ibm$mc$client$notification$McRemoteAttachable;
    
    static java.lang.Class class$com$ibm$mc$client$notification$McRemoteListener;
    
    static java.lang.Class class$com$ibm$mc$client$notification$McAspectIfc;
    
    static java.lang.Class class$java$util$Vector;
    
    static java.lang.Class class$com$ibm$mc$client$McKey;
    
    static java.lang.Class class$com$ibm$mc$client$McItemSelectionCriteriaIfc;
    
    static java.lang.Class class$com$ibm$mc$client$McListManagerIfc;
    
    static java.lang.Class class$com$ibm$mc$client$McManageableSelectionCriteriaIfc;
    
    // Use the method-based invoke protocol when RemoteRef supports it, otherwise fall back to operation numbers.
    static {
        // Probe first: if RemoteRef has no four-argument invoke, getMethod throws
        // NoSuchMethodException before useNewInvoke is set. Control then jumps straight to the
        // catch, and none of the Method fields are looked up.
        try {
            (class$java$rmi$server$RemoteRef != null
                    ? class$java$rmi$server$RemoteRef
                    : (class$java$rmi$server$RemoteRef = class$("java.rmi.server.RemoteRef"))).getMethod(
                    "invoke",
                    new java.lang.Class[]{
                            class$java$rmi$Remote != null
                                    ? class$java$rmi$Remote
                                    : (class$java$rmi$Remote = class$("java.rmi.Remote")),
                            class$java$lang$reflect$Method != null
                                    ? class$java$lang$reflect$Method
                                    : (class$java$lang$reflect$Method = class$("java.lang.reflect.Method")),
                            array$Ljava$lang$Object != null
                                    ? array$Ljava$lang$Object
                                    : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")),
                            long.class});
            // Set before the Method lookups below. If any of them throws NoSuchMethodException,
            // the catch resets the flag to false, so it ends true only when the probe and all
            // fifteen lookups succeed.
            useNewInvoke = true;
            // Each lookup names the interface that declares the method and its exact parameter
            // types, so getMethod picks the intended overload. addManageable, changeManageable,
            // findManageable, both getManageable forms and removeManageable are all resolved on
            // McItemManagerIfc.
            $method_addManageable_0 =
                    (class$com$ibm$mc$client$McItemManagerIfc != null
                            ? class$com$ibm$mc$client$McItemManagerIfc
                            : (class$com$ibm$mc$client$McItemManagerIfc =
                                    class$("com.ibm.mc.client.McItemManagerIfc"))).getMethod(
                    "addManageable",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$McManageable != null
                                    ? class$com$ibm$mc$client$McManageable
                                    : (class$com$ibm$mc$client$McManageable =
                                            class$("com.ibm.mc.client.McManageable"))});
            // Listener attach and detach methods are resolved on McRemoteAttachable; this overload
            // takes an McAspectIfc as its third parameter.
            $method_attachRemoteListener_1 = (class$com$ibm$mc$client$notification$McRemoteAttachable != null
                    ? class$com$ibm$mc$client$notification$McRemoteAttachable
                    : (class$com$ibm$mc$client$notification$McRemoteAttachable =
                            class$("com.ibm.mc.client.notification.McRemoteAttachable"))).getMethod("attachRemoteListener",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$notification$McRemoteListener != null
                                    ? class$com$ibm$mc$client$notification$McRemoteListener
                                    : (class$com$ibm$mc$client$notification$McRemoteListener =
                                            class$("com.ibm.mc.client.notification.McRemoteListener")),
                            class$com$ibm$mc$client$notification$McAspectIfc != null
                                    ? class$com$ibm$mc$client$notification$McAspectIfc
                                    : (class$com$ibm$mc$client$notification$McAspectIfc =
                                            class$("com.ibm.mc.client.notification.McAspectIfc"))});
            // Same name as the previous lookup but with Vector as the third parameter type, which
            // is all that separates the two overloads.
            $method_attachRemoteListener_2 = (class$com$ibm$mc$client$notification$McRemoteAttachable != null
                    ? class$com$ibm$mc$client$notification$McRemoteAttachable
                    : (class$com$ibm$mc$client$notification$McRemoteAttachable =
                            class$("com.ibm.mc.client.notification.McRemoteAttachable"))).getMethod("attachRemoteListener",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$notification$McRemoteListener != null
                                    ? class$com$ibm$mc$client$notification$McRemoteListener
                                    : (class$com$ibm$mc$client$notification$McRemoteListener =
                                            class$("com.ibm.mc.client.notification.McRemoteListener")),
                            class$java$util$Vector != null
                                    ? class$java$util$Vector
                                    : (class$java$util$Vector = class$("java.util.Vector"))});
            // Resolved with the same parameter types as addManageable; only the method name
            // differs.
            $method_changeManageable_3 =
                    (class$com$ibm$mc$client$McItemManagerIfc != null
                            ? class$com$ibm$mc$client$McItemManagerIfc
                            : (class$com$ibm$mc$client$McItemManagerIfc =
                                    class$("com.ibm.mc.client.McItemManagerIfc"))).getMethod(
                    "changeManageable",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$McManageable != null
                                    ? class$com$ibm$mc$client$McManageable
                                    : (class$com$ibm$mc$client$McManageable =
                                            class$("com.ibm.mc.client.McManageable"))});
            // Two-parameter detachRemoteListener. getMethod matches the full parameter list, so
            // this lookup cannot return either of the three-parameter overloads resolved next.
            $method_detachRemoteListener_4 = (class$com$ibm$mc$client$notification$McRemoteAttachable != null
                    ? class$com$ibm$mc$client$notification$McRemoteAttachable
                    : (class$com$ibm$mc$client$notification$McRemoteAttachable =
                            class$("com.ibm.mc.client.notification.McRemoteAttachable"))).getMethod("detachRemoteListener",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$notification$McRemoteListener != null
                                    ? class$com$ibm$mc$client$notification$McRemoteListener
                                    : (class$com$ibm$mc$client$notification$McRemoteListener =
                                            class$("com.ibm.mc.client.notification.McRemoteListener"))});
            // Detach variant with an McAspectIfc third parameter, mirroring the attach overload
            // held in field 1.
            $method_detachRemoteListener_5 = (class$com$ibm$mc$client$notification$McRemoteAttachable != null
                    ? class$com$ibm$mc$client$notification$McRemoteAttachable
                    : (class$com$ibm$mc$client$notification$McRemoteAttachable =
                            class$("com.ibm.mc.client.notification.McRemoteAttachable"))).getMethod("detachRemoteListener",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$notification$McRemoteListener != null
                                    ? class$com$ibm$mc$client$notification$McRemoteListener
                                    : (class$com$ibm$mc$client$notification$McRemoteListener =
                                            class$("com.ibm.mc.client.notification.McRemoteListener")),
                            class$com$ibm$mc$client$notification$McAspectIfc != null
                                    ? class$com$ibm$mc$client$notification$McAspectIfc
                                    : (class$com$ibm$mc$client$notification$McAspectIfc =
                                            class$("com.ibm.mc.client.notification.McAspectIfc"))});
            // Detach variant with a Vector third parameter, mirroring the attach overload held in
            // field 2.
            $method_detachRemoteListener_6 = (class$com$ibm$mc$client$notification$McRemoteAttachable != null
                    ? class$com$ibm$mc$client$notification$McRemoteAttachable
                    : (class$com$ibm$mc$client$notification$McRemoteAttachable =
                            class$("com.ibm.mc.client.notification.McRemoteAttachable"))).getMethod("detachRemoteListener",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$notification$McRemoteListener != null
                                    ? class$com$ibm$mc$client$notification$McRemoteListener
                                    : (class$com$ibm$mc$client$notification$McRemoteListener =
                                            class$("com.ibm.mc.client.notification.McRemoteListener")),
                            class$java$util$Vector != null
                                    ? class$java$util$Vector
                                    : (class$java$util$Vector = class$("java.util.Vector"))});
            // findManageable and the getManageable overload in field 9 share the parameter list
            // (McClientBundleIfc, McKey); only the method names keep the two lookups apart.
            $method_findManageable_7 =
                    (class$com$ibm$mc$client$McItemManagerIfc != null
                            ? class$com$ibm$mc$client$McItemManagerIfc
                            : (class$com$ibm$mc$client$McItemManagerIfc =
                                    class$("com.ibm.mc.client.McItemManagerIfc"))).getMethod(
                    "findManageable",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$McKey != null
                                    ? class$com$ibm$mc$client$McKey
                                    : (class$com$ibm$mc$client$McKey = class$("com.ibm.mc.client.McKey"))});
            // First getManageable overload, which takes an McItemSelectionCriteriaIfc where the
            // field 9 overload takes an McKey.
            $method_getManageable_8 =
                    (class$com$ibm$mc$client$McItemManagerIfc != null
                            ? class$com$ibm$mc$client$McItemManagerIfc
                            : (class$com$ibm$mc$client$McItemManagerIfc =
                                    class$("com.ibm.mc.client.McItemManagerIfc"))).getMethod(
                    "getManageable",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$McItemSelectionCriteriaIfc != null
                                    ? class$com$ibm$mc$client$McItemSelectionCriteriaIfc
                                    : (class$com$ibm$mc$client$McItemSelectionCriteriaIfc =
                                            class$("com.ibm.mc.client.McItemSelectionCriteriaIfc"))});
            $method_getManageable_9 =
                    (class$com$ibm$mc$client$McItemManagerIfc != null
                            ? class$com$ibm$mc$client$McItemManagerIfc
                            : (class$com$ibm$mc$client$McItemManagerIfc =
                                    class$("com.ibm.mc.client.McItemManagerIfc"))).getMethod(
                    "getManageable",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$McKey != null
                                    ? class$com$ibm$mc$client$McKey
                                    : (class$com$ibm$mc$client$McKey = class$("com.ibm.mc.client.McKey"))});
            // The list operations getManageableList and removeManageableList are resolved on
            // McListManagerIfc, each in a criteria form and a Vector form.
            $method_getManageableList_10 =
                    (class$com$ibm$mc$client$McListManagerIfc != null
                            ? class$com$ibm$mc$client$McListManagerIfc
                            : (class$com$ibm$mc$client$McListManagerIfc =
                                    class$("com.ibm.mc.client.McListManagerIfc"))).getMethod(
                    "getManageableList",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$McManageableSelectionCriteriaIfc != null
                                    ? class$com$ibm$mc$client$McManageableSelectionCriteriaIfc
                                    : (class$com$ibm$mc$client$McManageableSelectionCriteriaIfc =
                                            class$("com.ibm.mc.client.McManageableSelectionCriteriaIfc"))});
            // Vector form of getManageableList; its only difference from field 10 is the second
            // parameter type.
            $method_getManageableList_11 =
                    (class$com$ibm$mc$client$McListManagerIfc != null
                            ? class$com$ibm$mc$client$McListManagerIfc
                            : (class$com$ibm$mc$client$McListManagerIfc =
                                    class$("com.ibm.mc.client.McListManagerIfc"))).getMethod(
                    "getManageableList",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$java$util$Vector != null
                                    ? class$java$util$Vector
                                    : (class$java$util$Vector = class$("java.util.Vector"))});
            // removeManageable is resolved on McItemManagerIfc, like the other single-item
            // operations.
            $method_removeManageable_12 =
                    (class$com$ibm$mc$client$McItemManagerIfc != null
                            ? class$com$ibm$mc$client$McItemManagerIfc
                            : (class$com$ibm$mc$client$McItemManagerIfc =
                                    class$("com.ibm.mc.client.McItemManagerIfc"))).getMethod(
                    "removeManageable",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$McKey != null
                                    ? class$com$ibm$mc$client$McKey
                                    : (class$com$ibm$mc$client$McKey = class$("com.ibm.mc.client.McKey"))});
            // Criteria form of removeManageableList, parallel to the getManageableList lookup in
            // field 10.
            $method_removeManageableList_13 =
                    (class$com$ibm$mc$client$McListManagerIfc != null
                            ? class$com$ibm$mc$client$McListManagerIfc
                            : (class$com$ibm$mc$client$McListManagerIfc =
                                    class$("com.ibm.mc.client.McListManagerIfc"))).getMethod(
                    "removeManageableList",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$com$ibm$mc$client$McManageableSelectionCriteriaIfc != null
                                    ? class$com$ibm$mc$client$McManageableSelectionCriteriaIfc
                                    : (class$com$ibm$mc$client$McManageableSelectionCriteriaIfc =
                                            class$("com.ibm.mc.client.McManageableSelectionCriteriaIfc"))});
            // Last lookup; reaching the end of the try without an exception is what leaves
            // useNewInvoke true.
            $method_removeManageableList_14 =
                    (class$com$ibm$mc$client$McListManagerIfc != null
                            ? class$com$ibm$mc$client$McListManagerIfc
                            : (class$com$ibm$mc$client$McListManagerIfc =
                                    class$("com.ibm.mc.client.McListManagerIfc"))).getMethod(
                    "removeManageableList",
                    new java.lang.Class[]{
                            class$com$ibm$mc$client$McClientBundleIfc != null
                                    ? class$com$ibm$mc$client$McClientBundleIfc
                                    : (class$com$ibm$mc$client$McClientBundleIfc =
                                            class$("com.ibm.mc.client.McClientBundleIfc")),
                            class$java$util$Vector != null
                                    ? class$java$util$Vector
                                    : (class$java$util$Vector = class$("java.util.Vector"))});
        } catch (java.lang.NoSuchMethodException e) {
            // Reached when RemoteRef lacks the reflective invoke or any interface method lookup
            // fails; every call then takes the operation-number path. Other failures, such as a
            // NoClassDefFoundError from class$, are not caught here and escape class
            // initialization.
            useNewInvoke = false;
        }
    }
    
    /**
     * Leaves ref null. Every method dereferences ref, so the stub can make calls only after a
     * reference is supplied, for example when deserialization restores it.
     */
    public McPublicManager_Stub() {
        super();
    }
    
    /**
     * Wraps the given remote reference; every call on this stub is sent through it.
     */
    public McPublicManager_Stub(java.rmi.server.RemoteRef paramRemoteRef) {
        super(paramRemoteRef);
    }
    
    /**
     * Sends the client bundle and the item to the remote manager and returns the McManageable that
     * comes back. Both arguments are written with writeObject, so a value that cannot be
     * serialized fails during marshalling rather than on the remote side.
     */
    public McManageable addManageable(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc,
                                      McManageable paramManageable) throws java.rmi.RemoteException {
        try {
            // The branch is the same for the life of the class, so the two paths below must stay
            // equivalent: the same arguments in the same order, and the same result type.
            if (useNewInvoke) {
                // On the reflective path the reference does the marshalling. It receives the
                // cached Method, the arguments boxed in an Object array in declaration order, and
                // this method's hash, and it returns the unmarshalled result.
                java.lang.Object obj = ref.invoke(
                        this,
                        $method_addManageable_0,
                        new java.lang.Object[]{paramClientBundleIfc, paramManageable},
                        -6551975978435082526L);
                // A result of the wrong type raises ClassCastException, which the RuntimeException
                // handler below rethrows unchanged; a null result casts to null and is returned as
                // is.
                return ((McManageable) obj);
            } else {
                // Fallback path: opens a call for operation 0 of the table, tagged with the shared
                // interface hash; entry 0 must remain addManageable's signature.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                try {
                    // Arguments are written in parameter order, matching the signature recorded in
                    // operations[0].
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramManageable);
                } catch (java.io.IOException localIOException) {
                    // Any write failure, including an argument that cannot be serialized, becomes
                    // a MarshalException. Because that is a RemoteException, it passes through the
                    // outer handlers unchanged instead of being wrapped.
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                // Sends the call and waits for the reply; exceptions raised by the remote call
                // surface here, before any result is read.
                ref.invoke(call);
                McManageable $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    java.lang.Object obj = in.readObject();
                    // readObject has already rebuilt the object, so only the cast can fail here,
                    // and it fails with ClassCastException.
                    $result = (McManageable) obj;
                } catch (java.io.IOException e) {
                    // I/O failures and an unknown result class, caught next, are both reported as
                    // UnmarshalException, so the caller sees only RemoteException for transport
                    // problems.
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } finally {
                    // done releases the call whether reading succeeded or failed; the finally
                    // block makes it run before the result is returned or an exception leaves.
                    ref.done(call);
                }
                return $result;
            }
        } catch (java.lang.RuntimeException e) {
            // Unchecked exceptions, including ClassCastException from a result cast, are rethrown
            // untouched.
            throw e;
        } catch (java.rmi.RemoteException e) {
            // RemoteException and its subclasses, such as the MarshalException and
            // UnmarshalException thrown above, pass through as declared. Java requires this
            // handler to precede the catch of Exception, which would otherwise absorb them.
            throw e;
        } catch (java.lang.Exception e) {
            // Any other checked exception, which both invoke forms are declared able to throw, is
            // wrapped so that the method's throws clause stays limited to RemoteException.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Registers a remote listener together with one McAspectIfc. As a void operation it reads
     * nothing back, and the value returned by the reflective invoke is discarded. The listener is
     * marshalled like any other argument, with no check here.
     */
    public void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc,
                                     McRemoteListener paramRemoteListener, McAspectIfc paramAspectIfc)
            throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // The hash passed here selects this overload on the reflective path; it differs
                // from the Vector overload's hash even though the method name is the same.
                ref.invoke(
                        this,
                        $method_attachRemoteListener_1,
                        new java.lang.Object[]{paramClientBundleIfc, paramRemoteListener, paramAspectIfc},
                        3564515209462077868L);
            } else {
                // Operation 1 is the McAspectIfc overload of attachRemoteListener in the table.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramRemoteListener);
                    // Third argument written last, matching its position in the operations[1]
                    // signature.
                    out.writeObject(paramAspectIfc);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                // With no return value there is nothing to read, so done follows invoke directly
                // rather than sitting in a finally block; if invoke throws, control goes straight
                // to the outer handlers.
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
    
    /**
     * Vector form of attach: the Vector is sent whole as one serialized argument, so every element
     * must itself be serializable or marshalling fails with MarshalException. The stub does not
     * inspect the element types.
     */
    public void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc,
                                     McRemoteListener paramRemoteListener, java.util.Vector paramVector)
            throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(
                        this,
                        $method_attachRemoteListener_2,
                        new java.lang.Object[]{paramClientBundleIfc, paramRemoteListener, paramVector},
                        -2667862998719098385L);
            } else {
                // Operation 2; in the table the Vector overload follows the McAspectIfc overload.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramRemoteListener);
                    out.writeObject(paramVector);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke(call);
                // Closes the call once the remote side has replied.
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
    
    /**
     * Same marshalling pattern as addManageable, with its own Method field, its own hash and
     * operation number 3. The returned McManageable is whatever object the remote side sends back,
     * and null is passed through unchanged.
     */
    public McManageable changeManageable(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc,
                                         McManageable paramManageable) throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                java.lang.Object obj = ref.invoke(
                        this,
                        $method_changeManageable_3,
                        new java.lang.Object[]{paramClientBundleIfc, paramManageable},
                        7680366867237727557L);
                return ((McManageable) obj);
            } else {
                // Operation 3, changeManageable's entry in the table.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramManageable);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke(call);
                McManageable $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    java.lang.Object obj = in.readObject();
                    // A non-McManageable reply fails this cast with ClassCastException, which the
                    // finally block below does not stop done from running.
                    $result = (McManageable) obj;
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } finally {
                    // Releases the call even when the cast or the read above throws.
                    ref.done(call);
                }
                return $result;
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Resolves a class by binary name through Class.forName, which uses this class's defining
     * loader. It turns the checked ClassNotFoundException into a NoClassDefFoundError with the
     * same message, so it can be called inside conditional expressions without a throws clause.
     * The static block does not catch that error.
     */
    static java.lang.Class class$(java.lang.String paramString) {
        try {
            return java.lang.Class.forName(paramString);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Two-argument detach: sends only the bundle and the listener, with no aspect or Vector.
     */
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc,
                                     McRemoteListener paramRemoteListener) throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(
                        this,
                        $method_detachRemoteListener_4,
                        new java.lang.Object[]{paramClientBundleIfc, paramRemoteListener},
                        5396925898591649382L);
            } else {
                // Operation 4, the first of the three detach entries in the table.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramRemoteListener);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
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
    
    /**
     * Detach counterpart of the McAspectIfc attach overload, sending the same three arguments in
     * the same order.
     */
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc,
                                     McRemoteListener paramRemoteListener, McAspectIfc paramAspectIfc)
            throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(
                        this,
                        $method_detachRemoteListener_5,
                        new java.lang.Object[]{paramClientBundleIfc, paramRemoteListener, paramAspectIfc},
                        3666984754835384190L);
            } else {
                // Operation 5, the McAspectIfc detach entry.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramRemoteListener);
                    out.writeObject(paramAspectIfc);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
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
    
    /**
     * Detach counterpart of the Vector attach overload; the Vector is serialized whole, as in
     * attach.
     */
    public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc,
                                     McRemoteListener paramRemoteListener, java.util.Vector paramVector)
            throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(
                        this,
                        $method_detachRemoteListener_6,
                        new java.lang.Object[]{paramClientBundleIfc, paramRemoteListener, paramVector},
                        -1833509080122689858L);
            } else {
                // Operation 6, the last detach entry and the Vector form.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramRemoteListener);
                    out.writeObject(paramVector);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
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
    
    /**
     * Returns the boolean the remote side computes for the given bundle and key. The two paths
     * decode that boolean differently.
     */
    public boolean findManageable(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc, McKey paramKey)
            throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                java.lang.Object obj = ref.invoke(
                        this,
                        $method_findManageable_7,
                        new java.lang.Object[]{paramClientBundleIfc, paramKey},
                        -227653981504979902L);
                // The reflective invoke returns primitives boxed, so the result is unboxed from
                // Boolean. A null result would raise NullPointerException, which the
                // RuntimeException handler rethrows.
                return ((java.lang.Boolean) obj).booleanValue();
            } else {
                // Operation 7, findManageable's entry in the table.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramKey);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke(call);
                boolean $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    // The fallback reads the primitive directly with readBoolean instead of
                    // readObject, so no ClassNotFoundException can arise and only IOException is
                    // caught.
                    $result = in.readBoolean();
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } finally {
                    // Releases the call after the boolean is read or the read fails.
                    ref.done(call);
                }
                return $result;
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Fetches a single McManageable chosen by an McItemSelectionCriteriaIfc. It is operation 8,
     * ahead of the McKey overload, because the criteria type's name sorts first.
     */
    public McManageable getManageable(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc,
                                      McItemSelectionCriteriaIfc paramSelectionCriteriaIfc)
            throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                java.lang.Object obj = ref.invoke(
                        this,
                        $method_getManageable_8,
                        new java.lang.Object[]{paramClientBundleIfc, paramSelectionCriteriaIfc},
                        -319070887378999800L);
                // Returns whatever McManageable the reply holds, null included.
                return ((McManageable) obj);
            } else {
                // Operation 8; this index and the hash above must both refer to the criteria
                // overload.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramSelectionCriteriaIfc);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke(call);
                McManageable $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    java.lang.Object obj = in.readObject();
                    $result = (McManageable) obj;
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Key-based overload, operation 9. Apart from its Method field, hash and index, it works
     * exactly like the criteria overload.
     */
    public McManageable getManageable(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc, McKey paramKey)
            throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                java.lang.Object obj = ref.invoke(
                        this,
                        $method_getManageable_9,
                        new java.lang.Object[]{paramClientBundleIfc, paramKey},
                        -3192526780852988133L);
                // Any null the remote side returns reaches the caller unchanged; the stub adds no
                // check.
                return ((McManageable) obj);
            } else {
                // Operation 9, the McKey form of getManageable.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramKey);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke(call);
                McManageable $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    java.lang.Object obj = in.readObject();
                    $result = (McManageable) obj;
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns the raw Vector the remote side sends back for an McManageableSelectionCriteriaIfc;
     * the element types are not checked here.
     */
    public java.util.Vector getManageableList(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc,
                                              McManageableSelectionCriteriaIfc paramSelectionCriteriaIfc)
            throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                java.lang.Object obj = ref.invoke(
                        this,
                        $method_getManageableList_10,
                        new java.lang.Object[]{paramClientBundleIfc, paramSelectionCriteriaIfc},
                        -6795034699947456557L);
                // Only the container is cast; its elements keep whatever classes were
                // deserialized.
                return ((java.util.Vector) obj);
            } else {
                // Operation 10, the criteria form of getManageableList.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramSelectionCriteriaIfc);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke(call);
                java.util.Vector $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    java.lang.Object obj = in.readObject();
                    // readObject has already rebuilt the whole Vector and its elements by this
                    // point. An element whose class cannot be loaded therefore surfaces as the
                    // ClassNotFoundException caught below, reported as UnmarshalException.
                    $result = (java.util.Vector) obj;
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * List query that takes a Vector argument instead of a criteria object. The argument Vector is
     * serialized out and a separate Vector is read back as the result.
     */
    public java.util.Vector getManageableList(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc,
                                              java.util.Vector paramVector) throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                java.lang.Object obj = ref.invoke(
                        this,
                        $method_getManageableList_11,
                        new java.lang.Object[]{paramClientBundleIfc, paramVector},
                        -1764391423812456411L);
                return ((java.util.Vector) obj);
            } else {
                // Operation 11, the Vector form of getManageableList.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramVector);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke(call);
                java.util.Vector $result;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    java.lang.Object obj = in.readObject();
                    // The result is cast to Vector just like the criteria form's result.
                    $result = (java.util.Vector) obj;
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Removes by key. Nothing is returned, so success is signalled only by the absence of an
     * exception.
     */
    public void removeManageable(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc, McKey paramKey)
            throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(
                        this,
                        $method_removeManageable_12,
                        new java.lang.Object[]{paramClientBundleIfc, paramKey},
                        -4441965525172085653L);
            } else {
                // Operation 12, removeManageable's entry in the table.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    // Key written after the bundle, matching the parameter order in
                    // operations[12].
                    out.writeObject(paramKey);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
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
    
    /**
     * Criteria-based bulk removal; like the other void operations, it reads no reply data.
     */
    public void removeManageableList(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc,
                                     McManageableSelectionCriteriaIfc paramSelectionCriteriaIfc)
            throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(
                        this,
                        $method_removeManageableList_13,
                        new java.lang.Object[]{paramClientBundleIfc, paramSelectionCriteriaIfc},
                        -1381717289743547040L);
            } else {
                // Operation 13, the criteria form of removeManageableList.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramSelectionCriteriaIfc);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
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
    
    /**
     * Bulk removal driven by a Vector; the whole Vector is serialized as a single argument.
     */
    public void removeManageableList(com.ibm.mc.client.McClientBundleIfc paramClientBundleIfc,
                                     java.util.Vector paramVector) throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                ref.invoke(
                        this,
                        $method_removeManageableList_14,
                        new java.lang.Object[]{paramClientBundleIfc, paramVector},
                        1426355080211637747L);
            } else {
                // Operation 14, the last entry of the table; the table's length must stay in step
                // with this highest index.
                java.rmi.server.RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(paramClientBundleIfc);
                    out.writeObject(paramVector);
                } catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke(call);
                // Closes the call directly after invoke, as in the other void operations.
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
    
}
