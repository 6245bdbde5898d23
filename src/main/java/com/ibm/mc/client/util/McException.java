/*
 * Wraps a failure as a checked exception that can carry an McMessage, a nested cause, or both.
 * containsErrorId searches the chain of causes for an error id: first the message id, then a
 * nested McExceptionIfc (recursively), then the cause's class name, looking one level inside a
 * RemoteException. getMessage joins the message text with the cause's string.
 */
package com.ibm.mc.client.util;

import java.rmi.RemoteException;

// Exceptions extending this class can be nested.

public class McException extends Exception implements McExceptionIfc {
  static final long serialVersionUID = 4713259634851398046L;
  public McMessage message = null;

  private static final String
    getCopyright() {
      return "(C) Copyright Example Corp. 1999,2004";
    }

  public 
    McException(McMessage message) {
      super(message.text);
      this.message = message;
    }

  public 
    McException(Throwable detail) {
      // With only a cause, message stays null, so getMessage returns just the nested-exception
      // text.
      super(null, detail);
    }

  public 
    McException(McMessage message, Throwable detail) {
      super(message.text, detail);
      this.message = message;
    }

  /** Renders a parameter for the substitutions of a message. */
  public static String
    parmStr(Object parm) {
      if( parm == null )
        return "null";
      // Object and int arrays print their elements, so new int[]{1,2} gives "[1, 2]"; other array
      // types fall through to toString.
      if( parm instanceof Object[] )
        return java.util.Arrays.asList((Object[])parm).toString();
      if( parm instanceof int[] )
        return java.util.Arrays.toString((int[])parm);
      return parm.toString();
    }

  public boolean
    containsErrorId(String errorId) {
      if( errorId == null )
        return false;

      if( message != null && errorId.equals(message.id) )
        return true;

      Throwable detail = getCause();
      if( detail == null )
        return false;

      // Recursion follows any chain of McExceptionIfc causes, so a match at any depth returns
      // true.
      if( detail instanceof McExceptionIfc )
        return ((McExceptionIfc)detail).containsErrorId(errorId);

      if( detail.getClass().getName().equals(errorId) )
        return true;

      // This might be a RemoteException, check the contained exception.
      if( detail instanceof RemoteException && ((RemoteException)detail).detail != null ) {
        // Only one RemoteException level is unwrapped, and its detail is tested like a direct
        // cause.
        Throwable re = ((RemoteException)detail).detail;
        if( re instanceof McExceptionIfc )
          return ((McExceptionIfc)re).containsErrorId(errorId);
        return re.getClass().getName().equals(errorId);
      }

      return false;
    }

  public Throwable
    getNested() {
      return getCause();
    }

  public McMessage
    getMcMessage() {
      return message;
    }

  public String
    getMessage() {
      Throwable detail = getCause();
      if( message == null )
        return detail == null ? null : ": nested exception is: \n\t" + detail.toString();
      else 
        return detail == null ? 
          message.toString() : message.toString() + ": nested exception is: \n\t" + detail.toString();
    }
}
