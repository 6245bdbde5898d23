/*
 * A process-wide set of trusted member names, loaded from config/McTrustedGroup.conf under
 * McOSSpecifications.MGTC_DIRECTORY when the class is initialized. refreshMembers replaces the set
 * from the file, addMember changes only memory, and saveMembers rewrites the file from memory.
 * Every public method is synchronized on the class, so reads and writes of the shared table do not
 * overlap.
 */
package com.ibm.mc.client.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class McTrustedGroup
{
  /**
   * Keys are member names and every value is an empty string, so the table acts as a set and a
   * repeated name is stored once.
   */
  private static Hashtable cachedMembers = new Hashtable();

  private static String trustedGroupFile = McOSSpecifications.MGTC_DIRECTORY + "/config/McTrustedGroup.conf";

  private static String getCopyright()
  {
    return "(C) Copyright Example Software 1999,2004";
  }

  private McTrustedGroup() {}

  // Reloads the trusted group members from file, skipping empty and comment lines
  public synchronized static void refreshMembers() throws McException
  {
    try
    {
      // The table is cleared first so that names removed from the file disappear; if reading fails
      // partway, the table keeps only the lines read before the failure.
      cachedMembers.clear();

      BufferedReader trustedGroupData = new BufferedReader(new FileReader(trustedGroupFile));

      String oneReadData = trustedGroupData.readLine();

      while(oneReadData != null)
      {
        // Lines are stored exactly as read: an empty line or "#x" is skipped, but " x" is kept
        // with its leading space and is a different member from "x".
        if ((oneReadData.length() > 0) && !(oneReadData.startsWith("#")))
          cachedMembers.put(oneReadData, "");

        oneReadData = trustedGroupData.readLine();
      }

      trustedGroupData.close();
    }
    catch (Throwable throwable)
    {
      Object[] subs = { "refreshMemebers", "McTrustedGroup" };

      McException me = new McException(McService.getMessage("CPFB945", 2, subs), throwable);

      throw me;
    }
  }

  public synchronized static void addMember(String member) throws McException
  {
    // The name stays in memory until saveMembers runs; a null member makes Hashtable.put throw
    // NullPointerException.
    cachedMembers.put(member, "");
  }

  public synchronized static Vector retrieveMembers() throws McException
  {
    // The Vector is a separate snapshot in the table's key order, which need not match file order.
    Vector returnMembers = new Vector(1);

    Enumeration members = cachedMembers.keys();

    while (members.hasMoreElements())
      returnMembers.addElement(members.nextElement());

    return returnMembers;
  }

  public synchronized static boolean isMember(String member) throws McException
  {
    return cachedMembers.containsKey(member);
  }

  public synchronized static void saveMembers() throws McException
  {
    try
    {
      // FileWriter replaces the file's content; the header line starts with "#", so refreshMembers
      // skips it and the saved names load back unchanged.
      BufferedWriter trustedGroupData = new BufferedWriter(new FileWriter(trustedGroupFile));

      trustedGroupData.write("#Management Central Trusted Group Members");
      trustedGroupData.newLine();

      Enumeration members = cachedMembers.keys();

      while (members.hasMoreElements())
      {
        trustedGroupData.write((String) members.nextElement());
        trustedGroupData.newLine();
      }

      trustedGroupData.flush();
      trustedGroupData.close();
    }
    catch (Throwable throwable)
    {
      Object[] subs = { "saveMemebers", "McTrustedGroup" };

      McException me = new McException(McService.getMessage("CPFB945", 2, subs), throwable);

      throw me;
    }
  }

  // Loads the members once when the class is initialized
  static
  {
    try
    {
      refreshMembers();
    }
    catch (Throwable throwable)
    {
      // The failure is only logged, so class initialization still succeeds and the table holds
      // whatever was read before the failure.
      McTrace.logError("McTrustedGroup.static_init", "Exception thrown from refreshMembers", throwable);
    }
  }

} // END OF CLASS
