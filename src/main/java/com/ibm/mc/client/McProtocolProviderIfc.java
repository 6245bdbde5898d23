package com.ibm.mc.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This interface represents the provider of authentication bytes to the verifier.
 * 
 */
public interface McProtocolProviderIfc extends Remote
{
  /**
   * Get copyright.
   */
  public final String copyright = "(C) Copyright Example Vendor 1999,2004";

  /**
   * Return the bytes that are generated for the specified provider bytes.
   * 
   * @param verifierSeed long The verifier's seed long.
   * @param providerBytes byte[][] The verifier's provider bytes.
   * @param clientName String The user that will route the connection.
   * @param serverName String The server authenticating the connection.
   * @return byte[][]
   * @exception RemoteException
   */
  public byte[][] getAuthenticationBytes (long verifierSeed, byte[][] providerBytes,
    String clientName, String serverName) throws RemoteException;
}
