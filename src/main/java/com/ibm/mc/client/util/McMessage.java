/*
 * Carries a message as an id plus optional text, and toString returns that text, which stays null
 * after the one-argument constructor.
 */
package com.ibm.mc.client.util;

import java.io.Serializable;

/**
Represents a basic message
 */

public class McMessage
  implements Serializable
  {
  
   static final long serialVersionUID = -477408399492183107L;   

  public String  id;
  public String  text;


  // internal
  public transient boolean logged;
  /**
   * Like logged, this flag is transient, so serialization skips it and a deserialized copy reads
   * false.
   */
  public transient boolean traced;
  
  private static String getCopyright()
  {
    return "(C) Copyright Example Vendor 1999,2004";
  }
  public McMessage(String messageId)
  {
    id = messageId;
    text = null;
  }

  public McMessage(String messageId, String messageText)
  {
    id = messageId;
    text = messageText;
  }


 /**
  * Returns the message text.
  * 
  * @return  The message text.
  */   
  public String toString()
   {
    return text;   
   }

  }
