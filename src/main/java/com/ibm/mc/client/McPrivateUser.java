package com.ibm.mc.client;

/** This class is used internally to set the user of the current thread
 * after the user has been authenticated.  The user is recorded for the
 * current thread only.  Direct use of it is unsupported.
 */
public final class McPrivateUser {

    /** The user of each thread. */
    private static final ThreadLocal threadUser = new ThreadLocal();

    /** This function returns a copyright statement.
     *
     * @return      The return value holds the copyright information for this class.
     */
    private static String getCopyright() {

        return "(C) Copyright IBM Corp. 1999,2004";
    }

    /** This function sets the user of the current thread.
     *
     * @param user  The name of the authenticated user.
     */
    public static void setUser(String user) {

        threadUser.set(user);
    }
}
