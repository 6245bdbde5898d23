/*
 * Builds a service message whose text is looked up by id in a resource bundle, with optional
 * substitution values. It keeps the message's numeric type, the substitutions, and the bundle and
 * file the text came from.
 */
package com.ibm.mc.client.util;

/**
 * <p> This class represents the MC service messages.
 * 
 */

public class McServiceMessage extends McMessage {
  public int type;
  public Object[] subs = null;
  public String msgBundle = "com.ibm.mc.client.util.McMessageBundle";
  public String msgFile = McService.MCSERVICEPATH;  // Assume this unless constructed otherwise.

  private static final String
    getCopyright() {
      return "(C) Copyright Example Corp. 1999,2004";
    }

  /**
   * The first two constructors look up text in the default bundle, which matches the msgBundle
   * field's default, and leave msgFile at its default.
   */
  McServiceMessage(String id, int type) {
    super(id, McService.getMessageText(id, "com.ibm.mc.client.util.McMessageBundle"));
    this.type = type;
  }

  McServiceMessage(String id, int type, Object[] subs) {
    super(id, McService.getMessageText(id, "com.ibm.mc.client.util.McMessageBundle", subs));
    this.type = type;
    this.subs = subs;
  }

  McServiceMessage(String id, String msgBundle, String msgFile, int type, Object[] subs) {
    super(id, McService.getMessageText(id, msgBundle, subs));
    this.type = type;
    this.subs = subs;
    this.msgBundle = msgBundle;
    this.msgFile   = msgFile;
  }

  /**
   * Example: id "E1", type 2 and text "failed" give "E1 - 2: failed"; with null text the result is
   * "E1 - 2".
   */
  public String
    toString() {
      return text == null ? id + " - " + type : id + " - " + type + ": " + text;
    }
}
