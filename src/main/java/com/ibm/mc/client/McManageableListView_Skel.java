/*
 * Receives remote calls for an McManageableListView server object and routes each one to one of
 * its two update methods. dispatch first works out which operation is meant, either from a method
 * hash when opnum is negative or, otherwise, by checking the interface hash. It then reads the
 * arguments from the call's input stream in parameter order, releases that stream, invokes the
 * server method and opens the result stream for a void return. Errors while reading arguments
 * become UnmarshalException, and errors while opening the result stream become MarshalException.
 */
package com.ibm.mc.client;

public final class McManageableListView_Skel implements java.rmi.server.Skeleton {
    /**
     * Array position matches the opnum cases in dispatch: 0 is the two-argument update and 1 is
     * the one-argument update.
     */
    private static final java.rmi.server.Operation[] operations = {new java.rmi.server.Operation("void update(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McUpdateIfc)"), new java.rmi.server.Operation("void update(com.ibm.mc.client.notification.McUpdateIfc)")};
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
        throws java.lang.Exception {
        // A negative opnum means the caller identified the method by hash, so each known hash is
        // mapped to its case index and any other hash is rejected.
        if (opnum < 0) {
            if (hash == -7252575356490012365L) {
                opnum = 0;
            } else if (hash == 5696763938818451894L) {
                opnum = 1;
            } else {
                throw new java.rmi.UnmarshalException("invalid method hash");
            }
        } else {
            // When an explicit opnum is given, the caller's hash must equal interfaceHash, or the
            // caller and this dispatcher disagree on the interface.
            if (hash != interfaceHash)
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
        }
        com.ibm.mc.client.McManageableListView server = (com.ibm.mc.client.McManageableListView) obj;
        switch (opnum) {
        case 0: // update(com.ibm.mc.client.McClientBundleIfc, com.ibm.mc.client.notification.McUpdateIfc)
        {
            com.ibm.mc.client.McClientBundleIfc $param_McClientBundleIfc_1;
            com.ibm.mc.client.notification.McUpdateIfc $param_McUpdateIfc_2;
            try {
                java.io.ObjectInput in = call.getInputStream();
                // Arguments are read in the same order as the method's parameters, and the cast
                // throws ClassCastException if the stream holds another type.
                $param_McClientBundleIfc_1 = (com.ibm.mc.client.McClientBundleIfc) in.readObject();
                $param_McUpdateIfc_2 = (com.ibm.mc.client.notification.McUpdateIfc) in.readObject();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } finally {
                // The release is in finally so the input stream is given back even when reading
                // fails, and always before the server method runs.
                call.releaseInputStream();
            }
            server.update($param_McClientBundleIfc_1, $param_McUpdateIfc_2);
            try {
                // Passing true marks a normal return, and nothing is written after it because
                // update returns void.
                call.getResultStream(true);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
        }

        case 1: // update(com.ibm.mc.client.notification.McUpdateIfc)
        {
            com.ibm.mc.client.notification.McUpdateIfc $param_McUpdateIfc_1;
            try {
                java.io.ObjectInput in = call.getInputStream();
                $param_McUpdateIfc_1 = (com.ibm.mc.client.notification.McUpdateIfc) in.readObject();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.update($param_McUpdateIfc_1);
            try {
                call.getResultStream(true);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
        }

        default:
            throw new java.rmi.UnmarshalException("invalid method number");
        }
    }
    
    public java.rmi.server.Operation[] getOperations() {
        // A clone is returned so callers cannot alter the shared static array.
        return (java.rmi.server.Operation[]) operations.clone();
    }

	private static final long interfaceHash =  417569179954185142L;
	
}
