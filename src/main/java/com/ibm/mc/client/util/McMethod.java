package com.ibm.mc.client.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Representation of a java method
 */
public class McMethod implements McMethodIfc
{
    // Copyright =========================================================================
    private static String getCopyright()
    {
        return "(C) Copyright Sample Vendor 1999,2004";
    }

    // Variables =========================================================================
    // Private ===========================================================================
    private static Method myStopMethod;
    private Object obj;
    private Object uniqueIdentifier;
    private Method method;
    private Object[] args;

    // Static Initializers ===============================================================
    /**
     * Initialize static fields
     */
    static
    {
        // Initialize the stop method
        try
        {
            Class clazz = Class.forName("com.ibm.mc.client.util.McMethod");

            myStopMethod = clazz.getMethod("stop",(java.lang.Class<?>[]) null);
        }
        catch (Throwable e)
        {
            Object[] subs = {"com.ibm.mc.client.McMethod"};

            McException ex = new McException(McService.getMessage("CPFB9BC",
                                                                  2,
                                                                  subs));
            McService.log(ex);
        }
    }

    // Constructors ======================================================================
    /**
     * Constructor parameterized
     *
     * @param newObj        java.lang.Object - the Java object which should be executed
     * @param methodName    java.lang.String - the Java method to execute
     * @param newArgs       java.lang.Object[] - the arguments for the method to execute
     * @exception com.ibm.mc.client.util.McException - thrown if the method could not be looked up
     */
    public McMethod(Object newObj,
                    String methodName,
                    Object[] newArgs) throws McException
    {
        // Check parms
        if (newObj == null)
        {
            Object[] subs = {"1","null","McMethod",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }

        if (methodName == null)
        {
            Object[] subs = {"2","null","McMethod",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }

        obj = newObj;
        args = newArgs;

        Class[] methodArgumentClasses = getClassesFromArgs(newArgs);
        String className = "*N";

        try
        {
            Class clazz = obj.getClass();

            className = clazz.getName();

            method = clazz.getMethod(methodName, methodArgumentClasses);
        }
        catch (NoSuchMethodException e)
        {
            Object[] subs = {methodName,className};

            throw new McException(McService.getMessage("CPFB9B1",
                                                           2,
                                                           subs));
        }
    }

    /**
     * Constructor parameterized
     *
     * @param newObj            java.lang.Object - the Java object which should be executed
     * @param methodName        java.lang.String - the Java method to execute
     * @param newArgs           java.lang.Object[] - the arguments for the method to execute
     * @param argumentClassNames - the names of the classes of the argument objects
     * @exception com.ibm.mc.client.util.McException - thrown if the method could not be looked up
     */
    public McMethod(Object newObj,
                    String methodName,
                    Object[] newArgs,
                    String[] argumentClassNames) throws McException
    {
        // Check parms
        if (newObj == null)
        {
            Object[] subs = {"1","null","McMethod",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }

        if (methodName == null)
        {
            Object[] subs = {"2","null","McMethod",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }

        obj = newObj;
        args = newArgs;

        Class[] methodArgumentClasses = getClassesFromNames(argumentClassNames);

        try
        {
            Class clazz = obj.getClass();

            method = clazz.getMethod(methodName, methodArgumentClasses);
        }
        catch (NoSuchMethodException e)
        {
            Object[] subs = {methodName,obj.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9B1",
                                                           2,
                                                           subs));
        }
    }

    /**
     * Constructor parameterized
     *
     * @param newObj        java.lang.Object - the Java class from which a static method gets executed
     * @param methodName    java.lang.String - the Java method to execute
     * @param newArgs       java.lang.Object[] - the arguments for the method to execute
     * @exception com.ibm.mc.client.util.McException - thrown if the method could not be looked up
     */
    public McMethod(Class newObj,
                    String methodName,
                    Object[] newArgs) throws McException
    {
        // Check parms
        if (newObj == null)
        {
            Object[] subs = {"1","null","McMethod",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }

        if (methodName == null)
        {
            Object[] subs = {"2","null","McMethod",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }

        obj = newObj;
        args = newArgs;
        Class[] methodArgumentClasses = getClassesFromArgs(newArgs);

        try
        {
            method = newObj.getMethod(methodName, methodArgumentClasses);
        }
        catch (NoSuchMethodException e)
        {
            Object[] subs = {methodName,newObj.getName()};

            throw new McException(McService.getMessage("CPFB9B1",
                                                           2,
                                                           subs));
        }
    }

    /**
     * Constructor parameterized
     *
     * @param newObj            java.lang.Object - the Java class from which a static method gets executed
     * @param methodName        java.lang.String - the Java method to execute
     * @param newArgs           java.lang.Object[] - the arguments for the method to execute
     * @param argumentClassNames - the names of the classes of the argument objects
     * @exception com.ibm.mc.client.util.McException - thrown if the method could not be looked up
     */
    public McMethod(Class newObj,
                    String methodName,
                    Object[] newArgs,
                    String[] argumentClassNames) throws McException
    {
        // Check parms
        if (newObj == null)
        {
            Object[] subs = {"1","null","McMethod",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }

        if (methodName == null)
        {
            Object[] subs = {"2","null","McMethod",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }

        obj = newObj;
        args = newArgs;
        Class[] methodArgumentClasses = getClassesFromNames(argumentClassNames);

        try
        {
            method = newObj.getMethod(methodName, methodArgumentClasses);
        }
        catch (NoSuchMethodException e)
        {
            Object[] subs = {methodName,newObj.getName()};

            throw new McException(McService.getMessage("CPFB9B1",
                                                           2,
                                                           subs));
        }
    }

    /**
     * Constructor for a stop method, which invokes stop() on this instance.
     */
    public McMethod()
            throws McException
    {
        obj = this;
        args = null;
        method = myStopMethod;
    }

    // Getters and setters ===============================================================
    /**
     * Retrieve the object to be invoked
     * @return java.lang.Object - object to be invoked
     */
    public Object getObject()
    {
        // Return the object
        return obj;
    }

    /**
     * Retrieve the unique identifier for this method
     * @return java.lang.Object - unique identifier for this method
     */
    public Object getUniqueIdentifier()
    {
        // Return the id
        return uniqueIdentifier;
    }

    /**
     * Set the unique identifier for this method
     *
     * @param identifier  java.lang.Object - the unique identifier for this method
     */
    public void setUniqueIdentifier(Object identifier)
    {
        uniqueIdentifier = identifier;
    }

    /**
     * Retrieve the method to be invoked
     * @return java.lang.reflect.Method - the method to be invoked
     */
    public java.lang.reflect.Method getMethod()
    {
        // Return the method
        return method;
    }

    /**
     * Retrieve the arguments for the method to be invoked
     * @return java.lang.Object[] - the arguments for the method to be invoked
     */
    public Object[] getArgs()
    {
        // Return the arguments
        return args;
    }

    // Methods ===========================================================================
    /**
     * Invoke the method on the instance.
     *
     * @return java.lang.Object - the return value
     * @exception com.ibm.mc.client.util.McException - thrown if invoking the method failed
     */
    public Object invoke() throws McException
    {
        // Invoke the method
        try
        {
            if (McTrace.isTraceInformationOn())
            {
                McTrace.logInformation("McMethod.invoke","Method: " + this.toString());
            }

            return method.invoke(obj,
                                 args);
        }
        catch (InvocationTargetException t)
        {
            Throwable e = t.getTargetException();

            Object[] subs = {method.getName(),obj.getClass().getName()};

            throw new McException(McService.getMessage("CPFB945",
                                                           2,
                                                           subs),e);
        }
        catch (Throwable e)
        {
            Object[] subs = {method.getName(),obj.getClass().getName()};

            throw new McException(McService.getMessage("CPFB945",
                                                           2,
                                                           subs),e);
        }
    }

    /**
     * Not user exposed.  Placeholder for the thread stop method
     */
    public void stop()
    {
    }

    /**
     * Private method to create a Class[] array from the method arguments.
     *
     * @return java.lang.class[]
     * @param newArgs   java.lang.Object[]
     * @exception com.ibm.mc.client.util.McException
     */
    private Class[] getClassesFromArgs(Object[] newArgs) throws McException
    {
        // Init local variables
        Class[] classes = null;

        // Process data when we have it
        if ((newArgs != null) &&
            (newArgs.length != 0))
        {
            // Init local variables
            int numberOfArguments = newArgs.length;

            classes = new Class[numberOfArguments];

            // Loop through each argument
            for (int i = 0; i < numberOfArguments; i++)
            {
                // Check for null
                if (newArgs[i] == null)
                {
                    Object[] subs = {"1","null","getClassesFromArgs",this.getClass().getName()};

                    throw new McException(McService.getMessage("CPFB9BE",
                                                                   2,
                                                                   subs));
                }

                // Init local variables
                Object newArg = newArgs[i];

                // Save away the class based on the argument type
                if (newArg instanceof java.lang.Boolean)
                {
                    classes[i] = boolean.class;
                }
                else if (newArg instanceof java.lang.Byte)
                {
                    classes[i] = byte.class;
                }
                else if (newArg instanceof java.lang.Character)
                {
                    classes[i] = char.class;
                }
                else if (newArg instanceof java.lang.Integer)
                {
                    classes[i] = int.class;
                }
                else if (newArg instanceof java.lang.Long)
                {
                    classes[i] = long.class;
                }
                else if (newArg instanceof java.lang.Short)
                {
                    classes[i] = short.class;
                }
                else if (newArg instanceof java.lang.Double)
                {
                    classes[i] = double.class;
                }
                else if (newArg instanceof java.lang.Float)
                {
                    classes[i] = float.class;
                }
                else
                {
                    classes[i] = newArg.getClass();
                }
            }
        }
        else
        {
            // Nothing was passed in
            classes = new Class[0];
        }

        // Return the array of classes
        return classes;
    }

    /**
     * Retrieve the classes for the argument names
     */
    private Class[] getClassesFromNames(String[] argumentNames) throws McException
    {
        // Init local variables
        Class[] classes = null;

        // Process data when we have it
        if ((argumentNames != null) &&
            (argumentNames.length != 0))
        {
            // Init local variables
            int numberOfArguments = argumentNames.length;

            classes = new Class[numberOfArguments];

            // Loop through each argument
            for (int i = 0; i < numberOfArguments; i++)
            {
                // Init local variables
                String newArg = argumentNames[i];

                // Check for null
                if (newArg == null)
                {
                    Object[] subs = {"1","null","getClassesFromNames",this.getClass().getName()};

                    throw new McException(McService.getMessage("CPFB9BE",
                                                                   2,
                                                                   subs));
                }

                // Save away the class based on the argument type
                if (newArg.equals("boolean.class"))
                {
                    classes[i] = boolean.class;
                }
                else if (newArg.equals("byte.class"))
                {
                    classes[i] = byte.class;
                }
                else if (newArg.equals("char.class"))
                {
                    classes[i] = char.class;
                }
                else if (newArg.equals("int.class"))
                {
                    classes[i] = int.class;
                }
                else if (newArg.equals("long.class"))
                {
                    classes[i] = long.class;
                }
                else if (newArg.equals("short.class"))
                {
                    classes[i] = short.class;
                }
                else if (newArg.equals("double.class"))
                {
                    classes[i] = double.class;
                }
                else if (newArg.equals("float.class"))
                {
                    classes[i] = float.class;
                }
                else
                {
                    try
                    {
                        classes[i] = Class.forName(newArg);
                    }
                    catch(ClassNotFoundException e)
                    {
                        Object[] subs = {newArg};

                        throw new McException(McService.getMessage("CPF9592",
                                                                       2,
                                                                       subs));
                    }
                }
            }
        }
        else
        {
            // Nothing was passed in
            classes = new Class[0];
        }

        // Return the array of classes
        return classes;
    }

    /**
     * Render a String representation of this object
     *
     * @return java.lang.String representation of this object.
     */
    public String toString()
    {
        return "@"  + Integer.toHexString(hashCode()) +
               "\n\tObject: " + obj.getClass().getName() + "@"  + Integer.toHexString(obj.hashCode()) +
               "  Method: " + method.getName();
    }
}
