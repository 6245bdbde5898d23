package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McUserIdentity;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The McManageableSelectionCriteria class is used to specify which system managed objects
 * are to be included or excluded for inclusion in a System Model collection.  It can be used
 * to add or remove a Managed Resource from one or more system models.
 * The following are variables that can be used to determine if a Managed Resource is included
 * or excluded from a model: type, category, owner, shared and lastchanged date.
 *
 * This is the default McManageableSelectionCriteriaIfc implementation provided by the Managed Collection 
 * Foundation.
 *
 * Constructors accept types as a String or a Vector and categories as a String or an array.
 * Internally the types are kept in a Vector and the categories in a String array.
 * Accessors return the internal variables (i.e. getCategoryList() returns the internal
 * categoryList String array).
 */

public 	class	McManageableSelectionCriteria implements McManageableSelectionCriteriaIfc
 {
// Class Variables

    static final long serialVersionUID = -7414490665591393232L;
    
    /**       The user. */
    private     String		user			= null;

    /**       The McUserIdentity value, null if the user is "*ALL". */
	private	    McUserIdentity	userID			= null;

	/**       The Manageable types to be included. */
    private	    Vector		typeList		= null;

	/** 		The category types to be included. */
    private	    String[]	categoryList	= null;
    
    /**       The owners usernames to be included. */
    private     Vector		ownerList		= null;

    /**       Whether shared MRs are intended to be included. */
    private     boolean		includeSharing	= false;

    /**       The date last changed to be selected. */
    private     long		lastChanged		= 0;

	/** 		The delete criteria to be used for managed resources that no longer match. */
    protected   McDeleteCriteriaIfc deleteCriteriaIfc	= null;

	/** 		The sort criteria to be used for ordering managed resources. */
    protected   McSortCriteriaIfc   sortCriteriaIfc		= null;

    /**
     * Returns the copyright statement.
     * @return	The copyright statement.
     */
    private	static	String	getCopyright() { return "(C) Copyright Sample Systems 1999,2004"; }

/**	
 * Creates a McManageableSelectionCriteria object that matches
 * system managed objects of a given type and category associated with the current owner.
 * Wildcards ("*ALL") may be specified for the managed type and category.
 * Types and categories are matched exactly; descendant or parent types are not
 * selected automatically.
 * If category is null it defaults to "*MGTC".
 *
 * @param type		The type of managed objects to be selected.
 * @param category	The category of managed objects to be selected. Null will default to "*MGTC".
 * @param ownerList		The owners of the managed objects to be selected.  Null places no
 * 							restriction by owner list.
 * @param includeSharing	Determines if *shared managed objects are to be included in the
 * 							selection.
 * @param lastChanged	Only managed objects changed at or after this date pass this
 * 							selection criteria; 0 disables the check.
 * 
 * @exception	McException	Thrown if type is null, see message for details.
 */
  public	McManageableSelectionCriteria(String 	type,
    							String 		category,
    							Vector		ownerList,
    							boolean 	includeSharing,
    							long 		lastChanged)
    							throws McException  {
    
    
    if (type == null)  {
    	Object[] subs = { "1","null","McManageableSelectionCriteria", this.getClass().getName() };
        throw new McException(McService.getMessage("CPFB9BE", 2, subs));
    }
    this.user = McUser.getOwner();
    if (this.user.equals("*ALL")) {
        this.userID = null;
    } else {
        this.userID = new McUserIdentity(this.user);
    }
    
    typeList = new Vector(1);
    typeList.addElement(type);
    
    if (category == null) {
    	categoryList = new String[1];
    	categoryList[0] = "*MGTC";
	} else {
	    categoryList = new String[1];
	    categoryList[0] = category;
	}
    this.ownerList        = ownerList;
    this.includeSharing   = includeSharing;
    this.lastChanged      = lastChanged;
 }
     
/**	
 * Creates a McManageableSelectionCriteria object that matches
 * system managed objects of a given type and any of the given categories associated with the current owner.
 * If categoryList is null it defaults to "*MGTC".
 *
 * @param type		The type of managed objects to be selected.
 * @param categoryList	The categories of managed objects to be selected.
 * @param ownerList		The owners of the managed objects to be selected.  Null places no
 *							restriction by owner list.
 * @param includeSharing	Determines if *shared managed objects are to be included in the 
 *							selection.
 * @param lastChanged	Only managed objects changed at or after this date pass this
 *							selection criteria; 0 disables the check.
 * 
 * @exception	McException	Thrown if type is null, see message for details.
 */
public	McManageableSelectionCriteria(String 	type,
    					String[] 	categoryList,
    					Vector		ownerList,
    					boolean 	includeSharing,
    					long 		lastChanged)
    					throws McException  {
    if (type == null)  {
        Object[] subs = { "1","null","McManageableSelectionCriteria", this.getClass().getName() };
        throw new McException(McService.getMessage("CPFB9BE", 2, subs));
    }
    this.user = McUser.getOwner();
    if (this.user.equals("*ALL")) {
        this.userID = null;
    } else {
        this.userID = new McUserIdentity(this.user);
    }
    
    typeList = new Vector(1);
    typeList.addElement(type);
    
    if (categoryList == null) {
		this.categoryList = new String[1];
		this.categoryList[0] = "*MGTC";
    } else {
		this.categoryList = categoryList;
    }
    this.ownerList        = ownerList;
    this.includeSharing   = includeSharing;
    this.lastChanged      = lastChanged;
}
 
/**	
 * Creates a McManageableSelectionCriteria object that matches
 * system model objects of a given category, type list and owner associated with the current owner.
 * Wildcards ("*ALL") may be specified as the first element of the type list and for the category.
 * Types and categories are matched exactly; descendant or parent types are not
 * selected automatically.
 * The type list must be composed of "."-delimited type denoting a type in the
 * managed resource class hierarchy (i.e. "*ALL" or "<B>PARTITION</B>" or  "<B>PARTITION.VPARTITION</B>",
 * etc.)   If category is null, then the category defaults to "*MGTC".
 *
 * @param typeList	The list of "."-delimited type denoting a type in the
 *							managed resource class hierarchy of the managed objects to be selected.
 * @param category		The category of managed objects to be selected. Null will default to "*MGTC".
 * @param ownerList		The owners of the managed objects to be selected.  Null places no
 *							restriction by owner list.
 * @param includeSharing	Determines if *shared managed objects are to be included in the
 *							selection.
 * @param lastChanged	Only managed objects changed at or after this date pass this
 *							selection criteria; 0 disables the check.
 * 
 * @exception	McException	Thrown if typeList is null, see message for details.
 */
public	McManageableSelectionCriteria(Vector	typeList,
    					String 		category,
    					Vector		ownerList,
    					boolean 	includeSharing,
    					long 		lastChanged)
    					throws McException  {

    if (typeList == null)  {
        Object[] subs = { "1","null","McManageableSelectionCriteria", this.getClass().getName() };
        throw new McException(McService.getMessage("CPFB9BE", 2, subs));
    }
    this.user = McUser.getOwner();
    if (this.user.equals("*ALL")) {
        this.userID = null;
    } else {
        this.userID = new McUserIdentity(this.user);
    }
    
	this.typeList 	= typeList;
    
    
    if (category == null) {
		this.categoryList = new String[1];
		this.categoryList[0] = "*MGTC";
    } else {
		this.categoryList = new String[1];
		this.categoryList[0] = category;
    }
    this.ownerList        = ownerList;
    this.includeSharing   = includeSharing;
    this.lastChanged      = lastChanged;
}

/**	
 * Creates a McManageableSelectionCriteria object that matches
 * system model objects of the given categories, type list and owner associated with the current owner.
 * The type list must be composed of "."-delimited type denoting a type in the
 * managed resource class hierarchy (i.e. "*ALL" or "<B>PARTITION</B>" or  "<B>PARTITION.VPARTITION</B>",
 * etc.)   If categoryList is null, then the category defaults to "*MGTC".
 *
 * @param typeList	The list of "."-delimited type denoting a type in the
 *							managed resource class hierarchy of the managed objects to be selected.
 * @param categoryList	The categories of managed objects to be selected.
 * @param ownerList		The owners of the managed objects to be selected.  Null places no
 *							restriction by owner list.
 * @param includeSharing	Determines if *shared managed objects are to be included in the
 *							selection.
 * @param lastChanged	Only managed objects changed at or after this date pass this
 *							selection criteria; 0 disables the check.
 * 
 * @exception	McException	Thrown if typeList is null, see message for details.
 */
public	McManageableSelectionCriteria(Vector	typeList,
    					String[] 	categoryList,
    					Vector		ownerList,
    					boolean 	includeSharing,
    					long 		lastChanged)
    					throws McException  {

    if (typeList == null)  {
        Object[] subs = { "1","null","McManageableSelectionCriteria", this.getClass().getName() };
        throw new McException(McService.getMessage("CPFB9BE", 2, subs));
    }
    
    this.user = McUser.getOwner();
    if (this.user.equals("*ALL")) {
        this.userID = null;
    } else {
        this.userID = new McUserIdentity(this.user);
    }
    
	this.typeList 	= typeList;
    
    if (categoryList == null) {
		this.categoryList = new String[1];
		this.categoryList[0] = "*MGTC";
    } else {
		this.categoryList = categoryList;
    }
    this.ownerList        = ownerList;
    this.includeSharing   = includeSharing;
    this.lastChanged      = lastChanged;
 }

/** 
 * Returns the user for the McManageableSelectionCriteria.
 * If the user is not "*ALL", the local user of its identity is returned.
 *
 * @return	The user.
 * 
 * @exception	McException	Thrown, see message for details.
 */
public	String		getUser() throws McException {
    if (this.userID != null) return this.userID.getLocalUser();
    else return this.user;
} 

/** 
 * Sets the TypeList to a Vector containing only the specified type String.
 * The type must be a "."-delimited type denoting a type in the
 * managed resource class hierarchy (i.e. "*ALL" or "<B>PARTITION</B>" or  "<B>PARTITION.VPARTITION</B>",
 * etc.)   Wildcards ("*ALL") may be specified for the managed type.
 *
 * @param type	The type String required by managed objects to be selected.
 *
 * @exception	McException	Thrown if type is null, see message for details.
 */
public	void	setType(String type) throws McException	{
    if (type == null)  {
        Object[] subs = { "1","null","setType", this.getClass().getName() };
        throw new McException(McService.getMessage("CPFB9BE", 2, subs));
    }
    this.typeList 	   = new Vector();
    typeList.add(type);
} 

/** 
 * Returns the constrained type String required by this
 * McManageableSelectionCriteria.  Only valid if the type list holds exactly one type.
 * 
 * @return	The constrained type.
 *
 * @exception	McException	Thrown if the type list does not hold exactly one type.
 */
public	String	getType() throws McException	{
    if (typeList.size() != 1) {
       Object[] subs = {"getType", this.getClass().getName() };
       throw new McException(McService.getMessage("CPFB9B3", 2, subs));
    }
    return (String) typeList.elementAt(0);
} 

/** 
 * Returns the type list constrained by this
 * McManageableSelectionCriteria.
 * The type list is composed of "."-delimited types denoting a type in the
 * managed resource class hierarchy (i.e. "*ALL" or "<B>PARTITION</B>" or  "<B>PARTITION.VPARTITION</B>",
 * etc.)
 * 
 * @return	The constrained type list.
 *
 * @exception	McException	Thrown, see message for details.
 */
public	Vector	getTypeList() throws McException	{
    return typeList;
} 

/** 
 * Sets the OwnerList that restricts which owners' managed objects are selected.
 * 
 * @param ownerList	The owners of the managed objects to be selected.  Null places no
 *							restriction by owner list.
 * 
 * @exception	McException	Thrown.
 */
public	void	setOwnerList(Vector ownerList) throws McException	{
    this.ownerList = ownerList;
} 

/**
 * Returns a copy of the list of owners who are allowed for selection.
 * 
 * @return	List of selected owners, or null if none is set.
 *
 * @exception	McException	Thrown, see message for details.
 */
public	Vector	getOwnerList() throws McException   {

Vector   owners     = null;

if (this.ownerList != null)  {
    owners = new 	Vector(this.ownerList.size()+1);
	Enumeration	e = this.ownerList.elements();
	
while (e.hasMoreElements())  {
 	owners.addElement(e.nextElement());
}
}
return owners;

} 

/** 
 * Sets the IncludeSharing variable to indicate that *shared managed objects 
 * are to be selected.
 * 
 * @param includeSharing	True if *shared managed objects are to be included.
 *
 * @exception	McException	Thrown.
 */
public	void	setIncludeSharing(boolean includeSharing) throws McException	{
    this.includeSharing = includeSharing;
} 

/** 
 * Returns whether *shared managed objects is included in the selection.
 * 
 * @return	Whether *shared managed objects is included in the selection.
 *
 * @exception	McException	Thrown, see message for details.
 */
public	boolean	getIncludeSharing() throws McException	{
    return this.includeSharing;
} 

/** 
 * Sets the category of the managed objects to be included.
 * If categoryList is null it defaults to "*MGTC".
 * 
 * @param categoryList The category types that are constrained by this managed selection
 *
 * @exception	McException	Thrown, see message for details.
 */
public	void	setCategoryList(String[] categoryList) throws McException	{
	if (categoryList == null)
		{this.categoryList = new String[] { "*MGTC" };}
	else 
		{this.categoryList = categoryList;}
}

/** 
 * Returns the category list constrained by this
 * McManageableSelectionCriteria.
 * 
 * @return	The constrained category list.
 *
 * @exception	McException	Thrown, see message for details.
 */
public	String[]	getCategoryList() throws McException	{
	return this.categoryList;
} 

/** 
 * Sets the date last changed of the managed objects to be selected.  Only
 * managed objects changed at or after the specified date are selected;
 * 0 disables the check.
 * 
 * @param lastChanged	Specifies the date last changed to be matched.
 * 
 * @exception	McException	Thrown, see message for details.
 */
public	void	setLastChanged(long lastChanged) throws McException	{
    this.lastChanged = lastChanged;
} 

/** 
 * Returns the date last changed of the managed objects to be selected.  Only
 * managed objects changed at or after this date are selected; 0 means no check.
 * 
 *	@return	The date last changed
 * 
 * @exception	McException	Thrown, see message for details.
 */
public	long	getLastChanged() throws McException	{
    return this.lastChanged;
} 

/**
 * Sets the delete criteria to be used for managed resources that no longer match.
 *
 * @param	delCriteriaIfc	The delete criteria.
 *
 * @exception	McException	Thrown, see message for details.
 */
public	 void	setDeleteCriteria(McDeleteCriteriaIfc delCriteriaIfc)
									throws McException	{
   this.deleteCriteriaIfc = delCriteriaIfc;
}

/**
 * Returns the delete criteria to be used for managed resources that no longer match.
 *
 * @return	The delete criteria.  Null if delete criteria null.
 *
 * @exception	McException	Thrown, see message for details.
 */
public	McDeleteCriteriaIfc	getDeleteCriteria() throws McException	{
    return deleteCriteriaIfc;
}

/**
 * Sets the sort criteria to be used for managed resources.
 *
 * @param	sortCriteriaIfc	The sort criteria.
 *
 * @exception	McException	Thrown, see message for details.
 */
public	 void	setSortCriteria(McSortCriteriaIfc sortCriteriaIfc)
									throws McException	{
   this.sortCriteriaIfc = sortCriteriaIfc;
}

/**
 * Returns the sort criteria to be used for managed resources.
 *
 * @return	The sort criteria.  Null if sort criteria null.
 *
 * @exception	McException	Thrown, see message for details.
 */
public	McSortCriteriaIfc	getSortCriteria() throws McException	{
    return sortCriteriaIfc;
}

 /**
 * Determines whether the given managed object satisfies this selection criteria.
 *
 * @param	mgbl	A Manageable object.
 *
 * @return	Whether or not the Manageable object satisfies the criteria.
 *
 * @exception	McException	Thrown if mgbl is null, see message for details.
 */
 public boolean isSatisfiedBy(McManageable mgbl) throws McException  {

     if (mgbl == null)  {
         Object[] subs = { "1","null","isSatisfiedBy",
                            this.getClass().getName() };
         throw new McException(McService.getMessage("CPFB9BE", 2, subs));
     }

     // Check date last changed
     long mgblDateChanged = mgbl.getDateChanged();

     if ((this.lastChanged != 0) && (lastChanged > mgblDateChanged))	 {
         return false;		// Not matching date last changed
     }

     // Check type
     if ((!((String) typeList.elementAt(0)).equals("*ALL"))
             && (!typeList.contains(mgbl.getType())))  {
         return false;		// Not matching type
     }

     // Check owner
     boolean ownersMatch = false;
     if(this.userID != null && mgbl.getOwnerIdentity() != null) {
    	  ownersMatch = this.userID.equals(mgbl.getOwnerIdentity());
     }else{
    	  ownersMatch = this.user.equals(mgbl.getOwner());
     }

	String mgblOwner = mgbl.getOwner();

	boolean userIsSuperUser   = McOSUser.isSuperUser(this.user);
	if (userIsSuperUser) {
		if (ownerList != null && !ownerList.contains(mgblOwner)) {
			return false;			// Owner not on the owner list
		}
	} else if (includeSharing) {
		if (mgbl.getSharing() < 1 && !ownersMatch) {
			return false;			// Not *shared and not the owner
		}
		if (mgbl.getSharing() >= 1 && !ownersMatch) {
			if ((ownerList != null) && (!ownerList.contains(mgblOwner)))  {
				return false;		// *shared, but owner not on the list
			}
		} else if (ownersMatch && ownerList != null && !ownerList.contains(this.getUser())) {
			return false;			// User is the owner, but not on the list
		}
	} else if (!ownersMatch) {
		return false;				// *private and not matching owner
	}

     // Check category
     if (!categoryList[0].equals("*ALL"))  {
	 	 String mgblCategory = mgbl.getCategory();
	 	 int i = 0;
	      for (; i < categoryList.length; i++) {
	    	  if (categoryList[i].equals(mgblCategory)) break; }
	         if (i == categoryList.length )  {
	    		return false;	           		// Not matching category
	     	}
	}

return true; }
          

public String toString()  {
    String s1 = "\n\tUser: " + this.user;
    String s2 = "";
    if (typeList != null)
	s2 = " Type: " + typeList;
    String s3 = " CategoryList size: " + categoryList.length;
    String s4 = "";
    if (this.ownerList != null)
        s4 = " Shared: " + includeSharing + " OwnerList: " + this.ownerList;
    String s5 = "";
    if (this.lastChanged != 0)
        s5 = " LastChanged: " + lastChanged + " ";

 return (s1 + s2 + s3 + s4 + s5);
}

}
