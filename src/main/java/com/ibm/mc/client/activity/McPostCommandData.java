/*
 * Holds a post command string plus a table of substitution variables, and names the server class
 * used for post-processing. The constructor, setPostCommand and addSubstitutionVariable each
 * reject null through McUtilities.verifyNotNull. clone delegates to deepCopy, which copies the
 * fields and rebuilds the table with McUtilities.deepCopy. A failure in deepCopy is wrapped as
 * CPFB9B4; in clone it is logged and turned into CloneNotSupportedException.
 */
package com.ibm.mc.client.activity;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUtilities;

import java.util.Hashtable;

public class McPostCommandData implements McPostCommandDataIfc 
{
    static final long serialVersionUID = -173527107887837377L;
    private String postCommand = null;
    /**
     * Starts empty, and since both key and value are checked for null before each put, it only
     * ever holds non-null entries.
     */
    private Hashtable substitutionVariables = null;
    
    private static String getCopyright() 
    {
      return "(C) Copyright Example Software 1999,2004";
    }
   
  public McPostCommandData(String postCommand) throws McException 
  {
    // the post command must not be null
        McUtilities.verifyNotNull(
            postCommand,
            "1",
            this.getClass().getName(),
            "McPostCommandData");

        this.postCommand = postCommand;
        this.substitutionVariables = new Hashtable(0);
    }
  
  public String getPostCommand()
  {
    return postCommand;
  }
  
  public void setPostCommand(String postCommand) throws McException
  {
     // the post command must not be null
        McUtilities.verifyNotNull(
            postCommand,
            "1",
            this.getClass().getName(),
            "McPostCommandData");
            
            this.postCommand = postCommand;
  }
  
  public void addSubstitutionVariable(String key, String value) throws McException
  {
    // neither key nor value may be null
        McUtilities.verifyNotNull(
            key,
            "1",
            this.getClass().getName(),
            "McPostCommandData");
            
            McUtilities.verifyNotNull(
            value,
            "1",
            this.getClass().getName(),
            "McPostCommandData");
    
    // A duplicate key replaces the earlier value.
    substitutionVariables.put(key,value);
  }
  
  public Hashtable getSubstitutionVariables() throws McException
  {
    // Returns the live table itself, so a caller's changes to it show up in this object.
    return this.substitutionVariables;
  }
  
  public String getPostProcessingClass()
  {
    return "com.ibm.mc.server.activity.McPostCommand";
  }

  public Object deepCopy() throws McException
  {
     try
        {
            // super.clone gives a field-by-field copy; the table reference is then replaced so the
            // copy gets its table from McUtilities.deepCopy rather than pointing at this one.
            McPostCommandData cmdData =  (McPostCommandData) super.clone();
            cmdData.postCommand = postCommand;
            cmdData.substitutionVariables = (Hashtable)McUtilities.deepCopy(substitutionVariables);
                        
            return cmdData;
        }
        catch (Throwable e)
        {
            Object[] subs = { this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9B4", 2, subs), e);
        }
    }

    /**
     * Any failure is logged to the service log every time, whatever the trace level, and then
     * surfaces as CloneNotSupportedException, the checked type clone declares; the McException
     * built here is not attached as its cause.
     */
    public Object clone() throws CloneNotSupportedException 
    {
        try 
        {
            return this.deepCopy();      
        }
        catch (Throwable t)
        {
            Object[] subs = { this.getClass().getName() };
            McException e = new McException(McService.getMessage("CPFB9B4", 2, subs), t);
            McService.log(e);
            if (McTrace.isTraceErrorOn()) McTrace.logError("McPostCommandData.clone", this.toString(), t);
            throw new CloneNotSupportedException("McPostCommandData.clone has failed");
        }
    }
  
}
