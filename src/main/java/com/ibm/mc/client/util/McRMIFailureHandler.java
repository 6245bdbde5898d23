package com.ibm.mc.client.util;

import com.ibm.mc.client.McEnvironment;

import java.rmi.server.RMIFailureHandler;

/**
 * Installed as the RMI failure handler, called when the RMI runtime fails to create a server
 * socket; the failure goes to the service log with this host's name.
 */
public class McRMIFailureHandler implements RMIFailureHandler {

	
private static String getCopyright() {
	return "(C) Copyright Sample Company 1999,2004"; }
/**
 * Respond to Server channel failure
 * @return boolean - always false, so no retry is attempted
 */
public boolean failure(Exception e) {

// Log this as an error
	Object[] subs = {"*N", "*N", McEnvironment.getLocalEnvironment().getHostName()} ;
	McException mce = new McException(McService.getMessage("CPFB9B6", 2, subs), e);
	McService.log(mce);
	if (McTrace.isTraceErrorOn()) {
		McTrace.logError("failure", "Class: " + this.getClass().getName(), mce);
	}
	return false; 
}

}
