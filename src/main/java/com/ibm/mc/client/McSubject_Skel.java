/*
 * Server-side RMI skeleton that receives calls for an McSubject and routes them to beat, two
 * connect overloads and disconnect. dispatch first settles which method is meant: a negative
 * methodNumber means serialHash names the method itself; otherwise methodNumber indexes operations
 * and serialHash must equal interfaceHash. Each case reads its arguments from the call's input
 * stream in declaration order, releases that stream, invokes the method, then opens a result
 * stream to signal normal return. getOperations hands out a copy of the operation table.
 */
package com.ibm.mc.client;

/**
 * As a Skeleton, the RMI runtime calls dispatch for each incoming call and getOperations to learn
 * the operation table.
 */
public final class McSubject_Skel implements java.rmi.server.Skeleton
{
  //-------------------------- attributes ------------------------------------
  
  // stub support
  private static final java.rmi.server.Operation[] operations = {
   new java.rmi.server.Operation("void beat(com.ibm.mc.client.McEnvironmentIfc)"),
   new java.rmi.server.Operation("void connect(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McRemoteProxyIfc, com.ibm.mc.client.McEnvironmentIfc)"),
   new java.rmi.server.Operation("void connect(com.ibm.mc.client.McRemoteProxyIfc, com.ibm.mc.client.McEnvironmentIfc)"),
   new java.rmi.server.Operation("void disconnect(com.ibm.mc.client.McEnvironmentIfc)")
  };
  /**
   * Compared with serialHash on the index-based path; a caller built against a different interface
   * is rejected with SkeletonMismatchException.
   */
  private static final long interfaceHash = -5453920130575766974L;
    
  //-------------------------- public methods --------------------------------
  
  // Skeleton interface
  
  public void dispatch(java.rmi.Remote remObject, 
                       java.rmi.server.RemoteCall call, 
                       int methodNumber, 
                       long serialHash) 
    throws java.lang.Exception {
    // Hash-based path: each known method hash maps to the index of its operations entry, and an
    // unknown hash is rejected before any argument is read.
    if (methodNumber < 0) {
      if (serialHash == 3577370633343871930L) {
        methodNumber = 0;
      } else if (serialHash == -5997814615571300526L) {
        methodNumber = 1;
      } else if (serialHash == -6607940755734247991L) {
        methodNumber = 2;
      } else if (serialHash == 21207014744571486L) {
        methodNumber = 3;
      } else {
        throw new java.rmi.UnmarshalException("invalid method hash");
      }
    } else {
      // Index-based path: the index is used only after the interface hash matches; an out-of-range
      // index still reaches the default case below.
      if (serialHash != interfaceHash)
        throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
    }
    
    // cast remote object to real object for dispatch
    com.ibm.mc.client.McSubject obj = (com.ibm.mc.client.McSubject) remObject;
    
    // route methods
    switch (methodNumber) {
      case 0: // beat(McEnvironmentIfc)
        {         
          // beat using environment

          com.ibm.mc.client.McEnvironmentIfc arg1;
          // IOException and ClassNotFoundException while reading both become UnmarshalException;
          // finally releases the input stream whether or not reading succeeded, before the target
          // method runs.
          try 
          {
            java.io.ObjectInput in = call.getInputStream();
            // The cast throws ClassCastException, not UnmarshalException, if the stream holds an
            // object of another type; it propagates out of dispatch.
            arg1 = (com.ibm.mc.client.McEnvironmentIfc)in.readObject();
          }
          catch (java.io.IOException e) 
          {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          }
          catch (java.lang.ClassNotFoundException e) 
          {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          }
          finally
          {
            call.releaseInputStream();
          }
          // invoke method
          obj.beat(arg1);
          // attempt to invoke return
          try
          {
            // true marks a normal return, and a void method writes nothing after it. Exceptions
            // thrown by beat itself skip this step and propagate out of dispatch for the runtime
            // to report.
            call.getResultStream(true);   
          }
          catch (java.io.IOException e)
          {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }
          break;
        }
        
      case 1: // connect(McClientBundleIfc, McRemoteProxyIfc, McEnvironmentIfc)
        {         
          // authenticated connect back

          com.ibm.mc.client.McClientBundleIfc arg1;
          com.ibm.mc.client.McRemoteProxyIfc arg2;
          com.ibm.mc.client.McEnvironmentIfc arg3;
          try 
          {
            java.io.ObjectInput in = call.getInputStream();
            // Read order must match the caller's write order: client bundle, proxy, then
            // environment.
            arg1 = (com.ibm.mc.client.McClientBundleIfc)in.readObject();
            arg2 = (com.ibm.mc.client.McRemoteProxyIfc)in.readObject();
            arg3 = (com.ibm.mc.client.McEnvironmentIfc)in.readObject();
          }
          catch (java.io.IOException e) 
          {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          }
          catch (java.lang.ClassNotFoundException e) 
          {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          }
          finally
          {
            call.releaseInputStream();
          }
          // invoke method
          obj.connect(arg1, arg2, arg3);
          // attempt to invoke return
          try
          {
            call.getResultStream(true);   
          }
          catch (java.io.IOException e)
          {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }
          break;
        }
        
      // Same name as case 1 but with two arguments; index 2 and its own hash tell the overloads
      // apart.
      case 2: // connect(McRemoteProxyIfc, McEnvironmentIfc)
        {         
          // connect back

          com.ibm.mc.client.McRemoteProxyIfc arg1;
          com.ibm.mc.client.McEnvironmentIfc arg2;
          try 
          {
            java.io.ObjectInput in = call.getInputStream();
            arg1 = (com.ibm.mc.client.McRemoteProxyIfc)in.readObject();
            arg2 = (com.ibm.mc.client.McEnvironmentIfc)in.readObject();
          }
          catch (java.io.IOException e) 
          {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          }
          catch (java.lang.ClassNotFoundException e) 
          {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          }
          finally
          {
            call.releaseInputStream();
          }
          // invoke method
          obj.connect(arg1, arg2);
          // attempt to invoke return
          try
          {
            call.getResultStream(true);   
          }
          catch (java.io.IOException e)
          {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }
          break;
        }
        
      // disconnect follows the same read, release, invoke and acknowledge sequence as beat.
      case 3: // disconnect(com.ibm.mc.client.McEnvironmentIfc)
        {         
          // disconnect using environment

          com.ibm.mc.client.McEnvironmentIfc arg1;
          try 
          {
            java.io.ObjectInput in = call.getInputStream();
            arg1 = (com.ibm.mc.client.McEnvironmentIfc)in.readObject();
          }
          catch (java.io.IOException e) 
          {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          }
          catch (java.lang.ClassNotFoundException e) 
          {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          }
          finally
          {
            call.releaseInputStream();
          }
          // invoke method
          obj.disconnect(arg1);
          // attempt to invoke return
          try
          {
            call.getResultStream(true);   
          }
          catch (java.io.IOException e)
          {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }
          break;
        }
        
      // Reached only on the index-based path with an index of 4 or more, since the hash path
      // always yields 0 to 3.
      default :
        throw new java.rmi.UnmarshalException("invalid method number");
    }
  }    //end of dispatch
  
  public java.rmi.server.Operation[] getOperations()
  {  
    try
    {
      // The clone keeps callers from replacing entries in the shared static array; any Throwable
      // is passed on unchanged through rethrow.
      return (java.rmi.server.Operation[]) operations.clone();
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }
  
  /**
   * Rethrows t with its original type: the cast to T is unchecked, so checked exceptions escape
   * without being declared or wrapped, and the RuntimeException return type only lets callers
   * write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }
    
}// ----- end of class -----
