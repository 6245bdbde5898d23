/*
 * Serializable holder for twelve remote interface references: a scheduler, a definition manager,
 * eight item managers split by public or private, distributed or endpoint, and task or service, a
 * query server and an action manager. All are set once in the constructor and afterwards only read
 * through synchronized getters. Because actionManager is transient, a copy made by deserialization
 * returns null from getActionManager, while the other references are serialized with the object.
 */
package com.ibm.mc.client;

import java.io.Serializable;

/**
 * Contains remote reference objects available on the control server. 
 */
public class McServerRefs implements Serializable
{
  //------------------------ Serial ID ---------------------------------------
  static final long serialVersionUID = 1903869628439782678L;
  
  //-------------------------- attributes ------------------------------------

  // Scheduler reference
  private McSchedulerIfc scheduler;
  
  // Definition Manager reference
  private McItemManagerIfc publicDefinitionManager; 
  
  // Public Distributed Task Manager reference
  private McItemManagerIfc publicDistributedTaskManager;
  
  // Public Distributed Service Manager reference
  private McItemManagerIfc publicDistributedServiceManager;
  
  // Public Endpoint Task Manager reference
  private McItemManagerIfc publicEndpointTaskManager;
  
  // Public Endpoint Service Manager reference
  private McItemManagerIfc publicEndpointServiceManager;
  
  // Private Distributed Task Manager reference
  private McItemManagerIfc privateDistributedTaskManager;
  
  // Private Distributed Service Manager reference
  private McItemManagerIfc privateDistributedServiceManager;
  
  // Private Endpoint Task Manager reference
  private McItemManagerIfc privateEndpointTaskManager;
  
  // Private Endpoint Service Manager reference
  private McItemManagerIfc privateEndpointServiceManager;
  
  // Remote query server
  private McSqlQueryIfc queryServer;
  
  // Action manager
  private transient McActionManagerIfc actionManager;

  //------------------------ Copyright string --------------------------------
  private static String getCopyright()
  {
    return "(C) Copyright Example Software 1999,2004";
  }
  
  //-------------------------- constructors ----------------------------------
    
  public McServerRefs(McSchedulerIfc pScheduler,
                      McItemManagerIfc pDefinitionManager,
                      McItemManagerIfc pPublicDistTaskManager,
                      McItemManagerIfc pPublicEndTaskManager,
                      McItemManagerIfc pPublicDistServiceManager,
                      McItemManagerIfc pPublicEndServiceManager,
                      McItemManagerIfc pPrivateDistTaskManager,
                      McItemManagerIfc pPrivateEndTaskManager,
                      McItemManagerIfc pPrivateDistServiceManager,
                      McItemManagerIfc pPrivateEndServiceManager,
                      McSqlQueryIfc pQueryServer,
                      McActionManagerIfc pActionManager) 
  {
    
    // Parameter order differs from field order: the constructor takes distributed task, endpoint
    // task, distributed service, then endpoint service for each visibility. All share one type, so
    // the compiler cannot catch swapped arguments.
    scheduler = pScheduler;
    publicDefinitionManager = pDefinitionManager;
    publicDistributedTaskManager = pPublicDistTaskManager;
    publicEndpointTaskManager = pPublicEndTaskManager;
    publicDistributedServiceManager = pPublicDistServiceManager;
    publicEndpointServiceManager = pPublicEndServiceManager;
    privateDistributedTaskManager = pPrivateDistTaskManager;
    privateEndpointTaskManager = pPrivateEndTaskManager;
    privateDistributedServiceManager = pPrivateDistServiceManager;
    privateEndpointServiceManager = pPrivateEndServiceManager;
    queryServer = pQueryServer;
    // No argument is checked, so any may be null and its getter then returns null.
    actionManager = pActionManager;
    
  }
  
  //-------------------------- public methods --------------------------------
  
  // attribute access methods
  
  public synchronized McSchedulerIfc getScheduler() 
  {
    // Getters are synchronized on this instance, though the fields are only written in the
    // constructor; each returns the stored reference itself.
    return scheduler;
  }
  
  public synchronized McSqlQueryIfc getQueryServer() 
  {
    return queryServer;
  }
  
  public synchronized McActionManagerIfc getActionManager() 
  {
    // Null on any instance obtained by deserialization, since actionManager is transient and this
    // class defines no readObject to restore it.
    return actionManager;
  }
  
  public synchronized McItemManagerIfc getPublicDefinitionManager() 
  {
    return publicDefinitionManager;
  }
  
  public synchronized McItemManagerIfc getPublicDistributedTaskManager() 
  {
    // Holds the third constructor argument, pPublicDistTaskManager.
    return publicDistributedTaskManager;
  }
  
  public synchronized McItemManagerIfc getPublicDistributedServiceManager() 
  {
    // Holds the fifth constructor argument, not the one beside it in field order.
    return publicDistributedServiceManager;
  }
  
  public synchronized McItemManagerIfc getPublicEndpointTaskManager() 
  {
    // Holds the fourth constructor argument, pPublicEndTaskManager.
    return publicEndpointTaskManager;
  }
  
  public synchronized McItemManagerIfc getPublicEndpointServiceManager() 
  {
    return publicEndpointServiceManager;
  }
  
  public synchronized McItemManagerIfc getPrivateDistributedTaskManager() 
  {
    // The private managers follow the same mapping: distributed task is the seventh argument.
    return privateDistributedTaskManager;
  }
  
  public synchronized McItemManagerIfc getPrivateDistributedServiceManager() 
  {
    // Private distributed service manager is the ninth constructor argument.
    return privateDistributedServiceManager;
  }
  
  public synchronized McItemManagerIfc getPrivateEndpointTaskManager() 
  {
    // Private endpoint task manager is the eighth constructor argument.
    return privateEndpointTaskManager;
  }
  
  public synchronized McItemManagerIfc getPrivateEndpointServiceManager() 
  {
    // Private endpoint service manager is the tenth and last item-manager argument; like the
    // others it is returned exactly as stored, possibly null.
    return privateEndpointServiceManager;
  }
  
}// ----- end of class -----
