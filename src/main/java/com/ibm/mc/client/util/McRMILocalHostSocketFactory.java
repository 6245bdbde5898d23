/*
 * Resolves a loopback address once, when the factory is built, and routes RMI sockets through it:
 * client sockets connect to that address instead of the requested host, and server sockets are
 * bound to it. If no name resolves, the field stays null, so client sockets use the requested host
 * and server sockets are made without a bind address.
 */
package com.ibm.mc.client.util;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * RMI socket factory that connects and binds through the loopback address
 * when one can be resolved.
 */
public class McRMILocalHostSocketFactory extends McRMISocketFactory implements Serializable
{
	static final long serialVersionUID = -5351181239335765159L;
	private InetAddress loopbackAddress = null;
	
private static String getCopyright() {
		return "(C) Copyright Sample Company 1999,2004"; }
		
public McRMILocalHostSocketFactory() {
    
    try {
        // Names are tried in this order, each only after the previous lookup throws; the first one
        // that resolves is kept.
        loopbackAddress =  InetAddress.getByName("loopback");
    } catch (UnknownHostException e) {
        try {
            loopbackAddress = InetAddress.getByName("localhost");
        } catch (UnknownHostException e2) {
            try {
                loopbackAddress = InetAddress.getByName("::1");
            } catch (UnknownHostException e3) {
                try {
                    loopbackAddress = InetAddress.getByName("127.0.0.1");
                } catch (UnknownHostException e4) {
                    McTrace.logError("McRMILocalSocketFactory.createServerSocket",  "Could not get Address for Local Host, binding to all ips", e4);
                }
            }
        }
    }
}

@Override
public Socket createSocket(String host, int port) throws IOException {
    // A null address means every lookup failed, so the caller's host is passed through unchanged.
    return super.createSocket(loopbackAddress == null ? host : loopbackAddress.getHostAddress(), port);
}

@Override
public ServerSocket createServerSocket(int port) throws IOException {
    
    if (McTrace.isTraceInformationOn())
        McTrace.logInformation(
        		"McRMILocalSocketFactory.createServerSocket", 
        		"Port: " + port);
    if (loopbackAddress == null) {
        return McSocketFactory.createServerSocket(port);
    }
    return  McSocketFactory.createServerSocket(port,50, loopbackAddress);
}
}
