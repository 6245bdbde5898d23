package com.ibm.mc.client.activity.task.api;

import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McPacketManageable;
import com.ibm.mc.client.activity.McActivityViewIfc;
import com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc;
import com.ibm.mc.client.activity.McEndpointPacketActivityView;
import com.ibm.mc.client.activity.task.McDistributedTaskDescriptor;
import com.ibm.mc.client.activity.task.McEndpointTaskDescriptorIfc;
import com.ibm.mc.client.activity.task.McEndpointTaskView;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.notification.McDefaultResultEventHandler;
import com.ibm.mc.client.notification.McDefaultStatusEventHandler;
import com.ibm.mc.client.notification.McResultAspect;
import com.ibm.mc.client.notification.McStatusAspect;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;

/**
 * <p>McDistApiDescriptor provides the definition of a Mission Control API activity. McDistApiDescriptor
 * contains the McApiData associated with an API activity being distributed to a group of systems.
 * <p>
 * @See McApiData
 * @See McSystemGroup
 */
public class McDistApiDescriptor extends McDistributedTaskDescriptor implements McPacketManageable {
    static final long serialVersionUID = -5267133722501341680L;

    private static String getCopyright() {
        return "(C) Copyright Acme Software 1999,2004"; //$NON-NLS-1$
    }

    /**
    * Constructs a McDistApiDescriptor from a com.ibm.as400.data.ProgramCallDocument.
    *
    * @param name String (unique identifier used to identify the activity).
    * @param description String
    * @param sharing int
    * @param systemGroup McSystemGroup (the group of systems the activity is distributed to).
    * @param program String (name of program to call).
    * @param pgmCallDoc com.ibm.as400.data.ProgramCallDocument (program call description).
    * @param category String
    * @exception McException general exception.      
    */
    public McDistApiDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, String program, ProgramCallDocument pgmCallDoc,
        String category) throws McException {
        super(name, description, sharing, systemGroup, new McApiData(program, pgmCallDoc, null), false, category);

        try {
            coordinator.addEventListener(new McStatusAspect(), new McDefaultStatusEventHandler());
            coordinator.addEventListener(new McResultAspect(), new McDefaultResultEventHandler());

        } catch (Throwable e) {
            Object[] subs = {"McDistApiDescriptor"};
            McException ex = new McException(McService.getMessage("CPFB93B", 2, subs), e);
            McService.log(ex);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistApiDescriptor.CTOR", "Class: " + this.getClass().getName(), ex);
            }
            throw ex;
        }
    }

    /**
    * Constructs a McDistApiDescriptor from a com.ibm.as400.access.ProgramCall.
    *
    * @param name java.lang.String (unique identifier used to identify the activity).
    * @param description java.lang.String
    * @param sharing int
    * @param systemGroup McSystemGroup (the group of systems the activity is distributed to).
    * @param thePC com.ibm.as400.access.ProgramCall (program call description).
    * @param category java.lang.String
    * @exception McException general exception.      
    */
    public McDistApiDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, ProgramCall thePC, String category)
        throws McException {
        super(name, description, sharing, systemGroup, new McApiData(thePC, null), false, category);

        try {
            coordinator.addEventListener(new McStatusAspect(), new McDefaultStatusEventHandler());
            coordinator.addEventListener(new McResultAspect(), new McDefaultResultEventHandler());

        } catch (Throwable e) {
            Object[] subs = {"McDistApiDescriptor"};
            McException ex = new McException(McService.getMessage("CPFB93B", 2, subs), e);
            McService.log(ex);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistApiDescriptor.CTOR", "Class: " + this.getClass().getName(), ex);
            }
            throw ex;
        }
    }

    /**
    * Constructs a McDistApiDescriptor from a com.ibm.as400.data.ProgramCallDocument.
    *
    * @param name java.lang.String (unique identifier used to identify the activity).
    * @param description java.lang.String
    * @param sharing int
    * @param systemGroup McSystemGroup (the group of systems the activity is distributed to).
    * @param program The program name.
    * @param pgmCallDoc com.ibm.as400.data.ProgramCallDocument (program call description).
    * @param autoIncrement boolean
    * @param category java.lang.String
    * @param privateAct boolean
    * @param userData Serializable
    * @exception McException general exception.      
    */
    public McDistApiDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, String program, ProgramCallDocument pgmCallDoc, boolean autoIncrement,
        String category, boolean privateAct,Serializable userData) throws McException {
        super(name, description, sharing, systemGroup, new McApiData(program, pgmCallDoc, userData), autoIncrement, category, privateAct);

        try {
            coordinator.addEventListener(new McStatusAspect(), new McDefaultStatusEventHandler());
            coordinator.addEventListener(new McResultAspect(), new McDefaultResultEventHandler());

        } catch (Throwable e) {
            Object[] subs = {"McDistApiDescriptor"};
            McException ex = new McException(McService.getMessage("CPFB93B", 2, subs), e);
            McService.log(ex);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistApiDescriptor.CTOR", "Class: " + this.getClass().getName(), ex);
            }
            throw ex;
        }
    }

    /**
    * Constructs a McDistApiDescriptor from a com.ibm.as400.access.ProgramCall.
    *
    * @param name java.lang.String (unique identifier used to identify the activity).
    * @param description java.lang.String
    * @param sharing int
    * @param systemGroup McSystemGroup (the group of systems the activity is distributed to).
    * @param thePC com.ibm.as400.access.ProgramCall (program call description).
    * @param autoIncrement boolean
    * @param category java.lang.String
    * @param privateAct boolean
    * @param userData Serializable
    * @exception McException general exception.      
    */
    public McDistApiDescriptor(String name, String description, int sharing, McSystemGroup systemGroup, ProgramCall thePC, boolean autoIncrement, String category,
        boolean privateAct, Serializable userData) throws McException {
        super(name, description, sharing, systemGroup, new McApiData(thePC, userData), autoIncrement, category, privateAct);

        try {
            coordinator.addEventListener(new McStatusAspect(), new McDefaultStatusEventHandler());
            coordinator.addEventListener(new McResultAspect(), new McDefaultResultEventHandler());

        } catch (Throwable e) {
            Object[] subs = {"McDistApiDescriptor"};
            McException ex = new McException(McService.getMessage("CPFB93B", 2, subs), e);
            McService.log(ex);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistApiDescriptor.CTOR", "Class: " + this.getClass().getName(), ex);
            }
            throw ex;
        }
    }

    /**
    * This API retrives the current 
    * managed API associated with this API Activity.
    * @returns Serializable object representing the current API.
    */
    public Serializable getAPI() {
        return ((McApiData)applicationData).getAPI();
    }

    /**
    * This API retrives the current 
    * managed API program name.
    * @returns String containing the name of the API program.
    */
    public String getProgramName() {
        return ((McApiData)applicationData).getProgramName();
    }

    /**
    * This API permits the Mission Control client to change the current 
    * managed API program represented by this API activity.
    * @param theProgram String containing the new name of the managed API program file.
    * @exception McException general exception.   
    */
    public void setProgramName(String theProgram) throws McException {
        ((McApiData)applicationData).setProgramName(theProgram);
    }

    /**
     * This API permits the Mission Control client to set or change the current
     * user attributes.
     * @param userData (Serializable) representing the user application data.
     */
    public void setUserAttributes(Serializable userData) {
        ((McApiData)applicationData).setUserAttributes(userData);
    }

    /**
     * This API retrives the current user attributes.
     * @return Serializable representing the application data.
     */
    public Serializable getUserAttributes() {
        return ((McApiData)applicationData).getUserAttributes();
    }

    /**
     * This API is used to request that all the job logs produced by a Remote API be kept.
     */
    public void keepAllJobLogs(boolean flag) {
        ((McApiData)applicationData).keepAllJobLogs(flag);
    }

    /**
     * This API is used to check the setting of the keepAllJobLogs flag.
     * @return boolean to indicate if the flag is currently on (true) or off (false).
     */
    public boolean keepAllJobLogs() {
        return ((McApiData)applicationData).keepAllJobLogs();
    }

    /**
     * This method tells us the connection types that the program call activity can support
     * @return an array containing the supported connection class names.
     */
    @Override
    public String[] getSupportedConnectionTypes() throws McException {
        String[] supportedConnectionTypes =
            {"com.ibm.mc.client.McRMIConnection", "com.ibm.mc.client.packet.McPacketConnection"};
        return supportedConnectionTypes;
    }

    /**
     * This method creates a remote view object for a task on an endpoint.
     * @param connectionString value of the connection being used from the client side(chosen by the user)
     * @param epSys endpoint system where this object belongs to
     * @param env McEnvironment of the server data is coming from
     * @return corresponding MCActivityView
     */
    @Override
    public McActivityViewIfc createEndpointView(String connectionString, McEndpointSystem epSys, McEnvironmentIfc env)
        throws McException {

        McEndpointTaskDescriptorIfc epDesc = (McEndpointTaskDescriptorIfc)createEndpointData(epSys, env);

        //For c++, we should use packets (version < 5.3)
        if (getUserAttributes() instanceof String && getUserAttributes().equals("C++") && !(env.getMcVersion() >= 5.3))
            return new McEndpointPacketActivityView(epDesc, connectionString);
        else
            return new McEndpointTaskView(epDesc, connectionString);

    }

    /**
     * This method creates a remote view object for an existing task on an endpoint.
     * @param mcKey
     * @param connectionString value of the connection being used from the client side(chosen by the user)
     * @param epSys endpoint system where this object belongs to
     * @param env McEnvironment of the server data is coming from
     * @return corresponding MCActivityView
     */
    @Override
    public McActivityViewIfc createEndpointView(
        McKey mcKey,
        String connectionString,
        McEndpointSystem epSys,
        McEnvironmentIfc env)
        throws McException {
        //endpoints with version >= 5.1 use the task view, older ones the packet view.
        if (env.getMcVersion() >= 5.1)
            return new McEndpointTaskView(mcKey, true, connectionString);
        else
            return new McEndpointPacketActivityView(mcKey, connectionString);
    }

    /**
     * This method creates an endpoint descriptor for this activity.
     * @param env McEnvironment of the server data is coming from  
     * @return corresponding endpoint activity descriptor
     */
    @Override
    public McEndpointActivityDescriptorIfc createEndpointData(McEnvironmentIfc env) throws McException {

        McApiData apiData = null;
        McEndpApiDescriptor eptDesc = null;

        //endpoints with version < 4.4 are unsupported.
        if (env.getMcVersion() < 4.4)
            throw new McException(McService.getMessage("CPFB979", 2, new Object[] {env.getHostName()}));

        apiData = (McApiData)getApplicationAttributes();
        if (apiData.getAPI() instanceof ProgramCallDocument)
            eptDesc =
                new McEndpApiDescriptor(
                    getName(),
                    getDescription(),
                    getSharing(),
                    apiData.getProgramName(),
                    (ProgramCallDocument)apiData.getAPI(),
                    false,
                    null,
                    true,
                    apiData.getUserAttributes());
        else
            eptDesc =
                new McEndpApiDescriptor(
                    getName(),
                    getDescription(),
                    getSharing(),
                    (ProgramCall)apiData.getAPI(),
                    false,
                    null,
                    true,
                    apiData.getUserAttributes());

        eptDesc.keepAllJobLogs(apiData.keepAllJobLogs());

        return eptDesc;
    }

    /**
     * This method indicates when should the notify method must be called.
     * For API's we will always need to notify.
     * @param env mcEnvironment of the server we are checking
     * @return boolean
     */
    @Override
    protected boolean shouldNotifyListeners(McEnvironmentIfc env) throws McException {
        return true;
    }

    /** 
     * @see com.ibm.mc.client.McPacketManageable#getPacketableClass()
     */
    public String getPacketableClass() throws McException {
        // no packetable class for the distributed activity
        return null;
    }

    /** 
     * @see com.ibm.mc.client.McPacketManageable#setManagingSystem(java.lang.String)
     */
    public void setManagingSystem(String systemName) throws McException {
        this.systemName = systemName;
    }
}
