package com.ibm.mc.client.notification;

import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

/**
 * This allows the creation of a manageable object that will wrap a
 * McManageable with Local Host information.
 */
public class McManageableEvent extends McEvent {

/* STATIC FIELDS                                                          */
static final long serialVersionUID = -1506588989397852716L;


/* Instance data                                                          */
protected boolean containsList;

/**
 * These are parallel arrays: index i of afterManageables, beforeManageables and keys describes the
 * same object. Single-object constructors store one-element arrays and set containsList false.
 */
protected McManageable[] afterManageables;
/**
 * This field is transient, so the before state is not written when the event is serialized. Only
 * the after list and the keys travel with it.
 */
protected transient McManageable[] beforeManageables;
protected McKey[] keys;
/**
 * action starts equal to cause. Filters may later rewrite action, while cause keeps what actually
 * triggered the event.
 */
protected int action;
protected int cause;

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
 * This allows the creation of a manageable object that will wrap a
 * McManageable with Local Host information.
 *
 * @param mgbl     the McManageable that is being added (Assumes
 * this manageable will be used to obtain the key for the manageable
 * object)
 * @param action   the action taking place on the manageable object
 *                 one of 'Added','Changed', or 'Removed'
 * @param src      the source that led to this event being generated
 * @param origSys  the host that generated this event
 *
 */
public McManageableEvent(McManageable mgbl, int action, Object src, String origSys)
   throws McException
{
    super(src, origSys);

    if (mgbl == null)
    {
        Object[] substitutions =
            {"1", "null", "McManageableEvent", this.getClass().getName()};
        McMessage mm = McService.getMessage("CPFB9BE", 2,
                                            substitutions);
        throw new McException(mm);
    }
    else
    {
      containsList = false;

    /* Make an array of McManageables and put our 1 object in the list  */
      afterManageables = new McManageable[1];
      afterManageables[0] = mgbl;

      // No separate before state is given, so before and after share one array.
      // getBeforeActionManageable then returns the same object as getManageable.
      beforeManageables = afterManageables;

    /* Since we need to know the key, we assume the given manageable is
        the one being used as the key for that object */
      keys = new McKey[1];
      keys[0] = mgbl.getMcKey();

      this.action = action;

      this.cause = action;
    }
}

/**
 * This allows the creation of a manageable object that will wrap a
 * McManageable with Local Host information.
 *
 * @param mgbl     the McManageable that is being added (Assumes
 * this manageable will be used to obtain the key for the manageable
 * object)
 * @param key      the associated key for this manageable
 * @param action   the action taking place on the manageable object
 *                 one of 'Added','Changed', or 'Removed'
 * @param src      the source that led to this event being generated
 * @param origSys  the host that generated this event
 *
 */
public McManageableEvent(McManageable mgbl, McKey key,
                         int action, Object src, String origSys)
   throws McException
{

    super(src, origSys);

    if (mgbl == null)
    {
        Object[] substitutions =
            {"1", "null", "McManageableEvent", this.getClass().getName()};
        McMessage mm = McService.getMessage("CPFB9BE", 2,
                                            substitutions);
        throw new McException(mm);
    }
    else
    {
        // The key is stored as given rather than read from mgbl, so it may differ from
        // mgbl.getMcKey().
        if (key == null)
        {
           Object[] substitutions =
              {"2", "null", "McManageableEvent", this.getClass().getName()};
           McMessage mm = McService.getMessage("CPFB9BE", 2,
                                               substitutions);
           throw new McException(mm);
        }
        else
        {
           containsList = false;

         /* Make an array of McManageables and put our 1 object in it.  */
           afterManageables = new McManageable[1];
           afterManageables[0] = mgbl;

           beforeManageables = afterManageables;

           keys = new McKey[1];
           keys[0] = key;

           this.action = action;

           this.cause = action;


        }
    }
}

/**
 * This allows the creation of a both before and after manageable object.
 * @param afterMgbl   the as is state of the manageable object
 * @param beforeMgbl  the as was state of the manageable object
 * @param cause       the occurrance that led to this event firing
 * @param src         the source of this event
 * @param origSys     the host responsible for the generation of this event
 *
 */
public McManageableEvent(McManageable afterMgbl, McManageable beforeMgbl,
                         int cause, Object src, String origSys)
   throws McException
{
    super(src, origSys);

   if (afterMgbl == null)
   {
       Object[] substitutions =
           {"1", "null", "McManageableEvent", this.getClass().getName()};
       McMessage mm = McService.getMessage("CPFB9BE", 2,
                                           substitutions);
       throw new McException(mm);
   }
   else
   {
       if (beforeMgbl == null)
       {
          Object[] substitutions =
              {"2", "null", "McManageableEvent", this.getClass().getName()};
          McMessage mm = McService.getMessage("CPFB9BE", 2,
                                              substitutions);
          throw new McException(mm);
       }
       else
       {
          // Each trace line is built only when tracing is on, so toString on the manageables is
          // not paid for otherwise.
          if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McManageableEvent.CTOR", "\n\tBefore: " + beforeMgbl);
          if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McManageableEvent.CTOR", "\n\tAfter: " + afterMgbl);

          containsList = false;

        /* Make an array of McManageables and put our 1 object in the list */
          afterManageables = new McManageable[1];
          afterManageables[0] = afterMgbl;

          beforeManageables = new McManageable[1];
          beforeManageables[0] = beforeMgbl;

/* Since we need to know the key, we assume the given manageable is
    the one being used as the key for that object */
          keys = new McKey[1];
          // The key comes from the before state, so it identifies the object as it was before the
          // change.
          keys[0] = beforeMgbl.getMcKey();

          this.action = cause;

          this.cause = cause;

       }
   }

}

/**
 * This allows the creation of an event that wraps a list of manageables.
 * The key of each manageable is obtained from the manageable itself.
 *
 * @param mgbl[]  the list of manageables for this event
 * @param cause   the occurrance that led to this event firing
 * @param src     the source of this event
 * @param origSys the host responsible for the generation of this event
 *
 */
public McManageableEvent(McManageable mgbl[], int cause, Object src, String origSys)
   throws McException
{
    super(src, origSys);

    if ((mgbl == null) || (mgbl.length == 0))
    {
        Object[] substitutions =
            {"1", McException.parmStr(mgbl), "McManageableEvent", this.getClass().getName()};
        McMessage mm =
            McService.getMessage("CPFB9BE", 2,
                                 substitutions);
        throw new McException(mm);
    }
    else
    {
       containsList = true;

       // The caller's array is stored, not copied, so later changes to it show through this event.
       // Before and after share it.
       afterManageables = mgbl;
       beforeManageables = afterManageables;

       keys = new McKey[mgbl.length];
       this.action = cause;
       this.cause = cause;

       for (int i = 0; i < mgbl.length; ++i)
       {
          // instanceof is false for null, so this rejects null elements. The whole array is
          // reported, not the single bad element.
          if (mgbl[i] instanceof McManageable)
          {
             keys[i] = mgbl[i].getMcKey();
          }
          else
          {
             Object[] substitutions =
             {"1", McException.parmStr(mgbl), "McManageableEvent", this.getClass().getName()};
             McMessage mm =
                McService.getMessage("CPFB9BE", 2,
                 substitutions);
             throw new McException(mm);
          }
       }
    }
}

/**
 * For this one, we are making an assumption that there is a valid
 * matched list of manageable objects with the manageables that you
 * pass in. This is likely the best case to pass in the list that
 * would be created by getManageableList and the entire cache list.
 * Again, no more calls to create the list.
 *
 * @param afterMgbl[]  the list of manageables that is after the event fires
 * @param beforeMgbl[] the list of manageables that were before the event fired
 * @param cause        the occurrance that led to this event firing
 * @param src          the source of this event
 * @param origSys      the host responsible for the generation of this event
 *
 */
public McManageableEvent(McManageable afterMgbl[], McManageable beforeMgbl[],
                         int cause, Object src, String origSys)
   throws McException
{
   super(src, origSys);

   if ((afterMgbl == null)||(afterMgbl.length==0))
   {
      Object[] substitutions =
              {"1", McException.parmStr(afterMgbl), "McManageableEvent", this.getClass().getName()};
      McMessage mm =
           McService.getMessage("CPFB9BE", 2,
                                substitutions);
      throw new McException(mm);
   }
   else
   {
      // Equal lengths keep before[i] and after[i] paired. For example, a 3-element after list
      // needs a 3-element before list.
      if ((beforeMgbl == null)||(beforeMgbl.length==0)||
            (beforeMgbl.length != afterMgbl.length))
      {
          Object[] substitutions =
              {"2", McException.parmStr(beforeMgbl), "McManageableEvent",
               this.getClass().getName()};
          McMessage mm =
                  McService.getMessage("CPFB9BE", 2,
                               substitutions);
          throw new McException(mm);
      }
      else
      {
          containsList = true;

          afterManageables = afterMgbl;
          beforeManageables = beforeMgbl;

          keys = new McKey[beforeMgbl.length];
          this.action = cause;
          this.cause = cause;

         // Keys are read from the before list, matching the single before/after constructor.
         for (int i = 0; i < beforeMgbl.length; ++i)
         {
            if (beforeMgbl[i] instanceof McManageable)
            {
              keys[i] = beforeMgbl[i].getMcKey();
            }
            else
            {
               Object[] substitutions =
               {"2", McException.parmStr(beforeMgbl), "McManageableEvent", this.getClass().getName()};
               McMessage mm =
                  McService.getMessage("CPFB9BE", 2,
                   substitutions);
               throw new McException(mm);
            }
         }
      }
   }
}

/**
 * For this one, we are making an assumption that there is a valid
 * matched list of keys to manageable object. This is likely the best
 * case to pass in the list that would be created by getManageableList and
 * by helper method getKeyList.
 *
 * @param mgbl[]  the list of manageables for this event
 * @param keys[]  the list of keys for this event
 * @param cause   the occurrance that led to this event firing
 * @param src     the source of this event
 * @param origSys the host responsible for the generation of this event
 *
 */
public McManageableEvent(McManageable mgbl[], McKey keys[],
                         int cause, Object src, String origSys)
   throws McException
{
    super(src, origSys);

    if ((mgbl == null) || (mgbl.length == 0))
    {
        Object[] substitutions =
            {"1", McException.parmStr(mgbl), "McManageableEvent", this.getClass().getName()};
        McMessage mm =
            McService.getMessage("CPFB9BE", 2,
                                 substitutions);
        throw new McException(mm);
    }
    else if ((keys == null) || (keys.length == 0) ||
             (keys.length != mgbl.length))
    {
    // Note: possible fix if length of keys array does not match
    // length of mgbl array, could generate keys from mgbl array.
        Object[] substitutions =
            {"2", McException.parmStr(keys), "McManageableEvent", this.getClass().getName()};
        McMessage mm =
            McService.getMessage("CPFB9BE", 2,
                                 substitutions);
        throw new McException(mm);
    }
    else
    {
       // Both lists are the same array and keys are kept as passed, so keys[i] is taken to belong
       // to mgbl[i]. Only the lengths are checked.
       containsList = true;

       afterManageables = mgbl;
       beforeManageables = mgbl;
       this.keys = keys;
       this.action = cause;
       this.cause = cause;
    }
}

/**
 * This allows the caller to retrieve the key for this manageable
 * object. One warning though, this will fail if this manageable
 * object contains an array of values.
 *
 * @return the key for this manageable if is not a list of manageables
 * @exception McException    if errors occur because there is not
 * one manageable in this list
 */
public McKey getMcKey() throws McException
{
    // Single-object accessors fail for list events rather than return just the first entry.
    if (containsList)
    {
         Object[] substitutions = { "getMcKey", this.getClass().getName() };
         throw new McException( McService.getMessage( "CPFB9B3", 2, substitutions ) );
    }
    return keys[0];
}

/**
 * This allows the caller to retrieve the array of keys for all the
 * manageable objects in this event object.
 *
 */
public McKey[] getMcKeyList() throws McException
{
    // This works for both forms: a one-element array for a single event, the full list otherwise.
    // The internal array is returned, not a copy.
    return keys;
}

/**
 * This allows the caller to retrieve the manageable that this event
 * represents.
 *
 * @return the manageable that this event is wrapping
 */
public McManageable getManageable()
    throws McException
{
  if (containsList)
  {
    Object[] substitutions =
        { "getManageable", this.getClass().getName() };
    throw new McException(
        McService.getMessage("CPFB9B3", 2, substitutions));
  }
  return afterManageables[0];
}

/**
 * This allows the caller to retrieve the manageable that was prior
 * to the event being wrapped.
 *
 * @return the manageable that this event is wrapping prior to having
 * been changed, deleted, or removed
 * @exception McException  if the container held a list.
 */
public McManageable getBeforeActionManageable()
    throws McException
{
  if (containsList)
  {
    Object[] substitutions =
        { "getManageable", this.getClass().getName() };
    throw new McException(
        McService.getMessage("CPFB9B3", 2, substitutions));
  }
  // For events built without a separate before state, this is the same object that getManageable
  // returns.
  return beforeManageables[0];
}

/**
 * This allows the caller to retrieve the list of manageables that this
 * event is wrapping. All of the changes that are to be made are already in
 * these manageables.
 *
 * @return the list of manageables that this event is wrapping
 */

public McManageable[] getManageableList()
{
   // Returns the internal array for single and list events alike.
   return afterManageables;
}

/**
 * This allows the caller to retrieve the list of manageables that this
 * event is wrapping as they were before the action took place.
 *
 * @return the list of manageables that this event is wrapping
 */
public McManageable[] getBeforeActionManageableList()
{
   return beforeManageables;
}

/**
 * This allows the caller to determine what action is associated with
 * this manageable object.
 *
 * @return the action represented in this event
 */
public int getAction()
{

 return action;

}

/**
 * This allows the caller to set what action is associated with
 * this event's manageable.
 *
 * @param action The new action to be set
 * @exception McException if an invalid action is passed in
 */
public void setAction(int action)
    throws McException
{

   // Valid action codes range from 0 to 3
   if ((action >= McManageable.ACTIONMIN) &&
       (action <= McManageable.ACTIONMAX))
   {
      // Only action is changed. cause is kept, so it still records what triggered the event.
      this.action = action;
   }
   else
   {
       Object[] substitutions =
           {"1", Integer.toString(action), "setAction", this.getClass().getName()};
       McMessage mm =
           McService.getMessage("CPFB9BE", 2,
                                substitutions);
       throw new McException(mm);
   }

}

/**
 * This allows the caller to determine what caused this manageable object.
 *
 * @return the cause for this event's occurance
 */
public int getCause()
{

   return cause;

}

/**
 * This allows the caller to set what cause is associated with
 * this manageable's action.
 *
 * @param cause The new cause to be set
 * @exception McException if an invalid cause is passed in
 */
public void setCause(int cause)
    throws McException
{

   // Valid cause codes range from 0 to 3
   if ((cause >= McManageable.ACTIONMIN) &&
       (cause <= McManageable.ACTIONMAX))
   {
      // Uses the same range as action.
      this.cause = cause;
   }
   else
   {
       Object[] substitutions =
           {"1", Integer.toString(cause), "setCause", this.getClass().getName()};
       McMessage mm =
           McService.getMessage("CPFB9BE", 2,
                                substitutions);
       throw new McException(mm);
   }

}

/**
 * This allows the caller to determine if an array of manageable
 * objects is wrapped in this event.
 *
 * @return true if an array of manageable objects is wrapped in this
 * event
 */
public boolean containsList()
{

   return containsList;

}

/*******************************************************************
 *
 *  Method: toString
 *
 *  Standard toString() method
 *
 *  Returns: The formatted String
 *
 *  Throws: <none>
 *
 ******************************************************************/
public String toString()
{
    StringBuffer str = new StringBuffer();

    // Only action is added to the parent's text. cause and the manageables are not shown.
    str.append( super.toString() +
                "\n\tAction: "+action );

    return ( str.toString() );

}

}
