package com.ibm.mc.client.activity.task.api;

import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.mc.client.McPacketManageable;
import com.ibm.mc.client.activity.task.McEndpointTaskDescriptor;
import com.ibm.mc.client.notification.McDefaultResultEventHandler;
import com.ibm.mc.client.notification.McDefaultStatusEventHandler;
import com.ibm.mc.client.notification.McResultAspect;
import com.ibm.mc.client.notification.McStatusAspect;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;

/**
 * <p>McEndpApiDescriptor provides the definition of a Mission Control API activity. McEndpApiDescriptor
 * contains the McApiData associated with a non-distributed API activity.
 * <p>
 * @See McApiData
 */
public class McEndpApiDescriptor extends McEndpointTaskDescriptor implements McPacketManageable {
    static final long serialVersionUID = 5812723358083945797L;

    private static String getCopyright() {
        return "(C) Copyright Acme Software 1999,2004"; //$NON-NLS-1$
    }

    /**
    * Constructs a McEndpApiDescriptor from a com.ibm.as400.access.ProgramCall.
    *
    * @param name String (unique identifier used to identify the activity).
    * @param description String
    * @param sharing int
    * @param apiCall com.ibm.as400.access.ProgramCall (program call description).
    * @param autoIncrement boolean
    * @param category String
    * @param privateAct boolean
    * @param userData Serializable
    * @exception McException general exception.
    */
    public McEndpApiDescriptor(
        String name,
        String description,
        int sharing,
        ProgramCall apiCall,
        boolean autoIncrement,
        String category,
        boolean privateAct,
        Serializable userData)
        throws McException {
        super(name, description, sharing, new McApiData(apiCall, userData), autoIncrement, category, privateAct);

        try {
            coordinator.addEventListener(
                new McStatusAspect(),
                new McDefaultStatusEventHandler(false, true, true));
            coordinator.addEventListener(
                new McResultAspect(),
                new McDefaultResultEventHandler(false, true, true));

        } catch (Throwable e) {
            Object[] subs = {"McEndpApiDescriptor"};
            McException ex = new McException(McService.getMessage("CPFB93B", 2, subs), e);
            McService.log(ex);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McEndpApiDescriptor.CTOR", "Class: " + this.getClass().getName(), ex);
            }
            throw ex;
        }
    }

    /**
    * Constructs a McEndpApiDescriptor from a com.ibm.as400.data.ProgramCallDocument.
    *
    * @param name String (unique identifier used to identify the activity).
    * @param description String
    * @param sharing int
    * @param programName String (name of program to call).
    * @param apiCall com.ibm.as400.data.ProgramCallDocument (program call description).
    * @param autoIncrement boolean
    * @param category String
    * @param privateAct boolean
    * @param userData Serializable
    * @exception McException general exception.      
    */
    public McEndpApiDescriptor(
        String name,
        String description,
        int sharing,
        String programName,
        ProgramCallDocument apiCall,
        boolean autoIncrement,
        String category,
        boolean privateAct,
        Serializable userData)
        throws McException {
        super(name, description, sharing, new McApiData(programName, apiCall, userData), autoIncrement, category, privateAct);

        try {
            coordinator.addEventListener(
                new McStatusAspect(),
                new McDefaultStatusEventHandler(false, true, true));
            coordinator.addEventListener(
                new McResultAspect(),
                new McDefaultResultEventHandler(false, true, true));

        } catch (Throwable e) {
            Object[] subs = {"McEndpApiDescriptor"};
            McException ex = new McException(McService.getMessage("CPFB93B", 2, subs), e);
            McService.log(ex);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McEndpApiDescriptor.CTOR", "Class: " + this.getClass().getName(), ex);
            }
            throw ex;
        }
    }

    /**
    * This API retrives the current 
    * managed API associated with this API Activity.
    * @returns Serializable containing the API data.
    */
    public Serializable getAPI() {
        return ((McApiData) applicationData).getAPI();
    }

    /**
    * This API retrives the current 
    * managed API program name.
    * @returns String containing the managed API program name.
    */
    public String getProgramName() {
        return ((McApiData) applicationData).getProgramName();
    }

    /**
    * This API returns the return code of the managed API completion.
    */
    public boolean getReturnCode() {
        return ((McApiData) applicationData).getReturnCode();
    }

    /**
    * This API permits the Mission Control client to change the current 
    * managed API program represented by this API activity.
    * @param theProgram String containing the new name of the program file.
    * @exception McException general exception.   
    */
    public void setProgramName(String theProgram) throws McException {
        ((McApiData) applicationData).setProgramName(theProgram);
    }

    /**
     * This API is used to set the return code of the managed API execution.
     * @param theReturnCode The return code of the managed API.
     */
    public void setReturnCode(boolean theReturnCode) {
        ((McApiData) applicationData).setReturnCode(theReturnCode);
    }

    /**
    * This API is used to request that all the job logs produced by a remote API be kept.
    */
    public void keepAllJobLogs(boolean flag) {
        ((McApiData) applicationData).keepAllJobLogs(flag);
    }

    /**
    * This API is used to check the job log setting.
    * @return boolean to indicate if the flag is currrently on (true) or off (false).
    */
    public boolean keepAllJobLogs() {
        return ((McApiData) applicationData).keepAllJobLogs();
    }

    /**
     * this implementation returns the name of the action class
     * that is used to perform this activity.
     * @return String containing the name of the action class.
     */
    @Override
    public String getActivityActionClass() throws McException {
        return "com.ibm.mc.server.activity.task.api.McEndpApiAction";
    }

    /** 
     * @see com.ibm.mc.client.McPacketManageable#getPacketableClass()
     */
    public String getPacketableClass() throws McException {
        return "com.ibm.mc.client.packet.activity.McEndpointManagedApiData";
    }

    /** 
     * @see com.ibm.mc.client.McPacketManageable#setManagingSystem(java.lang.String)
     */
    public void setManagingSystem(String systemName) throws McException {
        this.systemName = systemName;
    }
}
