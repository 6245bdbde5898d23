package com.ibm.mc.client.definition;

import com.ibm.mc.client.McItemSelectionCriteriaIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McUserIdentity;

/**
 * The class is used to represent an object that describes the criteria for
 * selecting system group objects from a server.
 * 
 */
public class McSystemGroupSelectionCriteria implements McItemSelectionCriteriaIfc
{
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    static final long serialVersionUID = 3881718161757614076L;

    private String name;
    private String owner;
    private McUserIdentity ownerID;
    private static final String type = "com.ibm.mc.client.definition.McSystemGroup";


    private static String getCopyright()
    {
        return "(C) Copyright Example Corp. 1999,2004";
    }


    /**
     * Create criteria for selecting system group objects.
     * 
     * @param name - The name of the system group to be selected.
     * @param owner - The owner of the system group to be selected.
     * @exception McException
     */
    public McSystemGroupSelectionCriteria(String name, String owner)
        throws McException
    {
        // check for valid input
        if (name == null || name.length() == 0) {
            Object subs[] =
            { "1", McException.parmStr(name), "McSystemGroupSelectionCriteria", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        if (owner == null || owner.length() == 0) {
            Object subs[] =
            { "2", McException.parmStr(owner), "McSystemGroupSelectionCriteria", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        this.name = name;
        this.owner = owner;
        this.ownerID = new McUserIdentity(this.owner);
    }
    
   
    /**
     * Set the name of the object to be selected.
     * 
     * @param name - A unique name for the objects to be selected
     * @exception McException
     */
    public void setName(String name)
        throws McException
    {
        // check for valid input
        if (name == null || name.length() == 0) {
            Object subs[] =
            { "1", McException.parmStr(name), "setName", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        this.name = name;
    }
   
    
    /**
     * Set the owner to be used in the search.
     * 
     * @param own - An owner for this object
     * @exception McException
     */
    public void setOwner(String own)
        throws McException
    {
        // check for valid input
        if (own == null || own.length() == 0) {
            Object subs[] =
            { "1", McException.parmStr(own), "setOwner", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        owner = own;
        // owner and ownerID are replaced together so they always describe the same owner.
        ownerID = new McUserIdentity(owner);
    }
    
   
    /**
     * Return the unique name that is used in the selection
     * of the objects.
     * 
     * @return A string containing the name to be used in selecting
     *         objects.
     * @exception McException
     */
    public String getName() 
    throws McException
    {
        return name; 
    }
   
    /**
     * Return the owner name that is used in the selection of the objects.
     * If an owner identity is available, its local user is returned;
     * otherwise the owner as it was set.
     * 
     * @return A string containing the owner to be used in selecting objects
     * @exception McException
     */
    public String getOwner() 
	throws McException
    {
        // ownerID is assigned together with owner in the constructor and in setOwner, so the owner
        // reported here normally comes from the identity's local user. The stored owner string is
        // returned only when no identity is held.
        if (ownerID != null) {
            return ownerID.getLocalUser();
        }
        return owner; 
    }
   
    
    /**
     * This is final, so subclasses always report the system group type.
     */
    public final String getType() throws McException
    {
        return type;
    }
    
    /**
     * Return a formatted sting containing the system group criteria
     * 
     * @return A string containing the system group criteria
     */
    public String toString() {
    	// This uses the raw owner string, not getOwner(), so its text can differ from the owner
    	// used for selection.
    	return "Name = " + name + "\tOwner = " + owner + "\tType = " + type;
    }
}
