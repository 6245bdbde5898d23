package com.ibm.mc.client.util;

import java.util.LinkedList;

/**
 * Class to handle a queue of java methods.
 */
public class McMethodQueue implements McMethodQueueIfc
{
    // Copyright =========================================================================
    private static String getCopyright()
    {
        return "(C) Copyright Sample Vendor 1999,2004";
    }

    // Variables =========================================================================
    // Private ===========================================================================
    private transient String name = "";
    private transient LinkedList methodList = null;

    // Constructors ======================================================================
    /**
     * Creates a McMethodQueue
     */
    public McMethodQueue(String newName)
    {
        name = newName;
        methodList = new LinkedList();

        if (McTrace.isTraceInformationOn())
        {
            McTrace.logInformation("McMethodQueue.CTOR","Name: " + name);
        }
    }

    // Getters and setters ===============================================================
    /**
     * Returns the size of the queue
     */
    public synchronized int size()
    {
        return methodList.size();
    }

    /**
     * Returns the name of the queue
     */
    public String getName()
    {
        return name;
    }

    // Methods ==============================================================================
    /**
     * Add a method to the queue
     *
     * @param   com.ibm.mc.client.util.McMethodIfc
     */
    public synchronized void queue(McMethodIfc newMethod) throws McException
    {
        if (McTrace.isTraceInformationOn())
        {
            McTrace.logInformation("McMethodQueue.queue","Name: " + name + "  Size: " + size() + "  Method: " + newMethod);
        }

        // Store the method at the end of the queue
        if (newMethod != null)
        {
            methodList.addLast(newMethod);
        }
        else
        {
            Object[] subs = {"1","null","queue",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }
    }

    /**
     * Add a method to the queue and remove irrelevant items
     *
     * @param   com.ibm.mc.client.util.McMethodIfc
     *
     * @exception   com.ibm.mc.client.util.McException
     */
    public synchronized void queueAndRemoveIrrelevant(McMethodIfc newMethod) throws McException
    {
        if (McTrace.isTraceInformationOn())
        {
            McTrace.logInformation("McMethodQueue.queue","Name: " + name + "  Size: " + size() + "  Method: " + newMethod);
        }

        // Store the method at the end of the queue
        if (newMethod != null)
        {
            // Remove anything with the same unique identifier
            if (newMethod.getUniqueIdentifier() != null)
            {
                for(int i = 0;i < methodList.size();)
                {
                    if (newMethod.getUniqueIdentifier().equals(((McMethodIfc) methodList.get(i)).getUniqueIdentifier()))
                    {
                        // Remove the irrelevant item
                        methodList.remove(i);
                    }
                    else
                    {
                        // Don't remove the item
                        i++;
                    }
                }
            }

            // Add the new method
            methodList.addLast(newMethod);
        }
        else
        {
            Object[] subs = {"1","null","queue",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }
    }

    /**
     * Queue a method if the method name is not already queued
     *
     * @param   com.ibm.mc.client.util.McMethodIfc
     */
    public synchronized boolean queueIfMethodNameNotQueued(McMethodIfc newMethod) throws McException
    {
        // Do nothing if this method name is already queued
        if (newMethod != null)
        {
            if (!isMethodNameQueued(newMethod.getMethod().getName()))
            {
                if (McTrace.isTraceInformationOn())
                {
                    McTrace.logInformation("McMethodQueue.queueIfMethodNameNotQueued","Name: " + name + "  Size: " + size() + "  Method Queued: " + newMethod);
                }

                methodList.addLast(newMethod);

                return true;
            }
            else if (McTrace.isTraceInformationOn())
            {
                McTrace.logInformation("McMethodQueue.queueIfMethodNameNotQueued","Name: " + name + "  Size: " + size() + "  Method Not Queued: " + newMethod);
            }
        }
        else
        {
            Object[] subs = {"1","null","queueIfMethodNameNotQueued",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }

        return false;
    }

    /**
     * Queue a method if the object and the method name is not already queued
     *
     * @param   com.ibm.mc.client.util.McMethodIfc
     */
    public synchronized boolean queueIfObjectAndMethodNameNotQueued(McMethodIfc newMethod) throws McException
    {
        // Do nothing if this object and method name is already queued
        if (newMethod != null)
        {
            if (!isObjectAndMethodNameQueued(newMethod.getMethod().getName(),
                                             newMethod.getObject()))
            {
                if (McTrace.isTraceInformationOn())
                {
                    McTrace.logInformation("McMethodQueue.queueIfObjectAndMethodNameNotQueued","Name: " + name + "  Size: " + size() + "  Method Queued: " + newMethod);
                }

                methodList.addLast(newMethod);

                return true;
            }
            else if (McTrace.isTraceInformationOn())
            {
                McTrace.logInformation("McMethodQueue.queueIfObjectAndMethodNameNotQueued","Name: " + name + "  Size: " + size() + "  Method Not Queued: " + newMethod);
            }
        }
        else
        {
            Object[] subs = {"1","null","queueIfObjectAndMethodNameNotQueued",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }

        return false;
    }

    /**
     * Returns true if the method name is queued
     *
     * @param       java.lang.String - the method name
     * @return      boolean - true if the method name is queued
     */
    public synchronized boolean isMethodNameQueued(String nameOfMethodToCheck) throws McException
    {
        McMethodIfc current = null;

        // Go through all items in the queue
        for (int i = 0; i < methodList.size(); i++)
        {
            // Get the queued method
            current = (McMethodIfc) methodList.get(i);

            // Compare the names
            if (current.getMethod().getName().equals(nameOfMethodToCheck))
            {
                return true;
            }
        }

        // If we get here, the method is not queued
        return false;
    }

    /**
     * Returns true if the object and method name is queued
     *
     * @param       java.lang.String - the method name
     * @param       java.lang.Object - the object for the method name
     * @return      boolean - true if the object and method name is queued
     */
    public synchronized boolean isObjectAndMethodNameQueued(String nameOfMethodToCheck,
                                                            Object objectForMethodToCheck) throws McException
    {
        McMethodIfc current = null;

        // Go through all items in the queue
        for (int i = 0; i < methodList.size(); i++)
        {
            // Get the queued method
            current = (McMethodIfc) methodList.get(i);

            // Compare the objects and the names
            if (current.getObject() == objectForMethodToCheck)
            {
                if (current.getMethod().getName().equals(nameOfMethodToCheck))
                {
                    return true;
                }
            }
        }

        // If we get here, the object and method is not queued
        return false;
    }

    /**
     * Retrieve the method from the head of the queue
     *
     * @return      com.ibm.mc.client.util.McMethodIfc - the method from the head of the queue
     */
    public synchronized McMethodIfc dequeue() throws McException
    {
        McMethodIfc method = null;

        if (methodList.size() > 0)
        {
            // Get the head of the list, and remove it from the queue
            method = (McMethodIfc) methodList.removeFirst();

            if (McTrace.isTraceInformationOn())
            {
                McTrace.logInformation("McMethodQueue.dequeue","Name: " + name + "  Size: " + size() + "  Method: " + method);
            }
        }

        return method;
    }

    /**
     * Removes a specific method from the queue
     *
     * @param       java.lang.String - the method name to remove
     */
    public synchronized void dequeueByMethodName(String nameOfMethodToRemove) throws McException
    {
        McMethodIfc current = null;

        // Go through all items in the queue
        for (int i = 0; i < methodList.size(); i++)
        {
            // Get the queued method
            current = (McMethodIfc) methodList.get(i);

            // Compare the names
            if (current.getMethod().getName().equals(nameOfMethodToRemove))
            {
                // Remove the method from the queue
                methodList.remove(i);
                i--;

                if (McTrace.isTraceInformationOn())
                {
                    McTrace.logInformation("McMethodQueue.dequeueByMethodName","Name: " + name + "  Size: " + size() + "  Method: " + current);
                }
            }
        }
    }

    /**
     * Removes a specific method from the queue
     *
     * @param       java.lang.String - the method name to remove
     * @param       java.lang.Object - the object for the method name to be removed
     */
    public synchronized void dequeueByObjectAndMethodName (String nameOfMethodToRemove,
                                                           Object objectForMethodToRemove) throws McException
    {
        McMethodIfc current = null;

        // Go through all items in the queue
        for (int i = 0; i < methodList.size(); i++)
        {
            // Get the queued method
            current = (McMethodIfc) methodList.get(i);

            // Compare the objects and the names
            if (current.getObject() == objectForMethodToRemove)
            {
                if (current.getMethod().getName().equals(nameOfMethodToRemove))
                {
                    // Remove the method from the queue
                    methodList.remove(i);
                    i--;

                    if (McTrace.isTraceInformationOn())
                    {
                        McTrace.logInformation("McMethodQueue.dequeueByObjectAndMethodName","Name: " + name + "  Size: " + size() + "  Method: " + current);
                    }
                }
            }
        }
    }

    /**
     * Removes all methods from the queue
     */
    public synchronized void dequeueAll() throws McException
    {
        if (McTrace.isTraceInformationOn())
        {
            McTrace.logInformation("McMethodQueue.dequeueAll","Name: " + name + "  Size: " + size());
        }

        // Remove all methods from the method list
        methodList.clear();
    }
}
