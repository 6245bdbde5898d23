package com.ibm.mc.client.packet.util;

import java.util.Vector;

/**
 * A list of Integer values carried in a packet, such as the ids of the call
 * back classes of an attach request.
 */
public class McPacketableIntVector extends Vector
{
   static final long serialVersionUID = -1497430185960851932L;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }
}
