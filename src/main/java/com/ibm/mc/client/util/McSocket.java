/*
 * Socket subclass that applies a configurable read timeout when it is created. The static block
 * reads the timeouts from properties in seconds and stores them in milliseconds before any socket
 * is built. Connecting constructors all route through the four-argument form, which connects and
 * then sets the timeout, and the getSocketInstance methods offer the same construction as instance
 * calls.
 */
package com.ibm.mc.client.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketImpl;

public class McSocket extends java.net.Socket {

  public static int SOCKET_TIMEOUT        = 180000;
  public static int CONNECTION_TIMEOUT    = 30000;

  static {
    // Example: a property value of "60" yields 60000 ms, and a missing property falls back to
    // "180", giving 180000. A non-numeric value throws; the error is logged only when error
    // tracing is on, and the default stays in place.
    try{
      String strval = McProperties.getProperty("QYPS_SOCKETTIMEOUT", "180");
      SOCKET_TIMEOUT = Integer.valueOf(strval).intValue() * 1000;
    } catch (Throwable t) {
                            if(McTrace.isTraceErrorOn()) {
                              McTrace.logError("McSocket.init", "Failed to retrieve QYPS_SOCKETTIMEOUT", t);
                            }
                             
    }
    try{
      String value = McProperties.getProperty("QYPS_MAX_CONTIMOUT", "30");
        CONNECTION_TIMEOUT = Integer.parseInt(value) * 1000;
    } catch (Throwable t) {
                            if(McTrace.isTraceErrorOn()) {
                              McTrace.logError("McSocket.init", "Failed to retrieve QYPS_MAX_CONTIMOUT", t);
                            }

    }
  }

  private static final String getCopyright() { 
    return "(C) Copyright Example Corp. 1999,2004";
  }

  // Apply the configured read timeout to the socket.
  public McSocket() throws java.net.SocketException {
    try { this.setSoTimeout(SOCKET_TIMEOUT); } catch ( Throwable t ) {}
  }

  /**
   * Unlike the other constructors, this one does not set the read timeout.
   */
  protected McSocket(java.net.SocketImpl impl) throws java.net.SocketException {
    super(impl);
  }

  public McSocket(String host, int port) throws java.net.UnknownHostException, java.io.IOException {
    // A null local address and local port 0 let the system choose the local side of the
    // connection.
    this(InetAddress.getByName(host), port, (InetAddress) null, 0);
  }

  public McSocket(InetAddress address, int port) throws java.io.IOException {
    this(address, port, (InetAddress) null, 0);
  }

  public McSocket(String host, int port, InetAddress localAddr, int localPort) 
    throws java.io.IOException {
  this(InetAddress.getByName(host), port, localAddr,  localPort);
  }

  public McSocket(InetAddress address, int port, InetAddress localAddr, int localPort)
    throws java.io.IOException {
  super(address, port, localAddr,  localPort);
  // A failure to set the timeout is swallowed, leaving the connected socket with the platform
  // default of no read timeout.
  try { this.setSoTimeout(SOCKET_TIMEOUT); } catch ( Throwable t ) {}
  }

  public java.io.InputStream
    getInputStream() throws java.io.IOException {
      return super.getInputStream();
    }

  public java.io.OutputStream
    getOutputStream() throws java.io.IOException {
      return super.getOutputStream();
    }

  public void
    close() throws java.io.IOException {
      super.close();
    }

  /**
   * Each factory ignores this instance's state and returns a new socket built by the matching
   * constructor.
   */
  public McSocket getSocketInstance () throws IOException {
    return new McSocket();
  }

  public McSocket getSocketInstance (SocketImpl impl) throws IOException {

    return new McSocket(impl);
  }
  
  public McSocket getSocketInstance (String host, int port) throws IOException {

    return new McSocket(host, port);
  }
}
