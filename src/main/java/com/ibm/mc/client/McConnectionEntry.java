package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 
 * The McConnectionEntry class is a generic way to refer to a remote system that is 
 * addressable by a unique connection string.  As such, a single remote entry need not be
 * associated with a single connection.
 */
public class McConnectionEntry
{
	// ----------------------------------
	// Class data members
	// ----------------------------------
	Vector names = null;
	/**
	 * Maps a connection's class name to the Vector of connections of that class.
	 */
	Hashtable connectionTypes = null;
	McEnvironment environment = null;

    private static String getCopyright()
    {
        return "(C) Copyright Sample Vendor 1999,2004";
    }
	/**
	 * Creates an entry holding the given connection.
	 */
	McConnectionEntry(McConnectionIfc connection) throws McException
	{
		// An entry always starts with one name and one connection. Names hold connection strings
		// plus any names added later, and are never removed.
		Vector connections = new Vector(1);    		
		//Allocates vectors
		names = new Vector(5);
		connectionTypes = new Hashtable();
		environment = new McEnvironment(connection.getRemoteEnvironment());
		// Initialize a new connection	
		names.addElement(connection.getConnectionString());
		connections.addElement(connection);
		connectionTypes.put(connection.getClass().getName(), connections);
	}
	/**
	 * Get the environment for a particular connection entry
	 */
	public McEnvironment getEnvironment()
	{
		return environment;
	}
	/**
	 * Returns a connection of the given type whose configuration does not have the client bit set, or null.
	 */
	public McConnectionIfc getConnection(String connectionType) throws McException
	{
		McConnectionIfc connection;
        //
        // Check if we have connections for the requested type
        //
		Vector connections = (Vector)connectionTypes.get(connectionType);
        //
        // Check if we have, and if we have one that mathches the environment, return it
        //
		for (int i=0; connections != null && i<connections.size(); i++)        
		{        	
			connection = (McConnectionIfc)connections.elementAt(i);
			// Connections with no remote environment, or whose configuration has the CLIENT bit
			// set, are skipped; the first other one in insertion order wins. Null also covers an
			// unknown type.
			if (connection.getRemoteEnvironment() != null && (connection.getRemoteEnvironment().getConnectionConfiguration() & McEnvironmentIfc.CLIENT) != McEnvironmentIfc.CLIENT)
			{
				return connection;
			} //endif remote environment exist and the client bit is not set
		}//endfor exisint connections of this type/request
		return null;
	}
	/**
	 * addConnection method This adds a connection
	 */
	public void addConnection(McConnectionIfc connection) throws McException
	{
		// Duplicates are judged by connection identifier. The remote environment and connection
		// string are added even when the connection is already held.
		boolean alreadyExists = false;
		Vector connections = (Vector)connectionTypes.get(connection.getClass().getName());    		
		if (connections == null)
		{
			connections = new Vector(1);
		}//endif no connections exist for this type
		for (int i=0; i<connections.size(); i++)
		{
			if (connection.getConnectionIdentifier().equals(((McConnectionIfc)connections.elementAt(i)).getConnectionIdentifier()))
			{
				alreadyExists = true;
			}//endif
		}//endfor
		if (alreadyExists == false)
		{
			connections.addElement(connection);
		}//endif
		environment.addEnvironment(connection.getRemoteEnvironment());
		// The put registers a Vector that was created above for a new type.
		connectionTypes.put(connection.getClass().getName(), connections);		
		if (!names.contains(connection.getConnectionString()))
		{
			names.addElement(connection.getConnectionString());
		}//endif
	}
	/**
	 * removeConnection method This removes a connection from this map.
	 */
	public void removeConnection(McConnectionIfc connection) throws McException
	{
		Vector connections = (Vector)connectionTypes.get(connection.getClass().getName());    		
		if (connections == null)
		{
			return;
		}//endif
		// The environment is removed once this type has one entry or none left, before the loop
		// checks whether the given connection is among them.
		if (connections.size() <= 1)
		{
			environment.removeEnvironment(connection.getRemoteEnvironment());
		}//if no more entries of this type, remove from environment
		for (int i=0; i<connections.size(); i++)
		{
			McConnectionIfc cnct = (McConnectionIfc)connections.elementAt(i);
			if (cnct.getConnectionIdentifier().equals(connection.getConnectionIdentifier()))
			{
				connections.remove(i);
				return;
			}//endif found
		}//end for each connection for this type
	}
	/**
	 * Tells you if you have any connections left.
	 */
	public boolean isEmpty()
	{
		// Types whose Vector has emptied stay in the map, so each Vector's size must be checked.
		if (connectionTypes.size() == 0)
		{
			return true;
		}//endif no connection types
		Enumeration entries = connectionTypes.elements();
		while (entries.hasMoreElements())
		{
			Vector connections = (Vector)entries.nextElement();
			if (connections != null && connections.size() > 0)
			{
				return false;
			}//endif connections exist, not ready to go away yet
		}//endwhile
		return true;
	}
	/**
	 * addName method
	 */
	public void addName(String name)
	{
		if (!names.contains(name))
		{
			names.addElement(name);
		}//endif
	}
	/**
	 * Merges the names and connections of another entry into this one.
	 */
	public void merge(McConnectionEntry entry) throws McException
	{
		// The other entry's environment is taken only when this one has none; otherwise each
		// connection's environment is merged through addConnection.
		if (environment == null)
		{
			environment = entry.environment;
		}//endif
		for (int i=0; i<entry.names.size(); i++)
		{
			if (!names.contains(entry.names.elementAt(i)))
			{
				names.addElement(entry.names.elementAt(i));
			}//endif
		}//endfor
		Enumeration entries = entry.connectionTypes.elements();
		while (entries.hasMoreElements())
		{
			Vector connections = (Vector)entries.nextElement();
			for (int j=0; j<connections.size(); j++)
			{
				addConnection((McConnectionIfc)connections.elementAt(j));
			}//endfor
		}//endwhile
	}
}
