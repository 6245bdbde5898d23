package com.ibm.mc.client.activity.service;

import com.ibm.mc.client.activity.McStatus;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.util.Enumeration;

/**
 * A McServiceStatus is a class that maintains the status 
 * values of an object.
 * Status values can have a string and int representation.
 * The int value represents a number whereas the string is
 * a descriptive word or name representing the status.
 *
 * The service status values used here are as follows:
 *
 * FAILED(-1)<br>
 * FAILED_IN_ERROR(-113)<br>
 *
 * TURNING_ON(600)<br>
 * ON(800)<br>
 * TURNING_OFF(400)<br>
 * OFF(300)<br>
 *
 *
 * @see McStatusIfc
 * @see McStatus
 *
 */
public class McServiceStatus extends McStatus {
  /**
   * Returns the copyright information.
   */
  private static String getCopyright()
  {
    return "(C) Copyright Example Vendor 1999,2004";
  }

  /**
   * Changing this value stops earlier serialized instances from being deserialized.
   */
  static final long serialVersionUID = 688452279441694605L;

  /** McServiceStatus CONSTRUCTOR.
   * @param  id      status identifier
   * @param  sValue  string value of the status
   * @param  iValue  int value of the status
   * @param  level   status level
   */
  public McServiceStatus(String id, String sValue, int iValue, int level) {
    super(id, sValue, iValue, level);
  }

  /** McServiceStatus CONSTRUCTOR.
   * @param  id      status identifier
   * @param  sValue  string value of the status
   * @param  iValue  int value of the status
   * @param  level   status level
   * @param  action  status action
   */
  public McServiceStatus(String id, String sValue, int iValue, int level, int action) {
    super(id, sValue, iValue, level, action);
  }

  /** indicates whether the current status state of this object is active or not.
   * @return true if active
   * @see isActive(int)
   */
  public boolean isActive() {
    return isActive(iValue);
  }

  /** indicates whether the status state (argument) for an object is considered active or not.
   * @param status a number representing the status of an object.
   * @return true if active
   * @see isActive()
   */
  public boolean isActive (int status) {
    // Off counts as active here, as do turning on, on and turning off; failed, in-error and
    // initializing values do not.
    if (isTurningOnOrOn(status) || isTurningOffOrOff(status) ) {
      return true;
    }
    return false;
  }

  /** indicates whether the current status state of this object is final or not.
   * A final state means it is one of these:  failed.
   * Future operations cannot be performed on the object
   * without reinitialization or reconfiguring.
   * @return true if final
   * @see isFinalized(int)
   */
  public boolean isFinalized () {
    return isFinalized(iValue);
  }

  /** indicates whether the status state (argument) for an object is considered final or not.
   * @param status a number representing the status of an object.
   *        A final state means it is one of these:  failed.
   *        Future operations cannot be performed on the object
   *        without reinitialization or reconfiguring.
   * @return true if final
   * @see isFinalized()
   */
  public boolean isFinalized (int status) {
    // if failed or in error state
    if (isFailedOrInError(status)) {
      return true;
    }
    return false;
  }

  /**
   * Evaluate the status of this object based on the current status of its
   * children.
   * This method will auto-update the this status with the new status.  The
   * rules for the evaluation are:
   * <UL>
   * <li>a status of -100 or lower, or having no children, leaves the status unchanged</li>
   * <li>any child in an unrecognized state sets the status to "in error"</li>
   * <li>if all children are failed, the status becomes "failed"</li>
   * <li>if all children are on or failed, the status becomes "on"</li>
   * <li>if all children are off or failed, the status becomes "off"</li>
   * <li>otherwise, unless already turning on or turning off, any child turning off
   * makes the status "turning off", else any child turning on makes it "turning on"</li>
   * </UL>
   *
   * If none of the conditions above are met, the status is left unchanged.
   * @return the status id value
   * @see previewEvaluate
   *
   */
  public int evaluate() {
    try {
    Enumeration keys = null;
    McStatusIfc cStatus = null;
    int total = children.size();
    int errored = 0;
    int failed = 0;
    int init = 0;
    int off = 0;
    int turningoff = 0;
    int turningon = 0;
    int on = 0;

    // if this object is currently in a final failed state, do not change
    if (iValue <= ErrorMax || total == 0) {
      return iValue;
    }
    //  get all the status from the children
    keys = children.keys();
    while (keys.hasMoreElements()) {
      Object key = keys.nextElement();
      cStatus = (McStatusIfc) findChild(key);
      // Children are evaluated first, so the whole subtree updates its stored status before this
      // level reads it; previewEvaluate calls previewEvaluate on children instead so nothing below
      // changes either.
      cStatus.evaluate();
      int cValue = cStatus.getIntValue();

      // Order matters: a failed or in-error child is counted as failed before any other test, so
      // it can still let the composite become On or Off. Only a value no test recognises counts as
      // errored.
      if (isFailedOrInError(cValue)) {
        failed++;
      }
      else if (isInInitialization(cValue)) {
        init++;
      }
      else if (isOff(cValue)) {
        off++;
      }
      else if (isTurningOff(cValue)) {
        turningoff++;
      }
      else if (isTurningOn(cValue)) {
        turningon++;
      }
      else if (isOn(cValue)) {
        on++;
      }
      else {
        errored++;
      }
    }

    // In error condition overrules everything else
    if (errored > 0) {
      return setIntValue(StatusError);
    }
    // if all accounted for, i.e. everything is in one of these states
    if (total == on + off + failed) {
      // if all accounted for, all children are failed
      if (total == failed) {
        // When already failed, setIntValue is skipped and the current value is returned as is.
        if ( ! isFailed()) {
          return setIntValue(Failed);
        }
        return iValue; // do not change
      }
      // if all accounted for, all children are either on or failed
      else if (total == on || total == (on + failed)) {
        if ( ! isOn()) {
          return setIntValue(On);
        }
        return iValue;
      }
      // if all accounted for, all children are either off or failed
      else if (total == off || total == (off + failed)) {
        if ( ! isOff()) {
          return setIntValue(Off);
        }
        return iValue; // do not change
      }
    }
    // must be in transition if we are here
    else {
      // already turning on or turning off, do not change
      if ((iValue == TurningOn) || (iValue == TurningOff)) {
        // Once turning on or off, the composite keeps that state until all children settle, even
        // if the children now move the other way.
        return iValue;
      }

      // if one or more children haven't finished turning off or turning on, 
      // the whole composite can't be < turning on or < turning off
      if (turningoff != 0) {
        if ( ! isTurningOff()) {
          return setIntValue(TurningOff);
        }
        return iValue;
      } else if (turningon != 0) {
        if ( ! isTurningOn()) {
          return setIntValue(TurningOn);
        }
        return iValue;
      }
    }
    } catch (Throwable t) {
      Object[] subs = new Object[] {"evaluate",
                                    getClass().getName()};
      McException excp = new McException(McService.getMessage("CPFB945", 2, subs), t);
      McService.log(excp);
      if ( McTrace.isTraceErrorOn() )
      {
        McTrace.logError("McServiceStatus.evaluate","  Status: " + this.toString(), excp);
      }
      return setIntValue(StatusError);
    }
    return iValue;
  }

  /**
   * Preview the status of this object based on the current status of its
   * children.
   * This method is the same as 'evaluate' but it does *not* auto-update the 
   * status with the new status.  The status that would result from an evaluation 
   * is simply returned without updating the status of the object.  The rules
   * for the evaluation are the same as 'evaluate'.
   * @return the status id value
   * @see evaluate
   *
   */
  public int previewEvaluate() {
    try {
      Enumeration keys = null;
      McStatusIfc cStatus = null;
      int total = children.size();
      int errored = 0;
      int failed = 0;
      int init = 0;
      int off = 0;
      int turningoff = 0;
      int turningon = 0;
      int on = 0;
        
      // if this object is currently in a final failed state, do not change
      if (iValue <= ErrorMax || total == 0) {
        return iValue;
      }
      //  get all the status from the children
      keys = children.keys();
      while (keys.hasMoreElements()) {
        Object key = keys.nextElement();
        cStatus = (McStatusIfc) findChild(key);
        int cValue = cStatus.previewEvaluate();

        if (isFailedOrInError(cValue)) {
          failed ++;
        }
        else if (isInInitialization(cValue)) {
          init ++;
        }
        else if (isOff(cValue)) {
          off ++;
        }
        else if (isTurningOff(cValue)) {
          turningoff ++;
        }
        else if (isTurningOn(cValue)) {
          turningon ++;
        }
        else if (isOn(cValue)) {
          on ++;
        }
        else {
          errored ++;
        }
      }

      // In error condition overrules everything else
      if (errored > 0) {
        // Unlike evaluate, each result goes through getIntValue instead of setIntValue, so this
        // object is not updated; the branches otherwise mirror evaluate and must be kept in step
        // with it.
        return getIntValue(StatusError);
      }
      // if all accounted for, i.e. everything is in one of these states
      if (total == on + off + failed) {
        // if all accounted for, all children are failed
        if (total == failed) {
          if ( ! isFailed()) {
            return getIntValue(Failed);
          }
          return iValue; // do not change
        }        
        // if all accounted for, all children are either on or failed
        else if (total == on || total == (on + failed)) {
          if ( ! isOn()) {
            return getIntValue(On);
          }
          return iValue;
        }
        // if all accounted for, all children are either off or failed
        else if (total == off || total == (off + failed)) {
          if ( ! isOff()) {
            return getIntValue(Off);
          }
          return iValue; // do not change
        }
      }
      // must be in transition if we are here
      else {
        // already turning on or turning off, do not change
        if ((iValue == TurningOn) || (iValue == TurningOff)) {
          return iValue;
        }
        
        // if one or more children haven't finished turning off or turning on, 
        // the whole composite can't be < turning on or < turning off
        if (turningoff != 0) {
          if ( ! isTurningOff()) {
            return getIntValue(TurningOff);
          }
          return iValue;
        } else if (turningon != 0) {
          if ( ! isTurningOn()) {
            return getIntValue(TurningOn);
          }
          return iValue;
        }
      }
    } catch (Throwable t) {
        Object[] subs = new Object[] {"previewEvaluate",
                                      getClass().getName()};
        McException excp = new McException(McService.getMessage("CPFB945", 2, subs), t);
        McService.log(excp);
        if ( McTrace.isTraceErrorOn() )
        {
          McTrace.logError("McServiceStatus.previewEvaluate","  Status: " + this.toString(), excp);
        }
        return getIntValue(StatusError);
      }
    return iValue;  
  }

  /**
   * Convert status value to range.
   */
  protected int statusToRange(int status)
  {
    // First match wins, so in-error is checked before failed and initializing before initialized.
    if (isInError(status)) {
      return ErrorRange;
    }
    if (isFailed(status)) {
      return FailedRange;
    }
    if (isInitializing(status)) {
      return InitializingRange;
    }
    if (isInitialized(status)) {
      return InitializedRange;
    }
    if (isOff(status)) {
      return OffRange;
    }
    if (isTurningOff(status)) {
      return TurningOffRange;
    }
    if (isTurningOn(status)) {
      return TurningOnRange;
    }
    if (isOn(status)) {
      return OnRange;
    }
    // Any value matching none of the known states maps to UnknownRange.
    return UnknownRange;
  }
}
