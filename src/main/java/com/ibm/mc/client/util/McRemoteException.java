/*
 * Wraps an optional McMessage and an optional nested cause in a RemoteException, so a remote error
 * can carry an id, text and the failure beneath it. containsErrorId first checks the caller's id
 * against the message id and then walks into the cause. It hands off to any cause that implements
 * McExceptionIfc and otherwise compares the cause's class name. getMessage and the printStackTrace
 * overloads render this exception together with its cause, so callers see both layers.
 */
package com.ibm.mc.client.util;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.rmi.RemoteException;

// Exceptions extending this class can be nested.

public class McRemoteException extends java.rmi.RemoteException  implements McExceptionIfc {
  static final long serialVersionUID = -1235736801095733356L;
  public McMessage message = null;

  private static final String
    getCopyright() {
      return "(C) Copyright Example Corp. 1999,2004";
    }

  public 
    McRemoteException(McMessage message) {
      super(message.text);
      this.message = message;
    }

  /**
   * Leaves message null, so containsErrorId can match only through the cause and getMessage begins
   * with the nested-exception separator.
   */
  public 
    McRemoteException(Throwable detail) {
      super(null, detail);
    }

  public 
    McRemoteException(McMessage message, Throwable detail) {
      super(message.text, detail);
      this.message = message;
    }

  /**
   * A null id never matches; for example, with message id "ABC" and no cause, "ABC" returns true
   * and any other id returns false.
   */
  public boolean
    containsErrorId(String errorId) {
      if( errorId == null )
        return false;

      if( message == null ) {
        if( super.detail == null )
          return false;
        return nestedContainsErrorId( errorId );
      }

      if( message.id.equals(errorId) == true )
        return true;

      if( super.detail == null )
        return false;

      return nestedContainsErrorId( errorId );
    }

  public Throwable
    getNested() {
      return detail;
    }

  public McMessage
    getMcMessage() {
      return message;
    }

  /**
   * Called only when detail is set. Looks at most two levels down on its own: the cause and, when
   * that cause is a RemoteException, that exception's cause; any McExceptionIfc met along the way
   * does its own search.
   */
  private boolean
    nestedContainsErrorId(String errorId) {
      if( detail instanceof McExceptionIfc )
        return ((McExceptionIfc)detail).containsErrorId(errorId);

      if( detail.getClass().getName().equals(errorId) == true )
        return true;

      // This might be another RemoteException, instead check the contained exception.
      if( detail instanceof RemoteException ) {
        RemoteException re = (RemoteException)detail;
        if( re.detail != null ) {
          if( re.detail instanceof McExceptionIfc )
            return ((McExceptionIfc)re.detail).containsErrorId(errorId);
          else
            return re.detail.getClass().getName().equals(errorId);
        }
      }

      return false;
    }

  public String
    getMessage() {
      if( message == null )
        return detail == null ? null : ": nested exception is: \n\t" + detail.toString();
      else 
        return detail == null ? 
          message.toString() : message.toString() + ": nested exception is: \n\t" + detail.toString();
    }

  /**
   * When a cause is present, this exception's own trace is printed only if the cause is a
   * RemoteException; otherwise only the cause's trace appears. The PrintStream and PrintWriter
   * overloads follow the same rule.
   */
  public void
    printStackTrace() {
      if( detail == null )
        super.printStackTrace();
      else {
        // Get this stack trace only.
        if( detail instanceof RemoteException )
          super.printStackTrace();

        // Get the nested exception's stack trace.
        detail.printStackTrace();
      }
    }

  public void
    printStackTrace(PrintStream printStream) {
      if( detail == null )
        super.printStackTrace(printStream);
      else {
        // Get this stack trace only.
        if( detail instanceof RemoteException )
          super.printStackTrace(printStream);

        // Get the nested exception's stack trace.
        detail.printStackTrace(printStream);
      }
    }

  public void
    printStackTrace(PrintWriter printWriter) {
      if( detail == null )
        super.printStackTrace(printWriter);
      else {
        // Get this stack trace only.
        if( detail instanceof RemoteException )
          super.printStackTrace(printWriter);

        // Get the nested exception's stack trace.
        detail.printStackTrace(printWriter);
      }
    }
}
