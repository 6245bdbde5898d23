/*
 * Exercises two loopback socket paths. McServerSocket and McRMISocketFactory exchange environment
 * bundles before any data is passed, and refuse a client whose authentication doesn't match or a
 * peer that sends an object of another class. McPortMapper asks a McPortMapperServer for a
 * service's port and falls back to a default when one is given. Each test builds its own factories
 * and sockets, so no state is shared between tests.
 */
package com.ibm.mc.client.util;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McRMIEnvironment;
import com.ibm.mc.server.McPortMapperServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.ConnectIOException;
import java.rmi.dgc.VMID;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.example.Unexpected;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The sockets on the loopback: the environment handshake of McRMISocketFactory, and the port mapper. */
@Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class McSocketsTest
{
  private static final String LOOPBACK = "127.0.0.1";

  /** A socket factory of its own (not the JVM-wide one), for an end of the given configuration. */
  private static McRMISocketFactory factory(int configuration) throws McException
  {
    // A new factory is used so that the configuration set here stays with this test.
    McRMISocketFactory factory = new McRMISocketFactory();
    factory.configureEnvironment(new McRMIEnvironment("localhost", LOOPBACK, "test", "1", 5.51, new VMID(), "1.8",
                                                      configuration, null));
    return factory;
  }

  @Test
  void socketsExchangeTheBundleHandshakeThenData() throws Exception
  {
    try (McServerSocket server = new McServerSocket(0, 5, InetAddress.getByName(LOOPBACK),
             factory(McEnvironmentIfc.SERVER | McEnvironmentIfc.SSL_NO_AUTH)))
    {
      // The server side accepts one connection on another thread, answers one line, and reports
      // the accepted socket's class and the line it read.
      CompletableFuture<String> served = CompletableFuture.supplyAsync(() -> {
        try (Socket accepted = server.accept())
        {
          BufferedReader in = new BufferedReader(new InputStreamReader(accepted.getInputStream(), "UTF-8"));
          String line = in.readLine();
          new PrintWriter(accepted.getOutputStream(), true).println("pong " + line);
          return accepted.getClass().getSimpleName() + " " + line;
        }
        catch (Exception e)
        {
          throw new RuntimeException(e);
        }
      });

      // A client that shares no authentication with the server is refused; the server accepts on.
      assertThrows(ConnectIOException.class, () -> factory(McEnvironmentIfc.CLIENT | McEnvironmentIfc.SSL_SERVER_AUTH)
                                                     .createSocket(LOOPBACK, server.getLocalPort()));

      // A peer that sends an object of another class in place of its bundle is refused before the object is built.
      try (Socket peer = new Socket(LOOPBACK, server.getLocalPort()))
      {
        new ObjectOutputStream(peer.getOutputStream()).writeObject(new Unexpected());
        // The server closes the peer's socket without answering, so the first read sees the end of
        // the stream (-1).
        assertEquals(-1, peer.getInputStream().read());
      }
      // McObjectInputStream.resolveClass refuses org.example.Unexpected, so readObject on
      // Unexpected never runs and the counter stays at zero.
      assertEquals(0, Unexpected.built);

      try (Socket client = factory(McEnvironmentIfc.CLIENT | McEnvironmentIfc.SSL_NO_AUTH)
                             .createSocket(LOOPBACK, server.getLocalPort()))
      {
        assertTrue(client instanceof McSocket);
        new PrintWriter(client.getOutputStream(), true).println("ping");
        assertEquals("pong ping",
                     new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8")).readLine());
      }
      // The accept call returns the good client's socket, an McSocket, and not either of the
      // refused connections made before it.
      assertEquals("McSocket ping", served.get(10, TimeUnit.SECONDS));
    }
  }

  @Test
  void portMapperNamesTheServicePortOrFallsBackToTheDefault() throws Exception
  {
    try (ServerSocket mapper = new ServerSocket(0, 5, InetAddress.getByName(LOOPBACK)))
    {
      new McPortMapperServer(mapper, Collections.singletonMap("as-mgtctrlj", 5544));
      int mapperPort = mapper.getLocalPort();

      // The mapper knows as-mgtctrlj, so the default of 1 is ignored and 5544 is returned; for
      // as-unknown the default of 1 comes back.
      assertEquals(5544, new McPortMapper(LOOPBACK, "as-mgtctrlj", 1).retrievePort(mapperPort));
      assertEquals(1, new McPortMapper(LOOPBACK, "as-unknown", 1).retrievePort(mapperPort));
      // Without a default, an unknown service fails with message CPFB92F.
      assertEquals("CPFB92F", assertThrows(McException.class,
          () -> new McPortMapper(LOOPBACK, "as-unknown").retrievePort(mapperPort)).getMcMessage().id);
    }
  }
}
