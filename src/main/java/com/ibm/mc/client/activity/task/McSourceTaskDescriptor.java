package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * Abstract, so only concrete subclasses are ever instantiated. Over McEndpointTaskDescriptor it
 * changes one thing: the status it creates is an McSourceTaskStatus.
 */
public abstract class McSourceTaskDescriptor extends McEndpointTaskDescriptor {

    /**
     * Serialization identifier
     */
    static final long serialVersionUID = -8463074169448980964L;

    /*
     * Method to get copyright string
     */
    private static String getCopyright() {
        return "(C) Copyright Example Vendor 1999,2004";
    }

    /**
     * Initializes an Mc source task descriptor with the given field values.
     * 
     * @param n
     *            A name for the source task.
     * @param d
     *            A description for the source task.
     * @param mg
     *            A sharing setting for the source task.
     * @param ad
     *            Application-defined data.
     * @exception McException
     *                The creation failed.
     */
    public McSourceTaskDescriptor(String n, String d, int mg, Serializable ad) throws McException {
        // Every constructor here passes its arguments unchanged to the matching superclass
        // constructor. Any validation and any McException come from there, not from this class.
        super(n, d, mg, ad);
    }

    /**
     * Initializes an Mc source task descriptor with the given field values, and the option to
     * automatically update the name for uniqueness.
     * 
     * @param n
     *            A name for the source task.
     * @param d
     *            A description for the source task.
     * @param mg
     *            A sharing setting for the source task.
     * @param ad
     *            Application-defined data.
     * @param autoIncrementName
     *            If true, allows the name to update based on the name existing on the system.
     * @exception McException
     *                The creation failed.
     */
    public McSourceTaskDescriptor(String n, String d, int mg, Serializable ad,
        boolean autoIncrementName) throws McException {
        // The autoIncrementName flag is only forwarded. Any renaming for uniqueness happens in the
        // superclass.
        super(n, d, mg, ad, autoIncrementName);
    }

    /**
     * Initializes an Mc source task descriptor with the given field values, and the option to
     * automatically update the name for uniqueness.
     * 
     * @param n
     *            A name for the source task.
     * @param d
     *            A description for the source task.
     * @param mg
     *            A sharing setting for the source task.
     * @param ad
     *            Application-defined data.
     * @param autoIncrementName
     *            If true, allows the name to update based on the name existing on the system.
     * @param category
     *            The category value for this manageable.
     * @exception McException
     *                The creation failed.
     */
    public McSourceTaskDescriptor(String n, String d, int mg, Serializable ad,
        boolean autoIncrementName, String category) throws McException {
        super(n, d, mg, ad, autoIncrementName, category);
    }

    /**
     * Initializes an Mc source task descriptor with the given field values, and the option to
     * automatically update the name for uniqueness.
     * 
     * @param n
     *            A name for the source task.
     * @param d
     *            A description for the source task.
     * @param mg
     *            A sharing setting for the source task.
     * @param ad
     *            Application-defined data.
     * @param autoIncrementName
     *            If true, allows the name to update based on the name existing on the system.
     * @param category
     *            The category value for this manageable.
     * @param privateAct
     *            use activity privately if true
     * @exception McException
     *                The creation failed.
     */
    public McSourceTaskDescriptor(String n, String d, int mg, Serializable ad,
        boolean autoIncrementName, String category, boolean privateAct) throws McException {
        // privateAct is forwarded along with the rest and is not read here.
        super(n, d, mg, ad, autoIncrementName, category, privateAct);
    }

    /**
     * Returns a source task status for this source task.
     * 
     * @return the source task status.
     * @exception McException
     *                The status could not be created.
     */
    @Override
    public McStatusIfc createStatus() throws McException {
        // Each call builds a new status object; none is cached. The managing system is read at
        // call time, so the status reflects the system current when it is created. It always
        // starts in Initializing with the EndpointAct kind.
        return new McSourceTaskStatus(getManagingSystem(), "", McStatusIfc.Initializing, McStatusIfc.EndpointAct);
    }

}
