package com.ibm.mc.client;

import com.ibm.mc.client.notification.McAttachable;
import com.ibm.mc.client.notification.McManageableListener;
import com.ibm.mc.client.notification.McManageableNotifier;
import com.ibm.mc.client.util.McException;

/**
 * McManageableViewIfc allows clients to receive notifications about added,
 * removed, or changed Managed Resources.
 * This Interface define notifications sent to a client about additions, removals,
 * and changes to Managed Resources that the local client has an interest.
 */
public interface McManageableViewIfc extends McAttachable,
										   McManageableNotifier	{

// Class Variables

    /** 	The copyright statement. */
    static final String copyright = "(C) Copyright Sample Systems 1999,2004";

	
	/**
	 * Returns the managable id.
	 * 
	 * @return	The identifier for this system management model object.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
	 String		getId() throws McException;

	
	/**
	 * Returns whether or not User has Unique Modifiable View for Model Element.
	 * 
	 * @return	True if real client has unique modifiable view.
	 *
	 * @exception	McException	Thrown, see message for details.
	 */
	 boolean		isManageableUnique() throws McException;

	/**
	 * Adds Managed Resource and returns copy.
	 * 
	 * @return	The added managed resource.
	 *
	 * @exception	McException	Thrown, see resource add message for details.
	 */
    McManageable	addManageable() throws McException;

	/**
	 * Updates Manageable and returns copy.
	 * 
	 * @return	The updated managed resource.
	 *
	 * @exception	McException	Thrown, see resource change message for details.
	 */
    McManageable	changeManageable() throws McException;

	/**
     * Retrieves Model Element and returns copy.
	 * 
	 * @return	The managed object retrieved.
	 *
	 * @exception	McException	Thrown, see resource retrieve message for details.
	 */
     McManageable	getManageable() throws McException;

	/**
     * Removes Model Element.
	 * 
	 * @exception	McException	Thrown, see resource remove message for details.
	 */
     void		removeManageable() throws McException;

	/**
	 * Returns whether system model object is still managed.
	 *
	 * @return	True if still managed.
	 * 
	 * @exception	McException	Thrown, see resource message for details.
	 */
     boolean		isManageableManaged() throws McException;

	/**
	 * Create manageable view of same class based on the manageable.
	 * 
	 * @return A manageable view based on the given manageable in the view.
	 *
	 * @exception McException Thrown, see message for details.
	 */
	 McManageableViewIfc createBasedOn() throws McException;

	/**
	 * Attaches a manageable listener to this view.
	 *
	 * @param listener The listener to attach.
	 *
	 * @exception McException Thrown, see message for details.
	 */
	 void attachManageableListener(McManageableListener listener) throws McException;

	/**
	 * Detaches a manageable listener from this view.
	 *
	 * @param listener The listener to detach.
	 *
	 * @exception McException Thrown, see message for details.
	 */
	 void detachManageableListener(McManageableListener listener) throws McException;

}
