/*
 * Runs an SQL query against the central system's view database through its RMI connection and
 * returns the result Vector. The query goes to the connection's query server along with the
 * connection's client bundle. Any failure is logged, traced and rethrown as a single McException,
 * and if the connection had already been identified it is handed to the client connection manager
 * for testing.
 */
package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.util.Vector;

/**
 * <code>McQueryView</code> is the client class that's used for querying the view subsystem.
 */
public class McQueryView
{ 
  private static String getCopyright() 
  {
    return ("(C) Copyright IBM Corp. 1999,2004");
  }

  
  // -----------------------------------------------------------------------
  // Public Methods 
  // -----------------------------------------------------------------------
 
  /**
   * This is the method will perform the passed in query on the view DB. 
   */
  public static Vector performSqlQuery(String queryString)
    throws McException
  { 
    Vector queryResults = null;
    // Stays null until the connection and its server VM id are known; the catch block uses that to
    // decide whether to test the connection.
    McConnectionIdentifier connId = null;
    
    try
    {
      if (McTrace.isTraceInformationOn())
      {
        McTrace.logInformation("McQueryView.performSqlQuery", "\n\tClass: McQueryView\n\tQuery: " + queryString);
      }

      if (queryString == null)
      {
        // The throw is inside the try, so the caller receives the generic CPFB912 McException with
        // this one as its cause.
        Object[] subs = new Object[] { "1", "null", "performSqlQuery", McQueryView.class.getName() };
        throw new McException(McService.getMessage("CPFB9BE", 2, subs));
      }

      String centralSystemName = McClientConnectionManager.getCentralSystemName();

      McConnectionIfc connection = McConnectionManager.getConnection(centralSystemName,
                                                                     McRMIConnection.class.getName());

      // The casts expect getConnection to return an McRMIConnection for the class name it was
      // given; otherwise the ClassCastException surfaces as the generic McException.
      McClientBundleIfc clientBundle = ((McRMIConnection) connection).getClientBundle();
      
      connId = new McConnectionIdentifier(connection.getClass().getName(), clientBundle.getServerEnv().getVMID());
      
      McSqlQueryIfc queryServer = ((McRMIConnection) connection).getQueryServer();

      queryResults = queryServer.performSqlQuery(clientBundle, queryString);

      return queryResults;
    }
    catch (Throwable e)
    {
      McException ex = new McException(McService.getMessage("CPFB912", 2), e);

      McService.log(ex);

      if (McTrace.isTraceErrorOn())
      {
        McTrace.logError("McQueryView.performSqlQuery", "Class: McQueryView\n\tQuery: " + queryString, ex);
      }

      // Only failures after connId was built, in the query-server lookup or the query itself,
      // reach testConnection, which receives the original cause e rather than the wrapper.
      if (connId != null)
      {
        McClientConnectionManager.testConnection(connId, e);
      }      
      throw ex;
    }
  }  
  
  
}
