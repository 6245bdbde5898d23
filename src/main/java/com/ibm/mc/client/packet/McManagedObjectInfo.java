package com.ibm.mc.client.packet;

import java.io.Serializable;

/**
 * The information a managed object is looked up by on a packet server,
 * such as its McKey.
 */
public class McManagedObjectInfo implements Serializable
{
   static final long serialVersionUID = 5127753001822745348L;

   private Serializable serializable = null;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Returns the lookup information.
    * @return The information, such as an McKey.
    */
   public Serializable getSerializable()
   {
      return serializable;
   }

   /**
    * Sets the lookup information.
    * @param serializable The information, such as an McKey.
    */
   public void setSerializable(Serializable serializable)
   {
      this.serializable = serializable;
   }
}
