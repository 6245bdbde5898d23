package com.ibm.mc.client;

import com.ibm.mc.client.util.McDateable;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McUserIdentity;

import java.io.Serializable;

public interface McManageable extends McCopyable, McDateable
{
	// Legal values for settings of sharing for the manageable object
	/*
	 * This manageable object has no rights to be shared
	 */
	public static final int NONE = 0;
	/*
	 * This manageable object has read rights
	 */
	public static final int READ = 1;
	/*
	 * This manageable object has full rights to be shared
	 */
	public static final int FULL = 2;
	/*
	 * This manageable object has use rights
	 */
	public static final int USE = 3;
	/*
	 * Sharing minimum value
	 */
	public static final int SHARINGMIN = NONE;
	/*
	 * Sharing maximum value
	 */
	public static final int SHARINGMAX = USE;
	
	// Legal values for actions on manageable objects
	/*
	 * Added action for object
	 */
	public static final int ADDED = 0;
	/*
	 * Changed action for object
	 */
	public static final int CHANGED = 1;
	/*
	 * Updated action for object
	 */
	public static final int UPDATED = 2;
	/*
	 * Removed action for object
	 */
	public static final int REMOVED = 3;
	/*
	 * Action minimum value
	 */
	public static final int ACTIONMIN = ADDED;
	/*
	 * Action maximum value
	 */
	public static final int ACTIONMAX = REMOVED;
	
	/**
	 * Value used to indicate that all are included 
	 * in an operation.
	 */
	public static final String ALL = "*ALL";

	public static final String DEFAULT = "*MGTC";
	public static final String EMPTY = "";
	
	public static final String MCCOMPONENTNAME = "Management Central";

	public static final String copyright = "(C) Copyright Example Corp. 1999,2004";

	/**
	 * Get the name of the manageable object.
	 *
	 * @return The name of the manageable object.
	 */
	public String getName() throws McException;
	
	/**
	 * Set the name of the manageable object.
	 *
	 * @param theName The name of the manageable object.
	 */
	public void setName(String theName) throws McException;

	/**
	 * Gets the identifier of the user who owns the manageable
	 * object.
	 *
	 * @return The identifier of the user who owns the manageable 
	 * object.
	 */
	public String getOwner() throws McException;

	/**
	 * Gets the user identity for the user who owns the manageable
	 * object.
	 *
	 * @return The user identity for the user who owns the manageable 
	 * object.
	 */
	public McUserIdentity getOwnerIdentity() throws McException;

	/**
	 * Get the type associated with this management collection object.
	 *
	 * @return The type associated with this management collection object.
	 */
	public String getType() throws McException;

	/**
	 * Gets the description for the manageable object. 
	 *
	 * @return The description for the manageable object.
	 */
	public String getDescription() throws McException;
	
	/**
	 * Sets the description for the manageable object. 
	 *
	 * The resulting description will be truncated after
	 * 256 characters.
	 *
	 * @param theDescription The description for the manageable object.
	 */
	public void setDescription(String theDescription) throws McException;

	/**
	 * Returns the managing system for the manageable object.
	 *
	 * @return The managing system for the manageable object.
	 */
	public String getManagingSystem() throws McException;

	/**
	 * Get the sharing level.
	 *
	 * @return The sharing level.
	 */
	public int getSharing() throws McException;
	
	/**
	 * Set the sharing level.
	 *
	 * @param sharing The sharing level.
	 */
	public void setSharing(int sharing) throws McException;

	/**
	 * Return the Application attributes for the manageable object.
	 *
	 * @return The Application attributes for the manageable object. This is an
	 * instance of <code>Serializable</code>.
	 */
	public Serializable getApplicationAttributes() throws McException;

	/**
	 * Set the Application attributes for the manageable object.
	 *
	 * @param attr - The Application attributes for the manageable object. This
	 * is an instance of <code>Serializable</code>.
	 */
	public void setApplicationAttributes(Serializable attr) throws McException;

	/**
	 * Returns the boolean value indicating whether the manageable object
	 * is currently managed.
	 *
	 * @return The boolean value indicating whether the manageable object
	 * is currently managed.
	 */
	public boolean isManaged() throws McException;

	/**
	 * Returns the <code>McKey</code> object containing the serialized key
	 * to the manageable object.
	 *
	 * @return The <code>McKey</code> reference  containing the serialized key
	 * to the manageable object.
	 */
	public McKey getMcKey() throws McException;

	/**
	 * Creates the key for the manageable object.
	 */
	public void createMcKey() throws McException;

	/**
	 * Get the auto increment flag indicating whether this object should
	 * be automatically incremented in the bundle containing it.
	 *
	 * @return <code>true</code> if this object automatically increments in
	 * the bundle.
	 */
	public boolean getAutoIncrement() throws McException;
	
	/**
	 * Set the auto increment flag indicating whether this object should
	 * be automatically incremented in the bundle containing it.
	 */
	public void setAutoIncrement(boolean value) throws McException;
	
	/**
	 * Set the category.
	 *
	 */
	public void setCategory(String value) throws McException;
	
	/**
	 * Get the category.
	 *
	 */
	public String getCategory() throws McException;	
	
	/**
	 * Add manageability to a manageable object. This routine is invoked 
	 * when the manageable object becomes managed.
	 * 
	 * @return - Flag indicating whether or not the manageable object
	 * should be replaced in the cache. This would be true if the owner
	 * information was not ready.
	 */
	public boolean addManageability() throws McException;

	/**
	 * Activate manageability for a manageable object.
	 *
	 * @return - Flag indicating whether or not the manageable object
	 * should be replaced in the cache. This would be true if the owner
	 * information was not ready.
	 */
	public boolean activateManageability() throws McException;
	
	/**
	 * Deactivate manageability for a manageable object. This routine is invoked 
	 * when the manageable object becomes unmanaged.
	 */
	public void deactivateManageability() throws McException;

	/**
	 * Change a manageable object to reflect that of the parameter manageable object.
	 * This method is used internally by the clone method of classes implementing this interface.
	 */
	public void changeBasedOn(McManageable manageable) throws McException;

	/**
	 * Removes manageability for a manageable object. This routine is invoked 
	 * when the manageable object is removed from the remote Management Central 
	 * system.
	 */
	public void removeManageability() throws McException;

	/**
	 * Returns a copy of the current manageable object.
	 */
	public McManageable copy() throws McException;

	/**
	 * Returns a flag indicating if the object should notify its listeners.
	 */
	public boolean shouldNotifyListeners() throws McException;

}
