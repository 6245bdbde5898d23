/*
 * Worker thread meant to run a single method: queue adds the method and then queues a stop, so the
 * thread ends after running it. A call made after a stop has been queued, or when the thread is
 * not alive, throws McException.
 */
package com.ibm.mc.client.util;

public class McSingleMethodThread extends McMethodThread {

  private static final String getCopyright() { 
    return "(C) Copyright Example Corp. 1999,2004";
  }

  public McSingleMethodThread(String id) throws McException {
    super(id);
  }

  public synchronized void queue(McMethodIfc method) throws McException {
    if(hasStopBeenQueued() || !isAlive()) {
      Object[] subs = { "queue", getClass().getName() }; 
      throw new McException(
        McService.getMessage(McService.MCJS_METHOD_NOTVALID, McService.DIAGNOSTIC, subs));
    }
    methodQueue.queue(method);
    // Only one method is run; stop the thread after it.
    queueStop();
    // Wakes every thread waiting on this object's monitor so that a waiter can see the new queue
    // entries.
    notifyAll(); 
  } 
}
