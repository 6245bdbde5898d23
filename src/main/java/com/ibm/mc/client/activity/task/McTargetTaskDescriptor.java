package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUtilities;

import java.io.Serializable;

/**
 * This class models the common semantic of targets for source and target tasks.
 * 
 * <p>A target task descriptor contains the field values for the target task, including the results
 * of a source task and the system on which the source task ran.
 */
public abstract class McTargetTaskDescriptor extends McEndpointTaskDescriptor implements
    McTargetTaskDescriptorIfc {

    /**
     * Serialization identifier.
     */
    static final long serialVersionUID = 813248077938099875L;

    /**
     * The results from a previous source.
     */
    protected Serializable sourceResults = null;

    /**
     * The system on which the source tasks ran.
     */
    protected McEndpointSystem sourceSystem = null;

    /*
     * Method to get copyright string
     */
    private static String getCopyright() {
        return "(C) Copyright Example Vendor 1999,2004";
    }

    /**
     * Initializes an Mc target task descriptor with the given field values.
     * 
     * @param n
     *            A name for the target task.
     * @param d
     *            A description for the target task.
     * @param mg
     *            A sharing setting for the target task.
     * @param ad
     *            Application-defined data.
     * @param sd
     *            A reference to a serializable object holding the values that resulted from the
     *            source task.
     * @exception McException
     *                The creation failed.
     */
    public McTargetTaskDescriptor(String n, String d, int mg, Serializable ad, Serializable sd)
        throws McException {
        super(n, d, mg, ad);
        sourceResults = sd;
    }

    /**
     * Initializes an Mc target task descriptor with the given field values, and the option to
     * automatically update the name for uniqueness.
     * 
     * @param n
     *            A name for the target task.
     * @param d
     *            A description for the target task.
     * @param mg
     *            A sharing setting for the target task.
     * @param ad
     *            Application-defined data.
     * @param sd
     *            A reference to a serializable object holding the values that resulted from the
     *            source task.
     * @param autoIncrementName
     *            If true, allows the name to update based on the name existing on the system.
     * @exception McException
     *                The creation failed.
     */
    public McTargetTaskDescriptor(String n, String d, int mg, Serializable ad, Serializable sd,
        boolean autoIncrementName) throws McException {
        super(n, d, mg, ad, autoIncrementName);
        sourceResults = sd;
    }

    /**
     * Initializes an Mc target task descriptor with the given field values, and the option to
     * automatically update the name for uniqueness.
     * 
     * @param n
     *            A name for the target task.
     * @param d
     *            A description for the target task.
     * @param mg
     *            A sharing setting for the target task.
     * @param ad
     *            Application-defined data.
     * @param sd
     *            A reference to a serializable object holding the values that resulted from the
     *            source task.
     * @param autoIncrementName
     *            If true, allows the name to update based on the name existing on the system.
     * @param category
     *            The category value for this manageable.
     * @exception McException
     *                The creation failed.
     */
    public McTargetTaskDescriptor(String n, String d, int mg, Serializable ad, Serializable sd,
        boolean autoIncrementName, String category) throws McException {
        super(n, d, mg, ad, autoIncrementName, category);
        sourceResults = sd;
    }

    /**
     * Initializes an Mc target task descriptor with the given field values, and the option to
     * automatically update the name for uniqueness.
     * 
     * @param n
     *            A name for the target task.
     * @param d
     *            A description for the target task.
     * @param mg
     *            A sharing setting for the target task.
     * @param ad
     *            Application-defined data.
     * @param sd
     *            A reference to a serializable object holding the values that resulted from the
     *            source task.
     * @param autoIncrementName
     *            If true, allows the name to update based on the name existing on the system.
     * @param category
     *            The category value for this manageable.
     * @param privateAct
     *            use activity privately if true
     * @exception McException
     *                The creation failed.
     */
    public McTargetTaskDescriptor(String n, String d, int mg, Serializable ad, Serializable sd,
        boolean autoIncrementName, String category, boolean privateAct) throws McException {
        super(n, d, mg, ad, autoIncrementName, category, privateAct);
        sourceResults = sd;
    }

    /**
     * Changes the values in this manageable to the values of the given manageable.
     * <p>
     * In addition to the changes by the superclass, this class also copies the source results and
     * the source system.
     * 
     * @param m
     *            A reference to the manageable from which the values are taken.
     * @exception McException
     *                Attributes could not be changed based on the parameter.
     */
    @Override
    public void changeBasedOn(McManageable m) throws McException {
        // Bypass if the references are the same.
        //
        if (this == m) {
            return;
        }

        // Set superclass fields.
        //
        super.changeBasedOn(m);

        setSourceResults((Serializable)McUtilities
            .deepCopy(((McTargetTaskDescriptorIfc)m).getSourceResults()));
        McEndpointSystem otherSourceSystem = ((McTargetTaskDescriptorIfc)m).getSourceSystem();
        setSourceSystem(otherSourceSystem == null ? null : (McEndpointSystem)otherSourceSystem
            .copy());
    }

    /**
     * Return a serializable object that contains the results of the source task that was part of
     * this target task definition.
     * <p>
     * The actual type of the source results object is application defined.
     * 
     * @return a serializable object that results from the source task execution.
     * @exception McException
     *                The field is not defined.
     */
    public Serializable getSourceResults() throws McException {
        return sourceResults;
    }

    /**
     * Set the serializable object that holds the results of the source task execution.
     * 
     * @param s
     *            A source results object.
     * @exception McException
     *                The set failed.
     */
    public void setSourceResults(Serializable s) throws McException {
        sourceResults = s;
    }

    /**
     * Return a optional reference to a serializable object denoting the system that collected the
     * source results.
     * 
     * <p>If no source system was set, the method returns null.
     * 
     * @return A McEndpointSystem object or null if source system was not set.
     * @exception McException
     *                The retrieval failed.
     */
    public McEndpointSystem getSourceSystem() throws McException {
        return sourceSystem;
    }

    /**
     * Set a reference to a serializable object denoting the system that collected the source
     * results.
     * 
     * @param s
     *            A McEndpointSystem object or null denoting the source system.
     * @exception McException
     *                The set failed.
     */
    public void setSourceSystem(McEndpointSystem s) throws McException {
        sourceSystem = s;
    }

    /**
     * Return a deep copy of this object. The deep copy contains copies of the fields from this
     * object.
     * 
     * @return a new McTargetTaskDescriptor object containing the same field values as this
     *         manageable.
     * @exception McException
     *                The copy could not be made.
     */
    @Override
    public Object deepCopy() throws McException {
        McTargetTaskDescriptor desc = null;

        try {
            desc = (McTargetTaskDescriptor)super.deepCopy();

            // Copy the source system
            //
            if (sourceSystem != null) {
                desc.sourceSystem = (McEndpointSystem)sourceSystem.deepCopy();
            }

            // We want another reference in the new descriptor.
            //
            desc.sourceResults = sourceResults;
        }
        // Trap any exceptions.
        //
        catch (Throwable e) {
            Object[] subs = {
                this.getClass().getName()
            };
            McException e1 = new McException(McService.getMessage("CPFB9B4", 2,
                subs), e);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McTargetTaskDescriptor.deepCopy", toString(), e);
            }
            McService.log(e1);
            throw e1;
        }
        return desc;
    }
}
