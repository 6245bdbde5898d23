package com.ibm.mc.client.activity;

import com.ibm.mc.client.McCopyable;
import com.ibm.mc.client.util.McException;

/**
 * McPostProcessingDataIfc will denote all classes that will provide data for a
 * post processor
 */
public interface McPostProcessingDataIfc extends McCopyable
{
    // Version text.
    public static final String copyright = "(C) Copyright Example Software 1999,2004";
   
    /**
     * This returns the name of the Class which will run on the server
     * to handle this data
     */
    public String getPostProcessingClass()
        throws McException;
}
