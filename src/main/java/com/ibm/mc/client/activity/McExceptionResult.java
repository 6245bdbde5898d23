/*
 * Builds a result that takes its id, string value and level from an existing result, while
 * carrying its own serializable data in place of the base result's data.
 */
package com.ibm.mc.client.activity;

import com.ibm.mc.client.util.McException;

import java.io.Serializable;

public class McExceptionResult extends McResult
{
  static final long serialVersionUID = 5790866200806894428L;
  
  private static String getCopyright() 
  {
    return "(C) Copyright Example Software 1999,2004";
  }

  public McExceptionResult(McResultIfc baseResult, Serializable data) throws McException
  {
    super(baseResult.getId(), baseResult.getStringValue(), 
          baseResult.getLevel(), data);
  }

}
