/*
 * Forwards each call on a remote distributed task to the server over Java RMI, acting as the
 * client-side proxy for the executable, callable, scheduleable and listener-attachable operations.
 * A static initializer checks once whether RemoteRef offers the reflective invoke(Remote, Method,
 * Object[], long). If it does, the initializer resolves a java.lang.reflect.Method for each of the
 * seventeen remote operations, and the shared flag useNewInvoke it sets decides the path of every
 * call on every instance. On the reflective path a method passes its arguments as an array
 * together with a fixed method hash. Otherwise it opens a RemoteCall by index into the operations
 * table, writes the arguments in parameter order, invokes, reads any return value and calls done.
 * Failures are mapped the same way throughout: runtime and remote exceptions pass through
 * unchanged, stream errors become MarshalException or UnmarshalException, and any other checked
 * exception is wrapped in UnexpectedException.
 */
package com.ibm.mc.server.activity.task;

import com.ibm.mc.client.activity.McActivityIfc;
import com.ibm.mc.client.activity.task.McRemoteExecutable;

import java.io.ObjectOutput;
import java.rmi.RemoteException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * RMI client side stub to perform service requests on behalf of a
 * server-side distributed task executable
 */
public final class McDistributedTask_Stub extends RemoteStub implements McRemoteExecutable, McActivityIfc {
   
   /**
    * RMI operations
    */
   private static final Operation[] operations = {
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
    * RMI interface hash
    */
   private static final long interfaceHash = -6899921273588675781L;
   /**
    * Stub instances are serializable through RemoteStub, so this value must match between the
    * class that writes a stub and the class that reads it back.
    */
   private static final long serialVersionUID = 2;
   
   /**
    * RMI methods
    */
   private static boolean useNewInvoke;
   /**
    * Reflective handles for the reflective invoke path, one per remote operation, and only read
    * while useNewInvoke is true. The trailing number matches the index of the same method in
    * operations, so methodCancel5 and operations[5] describe the same overload and the two must
    * move together if entries are added or reordered.
    */
   private static java.lang.reflect.Method methodAttachRemoteListener0;
   private static java.lang.reflect.Method methodAttachRemoteListener1;
   private static java.lang.reflect.Method methodCallToActionAsync2;
   private static java.lang.reflect.Method methodCallToActionSync3;
   private static java.lang.reflect.Method methodCancel4;
   private static java.lang.reflect.Method methodCancel5;
   private static java.lang.reflect.Method methodDetachRemoteListener6;
   private static java.lang.reflect.Method methodDetachRemoteListener7;
   private static java.lang.reflect.Method methodDetachRemoteListener8;
   private static java.lang.reflect.Method methodExecute9;
   private static java.lang.reflect.Method methodExecute10;
   private static java.lang.reflect.Method methodExecuteSync11;
   private static java.lang.reflect.Method methodGetSchedule12;
   private static java.lang.reflect.Method methodReschedule13;
   private static java.lang.reflect.Method methodSchedule14;
   private static java.lang.reflect.Method methodUpdate15;
   private static java.lang.reflect.Method methodUpdate16;
   /**
    * Class objects cached for building the getMethod parameter lists. Each is loaded by name
    * through classForName the first time a signature needs it and then reused by every later
    * signature with that type, so vectorClass serves attach, detach and both callToAction lookups.
    */
   static Class remoteRefClass;
   static Class remoteClass;
   static Class methodClass;
   static Class objectArrayClass;
   static Class remoteAttachableClass;
   static Class clientBundleIfcClass;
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
     try {
       // The null checks make each cache slot load at most once, even though several signatures
       // name the same type.
       if (remoteRefClass == null) remoteRefClass = classForName("java.rmi.server.RemoteRef");
       if (remoteClass == null) remoteClass = classForName("java.rmi.Remote");
       if (methodClass == null) methodClass = classForName("java.lang.reflect.Method");
       if (objectArrayClass == null) objectArrayClass = classForName("[Ljava.lang.Object;");
       // The order remoteClass, methodClass, objectArrayClass, long must mirror the parameter
       // order of the invoke overload being probed, or getMethod finds nothing and the reflective
       // path is never enabled.
       Class[] parameters = {
         remoteClass, methodClass, objectArrayClass, Long.TYPE 
       };
       // without RemoteRef.invoke(Remote, Method, Object[], long) the operation-based call protocol is used
       remoteRefClass.getMethod("invoke", parameters);
       // The flag is set before the per-operation lookups. If any later getMethod throws
       // NoSuchMethodException, the catch below resets it to false, so a partly filled set of
       // Method fields is never used and every call takes the operation path.
       useNewInvoke = true;
       if (remoteAttachableClass == null) remoteAttachableClass = classForName("com.ibm.mc.client.notification.McRemoteAttachable");
       if (clientBundleIfcClass == null) clientBundleIfcClass = classForName("com.ibm.mc.client.McClientBundleIfc");
       if (remoteListenerClass == null) remoteListenerClass = classForName("com.ibm.mc.client.notification.McRemoteListener");
       if (aspectIfcClass == null) aspectIfcClass = classForName("com.ibm.mc.client.notification.McAspectIfc");
       Class[] parameters0 = {
         clientBundleIfcClass, remoteListenerClass, aspectIfcClass
       };
       // Methods are resolved on the declaring remote interfaces (attachable, callable,
       // executable, scheduleable, listener), not on this class, so each handle passed to
       // RemoteRef.invoke is the interface method.
       methodAttachRemoteListener0 = remoteAttachableClass.getMethod("attachRemoteListener", parameters0);
       if (vectorClass == null) vectorClass = classForName("java.util.Vector");
       Class[] parameters1 = {
         clientBundleIfcClass, remoteListenerClass, vectorClass
       };
       // The two attach overloads differ only in their last parameter, aspectIfcClass versus
       // vectorClass, so the exact parameter array is what selects the right overload.
       methodAttachRemoteListener1 = remoteAttachableClass.getMethod("attachRemoteListener", parameters1);
       if (remoteCallableClass == null) remoteCallableClass = classForName("com.ibm.mc.client.activity.McRemoteCallable");
       if (stringClass == null) stringClass = classForName("java.lang.String");
       if (stringArrayClass == null) stringArrayClass = classForName("[Ljava.lang.String;");
       Class[] parameters2 = {
         clientBundleIfcClass, stringClass, objectArrayClass, stringArrayClass, vectorClass
       };
       // callToActionAsync and callToActionSync take identical parameter lists, yet each gets its
       // own array and lookup, so changing one signature leaves the other untouched.
       methodCallToActionAsync2 = remoteCallableClass.getMethod("callToActionAsync", parameters2);
       Class[] parameters3 = {
         clientBundleIfcClass, stringClass, objectArrayClass, stringArrayClass, vectorClass
       };
       methodCallToActionSync3 = remoteCallableClass.getMethod("callToActionSync", parameters3);
       if (remoteExecutableClass == null) remoteExecutableClass = classForName("com.ibm.mc.client.activity.task.McRemoteExecutable");
       Class[] parameters4 = {
         clientBundleIfcClass
       };
       // Both cancel overloads come from the executable interface: one takes only the bundle, the
       // other adds argument and signature arrays.
       methodCancel4 = remoteExecutableClass.getMethod("cancel", parameters4);
       Class[] parameters5 = {
         clientBundleIfcClass, objectArrayClass, stringArrayClass
       };
       methodCancel5 = remoteExecutableClass.getMethod("cancel", parameters5);
       Class[] parameters6 = {
         clientBundleIfcClass, remoteListenerClass
       };
       methodDetachRemoteListener6 = remoteAttachableClass.getMethod("detachRemoteListener", parameters6);
       Class[] parameters7 = {
         clientBundleIfcClass, remoteListenerClass, aspectIfcClass
       };
       methodDetachRemoteListener7 = remoteAttachableClass.getMethod("detachRemoteListener", parameters7);
       Class[] parameters8 = {
         clientBundleIfcClass, remoteListenerClass, vectorClass
       };
       methodDetachRemoteListener8 = remoteAttachableClass.getMethod("detachRemoteListener", parameters8);
       Class[] parameters9 = {
         clientBundleIfcClass
       };
       methodExecute9 = remoteExecutableClass.getMethod("execute", parameters9);
       Class[] parameters10 = {
         clientBundleIfcClass, objectArrayClass, stringArrayClass
       };
       methodExecute10 = remoteExecutableClass.getMethod("execute", parameters10);
       Class[] parameters11 = {
         clientBundleIfcClass, objectArrayClass, stringArrayClass
       };
       methodExecuteSync11 = remoteExecutableClass.getMethod("executeSync", parameters11);
       if (remoteScheduleableClass == null) remoteScheduleableClass = classForName("com.ibm.mc.client.activity.McRemoteScheduleable");
       Class[] parameters12 = {
         clientBundleIfcClass
       };
       // The schedule operations are looked up on the scheduleable interface, and
       // scheduleInfoClass is loaded only once the first of them needs it.
       methodGetSchedule12 = remoteScheduleableClass.getMethod("getSchedule", parameters12);
       if (scheduleInfoClass == null) scheduleInfoClass = classForName("com.ibm.mc.client.activity.McScheduleInfo");
       Class[] parameters13 = {
         clientBundleIfcClass, scheduleInfoClass
       };
       methodReschedule13 = remoteScheduleableClass.getMethod("reschedule", parameters13);
       Class[] parameters14 = {
         clientBundleIfcClass, scheduleInfoClass
       };
       methodSchedule14 = remoteScheduleableClass.getMethod("schedule", parameters14);
       if (updateIfcClass == null) updateIfcClass = classForName("com.ibm.mc.client.notification.McUpdateIfc");
       Class[] parameters15 = {
         clientBundleIfcClass, updateIfcClass
       };
       // Both update overloads are resolved on the listener interface rather than an activity
       // interface; the one-argument form takes no client bundle.
       methodUpdate15 = remoteListenerClass.getMethod("update", parameters15);
       Class[] parameters16 = {
         updateIfcClass
       };
       methodUpdate16 = remoteListenerClass.getMethod("update", parameters16);
     }
     catch (NoSuchMethodException e) {
       // This is reached either from the initial probe or from any later failed lookup; in both
       // cases every method below uses newCall with the operations table and interfaceHash.
       useNewInvoke = false;
     }
   }
   
   /**
    * RMI constructors
    */
   public McDistributedTask_Stub() {
     super();
   }
   public McDistributedTask_Stub(RemoteRef ref) {
     // The RemoteRef given here is the one every method below dereferences through the inherited
     // ref field. The no-argument constructor above leaves it unset, so calls on such a stub need
     // a reference first.
     super(ref);
   }
   
   /**
    * attaches the indicated remote listener
    * 
    * @param bundle The client bundle of the listener
    * @param listener The listener
    * @param aspect The aspect of interest
    * 
    * @throws RemoteException If the remote call fails
    */
   public void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc bundle, com.ibm.mc.client.notification.McRemoteListener listener, com.ibm.mc.client.notification.McAspectIfc aspect) throws RemoteException {
     try {
       if (useNewInvoke) {
         // The long is the method hash the RMI protocol sends to identify this overload on the
         // server. It has to stay in step with the server's method signature, and it differs from
         // the hash of the Vector overload below.
         ref.invoke(this, methodAttachRemoteListener0, new Object[] {bundle, listener, aspect}, 3564515209462077868L);
         return;
       }
       // Index 0 selects operations[0], the aspect overload. The index, the table entry and the
       // order of the writeObject calls that follow must all agree with what the receiving side
       // reads.
       RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         // Arguments are serialized in parameter order (bundle, listener, aspect), and null
         // references are written as null rather than rejected here.
         out.writeObject(bundle);
         out.writeObject(listener);
         out.writeObject(aspect);
       }
       catch (java.io.IOException e) {
         // A stream error while writing arguments is reported as MarshalException. That is a
         // RemoteException subtype, so the outer catch rethrows it unchanged instead of wrapping
         // it.
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       // done follows invoke only when invoke returns normally; a void operation has no return
       // value to read before releasing the call.
       ref.done(call);
     }
     catch (RuntimeException e) {
       // Unchecked exceptions, including those rethrown by invoke from the server-side method,
       // propagate as they are.
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       // Any other checked exception thrown by the RMI layer is wrapped in UnexpectedException, a
       // RemoteException subtype, so callers only ever see the RemoteException this method
       // declares.
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * attaches the indicated remote listener
    * 
    * @param bundle The client bundle of the listener
    * @param listener The listener
    * @param options The options that control listener registration
    * 
    * @throws RemoteException If the remote call fails
    */
   public void attachRemoteListener(com.ibm.mc.client.McClientBundleIfc bundle, com.ibm.mc.client.notification.McRemoteListener listener, java.util.Vector options) throws RemoteException {
     try {
       if (useNewInvoke) {
         // The Vector overload has its own hash; passing the options Vector through the reflective
         // call leaves its serialization to the RMI layer.
         ref.invoke(this, methodAttachRemoteListener1, new Object[] {bundle, listener, options}, -2667862998719098385L);
         return;
       }
       // Index 1 selects operations[1], the Vector overload; an off-by-one here would silently
       // dispatch to the aspect overload on the server.
       RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
         out.writeObject(listener);
         out.writeObject(options);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       ref.done(call);
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * invokes the specified action asynchronously with the specified arguments
    * 
    * @param bundle The client bundle of the caller
    * @param action The action
    * @param argumentArray The arguments
    * @param signature The parameter signature of the action
    * @param options The options that control call execution
    * 
    * @throws RemoteException If the remote call fails
    */
   public void callToActionAsync(com.ibm.mc.client.McClientBundleIfc bundle, java.lang.String action, java.lang.Object [] argumentArray, java.lang.String [] signature, java.util.Vector options) throws RemoteException {
     try {
       if (useNewInvoke) {
         // Five arguments travel as one array, in the same order as the parameter list resolved
         // for methodCallToActionAsync2.
         ref.invoke(this, methodCallToActionAsync2, new Object[] {bundle, action, argumentArray, signature, options}, -9128551184183066279L);
         return;
       }
       // Index 2 selects operations[2]. This asynchronous call reads no return value, so it ends
       // with done right after invoke.
       RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         // Action name, argument array, signature array and options follow the bundle; the
         // receiving side reads them back in exactly this sequence.
         out.writeObject(bundle);
         out.writeObject(action);
         out.writeObject(argumentArray);
         out.writeObject(signature);
         out.writeObject(options);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       ref.done(call);
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * invokes the specified action synchronously with the specified arguments
    * 
    * @param bundle The client bundle of the caller
    * @param action The action
    * @param argumentArray The arguments
    * @param signature The parameter signature of the action
    * @param options The options that control call execution
    * 
    * @throws RemoteException If the remote call fails
    * @return The action result
    */
   public com.ibm.mc.client.activity.McResultIfc callToActionSync(com.ibm.mc.client.McClientBundleIfc bundle, java.lang.String action, java.lang.Object [] argumentArray, java.lang.String [] signature, java.util.Vector options) throws RemoteException {
     try {
       if (useNewInvoke) {
         // The reflective invoke hands back the server method's result as an Object. A wrong type
         // would raise ClassCastException, which passes through as a RuntimeException.
         Object result = ref.invoke(this, methodCallToActionSync3, new Object[] {bundle, action, argumentArray, signature, options}, -4279324616637103584L);
         return ((com.ibm.mc.client.activity.McResultIfc)result);
       }
       // Index 3 selects operations[3]; unlike the async variant, this entry declares an
       // McResultIfc return that must be read back after invoke.
       RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
         out.writeObject(action);
         out.writeObject(argumentArray);
         out.writeObject(signature);
         out.writeObject(options);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       try {
         // The return value can only be read after invoke has completed the call, because invoke
         // is what fills the input stream.
         java.io.ObjectInput in = call.getInputStream();
         return ((com.ibm.mc.client.activity.McResultIfc)in.readObject());
       }
       catch (java.io.IOException e) {
         throw new java.rmi.UnmarshalException("error unmarshalling return", e);
       }
       catch (ClassNotFoundException e) {
         // ClassNotFoundException means the class of the returned result could not be loaded
         // locally; it is reported the same way as a stream error.
         throw new java.rmi.UnmarshalException("error unmarshalling return", e);
       }
       finally {
         // The finally releases the call whether the result was read, failed to deserialize or
         // failed the cast.
         ref.done(call);
       }
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }

   /**
    * cancels the distributed task
    * 
    * @param bundle The client bundle of the caller
    * 
    * @throws RemoteException If the remote call fails
    */
   public void cancel(com.ibm.mc.client.McClientBundleIfc bundle) throws RemoteException {
     try {
       if (useNewInvoke) {
         // The single-argument cancel sends only the bundle, under its own hash distinct from the
         // three-argument overload.
         ref.invoke(this, methodCancel4, new Object[] {bundle}, -1186262198645838581L);
         return;
       }
       // Index 4 selects operations[4], the one-parameter cancel.
       RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       ref.done(call);
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }

   /**
    * cancels the distributed task
    * 
    * @param bundle The client bundle of the caller
    * @param argumentArray The arguments
    * @param signature The signature of the task
    * 
    * @throws RemoteException If the remote call fails
    */
   public void cancel(com.ibm.mc.client.McClientBundleIfc bundle, java.lang.Object [] argumentArray, java.lang.String [] signature) throws RemoteException {
     try {
       if (useNewInvoke) {
         // Bundle, argument array and signature array are passed in one array matching the
         // parameter list resolved for methodCancel5.
         ref.invoke(this, methodCancel5, new Object[] {bundle, argumentArray, signature}, -1978668281713998340L);
         return;
       }
       // Index 5 selects operations[5]; the three writeObject calls below follow the order of that
       // signature.
       RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
         out.writeObject(argumentArray);
         out.writeObject(signature);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       ref.done(call);
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }

   /**
    * may be used to convert a class name to a Class, instead of directly requiring the class at compile time.
    * @param s the class name
    * @return the class.
    */
   static Class classForName(String s) {
     try {
       // The class is loaded through Class.forName with the defining loader of this class, so the
       // named types must be visible to that loader.
       return Class.forName(s);
     }
     catch (ClassNotFoundException ex) {
       // ClassNotFoundException becomes NoClassDefFoundError so field initializers in the static
       // block can call this without a checked catch. The static block catches only
       // NoSuchMethodException, so a missing class aborts class initialization and the stub
       // becomes unusable.
       throw new NoClassDefFoundError(ex.getMessage());
     }
   }
   
   /**
    * detaches the indicated remote listener
    * 
    * @param bundle The client bundle of the listener
    * @param listener The listener
    * 
    * @throws RemoteException If the remote call fails
    */
   public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc bundle, com.ibm.mc.client.notification.McRemoteListener listener) throws RemoteException {
     try {
       if (useNewInvoke) {
         // The two-argument detach removes the listener without naming an aspect or options, and
         // has its own hash.
         ref.invoke(this, methodDetachRemoteListener6, new Object[] {bundle, listener}, 5396925898591649382L);
         return;
       }
       // Index 6 selects operations[6], the first of three detach overloads, which occupy indices
       // 6 to 8.
       RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
         out.writeObject(listener);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       ref.done(call);
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * detaches the indicated remote listener
    * 
    * @param bundle The client bundle of the listener
    * @param listener The listener
    * @param aspect The aspect of interest
    * 
    * @throws RemoteException If the remote call fails
    */
   public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc bundle, com.ibm.mc.client.notification.McRemoteListener listener, com.ibm.mc.client.notification.McAspectIfc aspect) throws RemoteException {
     try {
       if (useNewInvoke) {
         // The aspect form of detach pairs with the aspect form of attach, but the hashes differ,
         // so each overload is dispatched separately.
         ref.invoke(this, methodDetachRemoteListener7, new Object[] {bundle, listener, aspect}, 3666984754835384190L);
         return;
       }
       // Index 7 selects operations[7], whose last parameter type is McAspectIfc.
       RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
         out.writeObject(listener);
         out.writeObject(aspect);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       ref.done(call);
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * detaches the indicated remote listener
    * 
    * @param bundle The client bundle of the listener
    * @param listener The listener
    * @param options The options that control listener registration
    * 
    * @throws RemoteException If the remote call fails
    */
   public void detachRemoteListener(com.ibm.mc.client.McClientBundleIfc bundle, com.ibm.mc.client.notification.McRemoteListener listener, java.util.Vector options) throws RemoteException {
     try {
       if (useNewInvoke) {
         // The Vector form of detach uses methodDetachRemoteListener8, which was resolved with
         // vectorClass as its last type.
         ref.invoke(this, methodDetachRemoteListener8, new Object[] {bundle, listener, options}, -1833509080122689858L);
         return;
       }
       // Index 8 selects operations[8]; writing options last matches that entry's parameter order.
       RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
         out.writeObject(listener);
         out.writeObject(options);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       ref.done(call);
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * executes the distributed task
    * 
    * @param bundle The client bundle of the caller
    * 
    * @throws RemoteException If the remote call fails
    */
   public void execute(com.ibm.mc.client.McClientBundleIfc bundle) throws RemoteException {
     try {
       if (useNewInvoke) {
         // The bundle-only execute triggers the task with no argument list, and nothing is
         // returned to the caller.
         ref.invoke(this, methodExecute9, new Object[] {bundle}, 2205586152267674388L);
         return;
       }
       // Index 9 selects operations[9].
       RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       ref.done(call);
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * executes the distributed task
    * 
    * @param bundle The client bundle of the caller
    * @param argumentArray The arguments
    * @param signature The signature of the task
    * 
    * @throws RemoteException If the remote call fails
    */
   public void execute(com.ibm.mc.client.McClientBundleIfc bundle, java.lang.Object [] argumentArray, java.lang.String [] signature) throws RemoteException {
     try {
       if (useNewInvoke) {
         // Arguments and their signature strings are sent together so the server can receive the
         // argument array alongside its signature.
         ref.invoke(this, methodExecute10, new Object[] {bundle, argumentArray, signature}, 5419756754479710281L);
         return;
       }
       // Index 10 selects operations[10], the three-parameter execute; it returns nothing, unlike
       // executeSync at index 11.
       RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
         out.writeObject(argumentArray);
         out.writeObject(signature);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       ref.done(call);
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * executes the distributed task and returns its result
    * 
    * @param bundle The client bundle of the caller
    * @param argumentArray The arguments
    * @param signature The signature of the task
    * 
    * @throws RemoteException If the remote call fails
    * @return The task result
    */
   public com.ibm.mc.client.activity.McResultIfc executeSync(com.ibm.mc.client.McClientBundleIfc bundle, java.lang.Object [] argumentArray, java.lang.String [] signature) throws RemoteException {
     try {
       if (useNewInvoke) {
         // The synchronous variant waits on invoke and returns the server's McResultIfc, cast from
         // the Object that invoke produces.
         Object result = ref.invoke(this, methodExecuteSync11, new Object[] {bundle, argumentArray, signature}, 2788577088180212188L);
         return ((com.ibm.mc.client.activity.McResultIfc)result);
       }
       // Index 11 selects operations[11]. The parameters match execute with three arguments, but
       // the entry declares a result, so a return value is read back.
       RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
         out.writeObject(argumentArray);
         out.writeObject(signature);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       try {
         java.io.ObjectInput in = call.getInputStream();
         // Reading with readObject and casting mirrors the reflective branch; both reject a result
         // that is not an McResultIfc.
         return ((com.ibm.mc.client.activity.McResultIfc)in.readObject());
       }
       catch (java.io.IOException e) {
         throw new java.rmi.UnmarshalException("error unmarshalling return", e);
       }
       catch (ClassNotFoundException e) {
         throw new java.rmi.UnmarshalException("error unmarshalling return", e);
       }
       finally {
         ref.done(call);
       }
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * get the recurrence information
    * 
    * @param bundle The client bundle of the caller
    * 
    * @throws RemoteException If the remote call fails
    * @return A <code>McScheduleInfo</code> representing the schedule information
    */
   public com.ibm.mc.client.activity.McScheduleInfo getSchedule(com.ibm.mc.client.McClientBundleIfc bundle) throws RemoteException {
     try {
       if (useNewInvoke) {
         // Only the bundle is sent. The schedule information comes back as the method result, cast
         // to McScheduleInfo.
         Object result = ref.invoke(this, methodGetSchedule12, new Object[] {bundle}, 4567869282498080243L);
         return ((com.ibm.mc.client.activity.McScheduleInfo)result);
       }
       // Index 12 selects operations[12], getSchedule.
       RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       try {
         java.io.ObjectInput in = call.getInputStream();
         // The returned McScheduleInfo is deserialized from the call's input stream before done
         // releases the call in the finally.
         return ((com.ibm.mc.client.activity.McScheduleInfo)in.readObject());
       }
       catch (java.io.IOException e) {
         throw new java.rmi.UnmarshalException("error unmarshalling return", e);
       }
       catch (ClassNotFoundException e) {
         throw new java.rmi.UnmarshalException("error unmarshalling return", e);
       }
       finally {
         ref.done(call);
       }
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * reset the recurrence information
    * 
    * @param bundle The client bundle of the caller
    * @param scheduleInfo The schedule information
    * 
    * @throws RemoteException If the remote call fails
    * @return status
    */
   public int reschedule(com.ibm.mc.client.McClientBundleIfc bundle, com.ibm.mc.client.activity.McScheduleInfo scheduleInfo) throws RemoteException {
     try {
       if (useNewInvoke) {
         Object result = ref.invoke(this, methodReschedule13, new Object[] {bundle, scheduleInfo}, -8129638939981460996L);
         // On the reflective path the int status comes back boxed as an Integer and is unboxed
         // here; a null result would throw NullPointerException, which passes through as a
         // RuntimeException.
         return (((Integer) result)).intValue();
       }
       // Index 13 selects operations[13], reschedule, which declares an int return.
       RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
         out.writeObject(scheduleInfo);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       try {
         java.io.ObjectInput in = call.getInputStream();
         // The operation path reads the status as a primitive with readInt rather than readObject,
         // so no ClassNotFoundException can occur and only IOException is caught.
         return in.readInt();
       }
       catch (java.io.IOException e) {
         throw new java.rmi.UnmarshalException("error unmarshalling return", e);
       }
       finally {
         ref.done(call);
       }
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * save the recurrence information
    * 
    * @param bundle The client bundle of the caller
    * @param scheduleInfo The schedule information
    * 
    * @throws RemoteException If the remote call fails
    * @return status
    */
   public int schedule(com.ibm.mc.client.McClientBundleIfc bundle, com.ibm.mc.client.activity.McScheduleInfo scheduleInfo) throws RemoteException {
     try {
       if (useNewInvoke) {
         // schedule has the same parameter list as reschedule but a distinct hash, and it unboxes
         // its Integer result in the same way.
         Object result = ref.invoke(this, methodSchedule14, new Object[] {bundle, scheduleInfo}, -8736124292852094665L);
         return (((Integer) result)).intValue();
       }
       // Index 14 selects operations[14]; swapping it with 13 would dispatch schedule to
       // reschedule on the server.
       RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
         out.writeObject(scheduleInfo);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       try {
         java.io.ObjectInput in = call.getInputStream();
         // The status is read as a primitive int after invoke, matching the int return declared in
         // operations[14].
         return in.readInt();
       }
       catch (java.io.IOException e) {
         throw new java.rmi.UnmarshalException("error unmarshalling return", e);
       }
       finally {
         ref.done(call);
       }
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * updates the listener with the specified update
    * 
    * @param bundle The client bundle of the listener
    * @param update The update
    * 
    * @throws RemoteException If the remote call fails
    */
   public void update(com.ibm.mc.client.McClientBundleIfc bundle, com.ibm.mc.client.notification.McUpdateIfc update) throws RemoteException {
     try {
       if (useNewInvoke) {
         // The two-argument update sends the listener's bundle with the update object under its
         // own hash.
         ref.invoke(this, methodUpdate15, new Object[] {bundle, update}, -7252575356490012365L);
         return;
       }
       // Index 15 selects operations[15], the update overload whose first parameter is the client
       // bundle.
       RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         out.writeObject(bundle);
         out.writeObject(update);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       ref.done(call);
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
   /**
    * updates the listener with the specified update
    * 
    * @param update The update
    * 
    * @throws RemoteException If the remote call fails
    */
   public void update(com.ibm.mc.client.notification.McUpdateIfc update) throws RemoteException {
     try {
       if (useNewInvoke) {
         // The one-argument update carries no client bundle, so the server side receives only the
         // update object.
         ref.invoke(this, methodUpdate16, new Object[] {update}, 5696763938818451894L);
         return;
       }
       // Index 16 selects operations[16], the last entry in the table; its position must stay last
       // unless every index above is renumbered to match.
       RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
       try {
         ObjectOutput out = call.getOutputStream();
         // The update object is the only argument written, matching the one-parameter signature in
         // operations[16].
         out.writeObject(update);
       }
       catch (java.io.IOException e) {
         throw new java.rmi.MarshalException("error marshalling arguments", e);
       }
       ref.invoke(call);
       ref.done(call);
     }
     catch (RuntimeException e) {
       throw e;
     }
     catch (java.rmi.RemoteException e) {
       throw e;
     }
     catch (Exception e) {
       throw new java.rmi.UnexpectedException("undeclared checked exception", e);
     }
   }
   
}
