package com.ibm.mc.client.util;

/**
 * 
 * An McMethodThread object is an execution thread used by an application for processing of
 * queued methods.
 * <p>
 * <b>Notes:</b>
 * <ul>
 *   <li>The stop method is not queued by default. The queueStop method needs to be called
 *       to queue the stop method. If a method is queued after the stop method has been
 *       queued an McException will be thrown.
 * </ul>
 * 
 */

public class McMethodThread extends Thread implements McMethodThreadIfc
{
   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }
                                                      
   protected transient McMethodQueueIfc methodQueue = null;// contains the queue
   protected transient boolean hasStopBeenQueued = false;  // indicates there is a stop method in the queue
   protected transient boolean isBusy = false;             // indicates method is being executed or ready to be
   protected transient McMethodIfc currentMethod = null;   // the current McMethodIfc that is being executed.
                                                          
   /**
    * Thread constructor.
    *
    * @param  name           The name of the thread, it must be unique across
    *                        all threads for proper class operation.
    *
    * @throws McException Common root exception class
    * 
    * @see Thread#Thread(java.lang.String)
    */

   public McMethodThread(String name) throws McException
   {
      super(name);
      setDaemon(true);
      methodQueue = new McMethodQueue(name);

      if (McTrace.isTraceInformationOn())
      {
         McTrace.logInformation("McMethodThread.CTOR", "Class: " + this.getClass().getName() + "  Thread: " + this.toString());
      }

      start();
   }

   /**
    * Thread constructor.
    *
    * @param  methodQueue    The method queue object to use.
    *
    * @throws McException Common root exception class
    * 
    * @see Thread#Thread(java.lang.String)
    */

   public McMethodThread(McMethodQueueIfc methodQueue) throws McException
   {
      super(methodQueue.getName());
      setDaemon(true);
      
      if (methodQueue == null)
      {
          Object[] objArray =
          {
             "1",
             "null",
             "McMethodThread",
             this.getClass().getName()
          };

          throw new McException(McService.getMessage("CPFB9BE", 2, objArray));
      }
      this.methodQueue = methodQueue;

      if (McTrace.isTraceInformationOn())
      {
         McTrace.logInformation("McMethodThread.CTOR", "Class: " + this.getClass().getName() + "  Thread: " + this.toString());
      }

      start();      
   }

   /**
    *   This method returns the number of methods in this method queue.
    * 
    * @return  The integer value of the number of methods in the queue.
    * 
    */

   public synchronized int size()
   {
      return methodQueue.size();
   }

   /**
    * Adds a method to the method queue. If the thread is being stopped or has been stopped 
    * an exception is thrown.
    * 
    * @param   method   The McMethod object to be added to the queue. 
    * 
    * @throws McException Common root exception class
    * 
    */
    
   public synchronized void queue(McMethodIfc method) throws McException
   {
      if (hasStopBeenQueued() || !this.isAlive())
      {
          Object[] objArray =
          {
             "queue",
             this.getClass().getName()
          };

          throw new McException(McService.getMessage("CPFB9B3", 2, objArray));
      }

      methodQueue.queue(method);   
      isBusy = true;
      notifyAll();

      return;
   }

   /**
    * Adds a method to the method queue after dequeuing any irrelevant entries with the same 
    * method name and, if applicable, same target object. If the thread is being stopped or 
    * has been stopped an exception is thrown.
    * 
    * @param   method   The McMethod object to be added to the queue. 
    * 
    * @throws McException Common root exception class
    * 
    */
    
   public synchronized void queueAndRemoveIrrelevant(McMethodIfc method) throws McException
   {
      if (hasStopBeenQueued() || !this.isAlive())
      {
          Object[] objArray =
          {
             "queue",
             this.getClass().getName()
          };

          throw new McException(McService.getMessage("CPFB9B3", 2, objArray));
      }

      methodQueue.queueAndRemoveIrrelevant(method);   
      isBusy = true;
      notifyAll();

      return;
   }

   /**
    * Adds a method to the method queue if the method name is not already represented in the queue.
    * If the thread is being stopped or has been stopped an exception is thrown.
    * 
    * @param   method   The McMethod object to be added to the queue.
    *
    * @return  Boolean indicating if the method was queued.
    * 
    * @throws McException Common root exception class
    * 
    */
    
   public synchronized boolean queueIfMethodNameNotQueued(McMethodIfc method) throws McException
   {
      if (hasStopBeenQueued() || !this.isAlive())
      {
          Object[] objArray =
          {
             "queueIfMethodNameNotQueued",
             this.getClass().getName()
          };

          throw new McException(McService.getMessage("CPFB9B3", 2, objArray));
      }
      if (!isMethodNameQueued(method.getMethod().getName()))
      {
         methodQueue.queue(method);
         isBusy = true;
         notifyAll();
         return true;
      }

      if (McTrace.isTraceInformationOn())
      {
         McTrace.logInformation("McMethodThread.queueIfMethodNameNotQueued", "Name: " + methodQueue.getName() + "  Method Not Queued: " + method);
      }
      return false;
   }

   /**
    * Adds a method to the method queue if the method name and calling object are not
    * already represented in the queue. If the thread is being stopped or has been stopped
    * an exception is thrown.
    * 
    * @param   method   The McMethod object to be added to the queue.
    *
    * @return  Boolean indicating if the method was queued.
    *
    * @throws McException Common root exception class
    * 
    */
    
   public synchronized boolean queueIfObjectAndMethodNameNotQueued(McMethodIfc method) throws McException
   {
      if (hasStopBeenQueued() || !this.isAlive())
      {
          Object[] objArray =
          {
             "queueIfObjectAndMethodNameNotQueued",
             this.getClass().getName()
          };

          throw new McException(McService.getMessage("CPFB9B3", 2, objArray));
      }
      if (!isObjectAndMethodNameQueued(method.getMethod().getName(), method.getObject()))
      {
         methodQueue.queue(method);
         isBusy = true;
         notifyAll();
         return true;
      }

      if (McTrace.isTraceInformationOn())
      {
         McTrace.logInformation("McMethodThread.queueIfObjectAndMethodNameNotQueued", "Name: " + methodQueue.getName() + "  Method Not Queued: " + method);
      }
      return false;
   }

   /**
    * Checks if the method with the given method name is on the queue.
    * 
    * @param   methodName   Method name to check for.
    *
    * @return  Boolean indicating if the method name is queued in the queue.
    * 
    * @throws McException Common root exception class
    * 
    */

   public synchronized boolean isMethodNameQueued(String methodName) throws McException
   {
      return methodQueue.isMethodNameQueued(methodName);
   }

   /**
    * Checks if the method with the given method name and calling object is on the queue.
    * 
    * @param   methodName   Method name to check for.
    * @param   target       The object that the method will be called on.
    *
    * @return  Boolean indicating if the method name and object is queued in the queue.
    * 
    * @throws McException Common root exception class
    * 
    */
    
   public synchronized boolean isObjectAndMethodNameQueued(String methodName, Object target) throws McException
   {
      return methodQueue.isObjectAndMethodNameQueued(methodName, target);
   }

   /**
    * This method returns the top McMethod object used from this method queue.
    * 
    * @return  A McMethod object representing the top object from the method queue.
    * 
    * @throws McException Common root exception class
    * 
    */

   public synchronized McMethodIfc dequeue() throws McException
   {
      return methodQueue.dequeue();
   }

   /**
    * Dequeues all queued methods with the given method name.
    * 
    * @param   methodName   Method name to dequeue.
    *
    * @throws McException Common root exception class
    * 
    */

   public synchronized void dequeueByMethodName(String methodName) throws McException
   {
      methodQueue.dequeueByMethodName(methodName);
   }

   /**
    * Dequeues all queued methods for the given calling object and method name.
    *
    * @param   methodName   Method name to check for.
    * @param   target       The object that the method will be called on.
    * 
    * @throws McException Common root exception class
    * 
    */

   public synchronized void dequeueByObjectAndMethodName(String methodName, Object target) throws McException
   {
      methodQueue.dequeueByObjectAndMethodName(methodName, target);
   }

   /**
    * Dequeues all methods from the queue.
    * 
    * @throws McException Common root exception class
    * 
    */

   public synchronized void dequeueAll() throws McException
   {
      methodQueue.dequeueAll();
   }

   /**
    * Acts as an accessor method that indicates if the queue has a stop method queued.
    * 
    * @return  Boolean indicating if it has stopped
    * 
    * @see   McMethodThreadIfc#hasStopBeenQueued
    */

   public synchronized boolean hasStopBeenQueued()
   {
      return hasStopBeenQueued;
   }

   /**
    * Indicates whether the thread is currently busy or ready to be.
    * 
    * @return  Boolean indicating if it is busy
    * 
    * @see   McMethodThreadIfc#isBusy
    */

   public synchronized boolean isBusy()
   {
      return (isBusy && this.isAlive());
   }

   /**
    * Indicates whether the thread has been stopped or is being stopped.
    * 
    * @return  Boolean indicating if it has stopped or is being stopped.
    * 
    */

   public synchronized boolean isStoppedOrStopping()
   {
      return (hasStopBeenQueued || !this.isAlive());
   }

   /**
    * Indicates whether the thread is currently waiting for work or ready to be.
    * 
    * @return  Boolean indicating if it is waiting for work to perform
    * 
    * @see   McMethodThreadIfc#isWaiting
    */

   public synchronized boolean isWaiting()
   {
      return (!isBusy && this.isAlive());
   }

   /**
    * Queues the stop method. If a stop method has already been queued or the thread
    * has stopped, an exception is thrown. If a method is attempted after this method
    * is called an Exception is thrown. Note that
    * this is the preferred mechanism that should be used to queue the stop method instead
    * of simply queuing a method with an object masquerading as the stop method.
    * 
    * @throws McException Common root exception class
    * 
    * @see  McMethodThreadIfc#queueStop
    */

   public synchronized void queueStop() throws McException
   {
      if (hasStopBeenQueued() || !this.isAlive())
      {
          Object[] objArray =
          {
             "queueStop",
             this.getClass().getName()
          };

          throw new McException(McService.getMessage("CPFB9B3", 2, objArray));
      }

      methodQueue.queue(new McMethod());   
      isBusy = true;
      hasStopBeenQueued = true;
      notifyAll();

      return;
   }

   /**
    * Queues the stop method without checking to make sure there are no stop methods queued.
    * Whereas the queueStop() method does not allow any new entries in the queue, the
    * queueStopImmediate() method queues a new stop method even if there is a stop method
    * queued and removes all outstanding methods from the queue. If a method is attempted
    * after this method is called an Exception is thrown. Note that
    * this is the preferred mechanism that should be used to queue the stop method instead
    * of simply queuing a method with an object masquerading as the stop method.
    * 
    * @throws McException Common root exception class
    * 
    */

   public synchronized void queueStopImmediate() throws McException
   {
      // NOTE: since the dequeueAll() method is used, we do not check the
      //        hasStopBeenQueued flag.  thread stopped check is necessary only.
      methodQueue.dequeueAll();

      if (!this.isAlive())
      {
          Object[] objArray =
          {
             "queueStopImmediate",
             this.getClass().getName()
          };

          throw new McException(McService.getMessage("CPFB9B3", 2, objArray));
      }
  
      methodQueue.queue(new McMethod());   
      isBusy = true;
      hasStopBeenQueued = true;
      notifyAll();

      return;
   }

   /**
    * Gets the current method being executed.
    * 
    * @return  McMethodIfc object representing the current method.
    * 
    */

   public McMethodIfc getCurrentMethod()
   {
      return currentMethod;
   }
   
   /**
    * Thread run() method. Executes a loop waiting for methods to become available in the 
    * queue and invokes them until told to stop or the thread goes reclaims its system resources.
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
               currentMethod = null;
               while (methodQueue.size() == 0)
               {
                  if (hasStopBeenQueued())
                  {
                     if (McTrace.isTraceInformationOn())
                     {
                        McTrace.logInformation("McMethodThread.run", "Terminating Thread: " + this.toString());
                     }
                     return;
                  }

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
               McTrace.logError("McMethodThread.run", "Method: " + mcMethod + "  Failed due to: ", e);
            }
            continue;
         }

         if (McTrace.isTraceInformationOn())
         {
            McTrace.logInformation("McMethodThread.run", "Terminating Thread: " + this.toString());
         }
         return;
      }
   }
}
