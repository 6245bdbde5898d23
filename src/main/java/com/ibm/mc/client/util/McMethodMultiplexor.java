package com.ibm.mc.client.util;

import java.util.Arrays;

/**
 * Multiplexor for Java methods
 */
public class McMethodMultiplexor
{
    // Copyright =========================================================================
    private static String getCopyright()
    {
        return "(C) Copyright Sample Vendor 1999,2004";
    }

    // Variables =========================================================================
    // Protected =========================================================================
    protected int[] states = null;
    protected Thread thread = null;
    protected Object[] returns = null;
    protected McMethodIfc[] methods = null;
    protected McMethodThreadIfc[] threads = null;

    // Constants =========================================================================
    // Private ===========================================================================
    private static final int TERMINATED = -2;
    private static final int FAILED = -1;
    private static final int WAITING = 0;
    private static final int PREPARING = 1;
    private static final int EXECUTING = 2;
    private static final int COMPLETED = 3;

    // Constructors ======================================================================
    /**
     * The constructor
     *
     * @param   com.ibm.mc.client.util.McMethodIfc[]
     */
    public McMethodMultiplexor(McMethodIfc[] newMethods) throws McException
    {
        // Check the methods
        if (newMethods != null &&
            newMethods.length > 0)
        {
            methods = new McMethodIfc[newMethods.length];
            for (int i = 0; i < newMethods.length; i++)
            {
                if (newMethods[i] == null)
                {
                    Object[] subs = {"1","null","McMethodMultiplexor",this.getClass().getName()};

                    throw new McException(McService.getMessage("CPFB9BE",
                                                                   2,
                                                                   subs));
                }

                methods[i] = newMethods[i];
            }

            // Get the threads
            threads = new McMethodThreadIfc[newMethods.length];
            for (int i = 0; i < newMethods.length; threads[i++] = McThreadFactory.getIdleThread());

            // Init state to waiting
            states = new int[newMethods.length];
            Arrays.fill(states, McMethodMultiplexor.WAITING);

            // Init return values to null
            returns = new Object[newMethods.length];
            Arrays.fill(returns, null);
        }
        else
        {
            Object[] subs = {"1","null","McMethodMultiplexor",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }
    }

    // Getters and setters ===============================================================
    /**
     * Accessor method for the threads
     *
     * @return com.ibm.mc.client.util.McMethodThreadIfc[]
     */
    public McMethodThreadIfc[] getThreads() throws McException
    {
        return threads;
    }

    // Methods ===========================================================================
    /**
     * Invoke the methods synchronously
     */
    public synchronized Object[] invoke() throws McException
    {
        // Make sure we are ready to invoke
        if (!isReadyToInvoke())
        {
            Object[] subs = {"getThreads",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9B3",
                                                           2,
                                                           subs));
        }

        try
        {
            // Get the current thread
            thread = Thread.currentThread();

            for (int i = 0; i < methods.length; i++)
            {
                // Mark the method as being prepared to be executed
                Arrays.fill(states, McMethodMultiplexor.PREPARING);

                // Build arguments for method to execute
                Object[] args = {new Integer(i)};

                // Invoke this method
                threads[i].queue(new McMethod(this, "invokeMethod", args));
            }

            // Wait for the methods to complete
            while (!isFinalized())
            {
                this.wait();
            }
        }
        catch(Throwable e)
        {
            Object[] subs = {"invoke",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB945",
                                                           2,
                                                           subs),e);
        }
        finally
        {
            // Reset the thread to being null
            thread = null;
        }

        return returns;
    }

    /**
     * Invoke the method on the specified thread.  Called by the multiplexor thread to execute the specified method
     */
    public void invokeMethod(int methodIndex) throws McException
    {
        // Init local variables
        int newState = McMethodMultiplexor.FAILED;
        Object obj = this;
        Object returnObj = null;
        String methodName = "*N";

        // Execute only for a valid method index
        if ((methodIndex >= 0) &&
            (methodIndex < methods.length))
        {
            // Verify the method is supposed to be executing on this thread
            if ((threads[methodIndex] == Thread.currentThread()) &&
                (states[methodIndex] == McMethodMultiplexor.PREPARING))
            {
                try
                {
                    // Mark the state as executing
                    states[methodIndex] = McMethodMultiplexor.EXECUTING;

                    // Keep the name of the object and method for logging
                    obj = methods[methodIndex].getObject();
                    methodName = methods[methodIndex].getMethod().getName();

                    // Invoke the method and mark the state as completed
                    returnObj = methods[methodIndex].invoke();
                    newState = McMethodMultiplexor.COMPLETED;
                }
                catch (Throwable t)
                {
                    Object[] subs = {methodName,obj.getClass().getName()};

                    McException ex = new McException(McService.getMessage("CPFB945",
                                                                              2,
                                                                              subs),t);

                    if (McTrace.isTraceErrorOn())
                    {
                        McTrace.logError("MCMethodMultiplexor.invokeMethod","Method: " + methods[methodIndex] + "  Failed due to: ",ex);
                    }

                    returnObj = t;
                }
                finally
                {
                    // Block other methods if we are notifying as finished
                    synchronized (this)
                    {
                        // Return the thread
                        McThreadFactory.returnUsedThread(threads[methodIndex]);
                        threads[methodIndex] = null;

                        // Mark this method as finished unless it was terminated
                        if (states[methodIndex] != McMethodMultiplexor.TERMINATED)
                        {
                            states[methodIndex] = newState;
                        }

                        returns[methodIndex] = returnObj;

                        // Notify other threads
                        notifyAll();
                    }
                }
            }
            else
            {
                Object[] subs = {"invokeMethod",this.getClass().getName()};

                throw new McException(McService.getMessage("CPFB9B3",
                                                               2,
                                                               subs));
            }
        }
        else
        {
            Object[] subs = {"1",new Integer(methodIndex).toString(),"invokeMethod",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB9BE",
                                                           2,
                                                           subs));
        }
    }

    /**
    * Terminate the execution of this multiplexor
     */
    public synchronized void terminate() throws McException
    {
        try
        {
            // Bypass multiplexor when it has already finalized
            if (isFinalized())
            {
                return;
            }

            // Set the status for all methods not yet finished to Terminated
            for (int i = 0; i < states.length; i++)
            {
                if ((states[i] != McMethodMultiplexor.TERMINATED) &&
                    (states[i] != McMethodMultiplexor.FAILED) &&
                    (states[i] != McMethodMultiplexor.COMPLETED))
                {
                    states[i] = McMethodMultiplexor.TERMINATED;
                }
            }
        }
        catch(Throwable e)
        {
            Object[] subs = {"terminate",this.getClass().getName()};

            throw new McException(McService.getMessage("CPFB945",
                                                           2,
                                                           subs), e);
        }
        finally
        {
            // Notify the client thread, which waits on this multiplexor
            if (thread != null)
            {
                notifyAll();
            }

            // Reset the thread to being null
            thread = null;
        }
    }

    /**
    * Determine when we are ready to invoke
     */
    public boolean isReadyToInvoke()
    {
        // Check to see if the method has not been done
        for (int i = 0; i < states.length; i++)
        {
            if (states[i] != McMethodMultiplexor.WAITING)
            {
                return false;
            }
        }

        return true;
    }

    /**
    * Determine if all the methods have returned
     */
    public boolean haveAllReturned()
    {
        // Check to see if the method has not finished yet
        for (int i = 0; i < states.length; i++)
        {
            if (states[i] != McMethodMultiplexor.COMPLETED)
            {
                return false;
            }
        }

        return true;
    }

    /**
    * Determine if all the methods are no longer executing
     */
    public boolean isFinalized()
    {
        // Check to see if the method has not finished yet
        for (int i = 0; i < states.length; i++)
        {
            if ((states[i] == McMethodMultiplexor.WAITING) ||
                (states[i] == McMethodMultiplexor.PREPARING) ||
                (states[i] == McMethodMultiplexor.EXECUTING))
            {
                return false;
            }
        }

        return true;
    }
}
