package com.ibm.mc.client.activity.task.api;

import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.mc.client.McCopyable;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;

/**
 * McApiData represents all the data necessary
 * to invoke and return results from a managed API.
 */
public final class McApiData implements McCopyable {

    /**
     * Keep this value fixed so that serialized copies remain compatible.
     */
    static final long serialVersionUID = -7820615452485262606L;

    // The data fields of the McApiData class  
    private String m_Program = null;
    private Serializable m_API = null;
    /**
     * Stays false until setReturnCode is called.
     */
    private boolean m_rcAPI = false;
    private Serializable m_userData = null;
    private boolean m_keepAllJobLogs = false;

    private static String getCopyright() {
        return "(C) Copyright Acme Software 1999,2004"; //$NON-NLS-1$
    }

    /**
     * Construct a McApiData object.
     *
     * @param theProgram String containing the name of the API program.
     * @param thePCD com.ibm.as400.data.ProgramCallDocument object representing the managed API.
     * @param userData Serializable representing user data to be carried on behalf of the endpoint application.
     * @exception McException general exception.  
     */
    public McApiData(String theProgram, ProgramCallDocument thePCD, Serializable userData) throws McException {

        // The null check must come before the length check, which would otherwise throw
        // NullPointerException. The first substitution is the position of the bad argument, and
        // "*N" marks an empty value.
        if (theProgram == null)
        {
            Object[] subs = {"1", "null", "McApiData", this.getClass().getName()};
            McMessage msg = McService.getMessage("CPFB9BE", 2, subs);
            throw new McException(msg);
        }

        if (theProgram.length() <= 0)
        {
            Object[] subs = {"1", "*N", "McApiData", this.getClass().getName()};
            McMessage msg = McService.getMessage("CPFB9BE", 2, subs);
            throw new McException(msg);
        }

        if (thePCD == null)
        {
            Object[] subs = {"2", "null", "McApiData", this.getClass().getName()};
            McMessage msg = McService.getMessage("CPFB9BE", 2, subs);
            throw new McException(msg);
        }

        // Stored in upper case, so getProgramName returns the name upper-cased whatever case was
        // passed.
        m_Program = theProgram.toUpperCase();
        m_API = thePCD;
        m_userData = userData;
    }

    /**
     * Construct a McApiData object.
     *
     * @param thePC com.ibm.as400.access.ProgramCall object representing the managed API.
     * @param userData Serializable representing user data to be carried on behalf of the endpoint application.
     * @exception McException general exception.  
     */
    public McApiData(ProgramCall thePC, Serializable userData) throws McException {

        if (thePC == null)
        {
            Object[] subs = {"1", "null", "McApiData", this.getClass().getName()};
            McMessage msg = McService.getMessage("CPFB9BE", 2, subs);
            throw new McException(msg);
        }
        // This constructor sets no program name, so getProgramName returns null until
        // setProgramName is called.
        m_API = thePC;
        m_userData = userData;
    }

    /**
     * getAPI returns the managed API being represented by this object.
     */
    public Serializable getAPI() {
        return m_API;
    }

    /**
     * getProgramName returns the name of the managed API program.
     */
    public String getProgramName() {
        return m_Program;
    }

    /**
     * getReturnCode returns the return code of the object.
     */
    public boolean getReturnCode() {
        return m_rcAPI;
    }

    /**
     * getUserData returns the user data object.
     */
    public Serializable getUserData() {
        return m_userData;
    }

    /**
     * setProgramName sets the name of the API program.
     *
     * @param theProgram String containing the name of the API program.
     * @exception McException general exception.  
     */
    public void setProgramName(String theProgram) throws McException {

        if (theProgram == null)
        {
            Object[] subs = {"1", "null", "McApiData", this.getClass().getName()};
            McMessage msg = McService.getMessage("CPFB9BE", 2, subs);
            throw new McException(msg);
        }

        if (theProgram.length() <= 0)
        {
            Object[] subs = {"1", "*N", "McApiData", this.getClass().getName()};
            McMessage msg = McService.getMessage("CPFB9BE", 2, subs);
            throw new McException(msg);
        }
        // The name is upper-cased here too, matching the constructor.
        m_Program = theProgram.toUpperCase();
    }

    /**
     * setReturnCode sets the return code of the object.
     *
     * @param theReturnCode The new return code for the managed API 
     */
    public void setReturnCode(boolean theReturnCode) {
        m_rcAPI = theReturnCode;
    }

    /**
     * getUserAttributes returns the user data object.
     */
    public Serializable getUserAttributes() {
        // This returns the same field as getUserData, and setUserAttributes replaces it.
        return m_userData;
    }

    /**
     * setUserAttributes sets the user attributes.
     *
     * @param data Serializable user data. 
     */
    public void setUserAttributes(Serializable data) {
        m_userData = data;
    }

    /**
     * keepAllJobLogs sets the keep all job logs flag.
     */
    public void keepAllJobLogs(boolean flag) {
        m_keepAllJobLogs = flag;
    }

    /**
     * keepAllJobLogs returns the keep all job logs flag.
     */
    public boolean keepAllJobLogs() {
        return m_keepAllJobLogs;
    }

    /**
     * Returns a deep copy of the object
     */
    public Object deepCopy() throws McException {

        try {
            // super.clone() here is Object.clone, not this class's clone, so deepCopy and clone do
            // not call each other in a loop.
            McApiData apiData = (McApiData)super.clone();   // cast to McApiData type.
            apiData.m_rcAPI = m_rcAPI;
            apiData.m_Program = m_Program;
            // The API and user-data objects are shared by reference with the copy, not duplicated.
            apiData.m_API = m_API;
            apiData.m_userData = m_userData;
            apiData.m_keepAllJobLogs = m_keepAllJobLogs;
            return apiData;
        } catch (Throwable e) {
            Object[] subs = {this.getClass().getName()};
            throw new McException(McService.getMessage("CPFB9B4", 2, subs), e);
        }
    }

    /**
     * Returns a clone of the object
     */
    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        try {
            // Any failure in deepCopy is logged and traced. It then surfaces as a
            // CloneNotSupportedException that does not carry the original exception.
            return this.deepCopy();
        } catch (Throwable e) {
            Object[] subs = {this.getClass().getName()};
            McException ex = new McException(McService.getMessage("CPFB9B4", 2, subs), e);
            McService.log(ex);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McApiData.clone", this.toString(), e);
            }
            throw new CloneNotSupportedException("McApiData.clone has failed");
        }
    }
}
