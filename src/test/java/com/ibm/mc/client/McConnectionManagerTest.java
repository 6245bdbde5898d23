package com.ibm.mc.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.notification.McConnectionAspect;
import com.ibm.mc.client.notification.McConnectionEvent;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.server.McCentralServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Connect to the central and be told of connect, forced disconnect and drop. */
class McConnectionManagerTest
{
  @Test
  void connectsOnceAndHearsConnectedForcedAndDropped() throws Exception
  {
    McProperties.updateProperty("QYPSJ_CONNECT_INTERVAL", "1");  // read when the connection manager starts
    McCentral.start();
    BlockingQueue<Integer> events = new LinkedBlockingQueue<>();
    McConnectionManager.attachConnectionListener(e -> events.add(e.getConnectionEvent()), new McConnectionAspect("127.0.0.1"));
    String type = McRMIConnection.class.getName();

    McConnectionIfc connection = McConnectionManager.getConnection("127.0.0.1", type);
    // Asking again for the same system and type returns the identical object, not a new
    // connection.
    assertSame(connection, McConnectionManager.getConnection("127.0.0.1", type));
    // Only bits 0x6 of the remote configuration are compared, and they must equal SERVER.
    assertEquals(McEnvironmentIfc.SERVER, connection.getRemoteEnvironment().getConnectionConfiguration() & 0x6);
    assertEquals(McConnectionEvent.Connection, events.poll(10, TimeUnit.SECONDS));

    McCentralServer.disconnectClients();
    assertEquals(McConnectionEvent.ConnectionDropForced, events.poll(10, TimeUnit.SECONDS));

    // After the forced drop the old object is no longer handed out; a new one is built, and it is
    // heard as a second Connection event.
    assertNotSame(connection, McConnectionManager.getConnection("127.0.0.1", type));
    assertEquals(McConnectionEvent.Connection, events.poll(10, TimeUnit.SECONDS));
    McCentralServer.stop();
    assertEquals(McConnectionEvent.ConnectionDrop, events.poll(10, TimeUnit.SECONDS));
  }
}
