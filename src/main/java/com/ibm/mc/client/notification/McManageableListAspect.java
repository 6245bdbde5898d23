package com.ibm.mc.client.notification;

import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McManageableSelectionCriteriaIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.util.Vector;

/**
 * This is an extension of the McAspect class that filters McManageableEvents.
 * It overrides the getNotificationObject method to get at the contents of
 * McManageableEvents and check those objects against the
 * McManageableSelectionCriteriaIfc contained.  If none can be found, a NULL
 * is returned.
 */

public class McManageableListAspect extends McAspect {

/* STATIC FIELDS                                                          */
static final long serialVersionUID = -1506588989397852716L;



/* INSTANCE DATA                                                          */
protected McManageableSelectionCriteriaIfc criteria = null;

/**
 * Method getCopyright Copyright.
 * @return String
 */

private static String getCopyright()
{
   return ("(C) Copyright Sample Holdings 1999,2004");
}

/* CONSTRUCTORS                                                           */
/**
 * Construct a new McManageableListAspect object with a given
 * McManageableSelectionCriteriaIfc object to be used to select the
 * manageables in the event, whether the event contains a single
 * manageable or a list of manageables.
 *
 * @param criteria object containing search specs/selection criteria against
 * which the manageables must be strictly satisfied
 */
public McManageableListAspect(McManageableSelectionCriteriaIfc criteria)
    throws McException
{
    // The aspect is bound to McManageableEvent by class name, and getNotificationObject rejects
    // anything else.
    super("com.ibm.mc.client.notification.McManageableEvent");

   if (criteria == null)
   {
      Object[] substitutions =
           {"1", McException.parmStr(criteria), "McManageableSelectionCriteriaIfc", "McManageableListAspect", this.getClass().getName()};
      McMessage mm =
         McService.getMessage ("CPFB9A4", 2, substitutions);
      throw new McException(mm);
   }
   else
   {
      this.criteria = criteria;
   }
}

/* METHODS                                                                */

/**
 * getSelectionCriteria returns the McManageableSelectionCriteriaIfc object
 * contained in the object, the one that will be used to compare and select
 * manageables contained in McManageableEvents.
 *
 * @result McManageableSelectionCriteriaIfc - the object containing the
 * filter criteria specs used for manageable selection
 */
public McManageableSelectionCriteriaIfc getSelectionCriteria()
   throws McException
{
   return criteria;
}

/**
 * This method is called to get valid, filtered, change notifications
 * for the objects associated with this McAspect.  For McManageableListAspect
 * objects, this is an event object of type McManageableEvent, for which
 * the manageables contained will be retrieved and checked with the
 * McManageableSelectionCriteriaIfc object.
 *
 * @param notificationObject the object to filter
 *
 * @returns event object used to notify changes
 */
public McUpdateIfc getNotificationObject(McUpdateIfc notificationObject)
   throws McException
{
   // Returning null below means the event is filtered out and no listener is told.
   if (!(notificationObject instanceof McManageableEvent))
   {
      Object[] substitutions =
         {McException.parmStr(notificationObject), "com.ibm.mc.client.notification.McManageableEvent"};
      throw new McException
      (
         McService.getMessage("CPFB93D", 2, substitutions)
      );
   }

   McManageableEvent mgblEvent =
      (McManageableEvent)notificationObject;

   // For a single event, the criteria are tested on both the before and after state. The cause is
   // then mapped to the action a listener watching only satisfying objects would see.
   if (!mgblEvent.containsList())
   {
      boolean notify = true;
      boolean preActionSatisfied;
      boolean postActionSatisfied;
      McManageable beforeCauseManageable = mgblEvent.getBeforeActionManageable();
      McManageable mgbl = mgblEvent.getManageable();
      preActionSatisfied =
         criteria.isSatisfiedBy(beforeCauseManageable);
      postActionSatisfied = criteria.isSatisfiedBy(mgbl);
      // Map the cause to the action seen through the selection criteria
      switch (mgblEvent.getCause())
      {
         // An addition matters only if the new state satisfies. A removal, below, matters only if
         // the old state did.
         case McManageable.ADDED:
            if (postActionSatisfied)
               mgblEvent.setAction(McManageable.ADDED);
            else
               notify = false;
             break;
         // A change that moves an object into the selection reads as ADDED, out of it as REMOVED,
         // and within it as CHANGED. If neither state satisfies, nothing is sent. UPDATED below
         // follows the same table.
         case McManageable.CHANGED:
            if (!preActionSatisfied && postActionSatisfied)
               mgblEvent.setAction(McManageable.ADDED);
            else if (preActionSatisfied && !postActionSatisfied)
               mgblEvent.setAction(McManageable.REMOVED);
            else if (preActionSatisfied && postActionSatisfied)
               mgblEvent.setAction(McManageable.CHANGED);
            else
               notify = false;
            break;
         case McManageable.UPDATED:
            if (!preActionSatisfied && postActionSatisfied)
               mgblEvent.setAction(McManageable.ADDED);
            else if (preActionSatisfied && !postActionSatisfied)
               mgblEvent.setAction(McManageable.REMOVED);
            else if (preActionSatisfied && postActionSatisfied)
               mgblEvent.setAction(McManageable.UPDATED);
            else
               notify = false;
            break;
         case McManageable.REMOVED:
            if (preActionSatisfied)
               mgblEvent.setAction(McManageable.REMOVED);
            else
               notify = false;
            break;
      }
      // A cause not listed in the switch leaves notify true and the action unchanged.
      if (McTrace.isTraceInformationOn())
         McTrace.logInformation( "McManageableListAspect.getNotificationObject", "\n\tNotify: " + notify + "\n\tEvent: " + mgblEvent);

      // setAction rewrote the passed event in place, so the same object is returned.
      if (notify)
         return mgblEvent;
      else
         return null;
   }
   else  // It does contain a list
   {
      // Lists are supported only for REMOVED; any other cause throws.
      if (mgblEvent.getCause() != McManageable.REMOVED)
      {
         Object[] substitutions =
            {"1", "Cause=" + Integer.toString(mgblEvent.getCause()), "getNotificationObject", this.getClass().getName() };
         McMessage mm =
              McService.getMessage("CPFB9BE", 2,
                 substitutions);
         throw new McException(mm);
      }
      else  // REMOVE of a list of manageables
      {
         McManageable[] before = mgblEvent.getBeforeActionManageableList();
         McManageable[] after = mgblEvent.getManageableList();
         int size = before.length;
         Vector testBefore = new Vector(size + 1);
         Vector testAfter = new Vector(size + 1);
         for (int i = 0; i < size; i++)
         {
            // Removed objects are matched as they were, using the before state. The after entry at
            // the same index is kept with it so the pairs stay aligned.
            if (criteria.isSatisfiedBy(before[i]))
            {
               testBefore.add(before[i]);
               testAfter.add(after[i]);
            }
         }
         int count = testBefore.size();
         if (count == 0)  // No notification necessary
         {
            if (McTrace.isTraceInformationOn())
               McTrace.logInformation( "McManageableListAspect.getNotificationObject", "\n\tOn list remove, no notification needed");
            return null;
         }
         else  // Some or all of the list needs to be reported.  Trim the list down and fire
         {
            // If every entry qualified, the original event is reused; otherwise a smaller one is
            // built. For example, if 5 objects are removed and 2 satisfy, a new event with
            // 2-element lists is returned.
            if (count == size) // All of the manageables qualified - so give back original event
            {
               mgblEvent.setAction(McManageable.REMOVED);
               if (McTrace.isTraceInformationOn())
                  McTrace.logInformation( "McManageableListAspect.getNotificationObject", "\n\tOn list remove, notification needed\n\tEvent: " + mgblEvent);
               return mgblEvent;
            }
            else  // Only some of them qualified, so create new event to send to listeners.
            {
               McManageable[] newBefore = new McManageable[count];
               McManageable[] newAfter = new McManageable[count];
               // The constructor takes the after list first and the before list second. The new
               // event's action and cause both start as REMOVED.
               McManageableEvent retVal =
                  new McManageableEvent((McManageable[])testAfter.toArray(newAfter), (McManageable[])testBefore.toArray(newBefore), mgblEvent.getCause(), mgblEvent.getSource(), mgblEvent.getOriginatingHost());
               if (McTrace.isTraceInformationOn())
                  McTrace.logInformation( "McManageableListAspect.getNotificationObject", "\n\tOn list remove, notification needed for some manageables\n\tEvent: " + retVal);
               return retVal;
            }
         }
      }
   }

}

}
