/*
 * Stand-in for the IBM i port mapper (the host server that names the port a
 * service listens on), written from the request that McPortMapper sends and
 * the answer it reads.  Not part of the Management Central server.
 */
package com.ibm.mc.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

/**
 * Answers port requests on a server socket, one request per connection, until
 * the socket is closed.  A request is the service name in ASCII; the answer is
 * '+' and the port as four big-endian bytes, or '-' when the service is unknown.
 */
public class McPortMapperServer implements Runnable
{
  private final ServerSocket serverSocket;
  private final Map<String, Integer> ports;

  /**
   * Starts answering on a daemon thread.
   *
   * @param serverSocket The bound socket to answer on; closing it ends the answering.
   * @param ports The port of each known service, by service name.
   */
  public McPortMapperServer(ServerSocket serverSocket, Map<String, Integer> ports)
  {
    this.serverSocket = serverSocket;
    this.ports = ports;
    Thread thread = new Thread(this, "McPortMapperServer");
    thread.setDaemon(true);
    thread.start();
  }

  public void run()
  {
    while (!serverSocket.isClosed())
    {
      try (Socket socket = serverSocket.accept())
      {
        // The name comes in one write with no terminator: one read takes it.
        byte[] request = new byte[256];
        int length = socket.getInputStream().read(request);
        Integer port = length > 0 ? ports.get(new String(request, 0, length, "ASCII")) : null;
        OutputStream out = socket.getOutputStream();
        if (port == null)
          out.write('-');
        else
          out.write(new byte[] { '+', (byte) (port >> 24), (byte) (port >> 16), (byte) (port >> 8), (byte) (int) port });
        out.flush();
      }
      catch (IOException e)
      {
        // Closed, or the caller went away: go on while the socket is open.
      }
    }
  }
}
