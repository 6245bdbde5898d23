/*
 * Server-side dispatcher for remote calls on a McProxy object, covering beat, two overloads of
 * connect, disconnect and getProperties. dispatch turns the incoming opnum and hash into an index
 * into operations and unmarshals that operation's arguments in declared order. It then releases
 * the input stream, invokes the McProxy method and opens the result stream. Void operations only
 * open the result stream to signal normal completion, while getProperties also writes the returned
 * object. Failures while reading arguments become UnmarshalException, and failures while writing
 * the reply become MarshalException.
 */
package com.ibm.mc.client;

// Skeleton

public final class McProxy_Skel implements java.rmi.server.Skeleton {
    /**
     * Order matters here: each entry's index is the methodNum value used by the switch in
     * dispatch, so inserting or reordering entries would send calls to the wrong case.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void beat(com.ibm.mc.client.McEnvironmentIfc)"),
	new java.rmi.server.Operation("void connect(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McRemoteSubjectIfc, com.ibm.mc.client.McEnvironmentIfc)"),
	new java.rmi.server.Operation("void connect(com.ibm.mc.client.McRemoteSubjectIfc, com.ibm.mc.client.McEnvironmentIfc)"),
	new java.rmi.server.Operation("void disconnect(com.ibm.mc.client.McEnvironmentIfc)"),
	new java.rmi.server.Operation("java.util.Properties getProperties()")
    };
    
    private static final long interfaceHash = 7114002790050145462L;
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
	throws Exception
    {
	int methodNum;
	// With a negative opnum, each known method hash maps to one of the five cases, and an unknown
	// hash is rejected before the target is cast. With a non-negative opnum, the interface hash
	// must match and opnum is used as the case index as is, so an out-of-range value reaches the
	// default branch.
	if (opnum < 0) {
	    if (hash == 3577370633343871930L) {
		methodNum = 0;
	    } else if (hash == -8743697638716269221L) {
		methodNum = 1;
	    } else if (hash == -8966035779667893516L) {
		methodNum = 2;
	    } else if (hash == 21207014744571486L) {
		methodNum = 3;
	    } else if (hash == 6672352354970976945L) {
		methodNum = 4;
	    } else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	    methodNum = opnum;
	}
	// The cast expects the runtime to pass a McProxy implementation; any other type fails here
	// with ClassCastException.
	McProxy server = (McProxy) obj;
	switch (methodNum) {
	case 0:
	    {
		// beat (com.ibm.mc.client.McEnvironmentIfc)
		McEnvironmentIfc object0;
		try {
		    java.io.ObjectInput inStream = theCall.getInputStream();
		    object0 = (McEnvironmentIfc) inStream.readObject();
		} catch (java.io.IOException wrappedException) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", wrappedException);
		} catch (java.lang.ClassNotFoundException wrappedException) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", wrappedException);
		} finally {
		    theCall.releaseInputStream();
		}
		server.beat (object0);
		try {
		    // Calling getResultStream(true) and writing nothing tells the caller that the void
		    // method returned normally. It comes after the server call, so an exception from beat
		    // leaves dispatch before any normal reply is started.
		    theCall.getResultStream(true);
		} catch (java.io.IOException wrappedException) {
		    throw new java.rmi.MarshalException("error marshalling return", wrappedException);
		}
		break;
	    }
	    
	case 1:
	    {
		// connect (com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.McRemoteSubjectIfc, com.ibm.mc.client.McEnvironmentIfc)
		McClientBundleIfc object0;
		McRemoteSubjectIfc object1;
		McEnvironmentIfc object2;
		try {
		    java.io.ObjectInput inStream = theCall.getInputStream();
		    object0 = (McClientBundleIfc) inStream.readObject();
		    object1 = (McRemoteSubjectIfc) inStream.readObject();
		    object2 = (McEnvironmentIfc) inStream.readObject();
		} catch (java.io.IOException wrappedException) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", wrappedException);
		} catch (java.lang.ClassNotFoundException wrappedException) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", wrappedException);
		} finally {
		    theCall.releaseInputStream();
		}
		// The three-argument overload maps to methodNum 1 and the two-argument overload to 2; each
		// follows the same read, release, call, reply sequence.
		server.connect (object0, object1, object2);
		try {
		    theCall.getResultStream(true);
		} catch (java.io.IOException wrappedException) {
		    throw new java.rmi.MarshalException("error marshalling return", wrappedException);
		}
		break;
	    }
	    
	case 2:
	    {
		// connect (com.ibm.mc.client.McRemoteSubjectIfc, com.ibm.mc.client.McEnvironmentIfc)
		McRemoteSubjectIfc object0;
		McEnvironmentIfc object1;
		try {
		    java.io.ObjectInput inStream = theCall.getInputStream();
		    object0 = (McRemoteSubjectIfc) inStream.readObject();
		    object1 = (McEnvironmentIfc) inStream.readObject();
		} catch (java.io.IOException wrappedException) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", wrappedException);
		} catch (java.lang.ClassNotFoundException wrappedException) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", wrappedException);
		} finally {
		    theCall.releaseInputStream();
		}
		server.connect (object0, object1);
		try {
		    theCall.getResultStream(true);
		} catch (java.io.IOException wrappedException) {
		    throw new java.rmi.MarshalException("error marshalling return", wrappedException);
		}
		break;
	    }
	    
	case 3:
	    {
		// disconnect (com.ibm.mc.client.McEnvironmentIfc)
		McEnvironmentIfc object0;
		try {
		    java.io.ObjectInput inStream = theCall.getInputStream();
		    object0 = (McEnvironmentIfc) inStream.readObject();
		} catch (java.io.IOException wrappedException) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", wrappedException);
		} catch (java.lang.ClassNotFoundException wrappedException) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", wrappedException);
		} finally {
		    theCall.releaseInputStream();
		}
		server.disconnect (object0);
		try {
		    theCall.getResultStream(true);
		} catch (java.io.IOException wrappedException) {
		    throw new java.rmi.MarshalException("error marshalling return", wrappedException);
		}
		break;
	    }
	    
	case 4:
	    {
		// getProperties ()
		theCall.releaseInputStream();
		Object result = server.getProperties ();
		try {
		    // The Properties value is serialized as the single return object.
		    theCall.getResultStream(true).writeObject(result);
		} catch (java.io.IOException wrappedException) {
		    throw new java.rmi.MarshalException("error marshalling return", wrappedException);
		}
		break;
	    }
	    
	default:
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
    public java.rmi.server.Operation[] getOperations() {
	return (java.rmi.server.Operation[]) operations.clone();
    }
}
