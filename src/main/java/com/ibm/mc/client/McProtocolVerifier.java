package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

/**
 * This class represents a verifier in an identity bond.
 */
public abstract class McProtocolVerifier extends McProtocolCommon
  implements McProtocolVerifierIfc
{
  /**
   * Copyright
   */
  private static String getCopyright()
  {
    return "(C) Copyright Example Vendor 1999,2004";
  }

  /**
   * Create the McProtocolVerifier object.
   * 
   * @param proto Value for the protocol selection.
   * @exception McException
   */
  protected McProtocolVerifier(int proto) throws McException
  {
    super(proto);
  }

  /**
   * Return the bytes that are generated for the specified provider bytes.
   * 
   * @param clientBundle McClientBundleIfc The client bundle with the information for the authentication of the
   *          connection.
   * @param verifierBytes byte[]
   * @return byte[]
   * @exception McException
   */
  protected byte[] getProviderBytes(McClientBundleIfc clientBundle, byte[] verifierBytes)
    throws McException
  {
    // Get the verifier bytes from the provider
    byte[][] providerBytes = null;
    // This placeholder is used in the error message if the host name cannot be read.
    String host = "*N";
    try
    {
      // Get the host
      host = McConnectionManager.getLocalEnvironment().getHostName();
      
      // The pass in values from the calling client
      byte[] providedHash = generateHash(clientBundle.getSeed(), seed);
      // This must equal element 0 of the provider's reply, which the provider builds from this
      // object's seed first and its own seed second. The host is sent as the server name.
      byte[] verifierHash = generateHash(seed, clientBundle.getSeed());
      
      // Get the first provider response
      providerBytes = clientBundle.getProtocolProvider().getAuthenticationBytes(seed,
        new byte[][] { providedHash, verifierBytes }, clientBundle.getUser(), host);

      // Verify
      validateBytes(verifierHash, providerBytes[0]);
    }
    catch (McException mce)
    {
      // The mismatch error from validateBytes is kept as it is instead of being rewrapped as
      // CPFB92A.
      throw mce;
    }
    catch (Throwable e)
    {
      Object[] subs = new Object[] { host };
      throw new McException(McService.getMessage("CPFB92A", 2, subs), e);
    }
    // This is only reached once the provider's hash has matched.
    return providerBytes[1];
  }
}
