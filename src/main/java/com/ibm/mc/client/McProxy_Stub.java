/*
 * Client-side RMI stub for McRemoteProxyIfc: each remote method forwards its arguments through the
 * inherited RemoteRef to the server object. The static initializer decides once, for all
 * instances, which call style to use. If RemoteRef offers invoke(Remote, Method, Object[], long)
 * and every interface Method can be looked up, calls pass a reflected Method and a per-method
 * hash. Otherwise they open a RemoteCall by operation index against interfaceHash and write the
 * arguments themselves. In both styles runtime and remote exceptions pass through unchanged, and
 * other checked exceptions are wrapped in UnexpectedException.
 */
package com.ibm.mc.client;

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
import java.util.Properties;

public final class McProxy_Stub extends RemoteStub implements McRemoteProxyIfc
{
  /**
   * Operation descriptors for the older call style. A method's position here is the index it
   * passes to newCall: beat is 0, the three-argument connect 1, the two-argument connect 2,
   * disconnect 3 and getProperties 4, so reordering this array without changing those indexes
   * would dispatch to the wrong operation.
   */
  private static final Operation[] operations =
  {new Operation("void beat(com.ibm.mc.client.McEnvironmentIfc)"),
    new Operation("void connect(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McRemoteSubjectIfc, com.ibm.mc.client.McEnvironmentIfc)"),
    new Operation("void connect(com.ibm.mc.client.McRemoteSubjectIfc, com.ibm.mc.client.McEnvironmentIfc)"),
    new Operation("void disconnect(com.ibm.mc.client.McEnvironmentIfc)"),
    new Operation("java.util.Properties getProperties()")};

  /**
   * Sent with every newCall in the older style; the Method-based invoke uses the per-method hashes
   * instead.
   */
  private static final long interfaceHash = 7114002790050145462L;

  private static final long serialVersionUID = 2;

  /**
   * Set once by the static initializer: true when the probe and all five Method lookups succeed,
   * false when any of them throws NoSuchMethodException.
   */
  private static boolean useNewInvoke;

  /**
   * Reflected interface methods passed to the Method-based invoke; they may stay null when
   * useNewInvoke is false, which is why every method checks the flag first.
   */
  private static Method $method_beat_0;

  private static Method $method_connect_1;

  private static Method $method_connect_2;

  private static Method $method_disconnect_3;

  private static Method $method_getProperties_4;

  /**
   * Class objects cached by the static initializer: each is loaded through loadClass on first need
   * and reused by later lookups that name the same type.
   */
  static Class objectArrayClass;

  static Class remoteClass;

  static Class remoteProxyIfcClass;

  static Class remoteSubjectIfcClass;

  static Class methodClass;

  static Class remoteIfcClass;

  static Class environmentIfcClass;

  static Class clientBundleIfcClass;

  static Class remoteRefClass;
  static {
    try {
      // Probe for RemoteRef.invoke(Remote, Method, Object[], long); fall back to the old call style if absent
      (remoteRefClass != null ? remoteRefClass
          : (remoteRefClass = loadClass("java.rmi.server.RemoteRef")))
          .getMethod("invoke",
              new Class[] {
                  remoteClass != null ? remoteClass
                      : (remoteClass = loadClass("java.rmi.Remote")),
                  methodClass != null ? methodClass
                      : (methodClass = loadClass("java.lang.reflect.Method")),
                  objectArrayClass != null ? objectArrayClass
                      : (objectArrayClass = loadClass("[Ljava.lang.Object;")),
                  Long.TYPE});
      // A NoSuchMethodException from any of the five lookups below also lands in the catch,
      // switching back to the older style even though this line already ran.
      useNewInvoke = true;
      // beat and disconnect are looked up on McRemoteIfc, while both connect overloads and
      // getProperties are looked up on McRemoteProxyIfc.
      $method_beat_0 = (remoteIfcClass != null ? remoteIfcClass
          : (remoteIfcClass = loadClass("com.ibm.mc.client.McRemoteIfc")))
          .getMethod("beat",
              new Class[] {
                environmentIfcClass != null ? environmentIfcClass
                      : (environmentIfcClass = loadClass("com.ibm.mc.client.McEnvironmentIfc")) });
      $method_connect_1 = (remoteProxyIfcClass != null ? remoteProxyIfcClass
          : (remoteProxyIfcClass = loadClass("com.ibm.mc.client.McRemoteProxyIfc")))
          .getMethod("connect",
              new Class[] {
                  clientBundleIfcClass != null ? clientBundleIfcClass
                      : (clientBundleIfcClass = loadClass("com.ibm.mc.client.McClientBundleIfc")),
                  remoteSubjectIfcClass != null ? remoteSubjectIfcClass
                      : (remoteSubjectIfcClass = loadClass("com.ibm.mc.client.McRemoteSubjectIfc")),
                  environmentIfcClass != null ? environmentIfcClass
                      : (environmentIfcClass = loadClass("com.ibm.mc.client.McEnvironmentIfc")) });
      $method_connect_2 = (remoteProxyIfcClass != null ? remoteProxyIfcClass
          : (remoteProxyIfcClass = loadClass("com.ibm.mc.client.McRemoteProxyIfc")))
          .getMethod("connect",
              new Class[] {
                  remoteSubjectIfcClass != null ? remoteSubjectIfcClass
                      : (remoteSubjectIfcClass = loadClass("com.ibm.mc.client.McRemoteSubjectIfc")),
                  environmentIfcClass != null ? environmentIfcClass
                      : (environmentIfcClass = loadClass("com.ibm.mc.client.McEnvironmentIfc")) });
      $method_disconnect_3 = (remoteIfcClass != null ? remoteIfcClass
          : (remoteIfcClass = loadClass("com.ibm.mc.client.McRemoteIfc")))
          .getMethod("disconnect",
              new Class[] {
                environmentIfcClass != null ? environmentIfcClass
                      : (environmentIfcClass = loadClass("com.ibm.mc.client.McEnvironmentIfc")) });
      $method_getProperties_4 = (remoteProxyIfcClass != null ? remoteProxyIfcClass
          : (remoteProxyIfcClass = loadClass("com.ibm.mc.client.McRemoteProxyIfc")))
          .getMethod("getProperties", new Class[] {});
    } catch (NoSuchMethodException e) {
      useNewInvoke = false;
    }
  }

  public McProxy_Stub()
  {}

  /**
   * Wraps the RemoteRef that carries every call; the no-argument constructor leaves ref unset.
   */
  public McProxy_Stub(RemoteRef ref)
  {
    super(ref);
  }

  /**
   * In the older style the environment is written to the call stream, a write failure becomes
   * MarshalException, and invoke then done complete the call.
   */
  public void beat(McEnvironmentIfc $param_McEnvironmentIfc_1)
      throws RemoteException
  {
    try {
      if (useNewInvoke) {
        ref.invoke(this, $method_beat_0,
            new Object[] { $param_McEnvironmentIfc_1 },
            3577370633343871930L);
      } else {
        RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
        try {
          ObjectOutput out = call.getOutputStream();
          out.writeObject($param_McEnvironmentIfc_1);
        } catch (IOException ex) {
          throw new MarshalException("error marshalling arguments", ex);
        }
        ref.invoke(call);
        ref.done(call);
      }
    } catch (RuntimeException ex) {
      // RuntimeException and RemoteException are rethrown as they are, so only other checked
      // exceptions, such as those the Method-based invoke declares, get wrapped.
      throw ex;
    } catch (RemoteException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError; as an Error it escapes the static
   * initializer's NoSuchMethodException catch, so a missing interface class makes loading this
   * stub fail rather than falling back to the older style.
   */
  static Class loadClass(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Arguments are written in declaration order (bundle, subject, environment) under operation
   * index 1.
   */
  public void connect(McClientBundleIfc $param_McClientBundleIfc_1,
      McRemoteSubjectIfc $param_McRemoteSubjectIfc_2,
      McEnvironmentIfc $param_McEnvironmentIfc_3) throws RemoteException
  {
    try {
      if (useNewInvoke) {
        ref.invoke(this, $method_connect_1, new Object[] {
            $param_McClientBundleIfc_1, $param_McRemoteSubjectIfc_2,
            $param_McEnvironmentIfc_3 }, -8743697638716269221L);
      } else {
        RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
        try {
          ObjectOutput out = call.getOutputStream();
          out.writeObject($param_McClientBundleIfc_1);
          out.writeObject($param_McRemoteSubjectIfc_2);
          out.writeObject($param_McEnvironmentIfc_3);
        } catch (IOException ex) {
          throw new MarshalException("error marshalling arguments", ex);
        }
        ref.invoke(call);
        ref.done(call);
      }
    } catch (RuntimeException ex) {
      throw ex;
    } catch (RemoteException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  /**
   * Differs from the three-argument overload only in its index 2 and its Method hash; swapping the
   * two indexes would call the wrong overload.
   */
  public void connect(McRemoteSubjectIfc $param_McRemoteSubjectIfc_1,
      McEnvironmentIfc $param_McEnvironmentIfc_2)
      throws RemoteException
  {
    try {
      if (useNewInvoke) {
        ref.invoke(this, $method_connect_2,
            new Object[] { $param_McRemoteSubjectIfc_1,
                $param_McEnvironmentIfc_2 }, -8966035779667893516L);
      } else {
        RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
        try {
          ObjectOutput out = call.getOutputStream();
          out.writeObject($param_McRemoteSubjectIfc_1);
          out.writeObject($param_McEnvironmentIfc_2);
        } catch (IOException ex) {
          throw new MarshalException("error marshalling arguments", ex);
        }
        ref.invoke(call);
        ref.done(call);
      }
    } catch (RuntimeException ex) {
      throw ex;
    } catch (RemoteException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  /**
   * Same shape as beat, using operation index 3 and the disconnect Method.
   */
  public void disconnect(McEnvironmentIfc $param_McEnvironmentIfc_1)
      throws RemoteException
  {
    try {
      if (useNewInvoke) {
        ref.invoke(this, $method_disconnect_3,
            new Object[] { $param_McEnvironmentIfc_1 },
            21207014744571486L);
      } else {
        RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
        try {
          ObjectOutput out = call.getOutputStream();
          out.writeObject($param_McEnvironmentIfc_1);
        } catch (IOException ex) {
          throw new MarshalException("error marshalling arguments", ex);
        }
        ref.invoke(call);
        ref.done(call);
      }
    } catch (RuntimeException ex) {
      throw ex;
    } catch (RemoteException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  /**
   * Takes no arguments, so the Method-based invoke gets null for the argument array and the older
   * style writes nothing before invoking.
   */
  public Properties getProperties() throws RemoteException
  {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, $method_getProperties_4, null,
            6672352354970976945L);
        // A result that is not a Properties raises ClassCastException, which the RuntimeException
        // clause rethrows unchanged.
        return ((Properties) $result);
      } else {
        RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
        ref.invoke(call);
        // The return value is read only after invoke; done sits in finally so the call is released
        // even when reading fails.
        try {
          ObjectInput in = call.getInputStream();
          Object $result = in.readObject();
          return ((Properties) $result);
        } catch (IOException ex) {
          // Both read failures become UnmarshalException, a RemoteException subclass that the
          // outer clause passes through.
          throw new UnmarshalException("error unmarshalling return", ex);
        } catch (ClassNotFoundException ex) {
          throw new UnmarshalException("error unmarshalling return", ex);
        } finally {
          ref.done(call);
        }
      }
    } catch (RuntimeException ex) {
      throw ex;
    } catch (RemoteException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

}
