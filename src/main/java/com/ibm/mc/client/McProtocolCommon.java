package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

import java.security.SecureRandom;

/**
 * This abstract class contains the common core for the McProtocolProvider and McProtocolVerifier classes.
 */
public abstract class McProtocolCommon
{
  /**
   * Copyright
   */
  private static String getCopyright()
  {
    return "(C) Copyright Example Vendor 1999,2004";
  }

  protected long seed = 0;
  /**
   * The protocol number.
   */
  protected int protocol = 0;

  /**
   * Create the McProtocolCommon object.
   * 
   * @param proto Value for the protocol selection.
   * @exception McException
   */
  protected McProtocolCommon(int proto) throws McException
  {
    try
    {
      // Each instance draws its own random seed, and both hashes below are built from it.
      seed = new SecureRandom().nextLong();
      protocol = proto;
    }
    catch (Throwable e)
    {
      Object[] subs = new Object[] { this.getClass().getName() };
      throw new McException(McService.getMessage("CPFB93B", 2, subs));
    }
  }

  /**
   * Get the protocol number.
   * 
   * @return protocol
   */
  public int getProtocol()
  {
    return protocol;
  }

  /**
   * Test the bit setting of this protocol against an input bit setting.
   *
   * @return boolean on whether the protocol is supported. The default is to return true
   */
  public static boolean isSupported(int configuration)
  {
    // The configuration bits are ignored. Because the method is static, a subclass can only hide
    // it, not override it.
    return true;
  }

  /**
   * Get the authentication seed.
   * 
   * @return long
   */
  public long getSeed()
  {
    return seed;
  }

  /**
   * Get the long value as bytes.
   * 
   * @return byte[]
   */
  protected byte[] longAsBytes(long value)
  {
    int longSize = 8;
    int shift = ( ( longSize - 1 ) * 1 );
    byte[] result = new byte[longSize];
    for (int c = 0; c < longSize; c++)
      result[c] = (byte) (int) ( ( value << shift - c ) >> shift );
    return result;
  }

  /**
   * Validate two sets of bytes.
   * 
   * @param a byte[]
   * @param b byte[]
   * @exception McException
   */
  protected void validateBytes(byte[] a, byte[] b) throws McException
  {
    // Verify
    boolean result = true;
    // Every byte is compared even after a mismatch. A length difference or any unequal byte throws
    // CPFB91C, and a null array throws NullPointerException.
    if (a.length != b.length)
      result = false;
    else
    {
      for (int c = 0; c < a.length; c++)
      {
        if (a[c] != b[c])
          result = false;
      }
    }
    if (result == false)
    {
      Object[] subs = new Object[] { "2" };
      throw new McException(McService.getMessage("CPFB91C", 2, subs));
    }
  }

  /**
   * Create a hash that interleaves bytes derived from the two seeds.
   * 
   * @return byte[]
   */
  protected byte[] generateHash(long seed, long vseed)
  {
    int longSize = 8;
    int rShift = ( longSize - 1 );
    byte[] result = new byte[longSize * 2];
    for (int c = 0; c < longSize; c++)
    {
      // Even positions come from seed and odd ones from vseed, using the same bit slices as
      // longAsBytes, which gives 16 bytes. Swapping the arguments swaps the even and odd bytes.
      result[c * 2] = (byte) (int) ( ( seed << rShift - c ) >> rShift );
      result[( c * 2 ) + 1] = (byte) (int) ( ( vseed << rShift - c ) >> rShift );
    }
    return result;
  }
}
