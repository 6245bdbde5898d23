/*
 * Stand-in for IBM Toolbox for Java's class com.ibm.as400.access.AS400Bin4,
 * written from this library's callers, with the called members only.
 */
package com.ibm.as400.access;

import com.ibm.mc.client.util.McUtilities;

/**
 * Converts between a Java int and a 4-byte big-endian binary number as
 * IBM i programs use it.
 */
public class AS400Bin4
{
    /**
     * Converts an int to 4 big-endian bytes.
     *
     * @param value The value to convert.
     * @return The 4 bytes, most significant first.
     */
    public byte[] toBytes(int value)
    {
        byte[] bytes = new byte[4];
        McUtilities.intToByteArrayBE(value, bytes, 0);
        return bytes;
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
        return McUtilities.byteArrayToIntBE(data, offset);
    }
}
