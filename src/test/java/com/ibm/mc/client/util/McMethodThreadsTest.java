/*
 * Tests McMethod and the runners that take queued McMethods. McMethod calls a named method on an
 * object, or on a class, with an argument array. The runners are a thread that runs calls in order
 * until a stop is queued, a single-call thread, interval and repeat-interval threads, a
 * multiplexor that returns one result per call, and a keyed thread pool. Worker records each
 * argument in a synchronized list that the tests read from their own thread. Because the runners
 * work asynchronously, await polls a condition for up to 5 seconds.
 */
package com.ibm.mc.client.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

/** Queued McMethod calls, run by the method threads, the thread pool and the multiplexor. */
class McMethodThreadsTest
{
  /** The object a caller queues its calls on. */
  public static class Worker
  {
    /**
     * Synchronized because runner threads add to it while the test thread reads it; the tests copy
     * it before counting frequencies.
     */
    final List<Integer> done = Collections.synchronizedList(new ArrayList<Integer>());

    public Integer twice(int n)
    {
      done.add(n);
      return 2 * n;
    }

    public void hold(CountDownLatch gate) throws InterruptedException
    {
      // Records 0 before blocking, so the test can see that the call is under way while it waits
      // on the latch.
      done.add(0);
      gate.await();
    }

    public void fail() throws IOException
    {
      throw new IOException("broken");
    }
  }

  private final Worker worker = new Worker();

  private McMethod twice(int n) throws McException
  {
    // The argument is boxed to an Integer, and McMethod must still find twice(int).
    return new McMethod(worker, "twice", new Object[] { n });
  }

  private static void await(BooleanSupplier condition) throws InterruptedException
  {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
      Thread.sleep(5);
    // Checks once more after the loop, so a timeout fails with a message.
    assertTrue(condition.getAsBoolean(), "not reached in 5 s");
  }

  @Test
  void methodReturnsItsResultOrAWrappedFailure() throws McException
  {
    assertEquals(42, twice(21).invoke());
    // A static method is called by passing the Class as the target.
    assertEquals(4, new McMethod(Math.class, "max", new Object[] { 3, 4 }).invoke());

    McException failed = assertThrows(McException.class, () -> new McMethod(worker, "fail", null).invoke());
    // A failure thrown inside the called method comes back as an McException with id CPFB945 and
    // the IOException as its nested cause.
    assertEquals("CPFB945", failed.getMcMessage().id);
    assertTrue(failed.getNested() instanceof IOException);
    // A String argument that fits no twice method fails already when the McMethod is constructed,
    // with CPFB9B1.
    assertEquals("CPFB9B1", assertThrows(McException.class,
        () -> new McMethod(worker, "twice", new Object[] { "x" })).getMcMessage().id);
  }

  @Test
  void methodThreadsRunQueuedCallsInOrderUntilStopped() throws Exception
  {
    McMethodThread thread = new McMethodThread("McMethodThreadsTest");
    thread.queue(twice(1));
    thread.queue(new McMethod(worker, "fail", null)); // logged; the thread goes on
    thread.queue(twice(2));
    thread.queueStop();
    thread.join(5000);
    assertFalse(thread.isAlive());
    // Only 1 and 2 are recorded: fail adds nothing, and the queued stop ends the thread after the
    // calls queued before it.
    assertEquals(Arrays.asList(1, 2), worker.done);
    // Queuing on a thread that has stopped is refused.
    assertThrows(McException.class, () -> thread.queue(twice(3)));

    McSingleMethodThread single = new McSingleMethodThread("McMethodThreadsTest.single");
    single.queue(twice(3));
    single.join(5000);
    assertFalse(single.isAlive()); // one call, then it stops
    // The single thread appends 3 to the same list, after 1 and 2.
    assertEquals(Arrays.asList(1, 2, 3), worker.done);
  }

  @Test
  void intervalThreadsRunCallsBetweenDelaysAndTheRepeatFormRepeatsThem() throws Exception
  {
    McMethodIntervalThread interval = new McMethodIntervalThread("McMethodThreadsTest.interval", 20);
    interval.queue(twice(5));
    await(() -> worker.done.contains(5));
    interval.queueStop();
    interval.join(5000);
    assertFalse(interval.isAlive());

    McMethodRepeatIntervalThread repeat = new McMethodRepeatIntervalThread("McMethodThreadsTest.repeat", 20);
    repeat.queue(twice(7));
    // The repeat thread runs twice(7) again after each interval; three records prove that it
    // repeats.
    await(() -> Collections.frequency(new ArrayList<Integer>(worker.done), 7) >= 3);
    CountDownLatch gate = new CountDownLatch(1);
    // hold blocks the repeat thread on the latch, so it is the call in progress while the test
    // dequeues it.
    repeat.queue(new McMethod(worker, "hold", new Object[] { gate }));
    await(() -> worker.done.contains(0)); // hold is the call under way
    // While it is running, hold is still reported as queued.
    assertTrue(repeat.isMethodNameQueued("hold"));
    repeat.dequeueByMethodName("hold"); // it is not repeated
    gate.countDown();
    Thread.sleep(100);
    // After the latch opens and 100 ms pass, hold has run exactly once, which shows dequeuing took
    // it out of the repeat cycle.
    assertEquals(1, Collections.frequency(new ArrayList<Integer>(worker.done), 0));
    repeat.queueStop();
    repeat.join(5000);
    assertFalse(repeat.isAlive());
  }

  @Test
  void multiplexorHandsBackTheResultOfEachCall() throws McException
  {
    McMethodMultiplexor multiplexor = new McMethodMultiplexor(new McMethodIfc[] {
        twice(10), new McMethod(Math.class, "max", new Object[] { 3, 4 }), new McMethod(worker, "fail", null) });

    Object[] results = multiplexor.invoke();

    assertEquals(20, results[0]);
    assertEquals(4, results[1]);
    // A failing call does not stop the others; its slot holds the McException in place of a return
    // value.
    assertTrue(results[2] instanceof McException);
    assertTrue(multiplexor.isFinalized());
    // After invoke, isFinalized is true while haveAllReturned is false, because one of the calls
    // failed.
    assertFalse(multiplexor.haveAllReturned());
  }

  @Test
  void poolRunsCallsOnKeyedThreadsThatDrainWhenDoneAndDrainStopsIdleOnes() throws Exception
  {
    McThreadPool pool = new McThreadPool(0, 2, true); // drained down to no threads, two at most
    CountDownLatch gate = new CountDownLatch(1);
    // Both calls block on the latch, so the threads for keys a and b stay busy until countDown.
    pool.queue(new McMethod(gate, "await", null), "a");
    pool.queue(new McMethod(gate, "await", null), "b");
    McMethodThreadIfc a = pool.selectThread("a");
    McMethodThreadIfc b = pool.selectThread("b");
    assertNotSame(a, b);
    assertThrows(McException.class, () -> pool.queue(twice(3), "c")); // no room for a third
    gate.countDown();
    await(() -> !a.isAlive() && !b.isAlive()); // each keyed thread drained when its calls end
    // Drained threads leave the pool empty.
    assertEquals(0, pool.size());

    McThreadPool kept = new McThreadPool(); // no automatic drain
    kept.queue(twice(1), "a");
    McMethodThreadIfc idle = kept.selectThread("a");
    // Waits until the call has run and its thread is idle before drain is called.
    await(() -> worker.done.size() == 1 && !idle.isBusy());
    // drain empties the pool at once, as the size check shows; the thread itself ends shortly
    // after, hence the await.
    kept.drain();
    assertEquals(0, kept.size());
    await(() -> !idle.isAlive());
  }
}
