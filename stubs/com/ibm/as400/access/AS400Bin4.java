/*
 * Stand-in for IBM Toolbox for Java's class com.ibm.as400.access.AS400Bin4,
 * written from this library's callers, with the called members only.
 */
package com.ibm.as400.access;

/**
 * Converts between a Java int and a 4-byte big-endian binary number as
 * IBM i programs use it.
 */
public class AS400Bin4
{
    /**
     * Constructs an AS400Bin4 object.
     */
    public AS400Bin4()
    {
    }

    /**
     * Converts an int to 4 big-endian bytes.
     *
     * @param value The value to convert.
     * @return The 4 bytes, most significant first.
     */
    public byte[] toBytes(int value)
    {
        return new byte[] { (byte)(value >>> 24), (byte)(value >>> 16),
                            (byte)(value >>> 8), (byte)value };
    }

    /**
     * Converts 4 big-endian bytes to an int.
     *
     * @param data The bytes.
     * @param offset The offset of the first of the 4 bytes in data.
     * @return The int value.
     */
    public int toInt(byte[] data, int offset)
    {
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
             | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }
}
