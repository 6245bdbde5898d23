package com.ibm.mc.client;

import java.io.Serializable;

/**
 * Interface representing a run-time environment for use by Mission Critical.
 *
 */
public
  interface McEnvironmentIfc
  extends Serializable
{
    static final String copyright = "(C) Copyright Example Corp. 1999,2004";

    static final int MC_MASK = 0x000000FF;

    // Set if this is communication to a remote process.
    static final int PROCESS = 0x00000001;

    // Set if this node operates as a client.
    static final int CLIENT = 0x00000002;

    // Set if this node operates as a server.
    static final int SERVER = 0x00000004;

    // Set if this node operates as an endpoint.
    static final int ENDPOINT = 0x00000008;

    // Set if the other side is involved in a Conversation Verifier
    static final int CONN_VERIFIER = 0x00000010;

    static final int HA_ENV = 0x00000020;

    static final int PROVIDER_MASK = 0x0000FF00;

    // Basic security provider support
    static final int PROVIDER_BASIC = 0x00000100;

    // KERBEROS security provider support
    static final int PROVIDER_KERBEROS = 0x00000200;

    // Substitute security provider support
    static final int PROVIDER_SUBSTITUTE = 0x00000400;

    // TOKEN security provider support
    static final int PROVIDER_TOKEN = 0x00002000;

    static final int VERIFIER_MASK = 0x00FF0000;

    // Basic conv verifier provider support
    static final int VERIFIER_BASIC = 0x00010000;

    // KERBEROS conv verifier provider support
    static final int VERIFIER_KERBEROS = 0x00020000;

    // Substitute conv verifier provider support
    static final int VERIFIER_SUBSTITUTE = 0x00040000;

    // TOKEN conv verifier provider support
    static final int VERIFIER_TOKEN = 0x00200000;

    static final int SSL_MASK = 0x7F000000;

    // SSL channel auth. Bits 28-30.
    static final int SSL_AUTH_MASK = 0x70000000;

    // SSL channel validation. Bits 24-27.
    static final int SSL_VALD_MASK = 0x0F000000;

    static final int SSL_CLIENT_CERT = 0x01000000;

    static final int SSL_SERVER_CERT = 0x02000000;

    static final int SSL_CLIENT_VALD = 0x04000000;

    static final int SSL_SERVER_VALD = 0x08000000;

    static final int SSL_NO_AUTH = 0x10000000;

    static final int SSL_SERVER_AUTH = 0x20000000;

    static final int SSL_CLTSVR_AUTH = 0x40000000;

    /**
     * Get operating system host name from McEnvironmentIfc
     * @return Host name of server
     */
    abstract String getHostName ();

    /**
     * Get operating system host address from McEnvironmentIfc
     * @return IP Address of host
     */
    abstract String getHostAddress ();

    /**
     * Get operating system name from McEnvironmentIfc
     * @return Name of operating system
     */
    abstract String getOperatingSystemName ();

    /**
     * Get operating system version from McEnvironmentIfc
     * @return Version of the operating system
     */
    abstract String getOperatingSystemVersion ();

    /**
     * Get Mission Critical version from McEnvironmentIfc
     * @return Version of the mission critical
     */
    double getMcVersion();

    /**
     * Get options set by connection from McEnvironmentIfc
     */
    int getConnectionConfiguration();

    /**
     * Set operating system host name from McEnvironmentIfc
     * @param _hostName Host name of server
     */
    abstract void setHostName ( String _hostName );

    /**
     * Set operating system host address from McEnvironmentIfc
     * @param _hostAddress Host address of server
     */
    abstract void setHostAddress ( String _hostAddress );

    /**
     * Set operating system name from McEnvironmentIfc
     * @param _osName Name of operating system
     */
    abstract void setOperatingSystemName ( String _osName );

    /**
     * Set operating system version from McEnvironmentIfc
     * @param _osVersion Version of the operating system
     */
    abstract void setOperatingSystemVersion ( String _osVersion );

   /**
    * Set Mission Critical version from McEnvironmentIfc
    * @param _mcVersion Version of the Mission Critical
    */
    abstract void setMcVersion(double _mcVersion);

    /**
     * Set options set by connection from McEnvironmentIfc
     */
    void setConnectionConfiguration(int _configuration);
}
