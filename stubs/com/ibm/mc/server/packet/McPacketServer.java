/*
 * Stand-in for the Management Central packet server of an old endpoint
 * system (before 5.3, when the server predated RMI), which is not rebuilt
 * here. Written from the requests of this library's packet transport
 * (com.ibm.mc.client.packet): it keeps the managed objects by key, finds them
 * by key or by item selection criteria, answers each request, and reports to
 * the attached views the status and result of a started activity, the
 * status of a stopped one and of a scheduled one, as the central's stand-in
 * reports them. IBM i is not here, so nothing runs: the endpoint reports
 * what would run, the command of the descriptor, as the activity's result.
 */
package com.ibm.mc.server.packet;

import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McItemSelectionCriteriaIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McPacketManageable;
import com.ibm.mc.client.McRemoteEnvironment;
import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.activity.service.McServiceStatus;
import com.ibm.mc.client.definition.cmd.McCmdData;
import com.ibm.mc.client.definition.cmd.McCmdDefinition;
import com.ibm.mc.client.notification.McResultEvent;
import com.ibm.mc.client.notification.McStatusEvent;
import com.ibm.mc.client.notification.McUpdateIfc;
import com.ibm.mc.client.packet.McEventPacket;
import com.ibm.mc.client.packet.McManagedObject;
import com.ibm.mc.client.packet.activity.McManagedActivityData;
import com.ibm.mc.client.packet.reply.McManagedObjectReply;
import com.ibm.mc.client.packet.reply.McPacketableReply;
import com.ibm.mc.client.packet.reply.McReply;
import com.ibm.mc.client.packet.reply.McStatusReply;
import com.ibm.mc.client.packet.request.McAttachRequest;
import com.ibm.mc.client.packet.request.McCreateRequest;
import com.ibm.mc.client.packet.request.McDataRequest;
import com.ibm.mc.client.packet.request.McFindKeyRequest;
import com.ibm.mc.client.packet.request.McRequest;
import com.ibm.mc.client.packet.request.McTaskRequest;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.server.McPrivateManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A packet server on 127.0.0.1: started in-process on a free port, or run as
 * its own program (main).
 */
public class McPacketServer implements Runnable
{
    /** The address the server listens on and reports as its own. */
    private static final String HOST = "127.0.0.1";

    private ServerSocket serverSocket = null;
    private Vector clients = new Vector();
    private Hashtable managedObjects = new Hashtable();   // McKey -> McManagedObject
    private Hashtable data = new Hashtable();             // McKey -> Hashtable of data items
    private Hashtable attachments = new Hashtable();      // McKey -> Vector of McAttachment
    private int lastIncrement = 0;
    private int lastScheduleId = 0;

    private McPacketServer(int port) throws IOException
    {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName(HOST));
    }

    /**
     * Runs the server until the process is killed.
     *
     * @param args Optional: the port; the default is the settings' as-mgtctrl port.
     */
    public static void main(String[] args) throws Exception
    {
        McPacketServer server = new McPacketServer(args.length > 0 ? Integer.parseInt(args[0])
                                                   : McProperties.getServerPort("as-mgtctrl", null, 5555));
        System.out.println("Management Central packet server stand-in listening on " + HOST + ":" + server.getPort());
        server.run();
    }

    /**
     * Starts a packet server on a free port of 127.0.0.1.
     *
     * @return The running server.
     * @exception IOException Thrown when no port can be opened.
     */
    public static McPacketServer start() throws IOException
    {
        McPacketServer server = new McPacketServer(0);
        Thread thread = new Thread(server, "McPacketServer " + server.getPort());
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    /**
     * Returns the port the server listens on.
     *
     * @return The port.
     */
    public int getPort()
    {
        return serverSocket.getLocalPort();
    }

    /**
     * Stops the server and closes the connections of its clients.
     */
    public void stop()
    {
        try
        {
            serverSocket.close();
            for (int i = clients.size() - 1; i >= 0; i--)
            {
                ((McPacketClient) clients.elementAt(i)).socket.close();
            }
        }
        catch (IOException e)
        {
        }
    }

    /**
     * Accepts clients until the server is stopped.
     */
    public void run()
    {
        try
        {
            while (true)
            {
                McPacketClient client = new McPacketClient(serverSocket.accept());
                clients.addElement(client);
                client.start();
            }
        }
        catch (IOException e)
        {
        }
    }

    /**
     * Answers a request.
     */
    private synchronized McReply answer(McRequest request, McPacketClient client)
    {
        int id = request.getRequestId();
        McManagedObject managedObject = request.getManagedObject();

        try
        {
            switch (request.getRequestClassId())
            {
                case 1:     // create
                case 2:     // create private
                {
                    McManageable manageable = managedObject.getManageable();
                    if (request instanceof McCreateRequest && ((McCreateRequest) request).getAutoIncrement() == 1)
                    {
                        lastIncrement++;
                        manageable.setName(manageable.getName() + "-" + lastIncrement);
                    }
                    ((McPacketManageable) manageable).setManagingSystem(HOST);
                    manageable.createMcKey();
                    if (managedObjects.containsKey(manageable.getMcKey()))
                    {
                        Object[] subs = { manageable.getType(), manageable.getName(), manageable.getOwner() };
                        throw new McException(McService.getMessage("CPFB97A", 2, subs));
                    }
                    managedObjects.put(manageable.getMcKey(), managedObject);
                    return new McManagedObjectReply(id, managedObject);
                }
                case 3:     // change
                    find(keyOf(managedObject)).setManageable(managedObject.getManageable());
                    return new McReply(id);
                case 4:     // remove
                {
                    McKey key = keyOf(managedObject);
                    find(key);
                    managedObjects.remove(key);
                    data.remove(key);
                    attachments.remove(key);
                    return new McReply(id);
                }
                case 5:     // find by key, or by item selection criteria
                {
                    Serializable wanted = ((McFindKeyRequest) request).getObjectInfo().getSerializable();
                    return new McManagedObjectReply(id,
                        (wanted instanceof McKey) ? find((McKey) wanted) : find((McItemSelectionCriteriaIfc) wanted));
                }
                case 6:     // attach
                case 7:     // detach
                {
                    McKey key = keyOf(managedObject);
                    find(key);
                    attachments.putIfAbsent(key, new Vector());
                    Vector list = (Vector) attachments.get(key);
                    int objectId = ((McAttachRequest) request).getCallback().getFromOid();
                    for (int i = list.size() - 1; i >= 0; i--)
                    {
                        McAttachment attachment = (McAttachment) list.elementAt(i);
                        if (attachment.client == client && attachment.objectId == objectId)
                            list.removeElementAt(i);
                    }
                    if (request.getRequestClassId() == 6)
                        list.addElement(new McAttachment(client, objectId));
                    return new McReply(id);
                }
                case 8:     // start: reported after the reply
                case 9:     // stop
                    find(keyOf(managedObject));
                    return new McReply(id);
                case 10:    // task: 1 run (the start request runs it), 2 schedule
                    find(keyOf(managedObject));
                    if (((McTaskRequest) request).getTaskId() == 2)
                    {
                        lastScheduleId++;
                        return new McStatusReply(id, lastScheduleId);
                    }
                    return new McStatusReply(id, 0);
                case 12:    // get data: (key)
                case 22:    // set data: (key, value)
                case 13:    // remove data: (key)
                {
                    McKey key = keyOf(managedObject);
                    find(key);
                    data.putIfAbsent(key, new Hashtable());
                    Hashtable items = (Hashtable) data.get(key);
                    Object[] values = (Object[]) ((McDataRequest) request).getPacketable();
                    if (request.getRequestClassId() == 12)
                        return new McPacketableReply(id, (Serializable) items.get(values[0]));
                    if (request.getRequestClassId() == 22)
                        items.put(values[0], values[1]);
                    else
                        items.remove(values[0]);
                    return new McReply(id);
                }
                default:
                {
                    Object[] subs = { "1", Integer.toString(request.getRequestClassId()), "answer", getClass().getName() };
                    throw new McException(McService.getMessage("CPFB9BE", 2, subs));
                }
            }
        }
        catch (McException e)
        {
            return new McReply(id, e);
        }
        catch (Throwable t)
        {
            Object[] subs = { "answer", getClass().getName() };
            return new McReply(id, new McException(McService.getMessage("CPFB945", 2, subs), t));
        }
    }

    /**
     * Reports to the attached views what a start, stop or schedule task
     * request did. A start runs the activity, with the command of the
     * descriptor as its result: a task completes (status 1999), a service
     * turns on (600, then 800). A stop cancels a task (250) and turns a
     * service off (400, then 300) from its last status. A schedule leaves the
     * activity scheduled (199).
     */
    private synchronized void report(McRequest request) throws McException
    {
        boolean schedule = request instanceof McTaskRequest && ((McTaskRequest) request).getTaskId() == 2;
        boolean start = request.getRequestClassId() == 8;
        if (!start && request.getRequestClassId() != 9 && !schedule)
            return;

        McKey key = keyOf(request.getManagedObject());
        McManagedActivityData activity = (McManagedActivityData) find(key);
        McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) activity.getManageable();
        McStatusIfc status = descriptor.createStatus();
        status.setMergeAction(McStatusIfc.Replace);   // replaces the status of the view, as the central's do

        if (schedule)
        {
            status.setIntValue(McStatusIfc.Scheduled);
        }
        else if (status instanceof McServiceStatus)
        {
            if (!start && activity.getStatus() != null)
                status = activity.getStatus();
            status.setIntValue(start ? McStatusIfc.TurningOn : McStatusIfc.TurningOff);
            sendEvent(key, new McStatusEvent(status, activity, HOST));
            status.setIntValue(start ? McStatusIfc.On : McStatusIfc.Off);
        }
        else
        {
            status.setIntValue(start ? McStatusIfc.Completed : McStatusIfc.Canceled);
        }
        if (start)
        {
            McResultIfc result = descriptor.createResult();
            result.setResultData(commandOf(descriptor));
            sendEvent(key, new McResultEvent(result, activity, HOST));
        }
        activity.setStatus(status);
        sendEvent(key, new McStatusEvent(status, activity, HOST));
    }

    /**
     * Returns what the activity would run: the command of a command task,
     * else the application data of the descriptor.
     */
    private static Serializable commandOf(McActivityDescriptorIfc descriptor) throws McException
    {
        Serializable command = descriptor.getApplicationAttributes();
        if (command instanceof McCmdDefinition)
            command = ((McCmdDefinition) command).getCommandData();
        if (command instanceof McCmdData)
            command = ((McCmdData) command).getCommand();
        return command;
    }

    /**
     * Sends an event to the views attached to a managed object.
     */
    private void sendEvent(McKey key, McUpdateIfc event)
    {
        Vector list = (Vector) attachments.get(key);
        for (int i = 0; list != null && i < list.size(); i++)
        {
            McAttachment attachment = (McAttachment) list.elementAt(i);
            try
            {
                attachment.client.write(new McEventPacket(attachment.objectId, event));
            }
            catch (IOException e)
            {
                // the client is gone; its attachment stays until the object is removed
            }
        }
    }

    private static McKey keyOf(McManagedObject managedObject) throws McException
    {
        return managedObject.getManageable().getMcKey();
    }

    /**
     * Returns the managed object kept under a key.
     *
     * @exception McException Thrown with CPFB972 when there is none.
     */
    private McManagedObject find(McKey key) throws McException
    {
        McManagedObject managedObject = (McManagedObject) managedObjects.get(key);
        if (managedObject == null)
        {
            Object[] subs = { key.getType(), key.getName(), key.getOwner() };
            throw new McException(McService.getMessage("CPFB972", 2, subs));
        }
        return managedObject;
    }

    /**
     * Returns the first managed object of the criteria's type whose name and owner
     * equal those of the criteria, where the criteria has them (getName, getOwner).
     *
     * @exception McException Thrown with CPFB972 when there is none.
     */
    private McManagedObject find(McItemSelectionCriteriaIfc criteria) throws McException
    {
        Object name = McPrivateManager.property(criteria, "getName");
        Object owner = McPrivateManager.property(criteria, "getOwner");
        for (Enumeration e = managedObjects.elements(); e.hasMoreElements();)
        {
            McManagedObject managedObject = (McManagedObject) e.nextElement();
            McManageable manageable = managedObject.getManageable();
            if (criteria.getType().equals(manageable.getType())
                && (name == null || name.equals(manageable.getName()))
                && (owner == null || owner.equals(manageable.getOwner())))
                return managedObject;
        }
        Object[] subs = { criteria.getType(), (name != null) ? name : "*N", (owner != null) ? owner : "*N" };
        throw new McException(McService.getMessage("CPFB972", 2, subs));
    }

    /**
     * A view attached to a managed object: the client it is in and its object id.
     */
    private static class McAttachment
    {
        McPacketClient client;
        int objectId;

        McAttachment(McPacketClient client, int objectId)
        {
            this.client = client;
            this.objectId = objectId;
        }
    }

    /**
     * The connection of one client: it sends the server's environment, then
     * answers the requests one after the other.
     */
    private class McPacketClient extends Thread
    {
        Socket socket;
        private ObjectOutputStream out = null;

        McPacketClient(Socket socket)
        {
            super("McPacketServer client " + socket.getPort());
            setDaemon(true);
            this.socket = socket;
        }

        public void run()
        {
            try
            {
                out = new ObjectOutputStream(socket.getOutputStream());
                write(new McRemoteEnvironment(HOST, HOST, "OS/400", "V5R2M0", 5.2,
                    McEnvironmentIfc.SERVER | McEnvironmentIfc.ENDPOINT));
                ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
                while (true)
                {
                    McRequest request = (McRequest) in.readObject();
                    McReply reply = answer(request, this);
                    write(reply);
                    if (reply.getException() == null)
                        report(request);
                }
            }
            catch (Throwable e)
            {
                // the client went away or the server stopped
            }
            try
            {
                socket.close();
            }
            catch (IOException e)
            {
            }
            clients.removeElement(this);
        }

        synchronized void write(Object packet) throws IOException
        {
            out.writeObject(packet);
            out.reset();
            out.flush();
        }
    }
}
