package com.ibm.mc.client.packet;

import com.ibm.mc.client.McConnection;
import com.ibm.mc.client.McConnectionIdentifier;
import com.ibm.mc.client.McConnectionManager;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.notification.McConnectionEvent;
import com.ibm.mc.client.packet.reply.McReply;
import com.ibm.mc.client.packet.request.McRequest;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McObjectInputStream;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Hashtable;

/**
 * A connection to the packet server of a system whose Management Central
 * server predates RMI. McConnectionManager.getConnection makes it by its
 * class name. It opens a socket to the port set for the service as-mgtctrl
 * (5555 by default); the server first sends its environment, then answers
 * each request with a reply carrying the request's id, and sends the events
 * of the managed objects that views attached to. Requests and replies are
 * written on the socket as serialized objects, which the client reads with
 * McObjectInputStream.
 * <p>
 * The unique identifier of its connection identifier is the connection id
 * (cid), an Integer, which the requests' routing information names. A reader
 * thread hands each reply to the request waiting for it and each event to
 * McManagedObjectManager. When the socket fails, the connection is removed
 * from McConnectionManager (a dropped connection), and the requests that wait
 * fail with CPFB9A1.
 */
public class McPacketConnection extends McConnection implements Runnable
{
   private static int lastCid = 0;

   private Socket socket = null;
   private ObjectOutputStream out = null;
   private ObjectInputStream in = null;
   private boolean connected = false;
   private int lastRequestId = 0;
   private Hashtable replies = new Hashtable();

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs an McPacketConnection; connect() opens it.
    */
   public McPacketConnection() throws McException
   {
      super();
   }

   /**
    * Connects to the packet server of the system the connection string names.
    * @exception McException Thrown with CPFB9A1 when the connection cannot be made.
    */
   public void connect() throws McException
   {
      try
      {
         int port = McProperties.getServerPort("as-mgtctrl", connectionString, 5555);

         if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McPacketConnection.connect", "System: " + connectionString + ":" + port);

         socket = new Socket(connectionString, port);
         out = new ObjectOutputStream(socket.getOutputStream());
         out.flush();
         in = new McObjectInputStream(socket.getInputStream());

         environment = (McEnvironmentIfc) in.readObject();
         remoteIdentifier = environment.getHostAddress();
         connectionConfiguration = environment.getConnectionConfiguration();

         int cid;
         synchronized (McPacketConnection.class)
         {
            cid = ++lastCid;
         }
         connectionIdentifier = new McConnectionIdentifier(getClass().getName(), new Integer(cid));
         connected = true;

         Thread reader = new Thread(this, "McPacketConnection " + cid);
         reader.setDaemon(true);
         reader.start();
      }
      catch (Throwable e)
      {
         try
         {
            if (socket != null)
               socket.close();
         }
         catch (Throwable e2)
         {
         }

         Object[] subs = { connectionString };
         throw new McException(McService.getMessage("CPFB9A1", 2, subs), e);
      }
   }

   /**
    * Closes the connection and removes it from McConnectionManager.
    */
   public void disconnect() throws McException
   {
      if (McTrace.isTraceInformationOn())
         McTrace.logInformation("McPacketConnection.disconnect", "disconnecting from " + connectionString);

      dropped();
   }

   /**
    * Returns true while the socket to the packet server is open.
    * @return true if connected.
    */
   public boolean isConnected()
   {
      synchronized (replies)
      {
         return connected;
      }
   }

   /**
    * Sends a request and waits for its reply.
    * @param request The request.
    * @return The reply.
    * @exception McException Thrown with CPFB9A1 when the connection fails.
    */
   public McReply send(McRequest request) throws McException
   {
      Integer requestId = null;
      McReply reply = null;
      Throwable failure = null;

      try
      {
         synchronized (this)
         {
            lastRequestId++;
            requestId = new Integer(lastRequestId);
            request.setRequestId(lastRequestId);
            out.writeObject(request);
            out.reset();
            out.flush();
         }

         synchronized (replies)
         {
            while (!replies.containsKey(requestId) && connected)
               replies.wait();
            reply = (McReply) replies.remove(requestId);
         }
      }
      catch (Throwable e)
      {
         failure = e;
         dropped();
      }

      if (reply == null)
      {
         Object[] subs = { connectionString };
         throw new McException(McService.getMessage("CPFB9A1", 2, subs), failure);
      }

      return reply;
   }

   /**
    * Reads the packets the server sends until the socket fails.
    */
   public final void run()
   {
      try
      {
         while (true)
         {
            Object packet = in.readObject();

            if (packet instanceof McEventPacket)
            {
               McManagedObjectManager.update((McEventPacket) packet);
            }
            else
            {
               synchronized (replies)
               {
                  replies.put(new Integer(((McReply) packet).getRequestId()), packet);
                  replies.notifyAll();
               }
            }
         }
      }
      catch (Throwable e)
      {
         if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McPacketConnection.run", "Connection to " + connectionString + " ended: " + e);
      }

      dropped();
   }

   /**
    * Closes the socket, removes the connection from McConnectionManager
    * (a dropped connection) and wakes the requests waiting for a reply.
    */
   private void dropped()
   {
      if (!isConnected())
         return;

      try
      {
         socket.close();
      }
      catch (Throwable e)
      {
      }

      try
      {
         McConnectionManager.removeConnection(connectionIdentifier, McConnectionEvent.ConnectionDrop);
      }
      catch (McException e)
      {
         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketConnection.dropped", "Connection: " + connectionIdentifier, e);
      }

      synchronized (replies)
      {
         connected = false;
         replies.notifyAll();
      }
   }
}
