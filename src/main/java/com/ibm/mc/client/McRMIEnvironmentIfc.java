package com.ibm.mc.client;

import java.rmi.dgc.VMID;

/**
 * Environment of an RMI connection end point, extended by the VM identifier, the Java version and the connection
 * manager of that end point.
 *
 */
public interface McRMIEnvironmentIfc extends McEnvironmentIfc {
    static String copyright = "(C) Copyright IBM Corp. 1999,2004";

    VMID getVMID();
    String getJavaVersion();
    McConnectionManagerRemoteIfc getConnectionManager();

    void setVMID(VMID vmid);
    void setJavaVersion(String javaVersion);
    void setConnectionManager(McConnectionManagerRemoteIfc connectionManager);
}
