package com.ibm.mc.client.activity;

import com.ibm.mc.client.McConnectionManager;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McListManagerIfc;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McManageableListView;
import com.ibm.mc.client.McManageableSelectionCriteriaIfc;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.McSchedulerIfc;
import com.ibm.mc.client.McSortCriteriaIfc;
import com.ibm.mc.client.notification.McManageableEvent;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
Provided as a template to provide an activity's manageable list.
The template also adds features for schedule support.

@see com.ibm.mc.client.McManageableSelectionCriteriaIfc
@see com.ibm.mc.client.McManageableListView
*/
public abstract class McActivityListView 
  extends McManageableListView
{

  /**
  Returns a string containing the copyright notice for this portion
  of MC Base.

  @return A string containing a copyright notice.
  */
  private static String getCopyright()
  {
    return "(C) Copyright Sample Company 1999,2004";
  }

  /// Constructor to create a new manageable list view. Constructed with selection criteria.

  public McActivityListView(
    McManageableSelectionCriteriaIfc criteria)
    throws McException
  {
    // Subclasses supply getManager, createView and verifyView. createView must return an
    // McActivityView wrapping an McActivityDescriptorIfc, because the list and event code below
    // casts to both types; a mismatch surfaces as a wrapped ClassCastException.
    super (criteria);
  }

  /// Constructor to create a new manageable list view. Constructed with a list of views.

  public McActivityListView(Vector views)
    throws McException
  {
    super (views);
  }

/// Constructor to create a new manageable list view. Constructed with selection criteria for a remote system.

  public McActivityListView(
    McManageableSelectionCriteriaIfc criteria,
    String systemName)
    throws McException
  {
    super (criteria, systemName);
  }

/// Constructor to create a new manageable list view. Constructed with a list of views for a remote system.

  public McActivityListView (
    Vector views,
    String systemName)
    throws McException
  {
    super (views, systemName);
  }

/**
Retrieves the MC Base manager that manages instances of the manageables in this
list view.<p>

@return The manager to use to get the specified manageables.
@exception McException General Exception.
*/
  protected
  abstract McListManagerIfc
    getManager()
    throws McException;

/**
Creates an MC Base view for the specified manageable.<p>

@param mgb The MC Base manageable to create a view for.
@return The view corresponding to the specified manageable.
@exception McException General Exception.
*/
  protected
  abstract McManageableViewIfc
                                  createView(McManageable mgb)
                                  throws McException;

/**
Performs verification and authorization checks on the specified view.

@param view The MC Base view to verify.
@exception McException General Exception.
*/
  protected
  abstract void
    verifyView(McManageableViewIfc view)
    throws McException;

/**
Retrieve a list of MC Base views matching a set of selection criteria.<p>
<b>Note:</b> this java method has a synchronized options set.
@return A vector of MC Base views.
@exception McException General Exception.
*/
  public synchronized
  Vector getManageableViews()
    throws McException
  {
    // These defaults only reach the trace and the error message. If the failure happens before
    // criteria is read, the message reports the one-element "*N" type list.
    String user = "*N";
    McActivityDescriptorIfc ajd = null;

    Vector vViews = null;

    Vector types = new Vector (1);
    types.addElement ("*N");

    try
    {
     //* Generate view list - if not already created
      if (hViews == null)
      {
      //* get selection info
        types = criteria.getTypeList ();
        user = criteria.getUser ();

          if (McTrace.isTraceInformationOn ())
          {
            McTrace.logInformation
            (
              "McActivityListView.getManageableViews",
              "\n\tList View: " + getClass ().getName ()
              + "\n\tTypes: " + types
              + "  User: " + user
            );
          }
        //* get manageables and generate the views
        getManager ();
        // The return value of getManager() is not used; this line reads the mgr field instead.
        Vector mgbList = mgr.getManageableList (getClientBundle (), criteria);
        // This capacity keeps the Hashtable under its default 0.75 load factor without a rehash.
        // For example, 30 manageables give 30 / 0.75 + 2 = 42 buckets.
        hViews = new Hashtable ((int)(mgbList.size () / 0.75) + 2);
        vViews = new Vector (mgbList.size () + 1);
      //* Temporarily saved schedule Ids
        int[] schldIds = new int[mgbList.size ()];

        // Stays false when no view is scheduled, so the scheduler is contacted only if at least
        // one ID is non-zero.
        boolean scd = false;
        int i;
        for (i = 0; i < mgbList.size (); ++i)
        {
          // The view is stored under its own ID. It is looked up later by McKey string, so
          // createView must give the view the manageable's key as its ID.
          McManageableViewIfc view = createView ((McManageable)mgbList.elementAt (i));
          vViews.addElement (view);
          hViews.put (view.getId (), view);

          //* Get schedule if required
          ajd = (McActivityDescriptorIfc)view.getManageable ();

          McStatusIfc status = ajd.getStatus ();

        //* If scheduled id is non-zero and the status of the job indicates that
        //* the job has any sort of scheduling relationship...
          if (ajd.getScheduleID () != 0 && status.isScheduled ())
          {
            schldIds[i] = ajd.getScheduleID ();
            scd = true;
          }
          else
            schldIds[i] = 0;
        }

        if (scd)
        {

          // One batched request covers every slot, including the zero ones. The returned table
          // must be keyed by Integer for the lookup below to match.
          Hashtable hInfo = getScheduleList (schldIds);


          for (i = 0; i < mgbList.size (); ++i)
          {
            McActivityView view = 
              (McActivityView)vViews.elementAt (i);
            Integer id = new Integer (schldIds[i]);
            // Every view gets a value, so an ID absent from hInfo sets the schedule to null.
            view.setSchedule ((McScheduleInfo)hInfo.get (id));
          }
        }
      }
      else
      {
        // This is the cached path. It rebuilds the list from the hashtable in enumeration order
        // rather than manager order, and it includes views added by the event methods.
        vViews = new Vector (hViews.size () + 1);
        Enumeration e = hViews.elements ();
        while (e.hasMoreElements ())
        {
          vViews.addElement (e.nextElement ());
        }
      }
    }
    catch (Throwable e)
    {
      // Any failure, including a cast failure, is wrapped as CPFB976 with the type list. The
      // original throwable is kept as the cause.
      Object[] subs = {types};
      McException e1 = new McException
      (
        McService.getMessage ("CPFB976", 2, subs),
        e
      );

      McService.log (e1);

      if (McTrace.isTraceErrorOn ())
      {
        McTrace.logError
        (
          "McActivityListView.getManageableViews",
          "\n\tList View: " + getClass ().getName (),
          e1
        );
      }

      // The connection is checked with the original throwable, not the wrapper.
      if (connectionIdentifier != null)
        McConnectionManager.testConnection (connectionIdentifier, e);

      throw e1;
    }

  //* Logic to sort and trim the list view
    McSortCriteriaIfc sorter = criteria.getSortCriteria ();
    // Sorting runs outside the try, so sort failures are not wrapped or logged here, and it
    // applies to both the fresh and the cached path.
    if (sorter != null)
      return sorter.sortAndTrim (vViews);
    else
      return vViews;
  }


/**
Internal method to perform update processing when a manageable is
added to the list. It will publish the resulting event to its
observers.<p>

@param manageable The manageable that was just added to the list.
@param action The action to take on this manageable
@exception McException General Exception.
@see com.ibm.mc.client.McManageableListView#manageableAdded
*/
  protected
  McManageableEvent
                                  manageableAdded(McManageable manageable,
                                 int action)
                                  throws McException
  {
    String type = "*N";
    String name = "*N";
    String owner = "*N";

    McManageableEvent event = null;

    try
    {
    //* If invalid input
      if (manageable == null)
      {
        // "1" is the position of the bad argument in the message.
        Object[] subs = {"1", "null", "manageableAdded", getClass ().getName ()};
        throw new McException (McService.getMessage ("CPFB9BE", 2, subs));
      }

    //* Isolate the critical diagnotic data
      type = manageable.getType ();
      name = manageable.getName ();
      owner = manageable.getOwner ();

    //* Generate the new view
      String id = manageable.getMcKey ().toString ();
      McManageableViewIfc view = null;

      if (McTrace.isTraceInformationOn ())
      {
        McTrace.logInformation
        (
          "McActivityListView.manageableAdded",
          "\n\tList View: " + getClass ().getName ()
          + "\n\tManageable: " + manageable
        );
      }

    //* Check to see if view was previously created
      if (hViews == null)
      {
        // The table is created lazily. Because of this, once any event has arrived,
        // getManageableViews takes the cached path and never loads the full list from the manager.
        hViews = new Hashtable ();
      }
      else
        view = (McManageableViewIfc)hViews.get (id);

      // A duplicate add reuses the existing view and only forwards the event to it.
      if (view == null)
      {
        view = createView (manageable);
        McActivityView actView = (McActivityView)view;

      //* Get schedule if required
        McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc)manageable;

        int schldID = descriptor.getScheduleID ();

        McStatusIfc status = descriptor.getStatus ();

        if (schldID != 0 && status.isScheduled ())
        {
          try
          {
            // This loads the schedule for a scheduled activity. CPFB93E is tolerated so the view
            // is still added; any other McException aborts the add.
            actView.getSchedule ();
          }
          catch (McException e)
          {
            if (!e.containsErrorId ("CPFB93E"))
              throw e;
          }
        }

        event = view.manageableAdded (manageable);
        // The view is cached only after its event was built, so a failure there leaves the table
        // unchanged.
        hViews.put (id, view);
      }
      else
        event = view.manageableAdded (manageable);

      notifyObservers (event);
    }
    catch (Throwable e)
    {
      Object[] subs = {type, name, owner};
      McException e1 = new McException
      (
        McService.getMessage ("CPFB971", 2, subs),
        e
      );

      McService.log (e1);

      if (McTrace.isTraceErrorOn ())
      {
        McTrace.logError
        (
          "McActivityListView.manageableAdded",
          "\n\tList View: " + getClass ().getName ()
          + "\n\tManageable: " + manageable,
          e1
        );
      }
      throw e1;
    }

    return event;
  }

/**
Internal method to perform update processing when a manageable's
key is changed. It will publish the resulting event to its
observers.<p>

@param manageable The manageable that was just changed on the list.
@param key The old Key before it was changed.
@param action The action to take on this manageable
@exception McException General Exception.
@see com.ibm.mc.client.McManageableListView#manageableChanged
*/

  protected
  McManageableEvent
                                  manageableChanged(McManageable manageable,
                                 McKey key,
                                 int action)
                                  throws McException
  {
    String type = "*N";
    String name = "*N";
    String owner = "*N";

    McManageableEvent event = null;

    try
    {
    //* If invalid input
      if (manageable == null)
      {
        Object[] subs = {"1", "null", "manageableChanged", getClass ().getName ()};
        throw new McException (McService.getMessage ("CPFB9BE", 2, subs));
      }

      if (key == null)
      {
        Object[] subs = {"2", "null", "manageableChanged", getClass ().getName ()};
        throw new McException (McService.getMessage ("CPFB9BE", 2, subs));
      }

    //* Isolate the critical diagnotic data
      type = manageable.getType ();
      name = manageable.getName ();
      owner = manageable.getOwner ();

    //* Find the old view
      String id = key.toString ();
      McManageableViewIfc view = null;

      if (McTrace.isTraceInformationOn ())
      {
        McTrace.logInformation
        (
          "McActivityListView.manageableChanged",
          "\n\tList View: " + getClass ().getName ()
          + "\n\tManageable: " + manageable
          + "  Action: " + action
        );
      }

    //* Check to see if view was previously created
      if (hViews == null)
      {
        hViews = new Hashtable ();
      }
      else
        view = (McManageableViewIfc)hViews.get (id);

      // The view is not yet listed. ADDED stays as it is, CHANGED is reported as ADDED, and
      // REMOVED returns null without notifying anyone.
      if (view == null)
      {
      //* If not already in list view perform add logic
      //* and override action.
        switch (action)
        {
          case McManageable.ADDED:
              break;

          case McManageable.CHANGED:
            action = McManageable.ADDED;
            break;

          case McManageable.REMOVED:
            return null;

          default:
          {
            // "3" refers to the action argument. Any action other than ADDED, CHANGED or REMOVED
            // is rejected.
            Object[] subs = {"3", Integer.toString (action), "manageableChanged", getClass ().getName ()};
            throw new McException (McService.getMessage ("CPFB9BE", 2, subs));
          }
        }

        view = createView (manageable);
        McActivityView actView = (McActivityView)view;

      //* Get schedule if required
        McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc)manageable;

        int schldID = descriptor.getScheduleID ();

        McStatusIfc status = descriptor.getStatus ();

        if (schldID != 0 && status.isScheduled ())
        {
          try
          {
            actView.getSchedule ();
          }
          catch (McException e)
          {
            if (!e.containsErrorId ("CPFB93E"))
              throw e;
          }
        }

        event = view.manageableChanged (manageable, key);
        // The event carries the action remapped above rather than the one the view chose.
        event.setAction (action);
        // The new view is stored under the manageable's current key, not under the old key used
        // for the lookup.
        id = manageable.getMcKey ().toString ();
        hViews.put (id, view);
      }
      else
      {
        event = view.manageableChanged (manageable, key);
        event.setAction (action);
        // An ADDED for a view already listed is reported as CHANGED.
        switch (action)
        {
          case McManageable.ADDED:
            action = McManageable.CHANGED;
            event.setAction (action);
            break;

          case McManageable.CHANGED:
            break;

          case McManageable.REMOVED:

          //* If the key refers to a different object.
            if (id.equals (view.getId ()) == false)
            {
              hViews.remove (id);
            }
            else
              hViews.remove (view.getId ());

            notifyObservers (event);
            return event;

          default:
          {
            Object[] subs = {"3", Integer.toString (action), "manageableChanged", getClass ().getName ()};
            throw new McException (McService.getMessage ("CPFB9BE", 2, subs));
          }
        }

        // The key changed, so the entry moves from the old key to the current one. Leaving it
        // would strand the view under a stale key.
        if (id.equals (view.getId ()) == false)
        {
          hViews.remove (id);
          id = manageable.getMcKey ().toString ();
          hViews.put (id, view);
        }
      }

      notifyObservers (event);
    }
    catch (Throwable e)
    {
      Object[] subs = {type, name, owner};
      McException e1 = new McException
      (
        McService.getMessage ("CPFB981", 2, subs),
        e
      );

      McService.log (e1);

      if (McTrace.isTraceErrorOn ())
      {
        McTrace.logError
        (
          "McActivityListView.manageableChanged",
          "\n\tList View: " + getClass ().getName ()
          + "\n\tManageable: " + manageable,
          e1
        );
      }
      throw e1;
    }

    return event;
  }

/**
Internal method to perform update processing when a manageable is
updated. It will publish the resulting event to its
observers.<p>

@param manageable The manageable that was just updated.
@param action The action to take on this manageable
@exception McException General Exception.
@see com.ibm.mc.client.McManageableListView#manageableUpdated
*/
  protected
  McManageableEvent
                                  manageableUpdated(McManageable manageable,
                                  int action)
                                  throws McException
  {
    String type = "*N";
    String name = "*N";
    String owner = "*N";

    McManageableEvent event = null;

    try
    {
    //* If invalid input
      if (manageable == null)
      {
        Object[] subs = {"1", "null", "manageableUpdated", getClass ().getName ()};
        throw new McException (McService.getMessage ("CPFB9BE", 2, subs));
      }

    //* Isolate the critical diagnotic data
      type = manageable.getType ();
      name = manageable.getName ();
      owner = manageable.getOwner ();

    //* Generate the new view
      String id = manageable.getMcKey ().toString ();
      McManageableViewIfc view = null;

      // This method looks up by the current key only. Updates never re-key an entry.
      if (McTrace.isTraceInformationOn ())
      {
        McTrace.logInformation
        (
          "McActivityListView.manageableUpdated",
          "\n\tList View: " + getClass ().getName ()
          + "\n\tManageable: " + manageable
          + "  Action: " + action
        );
      }

    //* Check to see if view was previously created
      if (hViews == null)
      {
        hViews = new Hashtable ();
      }
      else
        view = (McManageableViewIfc)hViews.get (id);
      // The view is not yet listed. ADDED stays as it is, UPDATED is reported as ADDED, and
      // REMOVED returns null without notifying anyone.
      if (view == null)
      {
      //* If not already in list view perform add logic
      //* and override action.
        switch (action)
        {
          case McManageable.ADDED:
              break;

          case McManageable.UPDATED:
            action = McManageable.ADDED;
            break;

          case McManageable.REMOVED:
            return null;

          default:
          {
            // "2" refers to the action argument here.
            Object[] subs = {"2", Integer.toString (action), "manageableUpdated", getClass ().getName ()};
            throw new McException (McService.getMessage ("CPFB9BE", 2, subs));
          }
        }

        view = createView (manageable);
        McActivityView actView = (McActivityView)view;

      //* Get schedule if required
        McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc)manageable;

        int schldID = descriptor.getScheduleID ();

        McStatusIfc status = descriptor.getStatus ();

        if (schldID != 0 && status.isScheduled ())
        {
          try
          {
            actView.getSchedule ();
          }
          catch (McException e)
          {
            if (!e.containsErrorId ("CPFB93E"))
              throw e;
          }
        }

        event = view.manageableUpdated (manageable);
        event.setAction (action);
        hViews.put (id, view);
      }
      else
      {
        event = view.manageableUpdated (manageable);
        event.setAction (action);
        // An ADDED for a listed view is reported as UPDATED. REMOVED drops the entry but, unlike
        // manageableChanged, falls through to the shared notify.
        switch (action)
        {
          case McManageable.ADDED:
          action = McManageable.UPDATED;
          event.setAction (action);
          break;

          case McManageable.UPDATED:
            break;

          case McManageable.REMOVED:
            {
              hViews.remove (id);
              break;
            }

          default:
          {
            Object[] subs = {"2", Integer.toString (action), "manageableUpdated", getClass ().getName ()};
            throw new McException (McService.getMessage ("CPFB9BE", 2, subs));
          }
        }
      }
      notifyObservers (event);
    }
    catch (Throwable e)
    {
      Object[] subs = {type, name, owner};
      McException e1 = new McException
      (
        McService.getMessage ("CPFB971", 2, subs),
        e
      );

      McService.log (e1);

      if (McTrace.isTraceErrorOn ())
      {
        McTrace.logError
        (
          "McActivityListView.manageableUpdated",
          "\n\tList View: " + getClass ().getName ()
          + "\n\tManageable: " + manageable,
          e1
        );
      }
      throw e1;
    }

    return event;
  }

/**
Retrieves schedule information for a list of schedule IDs.<p>

@param schldIDs The MC Base schedule IDs.
@return The MC Base schedule information, keyed by schedule ID.
@exception McException General Exception.
*/

  public synchronized
  Hashtable getScheduleList(int[] schldIDs)
    throws McException
  {
    int schldID = 0;
    Hashtable schldInfoList = null;
    try
    {
      if (McTrace.isTraceInformationOn ())
      {
        McTrace.logInformation
        (
          "McActivityListView.getScheduleList",
          "\n\tView: " + getClass ().getName ()
        );
      }

    //* If invalid input
      if (schldIDs == null || schldIDs.length <= 0)
      {
        // A null or empty ID array is rejected before any connection is made.
        Object[] subs = {"1", McException.parmStr (schldIDs), "getScheduleList", getClass().getName()};
        throw new McException (McService.getMessage ("CPFB9BE", 2, subs));
      }

      // The lock on this is held for the remote call. getManageableViews calls this method while
      // holding the same lock, which Java permits because the lock is re-entrant.
      McSchedulerIfc scheduler =
        getConnection (true).getScheduler ();

      schldInfoList = scheduler.getScheduleList
      (
        getClientBundle (),
        schldIDs
      );

      return schldInfoList;
    }
    catch (Throwable e)
    {
      Object[] subs = {Integer.toString (schldID)};
      McException e1 = new McException
      (
        McService.getMessage ("CPFB98E", 2, subs),
        e
      );

      McService.log (e1);

      if (McTrace.isTraceErrorOn ())
      {
        McTrace.logError
        (
          "McActivityListView.getScheduleList",
          "\n\t" + this.toString ()
          + "\n\tSchedule Id: " + schldID,
          e1
        );
      }

      if (connectionIdentifier != null)
        McConnectionManager.testConnection (connectionIdentifier, e);

      throw e1;
    }
  }

}
