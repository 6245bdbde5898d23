package com.ibm.mc.client;

import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.server.McCentralServer;

/** Starts the stand-in central server for a test and points the client at it. */
public class McCentral
{
  /** Starts the central on a free loopback port and sets the client's as-mgtctrlj port to it; returns the port. */
  public static int start() throws Exception
  {
    int port = McCentralServer.start(0);
    McProperties.updateProperty("as-mgtctrlj.port", Integer.toString(port));
    return port;
  }
}
