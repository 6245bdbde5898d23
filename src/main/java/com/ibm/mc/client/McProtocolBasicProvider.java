package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McUtilities;

/**
 * Basic authentication protocol provider of the Managed Collection Foundation.
 *
 * It answers the verifier's challenge bytes by applying a fixed bit manipulation
 * to the key they hold.
 */
public final class McProtocolBasicProvider extends McProtocolProvider

{

    /**
     * Returns the copyright statement.
     * @return	The copyright statement.
     */
    private	static	String	getCopyright() { return "(C) Copyright Sample Systems 1999,2004"; }
    
  /**
	 * Constructs an McProtocolBasicProvider class for use in Managed Collection Foundation
	 * Protocol Service requests where the basic authentication protocol is required.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
    public	McProtocolBasicProvider() throws McException  {
    	
    	super(McEnvironmentIfc.PROVIDER_BASIC);
    	return;
    	
    }

    /**
	 * Returns the response to the challenge bytes: the key they hold, manipulated.
	 * The server seed, user and server name are not used.
	 * 
	 * @param svrSeed Seed that was generated on the server.
	 * @param providerBytes Challenge bytes holding a big-endian long key.
	 * @param user User profile.
	 * @param svrName Server name.
	 * @return verifier Byte formatted array of the manipulated key.
	 * @throws McException Thrown, see message for details.
	 */
	@Override
	protected	byte[]	getVerifierBytes(long svrSeed,
													byte[] providerBytes,
													String 	user,
													String 	svrName)
										throws McException {
	
        // The challenge is read as a big-endian long and the reply is encoded the same way, so the
        // verifier compares identical byte layouts.
        long  key = McUtilities.byteArrayToLongBE(providerBytes);
        
        return McUtilities.longToByteArrayBE(manipulateKey(key));

    }
    
		/**
		 * Must stay identical to McProtocolBasicVerifier.manipulateKey, or every challenge from
		 * another JVM fails validation.
		 */
		private	long	manipulateKey(long key)	{
			
			long key1 = ((key & 0xffffL) << 8);
			long key2 = (key | (((key1 * 12345L) & 0xffffffffL)));
			 
			key1 = ((key2 & 0xffff0000L) >> 8); 
			key2 = (key2 ^ (((key1 * 54321L) & 0xffffffffL) & 0xffffffffL)); 
			// Only the low 32 bits survive, so the high half of the result is always zero.
			// Example: key 1 gives 0x303901, then XOR with 0x3000 * 54321 = 0x27C93000 gives
			// 0x27F90901.
			key2 = (key2 & 0xffffffffL);
			
			return key2;
		   	
	
	}


    }
