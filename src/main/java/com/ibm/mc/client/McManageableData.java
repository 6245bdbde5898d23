package com.ibm.mc.client;

import com.ibm.mc.client.util.McDate;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUserIdentity;
import com.ibm.mc.client.util.McUtilities;

import java.io.Serializable;

public abstract class McManageableData implements McManageable
{
	private static String getCopyright() 
	{
		return McManageable.copyright;
	}

	static final long serialVersionUID = 5138404881035608444L;	

	private String name = null;
	private String owner = null;
	private McUserIdentity ownerID = null;
	private String description = null;
	protected long m_crtDate, m_chgDate, m_updDate;

	protected String systemName = null;
	protected Serializable applicationData = null;
	private boolean autoIncrement = false;
	private String category = null;
	private boolean shouldNotNotifyListeners = false;

	// type of copy used by copy()
	// 1 - deep copy while synchronized on this object
	// 2 - deep copy
	// any other value - use serialization
	private static int IS_COPYABLE = 1;

	static
	{
		try
		{
			IS_COPYABLE = Integer.parseInt(McProperties.getProperty("QYPSJ_ISCOPYABLE", "1"));
		}
		catch (Throwable t)
		{
			McTrace.logError("McManageableData.init", "error", t);
		}
	}


/**
 * McManageableData constructor.
 *
 * @param name The name of the manageable data object.
 * @param description The description of the manageable object.
 * @param applicationData The Application attributes for the object. This
 * is an instance of Serializable.
 */
public McManageableData(String name, String description, Serializable applicationData) throws McException
{

	McUtilities.verifyNotNull( name, "1",getClass().getName(),"McManageableData" );
	McUtilities.verifyNotNull( description, "2",getClass().getName(),"McManageableData" );

    // Set data to object attributes

	this.name = name;
	this.owner = McUser.getOwner();	
	if (owner.equals(""))
	{
		ownerID = null;
	}
	else
	{
		ownerID = new McUserIdentity(owner);
	}
	this.description = description;
	systemName = null;
	this.m_crtDate = System.currentTimeMillis();	
	m_chgDate = m_crtDate;
	m_updDate = m_crtDate;
	this.applicationData = applicationData;
	autoIncrement = false;
	category = DEFAULT;

	if (this.description.length() > 256)
	{
		this.description = this.description.substring(0, 256);
	}
	
	shouldNotNotifyListeners = !shouldNotifyListeners(McEnvironment.getLocalEnvironment());
	if (McTrace.isTraceInformationOn())
	{
		McTrace.logInformation("McManageableData.CTOR", this.getClass().getName());
	}
}

/**
 * McManageableData constructor.
 *
 * @param name - name of manageable object
 * @param description - description for manageable object
 * @param applicationData - objects for application attributes
 * @param autoIncrement - flag indicating whether this object is to
 * be auto-incremented.
 */
public McManageableData(String name, String description, Serializable applicationData, boolean autoIncrement) throws McException
{
	McUtilities.verifyNotNull( name, "1",getClass().getName(),"McManageableData" );
	McUtilities.verifyNotNull( description, "2",getClass().getName(),"McManageableData" );

    // Set data to object attributes

	this.name = name;
	this.owner =  McUser.getOwner();
	if (owner.equals(""))
	{
		ownerID = null;
	}
	else
	{
		ownerID = new McUserIdentity(owner);
	}
	this.description = description;
	systemName = null;
	this.m_crtDate = System.currentTimeMillis();	
	m_chgDate = m_crtDate;
	m_updDate = m_crtDate;
	this.applicationData = applicationData;
	this.autoIncrement = autoIncrement;
	category = DEFAULT;

	if (this.description.length() > 256)
	{
		this.description = this.description.substring(0, 256);
	}
	
	shouldNotNotifyListeners = !shouldNotifyListeners(McEnvironment.getLocalEnvironment());
	
	if (McTrace.isTraceInformationOn())
	{
		McTrace.logInformation("McManageableData.CTOR", this.getClass().getName());
	}
}

/**
 * McManageableData constructor.
 *
 * @param name - name of manageable object
 * @param description - description for manageable object
 * @param applicationData - objects for application attributes
 * @param autoIncrement - flag indicating whether this object is to
 * be auto-incremented.
 * @param category - String category, or null for the default category
 */
public McManageableData(String name, String description, Serializable applicationData, boolean autoIncrement, String category) throws McException
{

	McUtilities.verifyNotNull( name, "1",getClass().getName(),"McManageableData" );
	McUtilities.verifyNotNull( description, "2",getClass().getName(),"McManageableData" );

    // Set data to object attributes

	this.name = name;
	this.owner = McUser.getOwner();
	if (owner.equals(""))
	{
		ownerID = null;
	}
	else
	{
		ownerID = new McUserIdentity(owner);
	}
	this.description = description;
	systemName = null;
	this.m_crtDate = System.currentTimeMillis();	
	m_chgDate = m_crtDate;
	m_updDate = m_crtDate;
	this.applicationData = applicationData;
	this.autoIncrement = autoIncrement;
	if (category != null)
	{
		this.category = category;		
	}
	else
	{
		this.category = DEFAULT;
	}

	if (this.description.length() > 256)
	{
		this.description = this.description.substring(0, 256);
	}
	
	shouldNotNotifyListeners = !shouldNotifyListeners(McEnvironment.getLocalEnvironment());
	if (McTrace.isTraceInformationOn())
	{
		McTrace.logInformation("McManageableData.CTOR", this.getClass().getName());
	}
}


/**
 * Method used to get the description of this object.
 * 
 * @return The description of this object.
 */
public String getDescription() throws McException
{
	return description;	
}

/**
 * Method used to get the user name who owns this object.
 * 
 * @return The user name who owns this object.
 */
public String getOwner() throws McException
{
	if (ownerID != null)
	{
		return ownerID.getLocalUser();
	}
	else
	{
		return owner;
	}
}

/**
 * Method used to get the user identity for the user who owns this object.
 * 
 * @return The user identity for the user who owns this object.
 */
public McUserIdentity getOwnerIdentity() throws McException
{
	return ownerID;
}

/**
 * Method used to get the managing system (name or address) for this object. 
 * 
 * @return The managing system (name or address) for this object. 
 */
public String getManagingSystem() throws McException
{
	return systemName;
}

/**
 * Method to get the managed state of this object.
 * 
 * @return The managed state of this object.
 */
public boolean isManaged() throws McException
{
	if (systemName != null)
		return true;
	else
		return false;
}

/**
 * Method to get the date on which this object was created.
 * 
 * @return The date on which this object was created.
 */
public long getDateCreated() throws McException
{
	return m_crtDate;	
}

/**
 * Method to get the date on which this object was changed.
 * 
 * @return The date on which this object was changed.
 */
public long getDateChanged() throws McException
{
	return m_chgDate;	
}

/**
 * Method to get the date on which this object was updated.
 * 
 * @return The date on which this object was updated.
 */
public long getDateUpdated() throws McException
{
	return m_updDate;	
}

/**
 * Method to set the date on which this object was created.
 */
public void setDateCreated(long createdDate) throws McException
{
	m_crtDate = createdDate;
}

/**
 * Method to set the date on which this object was created.
 */
public void setDateCreated() throws McException
{
	m_crtDate = System.currentTimeMillis();
	m_chgDate = m_crtDate;
	m_updDate = m_crtDate;
}

/**
 * Method to set the date on which this object was changed.
 */
public void setDateChanged(long changedDate) throws McException
{
	m_chgDate = changedDate;
	m_updDate = m_chgDate;
}

/**
 * Method to set the date on which this object was changed.
 */
public void setDateChanged() throws McException
{
	m_chgDate = System.currentTimeMillis();
	m_updDate = m_chgDate;
}

/**
 * Method to set the date on which this object was updated.
 */
public void setDateUpdated(long updatedDate) throws McException
{
	m_updDate = updatedDate;
}

/**
 * Method to set the date on which this object was updated.
 */
public void setDateUpdated() throws McException
{
	m_updDate = System.currentTimeMillis();
}

/**
 * Method used to get the Application attributes Serializable object associated with this
 * object.
 * 
 * @return A Serializable Application attribute object.
 */
public java.io.Serializable getApplicationAttributes() throws McException
{
	return applicationData;
}

/**
 * Method used to set the Application attributes Serializable object associated with this
 * object.
 * 
 * @param applicationData A Serializable Application attribute object.
 */
public void setApplicationAttributes(Serializable applicationData) throws McException
{
	this.applicationData = applicationData;
}

/**
 * This method returns the boolean value indicating whether the 
 * manageable object increments with the bundle.
 */
public boolean getAutoIncrement() throws McException
{
	return autoIncrement;
}

/**
 * This method causes the manageable object to increment with the 
 * bundle. It may only be called while the object is not managed.
 * <p>
 * @param value The boolean value indicating whether an object contained
 * within a bundle should be automatically incremented.
 */
public final void setAutoIncrement(boolean value) throws McException
{
	if (!isManaged())
	{
		autoIncrement = value;
	}
	else
	{
		Object[] subs = new Object[2];

		subs[0] = "setAutoIncrement";
		subs[1] = getClass().getName();

		throw new McException(McService.getMessage("CPFB9B3", 2, subs));
	}
}

public void setCategory(String value) throws McException
{
	category = value;
}

public String getCategory() throws McException
{
	return category;
}
	
/**
 * Get the name of this object.
 * 
 * @return The name of this object.
 */
public String getName() throws McException
{
	return name;	
}

/**
 * Set the name of this object.
 * 
 * @param theName The name of this object.
 */
public void setName(String theName) throws McException
{
	if (theName == null)
	{
		Object[] subs = new Object[4];
		
		subs[0] = "1";
		subs[1] = "null";
		subs[2] = "McManageableData";
		subs[3] = getClass().getName();
				
		throw new McException(McService.getMessage("CPFB9BE", 2, subs));
	}

	name = theName;
}

/**
 * Method used to get the type of this object. 
 * 
 * @return The type of this object. 
 */
public String getType() throws McException
{
	return getClass().getName();
}

/**
 * Set the description of this object. 
 * 
 * @param theDescription The description of this object. 
 */
public void setDescription(String theDescription) throws McException
{
	if (theDescription == null)
	{
		Object[] subs = new Object[4];
		
		subs[0] = "1";
		subs[1] = "null";
		subs[2] = "McManageableData";
		subs[3] = getClass().getName();
				
		throw new McException(McService.getMessage("CPFB9BE", 2, subs));
	}
		
	description = theDescription;

	if (description.length() > 256)
	{
		description = description.substring(0, 256);
	}
}

/**
 * Method to get the sharing attribute for this object.
 * 
 * @return The sharing attribute for this object.
 */
public abstract int getSharing() throws McException;

/**
 * Method to set the sharing attribute for this object.
 * 
 * @param sharing The sharing attribute for this object.
 */
public abstract void setSharing(int sharing) throws McException;

/**
 * Method to add manageability to an object. To add
 * manageability means to change an unmanaged resource to a managed resource.
 * The managing system will be set to the address of the local environment.
 *
 * @return The boolean flag indicating whether the manageable object
 * should be replaced in the cache.
 */
public boolean addManageability() throws McException
{
	systemName = McConnectionManager.getLocalEnvironment().getHostAddress();
	boolean updateNeeded = false;

	if (ownerID != null)
	{
		updateNeeded = ownerID.setToLocalUser();
		owner = ownerID.getLocalUser();
	}
	else if (!owner.equals(""))
	{
		ownerID = new McUserIdentity(owner);
		updateNeeded = true;
	}

	return updateNeeded;
}

/**
 * Method to activate manageability for an object. 
 *
 * @return The boolean flag indicating whether the manageable object
 * should be replaced in the cache.
 */
public boolean activateManageability() throws McException
{
	systemName = McConnectionManager.getLocalEnvironment().getHostAddress();
	boolean updateNeeded = false;

	if (ownerID != null)
	{
		updateNeeded = ownerID.setToLocalUser();
		owner = ownerID.getLocalUser();
	}
	else if (!owner.equals(""))
	{
		ownerID = new McUserIdentity(owner);
		updateNeeded = true;
	}

	return updateNeeded;
}

/**
 * Method to deactivate manageability for an object. To deactivate
 * manageability means to change a managed object into an unmanaged object.
 * To accomplish this, the object's managing system should be set to <code>null</code>
 * value.
 */
public void deactivateManageability() throws McException
{
	systemName = null;
}

/**
 * Change a manageable object to reflect that of the parameter manageable object.
 * This method is used internally by the clone method.
 */
public void changeBasedOn(McManageable manageable) throws McException
{
	if (this == manageable)
		return;
		
	if (getClass().getName().equals(manageable.getClass().getName()))
	{
		shouldNotNotifyListeners = !manageable.shouldNotifyListeners();
		setName(manageable.getName());
		setDescription(manageable.getDescription());
		setCategory(manageable.getCategory());
		setSharing(manageable.getSharing());
		setDateChanged();

		Serializable appData = (Serializable)McUtilities.deepCopy(manageable.getApplicationAttributes());
		setApplicationAttributes(appData);
	}
	else
	{
		Object[] subs = new Object[2];

		subs[0] = "changeBasedOn";
		subs[1] = getClass().getName();

		throw new McException(McService.getMessage("CPFB9B3", 2, subs));
	}		
}

/**
 * Method to remove manageability from a manageable object.
 */
public void removeManageability() throws McException
{
	systemName = null;
}

/**
 * Returns a copy of this object, made in the way selected by IS_COPYABLE.
 *
 * @return A copy of this instance.
 */
public McManageable copy() throws McException
{
	if (IS_COPYABLE == 1)
	{
		synchronized (this)
		{
			return (McManageable)deepCopy();
		}
	}
	else if (IS_COPYABLE == 2)
	{
		return (McManageable)deepCopy();
	}
	else
	{
		return (McManageable)McUtilities.Deserialize(McUtilities.Serialize(this));
	}

}

/**
 * Method utilized to determine whether listeners should be notified
 * when this object is updated
 *
 */
public final boolean shouldNotifyListeners() throws McException
{
	return !shouldNotNotifyListeners;
}

public Object deepCopy() throws McException
{
	McManageableData instance = null;

	try
	{
		// clone the object to get the default primitive types.
		instance = (McManageableData)super.clone();

		instance.name = name;
		instance.owner = owner;
		instance.description = description;
		instance.systemName = systemName;
		instance.category = category;
		instance.autoIncrement = autoIncrement;

		instance.m_chgDate = m_chgDate;
		instance.m_crtDate = m_crtDate;
		instance.m_updDate = m_updDate;
		
		instance.shouldNotNotifyListeners = shouldNotNotifyListeners;
		
		if (ownerID != null)
		{
			instance.ownerID = (McUserIdentity)ownerID.deepCopy();
		}
		
		instance.applicationData = (Serializable)McUtilities.deepCopy(applicationData);
	}
	catch (Throwable t)
	{
		Object[] subs = new Object[1];

		subs[0] = getClass().getName();

		McException mt = new McException(McService.getMessage("CPFB9B4", 2, subs), t);
		
		if (McTrace.isTraceErrorOn())
		{
			McTrace.logError("McManageableData.copy", toString(), t);		
		}

		McService.log(mt);

		throw mt;
	}

	return instance;
}

/**
 * Clones this object. The clone is unmanaged, owned by the current
 * user and has a new created date.
 *
 * @return A clone of this instance.
 */
public Object clone() throws CloneNotSupportedException
{
	McManageableData instance = null;

	try
	{
		// clone the object to get the default primitive types.
		instance = (McManageableData)super.clone();

		instance.systemName = null;

		instance.changeBasedOn(this);

		// New clone will always be owned by the user
		// who called the clone function

		instance.owner = McUser.getOwner();
		instance.ownerID = new McUserIdentity(instance.owner);

		// New clone will always have a new created date
		
		instance.setDateCreated();

		if (McTrace.isTraceInformationOn())
		{
			McTrace.logInformation("McManageableData.clone", instance.toString());
		}

	}
	catch (Throwable t)
	{
		Object[] subs = new Object[1];

		subs[0] = getClass().getName();

		McService.log(new McException(McService.getMessage("CPFB9B4", 2, subs), t));

		if (McTrace.isTraceErrorOn())
		{
			McTrace.logError("McManageableData.clone", toString(), t);		
		}
		
		throw new CloneNotSupportedException("McManageableData.clone has failed");		
	}

	return instance;
}

// Subclasses may override this to suppress listener notification.
protected boolean shouldNotifyListeners(McEnvironmentIfc env) throws McException
{
	return true;
}

/**
 * Returns a string representation of this manageable object.
 *
 * @return A string representation of this manageable object.
 */
public String toString()
{
	return ("Name: " + name + "  Owner: " + owner + "  OwnerID: " + ownerID + 
		"  Created: " + McDate.format(m_crtDate) + "  Changed: " + McDate.format(m_chgDate) + "  Updated: " + McDate.format(m_updDate) +
		"\n\tClass: " + getClass().getName() + "@" + Integer.toHexString(hashCode()));
}

}
