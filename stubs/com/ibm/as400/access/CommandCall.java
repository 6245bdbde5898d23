/*
 * Stand-in for IBM Toolbox for Java's class com.ibm.as400.access.CommandCall,
 * written from this library's callers, with the called members only.
 */
package com.ibm.as400.access;

import java.io.Serializable;

/**
 * A CL command to be run on an IBM i system. It is Serializable because it
 * is carried in command task descriptors (McCommandData).
 */
public class CommandCall implements Serializable
{
    static final long serialVersionUID = 1L;

    private String command;

    /**
     * Constructs a CommandCall.
     *
     * @param system The system the command runs on (not kept: the stand-in runs nothing).
     * @param command The command string.
     */
    public CommandCall(AS400 system, String command)
    {
        // Null system accepted here; Toolbox throws NullPointerException.
        this.command = command;
    }

    /**
     * Gets the command string.
     *
     * @return The command string.
     */
    public String getCommand()
    {
        return command;
    }
}
