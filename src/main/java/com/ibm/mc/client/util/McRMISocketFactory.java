/*
 * Supplies RMI client and server sockets that first swap McSocketBundle objects over plain object
 * streams and then pick an authentication level from both sides' connection configuration flags.
 * configureEnvironment must run first: it stores the local environment that every handshake reads,
 * and without it both configure methods refuse with ConnectIOException. The client side writes its
 * bundle and then reads the peer's, while the server side reads and then replies, so neither side
 * waits on the other. If the agreed level has SSL_NO_AUTH, the plain socket is returned; otherwise
 * an SSL socket is requested and both sides swap and check 32-byte arrays built from the two
 * bundles' ids. Each failure ends as a ConnectIOException.
 */
package com.ibm.mc.client.util;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McRMIEnvironmentIfc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.ConnectIOException;
import java.rmi.server.RMISocketFactory;
import java.util.Properties;

/**
 * RMI socket factory that exchanges environment information with the peer
 * when a connection is set up, to agree on the authentication to use.
 */
public class McRMISocketFactory extends RMISocketFactory implements Serializable {
	/**
	 * Shared by every handshake on this factory; stays null until configureEnvironment runs, and
	 * the handshake methods reject connections while it is null.
	 */
	protected McRMIEnvironmentIfc local_env = null;

private static String getCopyright() {
	return "(C) Copyright Sample Company 1999,2004"; }

/**
 * Returns null until configureEnvironment has been called.
 */
public McEnvironmentIfc getLocalEnvironment() {return local_env;}
/**
 * Only the first call, while local_env is still null, sets the RMI connection timeout system
 * property; later calls just replace the environment. Any Throwable is wrapped in an McException
 * built from message CPFB945.
 */
public void configureEnvironment(McRMIEnvironmentIfc env) throws McException {
	
	try {   
	    if (local_env == null) {
	        Properties props = System.getProperties();
	        try {
	            // With QYPSJ_CONNECT_INTERVAL left at its default of "60", the interval becomes
	            // 70. An unset QYPSJ_CONNECTION_TIMEOUT then defaults to "70", giving 70000 ms.
	            String seconds = McProperties.getProperty("QYPSJ_CONNECT_INTERVAL", "60");
	            int interval = Integer.parseInt(seconds) + 10;
	            seconds = Integer.toString(interval);
	            seconds = McProperties.getProperty("QYPSJ_CONNECTION_TIMEOUT", seconds);
	            int millis = Integer.parseInt(seconds) * 1000;
	            props.put("sun.rmi.transport.connectionTimeout", Integer.toString(millis));
	        } catch (Throwable t) {
	            //If we can't get our property set it ridiculously high.
	            props.put("sun.rmi.transport.connectionTimeout", "3600000");
	        }
	        // Writes the properties back so the changed timeout takes effect process-wide before
	        // any RMI connection is made through this factory.
	        System.setProperties(props);
	    }
		local_env = env;
	} catch (Throwable e) {
		Object[] subs = {"configureEnvironment",getClass().getName()};
		throw new McException(McService.getMessage("CPFB945", 2, subs),e);
	}
}

/**
 * Throws ConnectIOException unconditionally. Both configure methods call it whenever the agreed
 * level lacks SSL_NO_AUTH, so a subclass must override it for those connections to continue.
 */
public Socket createSSLSocket(Socket s, String host, int port) 
    throws ConnectIOException {
	throw new ConnectIOException("Socket Factory Exception");
}

public ServerSocket createServerSocket(int port) throws IOException {
    if (McTrace.isTraceInformationOn())
        McTrace.logInformation(
        		"McRMISocketFactory.createServerSocket", 
        		"Port: " + port);
    return  McSocketFactory.createServerSocket(port);
}

/**
 * Opens a plain socket and runs the client handshake on it. On any failure the socket is closed
 * and the error is traced and logged.
 */
public Socket createSocket(String host, int port) throws IOException {
    if (McTrace.isTraceInformationOn())
        McTrace.logInformation(
        		"McRMISocketFactory.createSocket", 
        		"Host: " + host + "  Port: " + port);
    Socket s = McSocketFactory.createSocket(host, port);
    try {
    	    // Returns only on a successful handshake. Both catch blocks below close the socket, so
    	    // a failed handshake never leaks it.
    	    return configureClientSocket(s, host, port);
    } catch (ConnectIOException c) {   
   		Object[] subs = {host} ;
   		McException e = new McException(McService.getMessage("CPFB9A1", 2, subs), c);
   		if (McTrace.isTraceErrorOn()) {
   			McTrace.logError("McRMISocketFactory.createSocket", "Failed due to: ", e);
   		}
      	// Errors raised on threads named "RMI RenewClean" are not logged; a null thread name still
      	// gets logged.
      	String threadName = Thread.currentThread().getName();
      	if (threadName == null || 
      		threadName.indexOf("RMI RenewClean") == -1 ) {
			McService.log(e);
		}
   		s.close();
    	    // The original ConnectIOException is rethrown as is, while other Throwables fall
    	    // through to the generic exception below.
    	    throw c;
    } catch (Throwable t) {    // These are many type of errors
    		Object[] subs = {host} ;
    		McException e = new McException(McService.getMessage("CPFB9A1", 2, subs), t);
   		if (McTrace.isTraceErrorOn()) {
   			McTrace.logError("McRMISocketFactory.createSocket", 
			"Failed due to: ", e);
   		}
      	String threadName = Thread.currentThread().getName();
      	if (threadName == null || 
      		threadName.indexOf("RMI RenewClean") == -1 ) {
			McService.log(e);
		}
    		s.close();
    }
    // Reached only from the Throwable branch, which swallows the cause after logging it.
    throw new ConnectIOException("Connection failed");
}

/**
 * The client side of the handshake: send the local bundle, read the server's bundle, then choose a
 * level with the client's flags as the first argument.
 */
private Socket configureClientSocket(Socket s, String host, int port) 
        throws ConnectIOException {
    McSocketBundle local_bundle = null;
    McSocketBundle remote_bundle = null;
    int local_conn = 0, remote_conn = 0, ssl_conn = 0; 
    Object tempObj = null;

	try {
	    ObjectOutputStream os = null;
	    ObjectInputStream is = null;
	
	    // get connection information
	    if (local_env == null) {
	        if (McTrace.isTraceInformationOn()) {
	            McTrace.logInformation(
	            		"McRMISocketFactory.configureClientSocket", 
	            		"Client Error - Environment not established");
	        }
	        throw new ConnectIOException("Environment not established");
	    }
	    // The output stream is created and written before the input stream exists. An
	    // ObjectInputStream constructor blocks until it reads the peer's stream header, and the
	    // server side builds its input stream first.
	    os = new ObjectOutputStream(s.getOutputStream());
	    local_bundle = new McSocketBundle(local_env, s, host);
	    local_conn = local_env.getConnectionConfiguration();
	    os.writeObject(local_bundle);
	    os.flush();
	    
	    // read back peer information
	    is = new McObjectInputStream(s.getInputStream());
	    tempObj = is.readObject();        
	    // A null read or any other type ends the handshake here, before the cast.
	    if (! (tempObj instanceof McSocketBundle) ) {
	        if ( McTrace.isTraceInformationOn()) {
	            McTrace.logInformation(
	            		"McRMISocketFactory.configureClientSocket", 
	            		"Server Error - Environment not established");
	        }
	        throw new ConnectIOException("Environment not received");
	    } 
	    remote_bundle= (McSocketBundle)tempObj;
	    remote_conn = remote_bundle.getEnvironment().getConnectionConfiguration();
	    
	    if (McTrace.isTraceInformationOn()) {
	        McTrace.logInformation(
	        		"McRMISocketFactory.configureClientSocket", 
	        		"Remote: " + Integer.toHexString(remote_conn) +
	        		"  Local: " + Integer.toHexString(local_conn));
	    }
	
	    // compute expected configuration
	    ssl_conn = getAuthenticationLevel(local_conn, remote_conn);
	    
	    // A zero level means no shared authentication bit and no fallback match.
	    if (ssl_conn == 0) {
	        if (McTrace.isTraceInformationOn()) {
	            McTrace.logInformation(
	            		"McRMISocketFactory.configureClientSocket", 
	            		"Client Error - Authentication not supported");
	        }
	        throw new ConnectIOException("Authentication not supported");
	    } else if ((ssl_conn & McEnvironmentIfc.SSL_NO_AUTH) == McEnvironmentIfc.SSL_NO_AUTH) {
	        return s;
	    } else {
	        Socket ssl_socket = createSSLSocket(s, host, port);
	        return configureSSLClientSocket(ssl_socket, 
	                ssl_conn, local_bundle, remote_bundle);
	    }
	} catch (ConnectIOException c) { 
		throw c;
	} catch (Throwable t) {
        if (McTrace.isTraceErrorOn()) {
			McTrace.logError(
			"McRMISocketFactory.configureClientSocket", 
			"Failed due to: ", 
			t);
        }
        throw new ConnectIOException("Connection Exception");
	}
}

/**
 * The server mirror of configureClientSocket: it reads first and writes last. It also passes the
 * remote flags as the client argument, so getAuthenticationLevel always sees the client's flags
 * first on both ends.
 */
public Socket configureServerSocket(Socket s, String host, int port) 
        throws ConnectIOException, McException {
    McSocketBundle local_bundle = null;
    McSocketBundle remote_bundle = null;
    int local_conn = 0, remote_conn = 0, ssl_conn = 0; 
    Object tempObj = null;

	try {
	    ObjectOutputStream os = null;
	    ObjectInputStream is = null;
	
	    // get connection information
	    if (local_env == null) {
	        if (McTrace.isTraceInformationOn()) {
	            McTrace.logInformation(
	            		"McRMISocketFactory.configureServerSocket", 
	            		"Server Error - Environment not established");
	        }
	        throw new ConnectIOException("Environment not established");
	    }
	
	    // get client information
	    local_bundle = new McSocketBundle(local_env, s, host);
	    local_conn = local_env.getConnectionConfiguration();   
	    is = new McObjectInputStream(s.getInputStream());
	    tempObj = is.readObject();
	    if (! (tempObj instanceof McSocketBundle)) {
	        if (McTrace.isTraceInformationOn()) {
	            McTrace.logInformation(
	            		"McRMISocketFactory.configureServerSocket", 
	            		"Client Error - Environment not established");
	        }
	        throw new ConnectIOException("Environment not received");
	    }   
	    remote_bundle= (McSocketBundle)tempObj;
	    remote_conn = remote_bundle.getEnvironment().getConnectionConfiguration();
	    if (McTrace.isTraceInformationOn()) {
	        McTrace.logInformation(
	        		"McRMISocketFactory.configureServerSocket", 
	        		"Remote: " + Integer.toHexString(remote_conn) +
	        		"  Local: " + Integer.toHexString(local_conn));
	    }
	   
	    // compute expected configuration
	    ssl_conn = getAuthenticationLevel(remote_conn, local_conn);
	    // The server sends its own bundle only after a level has been agreed. On a zero level the
	    // client never receives a bundle and fails in its own readObject.
	    if (ssl_conn == 0) {
	        if  (McTrace.isTraceInformationOn()) {
	            McTrace.logInformation(
	            		"McRMISocketFactory.configureServerSocket", 
	            		"Server Error - Authentication not supported");
	        }
	        throw new ConnectIOException("Authentication not supported");
	    }
	    
	   // Send environment info to client
	    os = new ObjectOutputStream(s.getOutputStream());
	    os.writeObject(local_bundle);
	    os.flush();
	    
	    if ((ssl_conn & McEnvironmentIfc.SSL_NO_AUTH) == McEnvironmentIfc.SSL_NO_AUTH) {
	        return s;
	    } else {
	        Socket ssl_socket = createSSLSocket(s, host, port);
	        return configureSSLServerSocket(ssl_socket,
	                ssl_conn, local_bundle, remote_bundle);
	    }
	} catch (ConnectIOException c) { 
		throw c;
	} catch (Throwable t) {
		if (McTrace.isTraceErrorOn()) {
			McTrace.logError(
			"McRMISocketFactory.configureServerSocket", 
			"Failed due to: ", 
			t);
		}
		throw new ConnectIOException("Connection Exception");
	}
}

/**
 * Reads the client's check bytes first and answers only if they match. A wrong type from
 * readObject fails the cast, and a null makes validateBytes fail; both end in the generic
 * "Connection Exception".
 */
protected Socket configureSSLServerSocket(Socket ssl_socket,
        int ssl_conn, McSocketBundle local_bundle,
        McSocketBundle remote_bundle) throws ConnectIOException 
{
    Object tempObj = null;
	try {
	    ObjectInputStream ssl_is = new McObjectInputStream(
	            ssl_socket.getInputStream());
	    tempObj = ssl_is.readObject();
	    byte[] remote_Bytes = (byte[])tempObj;
	    // Argument order matters: the remote bundle comes first here, which matches the client's
	    // generateBytes(local, remote) call, so the client's bundle is bun1 on both ends.
	    byte[] local_Bytes = generateBytes( remote_bundle, local_bundle);
	    if (! validateBytes(remote_Bytes, local_Bytes))  {
	        if (McTrace.isTraceInformationOn()) {
	            McTrace.logInformation(
	            		"McRMISocketFactory.configureSSLServerSocket", 
	            		"Server Error - Authentication not supported");
	        }
	        throw new ConnectIOException("Authentication not supported");
	    }
	    ObjectOutputStream ssl_os = new ObjectOutputStream(ssl_socket.getOutputStream());
	    // The reply uses the server's bundle as bun1. The client checks it with
	    // generateBytes(remote, local), which yields the same order.
	    ssl_os.writeObject( generateBytes( local_bundle, remote_bundle));
	    ssl_os.flush();
	    if (McTrace.isTraceInformationOn()) {
	        McTrace.logInformation(
	        		"McRMISocketFactory.configureSSLServerSocket", 
	        		"Authentication: " + Integer.toHexString(ssl_conn));
	    }
	    return ssl_socket;
	} catch (ConnectIOException c) { 
		throw c;
	} catch (Throwable t) {
		if (McTrace.isTraceErrorOn()) {
			McTrace.logError(
			"McRMISocketFactory.configureSSLServerSocket", 
			"Failed due to: ", 
			t);
		}
		throw new ConnectIOException("Connection Exception");
	}
}

/**
 * Writes before reading, the opposite of configureSSLServerSocket, so the two sides alternate on
 * the SSL socket.
 */
protected Socket configureSSLClientSocket(Socket ssl_socket, 
                               int ssl_conn, 
                               McSocketBundle local_bundle, 
                               McSocketBundle remote_bundle) 
		throws ConnectIOException {
	Object tempObj = null;
	try {
	    ObjectOutputStream ssl_os = new ObjectOutputStream(ssl_socket.getOutputStream());
	    ssl_os.writeObject(generateBytes(local_bundle, remote_bundle));
	    ssl_os.flush();
	    ObjectInputStream ssl_is = new McObjectInputStream(ssl_socket.getInputStream());
	    tempObj = ssl_is.readObject();
	    byte[] remote_Bytes = (byte[])tempObj;
	    byte[] local_Bytes = generateBytes(remote_bundle, local_bundle );
	    if (! validateBytes(remote_Bytes, local_Bytes))  {
	        if (McTrace.isTraceInformationOn()) {
	            McTrace.logInformation(
			"McRMISocketFactory.configureSSLClientSocket", 
			"Server Error - Authentication not supported");
	        }
	        throw new ConnectIOException("Authentication not supported");
	    }
	    if (McTrace.isTraceInformationOn()) {
	        McTrace.logInformation(
	        		"McRMISocketFactory.configureSSLClientSocket", 
	        		"Authentication: " + Integer.toHexString(ssl_conn));
	    }
	    return ssl_socket;
	} catch (ConnectIOException c) { 
		throw c;
	} catch (Throwable t) {
		if (McTrace.isTraceErrorOn()) {
			McTrace.logError(
			"McRMISocketFactory.configureSSLClientSocket", 
			"Failed due to: ", 
			t);
		}
		throw new ConnectIOException("Connection Exception");
	}
}

/**
 * The first argument must be the client's flags. The result is the client AND server AND
 * SSL_AUTH_MASK bits, or SSL_SERVER_AUTH from the fallback, or 0 if neither applies.
 */
private int getAuthenticationLevel(int client, int server) {
	int auth = client & server & McEnvironmentIfc.SSL_AUTH_MASK;
	// Because && binds tighter than ||, the condition is two mirrored groups. In each, one side
	// has SSL_SERVER_AUTH, SSL_SERVER_VALD and the CLIENT bit, and the other side has
	// SSL_CLTSVR_AUTH, a server or client certificate bit, and the SERVER bit.
	if (auth == 0 ) {
		// no shared authentication bit: accept SSL_SERVER_AUTH when either side's
		// flags are compatible with the other's
		if ((client & McEnvironmentIfc.SSL_SERVER_AUTH) == McEnvironmentIfc.SSL_SERVER_AUTH &&
			(server & McEnvironmentIfc.SSL_CLTSVR_AUTH) == McEnvironmentIfc.SSL_CLTSVR_AUTH &&
			((server & McEnvironmentIfc.SSL_SERVER_CERT) == McEnvironmentIfc.SSL_SERVER_CERT ||
			(server & McEnvironmentIfc.SSL_CLIENT_CERT) == McEnvironmentIfc.SSL_CLIENT_CERT) &&
			(client & McEnvironmentIfc.SSL_SERVER_VALD) == McEnvironmentIfc.SSL_SERVER_VALD &&
			(client & McEnvironmentIfc.CLIENT) == McEnvironmentIfc.CLIENT &&
			(server & McEnvironmentIfc.SERVER) == McEnvironmentIfc.SERVER ||
			(server & McEnvironmentIfc.SSL_SERVER_AUTH) == McEnvironmentIfc.SSL_SERVER_AUTH &&
			(client & McEnvironmentIfc.SSL_CLTSVR_AUTH) == McEnvironmentIfc.SSL_CLTSVR_AUTH &&
			((client & McEnvironmentIfc.SSL_SERVER_CERT) == McEnvironmentIfc.SSL_SERVER_CERT ||
			(client & McEnvironmentIfc.SSL_CLIENT_CERT) == McEnvironmentIfc.SSL_CLIENT_CERT) &&
			(server & McEnvironmentIfc.SSL_SERVER_VALD) == McEnvironmentIfc.SSL_SERVER_VALD &&
			(server & McEnvironmentIfc.CLIENT) == McEnvironmentIfc.CLIENT &&
			(client & McEnvironmentIfc.SERVER) == McEnvironmentIfc.SERVER) {
			auth = McEnvironmentIfc.SSL_SERVER_AUTH;
		}
	}
	return auth;
}

/**
 * Returns false on a length mismatch, otherwise true only if every position matches. The loop
 * always runs to the end rather than stopping at the first difference.
 */
private boolean validateBytes(byte[] b1, byte[] b2) {
	boolean result = true; 
	if (b1.length != b2.length) {
		result = false;
	} else {
		for (int c = 0; c < b1.length; c++) {
			if (b1[c] != b2[c]) {
				result = false; 
			}
		}
	}
	return result;
}

/**
 * Builds 32 bytes in 8 rounds of 4. Each round fills index cnt*4 through cnt*4+3 from seed1,
 * seed4, seed2 and seed3, with shift distances depending on cnt; round 0, for example, fills
 * indexes 0 to 3.
 */
private byte[] generateBytes(McSocketBundle bun1, McSocketBundle bun2) {
		long seed1 = bun1.getConnectionId();
		long seed2 = bun2.getSocketId();
		long seed3 = bun1.getSocketId();
		long seed4 = bun2.getConnectionId();
		// rShift is 7, so the shift distances rShift - cnt run from 7 down to 0 as cnt goes from 0
		// to 7.
		int longSize = 8;
		int rShift = longSize - 1;
		byte[] result = new byte[4 * longSize];
		for (int cnt = 0; cnt < longSize; cnt++) {
			result[cnt * 4] = (byte) (seed1 << (rShift - cnt) >> rShift);
			result[(cnt * 4) + 1] = (byte) (seed4 >> (rShift - cnt) << rShift) ;
			result[(cnt * 4) + 2] = (byte) (seed2 >> (rShift) << (rShift - cnt));
			result[(cnt * 4) + 3] = (byte) (seed3 << (rShift) >> (rShift - cnt));
		}
		return result;
}
}
