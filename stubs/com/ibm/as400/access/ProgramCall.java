/*
 * Stand-in for IBM Toolbox for Java's class com.ibm.as400.access.ProgramCall,
 * written from this library's callers, with the called members only.
 */
package com.ibm.as400.access;

import java.io.Serializable;

/**
 * A call of an IBM i program with a list of parameters. It is Serializable
 * because it is carried in API task descriptors (McApiData).
 */
public class ProgramCall implements Serializable
{
    static final long serialVersionUID = 1L;

    private AS400 system;
    private String program = null;
    private ProgramParameter[] parameterList = new ProgramParameter[0];
    private AS400Message[] messageList = new AS400Message[0];

    /**
     * Constructs a ProgramCall with no system.
     */
    public ProgramCall()
    {
    }

    /**
     * Constructs a ProgramCall for the given system.
     *
     * @param system The system the program runs on.
     */
    public ProgramCall(AS400 system)
    {
        this.system = system;
    }

    /**
     * Sets the program and its parameters.
     *
     * @param program The integrated file system path of the program,
     *                e.g. /QSYS.LIB/QSYRGFN.PGM.
     * @param parameterList The parameters.
     */
    public void setProgram(String program, ProgramParameter[] parameterList)
    {
        this.program = program;
        this.parameterList = parameterList;
    }

    /**
     * Gets the program path.
     *
     * @return The program path, or null if not set.
     */
    public String getProgram()
    {
        return program;
    }

    /**
     * Gets the parameters.
     *
     * @return The parameters.
     */
    public ProgramParameter[] getParameterList()
    {
        return parameterList;
    }

    /**
     * Sets whether the program is run on the calling thread (not kept: the
     * stand-in always runs it on the calling thread).
     *
     * @param threadSafe true to run on the calling thread.
     */
    public void setThreadSafe(boolean threadSafe)
    {
    }

    /**
     * Runs the program. Only the user function programs of IBM i are available
     * on this machine (see UserFunctionTable); any other call fails with
     * message CPF9811.
     *
     * @return true if the program ran; if false, getMessageList() holds the reason.
     */
    public boolean run()
    {
        messageList = UserFunctionTable.call(system, program, parameterList);
        if (messageList == null)
            messageList = new AS400Message[] {
                new AS400Message("CPF9811", "Program " + program + " not available on this machine.") };
        return messageList.length == 0;
    }

    /**
     * Gets the messages of the last run.
     *
     * @return The messages; empty if the program has not run.
     */
    public AS400Message[] getMessageList()
    {
        return messageList;
    }
}
