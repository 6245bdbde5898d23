/*
 * Serializable record of one connection over the RMI framework. It holds a copy of the
 * environment, the host id, an id taken from the socket's hashCode, and a random connection id
 * drawn from SecureRandom at construction. getEnvironment hands back the RMI view of the stored
 * environment.
 */
package com.ibm.mc.client.util;

import com.ibm.mc.client.McEnvironment;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McRMIEnvironmentIfc;

import java.net.Socket;
import java.security.SecureRandom;

/**
 * <p> The class contains relevant socket information for driving a connection-oriented connection on top
 * of the mc rmi framework.
 * 
 */

public final class McSocketBundle implements java.io.Serializable {
  static final long serialVersionUID = -3084414272682874119L;

  private McEnvironmentIfc environment;
  private String hostId;
  private int    socketId;
  private long   connectionId;

  private static final String 
    getCopyright() {
      return "(C) Copyright Example Corp. 1999,2004";
    }
  
  McSocketBundle(McRMIEnvironmentIfc environment, Socket socket, String hostId) throws McException {
    this.environment = new McEnvironment(environment);
    this.hostId   = hostId;
    this.socketId = socket.hashCode();
    this.connectionId = new SecureRandom().nextLong();
  }

  public final McRMIEnvironmentIfc
    getEnvironment() {
      // The constructor stores an McEnvironment, so this unwrap is the usual path; the cast below
      // throws ClassCastException for any other environment that is not an McRMIEnvironmentIfc.
      if( environment instanceof McEnvironment )
         return ((McEnvironment)environment).getRMIEnvironment();

      return (McRMIEnvironmentIfc)environment;
    }

  public final String
    getHostAddress() { return hostId; }

  public final int
    getSocketId() { return socketId; }

  public final long 
    getConnectionId() { return connectionId; }
}
