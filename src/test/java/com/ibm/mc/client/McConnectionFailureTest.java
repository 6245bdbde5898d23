/*
 * Checks that asking for a connection on a loopback port where no central server listens fails
 * with error id CPFB9A1, and that a listener attached for all systems hears ConnectionFail.
 */
package com.ibm.mc.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.notification.McConnectionAspect;
import com.ibm.mc.client.notification.McConnectionEvent;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McProperties;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** A connection to where no central server listens fails, and listeners hear it. */
class McConnectionFailureTest
{
  @Test
  void connectionWithoutServerFailsWithCPFB9A1AndFailedEvent() throws Exception
  {
    // Port 0 makes the system pick a free loopback port, and closing the socket at the end of the
    // try leaves nobody listening on it.
    try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
    {
      McProperties.updateProperty("as-mgtctrlj.port", Integer.toString(free.getLocalPort()));
    }
    BlockingQueue<Integer> events = new LinkedBlockingQueue<>();
    McConnectionManager.attachConnectionListener(e -> events.add(e.getConnectionEvent()), new McConnectionAspect("*ALL"));

    McException e = assertThrows(McException.class,
        () -> McConnectionManager.getConnection("127.0.0.1", McRMIConnection.class.getName()));
    assertTrue(e.containsErrorId("CPFB9A1"));
    // The event may arrive after getConnection has thrown, so the queue is polled with a timeout;
    // if nothing arrives within ten seconds, null fails the assertion.
    assertEquals(McConnectionEvent.ConnectionFail, events.poll(10, TimeUnit.SECONDS));
  }
}
