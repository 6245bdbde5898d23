package com.ibm.mc.client.activity.task.api;

import com.ibm.as400.access.ProgramParameter;

/**
 * A ProgramParameter whose output data can be overridden when no output data
 * is available from the superclass.
 */
public final class McProgramParameter extends ProgramParameter {
    protected byte[] outputData = null;

    /**
     * Gets the copyright
     *
     * @return The copyright
     */
    private static String getCopyright() {
        return "(C) Copyright Example Corp. 1999,2004"; //$NON-NLS-1$
    }

    /**
     * Constructs a <code>ProgramParameter</code> object.
     */
    public McProgramParameter() {
    }

    /**
     * Constructs a <code>ProgramParameter</code> object that contains a specified input data value.
     * 
     * @param inputData the input data
     */
    public McProgramParameter(byte[] inputData) {
        super(inputData);
    }

    /**
     * Constructs a <code>ProgramParameter</code> object that contains the specified amount of
     * output data provided.
     * 
     * @param outputDataLength the length of the output data
     */
    public McProgramParameter(int outputDataLength) {
        super(outputDataLength);
    }

    /**
     * Constructs a <code>ProgramParameter</code> object that contains both input and output data.
     * 
     * @param inputData the input data
     * @param outputDataLength the length of the output data
     */
    public McProgramParameter(byte[] inputData, int outputDataLength) {
        super(inputData, outputDataLength);
    }

    /**
     * Constructs a <code>ProgramParameter</code> object that contains a specified input data value
     * with a specific data type.
     * 
     * @param dataType the type of the input data
     * @param inputData the input data
     */
    public McProgramParameter(int dataType, byte[] inputData) {
        super(dataType, inputData);
    }

    /**
     * Constructs a <code>ProgramParameter</code> object that contains the specified amount of
     * output data and specific data type provided.
     * 
     * @param dataType the output data type
     * @param outputDataLength the length of the output data
     */
    public McProgramParameter(int dataType, int outputDataLength) {
        super(dataType, outputDataLength);
    }

    /**
     * Constructs a <code>ProgramParameter</code> object that contains both input and output data
     * with a specific data type.
     * 
     * @param dataType the input data type
     * @param inputData the input data
     * @param outputDataLength length of the output data
     */
    public McProgramParameter(int dataType, byte[] inputData, int outputDataLength) {
        super(dataType, inputData, outputDataLength);
    }

    /*
     * @see com.ibm.as400.access.ProgramParameter#getOutputData()
     */
    @Override
    public byte[] getOutputData() {
        byte[] output = super.getOutputData();
        if (output == null) {
            return outputData;
        } else {
            return output;
        }
    }

    /**
     * Sets output data
     * 
     * @param outputData The output data
     */
    public void setOverrideOutputData(byte[] outputData) {
        this.outputData = outputData;
    }
}
