package com.ibm.mc.client.packet;

import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.notification.McEventCoordinator;
import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * The form in which a manageable is kept on a packet server: the manageable
 * and the routing information of the view it belongs to. McManagedObjectManager
 * creates it with the class the manageable's getPacketableClass names.
 */
public abstract class McManagedObject implements Serializable
{
   static final long serialVersionUID = -3406297156024557312L;

   private McManageable manageable = null;
   private McRoutingInfo routingInfo = new McRoutingInfo();

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Returns the manageable of this managed object.
    * @return The manageable.
    */
   public McManageable getManageable()
   {
      return manageable;
   }

   /**
    * Sets the manageable of this managed object.
    * @param manageable The manageable.
    */
   public void setManageable(McManageable manageable)
   {
      this.manageable = manageable;
   }

   /**
    * Returns the name of the manageable.
    * @return The name.
    * @exception McException Thrown when the manageable cannot give it.
    */
   public String getName() throws McException
   {
      return manageable.getName();
   }

   /**
    * Returns the owner of the manageable.
    * @return The owner.
    * @exception McException Thrown when the manageable cannot give it.
    */
   public String getOwner() throws McException
   {
      return manageable.getOwner();
   }

   /**
    * Returns the type of the manageable.
    * @return The type.
    * @exception McException Thrown when the manageable cannot give it.
    */
   public String getType() throws McException
   {
      return manageable.getType();
   }

   /**
    * Returns the routing information of this managed object.
    * @return The routing information, whose object id is the view's.
    */
   public McRoutingInfo getRoutingInfo()
   {
      return routingInfo;
   }

   /**
    * Returns the coordinator that merges the events sent for this managed object.
    * @return The event coordinator.
    * @exception McException Thrown when the manageable cannot give it.
    */
   public abstract McEventCoordinator getEventCoordinator() throws McException;
}
