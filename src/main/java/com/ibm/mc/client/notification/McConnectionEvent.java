package com.ibm.mc.client.notification;

import com.ibm.mc.client.McConnectionIdentifier;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McUtilities;

import java.util.Vector;

/** Event notifying the listener that the connection event has occurred
  * with the managing system.
  *
  * @see McConnectionListener
   */
public class McConnectionEvent extends McEvent
                               implements java.io.Serializable
{
  static final long serialVersionUID = 9072318745437374932L;

  public static final int ConnectionChangeMin = 0;
  public static final int Connection = 0;
  public static final int ConnectionFail = 1;
  public static final int ConnectionFree = 2;
  public static final int ConnectionDrop = 3;
  public static final int ConnectionDropForced = 4;
  public static final int Connecting = 5;
  public static final int StartingServer = 6;
  /**
   * Wakeup attempt on a disconnected connection failed
   */
  public static final int ConnectionAttemptFail = 7;
  public static final int ConnectionChangeMax = 7;
  

  
  protected int type = Connection;
  protected Vector ids = null;
  protected McEnvironmentIfc env = null;
  protected McConnectionIdentifier identifier = null;

  private static String getCopyright() { return "(C) Copyright Example Corp. 1999,2004" ; }

  /**
   * <p>
   The constructor for an McConnectionEvent object.
   <p>
   @param ids = Vector
   @param type = int
   @param identifier = com.ibm.mc.client.McConnectionIdentifier
   @param source = Object
   @param originatingSystem = String
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public McConnectionEvent(Vector ids, int type,
                           McConnectionIdentifier identifier,
                           Object source,
                           String originatingSystem) throws McException {
    super(source, originatingSystem);
    McUtilities.verifyNotNull(ids, "1", getClass().getName(), "McConnectionEvent");
    McUtilities.verifyNotNull(identifier, "3", getClass().getName(), "McConnectionEvent");
                              
    if (type >= ConnectionChangeMin && type <= ConnectionChangeMax) { 
      this.ids = ids;
      this.type = type;
      this.identifier = identifier;
    }
    else {
      Object[] subs =
        { "2", Integer.toString(type), "McConnectionEvent", getClass().getName() };
       throw new McException(
	  McService.getMessage("CPFB9BE", 2, subs));
    }
  }

  /**
   * <p>
   The constructor for an McConnectionEvent object.
   <p>
   @param env = com.ibm.mc.client.McEnvironmentIfc
   @param ids = Vector
   @param type = int
   @param identifier = com.ibm.mc.client.McConnectionIdentifier
   @param source = Object
   @param originatingSystem = String
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public McConnectionEvent(McEnvironmentIfc env, Vector ids, int type,
                           McConnectionIdentifier identifier,
                           Object source,
                           String originatingSystem) throws McException {
    super(source, originatingSystem);
    McUtilities.verifyNotNull(env, "1", getClass().getName(), "McConnectionEvent");
    McUtilities.verifyNotNull(ids, "2", getClass().getName(), "McConnectionEvent");
    McUtilities.verifyNotNull(identifier, "4", getClass().getName(), "McConnectionEvent");
    if (type >= ConnectionChangeMin && type <= ConnectionChangeMax) { 
      this.env = env;
      this.ids = ids;
      this.type = type;
      this.identifier = identifier;
    }
    else {
      Object[] subs =
        { "3", Integer.toString(type), "McConnectionEvent", getClass().getName() };
       throw new McException(
	  McService.getMessage("CPFB9BE", 2, subs));
    }
  }

  /**
   * <p>
   The contains method.
   <p>
   @param connectionId = Object
   <p>
   @return boolean
   <hr><p>
   */
public boolean contains(Object connectionId) {
    Object uniqueIdentifier;

    if (connectionId == null) {
      return false;
    }
    if ((ids != null) && ids.contains(connectionId)) {
      return true;
    }
    if (identifier.equals(connectionId) == true) {
      return true;
    }
    else {
      uniqueIdentifier = identifier.getUniqueIdentifier();
      if (uniqueIdentifier == null) {
        return false;
      }
      else {
        return (uniqueIdentifier.equals(connectionId));
      }
    }
  }

  /**
   * <p>
   The getUniqueIdentifier  method.
   <p>
   @return java.lang.Object
   <hr><p>
   */
public Object getUniqueIdentifier () {
    return identifier.getUniqueIdentifier();
  }

  /**
   * <p>
   The getConnectionType  method.
   <p>
   @return java.lang.String
   <hr><p>
   */
public String getConnectionType () {
    return identifier.getConnectionType();
  }

  public McConnectionIdentifier getConnectionIdentifier() {
    return identifier;
  }

  public int getConnectionEvent () {
    return type;
  }

  public McEnvironmentIfc getEnvironment() {
    return env;
  }

  /**
   * <p>
   The getConnectionName method.
   <p>
   @return java.lang.String
   <hr><p>
   */
public String getConnectionName() {
    return (ids.isEmpty() ? "" : (String)ids.firstElement());
  }

  public Vector getConnectionNames() {
    return ids;
  }

  /**
   * <p>
   The toString method.
   <p>
   @return java.lang.String
   <hr><p>
   */
@Override
public String toString() {
    return super.toString() +
      "\n\tEnvironment: " + env +
      "\n\tEvent Type: " + type +
      "  Connection : " + identifier.toString() +
      "\n\tIds: " + ids;
  }
}
