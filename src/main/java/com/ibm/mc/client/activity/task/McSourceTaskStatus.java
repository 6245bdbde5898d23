package com.ibm.mc.client.activity.task;

public class McSourceTaskStatus extends McTaskStatus {

    /**
     * Serialization identifier
     */
    static final long serialVersionUID = -1051102633423581030L;

    /*
     * Method to get copyright string
     */
    private static String getCopyright() {
        return "(C) Copyright Example Vendor 1999,2004";
    }

    /**
     * Creates a new source task status with the given field values.
     * 
     * @param id
     *            the identifier of the status.
     * @param sValue
     *            the string value of the status.
     * @param iValue
     *            the integer value of the status.
     * @param level
     *            an indication of the importance or seriousness of this status.
     */
    public McSourceTaskStatus(String id, String sValue, int iValue, int level) {
        super(id, sValue, iValue, level);
    }

    /**
     * Creates a new source task status object with the given field values.
     * 
     * @param id
     *            the identifier of the status.
     * @param sValue
     *            the string value of the status.
     * @param iValue
     *            the integer value of the status.
     * @param level
     *            an indication of the importance or seriousness of this status.
     * @param action
     *            the action of this status.
     */
    public McSourceTaskStatus(String id, String sValue, int iValue, int level, int action) {
        super(id, sValue, iValue, level, action);
    }
}
