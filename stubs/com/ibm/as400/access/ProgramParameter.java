/*
 * Stand-in for IBM Toolbox for Java's class com.ibm.as400.access.ProgramParameter,
 * written from this library's callers, with the called members only.
 */
package com.ibm.as400.access;

import java.io.Serializable;

/**
 * A parameter of a program call: input data, the length of the output data
 * expected, and the output data once the program has run. A parameter type is
 * taken but not kept: the stand-in's programs (UserFunctionTable) read every
 * parameter alike.
 */
public class ProgramParameter implements Serializable
{
    static final long serialVersionUID = 1L;

    /**
     * Parameter type: the parameter is passed by reference.
     */
    public static final int PASS_BY_REFERENCE = 2;

    private byte[] inputData = null;
    private int outputDataLength = 0;
    private byte[] outputData = null;

    /**
     * Constructs a parameter with no data.
     */
    public ProgramParameter()
    {
    }

    /**
     * Constructs an input parameter.
     *
     * @param inputData The input data.
     */
    public ProgramParameter(byte[] inputData)
    {
        this.inputData = inputData;
    }

    /**
     * Constructs an input and output parameter.
     *
     * @param inputData The input data.
     * @param outputDataLength The length of the output data.
     */
    public ProgramParameter(byte[] inputData, int outputDataLength)
    {
        this.inputData = inputData;
        this.outputDataLength = outputDataLength;
    }

    /**
     * Constructs an output parameter.
     *
     * @param outputDataLength The length of the output data.
     */
    public ProgramParameter(int outputDataLength)
    {
        this.outputDataLength = outputDataLength;
    }

    /**
     * Constructs an input parameter of the given type.
     *
     * @param parameterType The parameter type, e.g. PASS_BY_REFERENCE.
     * @param inputData The input data.
     */
    public ProgramParameter(int parameterType, byte[] inputData)
    {
        this(inputData);
    }

    /**
     * Constructs an output parameter of the given type.
     *
     * @param parameterType The parameter type, e.g. PASS_BY_REFERENCE.
     * @param outputDataLength The length of the output data.
     */
    public ProgramParameter(int parameterType, int outputDataLength)
    {
        this(outputDataLength);
    }

    /**
     * Constructs an input and output parameter of the given type.
     *
     * @param parameterType The parameter type, e.g. PASS_BY_REFERENCE.
     * @param inputData The input data.
     * @param outputDataLength The length of the output data.
     */
    public ProgramParameter(int parameterType, byte[] inputData, int outputDataLength)
    {
        this(inputData, outputDataLength);
    }

    /**
     * Gets the input data.
     *
     * @return The input data, or null.
     */
    public byte[] getInputData()
    {
        return inputData;
    }

    /**
     * Gets the output data set by the program call.
     *
     * @return The output data, or null if the program has not set any.
     */
    public byte[] getOutputData()
    {
        return outputData;
    }

    /**
     * Sets the output data (done by the program call).
     *
     * @param outputData The output data.
     */
    public void setOutputData(byte[] outputData)
    {
        this.outputData = outputData;
    }

    /**
     * Gets the length of the output data expected.
     *
     * @return The output data length.
     */
    public int getOutputDataLength()
    {
        return outputDataLength;
    }

    /**
     * Sets the parameter type (not kept).
     *
     * @param parameterType The parameter type, e.g. PASS_BY_REFERENCE.
     */
    public void setParameterType(int parameterType)
    {
    }
}
