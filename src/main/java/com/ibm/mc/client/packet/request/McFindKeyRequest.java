package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.packet.McManagedObjectInfo;

/**
 * The request that finds a managed object by its McKey, or by item selection
 * criteria; it fails when the server holds no such managed object.
 */
public class McFindKeyRequest extends McRequest
{
   static final long serialVersionUID = -4930184937541950541L;

   private McManagedObjectInfo objectInfo;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the request.
    * @param objectInfo The information holding the McKey or the criteria.
    */
   public McFindKeyRequest(McManagedObjectInfo objectInfo)
   {
      super(5, null);
      this.objectInfo = objectInfo;
   }

   /**
    * Returns the information holding the McKey or the criteria.
    * @return The object information.
    */
   public McManagedObjectInfo getObjectInfo()
   {
      return objectInfo;
   }
}
