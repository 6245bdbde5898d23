package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.rmi.dgc.VMID;

/**
 *
 * <code>McRMIEnvironment</code> describes the properties of an execution environment that is serializable.
 * <p>
 */
public class McRMIEnvironment
  extends McRemoteEnvironment
  implements McRMIEnvironmentIfc
{
  // -----------------------------------------------------------------------
  // Fields 
  // -----------------------------------------------------------------------
  private static String getCopyright() 
  {
    return ("(C) Copyright IBM Corp. 1999,2004");
  }

  /**
   * Java version in the execution environment.
   */
  private String javaVersion = "*N";
  /**
   * VMID for the execution environment.
   */
  private VMID vmid = null;
  /**
   * Connection manager reference.
   */
  private McConnectionManagerRemoteIfc connectionManager = null;
  private static String localJavaVersion = "*N"; 
  private static VMID localVmid = null;

  // -----------------------------------------------------------------------
  // Static initialization 
  // -----------------------------------------------------------------------
  static
  {
    try
    {
      localJavaVersion = System.getProperty("java.version");
      
      localVmid = new VMID();
    }
    catch (Throwable e)
    {   
      Object[] subs = new Object[] { McRMIEnvironment.class.getName() };
      McMessage msg = McService.getMessage("CPFB9BC", 2, subs);

      McException ex = new McException(msg, e);

      McService.log(ex);

      if (McTrace.isTraceErrorOn())
      {
        McTrace.logError("McRMIEnvironment.static", "Failed due to: ", ex);
      }
    }
  };

  // -----------------------------------------------------------------------
  // Constructor
  // -----------------------------------------------------------------------  
  /**
   * Main constructor for the <code>McRMIEnvironment</code> class.
   * 
   * @param hostName Name of the host.
   * @param hostAddress Address of the host - typically an IP address.
   * @param osName Operating system name.
   * @param osVersion Operating system version.
   * @param mcVersion MC version.
   * @param vmid VMID for the execution environment.
   * @param javaVersion Java version.
   * @param configuration Connection configuration flags.
   * @param connectionManager Reference to the connection manager residing in the execution environment.
   */ 
  public McRMIEnvironment( String hostName,
                           String hostAddress,
                           String osName,
                           String osVersion,
                           double mcVersion,
                           VMID vmid,
                           String javaVersion,
                           int configuration,
                           McConnectionManagerRemoteIfc connectionManager )
  {
    super(hostName, hostAddress, osName, osVersion, mcVersion, configuration);

    this.vmid = vmid;
    this.javaVersion = javaVersion;
    this.connectionManager = connectionManager;
  }

  /**
   * Return an RMI Environment for this JVM
   *
   * @return McEnvironment for this JVM
   */  
  public static McEnvironmentIfc getLocalInstance()
  {
    return (new McRMIEnvironment( localHostName, 
                                  localHostAddress, 
                                  localOsName, 
                                  localOsVersion, 
                                  localMcVersion,
                                  localVmid,
                                  localJavaVersion, 
                                  0, 
                                  null));
  }

  // -----------------------------------------------------------------------
  // Public Methods
  // -----------------------------------------------------------------------  
  /**
   * Return the VMID of the environment.
   *
   * @return The VMID of the environment.
   */  
  public VMID getVMID()
  {
    return (vmid);
  }
 
  /**
   * Return the java version of the environment.
   *
   * @return The java version of the environment.
   */ 
  public String getJavaVersion()
  {
    return (javaVersion);
  }

  /**
   * Return the connection manager reference 
   *
   * @return The connection manager reference .
   */ 
  public McConnectionManagerRemoteIfc getConnectionManager()
  {
    return (connectionManager);
  }

  /**
   * Set the VMID of the execution environment.
   *
   * @param vmid VMID of the execution environment.
   */
  public void setVMID(VMID vmid)
  {
    this.vmid = vmid;
  }

  /**
   * Set the java version of the execution environment.
   *
   * @param javaVersion java version attribute of the execution environment.
   */
  public void setJavaVersion(String javaVersion)
  {
    this.javaVersion = javaVersion;
  }

  /**
   * Set the connection manager reference for this execution environment.
   *
   * @param connectionManager Reference to the connection manager residing in the execution environment.
   */ 
  public void setConnectionManager(McConnectionManagerRemoteIfc connectionManager)
  {
    this.connectionManager = connectionManager;
  }
  
  /**
   * Clone an execution environment.
   *
   * @return A clone of this execution environment.
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    return (new McRMIEnvironment(hostName, hostAddress, osName, osVersion, mcVersion, vmid, javaVersion, configuration, 
      connectionManager));
  }

  /**
   * Return the String form of the execution environment.
   *
   * @return A string form of the execution environment.
   */ 
  public String toString()
  {
    return (super.toString() +  "\n\tVMID: " + vmid + "  Java Version: " + javaVersion);
  }  
}
