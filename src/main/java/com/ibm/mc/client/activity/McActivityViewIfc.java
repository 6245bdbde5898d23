package com.ibm.mc.client.activity;

import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.notification.McCallToActionListener;
import com.ibm.mc.client.notification.McResultDetailListener;
import com.ibm.mc.client.notification.McStatusDetailListener;
import com.ibm.mc.client.util.McException;

import java.util.Vector;

/**
  This interface defines the view exposed to clients of an MC Base activity.
*/

public interface McActivityViewIfc 
  extends McManageableViewIfc, McScheduleable, McCallable
{

  /**
   * Fields in an interface are implicitly public static final, so every implementing class
   * inherits this constant.
   */
  String copyright = "(C) Copyright Sample Company 1999,2004";

/**
 * Used by clients to issue a call to action.
 */

void callToAction(
  String methodName,
  Object[] parameters,
  String[] parameterClassNames,
  Vector targets)
  throws McException;

/**
  Attach a listener to be
  invoked when the call to action completes.
  
  @param  listener  The listener to attach.
  @exception McException on errors.
*/
void attachCallToActionListener(
  McCallToActionListener listener)
  throws McException;

/**
  Detach a listener to be
  invoked when the call to action completes.
  
  @param  listener  The listener to detach.
  @exception McException on errors.
*/
void detachCallToActionListener(
  McCallToActionListener listener)
  throws McException;

/**
  Attach an McResultDetailListener to receive ResultDetailEvents (exceptional
  messages emitted by the macro).
  @param mcResultDetailListener The listener instance.
  @exception McException on errors.
*/
void attachResultDetailListener(
  McResultDetailListener mcResultDetailListener)
  throws McException;

/**
  Detach an McResultDetailListener from receiving ResultDetailEvents (exceptional
  messages emitted by the macro).
  @param mcResultDetailListener The listener instance.
  @exception McException on errors.
*/
void detachResultDetailListener(
  McResultDetailListener mcResultDetailListener)
  throws McException;

/**
  Attach an McStatusDetailListener to receive StatusDetailEvents (status
  messages emitted by the macro).
  @param mcStatusDetailListener The listener instance.
  @exception McException on errors.
*/
void attachStatusDetailListener(
  McStatusDetailListener mcStatusDetailListener)
  throws McException;

/**
  Detach an McStatusDetailListener from receiving StatusDetailEvents (status
  messages emitted by the macro).
  @param mcStatusDetailListener The listener instance.
  @exception McException on errors.
*/
void detachStatusDetailListener(
  McStatusDetailListener mcStatusDetailListener)
  throws McException;

}
