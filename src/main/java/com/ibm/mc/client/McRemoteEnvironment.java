package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

/**
 * This class is used to define the environment on the remote side of a connection.  This definition is used to create
 * and cache this information.
 *
 */
public class McRemoteEnvironment implements McEnvironmentIfc {
    static final long serialVersionUID = -3939845010343989017L;
    private static String getCopyright() {return "(C) Copyright IBM Corp. 1999,2004";}

    //////////////////////////////////////////////////////////////////////////////
    // Instance Variables
    //////////////////////////////////////////////////////////////////////////////
    /** Hostname of Client */
    protected String hostName = "*N";

    /** Host Address of Client */
    protected String hostAddress = "*N";

    /** OS Name of Client */
    protected String osName = "*N";

    /** OS Version of Client */
    protected String osVersion = "*N";

    /** Mc Framework Version of Client */
    protected double mcVersion = 0.0;

    /**
     * Connection Configuration Information.  The specifics are up to the creating connection extensions.
     */
    protected int configuration = 0;


    //////////////////////////////////////////////////////////////////////////////
    // Local Variables
    //////////////////////////////////////////////////////////////////////////////
    /** Hostname of Client */
    protected static String localHostName = "*N";

    /** Host Address of Client */
    protected static String localHostAddress = "*N";

    /** OS Name of Client */
    protected static String localOsName = "*N";

    /** OS Version of Client */
    protected static String localOsVersion = "*N";

    /** Mc Framework Version of Client */
    protected static double localMcVersion = 5.51;


    //////////////////////////////////////////////////////////////////////////////
    // Static Initialization Code
    //////////////////////////////////////////////////////////////////////////////
    static {
        // Any Throwable here is logged below and not rethrown, so class loading still succeeds;
        // fields not yet assigned when the failure happens keep their "*N" defaults.
        try {
            localHostName = McProperties.getProperty("QYPSJ_HOSTNAME");
            localHostAddress = McProperties.getProperty("QYPSJ_HOSTADDR");
            // An empty local address aborts the rest of the block, so the OS name and version stay
            // "*N" while the host name and address already hold the property values.
            if (localHostAddress.equals("")) {
                final Object[] subs = {"local IP address"};
                throw new McException(McService.getMessage("CPFB92F", 2, subs));
            }
            localOsName = System.getProperty("os.name");

            // Only this name is rewritten, case-insensitively, so "os/400" also becomes "OS400";
            // every other OS name is kept exactly as the JVM reports it.
            if ("OS/400".equalsIgnoreCase(localOsName))
                localOsName = "OS400";

            localOsVersion = System.getProperty("os.version");
        }catch (Throwable t) {
            final Object[] subs = {"com.ibm.mc.client.McRemoteEnvironment"};
            final McMessage msg = McService.getMessage("CPFB9BC", 2, subs);
            final McException e1 = new McException(msg, t);
            McService.log(e1);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McRemoteEnvironment.static", "Failed due to: ", e1);
            }
        }
    }


    //////////////////////////////////////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////////////////////////////////////
    /**
     * Creates an McRemoteEnvironment from a remote host
     *
     * @param  hostName  the hostName
     * @param hostAddress the Host Address
     * @param osName the OS Name
     * @param osVersion the OS Version
     * @param mcVersion the Mc Version
     * @param configuration the Configuration parameter
     */
    public McRemoteEnvironment(String hostName, String hostAddress, String osName, String osVersion, double mcVersion, int configuration) {
        this.hostName = hostName;
        this.hostAddress = hostAddress;
        this.osName = osName;
        this.osVersion = osVersion;
        this.mcVersion = mcVersion;
        this.configuration = configuration;

    }


    //////////////////////////////////////////////////////////////////////////////
    // Public Methods
    //////////////////////////////////////////////////////////////////////////////
    /**
     * creates a Local instance of an McRemoteEnvironment
     *
     * @return The McRemoteEnvironment
     */
    public static McEnvironmentIfc getLocalInstance() {
        // Each call builds a new instance from the static values with configuration 0, so setters
        // on the result never change the shared local values.
        return new McRemoteEnvironment(localHostName, localHostAddress, localOsName, localOsVersion, localMcVersion, 0);
    }


    //////////////////////////////////////////////////////////////////////////////
    // Accessor Methods
    //////////////////////////////////////////////////////////////////////////////
    /**
     * Gets the hostName from the remote environment
     *
     *@return the host name.
     */
    public final String getHostName() {return hostName;}


    /**
     * Gets the host address for the remote host.
     *
     * @return the host address.
     */
    public final String getHostAddress() {return hostAddress;}


    /**
     * Gets the OS Name for the remote OS
     *
     * @return the OS Name of the OS.
     */
    public final String getOperatingSystemName() {return osName;}


    /**
     * Gets the OS Version for the remote OS
     *
     * @return the OS Version of the OS.
     */
    public final String getOperatingSystemVersion() {return osVersion;}


    /**
     * Gets the Mc Version for the remote Mc Version
     *
     * @return the Mc Version.
     */
    public final double getMcVersion() {return mcVersion;}


    /**
     * Gets the Configuration parameter for the connection
     *
     * @return the Configuration.
     */
    public int getConnectionConfiguration() {return configuration;}


    //////////////////////////////////////////////////////////////////////////////
    // Internal Accessor Methods
    //////////////////////////////////////////////////////////////////////////////
    /**
     * Set the Hostname.
     *
     * @param hostName Sets the hostname for this remote environment.
     */
    public final void setHostName(String hostName) {this.hostName = hostName;}


    /**
     * Set the Host Address.
     *
     * @param hostAddress Sets the host address for this remote environment.
     */
    public final void setHostAddress(String hostAddress) {this.hostAddress = hostAddress;}


    /**
     * Set the OS Name.
     *
     * @param osName Sets the os name for this remote environment.
     */
    public final void setOperatingSystemName(String osName) {this.osName = osName;}


    /**
     * Set the OS Version.
     *
     * @param osVersion Sets the OS verion for this remote environment.
     */
    public final void setOperatingSystemVersion(String osVersion) {this.osVersion = osVersion;}


    /**
     * Set the Mc Version.
     *
     * @param mcVersion Sets the Mc verion for this remote environment.
     */
    public final void setMcVersion(double mcVersion) {this.mcVersion = mcVersion;}


    /**
     * Set the Configuration .
     *
     * @param configuration Sets the configaration of the remote environment.
     */
    public void setConnectionConfiguration(int configuration) {
        this.configuration = configuration;
    }


    /**
     * toString
     *
     * @return String
     */
    @Override
    public String toString() {
        // Configuration is printed in hex without a prefix, e.g. 255 shows as "ff" and 0 as "0".
        return "Host: " + hostName + "  Address: " + hostAddress + "  OS: " + osName + "  OS Version: " + osVersion + "  Mc Version: " +
            mcVersion + "  Configuration: " + Integer.toHexString(configuration);
    }

}
