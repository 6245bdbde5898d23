package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

import java.io.Serializable;
import java.util.Vector;

/**
 * McManageableSelectionCriteriaIfc is used to specify which System Managed objects are to be
 * included for inclusion in a System Model collection.  It can be used to add or remove
 * a Managed Resource to one or more System Models.  The following are variables that can be used to
 * determine if a Managed Resource is included or excluded from a model.
 */

public	interface	McManageableSelectionCriteriaIfc extends Serializable, Cloneable
{

// Class Variables

    /** 	The copyright statement. */
    static final String copyright = "(C) Copyright Sample Systems 1999,2004";

	/**
	 * Returns the user for the McManageableSelectionCriteriaIfc.
	 *
	 *	@return	The user.
	 * 
	 * @exception	McException	Thrown, see message for details.
	 */
	 String	getUser() throws McException;

	/** 
	 * Sets the managed object type that this system managed object is to be
	 * comprised.
	 * The specified managed object type must be composed of "."-delimited type denoting a 
	 * type in the managed resource class hierarchy (i.e. "*ALL" or "<B>PARTITION</B>", "<B>PARTITION.VPARTITION</B>", etc.).
	 * Wildcards ("*ALL") may be specified for the managed type.
	 * 
	 * @param type	The managed object type.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
	 void	setType(String type) throws McException;

	/** 
	 * Returns the managed object type that this system managed object is to be comprised.
	 * The returned managed resource type is composed of "."-delimited type denoting a 
	 * type in the managed resource class hierarchy (i.e. "*ALL" or "<B>PARTITION</B>", "<B>PARTITION.VPARTITION</B>", etc.).
	 * 
	 * @return	The managed object type.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
	 String	getType() throws McException;

	/** 
	 * Returns The type list that identifies the managed objects to be included in the system
	 * management model.
	 * The returned managed resource types are composed of "."-delimited type denoting a 
	 * type in the managed resource class hierarchy (i.e. "*ALL" or "<B>PARTITION</B>", "<B>PARTITION.VPARTITION</B>", etc.).
	 * 
	 * @return	Vector String elements are "."-delimited types, denoting a type in the
	 * managed resource class hierarchy, which the managed objects will have to be selected.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
	 Vector	getTypeList() throws McException;

	/** 
	 * Sets the OwnerList that restricts which owners' managed objects are selected.
	 * 
	 * @param ownerList		The owners of the managed objects to be selected.  Null places no
	 * 								restriction by owner list.
	 * 
	 * @exception	McException	Thrown, see message for details.
	 */
	 void	setOwnerList(Vector ownerList) throws McException;

	/**
	 * Returns the list of owners who are allowed for selection.  See setOwnerList() for definition.
	 * 
	 * @return	List of selected owners.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
	 Vector	getOwnerList() throws McException;

	/** 
	 * Determines if *shared managed objects are to be included.
	 * 
	 * @param includeSharing	True if *shared managed objects are to be included.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
	 void	setIncludeSharing(boolean includeSharing) throws McException;

	/** 
	 * Returns whether *shared managed objects are included or excluded for selection in a system model.
	 * 
	 * @return	True if *shared managed objects are included.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
	 boolean	getIncludeSharing() throws McException;

	/** 
	 * Set the category list that identifies the managed objects to be included in the system management model.
	 * @param categoryList	The categories of managed objects to be selected.
	 * @exception	McException	Thrown, see message for details.
	 */
	  void	setCategoryList(String[] categoryList) throws McException;

	/** 
	 * Returns the categories one of which the managed objects selected for this system management model must match.
	 *
	 * @return	categoryList	
	 * @exception	McException	Thrown, see message for details.
	 */
	 String[]	getCategoryList() throws McException;

	/** 
	 * Returns the date last changed of the managed objects to be selected.
	 * 
	 *	@return	The date last changed
	 * 
	 * @exception	McException	Thrown, see message for details.
	 */
    long	getLastChanged() throws McException;

	/** 
	 * Sets the date last changed of the managed objects to be selected.
	 * 
	 * @param lastChanged	Specifies the date last changed to be matched.
	 * 
	 * @exception	McException	Thrown, see message for details.
	 */
     void	setLastChanged(long lastChanged) throws McException;

	/**
	 * Determines whether the given managed object satisfies this selection criteria.
	 *
	 * @param	obj	A Manageable object.
     *
	 * @return	boolean	whether or not Manageable object satisfies the criteria.
	 *
     * @exception	McException	Thrown, see message for details.
     */
    boolean isSatisfiedBy(McManageable obj) throws McException;

	/**
	 * Returns the delete criteria to be used for managed resources that no longer match.
	 *
	 * @return	The delete criteria.  Null if delete criteria null.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
     McDeleteCriteriaIfc getDeleteCriteria() throws McException;

	/**
	 * Sets the delete criteria to be used for managed resources that no longer match.
	 *
	 * @param	delCriteriaIfc	The delete criteria.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
     void setDeleteCriteria(McDeleteCriteriaIfc delCriteriaIfc) throws McException;

	/**
	 * Returns the sort criteria to be used for managed resources.
	 *
	 * @return	The sort criteria.  Null if there are no sort criteria specified.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
     McSortCriteriaIfc getSortCriteria() throws McException;

	/**
	 * Sets the sort criteria for managed resources.
	 *
	 * @param	sortCriteriaIfc	The sort criteria.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
     void setSortCriteria(McSortCriteriaIfc sortCriteriaIfc) throws McException;

}
