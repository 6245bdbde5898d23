package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUtilities;

/**
 * This class selects the authentication protocol of the Managed Collection Foundation
 * for a pair of environments: it gives the provider that the client side hands to the
 * server in its client bundle, and authenticates a client bundle with the matching verifier.
 */
public final class McProtocolManager
{
  /**
   * Copyright
   */
  private static String getCopyright()
  {
    return "(C) Copyright Example Vendor 1999,2004";
  }

  private McProtocolManager()
  {
  }

  /**
   * Returns a new provider for the protocol that the local and remote environments share.
   * The basic protocol is the one protocol of this foundation.
   *
   * @param localEnv The local RMI environment.
   * @param remoteEnv The remote RMI environment.
   * @return A new, exported protocol provider (one-shot: it unexports itself once used).
   * @exception McException
   */
  public static McProtocolProviderIfc getProtocolProvider(McRMIEnvironmentIfc localEnv, McRMIEnvironmentIfc remoteEnv)
    throws McException
  {
    if (McTrace.isTraceInformationOn()) McTrace.logInformation("McProtocolManager.getProtocolProvider",
        "Local: " + localEnv + "\n\tRemote: " + remoteEnv);
    return new McProtocolBasicProvider();
  }

  /**
   * Authenticates the client of a client bundle with the verifier of its protocol.
   *
   * @param clientBundle The client bundle to authenticate.
   * @exception McException Thrown when the protocol is not known or the authentication fails.
   */
  public static void authenticate(McClientBundleIfc clientBundle)
    throws McException
  {
    McUtilities.verifyNotNull(clientBundle, "1", McProtocolManager.class.getName(), "authenticate");
    if (clientBundle.getProtocol() != McEnvironmentIfc.PROVIDER_BASIC)
    {
      Object[] subs = { "1" };
      throw new McException(McService.getMessage("CPFB91C", 2, subs));
    }
    new McProtocolBasicVerifier().authenticate(clientBundle);
  }
}
