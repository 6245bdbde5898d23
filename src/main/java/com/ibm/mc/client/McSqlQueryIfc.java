package com.ibm.mc.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

// Allows a client to make an SQL query to the server.
public interface McSqlQueryIfc extends Remote
{
  //------------------------ Copyright string --------------------------------
  public static final String copyright = "(C) Copyright Example Software 1999,2004";

  //-------------------------- public methods --------------------------------
  // Perform the query.
  public java.util.Vector performSqlQuery(McClientBundleIfc pClientBundle, String pQuery) throws RemoteException;
  
}// ----- end of interface -----
