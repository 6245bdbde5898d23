package com.ibm.mc.client.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

/**
 * General static helpers: parameter checks, deep copies through serialization,
 * big-endian byte conversions and dynamic instantiation.
 */
public class McUtilities
{
  private static String getCopyright()
  {
    return "(C) Copyright Sample Vendor 1999,2004";
  }

  private McUtilities() {}

  /**
   * Verifies that a parameter is not null.
   * @param value the parameter value.
   * @param parmIndex the number of the parameter, as a string.
   * @param className the name of the class of the checked method.
   * @param methodName the name of the checked method.
   * @exception McException CPFB9BE if the value is null.
   */
  public static void verifyNotNull(Object value, String parmIndex, String className, String methodName)
    throws McException
  {
    if (value == null)
    {
      Object[] subs = { parmIndex, McException.parmStr(value), methodName, className };
      throw new McException(McService.getMessage("CPFB9BE", 2, subs));
    }
  }

  /**
   * Always throws the exception for a method that is not valid now.
   * @param className the name of the class.
   * @param methodName the name of the method.
   * @exception McException CPFB9B3, always.
   */
  public static void throwInvalidMethodException(String className, String methodName)
    throws McException
  {
    Object[] subs = { methodName, className };
    throw new McException(McService.getMessage("CPFB9B3", 2, subs));
  }

  /**
   * Returns a deep copy of a hashtable, keys and values included.
   * @param table the hashtable to copy, may be null.
   * @return the copy, or null if the table is null.
   * @exception McException CPFB9B4 if the table could not be copied.
   */
  public static Hashtable deepCopy(Hashtable table) throws McException
  {
    return (Hashtable) deepCopy((Serializable) table);
  }

  /**
   * Returns a deep copy of a serializable object, made through serialization.
   * @param object the object to copy, may be null.
   * @return the copy, or null if the object is null.
   * @exception McException CPFB9B4 if the object could not be copied.
   */
  public static Object deepCopy(Serializable object) throws McException
  {
    if (object == null)
      return null;

    try
    {
      return Deserialize(Serialize(object));
    }
    catch (Throwable t)
    {
      Object[] subs = { object.getClass().getName() };
      throw new McException(McService.getMessage("CPFB9B4", 2, subs), t);
    }
  }

  /**
   * Serializes an object into bytes.
   * @param object the object to serialize.
   * @return the serialized bytes.
   * @exception McException CPFB945 if the object could not be serialized.
   */
  public static byte[] Serialize(Serializable object) throws McException
  {
    try
    {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(object);
      out.close();
      return bytes.toByteArray();
    }
    catch (Throwable t)
    {
      Object[] subs = { "Serialize", McUtilities.class.getName() };
      throw new McException(McService.getMessage("CPFB945", 2, subs), t);
    }
  }

  /**
   * Rebuilds an object from the bytes made by Serialize.
   * @param bytes the serialized bytes.
   * @return the object.
   * @exception McException CPFB945 if the object could not be rebuilt.
   */
  public static Object Deserialize(byte[] bytes) throws McException
  {
    try
    {
      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
      Object object = in.readObject();
      in.close();
      return object;
    }
    catch (Throwable t)
    {
      Object[] subs = { "Deserialize", McUtilities.class.getName() };
      throw new McException(McService.getMessage("CPFB945", 2, subs), t);
    }
  }

  /**
   * Creates an instance of the named class with its no-argument constructor.
   * @param className the fully qualified class name.
   * @return the new instance.
   * @exception McException CPF9592 if the class is not found, CPFB93B if it cannot be created.
   */
  public static Object dynamicInstantiate(String className) throws McException
  {
    try
    {
      return Class.forName(className).getDeclaredConstructor().newInstance();
    }
    catch (ClassNotFoundException e)
    {
      Object[] subs = { className };
      throw new McException(McService.getMessage("CPF9592", 2, subs), e);
    }
    catch (Throwable t)
    {
      Object[] subs = { className };
      throw new McException(McService.getMessage("CPFB93B", 2, subs), t);
    }
  }

  /**
   * Pads a string with blanks or truncates it to the given length.
   * @param value the string; null is taken as an empty string.
   * @param size the length wanted.
   * @return the string of exactly size characters.
   */
  public static String correctSize(String value, int size)
  {
    if (value == null)
      value = "";

    if (value.length() >= size)
      return value.substring(0, size);

    StringBuffer buffer = new StringBuffer(size);
    buffer.append(value);
    while (buffer.length() < size)
      buffer.append(' ');
    return buffer.toString();
  }

  /**
   * Converts a long into 8 big-endian bytes.
   */
  public static byte[] longToByteArrayBE(long value)
  {
    byte[] bytes = new byte[8];
    for (int i = 7; i >= 0; i--)
    {
      bytes[i] = (byte) value;
      value >>>= 8;
    }
    return bytes;
  }

  /**
   * Converts big-endian bytes (all of the array, normally 8) into a long.
   */
  public static long byteArrayToLongBE(byte[] bytes)
  {
    long value = 0;
    for (int i = 0; i < bytes.length; i++)
      value = (value << 8) | (bytes[i] & 0xFF);
    return value;
  }

  /**
   * Converts 4 big-endian bytes at the offset into an int.
   */
  public static int byteArrayToIntBE(byte[] bytes, int offset)
  {
    return ((bytes[offset] & 0xFF) << 24)
         | ((bytes[offset + 1] & 0xFF) << 16)
         | ((bytes[offset + 2] & 0xFF) << 8)
         |  (bytes[offset + 3] & 0xFF);
  }

  /**
   * Converts 2 big-endian bytes at the offset into a short.
   */
  public static short byteArrayToShortBE(byte[] bytes, int offset)
  {
    return (short) (((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF));
  }

  /**
   * Stores an int as 4 big-endian bytes at the offset.
   */
  public static void intToByteArrayBE(int value, byte[] bytes, int offset)
  {
    bytes[offset]     = (byte) (value >>> 24);
    bytes[offset + 1] = (byte) (value >>> 16);
    bytes[offset + 2] = (byte) (value >>> 8);
    bytes[offset + 3] = (byte) value;
  }

  /**
   * Stores a short as 2 big-endian bytes at the offset.
   */
  public static void shortToByteArrayBE(short value, byte[] bytes, int offset)
  {
    bytes[offset]     = (byte) (value >>> 8);
    bytes[offset + 1] = (byte) value;
  }
}
