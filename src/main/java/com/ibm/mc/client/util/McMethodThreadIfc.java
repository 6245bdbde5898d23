package com.ibm.mc.client.util;

/**
 * 
 * An McMethodThreadIfc object is an execution thread used by an application for processing
 * of queued methods.
 * <p>
 * <b>Notes:</b>
 * <ul>
 *   <li>The stop method is not queued by default. The queueStop method needs to be called
 *       to queue the stop method. If a method is queued after the stop method has been
 *       queued an exception is thrown.
 * </ul>
 * <p>
 * @see   McMethodQueueIfc 
 */

public interface McMethodThreadIfc extends Runnable, McMethodQueueIfc
{
   final String copyright = "(C) Copyright Sample Vendor 1999,2004";

   /**
    * Checks a thread to see if it is alive or has been stopped. When thread termination 
    * is necessary, queueStop must be called first.
    *
    * @return  Boolean indicating if the thread is alive or not.
    * 
    */

   public boolean isAlive();

   /**
    * Checks if a thread is busy or ready to be.
    *
    * @return  Boolean indicating if the thread is busy or not.
    * 
    */

   public boolean isBusy();

   /**
    * Indicates whether the thread has been stopped or is being stopped.
    * 
    * @return  Boolean indicating if it has stopped or is being stopped.
    * 
    */

   public boolean isStoppedOrStopping();

   /**
    * Checks if a thread is waiting for work or ready to be.
    *
    * @return  Boolean indicating if the thread is waiting to perform a method.
    * 
    */

   public boolean isWaiting();

   /**
    * Checks to see if the stop method has been queued for execution in this method queue.
    *
    * @return  Boolean indicating if the stop method has been queued.
    * 
    */

   public boolean hasStopBeenQueued();

   /**
    * Queues the 'stop' method that terminates the thread. Once a stop method has been
    * queued, no other method can be queued. Note that this is the preferred mechanism that 
    * should be used to queue the stop method instead of simply queuing a method with an 
    * object masquerading as the stop method.
    * 
    * @throws McException Common root exception class
    * 
    */

   public void queueStop() throws McException;
  
   /**
    * Queues the 'stop' method that terminates the thread while removing all outstanding 
    * methods from the queue. Once a stop method has been queued, no other method can be
    * queued. Note that this is the preferred mechanism that should be used to queue the
    * stop method instead of simply queuing a method with an object masquerading as the
    * stop method.
    * 
    * @throws McException Common root exception class
    * 
    */

   public void queueStopImmediate() throws McException;
   
   /**
    * This method returns the McMethod object that is currently being executed by the 
    * thread. It can be used to determine the method that is currently being executed, 
    * and it should be used with extreme caution.
    * 
    * @return  A McMethodIfc object representing the method currently being executed.
    * 
    */

   public McMethodIfc getCurrentMethod();
}
