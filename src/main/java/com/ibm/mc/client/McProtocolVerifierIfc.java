package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

/**
 * This interface represents a verifier in an identity bond.
 */
public interface McProtocolVerifierIfc
{
  /**
   * Get copyright.
   */
  public final String copyright = "(C) Copyright Example Vendor 1999,2004";
  
  /**
   * Authenticate provider that is responsible for creating the protocol layer in the identity bond.
   * 
   * @param clientBundle McClientBundleIfc The client bundle for the connection configuration.
   * @exception McException
   */
  public void authenticate(McClientBundleIfc clientBundle) throws McException;
}
