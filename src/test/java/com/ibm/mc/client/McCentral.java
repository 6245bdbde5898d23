package com.ibm.mc.client;

import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.server.McCentralServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

/** Starts the stand-in central server for a test and points the client at it. */
public class McCentral
{
  /** Starts the central on a free loopback port and sets the client's as-mgtctrlj port to it; returns the port. */
  public static int start() throws Exception
  {
    // Port 0 lets the central take any free port; the port it actually bound is returned.
    int port = McCentralServer.start(0);
    // The client reaches the central through this property, so it is set only once the port is
    // known.
    McProperties.updateProperty("as-mgtctrlj.port", Integer.toString(port));
    return port;
  }

  /** Starts a stand-in server's main in a process of its own at a free loopback port and waits for its first line. */
  public static Process startProcess(Class server, int[] port) throws Exception
  {
    // Binds a free port and releases it at once, so the child process can bind it.
    try (ServerSocket free = new ServerSocket(0)) {
      port[0] = free.getLocalPort();
    }
    // The child runs with this JVM and class path. The RMI hostname pins its exported references
    // to the loopback.
    Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
        "-Djava.rmi.server.hostname=127.0.0.1", server.getName(), Integer.toString(port[0])).redirectErrorStream(true).start();
    // The child's first line is the ready signal. Errors are merged into the output, so a failing
    // child also ends the wait.
    new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
    return process;
  }
}
