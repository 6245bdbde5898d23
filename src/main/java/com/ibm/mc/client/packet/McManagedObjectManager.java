package com.ibm.mc.client.packet;

import com.ibm.mc.client.McPacketManageable;
import com.ibm.mc.client.notification.McUpdateIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMethod;
import com.ibm.mc.client.util.McMethodThread;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUtilities;

import java.util.Hashtable;

/**
 * The registry of the views of packet managed objects in this JVM. A view
 * registers to get an object id; the events that a packet server sends to
 * that object id are handed to the view's update method, one after the
 * other on a thread of their own, so that the connection goes on reading
 * the replies a view may wait for while it handles an event.
 */
public class McManagedObjectManager
{
   private static Hashtable views = new Hashtable();
   private static int lastObjectId = 0;
   private static McMethodThread eventThread = null;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Registers a view.
    * @param view The view.
    * @return The object id the events for the view are sent to.
    */
   public static synchronized int registerView(McManagedObjectViewIfc view)
   {
      lastObjectId++;
      views.put(new Integer(lastObjectId), view);
      return lastObjectId;
   }

   /**
    * Deregisters a view; the events sent to its object id are dropped from now on.
    * @param view The view.
    * @exception McException Thrown when the view cannot give its object id.
    */
   public static synchronized void deregisterView(McManagedObjectViewIfc view) throws McException
   {
      views.remove(new Integer(view.getObjectId()));
   }

   /**
    * Returns a new managed object for a manageable, of the class that the
    * manageable's getPacketableClass names.
    * @param manageable The manageable.
    * @return The managed object holding the manageable.
    * @exception McException Thrown when the class cannot be instantiated.
    */
   public static McManagedObject getManagedObject(McPacketManageable manageable) throws McException
   {
      McManagedObject managedObject =
         (McManagedObject) McUtilities.dynamicInstantiate(manageable.getPacketableClass());
      managedObject.setManageable(manageable);
      return managedObject;
   }

   /**
    * Hands an event that a packet server sent to the view registered with its object id.
    * @param event The event packet.
    * @exception McException Thrown when the event cannot be queued.
    */
   public static synchronized void update(McEventPacket event) throws McException
   {
      McManagedObjectViewIfc view = (McManagedObjectViewIfc) views.get(new Integer(event.getToOid()));

      if (view == null)
      {
         if (McTrace.isTraceWarningOn())
            McTrace.logWarning("McManagedObjectManager.update", "No view for object id " + event.getToOid());
         return;
      }

      if (eventThread == null)
         eventThread = new McMethodThread("McManagedObjectEvents");

      eventThread.queue(new McMethod(view, "update", new Object[] { event.getEvent() },
         new String[] { McUpdateIfc.class.getName() }));
   }
}
