package com.ibm.mc.client.packet.request;

import com.ibm.mc.client.McConnectionIdentifier;
import com.ibm.mc.client.McConnectionManager;
import com.ibm.mc.client.packet.McManagedObject;
import com.ibm.mc.client.packet.McPacketConnection;
import com.ibm.mc.client.packet.McRoutingInfo;
import com.ibm.mc.client.packet.reply.McReply;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

import java.io.Serializable;

/**
 * A request to a packet server. It carries its routing information (the
 * connection id it is sent on), the managed object it is about and the
 * id of its request class, by which the server answers it:
 * 1 create, 2 create private, 3 change, 4 remove, 5 find by key, 6 attach,
 * 7 detach, 8 start, 9 stop, 10 task, 12 get data, 13 remove data, 22 set data.
 * <p>
 * send() sends the request on its connection and waits for the reply; a reply
 * that reports a failure is thrown as its McException.
 */
public abstract class McRequest implements Serializable
{
   static final long serialVersionUID = -7436651327946214930L;

   private int requestClassId;
   private int requestId = 0;
   private McRoutingInfo routingInfo = new McRoutingInfo();
   private McManagedObject managedObject;
   private transient McReply reply = null;

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs a request.
    * @param requestClassId The id of the request class.
    * @param managedObject The managed object the request is about, or null.
    */
   protected McRequest(int requestClassId, McManagedObject managedObject)
   {
      this.requestClassId = requestClassId;
      this.managedObject = managedObject;
   }

   /**
    * Returns the id of the request class.
    * @return The request class id.
    */
   public int getRequestClassId()
   {
      return requestClassId;
   }

   /**
    * Returns the id the connection gave this request when it sent it.
    * @return The request id.
    */
   public int getRequestId()
   {
      return requestId;
   }

   /**
    * Sets the id of this request; the connection sets it when it sends the request.
    * @param requestId The request id.
    */
   public void setRequestId(int requestId)
   {
      this.requestId = requestId;
   }

   /**
    * Returns the routing information of this request.
    * @return The routing information, whose connection id selects the connection.
    */
   public McRoutingInfo getRoutingInfo()
   {
      return routingInfo;
   }

   /**
    * Returns the managed object this request is about.
    * @return The managed object, or null.
    */
   public McManagedObject getManagedObject()
   {
      return managedObject;
   }

   /**
    * Sends this request on the connection its routing information names,
    * and waits for the reply.
    * @exception McException Thrown with CPFB9A1 when the connection fails, or
    *            as the failure the reply reports.
    */
   public void send() throws McException
   {
      McPacketConnection connection;

      try
      {
         connection = (McPacketConnection) McConnectionManager.getConnection(new McConnectionIdentifier(
            McPacketConnection.class.getName(), new Integer(routingInfo.getToCid())));
      }
      catch (McException e)
      {
         // The connection was dropped or never made.
         Object[] subs = { Integer.toString(routingInfo.getToCid()) };
         throw new McException(McService.getMessage("CPFB9A1", 2, subs), e);
      }

      reply = connection.send(this);

      if (reply.getException() != null)
         throw reply.getException();
   }

   /**
    * Returns the reply to this request.
    * @return The reply, or null when the request was not sent.
    */
   public McReply getReply()
   {
      return reply;
   }
}
