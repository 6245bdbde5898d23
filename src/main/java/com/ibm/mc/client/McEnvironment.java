package com.ibm.mc.client;

import java.rmi.dgc.VMID;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Class to hold multiple instances of environment configuration and
 * provide easy access to the information.
 *
 */
public final
class McEnvironment
  implements McEnvironmentIfc
{
    // Serialization version
    static final long serialVersionUID = 4592788377055659009L;

   // The local environment.
   private static McEnvironment localEnvironment = null;

   // List of all available environments
   private transient Hashtable environments = null;

   // Properties of all environments as needed by McEnvironmentIfc.
   private String m_hostName       = "*N";
   private String m_hostAddress    = "*N";
   private String m_osName         = "*N";
   private String m_osVersion      = "*N";
   private String m_javaVersion    = "*N";

   private double m_mcVersion      = 0.0;

   private VMID   m_vmid           = null;

   private int    m_configuration  = 0;

   private McConnectionManagerRemoteIfc m_connectionManager = null;

  private static String getCopyright()
  {
      return "(C) Copyright Example Corp. 1999,2004";
  }

    /**
     * Creates an environment from an initial definition.
     * @param _environment initial definition of this McEnvironment
     */
  public
  McEnvironment ( McEnvironmentIfc _environment )
  {
      addEnvironment( _environment );
  }

   /**
    * Get operating system host name from McEnvironmentIfc
    * @return Host name of server
    */
  public final
  String
  getHostName()
  {
    return(m_hostName);
  }

   /**
    * Get operating system host address from McEnvironmentIfc
    * @return IP Address of host
    */
  public final
  String
  getHostAddress()
  {
    return(m_hostAddress);
  }

   /**
    * Get operating system name from McEnvironmentIfc
    * @return Name of operating system
    */
  public final
  String
  getOperatingSystemName()
  {
    return(m_osName);
  }

   /**
    * Get operating system version from McEnvironmentIfc
    * @return Version of the operating system
    */
  public final
  String
  getOperatingSystemVersion()
  {
    return(m_osVersion);
  }

   /**
    * Get Mission Critical version from McEnvironmentIfc
    * @return Version of the mission critical
    */
  public final
  double
  getMcVersion()
  {
    return(m_mcVersion);
  }

    /**
     * Get options set by connection from McEnvironmentIfc
     */
  public
  int
    getConnectionConfiguration()
  {
      return(m_configuration);
  }

   /**
    * Set operating system host name from McEnvironmentIfc
    * @param _hostName Host name of server
    */
  public final
  void
  setHostName(String _hostName)
  {
    m_hostName = _hostName;
    Enumeration list = environments.elements();
    while ( list.hasMoreElements() )
    {
      McEnvironmentIfc env = (McEnvironmentIfc)(list.nextElement());
      env.setHostName( _hostName );
    }
  }

   /**
    * Set operating system host address from McEnvironmentIfc
    * @param _hostAddress Host address of server
    */
  public final
  void
  setHostAddress(String _hostAddress)
  {
    m_hostAddress = _hostAddress;
    Enumeration list = environments.elements();
    while ( list.hasMoreElements() )
    {
      McEnvironmentIfc env = (McEnvironmentIfc)(list.nextElement());
      env.setHostAddress( _hostAddress );
    }
  }

   /**
    * Set operating system name from McEnvironmentIfc
    * @param _osName Name of operating system
    */
  public final
  void
  setOperatingSystemName(String _osName)
  {
    m_osName = _osName;
    Enumeration list = environments.elements();
    while ( list.hasMoreElements() )
    {
      McEnvironmentIfc env = (McEnvironmentIfc)(list.nextElement());
      env.setOperatingSystemName( _osName );
    }
  }

   /**
    * Set operating system version from McEnvironmentIfc
    * @param _osVersion Version of the operating system
    */
  public final
  void
  setOperatingSystemVersion(String _osVersion)
  {
    m_osVersion = _osVersion;
    Enumeration list = environments.elements();
    while ( list.hasMoreElements() )
    {
      McEnvironmentIfc env = (McEnvironmentIfc)(list.nextElement());
      env.setOperatingSystemVersion( _osVersion );
    }
  }

   /**
    * Set Mission Critical version from McEnvironmentIfc
    * @param _mcVersion Version of the Mission Critical
    */
  public final
  void
  setMcVersion(double _mcVersion)
  {
    m_mcVersion = _mcVersion;
    Enumeration list = environments.elements();
    while ( list.hasMoreElements() )
    {
      McEnvironmentIfc env = (McEnvironmentIfc)(list.nextElement());
      env.setMcVersion( _mcVersion );
    }
  }

    /**
     * Set options set by connection from McEnvironmentIfc
     * on this and all held environments.
     */
  public final
  void
    setConnectionConfiguration(int _configuration)
  {
      m_configuration = _configuration;
      Enumeration list = environments.elements();
      while ( list.hasMoreElements() )
      {
          McEnvironmentIfc env = (McEnvironmentIfc)(list.nextElement());
          env.setConnectionConfiguration( _configuration );
      }
  }



   /**
    * Get Mission Critical run time environment.
    * @return Mission Critical run time environment
    */
  public
  static
  McEnvironment
  getLocalEnvironment()
  {
      if ( localEnvironment == null )
      {
          localEnvironment = new McEnvironment( McRemoteEnvironment.getLocalInstance() );
      }

      return localEnvironment;
  }


   /**
    * Add a McEnvironmentIfc
    * @param _environment Incoming compatible environment
    */
  public
  void
  addEnvironment( McEnvironmentIfc _environment )
  {
      // Create the environment list.
      if ( environments == null )
      {
          environments = new Hashtable();
      }

      // Using the passed in class, make sure the basic items are set for
      // internal usage.
      populateBasicEnvironment( _environment );
      populateRMIEnvironment( _environment );

      // Place this environment in the list.
      environments.put( _environment.getClass().getName(), _environment );
  }

   /**
    * Remove a McEnvironmentIfc
    * @param _environment Incoming compatible environment
    */
  public
  void
  removeEnvironment( McEnvironmentIfc _environment )
  {
      // Nothing to remove without a list.
      if ( environments == null )
      {
          return;
      }

      // Remove this environment from the list.
      environments.remove( _environment.getClass().getName() );
  }

   /**
    * Get McEnvironment from the local run time
    * @param _environmentType Type of environment desired
    * @return Environment as specified by type
    */
  public
  McEnvironmentIfc
  getEnvironment(String _environmentType)
  {
      // Create the environment list.
      if ( environments == null )
      {
          environments = new Hashtable();
      }

      // Test for the parameter
      McEnvironmentIfc environment = (McEnvironmentIfc)(environments.get( _environmentType ) );
      if ( environment != null )
      {
          return environment;
      }

      // Determine which type was requested and return it.
      if ( _environmentType.equals( "com.ibm.mc.client.McRemoteEnvironment" ) )
      {
          return( getBasicEnvironment() );
      }
      else if ( _environmentType.equals( "com.ibm.mc.client.McRMIEnvironment" ) )
      {
          return( getRMIEnvironment() );
      }

      return null;
  }

    /**
     * Populate the basic-level fields for this environment.
     */
  private
  void
  populateBasicEnvironment( McEnvironmentIfc _environment )
  {
      // If we've already assigned the McRemote items, then just quit.
      if ( environments.containsKey( "com.ibm.mc.client.McRemoteEnvironment" ) )
      {
          return;
      }

      m_hostName      = _environment.getHostName();
      m_hostAddress   = _environment.getHostAddress();
      m_osName        = _environment.getOperatingSystemName();
      m_osVersion     = _environment.getOperatingSystemVersion();
      m_mcVersion     = _environment.getMcVersion();
      m_configuration = _environment.getConnectionConfiguration();

      environments.put( "com.ibm.mc.client.McRemoteEnvironment",
                        new McRemoteEnvironment( m_hostName,
                                                 m_hostAddress,
                                                 m_osName,
                                                 m_osVersion,
                                                 m_mcVersion,
                                                 m_configuration ) );
  }
    /**
     * Populate the RMI-level fields for this environment.
     */
  private
  void
  populateRMIEnvironment( McEnvironmentIfc _environment )
  {
      // We need to handle the RMI fields as well as the remote fields.
      if ((_environment instanceof McRMIEnvironmentIfc) && !environments.containsKey( "com.ibm.mc.client.McRMIEnvironment" ) )
      {
          McRMIEnvironmentIfc env = (McRMIEnvironmentIfc)_environment;
          m_vmid           = env.getVMID();
          m_javaVersion    = env.getJavaVersion();
          m_configuration  = _environment.getConnectionConfiguration();

          m_connectionManager = env.getConnectionManager();
      }
  }

   /**
    * Get McEnvironment from the local run time
    * @return Remote McEnvironment
    */
  public
  McEnvironmentIfc
  getBasicEnvironment()
  {
      // Create the environment list.
      if ( environments == null )
      {
          environments = new Hashtable();
      }

      // Test for the parameter
      McEnvironmentIfc env = null;
      if ( (env = (McEnvironmentIfc)(environments.get( "com.ibm.mc.client.McRemoteEnvironment" ) )) != null )
      {
          return env;
      }

      // Create and assign the item in the local table.
      env = new McRemoteEnvironment( m_hostName,
                                     m_hostAddress,
                                     m_osName,
                                     m_osVersion,
                                     m_mcVersion,
                                     m_configuration );
      environments.put( "com.ibm.mc.client.McRemoteEnvironment", env );

      return env;
  }

   /**
    * Get McEnvironment from the local run time
    * @return RMI McEnvironment
    */
  public
  McRMIEnvironmentIfc
  getRMIEnvironment()
  {
      // Create the environment list.
      if ( environments == null )
      {
          environments = new Hashtable();
      }

      // Test for the parameter
      McRMIEnvironmentIfc env = null;
      if ( (env = (McRMIEnvironmentIfc)(environments.get( "com.ibm.mc.client.McRMIEnvironment" ) )) != null )
      {
          return env;
      }

      // Create and assign the item in the local table.
      env = new McRMIEnvironment( m_hostName,
                                     m_hostAddress,
                                     m_osName,
                                     m_osVersion,
                                     m_mcVersion,
                                     m_vmid,
                                     m_javaVersion,
                                     m_configuration,
                                     m_connectionManager );
      environments.put( "com.ibm.mc.client.McRMIEnvironment", env );

      return env;
  }

   /**
    * Simple string description for the McEnvironment class.
    * @return string description the McEnvironment class.
    */
   @Override
public
   String
   toString()
   {
       return "Host: " + m_hostName +
          "  Address: " + m_hostAddress +
          "  OS: " + m_osName +
          "  OS Version: " + m_osVersion +
          "  Java Version: " + m_javaVersion +
          "  Mc Version: " + m_mcVersion +
          "\n\tVMID: " + m_vmid +
          "  Configuration: " + Integer.toHexString(m_configuration);
   }
}
