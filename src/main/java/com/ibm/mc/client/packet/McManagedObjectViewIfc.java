package com.ibm.mc.client.packet;

import com.ibm.mc.client.notification.McUpdateIfc;
import com.ibm.mc.client.util.McException;

import java.rmi.RemoteException;

/**
 * A view registered with McManagedObjectManager: it is given the events
 * that a packet server sends to its object id.
 */
public interface McManagedObjectViewIfc
{
   static final String copyright = "(C) Copyright Sample Vendor 1999,2004";

   /**
    * Returns the object id the view was registered with.
    * @return The object id, 0 when the view is not registered.
    * @exception McException Thrown when an error occurs.
    */
   public int getObjectId() throws McException;

   /**
    * Processes an event sent by the packet server.
    * @param event The event.
    * @exception RemoteException Thrown when the event cannot be processed.
    */
   public void update(McUpdateIfc event) throws RemoteException;
}
