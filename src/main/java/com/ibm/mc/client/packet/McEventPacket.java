package com.ibm.mc.client.packet;

import com.ibm.mc.client.notification.McUpdateIfc;

import java.io.Serializable;

/**
 * An event a packet server sends on a connection to the view with the given object id.
 */
public class McEventPacket implements Serializable
{
   static final long serialVersionUID = -6098421865733350237L;

   private int toOid;
   private McUpdateIfc event;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs an event packet.
    * @param toOid The object id of the view the event is for.
    * @param event The event.
    */
   public McEventPacket(int toOid, McUpdateIfc event)
   {
      this.toOid = toOid;
      this.event = event;
   }

   /**
    * Returns the object id of the view the event is for.
    * @return The object id.
    */
   public int getToOid()
   {
      return toOid;
   }

   /**
    * Returns the event.
    * @return The event.
    */
   public McUpdateIfc getEvent()
   {
      return event;
   }
}
