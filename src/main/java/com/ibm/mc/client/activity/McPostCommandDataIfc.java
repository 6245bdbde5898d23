package com.ibm.mc.client.activity;

import com.ibm.mc.client.util.McException;

import java.util.Hashtable;

public interface McPostCommandDataIfc extends McPostProcessingDataIfc 
{
    // Version text.
    public static final String copyright = "(C) Copyright Example Software 1999,2004";
    
    /**
    * This method will return the post command
    */
    public String getPostCommand() throws McException;
    
    /**
    * This method will set the post command
    */
    public void setPostCommand(String postCommand) throws McException;
    
    /**
    * This method will add a substitution variable key and value. This variable will 
    * be substituted when the command is posted
    */
    public void addSubstitutionVariable(String key, String value) throws McException;
    
    /**
    * This method will return all substitution variable key, value pairs
    */
    public Hashtable getSubstitutionVariables() throws McException;
}
