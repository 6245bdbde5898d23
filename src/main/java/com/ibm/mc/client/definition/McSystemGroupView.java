package com.ibm.mc.client.definition;

import com.ibm.mc.client.McConnectionManager;
import com.ibm.mc.client.McItemSelectionCriteriaIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.McRMIConnection;
import com.ibm.mc.client.McServerConnectionManagerRemoteIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The class is a view of a definition that describes a set of endpoint systems.
 */
public class McSystemGroupView extends McDefinitionView
{
    private static String getCopyright()
    {
        return "(C) Copyright Example Corp. 1999,2004";
    }

    /**
     * Create a McSystemGroupView for the system group specified
     * 
     * @param manageable = an McSystemGroup object
     * @exception McException
     */
    public McSystemGroupView(McSystemGroup manageable)
        throws McException
    {
        super(manageable);
    }

    /**
     * Retrieve a McSystemGroup from the Gateway using the supplied key.
     * The key contains the name of the system group and the owner
     * 
     * @param key = an McKey that identifies a system group
     * @exception McException
     */
    public McSystemGroupView(McKey key)
        throws McException
    {
        super(key);
    }

    /**
     * Retrieve a McSystemGroup from the Gateway using the supplied selection criteria
     * 
     * @param criteria = Selection criteria applied when searching the Gateway
     *           for system group objects
     * @exception McException
     */
    public McSystemGroupView(McItemSelectionCriteriaIfc criteria)
        throws McException
    {
        super(criteria);
    }

    /**
     * Create a McSystemGroupView for the system group specified
     * 
     * @param manageable = an McSystemGroup object
     * @param targetSystemName = name of the target system 
     * @exception McException
     */
    public McSystemGroupView(McSystemGroup manageable, String targetSystemName)
        throws McException
    {
        super(manageable, targetSystemName);
    }

    /**
     * Retrieve a McSystemGroup from the Gateway using the supplied key.
     * The key contains the name of the system group and the owner
     * 
     * @param key = an McKey that identifies a system group
     * @param targetSystemName = name of the target system 
     * @exception McException
     */
    public McSystemGroupView(McKey key, String targetSystemName)
        throws McException
    {
        super(key, targetSystemName);
    }

    /**
     * Retrieve a McSystemGroup from the Gateway using the supplied selection criteria
     * 
     * @param criteria = Selection criteria applied when searching the Gateway
     *           for system group objects
     * @param targetSystemName = name of the target system 
     * @exception McException
     */
    public McSystemGroupView(McItemSelectionCriteriaIfc criteria, String targetSystemName)
        throws McException
    {
        super(criteria, targetSystemName);
    }

    protected void verifyManageable()
        throws McException
    {
        if (!(manageable instanceof McSystemGroup)) {
            Object subs[] =
            { manageable.getType(), "com.ibm.mc.client.definition.McSystemGroup"};
            throw new McException(McService.getMessage("CPFB93D", 2, subs));
        }
    }
    
    
                          
/**
     * Returns the environments of all unique endpoint systems contained in
     * the system group, as obtained from the server connection manager.
     * 
     * @return A hashtable  keyed by endpoint system name
	 *		   for a map that defines the environment of the endpoint system.
     * @exception McException
     */
    public Hashtable getKeyedEnvironments()
    throws McException
    {
    	Hashtable environments = null;
    	McServerConnectionManagerRemoteIfc svrConMgr = null;
    	try 
    	{
			if (McTrace.isTraceInformationOn()) {
				McTrace.logInformation("McSystemGroupView.getKeyedEnvironments", "\n\tView: " + getClass().getName()
					+ "\n\tManageable: " + manageable);
			}
            McRMIConnection connection = getConnection(true);
            svrConMgr = (McServerConnectionManagerRemoteIfc) connection.getConnectionManager();
            Vector endpoints = ((McSystemGroup) manageable).getAllSimpleUniqueDescendents();
            environments = svrConMgr.getConnections(getClientBundle(false), endpoints);
    		return environments;
		} catch (Throwable e) {
			Object subs[] = { "getKeyedEnvironments", "McSystemGroupView" };
			McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);
			McService.log(e1);
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McSystemGroupView.getKeyedEnvironments",
						"\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, e1);
			}
            if (connectionIdentifier != null) {
                McConnectionManager.testConnection(connectionIdentifier, e);
            }
			throw e1;
		}
    }

     /**
	 * Create a McSystemGroupView that contains a manageable that is "based on"
	 * the original manageable.  A "based on" manageable is a clone of the
	 * original manageable.
	 * 
	 * A "basedonview" component would call this method to populate the fields
	 * in the panel.
	 * 
	 * @return A McSystemGroupView object containing the cloned manageable
	 * @exception McException
	 */
	public McManageableViewIfc createBasedOn()
		throws McException
	{
		McSystemGroupView basedOnView = null;
    	try 
    	{
			  // create based on manageable.
			McSystemGroup clonedManageable =
				(McSystemGroup) manageable.clone();
			basedOnView = new McSystemGroupView(clonedManageable);
			return basedOnView;
		} catch (Throwable e) {
			Object subs[] = { "createBasedOn", getClass().getName() };
			McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);
			McService.log(e1);
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McSystemGroupView.createBasedOn",
						"\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, e1);
			}
			throw e1;
		}
    }

}
