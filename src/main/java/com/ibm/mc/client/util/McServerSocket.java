/*
 * Server socket that applies a read timeout to each accepted client socket and passes it to an RMI
 * socket factory for configuration, accepting again until one connection configures. The timeout
 * comes from a property read once in the static initializer. The factory is fixed at construction:
 * either the JVM-wide RMI factory, when it is an McRMISocketFactory, or one passed in. A
 * configuration failure is logged through McService and that socket is closed instead of returned.
 */
package com.ibm.mc.client.util;

import java.net.InetAddress;
import java.net.Socket;

public class McServerSocket extends java.net.ServerSocket {

  private static final String getCopyright() {
    return "(C) Copyright Example Corp. 1999,2004";
  }

  /**
   * Used by accept to configure each client socket. When it is null, accepted sockets are returned
   * with only the timeout applied.
   */
  private McRMISocketFactory socketFactory = null;
  /**
   * Set once from the java.version property, and picks which McSocketFactory.createSocket overload
   * accept calls.
   */
  private static boolean isJava13;
  /**
   * Timeout in seconds. It stays 0 when the property cannot be parsed, and accept treats 0 as out
   * of range and uses the 180-second default.
   */
  private static int SOCKET_TIMEOUT = 0;

  static {

     String localJavaVersion = System.getProperty("java.version");

     if (localJavaVersion.startsWith("1.3")) {
                 isJava13 = true;
     } else {
                 isJava13 = false;
     }

    // A bad property value is swallowed so that it does not stop class loading.
    try {
      SOCKET_TIMEOUT = Integer.parseInt(
        McProperties.getProperty("QYPS_SOCKETTIMEOUT","180"));
    }
    catch( Throwable t ) { }
  }

  public McServerSocket(int port) throws java.io.IOException {
    super(port);
    // Only a JVM-wide factory of the McRMISocketFactory type is kept; any other factory leaves
    // socketFactory null.
    java.rmi.server.RMISocketFactory socketFactory = java.rmi.server.RMISocketFactory.getSocketFactory();
    if( socketFactory instanceof McRMISocketFactory ) {
      this.socketFactory = (McRMISocketFactory) socketFactory;
    }

    if( McTrace.isTraceInformationOn() ) {
      McTrace.logInformation("McServerSocket.CTOR",
        "\n\tMcServerSocket@" + Integer.toHexString(hashCode()) +
        "  Port: " + port +
        "\n\tMcServerSocket.toString: " + this);
    }
  }

  public McServerSocket(int port, int backlog) throws java.io.IOException {
    super(port, backlog);
    java.rmi.server.RMISocketFactory socketFactory = java.rmi.server.RMISocketFactory.getSocketFactory();
    if( socketFactory instanceof McRMISocketFactory ) {
      this.socketFactory = (McRMISocketFactory) socketFactory;
    }

    if( McTrace.isTraceInformationOn() ) {
      McTrace.logInformation("McServerSocket.CTOR",
        "\n\tMcServerSocket@" + Integer.toHexString(hashCode()) +
        "  Port: " + port + "  Backlog: " + backlog +
        "\n\tMcServerSocket.toString: " + this);
    }
  }

  public McServerSocket(int port, int backlog, InetAddress bindAddr) throws java.io.IOException {
    super(port, backlog, bindAddr);
    java.rmi.server.RMISocketFactory socketFactory = java.rmi.server.RMISocketFactory.getSocketFactory();
    if( socketFactory instanceof McRMISocketFactory ) {
      this.socketFactory = (McRMISocketFactory) socketFactory;
    }

    if( McTrace.isTraceInformationOn() ) {
      McTrace.logInformation("McServerSocket.CTOR",
        "\n\tMcServerSocket@" + Integer.toHexString(hashCode()) +
        "  Port: " + port + "  Backlog: " + backlog + "  BindAddr: " + bindAddr +
        "\n\tMcServerSocket.toString: " + this);
    }
  }

  /**
   * Uses the given factory in place of the JVM-wide one, and a null factory means accepted sockets
   * are not configured.
   */
  public McServerSocket(int port, int backlog, InetAddress bindAddr, 
                        McRMISocketFactory socketFactory) throws java.io.IOException {
    super(port, backlog, bindAddr);
    this.socketFactory = socketFactory;

    if( McTrace.isTraceInformationOn() ) {
      McTrace.logInformation("McServerSocket.CTOR",
        "\n\tMcServerSocket@" + Integer.toHexString(hashCode()) +
        "  Port: " + port + "  Backlog: " + backlog + "  BindAddr: " + bindAddr +
        "\n\tMcServerSocket.toString: " + this);
    }
  }

  public Socket
    accept() throws java.io.IOException {
      Socket clientSocket = null;
      // A failed configuration sets clientSocket back to null, so the loop accepts the next
      // pending connection.
      while( clientSocket == null ) {
        // Create an unconnected socket for implAccept to fill in.
	if (isJava13) {
	  clientSocket = McSocketFactory.createSocket();
        } else {
	  clientSocket = McSocketFactory.createSocket((java.net.SocketImpl)null);
        }
        // Blocks until a client connects. An IOException here leaves accept without a retry.
        implAccept(clientSocket);


        // The upper bound keeps SOCKET_TIMEOUT * 1000 within int range (2147483 * 1000 =
        // 2147483000 <= 2147483647). For example, 300 gives 300000 ms, while 60 or an unparsed 0
        // falls to the 180000 ms default.
        if (SOCKET_TIMEOUT >= 180 && SOCKET_TIMEOUT <= 2147483) {
           // Set the accepted socket timeout
           clientSocket.setSoTimeout(SOCKET_TIMEOUT * 1000);
        }
        else {                                 
          // Set the accepted socket timeout to the default
          clientSocket.setSoTimeout(180000);
        }

       if(McTrace.isTraceInformationOn())
                    McTrace.logInformation("McServerSocket.accept()",
                                           "\n\tACCEPT_TIMEOUT" + clientSocket.getSoTimeout());


        // getHostName may do a reverse name lookup. Its result is used in the trace, the factory
        // call and the failure message.
        String clientHost = clientSocket.getInetAddress().getHostName();

        if( McTrace.isTraceInformationOn() ) {
          McTrace.logInformation("McServerSocket.accept()",
            "\n\tMcServerSocket@" + Integer.toHexString(hashCode()) +
            "  Client: " + clientHost + 
            "\n\tMcServerSocket.toString: " + this);
        }

        // configureServerSocket may return a different socket, and that socket replaces the
        // accepted one.
        try { 
          if( socketFactory != null )
            clientSocket = socketFactory.configureServerSocket(
              clientSocket, clientHost, clientSocket.getPort());
        }
        catch( Throwable t ) {
          Object[] subs = { clientHost };
          McException e = new McException(McService.getMessage(McService.MCJS_CONNECTION_FAILED, McService.DIAGNOSTIC, subs), t);

          if( McTrace.isTraceErrorOn() )
            McTrace.logError("McServerSocket.accept", "Failed due to: ", e);

          // The failure is logged and the next connection is accepted.
          McService.log(e);

          // Close the rejected socket.
          clientSocket.close();
          // Keeps the loop going, so the closed socket is never returned.
          clientSocket = null;
        }
      }

      return clientSocket;
    }

  public void
    close() throws java.io.IOException {

      if( McTrace.isTraceInformationOn() )
        McTrace.logInformation("McServerSocket.close", 
          "\n\tMcServerSocket@" + Integer.toHexString(hashCode()) +
          "\n\tMcServerSocket.toString: " + this);

      super.close();
    }

}
