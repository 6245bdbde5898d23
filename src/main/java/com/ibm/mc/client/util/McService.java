/*
 * Holds message identifiers and message-type codes, builds McServiceMessage objects from them,
 * looks up message text through McMri, and writes messages and exception chains to the log from
 * McServiceLog.getLog(). McServerSocket.accept, for example, pairs MCJS_CONNECTION_FAILED with a
 * type and substitution values in getMessage, wraps the result in an McException and hands it to
 * log. The Throwable log overloads walk nested exceptions recursively, so inner causes are written
 * before outer messages. Every member is static, and every field is a final constant.
 */
package com.ibm.mc.client.util;

/**
 * <p>
 * This class contains constant fields which represent common messages and factory methods
 * which help with the formatting of service messages and exceptions.
 * 
 */

public class McService {
  public static final String MCSERVICEPATH = "/QSYS.LIB/QCPFMSG.MSGF";

  /**
   * Type codes passed as the int type argument of getMessage. WARNING shares the value 2 with
   * DIAGNOSTIC, and ERROR shares 15 with ESCAPE, so a message built with either name of a pair
   * carries the same type.
   */
  public static final int COMPLETION  = 1;
  public static final int DIAGNOSTIC  = 2;
  public static final int WARNING     = 2;
  public static final int ESCAPE      = 15;
  public static final int ERROR       = 15;
  public static final int INFORMATION = 4;

  private static final String
    getCopyright() {
      return "(C) Copyright Example Corp. 1999,2004";
    }

  /**
   * Identifiers passed as the id argument of getMessage and getMessageText; each string is only a
   * key, and the wording comes from the lookup.
   */
  public static final String MCJS_CONNECTION_FAILED     = "CPFB9A1";
  public static final String MCJS_CONNECTION_DROPPED    = "CPFB9A2";
  public static final String MCJS_CONNECTION_NOTCLSD    = "CPFB9A3";

  public static final String MCJS_COMMIT_FAILED         = "CPF3E19";
  public static final String MCJS_ROLLBACK_FAILED       = "CPFB989";
  public static final String MCJS_DB_ERROR              = "CPFB912";
  public static final String MCJS_MGBL_DUPKEY           = "CPFB97A";
  public static final String MCJS_QUERY_NOTSUPPORTED    = "CPFB946";
  public static final String MCJS_MGBL_ADDFAILED        = "CPFB971";
  public static final String MCJS_MGBL_GETFAILED        = "CPFB972";
  public static final String MCJS_MGBL_REMOVEFAILED     = "CPFB973";
  public static final String MCJS_MGBL_UPDATEFAILED     = "CPFB981";
  public static final String MCJS_MGBL_UPDATEDATAFAILED = "CPFB9B7";
  public static final String MCJS_MGBL_ATTACHFAILED     = "CPFB987";
  public static final String MCJS_MGBL_DETACHFAILED     = "CPFB988";
  public static final String MCJS_MGBL_STARTFAILED      = "CPFB9AA";
  public static final String MCJS_MGBL_STOPFAILED       = "CPFB9AB";
  public static final String MCJS_MGBL_GETSTATUSFAILED  = "CPFB98A";
  public static final String MCJS_SCHLDMGBL_GETFAILED   = "CPFB98B";
  public static final String MCJS_MGBL_SCHEDULEFAILED   = "CPFB98C";
  public static final String MCJS_MGBL_RMVSCHEDULEFAILED= "CPFB98D";
  public static final String MCJS_MGBL_GETSCHEDULEFAILED= "CPFB98E";
  public static final String MCJS_MGBL_RMVSCHLLISTFAILED= "CPFB98F";
  public static final String MCJS_MGBL_TRIGGERSCHL_FAILED= "CPFB97B";
  public static final String MCJS_MGBL_GETLISTFAILED    = "CPFB976";
  public static final String MCJS_MGBL_REMOVELISTFAILED = "CPFB92B";

  public static final String MCJS_ATTACHFAILED          = "CPFB9A6";
  public static final String MCJS_DETACHFAILED          = "CPFB9A7";
  public static final String MCJS_STATIC_INIT_FAILED    = "CPFB9BC";
  public static final String MCJS_CLASS_NOTFOUND        = "CPF9592";
  public static final String MCJS_CLASS_NEWFAILED       = "CPFB93B";
  public static final String MCJS_CLASS_NOTINSTANCEOF   = "CPFB93C";
  public static final String MCJS_OBJECT_NOTINSTANCEOF  = "CPFB93D"; 
  public static final String MCJS_OBJECT_CORRUPTED      = "CPFB977";
  public static final String MCJS_OBJECT_VERSIONERROR   = "CPFB979";
  public static final String MCJS_OBJECT_CLONE_FAILED   = "CPFB9B4";
  public static final String MCJS_METHOD_NOTFOUND       = "CPFB9B1";
  public static final String MCJS_METHOD_NOTSUPPORTED   = "CPFB9B2";
  public static final String MCJS_METHOD_NOTVALID       = "CPFB9B3";
  public static final String MCJS_METHOD_NOACCESS       = "CPFB944";
  public static final String MCJS_METHOD_INVOKEFAIL     = "CPFB945";
  public static final String MCJS_METHOD_ILLEGAL_PARM   = "CPFB9BD";
  public static final String MCJS_METHOD_ILLEGAL_VALUE  = "CPFB9BE";
  public static final String MCJS_METHOD_ILLEGAL_CLASS  = "CPFB9A4";
  public static final String MCJS_METHOD_ILLEGAL_USER   = "CPFB9A5";

  public static final String MCJS_THREAD_INTERRUPT      = "CPFB9BB";
  public static final String MCJS_NATIVECALL_FAILED     = "CPFB91A";
  public static final String MCJS_SYSTEM_NOTFOUND       = "CPFB926";
  public static final String MCJS_VALUE_NOTFOUND        = "CPFB92F"; 
  public static final String MCJS_VALUE_NOTVALID        = "CPFB96C"; 
  public static final String MCJS_TYPE_NOTVALID         = "CPFB96D";
  public static final String MCJS_NULL_POINTER          = "CPFB96F";
  public static final String MCJS_USER_GETFAILED        = "CPFB91F";
  public static final String MCJS_USER_NOTAUTHORIZED    = "CPFB96B";

  public static final String MCJS_PROTOCOL_EXCEPTION    = "CPFB92A";
  public static final String MCJS_PROTOCOL_FAILED       = "CPFB91C";
  public static final String MCJS_SERVER_STARTED        = "CPIB9B5";
  public static final String MCJS_SERVER_TRANSITION     = "CPIB9B9";
  public static final String MCJS_SERVER_START_FAILED   = "CPFB9B6";
  public static final String MCJS_SERVER_NOT_BOUND      = "CPFB9B8";
  public static final String MCJS_REGISTRY_START_FAILED = "CPFB91D"; 
  public static final String MCJS_EIM_NOT_CONFIGURED    = "CPFB9AC"; 
  public static final String MCJS_PROTOCOL_VERIFIER     = "CPIB9A9";
  public static final String MCJS_PROTOCOL_PROVIDER     = "CPIB9A8";
  public static final String MCJS_SCHDLER_THRDPRTY_FAILED = "CPFB97C";
  public static final String MCJS_SCHLD_ENTRY_NOTFOUND  = "CPFB93E";
  public static final String MCJS_OBJECT_NOT_FOUND      = "CPF9801";
  public static final String MCJS_IFS_FILE_NOT_FOUND    = "CPFA0A9"; 
  public static final String MCJS_CONNECTION_REJECTED   = "CPFB918";


  /**
   * Each call builds a new McServiceMessage. The overloads differ only in whether a message
   * bundle, message file and substitution values are given.
   */
  public static
    McMessage getMessage(String id, int type) {
      return new McServiceMessage(id, type);
    }

  public static
    McMessage getMessage(String id, int type, Object[] subs) {
      return new McServiceMessage(id, type, subs);
    }
  
  public static
    McMessage getMessage(String id, String msgBundle, String msgFile, int type) {
      // Passes null for subs, so the message has no substitution values.
      return new McServiceMessage(id, msgBundle, msgFile, type, null);
    }

  public static
    McMessage getMessage(String id, String msgBundle, String msgFile, int type, Object[] subs) {
      return new McServiceMessage(id, msgBundle, msgFile, type, subs);
    }

  public static
    String getMessageText(String id, String msgFile) {
      // A failure in the lookup or in toString gives null here instead of throwing, so callers
      // must check the result.
      try {
        return McMri.getMessage(id, msgFile).toString();
      }
      catch( Throwable t ) {
       return null;
      }
    }

  public static
    String getMessageText(String id, String msgFile, Object[] subs) {
      try {
        // Same null-on-failure rule as the overload above, with subs passed through to
        // McMri.getMessage.
        return McMri.getMessage(id, msgFile, subs).toString();
      }
      catch( Throwable t ) {}
      return null;
    }

  public static void
    log(McMessage message) {
      // Messages go to the log returned by McServiceLog.getLog(); this overload and the next
      // differ only in whether an object is passed along with the message.
      McServiceLog.getLog().writeMessage(message);
    }

  public static void
    log(Object object, McMessage message) {
      McServiceLog.getLog().writeMessage(object, message);
    }

  public static void
    log(Throwable t) {
      // Log the nested exception first, then the message.
      if( t instanceof McExceptionIfc ) {
        McExceptionIfc mce = (McExceptionIfc)t;
        // Recursion: for A wrapping B, log(A) first calls log(B), which writes B's message, and
        // then writes A's. A null Throwable, or one that is neither an McExceptionIfc nor a
        // RemoteException, ends the recursion and writes nothing.
        log(mce.getNested());
        log(mce.getMcMessage());
      }
      else if( t instanceof java.rmi.RemoteException )
        log(((java.rmi.RemoteException)t).detail);
    }

  /**
   * Same chain walk as log(Throwable), but each message is written with object through
   * writeMessage(object, message).
   */
  public static void
    log(Object object, Throwable t) {
      // Log the nested exception first, then the message.
      if(t instanceof McExceptionIfc ) {
        McExceptionIfc mce = (McExceptionIfc)t;
        log(object, mce.getNested());
        log(object, mce.getMcMessage());
      }
      else if( t instanceof java.rmi.RemoteException )
        log(object, ((java.rmi.RemoteException)t).detail);
    }


}
