package com.ibm.mc.client.util;

/**
 * Access to Enterprise Identity Mapping (EIM). EIM is not available on this
 * platform: mapping is reported as unavailable and mapping requests fail with CPFB9AC.
 *
 * @see McUserIdentity
 */
public class McIdentityManager
{
  private static String getCopyright()
  {
    return "(C) Copyright Sample Vendor 1999,2004";
  }

  private McIdentityManager() {}

  /**
   * @return false: the EIM functions are not available.
   */
  public static boolean isIdMappingAvailable()
  {
    return false;
  }

  /**
   * @return false: identities are not mapped to local users.
   */
  public static boolean useIdMapping()
  {
    return false;
  }

  /**
   * @return false: identity mapping is not required.
   */
  public static boolean idMappingRequired()
  {
    return false;
  }

  /**
   * Returns the name of the local user registry.
   * @return "", the value meaning that no registry is available.
   */
  public static String getLocalUserRegistry()
  {
    return "";
  }

  /**
   * Returns the enterprise identity of a user in a registry.
   * @param user the user name.
   * @param registry the registry, or null for the local registry.
   * @return never returns normally.
   * @exception McException CPFB9AC: EIM is not configured.
   */
  public static String getIdentity(String user, String registry) throws McException
  {
    throw new McException(McService.getMessage("CPFB9AC", 2));
  }

  /**
   * Returns the local user name of an enterprise identity.
   * @param enterpriseId the enterprise identity.
   * @return never returns normally.
   * @exception McException CPFB9AC: EIM is not configured.
   */
  public static String getLocalUserFromIdentity(String enterpriseId) throws McException
  {
    throw new McException(McService.getMessage("CPFB9AC", 2));
  }
}
