package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

/** This class returns the operating system user names behind
 * the {@link McUser} facade.
 */
public final class McOSUser {

    /** The name of the operating system super user on this platform. */
    private static final String SUPER_USER =
        System.getProperty("os.name", "").startsWith("OS/400") ? "QSECOFR" : "root";

    /** This function returns a copyright statement.
     *
     * @return      The return value holds the copyright information for this class.
     */
    private static String getCopyright() {

        return "(C) Copyright IBM Corp. 1999,2004";
    }

    /** This function returns the name of the current operating system user.
     *
     * @return      The return value contains the name of the current user.
     *
     * @exception   McException Thrown to indicate an error has occurred.
     */
    public static String getUser() throws McException {

        return System.getProperty("user.name");
    }

    /** This function returns the name of the owner, the current
     * operating system user.
     *
     * @return      The return value contains the name of the owner.
     *
     * @exception   McException Thrown to indicate an error has occurred.
     */
    public static String getOwner() throws McException {

        return System.getProperty("user.name");
    }

    /** This function returns whether the given user is the operating system
     * super user (QSECOFR on OS/400, root elsewhere).
     *
     * @param user  The user name to check.
     *
     * @return      Whether or not the user is the super user.
     *
     * @exception   McException Thrown to indicate an error has occurred.
     */
    public static boolean isSuperUser(String user) throws McException {

        return SUPER_USER.equalsIgnoreCase(user);
    }
}
