/*
 * Acts as the client-side proxy for a remote McRemoteListener, forwarding each update call to the
 * remote object through the RemoteRef held by RemoteStub. A static initializer decides once, at
 * class load, which of two RemoteRef calling styles all calls use. In the reflective style, a
 * method passes its Method object and hash to one invoke. In the legacy style, it opens a
 * RemoteCall by operation index, writes the arguments to the call's stream, invokes, then
 * completes the call.
 */
package com.ibm.mc.client;

public final class McManageableListView_Stub extends java.rmi.server.RemoteStub implements com.ibm.mc.client.notification.McRemoteListener {
    /**
     * Order matters: the legacy path picks an operation by its index here, 0 for the two-argument
     * update and 1 for the one-argument update.
     */
    private static final java.rmi.server.Operation[] operations = {new java.rmi.server.Operation("void update(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McUpdateIfc)"), new java.rmi.server.Operation("void update(com.ibm.mc.client.notification.McUpdateIfc)")};
    
    /**
     * Sent with every legacy call so the remote side can match the interface; the reflective path
     * does not use it.
     */
    private static final long interfaceHash =  417569179954185142L;
    
    private static final long serialVersionUID = 2;
    
    /**
     * Ends up true only if the reflective invoke and both update Method objects are found; any
     * NoSuchMethodException resets it to false, so the two paths never mix.
     */
    private static boolean useNewInvoke;
    private static java.lang.reflect.Method $update_1;
    private static java.lang.reflect.Method $update_2;
    static {
        try {
            // Probes for the four-argument invoke; if it is absent, the NoSuchMethodException
            // selects the legacy path.
            java.rmi.server.RemoteRef.class.getMethod("invoke",
                                                      new java.lang.Class[] {java.rmi.Remote.class, java.lang.reflect.Method.class, java.lang.Object[].class, long.class});
            useNewInvoke = true;
            $update_1 = com.ibm.mc.client.notification.McRemoteListener.class.getMethod("update", new java.lang.Class[] {com.ibm.mc.client.McClientBundleIfc.class, com.ibm.mc.client.notification.McUpdateIfc.class});
            $update_2 = com.ibm.mc.client.notification.McRemoteListener.class.getMethod("update", new java.lang.Class[] {com.ibm.mc.client.notification.McUpdateIfc.class});
        } catch (java.lang.NoSuchMethodException e) {
            useNewInvoke = false;
        }
    }
    
    // constructors
    public McManageableListView_Stub() {
        super();
    }
    
    public McManageableListView_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of update(McClientBundleIfc, McUpdateIfc)
    public void update(com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1, com.ibm.mc.client.notification.McUpdateIfc $param_McUpdateIfc_2)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                // The long value is this method's hash, which identifies the two-argument update
                // to the remote side.
                ref.invoke(this, $update_1, new java.lang.Object[] {$param_McClientBundleIfc_1, $param_McUpdateIfc_2}, -7252575356490012365L);
            } else {
                java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    // Arguments are written in declaration order, and the receiving side must read
                    // them in that order.
                    out.writeObject($param_McClientBundleIfc_1);
                    out.writeObject($param_McUpdateIfc_2);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }
                // invoke sends the call and reads the reply, and done then releases the call.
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
    
    // implementation of update(McUpdateIfc)
    public void update(com.ibm.mc.client.notification.McUpdateIfc $param_McUpdateIfc_1)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                // Same as the two-argument path, but with the one-argument method's own hash.
                ref.invoke(this, $update_2, new java.lang.Object[] {$param_McUpdateIfc_1}, 5696763938818451894L);
            } else {
                // Index 1 selects the one-argument update in operations.
                java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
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
	
}
