/*
 * Stand-in for IBM Toolbox for Java's class com.ibm.as400.data.ProgramCallDocument,
 * written from this library's callers, with the called members only
 * (none: the library uses it as a type only).
 */
package com.ibm.as400.data;

import java.io.Serializable;

/**
 * A document describing a program call. It is Serializable because it is
 * carried in API task descriptors (McApiData).
 */
public class ProgramCallDocument implements Serializable
{
    static final long serialVersionUID = 1L;
}
