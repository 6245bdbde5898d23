package com.ibm.mc.client.activity;

import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.activity.service.McSwitchable;
import com.ibm.mc.client.activity.task.McExecutable;
import com.ibm.mc.client.packet.activity.McManagedActivityData;
import com.ibm.mc.client.packet.request.McStartRequest;
import com.ibm.mc.client.packet.request.McStopRequest;
import com.ibm.mc.client.packet.request.McTaskRequest;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

/**
 * A concrete client side view of the McManageable data object. The Activity
 * view provides functionality for switching the Activity on and off. The
 * McExecutable interface is implemented for Activities in this view
 * object.
 */
public class McDistributedPacketActivityView extends McPacketActivityView implements McExecutable, McSwitchable {

    /**
     * @return the copyright notice
     */
    private static String getCopyright() {
        return "(C) Copyright Example Software 1999,2004";
    }

    /**
     * Constructor specifying the McDistributedActivityDescriptorIfc to be used
     * by this view.
     * 
     * @param manageable
     *            com.ibm.mc.client.activity.McDistributedActivityDescriptorIfc
     *            to be used its name, type, and owner
     * @exception com.ibm.mc.client.util.McException
     *                if the underlying view construction throws an
     *                McException.
     */
    public McDistributedPacketActivityView(McDistributedActivityDescriptorIfc manageable)
            throws McException {
        super(manageable);
    }

    /**
     * Constructor specifying the McKey to be used by this view.
     * 
     * @param key
     *            com.ibm.mc.client.McKey to be used its name, type, and
     *            owner
     * @exception com.ibm.mc.client.util.McException
     *                if the underlying view construction throws an
     *                McException.
     */
    public McDistributedPacketActivityView(McKey key) throws McException {
        super(key);
    }

    /**
     * Constructor specifying the McDistributedActivityDescriptorIfc to be used
     * by this view and the name of the targeted system.
     * 
     * @param manageable
     *            com.ibm.mc.client.activity.McDistributedActivityDescriptorIfc
     *            to be used its name, type, and owner
     * @param targetSystemName
     *            The name of the managed system being referenced
     * @exception com.ibm.mc.client.util.McException
     *                if the underlying view construction throws an
     *                McException.
     */
    public McDistributedPacketActivityView(McDistributedActivityDescriptorIfc manageable,
                                           String targetSystemName)
                                           throws McException {
        super(manageable, targetSystemName);
    }

    /**
     * Constructor specifying the McKey to be used by this view.
     * 
     * @param key
     *            com.ibm.mc.client.McKey to be used its name, type, and
     *            owner
     * @param targetSystemName
     *            The name of the managed system being referenced
     * @exception com.ibm.mc.client.util.McException
     *                if the underlying view construction throws an
     *                McException.
     */
    public McDistributedPacketActivityView(McKey key, String targetSystemName)
            throws McException {
        super(key, targetSystemName);
    }

    /**
     * Verifies that the manageable is a managed distributed Activity
     * descriptor.
     */
    protected void verifyManageable() throws McException {
        if (!(manageable instanceof McDistributedActivityDescriptorIfc)) {
            Object[] subs = {manageable.getType(),
                            McDistributedActivityDescriptorIfc.class.getName()};
            throw new McException(McService.getMessage("CPFB93D", 2, subs));
        }

        if (!manageable.isManaged()) {
            Object[] subs = {"verifyManageable", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9B3", 2, subs));
        }
    }

    /**
     * Creates a new View based on this View object. The Manageable of the new
     * view is a clone of this View's Manageable.
     * 
     * @return A new view based on a clone of this view's Manageable
     * @exception com.ibm.mc.client.util.McException
     *                If an error occurs in the copy.
     */
    public McManageableViewIfc createBasedOn() throws McException {
        McDistributedPacketActivityView basedOnView = null;
        try {
            McDistributedActivityDescriptorIfc clonedManageable =
                (McDistributedActivityDescriptorIfc) manageable.clone();
            basedOnView = new McDistributedPacketActivityView(clonedManageable);
            return basedOnView;
        } catch (Throwable e) {
            Object[] subs = {"createBasedOn", getClass().getName()};
            McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);
            if (logServiceMessages()) {
                McService.log(e1);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistributedPacketActivityView.createBasedOn", "\n\tView: "
                        + getClass().getName() + "\n\tManageable: " + manageable, e1);
            }
            throw e1;
        }
    }

    /**
     * This method informs the Activity to cancel execution.
     * 
     * @exception McException
     *                If an error occurs while canceling this Activity.
     */
    public void cancel() throws McException {
        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McDistributedPacketActivityView.cancel", "\n\tView: "
                    + getClass().getName() + "\n\tManageable: " + manageable);
        }
        try {
            if (isManageableManaged()) {
                McStopRequest request =
                    new McStopRequest((McManagedActivityData)managedObject);
                int cid = ((getConnectionId()));
                request.getRoutingInfo().setToCid(cid);
                request.send();
            } else {
                Object[] subs = {"cancel", this.getClass().getName()};
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }
        } catch (Throwable e) {
            Object[] subs = {type, name, owner};
            McException e1 = new McException(McService.getMessage("CPFB9AB", 2, subs), e);
            if (logServiceMessages()) {
                McService.log(e1);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistributedPacketActivityView.cancel", "\n\tView: "
                        + getClass().getName() + "\n\tManageable: " + manageable, e1);
            }
            throw e1;
        }
    }

    /**
     * This method cancels the parameterized Activity . This method is required
     * by the McExecutable interface.
     * 
     * @param param
     *            The parameters required by the Activity, can be null
     * @param paramTypes
     *            The class names of the parameters, can be null
     * @exception com.ibm.mc.client.util.McException
     *                Always, since the parameterized cancel is not supported
     */
    public void cancel(Object[] param, String[] paramTypes) throws McException {
        Object[] subs = {"cancel", this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9B3", 2, subs));
    }

    /**
     * This method starts the Activity execution and returns immediately. This
     * method is required by the McExecutable interface.
     * 
     * @exception com.ibm.mc.client.util.McException
     *                If the Activity could not be executed on the Manager Agent
     */
    public void execute() throws McException {
        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McDistributedPacketActivityView.execute", "\n\tView: "
                    + getClass().getName() + "\n\tManageable: " + manageable);
        }
        try {
            if (isManageableManaged()) {
                McManagedActivityData mgdData = (McManagedActivityData)managedObject;
                int cid = ((getConnectionId()));
                // Send the task request first
                McTaskRequest tskReq = new McTaskRequest(mgdData, 1);
                tskReq.getRoutingInfo().setToCid(cid);
                tskReq.send();

                // Now send the start request
                McStartRequest startReq = new McStartRequest(mgdData);
                startReq.getRoutingInfo().setToCid(cid);
                startReq.send();
            } else {
                Object[] subs = {"execute", this.getClass().getName()};
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }
        } catch (Throwable e) {
            Object[] subs = {type, name, owner};
            McException e1 = new McException(McService.getMessage("CPFB9AA", 2, subs), e);
            if (logServiceMessages()) {
                McService.log(e1);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistributedPacketActivityView.execute", "\n\tView: "
                        + getClass().getName() + "\n\tManageable: " + manageable, e1);
            }
            throw e1;
        }
    }

    /**
     * This method executes the parameterized Activity asynchronously. This
     * method is required by the McExecutable interface.
     * 
     * @param param
     *            The parameters required by the Activity, can be null
     * @param paramTypes
     *            The class names of the parameters, can be null
     * @exception com.ibm.mc.client.util.McException
     *                Always, since the parameterized execute is not supported
     */
    public void execute(Object[] param, String[] paramTypes) throws McException {
        Object[] subs = {"execute", this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9B3", 2, subs));
    }

    /**
     * This method executes the parameterized Activity synchronously. This
     * method is required by the McExecutable interface.
     * 
     * @param param
     *            The parameters required by the Activity, can be null
     * @param paramTypes
     *            The class names of the parameters, can be null
     * @return com.ibm.mc.client.activity.McResultIfc The object encapsulating
     *         the execution results of this Activity execution
     * @exception com.ibm.mc.client.util.McException
     *                Always, since the synchronous execute is not supported
     */
    public McResultIfc executeSync(Object[] param, String[] paramTypes) throws McException {
        Object[] subs = {"executeSync", this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9B3", 2, subs));
    }

    /**
     * This method switches the Activity off. This method is
     * required by the McSwitchable interface.
     * 
     * @exception com.ibm.mc.client.util.McException
     *                If the Activity state could not be changed on the Manager
     *                Agent
     */
    public void off() throws McException {
        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McDistributedPacketActivityView.off", "\n\tView: "
                    + getClass().getName() + "\n\tManageable: " + manageable);
        }
        try {
            if (isManageableManaged()) {
                McStopRequest request =
                    new McStopRequest((McManagedActivityData)managedObject);
                int cid = ((getConnectionId()));
                request.getRoutingInfo().setToCid(cid);
                request.send();
            } else {
                Object[] subs = {"off", this.getClass().getName()};
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }
        } catch (Throwable e) {
            Object[] subs = {type, name, owner};
            McException e1 = new McException(McService.getMessage("CPFB9AB", 2, subs), e);
            if (logServiceMessages()) {
                McService.log(e1);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistributedPacketActivityView.off", "\n\tView: "
                        + getClass().getName() + "\n\tManageable: " + manageable, e1);
            }
            throw e1;
        }
    }

    /**
     * This method switches the parameterized Activity off.
     * This method is required by the McSwitchable interface.
     * 
     * @param param
     *            The parameters required by the Activity, can be null
     * @param paramTypes
     *            The class names of the parameters, can be null
     * @exception com.ibm.mc.client.util.McException
     *                Always, since the parameterized off is not supported
     */
    public void off(Object[] param, String[] paramTypes) throws McException {
        Object[] subs = {"off", this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9B3", 2, subs));
    }

    /**
     * This method switches the Activity on. This method is
     * required by the McSwitchable interface.
     * 
     * @exception com.ibm.mc.client.util.McException
     *                If the Activity state could not be changed on the Manager
     *                Agent
     */
    public void on() throws McException {
        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McDistributedPacketActivityView.on", "\n\tView: "
                    + getClass().getName() + "\n\tManageable: " + manageable);
        }
        try {
            if (isManageableManaged()) {
                McStartRequest request =
                    new McStartRequest((McManagedActivityData)managedObject);
                int cid = ((getConnectionId()));
                request.getRoutingInfo().setToCid(cid);
                request.send();
            } else {
                Object[] subs = {"on", this.getClass().getName()};
                throw new McException(McService.getMessage("CPFB9B3", 2, subs));
            }
        } catch (Throwable e) {
            Object[] subs = {type, name, owner};
            McException e1 = new McException(McService.getMessage("CPFB9AA", 2, subs), e);
            if (logServiceMessages()) {
                McService.log(e1);
            }
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McDistributedPacketActivityView.on", "\n\tView: "
                        + getClass().getName() + "\n\tManageable: " + manageable, e1);
            }
            throw e1;
        }
    }

    /**
     * This method switches the parameterized Activity on.
     * This method is required by the McSwitchable interface.
     * 
     * @param param
     *            The parameters required by the Activity, can be null
     * @param paramTypes
     *            The class names of the parameters, can be null
     * @exception com.ibm.mc.client.util.McException
     *                Always, since the parameterized on is not supported
     */
    public void on(Object[] param, String[] paramTypes) throws McException {
        Object[] subs = {"on", this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9B3", 2, subs));
    }

    /**
     * This method switches the parameterized Activity on synchronously. This
     * method is required by the McSwitchable interface.
     * 
     * @param param
     *            The parameters required by the Activity, can be null
     * @param paramTypes
     *            The class names of the parameters, can be null
     * @return com.ibm.mc.client.activity.McResultIfc The object encapsulating
     *         the execution results of this Activity execution
     * @exception com.ibm.mc.client.util.McException
     *                Always, since the synchronous on is not supported
     */
    public McResultIfc onSync(Object[] param, String[] paramTypes) throws McException {
        Object[] subs = {"onSync", this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9B3", 2, subs));
    }
} // End of class McDistributedPacketActivityView
