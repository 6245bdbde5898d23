package com.ibm.mc.client.util;

/**
 * 
 * Class McMethodRepeatIntervalThread.
 * <p>
 * A McMethodRepeatIntervalThread is an execution thread that repeats the last executed method
 * on an interval basis. Note that on each interval interrupt, only one method is executed, the
 * method that is the last method executed or the method that just came in the queue, this 
 * includes the stop method which is not repeated on the interval once the next method comes 
 * in behind it.
 * <p>
 * <b>Note:</b>
 * <ul>
 * <li>If the method that is being invoked the stop method, it is executed	
 *     exactly as it is queued and on queue (not the last executed method).
 * </ul>
 * 
 */

public class McMethodRepeatIntervalThread extends McMethodIntervalThread
{
   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }


  /**
   * Thread constructor.
   *
   * @param  name           The name of the thread, it must be unique across
   *                        all threads for proper class operation.
   * @param  interval       The interval to use in milliseconds.
   *
   * @throws McException Common root exception class
   */

   public McMethodRepeatIntervalThread(String name, long interval) throws McException
   {
	   super (name, interval);
   }
   
  /**
   * Thread constructor.
   *
   * @param  methodQueue    The method queue object to use.
   * @param  interval       The interval to use in milliseconds.
   *
   * @throws McException Common root exception class
   */

   public McMethodRepeatIntervalThread(McMethodQueueIfc methodQueue, long interval) throws McException
   {
      super(methodQueue, interval);
   }
   
  /**
   * Checks if the method with the given method name is on the queue or has already been
   * dequeued to be invoked.
   * 
   * @param   methodName   Method name to check for.
   *
   * @return  True if method name queued, false otherwise
   * 
   * @throws McException Common root exception class
   * 
   */

   @Override
   public synchronized boolean isMethodNameQueued(String methodName) throws McException
   {
      if ((currentMethod != null) && currentMethod.getMethod().getName().equals(methodName))
      {
         return true;
      }
      return methodQueue.isMethodNameQueued(methodName);
   }

   /**
    * Checks if the method with the given method name and calling object is on the 
    * queue or has already been dequeued to be invoked.
    * 
    * @param   methodName   Method name to check for.
    * @param   target       The object that the method will be called on.
    *
    * @return  True if method name queued, false otherwise
    * 
    * @throws McException Common root exception class
    * 
    */
    
   @Override
   public synchronized boolean isObjectAndMethodNameQueued(String methodName, Object target) throws McException
   {
      if ((currentMethod != null) && 
          (currentMethod.getMethod().getName().equals(methodName)) && 
          (currentMethod.getObject() == target))
      {
         return true;
      }
      return methodQueue.isObjectAndMethodNameQueued(methodName, target);
   }

   /**
    * Dequeues all queued methods with the given method name and removes the match current
    * executing method. Note that if the current method is dequeued, the thread will not be
    * interrupted but the currentMethod object will be set to null which could affect
    * the interval behavior.
    * 
    * @param   methodName   Method name to dequeue.
    *
    * @throws McException Common root exception class
    * 
    */

   @Override
   public synchronized void dequeueByMethodName(String methodName) throws McException
   {
      methodQueue.dequeueByMethodName(methodName);
      if ((currentMethod != null) && currentMethod.getMethod().getName().equals(methodName))
      {
         currentMethod = null;
      }
   }

   /**
    * Dequeues all queued methods for the given calling object and method name and removes 
    * the match current executing method. Note that if the current method is dequeued, 
    * the thread will not be interrupted but the currentMethod object will be set to null 
    * which could affect the interval behavior.
    * 
    * @param   methodName   Method name to check for.
    * @param   target       The object that the method will be called on.
    *
    * @throws McException Common root exception class
    * 
    */

   @Override
   public synchronized void dequeueByObjectAndMethodName(String methodName, Object target) throws McException
   {
      methodQueue.dequeueByObjectAndMethodName(methodName, target);
      if ((currentMethod != null) && 
          (currentMethod.getMethod().getName().equals(methodName)) && 
          (currentMethod.getObject() == target))
      {
         currentMethod = null;
      }
   }

   /**
    * Dequeues all methods from the queue and removes the current executing method.
    * Note that if the current method is dequeued, the thread will not be interrupted
    * but the currentMethod object will be set to null which could affect the interval
    * behavior.
    *
    * @throws McException Common root exception class
    * 
    */

   @Override
   public synchronized void dequeueAll() throws McException
   {
      methodQueue.dequeueAll();
      currentMethod = null;
   }
   
   /**
    * Delays thread processing based on an interval.
    *
    * @throws McException Common root exception class
    * 
    */

  @Override
  public void delay() throws McException
  {   
	// updates the next interval to use
    while (nextTime <= System.currentTimeMillis()) {nextTime += interval;}

	// actual delay
	try {sleep(nextTime - System.currentTimeMillis());} 
	catch (Throwable t) {}
  }

   /**
    * Thread run() method. Executes a loop waiting for methods to become available in
    * the queue and invokes them until told to stop or the thread goes reclaims its
    * system resources.
    * 
    */

   @Override
   public void run()
   {
      while (true)
      {
         Object      obj       = this;
         McMethodIfc mcMethod  = null;
         String      methodName = "*N";

         try
         {
            synchronized (this)
            {
               if ((currentMethod != null) && !hasStopBeenQueued() && this.isAlive())
               {
                  queue(currentMethod);
               }
               currentMethod = null;

               while (methodQueue.size() == 0)
               {
                  // Clear the busy flag and wait for a queue notify
                  isBusy = false;
                  wait();
               }

               // Set the busy flag before dequeuing and calling the method
               isBusy = true;
               mcMethod = methodQueue.dequeue();
               currentMethod = mcMethod;
            }

            if (mcMethod == null)
            {
               continue;
            }

            obj  = mcMethod.getObject();
            methodName = mcMethod.getMethod().getName();

            if ((obj != mcMethod) || !methodName.equals("stop"))
            {
               mcMethod.invoke();
               continue;
            }
         }
         catch (Throwable t)
         {
            Object[] objArray =
            {
               methodName,
               obj.getClass().getName()
            };

            McException e = new McException(McService.getMessage("CPFB945", 2, objArray), t);
            McService.log(e);
            if (McTrace.isTraceErrorOn())
            {
               McTrace.logError("McMethodRepeatIntervalThread.run", "Method: " + mcMethod + "  Failed due to: ", e);
            }
            continue;
         }

         if (McTrace.isTraceInformationOn())
         {
            McTrace.logInformation("McMethodRepeatIntervalThread.run", "Terminating Thread: " + toString());
         }
         return;
      }
   }
}
