package com.ibm.mc.client.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketImpl;

/**
 * Creates the sockets of Management Central: McSocket for clients and
 * McServerSocket (which runs the environment exchange on accept) for servers.
 * No secure sockets are made on this platform.
 */
public class McSocketFactory
{
  private static String getCopyright()
  {
    return "(C) Copyright Sample Vendor 1999,2004";
  }

  private McSocketFactory() {}

  /**
   * Creates a server socket on the port, on all addresses.
   */
  public static ServerSocket createServerSocket(int port) throws IOException
  {
    return new McServerSocket(port);
  }

  /**
   * Creates a server socket on the port, bound to an address.
   */
  public static ServerSocket createServerSocket(int port, int backlog, InetAddress bindAddr) throws IOException
  {
    return new McServerSocket(port, backlog, bindAddr);
  }

  /**
   * Creates an unconnected socket.
   */
  public static Socket createSocket() throws IOException
  {
    return new McSocket();
  }

  /**
   * Creates an unconnected socket with the given implementation; with null the
   * implementation is supplied when a server socket accepts into it.
   */
  public static Socket createSocket(SocketImpl impl) throws IOException
  {
    return new McSocket(impl);
  }

  /**
   * Creates a socket connected to the host and port.
   */
  public static Socket createSocket(String host, int port) throws IOException
  {
    return new McSocket(host, port);
  }
}
