package com.ibm.mc.client;

/**
 * 
 * The McConnectionIdentifier class is just a convenient way to pass around the
 * connection type and unique identifier of a connection.
 */
public class McConnectionIdentifier
{
    // ------------------------------------
    // Instance data members
    // ------------------------------------
    private String connectionType = null;
    private Object uniqueIdentifier = null;

    private static String getCopyright()
    {
        return "(C) Copyright Sample Vendor 1999,2004";
    }
    //-----------------------------------
    // Public constructor
    //-----------------------------------
    public McConnectionIdentifier(String type, Object identifier)
    {
    	connectionType = type;
    	uniqueIdentifier = identifier;
    }
	/**
	 * Gets the connectionType attribute of the McConnectionIdentifier object
	 *
	 * @return The connectionType value
	 */
	public String getConnectionType()
	{
		return connectionType;
	}
	/**
	 * Gets the uniqueIdentifier attribute of the McConnectionIdentifier object
	 *
	 * @return The uniqueIdentifier value
	 */
	public Object getUniqueIdentifier()
	{
		return uniqueIdentifier;
	}
	/**
	 * Sets the ConnectionType attribute of the McConnectionIdentifier object
	 *
	 * @param connectionType The new ConnectionType value
	 */
	public void setConnectionType( String connectionType )
	{
		this.connectionType = connectionType;
	}
	/**
	 * Sets the uniqueIdentifier attribute of the McConnectionIdentifier object
	 *
	 * @param identifier The new uniqueIdentifier value
	 */
	public void setUniqueIdentifier( Object identifier )
	{
		uniqueIdentifier = identifier;
	}
	
	public int hashCode()
	{
		if (connectionType == null && uniqueIdentifier == null)
		{
			return 3;
		}//endif smallest
		if (connectionType == null)
		{
			return uniqueIdentifier.hashCode();
		}//endif one empty
		if (uniqueIdentifier == null)
		{
			return connectionType.hashCode();
		}//endif one empty
		return connectionType.hashCode() + uniqueIdentifier.hashCode();
	}
	
	public boolean equals(Object obj)
	{
		if (!(obj instanceof McConnectionIdentifier))
		{
			return false;
		}//endif this is not the right type anyway
		McConnectionIdentifier identifier = (McConnectionIdentifier)obj;
		if (connectionType == null && identifier.connectionType == null && uniqueIdentifier == null && identifier.uniqueIdentifier == null)
		{
			return true;
		}//endif
		if ((connectionType == null && identifier.connectionType != null) || (connectionType != null && identifier.connectionType == null) || (uniqueIdentifier == null && identifier.uniqueIdentifier != null) || (uniqueIdentifier != null && identifier.uniqueIdentifier == null))
		{
			return false;
		}//endif
		if (connectionType != null && !connectionType.equals(identifier.connectionType))
		{
			return false;
		}//endif
		if (uniqueIdentifier != null && !uniqueIdentifier.equals(identifier.uniqueIdentifier))
		{
			return false;
		}//endif
		return true;
	}
	
	public String toString()
	{
		return "Type: " + connectionType + "  Unique Id: " + uniqueIdentifier;
	}
}
