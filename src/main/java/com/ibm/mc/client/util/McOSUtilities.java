package com.ibm.mc.client.util;

import com.ibm.as400.access.AS400;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Operating system helpers: the system object for this machine, string
 * conversion by CCSID, and file attributes.
 */
public class McOSUtilities
{
  private static String getCopyright()
  {
    return "(C) Copyright Sample Vendor 1999,2004";
  }

  private McOSUtilities() {}

  /**
   * Returns a system object for this machine that does not use a profile token.
   * @param option not used on this platform.
   * @return the system object.
   * @exception McException
   */
  public static AS400 getAS400ObjectWithOutTokenCredential(boolean option) throws McException
  {
    return new AS400();
  }

  /**
   * Converts a string into bytes of a CCSID.
   * @param ccsid the CCSID, for instance 37 (EBCDIC).
   * @param value the string.
   * @return the bytes.
   */
  public static byte[] stringToByteArray(int ccsid, String value)
  {
    return value.getBytes(getCharset(ccsid));
  }

  /**
   * Converts bytes of a CCSID into a string.
   * @param ccsid the CCSID, for instance 37 (EBCDIC).
   * @param bytes the bytes.
   * @return the string.
   */
  public static String byteArrayToString(int ccsid, byte[] bytes)
  {
    return new String(bytes, getCharset(ccsid));
  }

  /**
   * Returns the attributes of a file.
   * @param path the path of the file.
   * @return the attributes.
   * @exception McException CPFB945 if the file does not exist or cannot be read.
   */
  public static McFileAttributes getFileAttributes(String path) throws McException
  {
    File file = new File(path);
    if (!file.isFile())
    {
      Object[] subs = { "getFileAttributes", McOSUtilities.class.getName() };
      throw new McException(McService.getMessage("CPFB945", 2, subs));
    }
    return new McFileAttributes(file.length());
  }

  /**
   * Creates an empty file, with its missing parent directories. An existing file is kept.
   * @param path the path of the file.
   * @param attributes the attributes of the file, may be null; the size is given
   *        by the data written later, so no attribute is needed to create it here.
   * @exception McException CPFB945 if the file cannot be created.
   */
  public static void createFile(String path, McFileAttributes attributes) throws McException
  {
    try
    {
      File file = new File(path).getAbsoluteFile();
      File parent = file.getParentFile();
      if (parent != null)
        parent.mkdirs();
      file.createNewFile();
    }
    catch (Throwable t)
    {
      Object[] subs = { "createFile", McOSUtilities.class.getName() };
      throw new McException(McService.getMessage("CPFB945", 2, subs), t);
    }
  }

  // The Java charset of a CCSID: "Cp" + ccsid (e.g. Cp037) when the JDK has it, else UTF-8.
  private static Charset getCharset(int ccsid)
  {
    String name = (ccsid < 100 ? "Cp0" : "Cp") + ccsid;
    return Charset.isSupported(name) ? Charset.forName(name) : StandardCharsets.UTF_8;
  }
}
