package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

/**
 * This objects is a simple class for tracking pairs of observers
 * and McAspectIfcs.
 */

public class McObserverAspectPair
{

/* INSTANCE DATA                                                          */
private Object observer;
private McAspectIfc aspect;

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
 * Create a new McObserverAspectPair object from the two given objects.
 *
 */
public McObserverAspectPair(Object obs, McAspectIfc asp)
   throws McException
{
    observer = obs;
    aspect = asp;
}

/* METHODS                                                                */

/*******************************************************************
 *
 *  Method: getObserver
 *
 *  Description: Allows the user to retrieve the observer
 *               associated with this instance of an
 *               observer-aspect relationship.
 *
 *  Parms: None
 *
 *  Returns: The observer associated with this relationship.
 *
 *  Throws: McException
 *
 ******************************************************************/
public Object getObserver() 
    throws McException
{
    return observer;
}

/*******************************************************************
 *
 *  Method: getAspect
 *
 *  Description: Allows the user to retrieve the aspect
 *               associated with this instance of an
 *               observer-aspect relationship.
 *
 *  Parms: None
 *
 *  Returns: The aspect associated with this relationship.
 *
 *  Throws: McException
 *
 ******************************************************************/
public McAspectIfc getAspect()
    throws McException
{
    return aspect;
}

}
