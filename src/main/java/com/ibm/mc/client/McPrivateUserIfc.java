package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

/**
 * This interface is used internally by the Managed Collection Foundation to cause users to be switched on the 
 * server and protocol providers. Direct use of it is unsupported.
 */
public	interface	McPrivateUserIfc {

// Class Variables

    /** 	The copyright statement. */
    static final String copyright = "(C) Copyright Sample Systems 1999,2004";

	/**
	 * Returns the thread owner.
	 * 
	 * @return String The user profile of the thread owner.
	 *
	 * @exception McException Thrown, see message for details.
	 */
	 String	getThreadOwner() throws McException;

	/**
	 * Returns the thread user.
	 * 
	 * @return String The user profile of the thread user.
	 *
	 * @exception McException Thrown, see message for details.
	 */
	 String	getThreadUser() throws McException;

	/**
	 * Returns true if the user profile is a super user; otherwise returns false.
	 * 
	 * @param userProf The user profile to check.
	 *
	 * @return Whether or not the user is a super user.
	 *
	 * @exception McException Thrown, see message for details.
	 */
	 boolean	isASuperUser(String userProf) throws McException;	

}
