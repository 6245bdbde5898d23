package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

/**
 * McPacketManageable extends McManageable with the packetable class name and the
 * managing system of a Managed Resource.
 */

public 	interface	McPacketManageable extends McManageable {

// Class Variables

    /** 	The copyright statement. */
    static final String copyright = "(C) Copyright Sample Systems 1999,2004";

	/**
	 * Returns the packetable class name for system model manageable object.
	 *
	 * @return	The packetable class name.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
	 String		getPacketableClass() throws McException;

	/**
	 * Sets the managed system that manages the McPacketManageable
	 * local object, null is self.  Non-null means the system name is explicitly
	 * set/known.
	 *
	 * @param managingSystem	Specifies the managed system that manages the
	 *							local McPacketManageable object.  Null is self or local system.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
	 void		setManagingSystem(String managingSystem) throws McException;

}
