package com.ibm.mc.client.util;

/**
 * Method thread that keeps a delay method queued so that it runs at a fixed interval
 */
public class McMethodIntervalThread extends McMethodThread
{
    // Copyright =========================================================================
    private static String getCopyright()
    {
        return "(C) Copyright Sample Vendor 1999,2004";
    }

    // Variables =========================================================================
    // Protected =========================================================================
    protected transient long interval = 1000 * 60;
    protected transient long nextTime = 0;

    // Constructors ======================================================================
    /**
     * Constructor
     *
     * @param   java.lang.String - the name of the thread
     * @param   long - the time interval in milliseconds
     */
    public McMethodIntervalThread(String newName,
                                  long newInterval)  throws McException
    {
        super(newName);
        interval = newInterval;
        nextTime = System.currentTimeMillis() + newInterval;
        queue(new McMethod(this, "delay", null));
    }

    /**
     * Constructor
     *
     * @param   com.ibm.mc.client.util.McMethodQueueIfc
     * @param   long - the time interval in milliseconds
     */
    public McMethodIntervalThread(McMethodQueueIfc newMethodQueue,
                                  long newInterval)  throws McException
    {
        super(newMethodQueue);
        interval = newInterval;
        nextTime = System.currentTimeMillis();
        queue(new McMethod(this, "delay", null));
    }

    // Methods ===========================================================================
    /**
     * Sleep until the next interval is reached and then queue itself again
     */
    public void delay() throws McException
    {
        // Update the next time
        while (nextTime <= System.currentTimeMillis())
        {
            nextTime = nextTime + interval;
        }

        // Delay until time for next process
        try
        {
            sleep(nextTime - System.currentTimeMillis());
        }
        catch (Throwable e)
        {
        }

        // Make sure there has not been a request to stop
        if ((!hasStopBeenQueued()) &&
            (this.isAlive()))
        {
            queue(new McMethod(this, "delay", null));
        }
    }
}
