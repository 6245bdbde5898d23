/*
 * Stand-in for IBM Toolbox for Java's class com.ibm.as400.access.AS400Message,
 * written from this library's callers, with the called members only.
 */
package com.ibm.as400.access;

import java.io.Serializable;

/**
 * A message returned by a program call on an IBM i system.
 */
public class AS400Message implements Serializable
{
    static final long serialVersionUID = 1L;

    private String id;
    private String text;

    /**
     * Constructs an AS400Message.
     *
     * @param id The message ID, e.g. CPF9811.
     * @param text The message text.
     */
    public AS400Message(String id, String text)
    {
        this.id = id;
        this.text = text;
    }

    /**
     * Gets the message ID.
     *
     * @return The message ID.
     */
    public String getID()
    {
        return id;
    }

    /**
     * Returns the message ID and text.
     *
     * @return "id: text".
     */
    @Override
    public String toString()
    {
        return id + ": " + text;
    }
}
