package com.ibm.mc.client.activity;

import com.ibm.mc.client.util.McException;

import java.util.Vector;

/**
  This interface defines methods an activity implements to allow
  other objects to 'call it to action'.
*/
public interface McCallable
{

  String copyright = "(C) Copyright Sample Company 1999,2004";

/**
  Requests the activity to invoke a method asynchronously on itself or
  on another manageable bound to that activity.
  @param  method  The name of the method to be invoked.
  @param  parameterValues  Method parameters.
  @param  parameterClassNames  String representations of the classes of
  the method parameters.
  @param  target  The manageables to which this method is to be 
  delivered, if other than this one. 
  @exception  McException  on error
*/
  void
  callToActionAsync(String method,
                       Object[] parameterValues,
                       String[] parameterClassNames,
                       Vector target)
    throws McException;

/**
  Requests the activity to invoke a method synchronously.
  @param  method  The name of the method to be invoked.
  @param  parameterValues  Method parameters.
  @param  parameterClassNames  String representations of the classes of
  the method parameters.
  @param  target  The manageables to which this method is to be
  delivered, if other than this one.
  @return  The results or exception data as a structured object.
  @exception  McException  on error
*/
  McResultIfc
  callToActionSync(String method,
                       Object[] parameterValues,
                       String[] parameterClassNames,
                       Vector target)
    throws McException;

}
