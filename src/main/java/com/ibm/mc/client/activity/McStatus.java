package com.ibm.mc.client.activity;

import com.ibm.mc.client.McComposite;
import com.ibm.mc.client.util.McDate;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUtilities;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The McStatus class represents the record kept regarding the current status
 * within an activity.
 */
public class McStatus extends McComposite implements McStatusIfc {
   static final long serialVersionUID = 5582923625803981366L;

   protected String   id;
   protected String   sValue;
   protected int      iValue    = Initializing;
   protected int      level;
   protected int      action    = Default;
   protected long     m_crtDate;
   protected long     m_chgDate;
   protected long     m_updDate;
   protected String   user      = "";

   private static String getCopyright()
   {
      String copyrightShort = "(C) Copyright Example Corp. 1999,2004";

      return copyrightShort;
   }

   /**
    * McStatus explicit Constructor.
    * 
    * @param id
    *               A String value identifying the status, which should be unique
    *               among the children.
    * @param sValue
    *               A String value describing the status.
    * @param iValue
    *               An integer value representing the status.
    * @param level
    *               The level at which this status appears the hierarchy.
    */
   public McStatus(String id, String sValue, int iValue, int level)
   {
      this.id = id;
      this.sValue = sValue;
      this.iValue = iValue;
      this.level = level;
      // All three dates start at the same creation instant, in milliseconds since the epoch.
      m_crtDate = System.currentTimeMillis();
      m_chgDate = m_crtDate;
      m_updDate = m_crtDate;
   }

   /**
    * McStatus explicit Constructor.
    * 
    * @param id
    *               A String value identifying the status, which should be unique
    *               among the children.
    * @param sValue
    *               A String value describing the status.
    * @param iValue
    *               An integer value representing the status.
    * @param level
    *               The level at which this status appears the hierarchy.
    * @param action
    *               The action to be performed when two statuses of these types
    *               are merged. If not set the default is 0.
    * @see #getMergeAction
    */
   public McStatus(String id, String sValue, int iValue, int level, int action)
   {
      this.id = id;
      this.sValue = sValue;
      this.iValue = iValue;
      this.level = level;
      // The four-argument constructor leaves action at Default. This one sets it explicitly.
      this.action = action;
      m_crtDate = System.currentTimeMillis();
      m_chgDate = m_crtDate;
      m_updDate = m_crtDate;
   }

   /**
    * This method overrides the addChild method in the parent class to ensure that
    * both the key and the child elements are valid for this status. If an error is
    * detected an exception is thrown.
    * 
    * @param key
    *               A unique Id for this entry.
    * @param child
    *               A reference to the class to be added to the container.
    * @exception com.ibm.mc.client.util.McException
    *                   This exception is thrown due to the specified object being
    *                   of an improper type.
    */
   @Override
public void addChild(Object key, Object child) throws McException
   {
      // A null key fails this test too, since instanceof is false for null. The "1" and "2" in the
      // message substitutions name the offending argument.
      if (! (key instanceof Serializable))
      {
         Object[] subs = new Object[] { "1", McException.parmStr(key),
            "java.io.Serializable", "addChild", this.getClass().getName()};
         throw new McException(McService.getMessage("CPFB9A4", 2, subs));
      }

      // Only statuses may be children, because merge, evaluate and toStringWithChildren cast every
      // child to McStatusIfc.
      if (! (child instanceof McStatusIfc))
      {
         Object[] subs = new Object[] { "2", McException.parmStr(child),
            "com.ibm.mc.client.activity.McStatusIfc", "addChild", this.getClass().getName() };
         throw new McException(McService.getMessage("CPFB9A4", 2, subs));
      }

      children.put(key, child);
   }

   /**
    * The removeChild method is used to remove a child from the status.
    * 
    * @param key
    *               The key of the object to remove from the container.
    */
   @Override
   public Object removeChild(Object key) throws McException
   {
      // An absent key returns null without touching the container.
      if (containsChild(key))
      {
         return children.remove(key);
      }
      
      return null;
   }

   /**
    * The getDateCreated method retrieves the date when the status was created.
    * 
    * @return The date and time the status was created.
    * @throws McException
    */
   public long getDateCreated() throws McException
   {
      return m_crtDate;
   }

   /**
    * The getDateChanged method retrieves the date when the status was last modified.
    * 
    * @return The date and time the status was last modified.
    * @throws McException
    */
   public long getDateChanged() throws McException
   {
      return m_chgDate;
   }

   /**
    * The getDateUpdated method retrieves the date when the status was last updated.
    * 
    * @return The date and time the status was last updated.
    * @throws McException
    */
   public long getDateUpdated() throws McException
   {
      return m_updDate;
   }

   /**
    * The setDateCreated method sets the date and time the status was created.
    * This method should be considered private to the status and should only
    * be used by the status to initially set the date created.  It should not
    * be used by time stamping classes.
    * 
    * @param createdDate The date and time the status was created.
    * @throws McException
    */
   public void setDateCreated(long createdDate) throws McException
   {
      // Only the created date is set. The parameterless overload also resets the changed and
      // updated dates.
      m_crtDate = createdDate;
   }

   /**
    * The setDateCreated method sets the date and time the status was
    * created to the current time.  It should not be used by
    * time stamping classes.
    * 
    * @throws McException
    */
   public void setDateCreated() throws McException
   {
      // All three dates are reset to the same instant, as in the constructors.
      m_crtDate = System.currentTimeMillis();
      m_chgDate = m_crtDate;
      m_updDate = m_crtDate;
   }

   /**
    * The setDateChanged method sets the date and time the status was last modified.
    * This method should be considered private to the status and should only
    * be used by the status to set the date changed.  It should not be
    * used by time stamping classes.
    * 
    * @param changedDate The date and time the status was last modified.
    * @throws McException
    */
   public void setDateChanged(long changedDate) throws McException
   {
      // A change counts as an update too, so the updated date moves with it. A later
      // setDateUpdated can still set the two apart.
      m_chgDate = changedDate;
      m_updDate = m_chgDate;
   }

   /**
    * The setDateChanged method sets the date and time the status was
    * last modified to the current time.  It should not be used by time
    * stamping classes.
    *
    * @throws McException
    */
   public void setDateChanged() throws McException
   {
      // The updated date is kept equal to the changed date, as in the overload above.
      m_chgDate = System.currentTimeMillis();
      m_updDate = m_chgDate;
   }

   /**
    * The setDateUpdated method sets the date and time the status was last updated.
    * This method should be considered private to the status and should only
    * be used by the status to set the date updated.  It should not be
    * used by time stamping classes.
    * 
    * @param updatedDate
    *               The date and time the status was last updated.
    * @throws McException
    */
   public void setDateUpdated(long updatedDate) throws McException
   {
      m_updDate = updatedDate;
   }

   /**
    * The setDateUpdated method sets the date and time the status was
    * last updated to the current time.  It should not be used by time
    * stamping classes.
    * 
    * @throws McException
    */
   public void setDateUpdated() throws McException
   {
      m_updDate = System.currentTimeMillis();
   }

   /**
    * The getId method retrieves the id of the status. These ids should
    * be unique among all the other statuses at a given level.
    * 
    * @return The id of this status.
    * @see #setId
    */
   public String getId()
   {
      return id;
   }

   /**
    * The setId method sets the id of the status.
    * 
    * @param id
    *               The new id of this status.
    * @see #getId
    */
   public void setId(String id)
   {
      this.id = id;
   }

   /**
    * The getStringValue method retrieves the string value of the status.
    * 
    * @return The status description of this status.
    * @see #setStringValue
    */
   public String getStringValue()
   {
      return sValue;
   }

   /**
    * The setStringValue method set the string description of this status
    * 
    * @param sValue The status description of this status.
    * @see #getStringValue
    */
   public void setStringValue(String sValue)
   {
      this.sValue = sValue;
   }

   /**
    * The getIntValue method retrieves the integer value of the status.
    * 
    * @return The status of this status.
    * @see #setIntValue
    */
   public int getIntValue()
   {
      return iValue;
   }

   /**
    * The getIntValue method maps an exception to the error status value
    * matching the error ids it contains.
    * 
    * @param exp The exception to map.
    * @return The error status for the exception.
    * @see #setIntValue
    */
   public int getIntValue(Throwable exp)
   {
      // The throwable is wrapped so containsErrorId can be used on it. The groups are tested top
      // to bottom and the first match wins. An exception carrying ids from two groups maps to the
      // earlier group, and anything unmatched becomes ObjectError.
      McException e = new McException(exp);
 	if (e.containsErrorId("CPFB977") ||
 		e.containsErrorId("CPFB979")||
 		e.containsErrorId("java.rmi.server.SkeletonMismatchException") ||
 		e.containsErrorId("java.io.InvalidClassException") ||
 		e.containsErrorId("java.lang.ClassNotFoundException"))
 	{
 		return VersionError;
 	}else if (e.containsErrorId("CPFB92A"))
 	{
 		return CommSecurity;
 	}else if (e.containsErrorId("java.rmi.AccessException")||
 			e.containsErrorId("CPFB9A5") ||
 			e.containsErrorId("CPFB91C") ||
 			e.containsErrorId("CPFB96B") ||
 			e.containsErrorId("CPFB91F"))
 	{
 		return UserSecurity;
 	}else if (e.containsErrorId("java.rmi.UnknownHostException"))
 	{
 		return SystemNotFound;
 	}	
 	else if (e.containsErrorId("CPFB9A1")||
 			e.containsErrorId("java.rmi.NotBoundException"))
 	{
 		return ConnectionError;
 	}	
 	else if (e.containsErrorId("java.rmi.UnmarshalException")||
 			e.containsErrorId("java.io.InterruptedIOException") ||
 			e.containsErrorId("java.rmi.ConnectException"))
 	{
 		return ConnectionDrop;
 	}	
 	else if (e.containsErrorId("CPFB9B3") ||
 			e.containsErrorId("CPFB9BC")||
 			e.containsErrorId("CPFB91A"))
 	{
 		return OperationError;
 	}	
 	else if (e.containsErrorId("CPFB97A")) 
 	{
 		return DuplicateKey;
 	}	
      
 	return ObjectError;
   }

   /**
    * The setIntValue method sets the integer value of the status
    * The status is changed only if the new status valid.
    * Look at the transitionMatrix to get the valid transitions
    * 
    * @param status The new status of this status.
    * @return The status of this status.
    * @see #getIntValue
    */
   public int setIntValue(int status)
   {
      // Both sides pass through mapToRange, so every value inside a range behaves like the whole
      // range. A value that matches no range lands in UnknownRange and always hits ERR.
      int transition =
         transitionMatrix[mapToRange(getIntValue())][mapToRange(status)];

      if (transition == NEW) // valid transition
      {
         iValue = status;
      }
      else if (transition == ERR) // invalid transition
      {
         Object[] subs = new Object[] { "setIntValue", this.getClass().getName() };
         McException e1 = new McException(McService.getMessage("CPFB945", 2, subs));
         McService.log(e1);
         if (McTrace.isTraceErrorOn())
         {
            McTrace.logError("McStatus.setIntValue",
               "\n\tStatus: " + toString() +
               "\n\tTransition Error Value: " + status, e1);
         }
         // An invalid transition does not throw. It is logged and the status is overwritten with
         // StatusError, so callers must check the returned value.
         iValue = StatusError;
      }

      // This is the value actually held afterwards, not necessarily the one requested. An OLD cell
      // returns the old value and an ERR cell returns StatusError.
      return iValue; 
   }

   /**
    * The getLevel method retrieves the level of the status.
    * 
    * @return The level of this status.
    * @see #setLevel
    */
   public int getLevel()
   {
      return level;
   }

   /**
    * The setLevel method sets the level of the status.
    * 
    * @param level
    *               The new level of this status.
    * @see #getLevel
    */
   public void setLevel(int level)
   {
      this.level = level;
   }

   /**
    * The getMergeAction method retrieves the action to perform during a merge.
    * 
    * @return The action to perform when merging this status.
    * @see #setMergeAction
    */
   public int getMergeAction()
   {
      return action;
   }

   /**
    * The setMergeAction method sets the merge action of the status.
    * 
    * @param action
    *               The new action to perform when merging this status.
    * @see #getMergeAction
    */
   public void setMergeAction(int action)
   {
      this.action = action;
   }

   /**
    * The getUser returns the the user update.
    * 
    * @return The user who last update this status.
    * @see #setUser
    */
   public String getUser()
   {
      return user;
   }

   /**
    * The setUser sets the user update.
    * 
    * @param user The user updateing this status.
    * @see #getUser
    */
   public void setUser(String user)
   {
      this.user = user;
   }

   /**
    * The merge method merges two statuses according to the merge action of
    * the status passed in.
    * 
    * @param   status The status being merged.
    * @return A reference to the appropriate status. This can be the caller,
    *         the parameter, or null depending on the merge action.
    */
   public McStatusIfc merge(McStatusIfc status)
   {
      // merge never throws. A null argument, a level mismatch or any failure below is logged, this
      // status is pushed toward StatusError, and this is returned.
      try
      {
         if (status == null)
         {
            Object[] subs = new Object[] { "1", "null", "merge", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
         }
   
         // Merging happens only between statuses at the same level. Children go through
         // mergeChild, which requires a deeper level.
         if (getLevel() != status.getLevel())
         {
            Object[] subs = new Object[] { "1", McException.parmStr(status), "merge", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
         }
   
         // The incoming status's action decides, not this one's. Replace returns the argument and
         // Remove returns null, so the caller must store or drop the result itself. This object is
         // left untouched in those cases.
         switch (status.getMergeAction())
         {
            case NoAction       : return this;
            case Replace        : return status;
            // Update merges the children, then copies only the int value, user and dates. Id,
            // string value, level and action stay as they are.
            case Update         : mergeChildren(status);
                                  update(status);
                                  return this;
            case Remove         : return null;
            // Any other action merges the children, then copies this status's fields from the
            // argument through change.
            default             : mergeChildren(status);
                                  change(status);
                                  break;
         }
      }
      catch (Throwable e)
      {
         Object[] subs = new Object[] { "merge", this.getClass().getName() };
         McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);
         McService.log(e1);
         if (McTrace.isTraceErrorOn())
         {
            McTrace.logError("McStatus.merge",
               "\n\tThis: " + toString() +
               "\n\tFrom: " + status, e1);
         }
         setIntValue(StatusError);
      }

      return this;
   }

   /**
    * The mergeChildren method merges the children of two statuses
    * 
    * @param   status The status whose children are being merged with this one.
    */
   public void mergeChildren(McStatusIfc status)
   {
      try
      {
         if (status == null)
         {
            Object[] subs = new Object[] { "1", "null", "mergeChildren", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
         }
   
         if (getLevel() != status.getLevel())
         {
            Object[] subs = new Object[] { "1", McException.parmStr(status), "mergeChildren", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
         }
   
         // Each child is merged separately, and mergeChild catches its own failures, so one
         // failing merge does not stop the rest. An element that is not an McStatusIfc fails the
         // cast and ends the loop.
         Vector sChildren = status.getAllChildren();
         for (int i = 0; i < sChildren.size(); ++i)
         {
            mergeChild( (McStatusIfc) sChildren.elementAt(i));
         }
      }
      catch (Throwable e)
      {
         Object[] subs = new Object[] { "mergeChildren", this.getClass().getName() };
         McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);
         McService.log(e1);
         if (McTrace.isTraceErrorOn())
         {
            McTrace.logError("McStatus.mergeChildren",
               "\n\tThis: " + toString() +
               "\n\tFrom: " + status, e1);
         }
         setIntValue(StatusError);
      }
   }

   /**
    * The mergeChild method merges one status whose parent is this status
    * 
    * @param   status The child being merged.
    */
   public void mergeChild(McStatusIfc status)
   {
      try
      {
         if (status == null)
         {
            Object[] subs = new Object[] { "1", "null", "mergeChild", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
         }
   
         // The child must sit at a strictly deeper level than this status. Equal levels go through
         // merge instead.
         if (getLevel() >= status.getLevel())
         {
            Object[] subs = new Object[] { "1", McException.parmStr(status), "mergeChild", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
         }
   
         // Children are keyed by id, so ids must be unique among siblings. A null id makes
         // addChild reject the child, because null is not Serializable.
         String key = status.getId();
         McStatusIfc cStatusOld = (McStatusIfc) findChild(key);
         switch (status.getMergeAction())
         {
            case NoAction : break;
            // addChild stores the incoming instance itself under the id.
            case Replace : addChild(key, status);
                     break;
            // Removing a child that is not present does nothing.
            case Remove : if (cStatusOld != null) removeChild(key); break;
            // Update and every unlisted action end up here. An existing child merges recursively,
            // and the result of that merge is ignored. This is fine because NoAction, Replace and
            // Remove were handled above. A new id is added as is.
            default: if (cStatusOld != null) cStatusOld.merge(status);
                     else addChild(key, status);
                     break;
         }
      }
      catch (Throwable e)
      {
         Object[] subs = new Object[] { "mergeChild", this.getClass().getName() };
         McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);
         McService.log(e1);
         if (McTrace.isTraceErrorOn())
         {
            McTrace.logError("McStatus.mergeChild",
               "\n\tThis: " + toString() +
               "\n\tChild: " + status, e1);
         }
         setIntValue(StatusError);
      }
   }

   /**
    * The previewEvaluate method is used to simulate an evaluation of a status.
    * This method looks at the status value and the status of the children of all
    * levels.  If the value does not match the set of children, a check is made
    * for the following temporal processing (execute, cancel, turnon, turnoff).
    */
   public int previewEvaluate()
   {
      // This method mirrors evaluate step for step but never writes iValue. Children are asked for
      // their own preview, and every result goes through getIntValue(int). When the rules change,
      // both methods must be changed together.
      try
      {
         int total      = children.size();
         int errored    = 0;
         int failed     = 0;
         int inInit     = 0;
         int canceled   = 0;
         int canceling  = 0;
         int off        = 0;
         int turningoff = 0;
         int turningon  = 0;
         int on         = 0;
         int executing  = 0;
         int completed  = 0;
      
         Object key = null;
         Enumeration keys = null;
         McStatusIfc cStatus = null;
         int cValue;

         if (iValue <= ErrorMax || total == 0)
         {
            return iValue;
         }

         keys = children.keys();
         while (keys.hasMoreElements())
         {
            key = keys.nextElement();
            cStatus = (McStatusIfc) findChild(key);      
            // previewEvaluate is used here rather than getIntValue, so each child's predicted
            // value counts, not its stored one.
            cValue = cStatus.previewEvaluate();
            if (isFailedOrInError(cValue ))
            {
               ++failed;
            }
            else if (isInInitialization(cValue))
            {
               ++inInit;
            }
            else if (isExecuting(cValue))
            {
               ++executing;
            }
            else if (isCompleted(cValue))
            {
               ++completed;
            }
            else if (isOff(cValue))
            {
               ++off;
            }
            else if (isTurningOff(cValue))
            {
               ++turningoff;
            }
            else if (isTurningOn(cValue))
            {
               ++turningon;
            }
            else if (isOn(cValue))
            {
               ++on;
            }
            else if (isCanceled(cValue))
            {
               ++canceled;
            }
            else if (isCanceling(cValue))
            {
               ++canceling;
            }
            else
            {
               ++errored;
            }
         }
      
         if (errored > 0)
         {
            Object[] subs = new Object[] { "previewEvaluate", this.getClass().getName() };
            McException e1 = new McException(McService.getMessage("CPFB945", 2, subs));
            McService.log(e1);
            if (McTrace.isTraceErrorOn())
            {
               McTrace.logError("McStatus.previewEvaluate",
                  "\n\tStatus: " + toString(), e1);
            }
            // This calls the protected int overload, not the Throwable one. It still logs an ERR
            // transition, so a preview can write log entries.
            return getIntValue(StatusError);
         }
              
	  	 if (total == (completed + canceled + on + off + failed))
         {
            if (total == failed) 
            {
               return isFailed() ? iValue : getIntValue(Failed);
            }
            else if (total == on || total == (on + failed)) 
            {
               return isOn() ? iValue : getIntValue(On);
            }
            else if (total == off || total == (off + failed))
            {
               return isOff() ? iValue : getIntValue(Off);
            }
            else if (total == completed)
            {
               return isCompleted() ? iValue : getIntValue(Completed);
            }
            else if (total == (completed + failed))
            {
               return isFailed() ? iValue : getIntValue(Failed);
            }
            else if (total == (canceled + completed + failed))
            {
               return isCanceled() ? iValue : getIntValue(Canceled);
            }
         }
         else
         {
            if (iValue ==  TurningOn ||
                iValue ==  TurningOff ||
                iValue ==  Canceling)
            {
               return iValue;
            }

            if (turningoff != 0)
            {
               return isTurningOff() ? iValue : getIntValue(TurningOff);
            }
            else if (turningon  != 0)
            {
               return isTurningOn()  ? iValue : getIntValue(TurningOn);
            }
            else if (canceling  != 0)
            {
               return isCanceling()  ? iValue : getIntValue(Canceling);
            }
            else if (executing  != 0)
            {
               return isExecuting()  ? iValue : getIntValue(Executing);
            }
         }
      }
      catch (Throwable e)
      {
         Object[] subs = new Object[] { "previewEvaluate", this.getClass().getName() };
         McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);
         McService.log(e1);
         if (McTrace.isTraceErrorOn())
         {
            McTrace.logError("McStatus.previewEvaluate",
               "  Status: " + toString(), e1);
         }
         return getIntValue(StatusError);
      }
      return iValue;
   }

   /**
    * The evaluate method is used to evaluate the status of the children of all
    * levels.  If the status changes it is recorded.  If this status has no
    * children, then this method has no effect.
    */
   public int evaluate()
   {
      try
      {
         int total      = children.size();
         int errored    = 0;
         int failed     = 0;
         int inInit     = 0;
         int canceled   = 0;
         int canceling  = 0;
         int off        = 0;
         int turningoff = 0;
         int turningon  = 0;
         int on         = 0;
         int executing  = 0;
         int completed  = 0;
      
         Object key = null;
         Enumeration keys = null;
         McStatusIfc cStatus = null;
         int cValue;

         // Values at or below ErrorMax, which include the whole error range, are not re-evaluated.
         // A status without children keeps its own value. In both cases no child is visited.
         if (iValue <= ErrorMax || total == 0)
         {
            return iValue;
         }

         keys = children.keys();
         while (keys.hasMoreElements())
         {
            key = keys.nextElement();
            cStatus = (McStatusIfc) findChild(key);
            cStatus.evaluate(); // recurse and make sure children are in their proper state.
            // The value is read after the child has evaluated itself, so the tree settles
            // bottom-up before this status is decided.
            cValue = cStatus.getIntValue();
            // The order of the tests matters. A value that is both failed and in error counts
            // once, as failed. A value in none of the tested ranges counts as errored.
            if (isFailedOrInError(cValue ))
            {
               ++failed;
            }
            else if (isInInitialization(cValue))
            {
               ++inInit;
            }
            else if (isExecuting(cValue))
            {
               ++executing;
            }
            else if (isCompleted(cValue))
            {
               ++completed;
            }
            else if (isOff(cValue))
            {
               ++off;
            }
            else if (isTurningOff(cValue))
            {
               ++turningoff;
            }
            else if (isTurningOn(cValue))
            {
               ++turningon;
            }
            else if (isOn(cValue))
            {
               ++on;
            }
            else if (isCanceled(cValue))
            {
               ++canceled;
            }
            else if (isCanceling(cValue))
            {
               ++canceling;
            }
            else
            {
               ++errored;
            }
         }
      
         // A single unclassifiable child pushes this status toward StatusError through
         // setIntValue, where the matrix can still refuse the change.
         if (errored > 0)
         {
            Object[] subs = new Object[] { "evaluate", this.getClass().getName() };
            McException e1 = new McException(McService.getMessage("CPFB945", 2, subs));
            McService.log(e1);
            if (McTrace.isTraceErrorOn())
            {
               McTrace.logError("McStatus.evaluate",
                  "\n\tStatus: " + toString(), e1);
            }
            return setIntValue(StatusError);
         }
              
	  	 // True only when every child is settled: completed, canceled, on, off, failed or in
	  	 // error. A child that is initializing, executing or transitioning makes this false and
	  	 // sends the check to the else branch.
	  	 if (total == (completed + canceled + on + off + failed))
         {
            // All-failed has to be tested first. With on == 0, the next test total == on + failed
            // would also be true and would report On. Example: 2 completed + 1 failed gives
            // Failed. 1 on + 1 off matches no case and leaves the value unchanged.
            if (total == failed) 
            {
               // isFailed() keeps an already failed value as it is rather than replacing it with
               // the generic Failed. Every branch below follows the same pattern.
               return isFailed() ? iValue : setIntValue(Failed);
            }
            else if (total == on || total == (on + failed)) 
            {
               return isOn() ? iValue : setIntValue(On);
            }
            else if (total == off || total == (off + failed))
            {
               return isOff() ? iValue : setIntValue(Off);
            }
            else if (total == completed)
            {
               return isCompleted() ? iValue : setIntValue(Completed);
            }
            else if (total == (completed + failed))
            {
               return isFailed() ? iValue : setIntValue(Failed);
            }
            else if (total == (canceled + completed + failed))
            {
               return isCanceled() ? iValue : setIntValue(Canceled);
            }
         }
         else
         {
            // A status already holding one of these three exact values keeps it while its children
            // are still moving. Exact values are compared here, not ranges.
            if (iValue ==  TurningOn ||
                iValue ==  TurningOff ||
                iValue ==  Canceling)
            {
               return iValue;
            }

            // Priority when children disagree is turning off, then turning on, then canceling,
            // then executing. Children that are only initializing change nothing.
            if (turningoff != 0)
            {
               return isTurningOff() ? iValue : setIntValue(TurningOff);
            }
            else if (turningon  != 0)
            {
               return isTurningOn()  ? iValue : setIntValue(TurningOn);
            }
            else if (canceling  != 0)
            {
               return isCanceling()  ? iValue : setIntValue(Canceling);
            }
            else if (executing  != 0)
            {
               return isExecuting()  ? iValue : setIntValue(Executing);
            }
         }
      }
      catch (Throwable e)
      {
         // Any exception raised while evaluating, including one from a child, is logged and turned
         // into a StatusError request instead of propagating.
         Object[] subs = new Object[] { "evaluate", this.getClass().getName() };
         McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);
         McService.log(e1);
         if (McTrace.isTraceErrorOn())
         {
            McTrace.logError("McStatus.evaluate",
               "  Status: " + toString(), e1);
         }
         return setIntValue(StatusError);
      }
      return iValue;
   }

   /**
    * The toStringWithChildren is used to diagnose a problem.
    * 
    * @return The contents of this status.
    */
   public String toStringWithChildren(String indent)
   {
      String statusString = indent +
         "Id: " + id +
         "  Hash: @" + Integer.toHexString(this.hashCode()) +
         "  Level: " + level +
         "  Integer: " + iValue +
         "  String: " + sValue +
         "  User:   " + user +
         "  Changed: " + McDate.format(m_chgDate) +
         "  Updated: " + McDate.format(m_updDate);

      String childIndent = indent + "\t";
      // At the top level, the first child starts on a new line indented by two tabs. Each deeper
      // level adds one tab, so the newline travels inside the indent. Example: children of the
      // root get "\n\t\t" and grandchildren get "\n\t\t\t".
      if (indent == null || indent.equals(""))
      {
         childIndent = "\n\t\t";
      }

      // From the EndpointAct level down, children are only counted unless diagnostic tracing is
      // on. This keeps output short, since every error trace in this class calls toString on the
      // whole subtree.
      if (level >= EndpointAct &&
         !McTrace.isTraceDiagnosticOn())
      {
         return statusString + "... Children: " + children.size();
      }

      Enumeration elements = children.elements();
      Object child = null;

      while (elements.hasMoreElements())
      {
         child = elements.nextElement();
         statusString += ((McStatusIfc) child).toStringWithChildren(childIndent);
      }
      return statusString;
   }

   public boolean isInError()
   {
      return isInError(iValue);
   }

   public boolean isInError(int status)
   {
      if (ErrorMin <= status && status <= ErrorMax)
      {
         return true;
      }

      return false;
   }

   public boolean isNotInError()
   {
      return !isInError(iValue);
   }

   public boolean isNotInError(int status)
   {
      return !isInError(status);
   }

   public boolean isFailed()
   {
      return isFailed(iValue);
   }

   public boolean isFailed(int status)
   {
      if (FailedMin <= status && status <= FailedMax)
      {
         return true;
      }
      
      return false;
   }

   public boolean isNotFailed()
   {
      return !isFailed(iValue);
   }

   public boolean isNotFailed(int status)
   {
      return !isFailed(status);
   }

   public boolean isFailedOrInError()
   {
      return isFailedOrInError(iValue);
   }

   /**
    * Failed and in-error values form one bucket in evaluate and previewEvaluate.
    */
   public boolean isFailedOrInError(int status)
   {
      if (isFailed(status) || isInError(status))
      {
         return true;
      }

      return false;
   }

   public boolean isNotFailedOrInError()
   {
      return !isFailedOrInError(iValue);
   }

   public boolean isNotFailedOrInError(int status)
   {
      return !isFailedOrInError(status);
   }

   public boolean isInitializing()
   {
      return isInitializing(iValue);
   }

   public boolean isInitializing(int status)
   {
      if (InitializingMin <= status && status <= InitializingMax)
      {
         return true;
      }

      return false;
   }

   public boolean isInitialized()
   {
      return isInitialized(iValue);
   }

   public boolean isInitialized(int status)
   {
      if (InitializedMin <= status && status <= InitializedMax)
      {
         return true;
      }

      return false;
   }

   public boolean isScheduled()
   {
      return isScheduled(iValue);
   }

   public boolean isScheduled(int status)
   {
      if (status == Scheduled)
      {
         return true;
      }

      return false;
   }

   public boolean isNotScheduled()
   {
      return !isScheduled(iValue);
   }

   public boolean isNotScheduled(int status)
   {
      return !isScheduled(status);
   }

   public boolean isInInitialization()
   {
      return isInInitialization(iValue);
   }

   public boolean isInInitialization(int status)
   {
      // This uses the Create range, not the Initializing range that mapToRange uses.
      if (CreateMin <= status && status <= CreateMax)
      {
         return true;
      }

      return false;
   }

   public boolean isNotInInitialization()
   {
      return !isInInitialization(iValue);
   }

   public boolean isNotInInitialization(int status)
   {
      return !isInInitialization(status);
   }

   public boolean isActive()
   {
      return isActive(iValue);
   }

   public boolean isActive(int status)
   {
      if (isExecuting(status)          ||
          isCanceling(status)          ||
          isTurningOnOrOn(status)      ||
          isTurningOffOrOff(status))
      {
         return true;
      }          

      return false;
   }

   public boolean isNotActive()
   {
      return !isActive(iValue);
   }

   public boolean isNotActive(int status)
   {
      return !isActive(status);
   }

   public boolean isInInitializationOrActive()
   {
      return isInInitializationOrActive(iValue);
   }

   public boolean isInInitializationOrActive(int status)
   {
      if (isInInitialization(status) ||
          isActive(status))
      {
         return true;
      }
      return false;
   }
 
   public boolean isNotInInitializationOrActive()
   {
      return !isInInitializationOrActive(iValue);
   }

   public boolean isNotInInitializationOrActive(int status)
   {
      return !isInInitializationOrActive(status);
   }

   public boolean isInitializedOrActive()
   {
      return isInitializedOrActive(iValue);
   }

   public boolean isInitializedOrActive(int status)
   {
      if (isInitialized(status) ||
          isActive(status))
      {
         return true;
      }
      return false;
   }
 
   public boolean isNotInitializedOrActive()
   {
      return !isInitializedOrActive(iValue);
   }

   public boolean isNotInitializedOrActive(int status)
   {
      return !isInitializedOrActive(status);
   }

   public boolean isCanceled()
   {
      return isCanceled(iValue);
   }

   public boolean isCanceled(int status)
   {
      if (CanceledMin <= status && status <= CanceledMax)
      {
         return true;
      }

      return false;
   }

   public boolean isCanceling()
   {
      return isCanceling(iValue);
   }

   public boolean isCanceling(int status)
   {
      if (CancelingMin <= status && status <= CancelingMax)
      {
         return true;
      }

      return false;
   }

   public boolean isExecuting()
   {
      return isExecuting(iValue);
   }

   public boolean isExecuting(int status)
   {
      if (ExecutingMin <= status && status <= ExecutingMax)
      {
         return true;
      }

      return false;
   }

   public boolean isOff()
   {
      return isOff(iValue);
   }

   public boolean isOff(int status)
   {
      if (OffMin <= status && status <= OffMax)
      {
         return true;
      }

      return false;
   }

 
   public boolean isTurningOff()
   {
      return isTurningOff(iValue);
   }

   public boolean isTurningOff(int status)
   {
      if (TurningOffMin <= status && status <= TurningOffMax)
      {
         return true;
      }

      return false;
   }

   
   public boolean isTurningOn()
   {
      return isTurningOn(iValue);
   }

   public boolean isTurningOn(int status)
   {
      if (TurningOnMin <= status && status <= TurningOnMax)
      {
         return true;
      }

      return false;
   }

   
   public boolean isOn()
   {
      return isOn(iValue);
   }

   public boolean isOn(int status)
   {
      if (OnMin <= status && status <= OnMax)
      {
         return true;
      }

      return false;
   }

   public boolean isTurningOffOrOff()
   {
      return isTurningOffOrOff(iValue);
   }

   public boolean isTurningOffOrOff(int status)
   {
      if (isTurningOff(status) || isOff(status))
      {
         return true;
      }

      return false;
   }

   public boolean isTurningOnOrOn()
   {   
      return isTurningOnOrOn(iValue);
   }
   
   public boolean isTurningOnOrOn(int status)
   {
      if (isTurningOn(status)|| isOn(status))
      {
         return true;
      }

      return false;
   }

   public boolean isCompleted()
   {   
      return isCompleted(iValue);
   }
   
   public boolean isCompleted(int status)
   {
      if (CompletedMin <= status && status <= CompletedMax)
      {
         return true;
      }

      return false;
   }

   public boolean isNotCompleted()
   {
      return !isCompleted(iValue);
   }

   public boolean isNotCompleted(int status)
   {
      return !isCompleted(status);
   }

   public boolean isFinalized()
   {
      return isFinalized(iValue);
   }

   public boolean isFinalized(int status)
   {
      // Finalized covers error, failed, canceled and completed values. isActive covers the running
      // and on/off states.
      if (isInError(status) || isFailed(status) ||
          isCanceled(status) || isCompleted(status))
      {
         return true;
      }
      return false;
   }
 
   public boolean isNotFinalized()
   {
      return !isFinalized(iValue);
   }

   public boolean isNotFinalized(int status)
   {
      return !isFinalized(status);
   }

   /**
    * The getIntValue method returns the value this status would have after a
    * transition to the given status, without changing it.
    * 
    * @return The resulting status value.
    */
   protected int getIntValue(int status)
   {
      // Read-only twin of setIntValue, with the same matrix lookup and the same logging, but
      // iValue is never written. previewEvaluate relies on this to predict results without side
      // effects.
      int transition =
         transitionMatrix[mapToRange(getIntValue())][mapToRange(status)];

      if (transition == NEW) // valid transition
      {
         return status;
      }
      else if (transition == ERR) // invalid transition
      {
         Object[] subs = new Object[] { "getIntValue", this.getClass().getName() };
         McException e1 = new McException(McService.getMessage("CPFB945", 2, subs));
         McService.log(e1);
         if (McTrace.isTraceErrorOn())
         {
            McTrace.logError("McStatus.getIntValue",
               "\n\tStatus: " + toString() +
               "\n\tTransition Error Value: " + status, e1);
         }
         return StatusError;
      }
      else // hence (transition == 1) ie no change.
      {
         return iValue;
      }
   }

   /**
    * The change method changes this status to be same as the status passed in.
    * The children are not changed in this method.
    * 
    * @param   status The status the values are retrieved from.
    */
   protected void change(McStatusIfc status)
   {
      try
      {
         if (status == null)
         {
            Object[] subs = new Object[] { "1", "null", "change", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
         }
   
         if (getLevel() != status.getLevel())
         {
            Object[] subs = new Object[] { "1", McException.parmStr(status), "change", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
         }
   
         // Every field except user and children is copied. setIntValue goes through the transition
         // matrix, so the copied int value can be refused or turned into StatusError.
         setId          (status.getId());
         setStringValue (status.getStringValue());
         setIntValue    (status.getIntValue());
         setLevel       (status.getLevel());
         setMergeAction (status.getMergeAction());
         // Order matters here. setDateChanged also overwrites the updated date, so setDateUpdated
         // must run last to keep the source's updated date.
         setDateCreated (status.getDateCreated());
         setDateChanged (status.getDateChanged());
         setDateUpdated (status.getDateUpdated());
      }
      catch (Throwable e)
      {
         Object[] subs = new Object[] { "change", this.getClass().getName() };
         McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);
         McService.log(e1);
         if (McTrace.isTraceErrorOn())
         {
            McTrace.logError("McStatus.change",
               "\n\tThis: " + toString() +
               "\n\tFrom: " + status, e1);
         }
         setIntValue(StatusError);
      }
   }

   /**
    * The update method changes this status's user and integer status and updates the
    * change and update dates. It does not update the children or the string status.
    * 
    * @param   status The status the values are retrieved from.
    */
   protected void update(McStatusIfc status)
   {
      try
      {
         if (status == null)
         {
            Object[] subs = new Object[] { "1", "null", "update", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
         }
   
         if (getLevel() != status.getLevel())
         {
            Object[] subs = new Object[] { "1", McException.parmStr(status), "update", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
         }
   
         // Unlike change, update copies the user. The int value is still subject to the transition
         // matrix.
         setIntValue    (status.getIntValue());
         setUser        (status.getUser());
         // setDateChanged overwrites the updated date, so setDateUpdated must stay after it.
         setDateChanged (status.getDateChanged());
         setDateUpdated (status.getDateUpdated());
      }
      catch (Throwable e)
      {
         Object[] subs = new Object[] { "update", this.getClass().getName() };
         McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);
         McService.log(e1);
         if (McTrace.isTraceErrorOn())
         {
            McTrace.logError("McStatus.update",
               "\n\tThis: " + toString() +
               "\n\tFrom: " + status, e1);
         }
         setIntValue(StatusError);
      }
   }                                   
   
   /**
    * The deepCopy method creates a deep copy of this status.
    * 
    * @return A deep copy of this status.
    * @throw  McException when the clone fails
    */
   public Object deepCopy() throws McException   
   {
      try
      {
         return this.clone();
      }
      catch (Throwable e)
      {
         Object[] subs = new Object[] {this.getClass().getName()};
         throw new McException(McService.getMessage("CPFB9B4", 2, subs), e);
      }
   }

   /**
    * The clone method creates a deep copy of this object. All the class members defined
    * in this class must be added to the clone method. In addition all the members of
    * the super classes must also be clone. If one of the members of the class members
    * is a class reference then that class must also define a clone method.
    * 
    * @return A deep copy of this class.
    * @throw  CloneNotSupportedException when the clone fails
    */
   @Override
   public Object clone() throws CloneNotSupportedException
   {
      try
      {
         McStatus clonedStatus  = (McStatus) super.clone();
         clonedStatus.id        = id;
         clonedStatus.sValue    = sValue;
         clonedStatus.iValue    = iValue;
         clonedStatus.level     = level;
         clonedStatus.action    = action;
         clonedStatus.m_crtDate = m_crtDate;
         clonedStatus.m_chgDate = m_chgDate;
         clonedStatus.m_updDate = m_updDate;
         clonedStatus.user      = user;
         // The children container is deep copied, so the clone and the original don't share child
         // statuses. The other fields are primitives or immutable Strings.
         clonedStatus.children  = McUtilities.deepCopy(children);
         return clonedStatus;
      }
      catch (Throwable e)
      {
         Object[] subs = new Object[] {this.getClass().getName()};
         McService.log(new McException(McService.getMessage("CPFB9B4", 2, subs), e));
	 if ( McTrace.isTraceErrorOn() ) {
           McTrace.logError("McUserIdentity.clone", toString(), e);
         }
         // Failures are logged, then reported as CloneNotSupportedException. deepCopy turns that
         // into McException.
         throw new CloneNotSupportedException("McStatus.clone has failed");
      }
   }
      /**
    * The mapToRange method changes the status to an appropriate range.
    * 
    * @param   status The status the values are take from.
    */
   protected int mapToRange(int status)
   {
      // The first matching range wins, so the order of these tests matters if ranges overlap. A
      // value in no range gets UnknownRange, whose row and column in transitionMatrix are all ERR.
      if (isInError(status))
      {
         return ErrorRange;
      }

      if (isFailed(status))
      {
         return FailedRange;
      }

      if (isInitializing(status))
      {
         return InitializingRange;
      }

      if (isInitialized(status))
      {
         return InitializedRange;
      }

      if (isCanceled(status))
      {
         return CanceledRange;
      }

      if (isCanceling(status))
      {
         return CancelingRange;
      }

      if (isExecuting(status))
      {
         return ExecutingRange;
      }

      if (isCompleted(status))
      {
         return CompletedRange;
      }

      if (isOff(status))
      {
         return OffRange;
      }

      if (isTurningOff(status))
      {
         return TurningOffRange;
      }

      if (isTurningOn(status))
      {
         return TurningOnRange;
      }

      if (isOn(status))
      {
         return OnRange;
      }

      return UnknownRange;
   }

   /**
    * The toString method is used to diagnose a problem.
    * 
    * @return The contents of this status.
    */
   @Override
   public String toString()
   {
      return toStringWithChildren("");
   }

   /**
    * The range constants are row and column indices into transitionMatrix. They must stay
    * consecutive from 0 to 14 and in the same order as the matrix rows, and MaxRange must equal
    * the last index. Adding a range means adding both a row and a column.
    */
   protected static final int MinRange        = 0;
   protected static final int UnknownRange    = 0;
   protected static final int ErrorRange      = 1;
   protected static final int FailedRange     = 2;
   protected static final int DeinitializedRange = 3;
   protected static final int DeinitializingRange= 4;
   protected static final int InitializingRange  = 5;
   protected static final int InitializedRange   = 6;
   protected static final int CanceledRange      = 7;
   protected static final int OffRange           = 8;
   protected static final int TurningOffRange    = 9;
   protected static final int CancelingRange     = 10;
   protected static final int TurningOnRange     = 11;
   protected static final int OnRange            = 12;
   protected static final int ExecutingRange     = 13;
   protected static final int CompletedRange     = 14;
   protected static final int MaxRange   = CompletedRange;

   /**
    * Meaning of each cell in transitionMatrix. ERR means the request is logged, and the status
    * becomes StatusError (setIntValue) or StatusError is reported (getIntValue(int)). NEW means
    * the requested value is adopted exactly as given. OLD means the request is silently ignored
    * and the current value is kept. Row 0 and column 0 are all ERR, so a current or requested
    * value that maps to no range can never transition. Examples: Executing to Completed is NEW, On
    * to Completed is ERR and Completed to Executing is ERR. Failed, Canceled or Completed asked to
    * move into the error range is OLD and stays as it is.
    */
   protected static final int ERR = -1; // error
   protected static final int NEW = 0;  // valid transition
   protected static final int OLD = 1;  // old state

   // Rows are indexed by the range of the current state, columns by the range of the requested state.
   protected static int [][]transitionMatrix =
   {{ ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR },   // current state Unknown
    { ERR, NEW, OLD, OLD, OLD, OLD, OLD, OLD, NEW, OLD, OLD, OLD, OLD, OLD, OLD },   // current state Error
    { ERR, OLD, NEW, OLD, OLD, OLD, NEW, OLD, NEW, OLD, OLD, NEW, OLD, OLD, OLD },   // current state Failed
    { ERR, NEW, NEW, NEW, OLD, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR },   // current state Deinitialized
    { ERR, NEW, NEW, NEW, NEW, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR },   // current state Deinitializing
    { ERR, NEW, NEW, ERR, ERR, NEW, NEW, NEW, NEW, ERR, ERR, NEW, NEW, NEW, NEW },   // current state Initializing
    { ERR, NEW, NEW, ERR, ERR, ERR, NEW, ERR, NEW, ERR, ERR, NEW, NEW, NEW, NEW },   // current state Initialized
    { ERR, OLD, OLD, OLD, OLD, OLD, OLD, NEW, ERR, ERR, OLD, ERR, ERR, OLD, OLD },   // current state Canceled
    { ERR, NEW, NEW, ERR, NEW, OLD, OLD, ERR, NEW, OLD, ERR, NEW, ERR, ERR, ERR },   // current state Off
    { ERR, NEW, NEW, NEW, NEW, ERR, ERR, ERR, NEW, NEW, ERR, NEW, OLD, ERR, ERR },   // current state TurningOff
    { ERR, NEW, NEW, NEW, NEW, ERR, OLD, NEW, ERR, ERR, NEW, ERR, ERR, OLD, NEW },   // current state Canceling
    { ERR, NEW, NEW, NEW, NEW, ERR, OLD, ERR, OLD, NEW, ERR, NEW, NEW, ERR, ERR },   // current state TurningOn
    { ERR, NEW, NEW, NEW, NEW, ERR, OLD, ERR, ERR, NEW, ERR, OLD, NEW, ERR, ERR },   // current state On
    { ERR, NEW, NEW, NEW, NEW, ERR, OLD, ERR, ERR, ERR, NEW, ERR, ERR, NEW, NEW },   // current state Executing
    { ERR, OLD, OLD, NEW, NEW, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, ERR, NEW }};  // current state Completed
}
