package com.ibm.mc.client.notification;

import com.ibm.mc.client.McConnectionIdentifier;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

import java.util.Vector;

/** An event aspect which captures the connection events for
  * a connection Id and/or the set of connections specified by the
  * parent.
  *
 
  *
  */
public class McConnectionAspect extends McAspect {
  /**
   * Fixed so serialized aspects stay readable across builds of this class.
   */
  static final long serialVersionUID = 9187746115938187536L;

  private static String getCopyright() {
    return "(C) Copyright Example Corp. 1999,2004" ;
  }

  /** the ID which is used to match this aspect with McEvents.
    *
    * Note: events without IDs are never matched with McAspects.

    */
  protected Vector connectionIds = null;

  /**
   * <p>
   The constructor for an McConnectionAspect object.
   <p>
   @param connectionId = com.ibm.mc.client.McConnectionIdentifier
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public McConnectionAspect(McConnectionIdentifier connectionId) throws McException {
    super("com.ibm.mc.client.notification.McConnectionEvent");
    connectionIds = new Vector(1);
    connectionIds.addElement(connectionId);
  }

  /**
   * <p>
   The constructor for an McConnectionAspect object.
   <p>
   @param name = String
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public McConnectionAspect(String name) throws McException {
    super("com.ibm.mc.client.notification.McConnectionEvent");
    connectionIds = new Vector(1);
    connectionIds.addElement(name);
  }

  /**
   * <p>
   The constructor for an McConnectionAspect object.
   <p>
   @param connectionId = com.ibm.mc.client.McConnectionIdentifier
   @param name = String
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public McConnectionAspect(McConnectionIdentifier connectionId, String name) throws McException {
    super("com.ibm.mc.client.notification.McConnectionEvent");
    connectionIds = new Vector(2);
    connectionIds.addElement(connectionId);
    connectionIds.addElement(name);
  }

  public McConnectionAspect(Vector connectionIds) throws McException {
    super("com.ibm.mc.client.notification.McConnectionEvent");
    // The caller's vector is kept, not copied, so later changes to it change what matches.
    this.connectionIds = connectionIds;
  }

  /**
   * <p>
   The setConnectionIds method.
   <p>
   @param connectionIds = Vector
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public void setConnectionIds(Vector connectionIds) throws McException {
    // Same sharing as the vector constructor; a null here silences the aspect.
    this.connectionIds = connectionIds;
    return;
  }

  /**
   * <p>
   The shouldNotifyListener method.
   <p>
   @param notificationObject = McUpdateIfc
   <p>
   @return boolean
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
@Override
public boolean shouldNotifyListener(McUpdateIfc notificationObject) throws McException {
    McConnectionEvent connectionEvent;
    // An event of any other type is reported as an error rather than treated as a non-match.
    if (!(notificationObject instanceof McConnectionEvent)){
      Object[] subs =
	{ McException.parmStr(notificationObject), "com.ibm.mc.client.notification.McConnectionEvent" };
       throw new McException(
	  McService.getMessage("CPFB93D", 2, subs));
    }
    else {
      connectionEvent = (McConnectionEvent)notificationObject;
    }
    // With no vector set, no event is ever passed on to the listener.
    if (connectionIds != null) {
      for (int i=0; i < connectionIds.size(); i++) {
        // Any entry equal to "*ALL" matches every connection event; other entries, identifiers or
        // names alike, are handed to contains. A null entry would throw here, so entries must be
        // non-null.
        if (connectionIds.elementAt(i).equals("*ALL") || connectionEvent.contains(connectionIds.elementAt(i))) {
          return true;
        }
      }
    }
    return false;
  }
}
