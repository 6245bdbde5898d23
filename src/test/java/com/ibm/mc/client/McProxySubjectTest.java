package com.ibm.mc.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.util.McProperties;

import java.rmi.MarshalledObject;
import java.rmi.RemoteException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** A product's subject and proxy pair up, beat, and drop a peer that left. */
class McProxySubjectTest
{
  /** A product's subject: it accepts any proxy and counts the proxy's beats. */
  static class Subject extends McSubject
  {
    final Semaphore beats = new Semaphore(0);
    Subject() throws Exception { super(0); }
    /**
     * Accepts every proxy, so pairing depends only on connect and beat.
     */
    protected void validateProxy(McRemoteProxyIfc proxy) {}
    public void beat(McEnvironmentIfc env) throws RemoteException { super.beat(env); beats.release(); }
  }

  /** A product's proxy: it accepts any subject and counts the subject's beats. */
  static class Proxy extends McProxy
  {
    final Semaphore beats = new Semaphore(0);
    Proxy() throws Exception { super(0); }
    protected void validateSubject(McRemoteSubjectIfc subject) {}
    public void beat(McEnvironmentIfc env) throws RemoteException { super.beat(env); beats.release(); }
  }

  /**
   * Static because pair is static. The test sets it before the first pair.
   */
  private static McEnvironment env;

  /** Pairs the subject and the proxy: the proxy connects to the subject, which connects back; both beat. */
  private static void pair(Subject subject, Proxy proxy) throws Exception
  {
    // The subject's reference reaches the proxy as between virtual machines: marshalled by RMI.
    proxy.subject = (McRemoteSubjectIfc) new MarshalledObject<Object>(subject).get();
    proxy.remoteEnv = env.getRMIEnvironment();
    proxy.connectToSubject();
    // The subject connects back only after the proxy has connected to it.
    subject.connectToProxy();
    assertNotNull(subject.getProxy());
    // Each side must hear a beat from the other within 10 seconds.
    assertTrue(subject.beats.tryAcquire(10, TimeUnit.SECONDS) && proxy.beats.tryAcquire(10, TimeUnit.SECONDS));
  }

  /**
   * Polls up to 100 times, 100 ms apart (about 10 s). The final check counts a condition met
   * during the last sleep.
   */
  private static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException
  {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
      Thread.sleep(100);
    return done.getAsBoolean();
  }

  @Test
  void pairBeatAndDropThePeerThatDisconnected() throws Exception
  {
    McProperties.updateProperty("QYPSJ_CONNECT_INTERVAL", "1");   // the verify threads' interval
    env = McConnectionManager.getLocalEnvironment();
    env.setConnectionConfiguration(env.getConnectionConfiguration() | McEnvironmentIfc.PROCESS);  // export on the loopback

    Subject subject = new Subject();
    Proxy proxy = new Proxy();
    pair(subject, proxy);
    // The subject is not told directly; it finds out only when its verify thread runs.
    proxy.disconnect(env);
    assertTrue(waitFor(() -> subject.getProxy() == null));   // the subject's verifyProxies dropped it

    // A fresh pair, because the first subject no longer holds a proxy.
    Subject subject2 = new Subject();
    Proxy proxy2 = new Proxy();
    pair(subject2, proxy2);
    subject2.disconnect(env);
    assertTrue(waitFor(() -> proxy2.getSubject() == null));  // the proxy's verifySubjects dropped it
  }
}
