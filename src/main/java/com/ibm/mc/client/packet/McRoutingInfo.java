package com.ibm.mc.client.packet;

import java.io.Serializable;

/**
 * The routing information of a packet: the connection id (cid) of the
 * connection a request is sent on, and the object id (oid) of the view
 * that events of a managed object are sent back to.
 */
public class McRoutingInfo implements Serializable
{
   static final long serialVersionUID = 2718402931775820418L;

   private int toCid = 0;
   private int fromOid = 0;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Returns the id of the connection the packet is sent on.
    * @return The connection id.
    */
   public int getToCid()
   {
      return toCid;
   }

   /**
    * Sets the id of the connection the packet is sent on.
    * @param cid The connection id, as given by the connection identifier.
    */
   public void setToCid(int cid)
   {
      toCid = cid;
   }

   /**
    * Returns the id of the view that receives the events.
    * @return The object id, 0 when no view is registered.
    */
   public int getFromOid()
   {
      return fromOid;
   }

   /**
    * Sets the id of the view that receives the events.
    * @param oid The object id given by McManagedObjectManager.registerView.
    */
   public void setFromOid(int oid)
   {
      fromOid = oid;
   }

   /**
    * Clears the routing information.
    */
   public void reset()
   {
      toCid = 0;
      fromOid = 0;
   }
}
