/*
 * Stand-in for the query server of the Management Central server, which answers SQL
 * queries on the central's view database; the server is not part of this library and is
 * not rebuilt. Written from this library's callers (McQueryView); no *_Stub exists for it,
 * so RMI hands clients a dynamic proxy. The database is an empty in-memory H2 database
 * (jdbc:h2:mem:, reached through java.sql only): it holds no tables, so a query computes
 * its rows itself (VALUES lists, expressions, H2's INFORMATION_SCHEMA).
 */
package com.ibm.mc.server;

import com.ibm.mc.client.McClientBundleIfc;
import com.ibm.mc.client.McSqlQueryIfc;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs a query on a new in-memory database and answers its rows.
 */
public class McSqlQueryServer implements McSqlQueryIfc
{
    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    /**
     * Exports the query server.
     * @param port The port to export on.
     * @param ssf The server socket factory to export with.
     */
    McSqlQueryServer(int port, RMIServerSocketFactory ssf) throws RemoteException
    {
        UnicastRemoteObject.exportObject(this, port, null, ssf);
    }

    /**
     * Runs the query.
     * @return The rows: a Vector of the column values of each row.
     * @exception RemoteException An McRemoteException with CPFB912 when the database refuses the query.
     */
    public Vector performSqlQuery(McClientBundleIfc pClientBundle, String pQuery) throws RemoteException
    {
        if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McSqlQueryServer.performSqlQuery", "Query: " + pQuery);
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:");
             ResultSet rs = connection.createStatement().executeQuery(pQuery))
        {
            Vector rows = new Vector();
            int columns = rs.getMetaData().getColumnCount();
            while (rs.next())
            {
                Vector row = new Vector(columns);
                for (int i = 1; i <= columns; i++)
                    row.addElement(rs.getObject(i));
                rows.addElement(row);
            }
            return rows;
        }
        catch (SQLException e)
        {
            // The database's own exception class is not on the client's class path: pass its text.
            throw new McRemoteException(McService.getMessage("CPFB912", 2),
                                        new SQLException(e.getMessage(), e.getSQLState(), e.getErrorCode()));
        }
    }
}
