/*
 * Client-side proxy that turns each call on the activity, scheduling, switching, listener and
 * update operations into a remote call through the inherited RemoteRef. A static initializer runs
 * once at class load, resolves the interface classes, looks up one reflective Method per remote
 * operation, and leaves useNewInvoke true only when RemoteRef offers the four-argument invoke and
 * every lookup succeeds. Each method then takes one of two paths. With the flag set, it hands the
 * Method, an argument array and a per-method hash to ref.invoke. Otherwise it opens a RemoteCall
 * by operation index, writes the arguments in declaration order, invokes, reads any return value
 * and releases the call with done.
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
 * Client-side RMI stub for the distributed service.
 */
public final class McDistributedService_Stub extends RemoteStub implements McRemoteSwitchable, McActivityIfc {
    /**
     * Fixed stream version for Java serialization; a RemoteStub is serializable, so a stub
     * serialized on one side only deserializes on the other if both carry this same value.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Reflective handles for the new invoke path, one per remote operation, filled in by the
     * static initializer. They are read only when useNewInvoke is true, and the initializer leaves
     * that flag true only if all of them were found.
     */
    private static Method updateMethod;
    private static Method attachRemoteListenerWithAspectMethod;
    private static Method callToActionAsyncMethod;
    private static Method callToActionSyncMethod;
    private static Method attachRemoteListenerWithVectorMethod;
    private static Method detachRemoteListenerWithAspectMethod;
    private static Method getScheduleMethod;
    private static Method rescheduleMethod;
    private static Method detachRemoteListenerWithVectorMethod;
    private static Method scheduleMethod;
    private static Method offWithArgsMethod;
    private static Method detachRemoteListenerMethod;
    private static Method onMethod;
    private static Method offMethod;
    private static Method onWithArgsMethod;
    private static Method updateBundleMethod;
    private static Method onSyncMethod;
    /**
     * Chooses the call path in every method. When false, each call falls back to newCall,
     * invoke(RemoteCall) and done with the operations table below.
     */
    private static boolean useNewInvoke;
    /**
     * Operation table for the fallback path: the int passed to ref.newCall indexes this array, so
     * each method and its slot must match. For example, off(bundle) opens its call with index 8,
     * which is the "void off(com.ibm.mc.client.McClientBundleIfc)" entry. Reordering entries
     * without renumbering the calls would pair a call with the wrong operation.
     */
    private static final Operation[] operations = {new Operation("void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, com.ibm.mc.client.notification.McAspectIfc)"), new Operation("void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, java.util.Vector)"), new Operation("void callToActionAsync(com.ibm.mc.client.McClientBundleIfc, java.lang.String, java.lang.Object[], java.lang.String[], java.util.Vector)"), new Operation("com.ibm.mc.client.activity.McResultIfc callToActionSync(com.ibm.mc.client.McClientBundleIfc, java.lang.String, java.lang.Object[], java.lang.String[], java.util.Vector)"), new Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener)"), new Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, com.ibm.mc.client.notification.McAspectIfc)"), new Operation("void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McRemoteListener, java.util.Vector)"), new Operation("com.ibm.mc.client.activity.McScheduleInfo getSchedule(com.ibm.mc.client.McClientBundleIfc)"), new Operation("void off(com.ibm.mc.client.McClientBundleIfc)"), new Operation("void off(com.ibm.mc.client.McClientBundleIfc, java.lang.Object[], java.lang.String[])"), new Operation("void on(com.ibm.mc.client.McClientBundleIfc)"), new Operation("void on(com.ibm.mc.client.McClientBundleIfc, java.lang.Object[], java.lang.String[])"), new Operation("com.ibm.mc.client.activity.McResultIfc onSync(com.ibm.mc.client.McClientBundleIfc, java.lang.Object[], java.lang.String[])"), new Operation("int reschedule(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.activity.McScheduleInfo)"), new Operation("int schedule(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.activity.McScheduleInfo)"), new Operation("void update(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McUpdateIfc)"), new Operation("void update(com.ibm.mc.client.notification.McUpdateIfc)")};
    /**
     * Interface hash passed with every newCall on the fallback path, identifying this set of
     * operations to the remote side; the new path sends a per-method hash instead.
     */
    private static final long interfaceHash = -9219788664059927165L;
    /**
     * Class objects cached by the static initializer; they start null, so each name is resolved
     * once and then reused by later lookups.
     */
    static Class remoteListenerClass;
    static Class scheduleInfoClass;
    static Class bundleIfcClass;
    static Class remoteRefClass;
    static Class stringClass;
    static Class remoteClass;
    static Class stringArrayClass;
    static Class vectorClass;
    static Class aspectIfcClass;
    static Class remoteCallableClass;
    static Class remoteAttachableClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class remoteSwitchableClass;

    static Class remoteScheduleableClass;

    static Class updateIfcClass;
    
    static {
        try {
            // Each class lookup follows the same shape: read the cache field, load the class by
            // name only if it is null, and store it back so later steps reuse it.
            Class tmpRemoteRefClass = remoteRefClass;
            if (tmpRemoteRefClass == null) {
                tmpRemoteRefClass = classForName("java.rmi.server.RemoteRef");
                remoteRefClass = tmpRemoteRefClass;
            }
            Class tmpRemoteClass = remoteClass;
            if (tmpRemoteClass == null) {
                tmpRemoteClass = classForName("java.rmi.Remote");
                remoteClass = tmpRemoteClass;
            }
            Class tmpMethodClass = methodClass;
            if (tmpMethodClass == null) {
                tmpMethodClass = classForName("java.lang.reflect.Method");
                methodClass = tmpMethodClass;
            }
            Class tmpObjectArrayClass = objectArrayClass;
            if (tmpObjectArrayClass == null) {
                // Array classes are loaded by their JVM name form; this one and the String[] form
                // below are needed because several remote signatures take Object[] and String[].
                tmpObjectArrayClass = classForName("[Ljava.lang.Object;");
                objectArrayClass = tmpObjectArrayClass;
            }
            // Probes RemoteRef for invoke(Remote, Method, Object[], long). If the running RMI
            // lacks it, getMethod throws NoSuchMethodException and control jumps straight to the
            // catch, skipping every Method lookup below.
            tmpRemoteRefClass.getMethod("invoke", tmpRemoteClass, tmpMethodClass, tmpObjectArrayClass, Long.TYPE);
            // if that didn't throw a NoSuchMethodException we can
            // make use of the new invoke() on the server reference:
            McDistributedService_Stub.useNewInvoke = true;
            // The flag is already true here, but any later getMethod failure also lands in the
            // catch, which sets it back to false, so it ends true only when every handle below was
            // found.
            Class tmpRemoteAttachableClass = remoteAttachableClass;
            if (tmpRemoteAttachableClass == null) {
                tmpRemoteAttachableClass = classForName("com.ibm.mc.client.notification.McRemoteAttachable");
                remoteAttachableClass = tmpRemoteAttachableClass;
            }
            Class tmpBundleIfcClass = bundleIfcClass;
            if (tmpBundleIfcClass == null) {
                tmpBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc");
                bundleIfcClass = tmpBundleIfcClass;
            }
            Class tmpRemoteListenerClass = remoteListenerClass;
            if(tmpRemoteListenerClass == null) {
                tmpRemoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener");
                remoteListenerClass = tmpRemoteListenerClass;
            }
            Class tmpAspectIfcClass = aspectIfcClass;
            if(tmpAspectIfcClass == null) {
                tmpAspectIfcClass = classForName("com.ibm.mc.client.notification.McAspectIfc");
                aspectIfcClass = tmpAspectIfcClass;
            }

            // Each Method is looked up on the interface that declares the operation, with the
            // exact parameter classes of that declaration; a type list that differs by one class
            // makes getMethod fail and disables the new path for the whole stub.
            attachRemoteListenerWithAspectMethod = tmpRemoteAttachableClass.getMethod("attachRemoteListener",
                                                                                      tmpBundleIfcClass, 
                                                                                      tmpRemoteListenerClass,
                                                                                      tmpAspectIfcClass);
            
            // Vector is resolved here because the Vector overloads of attach and detach and both
            // callToAction methods take it as a parameter.
            Class tmpVectorClass = vectorClass;
            if (tmpVectorClass == null) {
                tmpVectorClass = classForName("java.util.Vector");
                vectorClass = tmpVectorClass;
            }
            attachRemoteListenerWithVectorMethod = tmpRemoteAttachableClass.getMethod("attachRemoteListener", 
                                                                                      tmpBundleIfcClass, 
                                                                                      tmpRemoteListenerClass,
                                                                                      tmpVectorClass);
            // Both callToAction operations come from McRemoteCallable and share one five-class
            // parameter list: bundle, String, Object[], String[], Vector.
            Class tmpRemoteCallableClass = remoteCallableClass;
            if (tmpRemoteCallableClass == null) {
                tmpRemoteCallableClass = classForName("com.ibm.mc.client.activity.McRemoteCallable");
                remoteCallableClass = tmpRemoteCallableClass;
            }
            Class tmpStringClass = stringClass;
            if (tmpStringClass == null) {
                tmpStringClass = classForName("java.lang.String");
                stringClass = tmpStringClass;
            }
            Class tmpStringArrayClass = stringArrayClass;
            if (tmpStringArrayClass == null) {
                tmpStringArrayClass = classForName("[Ljava.lang.String;");
                stringArrayClass = tmpStringArrayClass;
            }
            callToActionAsyncMethod = tmpRemoteCallableClass.getMethod("callToActionAsync", 
                                                                       tmpBundleIfcClass, 
                                                                       tmpStringClass,  
                                                                       tmpObjectArrayClass,
                                                                       tmpStringArrayClass,
                                                                       tmpVectorClass);
            callToActionSyncMethod = tmpRemoteCallableClass.getMethod("callToActionSync", 
                                                                      tmpBundleIfcClass, 
                                                                      tmpStringClass,  
                                                                      tmpObjectArrayClass,
                                                                      tmpStringArrayClass,
                                                                      tmpVectorClass);
            // The three detachRemoteListener overloads are resolved separately, since getMethod
            // picks an overload only by exact parameter classes: (bundle, listener), the same plus
            // McAspectIfc, and the same plus Vector.
            detachRemoteListenerMethod = tmpRemoteAttachableClass.getMethod("detachRemoteListener", 
                                                        tmpBundleIfcClass, 
                                                        tmpRemoteListenerClass);            
            detachRemoteListenerWithAspectMethod = tmpRemoteAttachableClass.getMethod("detachRemoteListener", 
                                                        tmpBundleIfcClass, 
                                                        tmpRemoteListenerClass,
                                                        tmpAspectIfcClass);            
            detachRemoteListenerWithVectorMethod = tmpRemoteAttachableClass.getMethod("detachRemoteListener", 
                                                        tmpBundleIfcClass, 
                                                        tmpRemoteListenerClass,
                                                        tmpVectorClass);            
            Class tmpRemoteScheduleableClass = remoteScheduleableClass;
            if (tmpRemoteScheduleableClass == null) {
                tmpRemoteScheduleableClass = classForName("com.ibm.mc.client.activity.McRemoteScheduleable");
                remoteScheduleableClass = tmpRemoteScheduleableClass;
            }
            // Scheduling operations come from McRemoteScheduleable; getSchedule needs only the
            // bundle class, while schedule and reschedule below also need McScheduleInfo.
            getScheduleMethod = tmpRemoteScheduleableClass.getMethod("getSchedule", tmpBundleIfcClass);

            Class tmpRemoteSwitchableClass = remoteSwitchableClass;
            if (tmpRemoteSwitchableClass == null) {
                tmpRemoteSwitchableClass = classForName("com.ibm.mc.client.activity.service.McRemoteSwitchable");
                remoteSwitchableClass = tmpRemoteSwitchableClass;
            }
            // The switching operations come from McRemoteSwitchable: off and on each have a
            // bundle-only form and a bundle-plus-arguments form, and onSync shares the argument
            // form.
            offMethod = tmpRemoteSwitchableClass.getMethod("off", tmpBundleIfcClass);
            offWithArgsMethod = tmpRemoteSwitchableClass.getMethod("off", tmpBundleIfcClass, tmpObjectArrayClass, tmpStringArrayClass);
            onMethod = tmpRemoteSwitchableClass.getMethod("on", tmpBundleIfcClass);
            onWithArgsMethod = tmpRemoteSwitchableClass.getMethod("on", tmpBundleIfcClass, tmpObjectArrayClass, tmpStringArrayClass);
            onSyncMethod = tmpRemoteSwitchableClass.getMethod("onSync", tmpBundleIfcClass, tmpObjectArrayClass, tmpStringArrayClass);
            Class tmpScheduleInfoClass = scheduleInfoClass;
            if(tmpScheduleInfoClass == null) {
                tmpScheduleInfoClass = classForName("com.ibm.mc.client.activity.McScheduleInfo");
                scheduleInfoClass = tmpScheduleInfoClass;
            }
            rescheduleMethod = tmpRemoteScheduleableClass.getMethod("reschedule", tmpBundleIfcClass, tmpScheduleInfoClass);
            scheduleMethod = tmpRemoteScheduleableClass.getMethod("schedule", tmpBundleIfcClass, tmpScheduleInfoClass);
            Class tmpUpdateIfcClass = updateIfcClass;
            if (tmpUpdateIfcClass == null) {
                tmpUpdateIfcClass = classForName("com.ibm.mc.client.notification.McUpdateIfc");
                updateIfcClass = tmpUpdateIfcClass;
            }
            // Both update handles are taken from McRemoteListener, not from the interfaces this
            // class declares. McRemoteListener must declare both overloads with these parameter
            // classes, or the lookup fails and the stub falls back to the old path.
            updateBundleMethod = tmpRemoteListenerClass.getMethod("update", tmpBundleIfcClass, tmpUpdateIfcClass);
            updateMethod = tmpRemoteListenerClass.getMethod("update", tmpUpdateIfcClass);
        } catch (NoSuchMethodException e) {
            // ignore exception; we use the old invoke() method.
            useNewInvoke = false;
        } 
    }//static init()

    
    /**
     * Builds a stub with no remote reference; every method goes through ref, so one must be in
     * place before any call.
     */
    public McDistributedService_Stub() {
        super();
    }
    
    /**
     * Wraps the RemoteRef supplied by the RMI runtime; all calls below route through it.
     */
    public McDistributedService_Stub(RemoteRef ref) {
        super(ref);
    }
    
    /**
     * Registers a listener for one aspect remotely. The new path makes one ref.invoke with bundle,
     * listener and aspect. The old path opens call 0 and writes the three arguments in that order,
     * which the remote side reads in the same order. With no return value, done follows invoke
     * directly.
     */
    @Override
    public void attachRemoteListener(McClientBundleIfc aBundle, McRemoteListener aListener, McAspectIfc aspectIfc) throws RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                // The long argument is the method hash RemoteRef uses to identify this operation;
                // it must stay paired with attachRemoteListenerWithAspectMethod.
                ref.invoke(this, attachRemoteListenerWithAspectMethod, new Object[]{aBundle, aListener, aspectIfc}, 3564515209462077868L);
            }
            else {
                // newCall must come before getOutputStream; the objects written afterwards form
                // the call body.
                RemoteCall _call_ = ref.newCall(this, operations, 0, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    _out_.writeObject(aBundle);
                    _out_.writeObject(aListener);
                    _out_.writeObject(aspectIfc);
                } catch (IOException _ioexception_) {
                // An IOException while writing means the arguments were not sent intact. It is
                // reported as MarshalException, a RemoteException subclass, which then passes
                // through the RemoteException handler below unchanged.
                throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                // invoke sends the call and waits for the reply; done then lets the reference
                // clean up or reuse the connection.
                ref.invoke(_call_);
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            // Unchecked exceptions are rethrown as they are, ahead of the general handler, so they
            // are not wrapped.
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            // RemoteException and its subclasses, including the marshalling errors raised above,
            // pass through unchanged since the method declares them.
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            // Any other checked exception, which the signature cannot declare, is wrapped in
            // UnexpectedException, itself a RemoteException.
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Same flow as the aspect overload but with a Vector of aspects, operation index 1 and
     * attachRemoteListenerWithVectorMethod. A null or empty Vector is written and sent like any
     * other object, with no local check.
     */
    @Override
    public void attachRemoteListener(McClientBundleIfc aBundle, McRemoteListener aListener, Vector aspects) throws RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                ref.invoke(this, attachRemoteListenerWithVectorMethod, new Object[]{aBundle, aListener, aspects}, -2667862998719098385L);
            }
            else {
                RemoteCall _call_ = ref.newCall(this, operations, 1, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    _out_.writeObject(aBundle);
                    _out_.writeObject(aListener);
                    _out_.writeObject(aspects);
                } catch (IOException _ioexception_) {
                throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                ref.invoke(_call_);
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Sends a named call with its parameters, their type names and a Vector of post-processors,
     * using index 2 on the old path. Nothing is read back, so the method returns once invoke
     * completes. There is no local check that paramList and typeList have equal length.
     */
    @Override
    public void callToActionAsync(McClientBundleIfc aBundle, String objName, Object[] paramList, String[] typeList, Vector postProcessors) throws RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                ref.invoke(this, callToActionAsyncMethod, new Object[] {aBundle, objName, paramList, typeList, postProcessors}, -9128551184183066279L);
            }
            else {
                RemoteCall _call_ = ref.newCall(this, operations, 2, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    // Write order must match the remote signature: bundle, objName, paramList,
                    // typeList, postProcessors.
                    _out_.writeObject(aBundle);
                    _out_.writeObject(objName);
                    _out_.writeObject(paramList);
                    _out_.writeObject(typeList);
                    _out_.writeObject(postProcessors);
                } catch (IOException _ioexception_) {
                    throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                ref.invoke(_call_);
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Like callToActionAsync but returns the remote McResultIfc, using index 3 on the old path;
     * the result is read after invoke and before done.
     */
    @Override
    public McResultIfc callToActionSync(McClientBundleIfc aBundle, String objName, Object[] paramList, String[] typeList, Vector postProcessors) throws RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                // The new invoke returns the result as Object, cast here to McResultIfc; a null
                // result passes the cast as null.
                return (McResultIfc)ref.invoke(this, callToActionSyncMethod, new Object[] {aBundle, objName, paramList, typeList, postProcessors}, -4279324616637103584L);
            }
            else {
                RemoteCall _call_ = ref.newCall(this, operations, 3, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    _out_.writeObject(aBundle);
                    _out_.writeObject(objName);
                    _out_.writeObject(paramList);
                    _out_.writeObject(typeList);
                    _out_.writeObject(postProcessors);
                } catch (IOException _ioexception_) {
                    throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                // invoke must finish before the input stream is read, because the return value
                // arrives only with the reply.
                ref.invoke(_call_);
                try {
                    ObjectInput _in_ = _call_.getInputStream();
                    // Reading can fail two ways: an IOException on the stream, or a
                    // ClassNotFoundException when the returned object's class cannot be loaded
                    // locally. Both become UnmarshalException below.
                    Object _result_ = _in_.readObject();
                    return (McResultIfc)_result_;
                } catch (IOException _ioexception_) {
                    throw new UnmarshalException("error unmarshalling return", _ioexception_);
                } catch (ClassNotFoundException _classnotfoundexception_) {
                    throw new UnmarshalException("error unmarshalling return", _classnotfoundexception_);
                } finally {
                    // done sits in finally so the call is released whether the result was read or
                    // unmarshalling failed.
                    ref.done(_call_);
                }
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName(String name) {
        // One-argument Class.forName uses this class's own loader. A failure becomes
        // NoClassDefFoundError, an Error that the static block's NoSuchMethodException handler
        // does not catch, so a missing class makes initializing the stub fail.
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Removes a listener for the bundle without naming aspects; the old path uses index 4 and
     * writes the bundle, then the listener.
     */
    @Override
    public void detachRemoteListener(McClientBundleIfc aBundle, McRemoteListener aListener) throws RemoteException {
        try {
            if (McDistributedService_Stub.useNewInvoke) {
                ref.invoke(this, detachRemoteListenerMethod, new Object[] {aBundle, aListener}, 5396925898591649382L);
            }
            else {
                RemoteCall _call_ = ref.newCall(this, operations, 4, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    _out_.writeObject(aBundle);
                    _out_.writeObject(aListener);
                } catch (IOException _ioexception_) {
                    throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                ref.invoke(_call_);
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Aspect-specific removal: index 5 on the old path, with three arguments written in the order
     * bundle, listener, aspect.
     */
    @Override
    public void detachRemoteListener(McClientBundleIfc aBundle, McRemoteListener aListener, McAspectIfc aspectIfc) throws java.rmi.RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                ref.invoke(this, detachRemoteListenerWithAspectMethod, new Object[] {aBundle, aListener, aspectIfc}, 3666984754835384190L);
            }
            else {
                RemoteCall _call_ = ref.newCall(this, operations, 5, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    _out_.writeObject(aBundle);
                    _out_.writeObject(aListener);
                    _out_.writeObject(aspectIfc);
                } catch (IOException _ioexception_) {
                    throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                ref.invoke(_call_);
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Removal for a Vector of aspects: index 6 on the old path, with the Vector written as one
     * object after the bundle and listener.
     */
    @Override
    public void detachRemoteListener(McClientBundleIfc aBundle, McRemoteListener aListener, Vector aspects) throws java.rmi.RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                ref.invoke(this, detachRemoteListenerWithVectorMethod, new Object[] {aBundle, aListener, aspects}, -1833509080122689858L);
            }
            else {
                RemoteCall _call_ = ref.newCall(this, operations, 6, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    _out_.writeObject(aBundle);
                    _out_.writeObject(aListener);
                    _out_.writeObject(aspects);
                } catch (IOException _ioexception_) {
                    throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                ref.invoke(_call_);
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Fetches the McScheduleInfo for a bundle. The new path returns directly instead of using an
     * else. The old path opens call 7, writes only the bundle and reads the result object before
     * done.
     */
    @Override
    public McScheduleInfo getSchedule(McClientBundleIfc bundle) throws RemoteException {
        try {
            if (McDistributedService_Stub.useNewInvoke) {
                return (McScheduleInfo) ref.invoke(this, getScheduleMethod, new Object[] {bundle}, 4567869282498080243L);
            }
            RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeObject(bundle);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                // A null McScheduleInfo from the reply is returned as null. A value of another
                // type fails the cast with ClassCastException, which the RuntimeException handler
                // rethrows.
                return (McScheduleInfo) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Switches off for a bundle with no arguments; the old path uses index 8 and writes only the
     * bundle.
     */
    @Override
    public void off(McClientBundleIfc aBundle) throws java.rmi.RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                // Each hash passed to the new invoke belongs to one Method, so a changed Method
                // needs its own hash as well.
                ref.invoke(this, offMethod, new Object[]{aBundle}, -1100271945312578326L);
            }
            else {
                RemoteCall _call_ = ref.newCall(this, operations, 8, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    _out_.writeObject(aBundle);
                } catch (IOException _ioexception_) {
                    throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                ref.invoke(_call_);
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Argument form of off: index 9 on the old path, with paramList and typeList written as whole
     * arrays after the bundle.
     */
    @Override
    public void off(McClientBundleIfc aBundle, Object[] paramList, String[] typeList) throws java.rmi.RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                ref.invoke(this, offWithArgsMethod, new Object[]{aBundle, paramList, typeList}, -5104097227996647639L);
            }
            else {
                RemoteCall _call_ = ref.newCall(this, operations, 9, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    _out_.writeObject(aBundle);
                    _out_.writeObject(paramList);
                    _out_.writeObject(typeList);
                } catch (IOException _ioexception_) {
                    throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                ref.invoke(_call_);
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Switches on for a bundle with no arguments; the old path uses index 10.
     */
    @Override
    public void on(McClientBundleIfc aBundle) throws java.rmi.RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                ref.invoke(this, onMethod, new Object[]{aBundle}, 7901297904318947070L);
            }
            else {
                RemoteCall _call_ = ref.newCall(this, operations, 10, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    _out_.writeObject(aBundle);
                } catch (IOException _ioexception_) {
                    throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                ref.invoke(_call_);
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Argument form of on: index 11 on the old path, writing bundle, paramList and typeList in
     * that order.
     */
    @Override
    public void on(McClientBundleIfc aBundle, Object[] paramList, String[] typeList) throws java.rmi.RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                ref.invoke(this, onWithArgsMethod, new Object[]{aBundle, paramList, typeList}, -8534678921136760850L);
            }
            else {
                RemoteCall _call_ = ref.newCall(this, operations, 11, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    _out_.writeObject(aBundle);
                    _out_.writeObject(paramList);
                    _out_.writeObject(typeList);
                } catch (IOException _ioexception_) {
                    throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                ref.invoke(_call_);
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Switches on and waits for an McResultIfc. The old path uses index 12 and reads the result
     * the same way callToActionSync does, releasing the call in finally.
     */
    @Override
    public McResultIfc onSync(McClientBundleIfc aBundle, Object[] paramList, String[] typeList) throws java.rmi.RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                return (McResultIfc)ref.invoke(this, onSyncMethod, new Object[]{aBundle, paramList, typeList}, 6302152216341609387L);
            }
            
            RemoteCall _call_ = ref.newCall(this, operations, 12, interfaceHash);
            try {
                ObjectOutput _out_ = _call_.getOutputStream();
                _out_.writeObject(aBundle);
                _out_.writeObject(paramList);
                _out_.writeObject(typeList);
            } catch (IOException _ioexception_) {
                throw new MarshalException("error marshalling arguments", _ioexception_);
            }
            ref.invoke(_call_);
            try {
                ObjectInput _in_ = _call_.getInputStream();
                Object _result_ = _in_.readObject();
                return (McResultIfc)_result_;
            } catch (IOException _ioexception_) {
                throw new UnmarshalException("error unmarshalling return", _ioexception_);
            } catch (ClassNotFoundException _classnotfoundexception_) {
                throw new UnmarshalException("error unmarshalling return", _classnotfoundexception_);
            } finally {
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Returns the int from the remote reschedule, using index 13 on the old path. On the new path
     * invoke returns the int boxed, and the Integer cast unboxes it.
     */
    @Override
    public int reschedule(McClientBundleIfc aBundle, McScheduleInfo schedule) throws java.rmi.RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                return (Integer)ref.invoke(this, rescheduleMethod, new Object[]{aBundle, schedule}, -8129638939981460996L);
            }
            RemoteCall _call_ = ref.newCall(this, operations, 13, interfaceHash);
            try {
                ObjectOutput _out_ = _call_.getOutputStream();
                _out_.writeObject(aBundle);
                _out_.writeObject(schedule);
            } catch (IOException _ioexception_) {
                throw new MarshalException("error marshalling arguments", _ioexception_);
            }
            ref.invoke(_call_);
            try {
                ObjectInput _in_ = _call_.getInputStream();
                // The return is read as a raw int rather than an object, so no
                // ClassNotFoundException can arise and only IOException is caught.
                int _result_ = _in_.readInt();
                return _result_;
            } catch (IOException _ioexception_) {
                throw new UnmarshalException("error unmarshalling return", _ioexception_);
            } finally {
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
    
    /**
     * Same int handling as reschedule but for a first scheduling, using index 14 and
     * scheduleMethod.
     */
    @Override
    public int schedule(McClientBundleIfc aBundle, McScheduleInfo schedule) throws java.rmi.RemoteException {
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                return (Integer)ref.invoke(this, scheduleMethod, new Object[]{aBundle, schedule}, -8736124292852094665L);
            }
            RemoteCall _call_ = ref.newCall(this, operations, 14, interfaceHash);
            try {
                ObjectOutput _out_ = _call_.getOutputStream();
                _out_.writeObject(aBundle);
                _out_.writeObject(schedule);
            } catch (IOException _ioexception_) {
                throw new MarshalException("error marshalling arguments", _ioexception_);
            }
            ref.invoke(_call_);
            try {
                ObjectInput _in_ = _call_.getInputStream();
                int _result_ = _in_.readInt();
                return _result_;
            } catch (IOException _ioexception_) {
                throw new UnmarshalException("error unmarshalling return", _ioexception_);
            } finally {
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }

    /**
     *  Forwards an update together with its bundle to the remote object.
     */
    public void update(McClientBundleIfc aBundle, McUpdateIfc update) throws java.rmi.RemoteException {
        // Index 15 on the old path; the new path uses updateBundleMethod from McRemoteListener.
        // The bundle is written before the update.
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                ref.invoke(this, updateBundleMethod, new Object[]{aBundle, update}, -7252575356490012365L);
            }
            else {
                RemoteCall _call_ = ref.newCall(this, operations, 15, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    _out_.writeObject(aBundle);
                    _out_.writeObject(update);
                } catch (IOException _ioexception_) {
                    throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                ref.invoke(_call_);
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }

    /**
     *  Forwards an update to the remote object.
     */
    public void update(McUpdateIfc update) throws java.rmi.RemoteException {
        // The only overload without a bundle: it uses index 16, the last slot in operations, and
        // writes a single argument.
        try {
            if(McDistributedService_Stub.useNewInvoke) {
                ref.invoke(this, updateMethod, new Object[]{update}, 5696763938818451894L);
            }
            else {
                RemoteCall _call_ = ref.newCall(this, operations, 16, interfaceHash);
                try {
                    ObjectOutput _out_ = _call_.getOutputStream();
                    _out_.writeObject(update);
                } catch (IOException _ioexception_) {
                    throw new MarshalException("error marshalling arguments", _ioexception_);
                }
                ref.invoke(_call_);
                ref.done(_call_);
            }
        } 
        catch (RuntimeException _runtimeexception_) {
            throw _runtimeexception_;
        }
        catch (RemoteException _remoteexception_) {
            throw _remoteexception_;
        }
        catch (Exception _exception_) {
            throw new UnexpectedException("undeclared checked exception", _exception_);
        }
    }
}
