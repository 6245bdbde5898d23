package com.ibm.mc.client.activity;

import java.util.Vector;

/**
  This structure is used to pass the parameters for a
  call to action method.
*/
public class McCallableParms
{

  private Vector targets = null;
  private String actionClass = null;
  private String methodName = null;
  private Object[] parameters = null;
  private String[] parameterClassNames = null;
  private boolean synchronous = false;

/**
  Returns a string containing the copyright notice for this portion
  of MC Base.

  @return A string containing a copyright notice.
*/

  private static String getCopyright()
  {
    return "(C) Copyright Sample Company 1999,2004";
  }

  /// Constructor to create new call to action parms. Used when this is a target.

  public McCallableParms (
    String actionClass,
    String methodName,
    Object[] parameters,
    String[] parameterClassNames,
    boolean synchronous)
  {
    this.actionClass = actionClass;
    this.methodName = methodName;
    this.parameters = parameters;
    this.parameterClassNames = parameterClassNames;
    this.synchronous = synchronous;
  }

  /// Constructor to create new call to action parms. Used when multiple targets.

  public McCallableParms (
    String methodName,
    Object[] parameters, 
    String[] parameterClassNames,
    Vector targets,
    boolean synchronous)
  {
    this.targets = targets;
    this.methodName = methodName;
    this.parameters = parameters; 
    this.parameterClassNames = parameterClassNames;  
    this.synchronous = synchronous; 
  }


/**
  Retrieve the actionClass for this parms object.
  @return Returns the names of the class which represents the action.
*/
public String
  getActionClass()
{
  return actionClass;
}

/**
  Retrieve the methodName for this parms object.
  @return Returns the name of the method to execute on the action class.
*/
public String
  getMethodName()
{
  return methodName;
}

/**
  Retrieve the parameters for this parms object.
  @return Returns the actual parameters for the method.
*/
  public Object[]
  getParameters()
{
  return parameters;
}

/**
  Retrieve the parameterClassNames for this parms object.
  @return Returns the names of the single or multiple class types for the parameters.
*/
public String[]
  getParameterClassNames()
{
  return parameterClassNames;
}

/**
  Retrieve the targets for this parms object.
  @return Returns the primary/sub targets for the method.
*/
public Vector
  getTargets()
{
  return targets;
}

/**
  Retrieve the synchronous flag for this parms object.
  @return Returns whether the parms are to be used in synchronous mode or not.
*/
public boolean
  synchronous()
{
  return synchronous;
}

/**
  Set the actionClass for this parms object.
  @param actionClass The names of the class which represents the action.
*/
  public void
  setActionClass(String actionClass)
{
  this.actionClass = actionClass;
}

/**
  Set the methodName for this parms object.
  @param methodName The name of the method to execute on the action class.
*/
  public void
  setMethodName(String methodName)
{
  this.methodName = methodName;
}

/**
  Set the parameters for this parms object.
  @param parameters The actual parameters for the method.
*/
  public void
  setParameters(Object[] parameters)
{
  this.parameters = parameters;
}

/**
  Set the parameterClassNames for this parms object.
  @param parameterClassNames The names of the single or multiple class types for the parameters.
*/
  public void
  setParameterClassNames(String[] parameterClassNames)
{
  this.parameterClassNames = parameterClassNames;
}

/**
  Set the targets for this parms object.
  @param targets The actual targets for the method.
*/
  public void
  setTargets(Vector targets)
{
  this.targets = targets;
}

/**
  Set the synchronous flag for this parms object.
  @param synchronous The indicator whether the parms are to be used in synchronous
	     mode or not.
*/
  public void
  setSynchronous(boolean synchronous)
{
  this.synchronous = synchronous;
}

}
