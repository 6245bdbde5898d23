/*
 * Exposes a record's size, its byte form, and the CCSID and format of its data.
 */
package com.ibm.mc.client.util;

public interface McRecordIfc {
		static final String copyright = "(C) Copyright Sample Company 1999,2004";
	public int size() throws McException;
	public byte[] toBytes() throws McException;
	public int getDataCCSID();
	public String getDataFormat();
}
