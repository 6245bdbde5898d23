package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

/** This class is a helper class for the user names. 
 */
public final class McUser {

    /** This function returns a copyright statement.
     *
     * @return      The return value holds the copyright information for this class.
     */
    private static String getCopyright() {

        return "(C) Copyright IBM Corp. 1999,2004";
    }

    /** This function returns the name of the current user.
     *
     * @return      The return value contains the name of the current user.
     *
     * @exception   McException Thrown to indicate an error has occurred.
     */
    public static String getUser() throws McException {

        return McOSUser.getUser();
    }

    /** This function returns the name of the owner.
     *
     * @return      The return value contains the name of the owner.
     *
     * @exception   McException Thrown to indicate an error has occurred.
     */
    public static String getOwner() throws McException {

        return McOSUser.getOwner();
    }
}
