package com.ibm.mc.client.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * 
 * Class McPortMapper.
 * 
 * A class that can be used to hide retrieval of port information.
 * Retrieval is done indirectly by talking to the iSeries port mapper or the Linux port mapper.
 *
 */

public class McPortMapper {
	private String systemName = null;

	private String serviceName = null;

	/**
	 * Set only by the private retrievePort when a mapper replies with a port, and reset at the
	 * start of each attempt. The no-argument retrievePort reads it to tell a real port from a
	 * default or 0.
	 */
	private boolean portFound = false;

	private boolean hasDefault = false;

	private int defaultPort = 0;

	public static final int iSeries = 449;

	public static final int Linux = 7760;

	private static String getCopyright() {
		return "(C) Copyright Sample Vendor 1999,2004";
	}

	/**
	 * Constructor requesting with the system name and service name string parms
	 * 
	 * @param systemName  The system name.
	 * @param serviceName  The service name.
	 */
	public McPortMapper(String systemName, String serviceName) {
		this.systemName = systemName;
		this.serviceName = serviceName;
	}

	/**
	 * CTor requesting the system name, service name string and a 
	 * default port number
	 * 
	 * @param systemName  The system name.
	 * @param serviceName  The service name.
	 * @param defaultPort  The default port.
	 * 
	 */
	public McPortMapper(String systemName, String serviceName, int defaultPort) {
		this.systemName = systemName;
		this.serviceName = serviceName;
		this.defaultPort = defaultPort;
		this.hasDefault = true;
	}

	/**
	 * This method sets the default port
	 * @param defaultPort  The default port.
	 */
	public void setDefaultPort(int defaultPort) {
		this.defaultPort = defaultPort;
		this.hasDefault = true;
	}

	/**
	 * Retrieves the port to be used.
	 * 
	 * @return  The port number for the service
	 * 
	 * @throws McException If an error occurred getting the port information
	 */
	public int retrievePort() throws McException {
		int port = 0;

		// Try talking directly to the iSeries port mapper
		port = retrievePort(iSeries, false);

		// The return value alone cannot be used here. With throwException false the call may
		// return the default port or 0 without finding one, and only portFound tells them apart.
		if (portFound) {
			return port;
		}

		// Otherwise, ... Try talking directly to the Linux port mapper
		port = retrievePort(Linux, false);

		if (portFound) {
			return port;
		}

		// Otherwise, check for the default port
		if (hasDefault) {
			McTrace.logInformation("McPortMapper.retrievePort",
					"using default port - System: " + systemName + " Service: "
							+ serviceName + " Port: " + defaultPort);
			// The default is used only after both the iSeries and the Linux mappers gave no port.
			return defaultPort;
		}

		// Otherwise, port information cannot be obtained and no default
		// has been set so throw an exception
		Object[] objArray = { serviceName };

		McException e = new McException(McService.getMessage("CPFB92F",
				2, objArray));
		throw e;
	}

	/**
	 * This method retrieves the port to be used - it throws an exception
	 * if a port cannot be retrieved and no default port has been set.
	 * @param portMapperPort  The port mapper port.
	 *
	 * @return  The port number
     *
     * @throws McException If an error occurred getting the port information
	 */
	public int retrievePort(int portMapperPort) throws McException {
		// Unlike the no-argument version, this throws when the mapper gives no port and no default
		// is set.
		return retrievePort(portMapperPort, true);
	}

	/**
	 * This method retrieves the port to be used
	 * @param portMapperPort  The port mapper port.
	 * @param throwException  If true, throw an exception when no port is found and no default is set.
	 *  
	 * @return  The port number
     * 
     * @throws McException If an error occurred getting the port information
	 */
	private int retrievePort(int portMapperPort, boolean throwException)
			throws McException {
		portFound = false;
		Socket clientSocket = null;
		try // Find the Service connection information
		{
			final byte plus = (byte) '+';
			final int msgHdr = 1;
			final int plusMsgHdr = 5;
			byte[] aBytes = new byte[plusMsgHdr];
			int lenBytesRead = 0;
			int port = 0;

			// talk to the port mapper
			clientSocket = McSocketFactory.createSocket(systemName,
					portMapperPort);
			InputStream inStream = clientSocket.getInputStream();
			OutputStream outStream = clientSocket.getOutputStream();
			// The service name is sent as plain ASCII bytes with no length or terminator.
			byte[] outbuf = serviceName.getBytes("ASCII");
			outStream.write(outbuf);
			
			// Get return message header byte
			// Expect to get 0x2B followed by 4 bytes of port number
			lenBytesRead = inStream.read(aBytes, 0, plusMsgHdr);
			if (lenBytesRead == plusMsgHdr) {
				if ((aBytes[0] == plus)) // buffer starts with '+'
				{
					portFound = true;
					port = McUtilities.byteArrayToIntBE(aBytes, msgHdr);
					McTrace.logInformation("McPortMapper.retrievePort",
							"found port - System: " + systemName + " Service: "
									+ serviceName + " Port: " + port);
					return port;
				}
			}
		} 
		catch (Throwable t)
		{
			McTrace.logInformation("McPortMapper.retrievePort",
					"error retrieving port - System: " + systemName
							+ " Service: " + serviceName + " Default Port: "
							+ defaultPort);
			// On a connection or I/O error the default is returned without setting portFound, so
			// the no-argument caller still goes on to the next mapper.
			if (hasDefault) {
				return defaultPort;
			}

			// Otherwise, port information cannot be obtained and no default
			// has been set. Since the caller asked us to ignore a no-port-found
			// case then we just return zero.
			else if (!throwException) {
				return 0;
			}

			// Port information cannot be obtained and no default
			// has been set so throw an exception
			Object[] objArray = { serviceName };

			McException e = new McException(McService.getMessage("CPFB92F",
					2, objArray), t);
			throw e;
		}
		finally
		{
			// Runs on every path, including the returns inside try and catch, so the socket is
			// closed whether a port was found or not.
			if (clientSocket != null) {
				try {
					clientSocket.close();
				} catch (IOException ignored) {
				}
			}
		}
		if (hasDefault) {
			McTrace.logInformation("McPortMapper.retrievePort",
					"using default port - System: " + systemName + " Service: "
							+ serviceName + " Port: " + defaultPort);
			return defaultPort;
		}

		// Otherwise, port information cannot be obtained and no default
		// has been set. Since the caller asked us to ignore a no-port-found
		// case then we just return zero.
		if (!throwException) {
			return 0;
		}

		// Otherwise, port information cannot be obtained and no default
		// has been set so throw an exception
		Object[] objArray = { serviceName };

		McException e = new McException(McService.getMessage("CPFB92F",
				2, objArray));

		McTrace.logError("McPortMapper.retrievePort",
				"error retrieving port - System: " + systemName 
				+ " Service: " + serviceName, e);

		throw e;
	}
}
