package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * This class represents a provider in an identity bond. An abstract method is included which must be implemented to
 * generate a verifier and the implementation must specify the protocol number.
 */
public abstract class McProtocolProvider extends McProtocolCommon
  implements McProtocolProviderIfc
{
  /**
   * Copyright
   */
  private static String getCopyright()
  {
    return "(C) Copyright Example Vendor 1999,2004";
  }

  /**
   * Create the McProtocolProvider object.
   * 
   * @param proto Value for the protocol selection.
   * @exception McException
   */
  protected McProtocolProvider(int proto) throws McException
  {
    // The superclass draws the seed before this object is exported for remote calls.
    super(proto);
    try
    {
      // Export on the configured local port
      UnicastRemoteObject.exportObject(this, McProperties.getLocalPort("as-mgtctrlj", 0));
    }
    catch (Throwable e)
    {
      Object[] subs = new Object[] { this.getClass().getName() };
      throw new McException(McService.getMessage("CPFB93B", 2, subs), e);
    }
  }

  /**
   * Return the bytes that are generated for the specified provider bytes.
   * 
   * @param verifierSeed long The verifier's seed long.
   * @param providerBytes byte[][] The verifier's provider bytes, first the hash, followed by the verifier's value.
   * @param clientName String The user that will route the connection.
   * @param serverName String The server authenticating the connection.
   * @return byte[][]
   * @exception RemoteException
   */
  public byte[][] getAuthenticationBytes(long verifierSeed, byte[][] providerBytes, String clientName, String serverName)
    throws RemoteException
  {
    if (McTrace.isTraceInformationOn()) McTrace.logInformation("McProtocolProvider.getAuthenticationBytes", //
        "From Server: " + serverName + "  User: " + clientName);
    byte[][] result = null;
    // Element 0 is the hash the caller computed. Element 1 is handed on to getVerifierBytes.
    byte[] providerHash = providerBytes[0];
    // This placeholder is reported in the error message if the host name cannot be read.
    String host = "*N";
    // The caller must have hashed this object's seed first and its own seed second. The reversed
    // order is sent back so the caller can check this side in turn. A mismatch throws before
    // getVerifierBytes runs.
    try
    {
      // Get the host
      host = McConnectionManager.getLocalEnvironment().getHostName();

      // Get the provider's hash
      byte[] providedHash = generateHash(seed, verifierSeed);

      // Get the verifier's hash
      byte[] verifierHash = generateHash(verifierSeed, seed);

      // Verify
      validateBytes(providedHash, providerHash);

      // Get the final byte set, with the verifier's bytes
      result = new byte[][] { verifierHash, getVerifierBytes(verifierSeed, providerBytes[1], clientName, serverName) };
    }
    catch (Throwable e)
    {
      if (McTrace.isTraceInformationOn()) McTrace.logInformation(getClass().getName() + "getAuthenticationBytes",
          "Failed due to: ", e);
      Object[] subs = new Object[] { host };
      // Every failure, including a hash mismatch, reaches the caller as CPFB92A naming this host.
      throw new McRemoteException(McService.getMessage("CPFB92A", 2, subs), e);
    }
    finally
    {
      // This runs on success and failure alike, so each provider answers a single authentication
      // and later calls on its stub fail.
      UnicastRemoteObject.unexportObject(this, true);
    }
    if (McTrace.isTraceInformationOn()) McTrace.logInformation("McProtocolProvider.getAuthenticationBytes", //
        "To Server: " + serverName + "  User: " + clientName);
    return result;
  }

  /**
   * Generates and returns the verifier bytes. An implementation of this method is required by the implementer.
   * 
   * @param verifierSeed long The verifier's seed long.
   * @param providerBytes byte[] The verifier's provider bytes.
   * @param clientName String The user that will route the connection.
   * @param serverName String The server authenticating the connection.
   * @return byte[] The verifier's value, as an array of bytes.
   * @exception McException
   */
  protected abstract byte[] getVerifierBytes(long verifierSeed, byte[] providerBytes, String clientName, String serverName)
    throws McException;
}
