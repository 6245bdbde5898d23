/*
 * Client-side RMI stub that forwards beat and disconnect calls, each carrying one
 * McEnvironmentIfc, to a remote object through the RemoteRef held by RemoteStub. A static
 * initializer checks once whether RemoteRef offers a four-argument reflective invoke. If it does,
 * each call goes through that invoke with a resolved Method and a per-method hash. If not, each
 * call opens a RemoteCall by index into the operations table, serializes the argument, invokes and
 * then calls done. Both methods rethrow runtime and remote exceptions unchanged and wrap any other
 * exception.
 */
package com.ibm.mc.client;

import java.lang.reflect.Method;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Stub class for connection manager remote interface.
 */
public
final class McConnectionManager_Stub
    extends RemoteStub
    implements McConnectionManagerRemoteIfc
{

    /**
     * Order matters: the fallback path passes index 0 for beat and 1 for disconnect to newCall, so
     * reordering entries would send calls to the other remote method.
     */
    private static final Operation[] operations =
    {
        new Operation("void beat(com.ibm.mc.client.McEnvironmentIfc)"),
        new Operation("void disconnect(com.ibm.mc.client.McEnvironmentIfc)")
    };

    /**
     * Used only in the fallback path, together with the operation index; the reflective path sends
     * per-method hashes instead.
     */
    private static final long interfaceHash = 264424625261432094L;

    private static final long serialVersionUID = 2;

    /**
     * Set once in the static initializer and read by every call to choose the invocation path.
     */
    private static boolean useNewInvoke;
    private static Method methodBeat;
    private static Method methodDisconnect;

    /**
     * Each field is checked for null before loadClass runs, so a class named several times in the
     * initializer is loaded only once.
     */
    static Class classRemoteRef;
    static Class classRemote;
    static Class classMethod;
    static Class classObjectArray;
    static Class classRemoteIfc;
    static Class classEnvironmentIfc;

    // Resolve the reflective invoke methods; fall back to the older
    // call protocol when they are not available.
    static
    {
        // Only NoSuchMethodException is caught; a missing class surfaces as NoClassDefFoundError
        // from loadClass and fails initialization of this class.
        try
        {
            (classRemoteRef != null ? classRemoteRef :
                (classRemoteRef = loadClass("java.rmi.server.RemoteRef"))).getMethod(
                "invoke",
                    new Class[] {
                        (classRemote != null ? classRemote :
                            (classRemote = loadClass("java.rmi.Remote")))
                        ,
                        (classMethod != null ? classMethod :
                            (classMethod = loadClass("java.lang.reflect.Method")))
                        ,
                        (classObjectArray != null ? classObjectArray :
                            (classObjectArray = loadClass("[Ljava.lang.Object;")))
                        ,
                        Long.TYPE
                    }
);
            // Set before the Method lookups; if either lookup below throws, the catch resets it to
            // false, so the Method fields are used only when all three lookups succeeded.
            useNewInvoke = true;
            methodBeat = (classRemoteIfc != null ? classRemoteIfc :
                (classRemoteIfc = loadClass("com.ibm.mc.client.McRemoteIfc"))).getMethod(
                "beat",
                    new Class[] {
                        (classEnvironmentIfc != null ? classEnvironmentIfc :
                            (classEnvironmentIfc = loadClass("com.ibm.mc.client.McEnvironmentIfc")))
                    }
);
            methodDisconnect = (classRemoteIfc != null ? classRemoteIfc :
                (classRemoteIfc = loadClass("com.ibm.mc.client.McRemoteIfc"))).getMethod(
                "disconnect",
                    new Class[] {
                        (classEnvironmentIfc != null ? classEnvironmentIfc :
                            (classEnvironmentIfc = loadClass("com.ibm.mc.client.McEnvironmentIfc")))
                    }
);
        } catch (NoSuchMethodException e) {
            useNewInvoke = false;
        }
    }

    /**
     * Constructor for the stub.  (1.1 stub protocol)
     */
    public
    McConnectionManager_Stub()
    {
        super();
    }

    /**
     * Constructor for the stub.  (1.2 stub protocol)
     *
     * @param ref
     *            the remote reference
     */
    public
    McConnectionManager_Stub(RemoteRef ref)
    {
        super(ref);
    }

    /**
     * Try and load the class and return it.
     */
    static
    Class
    loadClass(String _className)
    {
        try
        {
            return Class.forName(_className);
        }
        catch (ClassNotFoundException e)
        {
            // Turning the checked exception into an Error lets loadClass be called inside
            // expressions in the static initializer without a throws clause.
            throw(new NoClassDefFoundError(e.getMessage()));
        }
    }

    /**
     * Forwards beat to the remote connection manager.
     * @param _environment Environment passed to the remote call
     * @exception java.rmi.RemoteException on RMI failure
     */
    public
    void
    beat(McEnvironmentIfc _environment)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                // The long must match the hash the server expects for beat.
                ref.invoke(this, methodBeat, new Object[] {_environment}, 3577370633343871930L);
            } else {
                // Index 0 selects the beat entry in operations.
                RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                try
                {
                    java.io.ObjectOutput out = call.getOutputStream();
                    // An IOException while writing the argument is reported as MarshalException.
                    out.writeObject(_environment);
                }
                catch (java.io.IOException e)
                {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                // Runs only after invoke returns normally, and releases the call.
                ref.done(call);
            }
        } catch (RuntimeException e) {
            // RuntimeException and RemoteException pass through unchanged; these catches must come
            // before the general Exception catch.
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            // Any other exception is wrapped, so callers only need to handle RemoteException.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Forwards disconnect to the remote connection manager.
     * @param _environment Environment passed to the remote call
     * @exception java.rmi.RemoteException on RMI failure
     */
    public
    void
    disconnect(McEnvironmentIfc _environment)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                // Same path as beat, with the Method and hash for disconnect.
                ref.invoke(this, methodDisconnect, new Object[] {_environment}, 21207014744571486L);
            } else {
                // Index 1 selects the disconnect entry in operations.
                RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                try
                {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(_environment);
                }
                catch (java.io.IOException e)
                {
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
