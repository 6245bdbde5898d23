/*
 * Keeps a client-side cache of per-object views for the objects that match a selection criteria,
 * and keeps it current from events pushed by a remote list manager. The cache, hViews, maps a key
 * string to a view; null means "not loaded yet", and getManageableViews fills it on demand from
 * mgr. Each constructor exports the instance over RMI so the server side can call update. update
 * sends each event by its cause to manageableAdded, manageableChanged, manageableUpdated,
 * manageableRemoved or manageableListRemoved, which adjust hViews and pass an event to local
 * listeners through notifyObservers. Listeners live in the local observer list. Attaching also
 * registers this object with the manager for the aspect. Detaching unregisters remotely once no
 * local observer is left for that aspect, or none at all.
 */
package com.ibm.mc.client;

import com.ibm.mc.client.notification.McAspectIfc;
import com.ibm.mc.client.notification.McAttachable;
import com.ibm.mc.client.notification.McManageableEvent;
import com.ibm.mc.client.notification.McManageableListAspect;
import com.ibm.mc.client.notification.McManageableListener;
import com.ibm.mc.client.notification.McNotifier;
import com.ibm.mc.client.notification.McObserverList;
import com.ibm.mc.client.notification.McRemoteAttachable;
import com.ibm.mc.client.notification.McRemoteListener;
import com.ibm.mc.client.notification.McUpdateIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Vector;

public abstract class McManageableListView
    implements McAttachable, McNotifier, McRemoteListener
{
  private static String getCopyright()
  {
    return "(C) Copyright Example Systems 1999,2004";
  }
  /**
   * Used to load the list, build listener aspects and look up sort criteria; stays null when a
   * view-vector constructor is used.
   */
  protected McManageableSelectionCriteriaIfc criteria = null;
  /**
   * System name used by getConnection(true) when it opens the first connection; the criteria-only
   * and vector-only constructors take it from the central system name.
   */
  protected String targetSystemName = null;
  /**
   * Local listeners with the aspects they registered for; every constructor creates it before
   * anything can attach.
   */
  protected McObserverList observers = null;
  /**
   * Key string to view. Null means the list is not loaded: event handlers then build views only to
   * produce events and do not cache them.
   */
  protected Hashtable hViews = null;
  /**
   * Manager used for loading, bulk removal and remote listener registration; it is read right
   * after getManager() is called, and the detach methods return early while it is null.
   */
  protected McListManagerIfc mgr = null;
  /**
   * Null until getConnection(true) opens a connection; getClientBundle looks the connection up by
   * it, and failure paths call testConnection only when it is set.
   */
  protected McConnectionIdentifier connectionIdentifier = null;
  /**
   * Builds an unloaded view list for the given criteria, bound to the central system. Every
   * failure, the null check included, is wrapped in one construction McException whose cause is
   * the original error.
   */
  public McManageableListView(McManageableSelectionCriteriaIfc criteria)
      throws McException
  {
    if (McTrace.isTraceInformationOn()) {
      McTrace.logInformation("McManageableListView.CTOR",
          "Class: " + this.getClass().getName());
    }
    try {
      // Thrown inside the try, so the caller sees this message only as the cause of the wrapping
      // exception built below.
      if (criteria == null) {
        Object[] subs ={
            "1",
            "null",
            "McManageableListView",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      targetSystemName = McClientConnectionManager.getCentralSystemName();
      observers = new McObserverList();
      this.criteria = criteria;
      // The return value is not kept; because it runs before the export, a failure here stops
      // construction before the object is exported.
      McConnectionManager.getLocalEnvironment();
      // Exporting lets the remote manager call update on this object; the port comes from
      // McProperties.
      UnicastRemoteObject.exportObject(this,McProperties.getLocalPort("as-mgtctrlj",0));
    }
    catch (Throwable e) {
      Object[] subs ={"McManageableListView"};
      McException e1 = new McException(
        McService.getMessage("CPFB93B", 2, subs), e); //$NON-NLS-1$
        McService.log(e1);
        if (McTrace.isTraceErrorOn()) {
            McTrace.logError("McManageableListView.CTOR", "Class: "+getClass().getName(),e1); //$NON-NLS-1$
          }
      throw e1;
    }
  }
   /**
    * Builds a list that is already loaded from the given views, so getManageableViews returns them
    * without asking the manager. Every element must be a McManageableViewIfc, or construction
    * fails. A later view with the same id replaces an earlier one. criteria stays null, and
    * getManageableViews reads it only when hViews is null.
    */
   public McManageableListView(Vector views )
      throws McException
  {
    String type = "*N"; //$NON-NLS-1$
    String owner = "*N"; //$NON-NLS-1$
    if (McTrace.isTraceInformationOn()) {
      McTrace.logInformation("McManageableListView.CTOR",
          "Class: " + this.getClass().getName());
    }
    try {
      if (views == null) {
        Object[] subs ={
            "1",
            "null",
            "McManageableListView",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      targetSystemName = McClientConnectionManager.getCentralSystemName();
      observers = new McObserverList();
      McManageableViewIfc view = null;
      // Capacity keeps the table under the 0.75 load factor: 3 views give (int)(3/.75)+2 = 4+2 = 6
      // slots, so filling it causes no rehash.
      hViews = new Hashtable((int)(views.size()/.75)+2);
      for (int i =0; i < views.size(); ++i) {
        if ((views.elementAt(i) instanceof McManageableViewIfc)){
             view = (McManageableViewIfc)views.elementAt(i);
             verifyView(view);
             // Stored under the view's own id, so event handlers that look up by
             // mgb.getMcKey().toString() find it only if the two strings agree.
             hViews.put(view.getId(), view);
        }
        else {
          Object[] subs ={
            "1",
            McException.parmStr(views),
            "McManageableListView",
            this.getClass().getName()};
          throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
        }
      }
      McConnectionManager.getLocalEnvironment();
      UnicastRemoteObject.exportObject(this,McProperties.getLocalPort("as-mgtctrlj",0));
    }
    catch (Throwable e) {
      Object[] subs ={"McManageableListView"};

      McException e1 = new McException(
      McService.getMessage("CPFB93B", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
      McTrace.logError("McManageableListView.CTOR", "Class: "+getClass().getName(),e1); //$NON-NLS-1$
      }
      throw e1;
    }

    }
    /**
     * Same as the criteria-only constructor, but it binds to the given system name, which is not
     * checked and may be null.
     */
    public McManageableListView(McManageableSelectionCriteriaIfc criteria, String targetSystemName )
      throws McException
  {
    if (McTrace.isTraceInformationOn()) {
      McTrace.logInformation("McManageableListView.CTOR",
          "Class: " + this.getClass().getName());
    }
    try {
      if (criteria == null) {
        Object[] subs ={
            "1",
            "null",
            "McManageableListView",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      this.targetSystemName = targetSystemName;
      observers = new McObserverList();
      this.criteria = criteria;
      McConnectionManager.getLocalEnvironment();
      UnicastRemoteObject.exportObject(this,McProperties.getLocalPort("as-mgtctrlj",0));
    }
    catch (Throwable e) {
      Object[] subs ={"McManageableListView"};
      McException e1 = new McException(
        McService.getMessage("CPFB93B", 2, subs), e); //$NON-NLS-1$
        McService.log(e1);
        if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.CTOR", "Class: "+getClass().getName(),e1); //$NON-NLS-1$
          }
      throw e1;
    }
  }
   /**
    * Same as the view-vector constructor, but it binds to the given system name instead of the
    * central one.
    */
   public McManageableListView(Vector views, String targetSystemName )
      throws McException
  {
    String type = "*N"; //$NON-NLS-1$
    String owner = "*N"; //$NON-NLS-1$
    if (McTrace.isTraceInformationOn()) {
      McTrace.logInformation("McManageableListView.CTOR",
          "Class: " + this.getClass().getName());
    }
    try {
      if (views == null) {
        Object[] subs ={
            "1",
            "null",
            "McManageableListView",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      this.targetSystemName = targetSystemName;
      observers = new McObserverList();
      McManageableViewIfc view = null;
      // Same sizing as the other view-vector constructor: n views give (int)(n/.75)+2 slots.
      hViews = new Hashtable((int)(views.size()/.75)+2);
      for (int i =0; i < views.size(); ++i) {
        if ((views.elementAt(i) instanceof McManageableViewIfc)){
             view = (McManageableViewIfc)views.elementAt(i);
             verifyView(view);
             hViews.put(view.getId(), view);
        }
        else {
          Object[] subs ={
            "1",
            McException.parmStr(views),
            "McManageableListView",
            this.getClass().getName()};
          throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
        }
      }
      McConnectionManager.getLocalEnvironment();
      UnicastRemoteObject.exportObject(this,McProperties.getLocalPort("as-mgtctrlj",0));
    }
    catch (Throwable e) {
      Object[] subs ={"McManageableListView"};

      McException e1 = new McException(
        McService.getMessage("CPFB93B", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.CTOR", "Class: "+getClass().getName(),e1); //$NON-NLS-1$
      }
      throw e1;
    }

    }

  /**
   * Called before each use of mgr; this class does not keep its return value.
   */
  protected abstract McListManagerIfc getManager() throws McException;
  /**
   * Makes a view for one manageable. getManageableViews stores the result under view.getId(),
   * while the event handlers look up mgb.getMcKey().toString(), so the two must match for events
   * to reach cached views.
   */
  protected abstract McManageableViewIfc createView(McManageable mgb) throws McException;
  /**
   * The parameter is already typed, so the instanceof test fails only for a null view, which is
   * then rejected; a subclass can override this to add its own checks.
   */
  protected void verifyView(McManageableViewIfc view) throws McException
  {
    if (!(view instanceof McManageableViewIfc)){
      Object[] subs ={
        "1",
        McException.parmStr(view),
        "com.ibm.mc.client.McManageableViewIfc",
        "verifyView",
        this.getClass().getName()};
    throw new McException(McService.getMessage("CPFB9A4", 2, subs)); //$NON-NLS-1$
    }

  }
  /**
   * Handles an ADDED event. It reuses the cached view for the key, or creates one if none is
   * cached, and lets that view build the event. It then notifies local listeners and returns the
   * event. The action argument is not consulted. Every failure, including a null mgb, is rethrown
   * wrapped with the object's type, name and owner when they were read.
   */
  protected McManageableEvent manageableAdded( McManageable mgb, int action)
      throws McException
  {
    McManageableEvent event = null;
      // Placeholders kept in the error message if mgb could not be read before the failure.
      String type = "*N";
      String name = "*N";
      String owner = "*N";
    try {
      if (mgb == null) {
        Object[] subs ={
            "1",
            "null",
            "manageableAdded",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      type = mgb.getType();
      name = mgb.getName();
      owner = mgb.getOwner();
      String id=mgb.getMcKey().toString();
      McManageableViewIfc view = null;
      if (McTrace.isTraceInformationOn()) {
        McTrace.logInformation("McManageableListView.manageableAdded",
            "\n\tList View: " + getClass().getName()
                + "\n\tManageable: " + mgb);
      }
      // without a loaded list, the full list is read on the next request
      if (hViews != null)
      {
        view = (McManageableViewIfc)hViews.get(id);
      }
      // A view is created even when hViews is null, so listeners still get an event; it is cached
      // only when the list is loaded.
      if (view == null){
          view = createView( mgb);
          event = view.manageableAdded( mgb);
          if (hViews != null) hViews.put(id,view);
      }
       else
       {
         event = view.manageableAdded( mgb);
       }
      notifyObservers(event);
      return event;
    }
    catch (Throwable e) {
      Object[] subs ={type, name, owner};
      McException e1 = new McException(
      McService.getMessage("CPFB971", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.manageableAdded", "\n\tList View: "+getClass().getName()+"\n\tManageable: "+mgb,e1); //$NON-NLS-1$
      }
      throw e1;
    }
  }

  /**
   * Handles a CHANGED event. oldKey is the key the object had before the change, and the cache is
   * searched by it. The incoming action is adjusted to what the cache actually held. An uncached
   * CHANGED becomes ADDED, an uncached REMOVED returns null without notifying, and a cached ADDED
   * is reported as CHANGED. Other action values are rejected.
   */
  protected McManageableEvent manageableChanged( McManageable mgb, McKey oldKey,int action)
      throws McException
  {
    McManageableEvent event = null;
    String type = "*N";
    String name = "*N";
    String owner = "*N";
    try {
      if (mgb == null) {
        Object[] subs ={
            "1",
            "null",
            "manageableChanged",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      if (oldKey == null) {
        Object[] subs ={
            "2",
            "null",
            "manageableChanged",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      type = mgb.getType();
      name = mgb.getName();
      owner = mgb.getOwner();
      // The cache still holds the entry under the old key, so the lookup must use oldKey rather
      // than mgb's current key.
      String id=oldKey.toString();
      McManageableViewIfc view = null;
      if (McTrace.isTraceInformationOn()) {
        McTrace.logInformation("McManageableListView.manageableChanged",
            "\n\tList View: " + getClass().getName()
                + "\n\tManageable: " + mgb
                + "  Action: "+action);
      }
      // without a loaded list, the full list is read on the next request
      if (hViews != null)
      {
        view = (McManageableViewIfc)hViews.get(id);
      }
      if (view == null){
          switch(action){
             case McManageable.ADDED:{
               break;
             }
             case McManageable.CHANGED:{
               action = McManageable.ADDED;
               break;
             }
             case McManageable.REMOVED:{
               return null;
             }
             default:
             {
                 Object[] subs ={
                     "3",
                     Integer.toString(action),
                     "manageableChanged",
                     this.getClass().getName()};
                 throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
             }
          }
          // The fresh view is keyed by mgb's new key below, because nothing was cached under the
          // old one.
          view = createView( mgb);
          event = view.manageableChanged( mgb,oldKey);
          // Overrides whatever action the view put in the event with the adjusted one, e.g.
          // CHANGED becomes ADDED for a view that was not cached.
          event.setAction(action);
          id=mgb.getMcKey().toString();
          if (hViews != null) hViews.put(id,view);
      }
       else
       {
          event = view.manageableChanged( mgb,oldKey);
          event.setAction(action);
          switch(action){
               case McManageable.ADDED:{
                 event.setAction(McManageable.CHANGED);
                 break;
               }
               case McManageable.CHANGED:{
                 break;
               }
               case McManageable.REMOVED:{
                 // Both branches remove the entry stored under the old key string, since when the
                 // strings are equal they name the same entry.
                 if (id.equals(view.getId())){
                     hViews.remove(view.getId());
                 }
                 else
                 {
                     hViews.remove(id);
                 }
                 notifyObservers(event);
                 return event;
               }
               default:
               {
                   Object[] subs ={
                       "3",
                       Integer.toString(action),
                       "manageableChanged",
                       this.getClass().getName()};
                   throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
               }
          }
          // re-register the view under its new key when the key has changed
          if (id.equals(view.getId()) == false){
              // Example: cached under "A", and the view now reports "B"; "A" is dropped and the
              // view is stored under mgb's new key.
              hViews.remove(id);
              id=mgb.getMcKey().toString();
              hViews.put(id,view);
          }
       }
       notifyObservers(event);
       return event;
    }
    catch (Throwable e) {
      Object[] subs ={type, name, owner};
      McException e1 = new McException(
        McService.getMessage("CPFB981", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.manageableChanged", "\n\tList View: "+getClass().getName()+"\n\tManageable: "+mgb,e1); //$NON-NLS-1$
      }
      throw e1;
    }
  }

  /**
   * Handles an UPDATED event, where the key stays the same, so the lookup uses mgb's current key.
   * An uncached UPDATED becomes ADDED, an uncached REMOVED returns null without notifying, and a
   * cached ADDED is reported as UPDATED. A cached REMOVED drops the entry but still notifies, with
   * the event from the view's manageableUpdated.
   */
  protected McManageableEvent manageableUpdated( McManageable mgb, int action)
      throws McException
  {
    McManageableEvent event = null;
      String type = "*N";
      String name = "*N";
      String owner = "*N";
    try {
      if (mgb == null) {
        Object[] subs ={
            "1",
            "null",
            "manageableUpdated",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      type = mgb.getType();
      name = mgb.getName();
      owner = mgb.getOwner();
      String id=mgb.getMcKey().toString();
      McManageableViewIfc view = null;
      if (McTrace.isTraceInformationOn()) {
        McTrace.logInformation("McManageableListView.manageableUpdated",
            "\n\tList View: " + getClass().getName()
                + "\n\tManageable: " + mgb
                + "  Action: "+action);
      }
      // without a loaded list, the full list is read on the next request
      if (hViews != null)
      {
        view = (McManageableViewIfc)hViews.get(id);
      }
      if (view == null){
          switch (action){
             case McManageable.ADDED:{
               break;
             }
             case McManageable.UPDATED:{
               action = McManageable.ADDED;
               break;
             }
             case McManageable.REMOVED:{
               return null;
             }
             default:{
                 Object[] subs ={
                     "2",
                     Integer.toString(action),
                     "manageableUpdated",
                     this.getClass().getName()};
                 throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
             }
          }
          // Like the added path, the new view is cached only when the list is loaded.
          view = createView( mgb);
          event=view.manageableUpdated( mgb);
          event.setAction(action);
          if (hViews != null) hViews.put(id,view);
      }
       else
       {
          event=view.manageableUpdated( mgb);
          event.setAction(action);
          switch (action){
             case McManageable.ADDED:{
               event.setAction(McManageable.UPDATED);
               break;
             }
             case McManageable.UPDATED:{
               break;
             }
             case McManageable.REMOVED:{
               // Safe without a null check: a cached view was found, so hViews is non-null.
               hViews.remove(id);
               break;
             }
             default:{
                 Object[] subs ={
                     "2",
                     Integer.toString(action),
                     "manageableUpdated",
                     this.getClass().getName()};
                 throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
             }
          }
       }
       notifyObservers(event);
       return event;
    }
    catch (Throwable e) {
      Object[] subs ={type, name, owner};
      McException e1 = new McException(
      McService.getMessage("CPFB971", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.manageableUpdated", "\n\tList View: "+getClass().getName()+"\n\tManageable: "+mgb,e1); //$NON-NLS-1$
      }
      throw e1;
    }
  }
  /**
   * Handles a single REMOVED event. It acts only when the list is loaded and a view is cached for
   * the key; otherwise it returns null and notifies no one. The entry is removed before the view
   * is called, so the cache is updated even if the view call then fails and the failure is
   * rethrown.
   */
  protected McManageableEvent manageableRemoved( McManageable mgb,int action)
      throws McException
  {
    McManageableEvent event = null;
    String type = "*N";
    String name = "*N";
    String owner = "*N";
    try {
      if (mgb == null) {
        Object[] subs ={
            "1",
            "null",
            "manageableRemoved",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      type = mgb.getType();
      name = mgb.getName();
      owner = mgb.getOwner();
      String id=mgb.getMcKey().toString();
      McManageableViewIfc view = null;
      if (McTrace.isTraceInformationOn()) {
        McTrace.logInformation("McManageableListView.manageableRemoved",
            "\n\tList View: " + getClass().getName()
                + "\n\tManageable: " + mgb);
      }
      if (hViews != null)
      {
        view = (McManageableViewIfc)hViews.get(id);
        if (view != null){
         hViews.remove(id);
          event=view.manageableRemoved( mgb);
          notifyObservers(event);
        }
      }
      return event;
    }
    catch (Throwable e) {
      Object[] subs ={type, name, owner};
      McException e1 = new McException(
      McService.getMessage("CPFB973", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.manageableRemoved", "\n\tList View: "+getClass().getName()+"\n\tManageable: "+mgb,e1); //$NON-NLS-1$
      }
      throw e1;
    }
  }


  /**
   * Handles a REMOVED event that carries many objects. An empty or null array is rejected. Each
   * element is handled in its own try, so a failing element is logged and skipped and the rest
   * still go through. Only elements that were cached and removed cleanly go into one combined
   * REMOVED event, sent once. The method returns null when hViews is null or nothing matched.
   */
  protected McManageableEvent manageableListRemoved( McManageable mgbArray[], int action)
      throws McException
  {
    McManageableEvent event = null;
    try {
      if ((mgbArray == null)||(mgbArray.length <= 0)) {
        Object[] subs ={
            "1",
            "null",
            "manageableListRemoved",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      if (McTrace.isTraceInformationOn()) {
        McTrace.logInformation("McManageableListView.manageableRemoved",
            "\n\tList View: " + getClass().getName()
                );
      }
      McManageable mgb = null;
      String id=null;
      McManageableViewIfc view = null;
      if (hViews != null)
      {   String type = "*N";
          String name = "*N";
          String owner = "*N";
          Vector manageableList = new Vector(mgbArray.length);
          for (int i=0; i < mgbArray.length; ++i){
            try{
                mgb=mgbArray[i];
                id=mgb.getMcKey().toString();
                view = (McManageableViewIfc)hViews.get(id);
                if (view != null){
                  if (McTrace.isTraceInformationOn()) {
                      McTrace.logInformation("McManageableListView.manageableListRemoved",
                      "\n\tList View: " + getClass().getName()
                          + "\n\tManageable: " + mgb);
                  }
                  type = mgb.getType();
                  name = mgb.getName();
                  owner = mgb.getOwner();
                  // Removed before the view call; if the view then fails, the entry stays removed
                  // but mgb is left out of the combined event.
                  hViews.remove(id);
                  view.manageableRemoved(mgb);
                  manageableList.addElement(mgb);
                }
            }
            catch (Throwable e) {
                  Object[] subs ={type, name, owner};
                  McException e1 = new McException(
                  McService.getMessage("CPFB973", 2, subs), e); //$NON-NLS-1$
                  McService.log(e1);
                  if (McTrace.isTraceErrorOn()) {
                    McTrace.logError("McManageableListView.manageableListRemoved", "\n\tList View: "+getClass().getName()+"\n\tManageable: "+mgb,e1); //$NON-NLS-1$
                  }
            }
          }
          if (manageableList.size()>0){
          McManageable [] mgbList = new McManageable[manageableList.size()];
          manageableList.copyInto(mgbList);
          // Listeners get this through the REMOVED branch of notifyManageableObservers, which
          // calls manageableListRemoved when the event carries a list.
          event=new McManageableEvent(mgbList, McManageable.REMOVED, this, null);
          notifyObservers(event);
          }
      }
      return event;
    }
    catch (Throwable e) {
      Object[] subs ={"*N"};
      McException e1 = new McException(McService.getMessage("CPFB92B", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.manageableListRemoved", "\n\tList View: "+getClass().getName(),e1); //$NON-NLS-1$
      }
      throw e1;
    }
  }
  /**
   * May return null for lists built from a view vector.
   */
  public synchronized McManageableSelectionCriteriaIfc getSelectionCriteria()
      throws McException
  {
    return criteria;
  }

  /**
   * Replaces the criteria and drops the cache, so the next getManageableViews reloads from the
   * manager with the new criteria. Listeners already attached keep the aspects built from the
   * earlier criteria.
   */
  public synchronized void setSelectionCriteria( McManageableSelectionCriteriaIfc criteria)
      throws McException
  {
    if (criteria == null) {
      Object[] subs ={
          "1",
          "null",
          "setSelectionCriteria",
          this.getClass().getName()};
      throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
    }
    this.criteria = criteria;
    if (hViews != null){
           clearManageableViews();
    }
  }

  /**
   * Adds a view to the cache by hand. The view's manageable is read before verifyView, so a view
   * without a manageable fails there. If the list was not loaded, an empty table is created here,
   * which marks the list as loaded: getManageableViews will then return only views added this way
   * instead of loading from the manager. A key already present is rejected.
   */
  public synchronized void addManageableView( McManageableViewIfc view)
      throws McException
  {
    McManageable mgb = null;
    String type = "*N";
    String name = "*N";
    String owner = "*N";
    try {
      if (view == null) {
        Object[] subs ={
            "1",
            "null",
            "addManageableView",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      mgb = view.getManageable();
      type = mgb.getType();
      name = mgb.getName();
      owner = mgb.getOwner();
      String id = mgb.getMcKey().toString();
      if (McTrace.isTraceInformationOn()) {
        McTrace.logInformation("McManageableListView.addManageableView",
            "\n\tList View: " + getClass().getName()
                + "\n\tManageable: " + mgb);
      }
      verifyView(view);
      if (hViews == null)
      hViews = new Hashtable();
      if (hViews.get(id) != null)
      {
          Object[] subs ={"addManageableView", this.getClass().getName()};
          throw new McException(McService.getMessage("CPFB9B3", 2, subs)); //$NON-NLS-1$
      }
      // The duplicate check uses the manageable's key but the store uses view.getId(); these agree
      // only when the view's id equals its key string.
      hViews.put(view.getId(),view);
    }
    catch (Throwable e) {
      Object[] subs ={type, name, owner};
      McException e1 = new McException(
      McService.getMessage("CPFB971", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
        McTrace.logError("McManageableListView.addManageableView", "\n\tList View: "+getClass().getName()+"\n\tManageable: "+mgb,e1); //$NON-NLS-1$
      }
      throw e1;
    }
  }

  /**
   * Looks up one cached view; returns null when the list is not loaded rather than loading it.
   */
  public synchronized McManageableViewIfc getManageableView( String id)
      throws McException
  {
    if (id == null) {
      Object[] subs ={
          "1",
          "null",
          "getManageableView",
          this.getClass().getName()};
      throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
    }
    if (hViews == null)
      return null;
    return (McManageableViewIfc)hViews.get(id);
  }

  /**
   * Asks the cached view to remove its manageable. This method leaves the hViews entry in place;
   * entries leave the cache through the event handlers and clearManageableViews. An unknown id, or
   * an unloaded list, does nothing.
   */
  public synchronized void removeManageableView( String id)
      throws McException
  {
    McManageable mgb = null;
    String type = "*N";
    String name = "*N";
    String owner = "*N";
    try {
      if (id == null) {
        Object[] subs ={
            "1",
            "null",
            "removeManageableView",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      if (hViews != null) {
        McManageableViewIfc view = (McManageableViewIfc)hViews.get(id);
        if (view != null){
           mgb = view.getManageable();
       type = mgb.getType();
      name = mgb.getName();
      owner = mgb.getOwner();
      if (McTrace.isTraceInformationOn()) {
        McTrace.logInformation("McManageableListView.removeManageableView",
            "\n\tList View: " + getClass().getName()
                + "\n\tManageable: " + mgb);
      }
      view.removeManageable();
        }
      }
    }
    catch (Throwable e) {
      Object[] subs ={type, name, owner};
      McException e1 = new McException(
      McService.getMessage("CPFB973", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.removeManageableView", "\n\tList View: "+getClass().getName()+"\n\tManageable: "+mgb,e1); //$NON-NLS-1$
      }
      throw e1;
    }
  }
  /**
   * Returns the views, loading them from the manager when hViews is null. Otherwise it copies the
   * cached values in the table's own order. Either way the result goes through the criteria's sort
   * criteria when there are any. On failure the connection is tested when an identifier is set,
   * and the error is rethrown wrapped.
   */
  public synchronized Vector getManageableViews()
      throws McException
  {
    Vector vViews = null;
    String owner = "*N";
    // typeList and owner feed only the trace and the error message; "*N" stays in the message if
    // the failure comes before the criteria are read.
    Vector typeList = new Vector(1);
    typeList.addElement("*N");
    try {
      if (hViews == null)
      {
        typeList = criteria.getTypeList();
        owner = criteria. getUser();
        if (McTrace.isTraceInformationOn()) {
          McTrace.logInformation("McManageableListView.getManageableViews", "\n\tList View: "+getClass().getName()+ "\n\tTypeList: " + typeList+"  User: "+owner);
        }
        getManager();
        Vector mgbList = mgr.getManageableList(getClientBundle(),criteria);
        // hViews is assigned before the loop, so if createView fails partway the partly filled
        // table stays and later calls return it without reloading.
        hViews = new Hashtable((int)(mgbList.size()/.75)+2);
        vViews= new Vector(mgbList.size()+1);
        McManageableViewIfc view=null;
        for (int i=0; i < mgbList.size(); ++i){
          view=createView((McManageable)mgbList.elementAt(i));
          vViews.addElement(view);
          hViews.put(view.getId(),view);
        }
      }
      else
      {
        // One extra slot past the current count; the copy does not change the cache.
        vViews= new Vector(hViews.size()+1);
        Enumeration e=hViews.elements();
        while (e.hasMoreElements()){
            vViews.addElement(e.nextElement());
        }

      }
    }
    catch (Throwable e) {
      Object[] subs ={typeList};
      McException e1 = new McException(
      McService.getMessage("CPFB976", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.getManageableViews", "\n\tList View: "+getClass().getName(),e1); //$NON-NLS-1$
      }
      if (connectionIdentifier != null) {
        McConnectionManager.testConnection(connectionIdentifier, e);
      }
      throw e1;
    }
    // Runs on both the freshly loaded and the cached list; a null criteria, as after a view-vector
    // constructor, skips sorting.
    McSortCriteriaIfc sorter = (criteria == null) ? null : criteria.getSortCriteria();
    if (sorter != null) {
      return sorter.sortAndTrim(vViews);
    }
    return vViews;
  }
  /**
   * Setting hViews to null, not just emptying it, is what marks the list as unloaded for
   * getManageableViews.
   */
  private void clearManageableViews() throws McException {
    if (hViews != null){
           hViews.clear();
           hViews=null;
    }
  }
  /**
   * Both steps run under this object's lock, which Java lets the nested synchronized call
   * re-enter, so no other synchronized method sees the empty state in between.
   */
  public synchronized Vector refreshManageableViews()
      throws McException
  {
    clearManageableViews();
    return getManageableViews();
  }
  /**
   * Asks the manager to remove every object currently cached. It needs a loaded list and throws
   * otherwise. The cache itself is not changed here, and an empty cache skips the manager call.
   */
  public synchronized void removeManageableList()
          throws McException
  {
    if (McTrace.isTraceInformationOn()) {
      McTrace.logInformation("McManageableListView.removeManageableList", "\n\tList View: "+getClass().getName());
    }
    try{
      if (hViews==null){
        Object[] subs ={ "removeManageableList", this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9B3", 2, subs)); //$NON-NLS-1$
      }
      Vector keyList= new Vector(hViews.size()+  1);
      McManageableViewIfc view=null;
      Enumeration e=hViews.elements();
      while (e.hasMoreElements()){
         view=(McManageableViewIfc)e.nextElement();
        // The key comes from each view's manageable, not from the hViews key string.
        keyList.addElement(view.getManageable().getMcKey());
      }
      if (keyList.size() > 0){
          getManager();
          mgr.removeManageableList(getClientBundle(),keyList);
      }
    }
    catch (Throwable e) {
      Object[] subs ={ this.getClass().getName()};
      McException e1 = new McException(
      McService.getMessage("CPFB92B", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.removeManageableList", "\n\tList View: "+getClass().getName(),e1); //$NON-NLS-1$
      }
      if (connectionIdentifier != null) {
        McConnectionManager.testConnection(connectionIdentifier, e);
      }
      throw e1;
    }
  }
  /**
   * The aspect is built from the criteria current at attach time.
   */
  public synchronized void attachManageableListener(McManageableListener observer)
              throws McException
  {
    attachListener(observer,new McManageableListAspect(criteria));
  }
  /**
   * Builds a new aspect from the current criteria instead of reusing the one made at attach, so
   * matching in the observer list depends on how aspects compare.
   */
  public synchronized void detachManageableListener(McManageableListener observer)
              throws McException
  {
    detachListener(observer,new McManageableListAspect(criteria));
  }
  /**
   * Adds the observer locally first, then registers this object with the manager for the aspect.
   * If the remote step fails, the local entry stays and the error is rethrown wrapped. Unlike the
   * manageable-listener methods, this is not synchronized.
   */
  public void attachListener( EventListener observer, McAspectIfc aspect) throws McException
  {
    String eventClass=aspect.getUpdateId();
    if (McTrace.isTraceInformationOn()) {
      McTrace.logInformation("McManageableListView.attachListener", "\n\tList View: "+getClass().getName()+"\n\tAspect: "+eventClass);
    }
    try{
      observers.addObserver(observer, aspect);
      getManager();
      ((McRemoteAttachable)mgr).attachRemoteListener(getClientBundle(),this,aspect);
    }
    catch(Throwable e){
      Object[] subs = {this.getClass().getName(),
           "*N",
           "*N",
      };
      McException e1 = new McException(
      McService.getMessage("CPFB987", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.attachListener", "\n\tList View: "+getClass().getName(),e1); //$NON-NLS-1$
      }
      if (connectionIdentifier != null) {
        McConnectionManager.testConnection(connectionIdentifier, e);
      }
      throw e1;
    }
  }
  /**
   * Vector form of attachListener: all aspects are added locally, then registered with the manager
   * in one remote call.
   */
  public void attachListener( EventListener observer,  Vector aspects) throws McException
  {
    if (McTrace.isTraceInformationOn()) {
      McTrace.logInformation("McManageableListView.attachListener", "\n\tList View: "+getClass().getName()+"  Aspects: "+aspects.size());
    }

    try{
      observers.addObserver(observer,aspects);
      getManager();
      ((McRemoteAttachable)mgr).attachRemoteListener(getClientBundle(),this,aspects);
    }
    catch(Throwable e){
      Object[] subs = {this.getClass().getName(),
           "*N",
           "*N",
      };
      McException e1 = new McException(
      McService.getMessage("CPFB987", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.attachListener", "\n\tList View: "+getClass().getName(),e1); //$NON-NLS-1$
      }
      if (connectionIdentifier != null) {
        McConnectionManager.testConnection(connectionIdentifier, e);
      }
      throw e1;
    }
  }
   /**
    * Removes the observer for one aspect locally, then tidies the remote side. If no manager is
    * set or no client bundle can be had, it returns quietly. If no observers remain at all, this
    * object is unregistered entirely. If only this aspect's update id has no observers left, just
    * that aspect is unregistered. Example: two observers on one update id, one detaches, so the
    * list is not empty and the remote registration stays.
    */
   public void detachListener( EventListener observer,  McAspectIfc aspect) throws McException
  {
    McClientBundleIfc clientBundle = null;
    String eventClass=aspect.getUpdateId();
    if (McTrace.isTraceInformationOn()) {
      McTrace.logInformation("McManageableListView.detachListener", "\n\tList View: "+getClass().getName()+"\n\tAspect: "+eventClass);
    }

   try{
        observers.removeObserver(observer,aspect);
        if (mgr == null) return;
        /*
           If the connection has been closed then there is nobody
           left to disconnect. So just exit quietly.
        */
         try{
             clientBundle = getClientBundle();
         }
         catch(McException m){
             return;
         }
        if (observers.isEmpty())
      {
        ((McRemoteAttachable)mgr).detachRemoteListener(clientBundle,this);
        return;
      }
      Vector list=observers.getObserversForUpdateId(eventClass);
      if (list.isEmpty()){
        ((McRemoteAttachable)mgr).detachRemoteListener(clientBundle,this,aspect);
      }
    }
    catch(Throwable e){
        Object[] subs = {this.getClass().getName(),
           "*N",
           "*N",
      };
     McException e1 = new McException(
     McService.getMessage("CPFB988", 2, subs), e); //$NON-NLS-1$
     McService.log(e1);
     if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.detachListener", "\n\tList View: "+getClass().getName(),e1); //$NON-NLS-1$
      }
     throw e1;
    }
  }
 /**
  * Vector form of detachListener. After the local removal, it collects every aspect whose update
  * id has no observers left. It unregisters those in one remote call and makes no call when none
  * qualify. If no observers remain at all, it unregisters this object entirely instead.
  */
 public void detachListener( EventListener observer, Vector aspects) throws McException
  {
    McClientBundleIfc clientBundle = null;

    if (McTrace.isTraceInformationOn()) {
      McTrace.logInformation("McManageableListView.detachListener", "\n\tList View: "+getClass().getName()+"  Aspects: "+aspects.size());
    }
    try{
        observers.removeObserver(observer,aspects);
        if (mgr == null) return;
        /*
           If the connection has been closed then there is nobody
           left to disconnect. So just exit quietly.
        */
        try{
             clientBundle = getClientBundle();
         }
         catch(McException m){
             return;
         }
        if (observers.isEmpty())
      {
        ((McRemoteAttachable)mgr).detachRemoteListener(clientBundle,this);

        return;
      }
      String eventClass=null;
      McAspectIfc aspect=null;
      Vector list = null;
      Vector  removeAspects = new  Vector(aspects.size()+1);

      for (int i=0; i < aspects.size(); ++i){

         aspect=(McAspectIfc)aspects.elementAt(i);
         eventClass=aspect.getUpdateId();
         list=observers.getObserversForUpdateId(eventClass);
         if (list.isEmpty()){
        removeAspects.addElement(aspect);
         }
      }
      if (removeAspects.size() >0){
           ((McRemoteAttachable)mgr).detachRemoteListener(getClientBundle(),this,removeAspects);
      }
    }
    catch(Throwable e){
        Object[] subs = {this.getClass().getName(),
           "*N",
           "*N",
      };
     McException e1 = new McException(
     McService.getMessage("CPFB988", 2, subs), e); //$NON-NLS-1$
     McService.log(e1);
     if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.detachListener", "\n\tList View: "+getClass().getName(),e1); //$NON-NLS-1$
      }
     throw e1;
    }
  }

  /**
   * Removes the observer from every aspect locally. The remote side is touched only when no
   * observer is left, and then this object is unregistered entirely; otherwise remote
   * registrations stay unchanged.
   */
  public void detachListener( EventListener observer) throws McException
  {
    McClientBundleIfc clientBundle = null;

    if (McTrace.isTraceInformationOn()) {
      McTrace.logInformation("McManageableListView.detachListener", "Class: "+this.getClass().getName());
    }
    try{
        observers.removeObserver(observer);
        if (mgr == null) return;
        /*
           If the connection has been closed then there is nobody
           left to disconnect. So just exit quietly.
        */
        try{
             clientBundle = getClientBundle();
         }
         catch(McException m){
             return;
         }
        if (observers.isEmpty())
      {
        ((McRemoteAttachable)mgr).detachRemoteListener(clientBundle,this);
      }
    }
    catch(Throwable e){
        Object[] subs = {this.getClass().getName(),
           "*N",
           "*N",
      };
     McException e1 = new McException(
     McService.getMessage("CPFB988", 2, subs), e); //$NON-NLS-1$
     McService.log(e1);
     if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.detachListener", "\n\tList View: "+getClass().getName(),e1); //$NON-NLS-1$
      }
     throw e1;
    }
  }

  /**
   * A null event is rejected. Observers are picked by the event's update id, and only
   * McManageableEvent events are delivered; other event types are dropped without error.
   */
  public void notifyObservers(McUpdateIfc event) throws McException
  {
    if (event == null) {
      Object[] subs ={
          "1",
          "null",
          "notifyObservers",
          this.getClass().getName()};
      throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
    }
    if (observers.size()>0){
       Vector typeObservers = observers.getObserversForUpdateId(event.getUpdateId());
       if (typeObservers.size()>0){
           if (event instanceof McManageableEvent){
                   notifyManageableObservers((McManageableEvent)event,typeObservers);
           }
       }
    }
  }
  /**
   * Sends one event to the given listeners by its cause. Every entry is type-checked before any
   * listener is called, so one bad entry means no listener is notified. A listener that throws is
   * removed from the local observers and a warning is traced, and the loop goes on to the next
   * one. That removal does not change the remote registration.
   */
  protected void notifyManageableObservers(McManageableEvent
      event, Vector observerList) throws McException
  {
    if (event == null) {
      Object[] subs ={
          "1",
          "null",
          "notifyManageableObservers",
          this.getClass().getName()};
      throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
    }
    if (observerList == null) {
      Object[] subs ={
          "2",
          "null",
          "notifyManageableObservers",
          this.getClass().getName()};
      throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
    }
    // The size is read once, so the loop covers the list as it was at entry.
    int size=observerList.size();
    for (int i=0; i<size;++i)  {
      if (!(observerList.elementAt(i) instanceof McManageableListener)) {
        Object[] subs ={
            "2",
            McException.parmStr(observerList),
            "notifyManageableObservers",
            this.getClass().getName()};
        throw new McException(McService
            .getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
    }
    McManageableListener observer = null;
    switch (event.getCause()) {
      case McManageable.ADDED: {
        for (int i=0; i<size;++i){
          try {

            observer = (McManageableListener)observerList.elementAt(i);
            observer.manageableAdded(event);

          }
          catch (Throwable e) {

            // Client must not keep us from processing.
            // Drop them as a listener if they have a problem.
            observers.removeObserver(observer);
            if (McTrace.isTraceWarningOn()) {
              McTrace.logWarning("McManageableListView.notifyManageableObservers",
                  "Listener detached due to: ", e);
            }

          }
        }
        break;
      }

      case McManageable.CHANGED: {

        for (int i=0; i<size;++i){
          try {

            observer = (McManageableListener)observerList.elementAt(i);
            observer.manageableChanged(event);

          }
          catch (Throwable e) {

            // Client must not keep us from processing.
            // Drop them as a listener if they have a problem.
            observers.removeObserver(observer);
            if (McTrace.isTraceWarningOn()) {
              McTrace.logWarning("McManageableListView.notifyManageableObservers",
                  "Listener detached due to: ", e);
            }

          }
        }
        break;
      }

      case McManageable.UPDATED: {
        for (int i=0; i<size;++i){
          try {

            observer = (McManageableListener)observerList.elementAt(i);
            observer.manageableUpdated(event);

          }
          catch (Throwable e) {

            // Client must not keep us from processing.
            // Drop them as a listener if they have a problem.
            observers.removeObserver(observer);
            if (McTrace.isTraceWarningOn()) {
              McTrace.logWarning("McManageableListView.notifyManageableObservers",
                  "Listener detached due to: ", e);
            }
          }
        }
        break;
      }
      case McManageable.REMOVED: {
        for (int i=0; i<size;++i){
          try {

            observer = (McManageableListener)observerList.elementAt(i);
            // A list event goes to manageableListRemoved and a single-object event to
            // manageableRemoved, matching how manageableListRemoved and manageableRemoved build
            // their events.
            if (event.containsList()){
                    observer.manageableListRemoved(event);
            }
            else
            {
                    observer.manageableRemoved(event);
            }

          }
          catch (Throwable e) {

            // Client must not keep us from processing.
            // Drop them as a listener if they have a problem.
            observers.removeObserver(observer);
            if (McTrace.isTraceWarningOn()) {
              McTrace.logWarning("McManageableListView.notifyManageableObservers",
                  "Listener detached due to: ", e);
            }

          }
        }
        break;
      }
      // An unknown cause is rejected after the listener checks, and no listener is called.
      default:
        Object[] subs ={
            "1",
            McException.parmStr(event),
            "notifyManageableObservers",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$

    }
  }

  /**
   * Remote entry point for events from the manager. It is synchronized, so event handling cannot
   * interleave with the other synchronized methods. A list event is accepted only for REMOVED. A
   * single-object event is routed by cause, and objects that are not McManageableEvent are
   * ignored. Any failure is rethrown wrapped with the method name.
   */
  public synchronized void update(McUpdateIfc event) throws RemoteException {
    try {
      if (McTrace.isTraceInformationOn()) {
        McTrace.logInformation("McManageableListView.update", "\n\tList View: "+getClass().getName()+"\n\tEvent: "+event);
      }
      if (event == null) {
        Object[] subs ={
            "1",
            "null",
            "update",
            this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
      }
      if (event instanceof McManageableEvent) {
        McManageableEvent mEvent = (McManageableEvent)event;
        if (mEvent.containsList()){
            McManageable[] manageables=mEvent.getManageableList();
            switch(mEvent.getCause()){
               case McManageable.REMOVED:{
                        this.manageableListRemoved(manageables,mEvent.getAction());
                        break;
                }
              default:{
                    Object[] subs ={
                        "1",
                        McException.parmStr(event),
                        "update",
                        this.getClass().getName()};
                    throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
               }
            }
        }
        else
        {
        McManageable current = mEvent.getManageable();
        // The event's key is passed only to manageableChanged, which uses it as the pre-change
        // key.
        McKey oldKey = mEvent.getMcKey();
        switch (mEvent.getCause()) {
          case McManageable.ADDED: {
            this.manageableAdded(current,mEvent.getAction());
            break;
          }

          case McManageable.CHANGED: {
            this.manageableChanged(current,oldKey,mEvent.getAction());
            break;
          }

          case McManageable.UPDATED: {
            this.manageableUpdated(current,mEvent.getAction());
            break;
          }
          case McManageable.REMOVED: {
            this.manageableRemoved(current,mEvent.getAction());
            break;
          }

          default:{
              Object[] subs ={
                  "1",
                  McException.parmStr(event),
                  "update",
                  this.getClass().getName()};
              throw new McException(McService.getMessage("CPFB9BE", 2, subs)); //$NON-NLS-1$
          }
        }
        }
      }
    }
    catch (Throwable e) {
      Object[] subs ={"update", this.getClass().getName()};
      McRemoteException e1 = new McRemoteException(
                  McService.getMessage("CPFB945", 2, subs), e); //$NON-NLS-1$
      McService.log(e1);
      if (McTrace.isTraceErrorOn()) {
          McTrace.logError("McManageableListView.update", "\n\tList View: "+getClass().getName(),e1); //$NON-NLS-1$
          }
      throw e1;
    }
  }
  /**
   * The client bundle argument is not used; both update forms behave the same.
   */
  public synchronized void update(McClientBundleIfc clientBundle,McUpdateIfc event)
  throws RemoteException {

   update(event);
  }
  /**
   * Looks the connection up by connectionIdentifier, so a connection must have been opened through
   * getConnection(true) first. The detach methods treat an McException here as "nothing to
   * disconnect" and return.
   */
  protected McClientBundleIfc getClientBundle() throws McException{
     McRMIConnection connection =(McRMIConnection)McConnectionManager.getConnection(connectionIdentifier);
     return connection.getClientBundle();
  }
  /**
   * With no identifier and force set, it opens a connection to targetSystemName and records its
   * identifier. Later calls then reuse that identifier. Any other case, including force false
   * before any connection, looks the connection up by the current identifier, which may be null.
   */
  protected McRMIConnection getConnection(boolean forceConnection) throws McException{

    if ((connectionIdentifier == null)&& forceConnection){
      McRMIConnection connection  = (McRMIConnection)
          McConnectionManager.getConnection(targetSystemName, McRMIConnection.class.getName());
      connectionIdentifier=connection.getConnectionIdentifier();
      return connection;
    }
    else
    {
       return (McRMIConnection)
          McConnectionManager.getConnection(connectionIdentifier);
    }
  }
}
