/*
 * Server-side dispatcher for remote calls on a McProtocolProvider object. The RMI runtime calls
 * dispatch with the target, the call, an operation number and a hash. dispatch resolves the
 * operation, reads its arguments from the call stream, invokes the server method and writes its
 * result back. Only one operation exists, so any resolved number other than zero is rejected.
 */
package com.ibm.mc.client;

// Skeleton

public final class McProtocolProvider_Skel implements java.rmi.server.Skeleton {
    /**
     * The index in this array is the operation number that callers send when opnum is
     * non-negative; getOperations returns a clone, so changes to the returned array do not touch
     * this one.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("byte getAuthenticationBytes(long, byte[][], java.lang.String, java.lang.String)[][]")
    };
    
    private static final long interfaceHash = 1846412735713222662L;
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
	throws Exception
    {
	int methodNum;
	// A negative opnum means the caller names the method by its method hash alone; otherwise opnum
	// is used directly, but only after the interface hash matches.
	if (opnum < 0) {
	    if (hash == 5909111956429492015L) {
		methodNum = 0;
	    } else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	    methodNum = opnum;
	}
	McProtocolProvider server = (McProtocolProvider) obj;
	switch (methodNum) {
	case 0:
	    {
		// getAuthenticationBytes (long, byte[][], java.lang.String, java.lang.String)
		long object0;
		byte[][] object1;
		String object2;
		String object3;
		// Arguments are read in declared parameter order, and the finally block releases the input
		// stream before the server method runs, even when reading fails.
		try {
		    java.io.ObjectInput inStream = theCall.getInputStream();
		    object0 = inStream.readLong();
		    object1 = (byte[][]) inStream.readObject();
		    object2 = (String) inStream.readObject();
		    object3 = (String) inStream.readObject();
		} catch (java.io.IOException wrappedException) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", wrappedException);
		} catch (java.lang.ClassNotFoundException wrappedException) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", wrappedException);
		} finally {
		    theCall.releaseInputStream();
		}
		Object result = server.getAuthenticationBytes (object0, object1, object2, object3);
		try {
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
