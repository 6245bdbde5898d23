package com.ibm.mc.client.notification;

import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.util.McException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** This class dispatches event aspects to associated listeners.
  *
 
  * @see McAspect
  */
public class McCoordinator implements McEventCoordinator {
  static final long serialVersionUID = 6621247402161353460L;

  private static String getCopyright() {
    return "(C) Copyright Example Corp. 1999,2004";
  }

  /** hashtable holding an association of UpdateIds and EventListeners.*/
  private Hashtable eventAspectListenerPairs = new Hashtable(10);

  /**
   * <p>
   The constructor for an McCoordinator object.
   <p>
   <hr><p>
   */
public McCoordinator() throws McException {
  }

  /**
   * <p>
   The addEventListener method.
   <p>
   @param aspect = McAspectIfc
   @param listener = McEventListener
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public void addEventListener(McAspectIfc aspect,
                               McEventListener listener) throws McException {

    eventAspectListenerPairs.put(aspect.getUpdateId(),
                                 new McAspectListenerPair(aspect, listener));

  }

  /**
   * <p>
   The update method.
   <p>
   @param event = McUpdateIfc
   @param manageable = McManageable
   @param notifier = McNotifier
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public void update(McUpdateIfc event,
                     McManageable manageable,
                     McNotifier notifier) throws McException {
    //* first look for specific id
    McAspectListenerPair pair = (McAspectListenerPair)eventAspectListenerPairs.get(event.getUpdateId());
    if (pair != null) {
      pair.listener.update(event, manageable, notifier);
    }
    else {
      //* now look for *ALL
      pair = (McAspectListenerPair)eventAspectListenerPairs.get("*ALL");
      if (pair != null) {
        pair.listener.update(event, manageable, notifier);
      }
      else {
        //* now notify observers
        notifier.notifyObservers(event);
      }
    }
  }

  /**
   * <p>
   The getAspects method.
   <p>
   @return java.util.Vector
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public Vector getAspects() throws McException {
    Vector result = new Vector();
    try {
      int resultSize = eventAspectListenerPairs.size();

      if (resultSize != 0) {
        Enumeration e = eventAspectListenerPairs.elements();
        McAspectListenerPair pair;

        result = new Vector(resultSize);
        while(e.hasMoreElements()) {
          pair = (McAspectListenerPair)e.nextElement();
          result.addElement(pair.aspect);
        }
      }
    }
    catch(Throwable e) {
      throw new McException(e);
    }
    return result;
  }

  /**
   * <p>
   The getAspect method.
   <p>
   @param updateId = String
   <p>
   @return McAspectIfc
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public McAspectIfc getAspect(String updateId) throws McException {
    McAspectIfc result = null;
    McAspectListenerPair pair = null;

    try {
      pair = (McAspectListenerPair)eventAspectListenerPairs.get(updateId);
      if (pair != null) {
        result = pair.aspect;
      }
    }
    catch(Throwable e) {
      throw new McException(e);
    }
    return result;
  }
}
