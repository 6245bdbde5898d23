package com.ibm.mc.client;

/**
 * 
 * The RMI remote interface implemented by the RMI connection manager.
 * <br>
 */
public interface McConnectionManagerRemoteIfc extends com.ibm.mc.client.McRemoteIfc
{
	// --------------------------
	// Copyright
	// --------------------------
	static final String copyright = "(C) Copyright Sample Vendor 1999,2004";
}
