/*
 * Receives remote calls for a McConnectionManager object and turns each into a local call to beat
 * or disconnect. dispatch first settles which operation is meant, then reads the one environment
 * argument from the call's input stream. It invokes the method on the target and answers with an
 * empty normal result. Operation numbers index the operations array, while a negative number means
 * the caller named the method by hash instead.
 */
package com.ibm.mc.client;

/**
 * Skeleton for McConnectionManager
 */
public final class McConnectionManager_Skel implements java.rmi.server.Skeleton
{
    /**
     * Order matters: index 0 is beat and index 1 is disconnect, matching the cases in dispatch.
     */
    private static final java.rmi.server.Operation[] operations =
	    { 
	    new java.rmi.server.Operation("void beat(com.ibm.mc.client.McEnvironmentIfc)"),
	    new java.rmi.server.Operation("void disconnect(com.ibm.mc.client.McEnvironmentIfc)")
	    };

    /**
     * A caller that sends a nonnegative operation number must also send exactly this hash, or the
     * call is rejected.
     */
    private static final long interfaceHash = 264424625261432094L;

    /**
     * Dispatches a call to the remote object.
     */
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash) throws java.lang.Exception
    {
	// A negative opnum means the method is identified by its hash; each known hash is mapped to
	// its case index, and any other hash fails.
	if (opnum < 0) {
	    if (hash == 3577370633343871930L) {
		opnum = 0;
	    } else if (hash == 21207014744571486L) {
		opnum = 1;
	    } else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}

	com.ibm.mc.client.McConnectionManager server = (com.ibm.mc.client.McConnectionManager) obj;
	switch (opnum) {
	case 0:
	{
	    // beat(McEnvironmentIfc)
	    com.ibm.mc.client.McEnvironmentIfc environment;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		environment = (com.ibm.mc.client.McEnvironmentIfc) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// Runs in finally, so the input stream is released whether reading succeeded or not, and
		// before the server method executes.
		call.releaseInputStream();
	    }
	    // Any exception thrown by beat leaves dispatch unchanged.
	    server.beat(environment);
	    try {
		// Passing true marks a normal return; nothing further is written because the method is
		// void.
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}

	case 1:
	{
	    // disconnect(McEnvironmentIfc)
	    com.ibm.mc.client.McEnvironmentIfc environment;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		environment = (com.ibm.mc.client.McEnvironmentIfc) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.disconnect(environment);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}

	default:
	    // Reached for a nonnegative opnum other than 0 or 1 that carried the matching interface
	    // hash.
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }

    /**
     * Returns an array of the Operations used by the skeleton.
     */
    public java.rmi.server.Operation[] getOperations()
    {
	// A copy is returned, so callers cannot replace entries in the shared static array.
	return (java.rmi.server.Operation[]) operations.clone();
    }

}
