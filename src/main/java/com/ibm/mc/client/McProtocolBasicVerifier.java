package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McUtilities;

import java.rmi.dgc.VMID;
import java.security.SecureRandom;

/**
 * Basic authentication protocol verifier of the Managed Collection Foundation.
 *
 * It sends a random key to the client's provider and checks the returned bytes
 * against the locally manipulated key before switching to the client's user.
 */
public final class McProtocolBasicVerifier extends McProtocolVerifier

{

    /**
     * Returns the copyright statement.
     * @return	The copyright statement.
     */
    private	static	String	getCopyright() { return "(C) Copyright Sample Systems 1999,2004"; }
    
  /**
	 * Constructs an McProtocolBasicVerifier class for use in Managed Collection Foundation
	 * Protocol Service requests where the basic authentication protocol is required.
	 * 
   * @exception	McException	Thrown, see message for details.
   */
    public	McProtocolBasicVerifier() throws McException  {
    	
    	super(McEnvironmentIfc.VERIFIER_BASIC);
    	return;
    	
    }

    /**
	 * Indicates if the basic protocol is supported, that is if the property
	 * QYPS_BASIC_AUTH is "1".
	 *
	 * @param	conConfig	The ConnectionConfiguration (not used).
   *
	 * @return	True if supported; false otherwise.
	 */
    public static	boolean	isSupported(int conConfig) {
    	
        try {
        	String supported = McProperties.getProperty("QYPS_BASIC_AUTH");
            // Only the exact value "1" enables the protocol; an McException from the property
            // lookup counts as unsupported.
            return supported.equals("1");
        }
        
        catch (McException mce){
        	return false;
        }
        
     }

    /**
	 * Authenticates the client of the McClientBundleIfc and switches to its user.
	 *
	 * @param	clientBundle	The client bundle to authenticate.
   * 
   * @exception McException	Thrown, see message for details.
	 */
    public	void	authenticate(McClientBundleIfc clientBundle) 
                                throws McException	{

    	try {

        // A null bundle is rejected with CPFB9BE before any environment lookup.
        if (clientBundle == null)  {
            Object[] subs = { "1",
                              "null",
                              "authenticate",
                              this.getClass().getName()
                            };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
		    		    	
    	    // Verify the configuration.
            int	connectionConfiguration = McConnectionManager.
            		                       getLocalEnvironment().getRMIEnvironment().
            		                       getConnectionConfiguration();
    	
            // isSupported ignores the configuration value, so only the QYPS_BASIC_AUTH property
            // decides here.
            if (!isSupported(connectionConfiguration) ) {
                Object[] subs = {"authenticate", this.getClass().getName() };
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }
            VMID remoteVmId = clientBundle.getClientEnv().getVMID();

            VMID localVmId = McConnectionManager.getLocalEnvironment().getRMIEnvironment().getVMID();

            // Same VMID object: the client runs in this JVM, no challenge needed
            if (remoteVmId == localVmId) {
                // The check above compares references, not equals: only the very same VMID object
                // skips the challenge, and an equal VMID held in a separate instance still goes
                // through it.
                McPrivateUser.setUser(clientBundle.getUser());
                return;
            }
            
            // Challenge the provider with a random key
            long key =  (new SecureRandom()).nextLong();
            // Big-endian to match the provider's byteArrayToLongBE.
            byte[] verifierBytes = McUtilities.longToByteArrayBE(key);
            byte[] providerBytes = getProviderBytes(clientBundle, verifierBytes);
            // The expected reply is computed locally after the raw key has been sent.
            verifierBytes = McUtilities.longToByteArrayBE(manipulateKey(key));

            validateBytes(verifierBytes,providerBytes);
            // The user is switched only if validateBytes returns without throwing.
            McPrivateUser.setUser(clientBundle.getUser());

    	}
    	
    	catch(McException mcex){
    		// An McException is rethrown unchanged to keep its message; any other Throwable,
    		// including runtime errors, is wrapped as CPFB91C with the cause attached.
    		throw mcex;
    	}
    	catch (Throwable e) {

    		//  Could not get user context switch complete.
                Object[] subs = {"1"};
    		throw new McException(McService.getMessage("CPFB91C", 2, subs), e);

    	}

	}

		/**
		 * Must stay identical to McProtocolBasicProvider.manipulateKey; the result keeps only the
		 * low 32 bits.
		 */
		private	long	manipulateKey(long key)	{
			
			long key1 = ((key & 0xffffL) << 8);
			long key2 = (key | (((key1 * 12345L) & 0xffffffffL)));
			 
			key1 = ((key2 & 0xffff0000L) >> 8); 
			key2 = (key2 ^ (((key1 * 54321L) & 0xffffffffL) & 0xffffffffL)); 
			key2 = (key2 & 0xffffffffL);

			return key2;
		   	
	
	}
	

}
