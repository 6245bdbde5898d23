package com.ibm.mc.client.packet.activity;

import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.McCallableParms;
import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.notification.McEventCoordinator;
import com.ibm.mc.client.packet.McManagedObject;
import com.ibm.mc.client.packet.request.McPacketableDataRequest;
import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * The managed form of an activity descriptor. It holds the status the
 * packet server last reported for the activity, and turns the calls to
 * action "getData", "setData" and "removeData" into data requests:
 * getData(key) and removeData(key) name a data item by its key,
 * setData(key, value) sets it.
 */
public class McManagedActivityData extends McManagedObject
{
   static final long serialVersionUID = 2361524707914262045L;

   private McStatusIfc status = null;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Returns the status the packet server last reported for the activity.
    * @return The status, or null when none was reported yet.
    */
   public McStatusIfc getStatus()
   {
      return status;
   }

   /**
    * Sets the status reported for the activity.
    * @param status The status.
    */
   public void setStatus(McStatusIfc status)
   {
      this.status = status;
   }

   /**
    * Returns the event coordinator of the activity descriptor.
    * @return The event coordinator.
    * @exception McException Thrown when the descriptor cannot give it.
    */
   public McEventCoordinator getEventCoordinator() throws McException
   {
      return ((McActivityDescriptorIfc) getManageable()).getEventCoordinator();
   }

   /**
    * Returns the results of the activity, as its events have brought them
    * (the source results, for the managed forms of endpoint tasks).
    * @return The results.
    * @exception McException Thrown when the descriptor cannot give them.
    */
   public McResultIfc getSourceResults() throws McException
   {
      return ((McActivityDescriptorIfc) getManageable()).getResult();
   }

   /**
    * Turns a call to action into a data request.
    * @param parms The call: getData(key), setData(key, value) or removeData(key).
    * @return The data request, whose request class id is 0 for any other call.
    * @exception McException Thrown when an error occurs.
    */
   public McPacketableDataRequest convertDataRequest(McCallableParms parms) throws McException
   {
      String methodName = parms.getMethodName();
      Serializable packetable = parms.getParameters();

      if (methodName.equals("getData"))
         return new McPacketableDataRequest(12, 1, packetable);
      if (methodName.equals("setData"))
         return new McPacketableDataRequest(22, 2, packetable);
      if (methodName.equals("removeData"))
         return new McPacketableDataRequest(13, 1, packetable);

      return new McPacketableDataRequest(0, 0, packetable);
   }

   /**
    * Turns the data a get data request returned into the result data of the call.
    * @param packetable The data item, as the server holds it.
    * @param parms The call.
    * @return The data item.
    * @exception McException Thrown when an error occurs.
    */
   public Serializable convertDataRequestResult(Serializable packetable, McCallableParms parms)
      throws McException
   {
      return packetable;
   }
}
