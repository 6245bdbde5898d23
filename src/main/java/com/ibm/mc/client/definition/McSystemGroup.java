package com.ibm.mc.client.definition;

import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.util.Vector;

/**
 * The class is used to represent an object that is a system group.
 * A system group is a collection of endpoint systems and other system groups.
 */
public final class McSystemGroup extends McCompositeDefinition
{
    static final long serialVersionUID = 723031338969386840L;
	
	
	private static String getCopyright()
    {
        return "(C) Copyright Example Corp. 1999,2004";
    }


    /**
     * Create a system group
     * 
     * @param name - A unique name for this system group
     * @param desc - A description for this system group
     * @param sharing - Integer constant that is set to restrict access
     *                    to this object
     * @exception McException
     */
    public McSystemGroup(String name, String desc, int sharing)
        throws McException
    {
        super(name, desc, sharing);
    }


    /**
     * Create a system group. A system member is automatically added to the
     * new system group.
     * 
     * @param name - A unique name for this system group
     * @param desc - A description for this system group
     * @param sharing - Integer constant that is set to restrict access
     *                    to this object
     * @param system - An McEndpointSystem 
     * @exception McException
     */
    public McSystemGroup(String name, String desc, int sharing, McEndpointSystem system)
        throws McException
    {
        super(name, desc, sharing);
        if (system == null) {
            Object subs[] = { "4", "null", "McSystemGroup", getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        super.addChild(system.getMcKey(), system);
    }


    /**
     * Create a system group. A vector of system members is automatically added to the
     * new system group.
     * 
     * @param name - A unique name for this system group
     * @param desc - A description for this system group
     * @param sharing - Integer constant that is set to restrict access
     *                    to this object
     * @param systems - A vector of McEndpointSystem objects 
     * @exception McException
     */
    public McSystemGroup
	(String name,
	 String desc,
	 int sharing,
	 Vector systems)
        throws McException
    {
        super(name, desc, sharing, systems);
    }


    /**
     * Create a system group. A vector of system members is automatically added to the
     * new system group.
     * 
     * @param name - A unique name for this system group
     * @param desc - A description for this system group
     * @param sharing - Integer constant that is set to restrict access
     *                    to this object
     * @param systems - A vector of McEndpointSystem objects 
     * @param autoIncrement - An indication whether this system group should
     *                            automatic update the currency count value
     *                            or not.
     * @exception McException
     */
    public McSystemGroup
	(String name,
	 String desc,
	 int sharing,
	 boolean autoIncrement,
	 Vector systems)
        throws McException
    {
        super(name, desc, sharing, autoIncrement, systems);
    }
    
                         
    /**
     * Create a system group. A vector of system members is automatically added to the
     * new system group.
     * 
     * @param name - A unique name for this system group
     * @param desc - A description for this system group
     * @param sharing - Integer constant that is set to restrict access
     *                    to this object
     * @param category - A String value that identifies which application is using this 
     *                   object.
     * @param systems - A vector of McEndpointSystem objects 
     * @exception McException
     */
    public McSystemGroup
	(String name,
	 String desc,
	 int sharing,
	 boolean autoIncrement,
     String category,
	 Vector systems)
        throws McException
    {
        super(name, desc, sharing, autoIncrement, category, systems);
    }


    /**
     * Return the name of the container class for this definition.
     * 
     * @return A string containing the name of the container class for this
     *         definition.
     * @exception McException
     */
    public static String getDefinitionContainerClass()
        throws McException
    {
        return "com.ibm.mc.server.container.McNoCacheContainer";
    }


	    /**
	     * Return the name of the persistence class for this definition.
	     * 
	     * @return A string containing the name of the persistence class for this
	     *         definition.
	     * @exception McException
	     */
	    public static String getDefinitionPersistenceClass()
	        throws McException
	    {
	        return "com.ibm.mc.server.persistence.McSystemGroupPersistence";
	    }
    /**
     * Return an unformated sting containing all the systems in a system group
     * 
     * @return A string containing all the systems in a system group unformated
     */
    public String toString()
    {
    	String descendentsAsString = "";
    	Vector uniqueSimpleDescendents = null;
    	try {
    		if (children != null) {
    			uniqueSimpleDescendents = getAllSimpleUniqueDescendents();
    			if ((uniqueSimpleDescendents != null)
    					&& (!uniqueSimpleDescendents.isEmpty())) {
    				McManageable element = (McManageable) uniqueSimpleDescendents
    						.elementAt(0);
    				descendentsAsString = descendentsAsString + element.getName();
    				for (int i = 1; i < uniqueSimpleDescendents.size(); i++) {
    					element = (McManageable) uniqueSimpleDescendents
    							.elementAt(i);
    					descendentsAsString = descendentsAsString + ", "
    							+ element.getName();
    				}
    			}
    		}
    		else
    		{
    			if (McTrace.isTraceErrorOn())
    			{
    				McTrace.logError("McSystemGroup.toString", "The system group is empty !!");
    			}
    		}
    	} catch (McException e) {
    		if (McTrace.isTraceErrorOn()) {
    			McTrace.logError("McSystemGroup.toString", " ", e);
    		}
    	}
    	return descendentsAsString;
    }

    /**
     * Return a formated sting containing all the systems in a system group
     * 
     * @return A string containing all the systems in a system group formated
     */
    public String formattedToString()    throws McException    
    {
    	Vector immediateChildren = null;
    	String formattedString = null;
    	String tabString = "\t\t";
    	
    	formattedString = "\tGroup: \t" + getName() + "\t"+ getOwner()+"\n";
    	
    	immediateChildren = getAllChildren();
    	if (immediateChildren != null)
    	{
        	for (int i = 0; i < immediateChildren.size(); i++)
        	{
        		if (immediateChildren.elementAt(i) instanceof McSystemGroup)
            	{
        			tabString = tabString +"\t\t";
            		McSystemGroup element =  (McSystemGroup)immediateChildren.elementAt(i);
            		formattedString = formattedString + "\n" + tabString + element.formattedToString();
            	} else 
    	    	{
    	    		McEndpointSystem element = (McEndpointSystem) immediateChildren.elementAt(i);
            		formattedString = formattedString + tabString + "Endpoint: "+ "\t" + element.getName() + "\n"; 
    	    	}
        	}
        	return formattedString;
    	}
    	return null;
    }
    
}
