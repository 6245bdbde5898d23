/*
 * Message type for resource file messages that adds no behavior, only forwarding an id and
 * optional text to McMessage.
 */
package com.ibm.mc.client.util;

/**
 * <p> This class contains MC resource file messages.
 * 
 */

public class McResourceMessage extends McMessage {
  static final long serialVersionUID = -6992016013786804242L;

  private static final String
    getCopyright() {
      return "(C) Copyright Example Corp. 1999,2004";
    }

  /**
   * Package-private, so only classes in this package can create these messages.
   */
  McResourceMessage(String id) {
    super(id);
  }

  McResourceMessage(String id, String text) {
    super(id, text);
  }
}
