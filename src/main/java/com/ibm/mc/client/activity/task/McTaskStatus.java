package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.activity.McStatus;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.util.Enumeration;

/**
 * McTaskStatus tracks and computes the status
 * for a group of tasks.
 *
 */
public class McTaskStatus extends McStatus
{
   /**
    * Keep this value fixed so that previously serialized statuses still deserialize.
    */
   static final long serialVersionUID = -620526151997418311L;

   private static String getCopyright() {
      return "(C) Copyright Acme Software 1999,2004"; //$NON-NLS-1$
   }
   
   /**
    * Constructs a McTaskStatus.
    */
   public McTaskStatus(
      String id,               // activity Id of associated activity.
      String sValue,
      int iValue,              // current status value.
      int level
      ) {         
      super(id, sValue, iValue, level);
   }  
      
   /**
    * Constructs a McTaskStatus.
    */
   public McTaskStatus(
      String id,               // activity Id of associated activity.
      String sValue,
      int iValue,              // current status value.
      int level,
      int action
      ) {
      super(id, sValue, iValue, level, action);
   }  
   
   /**
    * Indicates that the activity is in an active state (executing or canceling).
    * @returns true if the activity is active otherwise false.
    */
   @Override
   public boolean isActive() {
      return isActive(iValue);
   }
   
   /**
    * Indicates that the activity is in an active state (executing or canceling).
    * based on the input status.
    * @returns true if status indicates that activity is active.
    */
   @Override
   public boolean isActive(int status) {
      // True for a status that is either executing or canceling; no other status counts as active.
      if (isExecuting(status) || isCanceling(status)) return true;
      return false;
   }
   
   /**
    * Indicates that the activity is in an finalized state (failed, canceled, or completed).
    * @returns true if the activity is finalized otherwise false.
    */
   @Override
   public boolean isFinalized() {
      return isFinalized(iValue);
   }
   
   /**
    * Indicates that the activity is in an finalized state (failed, canceled, or completed).
    * based on the input status.
    * @returns true if status indicates that activity is finalized.
    */
   @Override
   public boolean isFinalized(int status) {
      // Failed, in error, canceled and completed are the finalized states; initializing, executing
      // and canceling are not.
      if (isFailedOrInError(status) || isCanceled(status) || isCompleted(status)) return true;
      return false;
   }
   /**
    * previewEvaluate computes the status of
    * the activity group based on its children.
    * Status are prioritized with error status having
    * the highest precedence and Completed status having
    * the lowest precedence.  The McTaskStatus of children
    * are not set just their status are inspected to determine
    * if they all reach the Completed or Canceled status.
    */
   @Override
   public int previewEvaluate() {

     try  {
       // Refresh the status for status groups.
       Enumeration keys = null;
       McStatusIfc cStatus = null;
       int total   = children.size();
       int errored = 0;
       int failed = 0;
       int init    = 0;
       int canceled= 0;
       int canceling = 0;
       int executing = 0;
       int completed = 0;

       // if the current status is an error-level value
       // or there are no children then simply 
       // return the current state, otherwise 
       // re-evaluate the status.
       if (iValue <= ErrorMax || total == 0) {
          return iValue;
       }
       
       // enumerate the children status evaluating
       // each status for consideration as to which priority
       // it should be considered.
       keys = children.keys();
       while (keys.hasMoreElements())
       {
         Object key = keys.nextElement();
         // Get child status and preview its value.
         cStatus   = (McStatusIfc)findChild(key);
         // Each child is previewed recursively, so a nested group reports the status it would have
         // without being changed. Unlike evaluate, this method returns results through getIntValue
         // rather than setIntValue.
         int cValue = cStatus.previewEvaluate();         
         // The order of these tests matters: each child is counted once, under the first test it
         // matches. A value matching none of the tests counts as errored.
         if (isFailedOrInError(cValue)) {
            failed++;                  
         }
         else if (isInInitialization(cValue)) {
            // Initializing children are counted only to keep them out of the errored count. They
            // also keep the group out of the all-finalized branch below.
            init++;
         }
         else if (isExecuting(cValue))
         {
            executing++;
         }
         else if (isCompleted(cValue))
         {
            completed++;
         }
         else if (isCanceled(cValue)) 
         {
            canceled++;
         }   
         else if (isCanceling(cValue)) 
         {
            canceling++;
         }   
         else 
         {
            errored++;   // default assume it's errrored.
         }
      }
     
      // if there is an errored activity 
      // in the group then it has precedence 
      // over the group.
      if (errored > 0)
      {                    
         // One unrecognised child status outweighs every other child.
         return getIntValue(StatusError);
      }    
      
      // Check if state is considered to be complete for 
      // task group which means that all activities
      // have either completed, canceled or failed.
      else if (total == completed+canceled+failed)
      { 
         // if all activities completed the status is completed.
         if ( total == completed) {
            if ( !isCompleted() ) {
               return getIntValue(Completed);
            }
            else {
               return iValue;
            }
         }
         // If completed and failed status add up then failed.
         else if (total == completed+failed) {
            if (!isFailed()) {
               return getIntValue(Failed);
            }
            else {
               return iValue;
            }
         }
         // if failed and canceled statuses add up then canceled.
         else if (total == canceled+completed+failed) {
            if (!isCanceled()) {
               return getIntValue(Canceled);
            }
            else {
               return iValue;
            }
         }
         // Otherwise assume it has failed
         else {
            if (!isFailed()) {
               return getIntValue(Failed);
            }
         }
      }
      // Status for Canceling. There are still activities in the group not complete.
      // If any activity is in canceling status, then set canceling status.
      else  { 
         // A group already set to Canceling stays Canceling while any child is unfinished, even if
         // no child reports canceling.
         if (iValue == Canceling) return iValue;  // already canceling
         // A canceling child outranks an executing one.
         if (canceling!=0) {
            if ( !isCanceling()) {
               return getIntValue(Canceling);
            }
            else {
               return iValue;
            }
         }
         // Status for Executing. There are still activities in the group not complete.
         // If any activity is in execution, then set executing status.
         else if (executing!=0) {
            if ( !isExecuting() ) {
               return getIntValue(Executing);
            }
            else {
               return iValue;
            }
         }
      } 
      } catch(Throwable e) {
          Object[] subs = {"previewEvaluate", this.getClass().getName()};
          McMessage msg = McService.getMessage("CPFB945", 2, subs);
          McException ex = new McException(msg, e);
          McService.log(ex);   
          if (McTrace.isTraceErrorOn()) {
             McTrace.logError("McTaskStatus.previewEvaluate", "  Status: " + this.toString(), ex);
          }
          return getIntValue(StatusError);        
       }
      // if no status change then return current value.
      return iValue;
   }
   /**
    * evaluate computes the status of
    * the activity group based on its children.
    * Status are prioritized with error status having
    * the highest precedence and Completed status having
    * the lowest precedence.  Each child status is evaluated
    * and its value inspected to determine
    * if they all reach the Completed or Canceled status.
    */
   @Override
   public int evaluate() {

     try {  
       // Refresh the status for status groups.
       Enumeration keys = null;
       McStatusIfc cStatus = null;
       int total   = children.size();
       int errored = 0;
       int failed = 0;      
       int init    = 0;
       int canceled= 0;
       int canceling = 0;
       int executing = 0;
       int completed = 0;
       // if the current status is an error-level value
       // or there are no children then simply 
       // return the current state, otherwise 
       // re-evaluate the status.
       if (iValue <= ErrorMax || total == 0) 
       return iValue;
       
       // enumerate the children status evaluating
       // each status for consideration as to which priority
       // it should be considered.
       keys = children.keys();
       while (keys.hasMoreElements())
       {
         Object key = keys.nextElement();
         // Get child status and set its value.
         cStatus   = (McStatusIfc)findChild(key);
         // The child must be evaluated before its value is read, so that the count below uses its
         // refreshed status.
         cStatus.evaluate(); // evaluate the status
         int cValue = cStatus.getIntValue(); // get its value.
         if (isFailedOrInError(cValue)) {
            failed++;                  
         }
         else if (isInInitialization(cValue)) {
            init++;
         }
         else if (isExecuting(cValue))
         {
            executing++;
         }
         else if (isCompleted(cValue))
         {
            completed++;
         }
         else if (isCanceled(cValue)) 
         {
            canceled++;
         }   
         else if (isCanceling(cValue)) 
         {
            canceling++;
         }   
         else 
         {
            errored++;   // default assume it is errored.
         }
      }
     
      // if there is an errored activity 
      // in the group then it has precedence 
      // over the group.
      if (errored > 0)
      {                    
         // setIntValue both stores the new group status and supplies the returned value.
         return setIntValue(StatusError);
      }    
      
      // Check if state is considered to be complete for 
      // task group which means that all activities
      // have either completed, canceled or failed.
      else if (total == completed+canceled+failed)
      { 
         // if all activities completed the status is completed.
         if ( total == completed) {
            if ( !isCompleted() ) {
               return setIntValue(Completed);
            }
            else {
               return iValue;
            }
         }
         // If completed and failed status add up then failed.
         else if (total == completed+failed) {
            if (!isFailed()) {
               return setIntValue(Failed);
            }
            else {
               return iValue;
            }
         }
         // if failed and canceled statuses add up then canceled.
         else if (total == canceled+completed+failed) {
            if (!isCanceled()) {
               return setIntValue(Canceled);
            }
            else {
               return iValue;
            }
         }
         // Otherwise assume it has failed
         else {
            if (!isFailed()) {
               return setIntValue(Failed);
            }
         }
      }
      // Status for Canceling. There are still activities in the group not complete.
      // If any activity is in canceling status, then set canceling status.
      else  { 
         if (iValue == Canceling) return iValue;  // already canceling
         if (canceling!=0) {
            if (!isCanceling()) {
               return setIntValue (Canceling);
            }
            else {
               return iValue;
            }
         }
         // Status for Executing. There are still activities in the group not complete.
         // If any activity is in execution, then set executing status.
         else if (executing!=0 ) {
            if (!isExecuting() ) {
               return setIntValue(Executing);
            }
            else {
               return iValue;
            }
         }
      } 
      } catch(Throwable e) {
          Object[] subs = {"evaluate", this.getClass().getName()};
          McMessage msg = McService.getMessage("CPFB945", 2, subs);
          McException ex = new McException(msg, e);
          McService.log(ex);
          if (McTrace.isTraceErrorOn()) {
            McTrace.logError("McTaskStatus.evaluate", "  Status: " + this.toString(), ex);
          }
          // After a failure this group itself is set to StatusError, not just reported as such.
          return setIntValue(StatusError);
      }
      // if no status change then return current value.
      return iValue;
   }
  
   /**
    * statusToRange evaluates the input status
    * into a constant 'level' status range.
    */
   protected int statusToRange(
     int status   // input status
   ) {
     // errors and inactive statuses.
     if (isInError(status))
     {
        return ErrorRange;
     }
     else if (isFailed(status))
     {
        return FailedRange;
     }
     // configuration status range.
     else if (isInitializing(status))
     {
        return InitializingRange;
     } 
     else if (isInitialized(status))
     {
        return InitializedRange;
     } 
     
     // Cancel status range.
     else if (isCanceled(status))
     {
        return CanceledRange;
     }
     else if (isCanceling(status))
     {
        return CancelingRange;
     }
     // Execute status range.
     else if (isExecuting(status))
     {
        return ExecutingRange;
     }
     else if (isCompleted(status))
     {
        return CompletedRange;
     }
     // A status matching no test maps to UnknownRange.
     return UnknownRange;
   }
   
}
