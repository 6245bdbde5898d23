package com.ibm.mc.client;

import com.ibm.mc.client.notification.McAspect;
import com.ibm.mc.client.notification.McAspectIfc;
import com.ibm.mc.client.notification.McConnectionAspect;
import com.ibm.mc.client.notification.McConnectionEvent;
import com.ibm.mc.client.notification.McConnectionListener;
import com.ibm.mc.client.notification.McManageableEvent;
import com.ibm.mc.client.notification.McManageableListener;
import com.ibm.mc.client.notification.McObserverList;
import com.ibm.mc.client.notification.McRemoteListener;
import com.ibm.mc.client.notification.McUpdateIfc;
import com.ibm.mc.client.packet.McManagedObject;
import com.ibm.mc.client.packet.McManagedObjectInfo;
import com.ibm.mc.client.packet.McManagedObjectManager;
import com.ibm.mc.client.packet.McManagedObjectViewIfc;
import com.ibm.mc.client.packet.McPacketConnection;
import com.ibm.mc.client.packet.reply.McManagedObjectReply;
import com.ibm.mc.client.packet.request.McChangeRequest;
import com.ibm.mc.client.packet.request.McCreateRequest;
import com.ibm.mc.client.packet.request.McFindKeyRequest;
import com.ibm.mc.client.packet.request.McRemoveRequest;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMethodThreadIfc;
import com.ibm.mc.client.util.McRemoteException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.rmi.RemoteException;
import java.util.EventListener;
import java.util.Vector;

/** This class provides the basic client implementation of McManageable View Interface.
 *  It uses the McConnection subclass for managing the message traffic between
 *  this JVM and and the central or any satellite system.
 *  <p>A McPacketView is used to create, remove and change a McPacketManageable object.
 *  It also provides mechanisms for attaching managed object update listeners
 *  to a McPacketManageableView.
 * */

public abstract class McPacketView
   implements McManageableViewIfc, McManagedObjectViewIfc, McRemoteListener, McConnectionListener
{

   protected String id = null;
   private int objectId = 0;
   protected String targetSystemName = null;
   protected McManageable manageable = null;
   protected McManagedObject managedObject = null;
   protected McObserverList observers = null;
   protected McMethodThreadIfc thread = null;
   protected McConnectionIdentifier connectionIdentifier = null;

   protected transient String type = "*N";
   protected transient String name = "*N";
   protected transient String owner = "*N";

   private static String getCopyright()
   {
      return "(C) Copyright Example Corp. 1999,2004";
   }

   /** Constructs an instance of the McPacketView class.
    * @param	manageable The managable object associated with this view.
    * @exception McException is thrown if an error occurs while constructing this object.
    * */

   public McPacketView(
      McManageable manageable)
      throws McException
   {
      try
      {
         if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McPacketView.CTOR",
                            "\n\tClass: " + this.getClass().getName() +
                            "\n\tManageable: " + manageable);

         if (manageable == null)
         {
            Object[] subs = { "1", "null",
               "McPacketView", this.getClass().getName()  };
            throw new McException(McService.getMessage(
               "CPFB9BE", 2, subs));
         }

         if (manageable instanceof McPacketManageable == false)
         {
            Object[] subs = { manageable.getType(),
               "com.ibm.mc.client.McPacketManageable" };
            throw new McException(McService.getMessage(
               "CPFB93D", 2, subs));
         }

         this.name = manageable.getName();
         this.owner = manageable.getOwner();
         this.type = manageable.getType();

         this.targetSystemName = McClientConnectionManager.getCentralSystemName();
         this.observers = new McObserverList();
         this.manageable = manageable;

         this.managedObject = McManagedObjectManager.getManagedObject((McPacketManageable)manageable);

         if (this.isManageableManaged() == true)
            this.id = manageable.getMcKey().toString();
      }
      catch (Throwable e)
      {
         Object[] subs = { "McPacketView" };
         McException e1 = new McException(McService.getMessage(
            "CPFB93B", 2, subs),e);

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.CTOR", "\n\tClass: " + this.getClass().getName() + "\n\tManageable: " + manageable, e1);

         throw e1;
      }
   }

   /** Constructs an instance of the McPacketView class so as to retrieve
    *  a managed object.
    * @param	key Key identifying the manaaged object associated with this view.
    * @exception McException is thrown if an error occurs while constructing this object.
    * */

   public McPacketView(McKey key) throws McException
   {
      int cid;
      McFindKeyRequest request;
      McManagedObjectInfo objInfo;
      McManagedObjectReply reply;

      try
      {
         if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McPacketView.CTOR",
                            "\n\tClass: " + this.getClass().getName() +
                            "\n\tKey: " + key);

         if (key == null)
         {
            Object[] subs = { "1", "null",
               "McPacketView", this.getClass().getName()  };
            throw new McException(McService.getMessage(
               "CPFB9BE", 2, subs));
         }

         this.name = key.getName();
         this.owner = key.getOwner();
         this.type = key.getType();

         this.targetSystemName = McClientConnectionManager.getCentralSystemName();

         cid = this.getConnectionId();

         objInfo = new McManagedObjectInfo();
         objInfo.setSerializable(key);
         request = new McFindKeyRequest(objInfo);
         request.getRoutingInfo().setToCid(cid);
         request.send();
         reply = (McManagedObjectReply) request.getReply();
         this.managedObject = reply.getManagedObject();
         this.manageable = this.managedObject.getManageable();

         this.verifyManageable();

         this.observers = new McObserverList();

         this.id = manageable.getMcKey().toString();
      }
      catch (Throwable e)
      {
         Object[] subs = { "McPacketView" };
         McException e1 = new McException(McService.getMessage(
            "CPFB93B", 2, subs),e);

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.CTOR", "\n\tClass: " + this.getClass().getName() + "\n\tKey: " + key, e1);

         throw e1;
      }
   }

   /** Constructs an instance of the McPacketView class so as to retrieve
    *  a managed object.
    * @param	criteria Criteria that identify the managed object to be retrieved.
    * @exception McException is thrown if an error occurs while constructing this object.
    * */

   public McPacketView(McItemSelectionCriteriaIfc criteria) throws McException
   {
      try
      {
         if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McPacketView.CTOR",
                            "\n\tClass: " + this.getClass().getName() +
                            "\n\tSelectionCriteria: " + criteria);

         if (criteria == null)
         {
            Object[] subs = { "1", "null",
               "McPacketView", this.getClass().getName()  };
            throw new McException(McService.getMessage(
               "CPFB9BE", 2, subs));
         }

         this.targetSystemName = McClientConnectionManager.getCentralSystemName();

         this.findManagedObject(criteria);

         this.verifyManageable();

         this.name = this.manageable.getName();
         this.owner = this.manageable.getOwner();
         this.type = this.manageable.getType();

         this.observers = new McObserverList();

         this.id = manageable.getMcKey().toString();
      }
      catch (Throwable e)
      {
         Object[] subs = { "McPacketView" };
         McException e1 = new McException(McService.getMessage(
            "CPFB93B", 2, subs),e);

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.CTOR", "\n\tClass: " + this.getClass().getName() + "\n\tSelectionCriteria: " + criteria, e1);

         throw e1;
      }
   }

   /** Constructs an instance of the McPacketView class.
    * @param	manageable The managable object associated with this view.
    * @param	targetSystemName the name of the system where the managed object resides.
    * @exception McException is thrown if an error occurs while constructing this object.
    * */

   public McPacketView(
      McManageable manageable, String targetSystemName)
      throws McException
   {
      try
      {
         if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McPacketView.CTOR",
                            "Target: " + targetSystemName +
                            "\n\tClass: " + this.getClass().getName() +
                            "\n\tManageable: " + manageable);

         if (manageable == null)
         {
            Object[] subs = { "1", "null",
               "McPacketView", this.getClass().getName()  };
            throw new McException(McService.getMessage(
               "CPFB9BE", 2, subs));
         }

         if (manageable instanceof McPacketManageable == false)
         {
            Object[] subs = { manageable.getType(),
               "com.ibm.mc.client.McPacketManageable" };
            throw new McException(McService.getMessage(
               "CPFB93D", 2, subs));
         }

         this.name = manageable.getName();
         this.owner = manageable.getOwner();
         this.type = manageable.getType();

         this.targetSystemName = targetSystemName;
         this.observers = new McObserverList();
         this.manageable = manageable;

         this.managedObject = McManagedObjectManager.getManagedObject((McPacketManageable)manageable);

         if (this.isManageableManaged() == true)
            this.id = manageable.getMcKey().toString();

         McConnectionManager.getLocalEnvironment();
      }
      catch (Throwable e)
      {
         Object[] subs = { "McPacketView" };
         McException e1 = new McException(McService.getMessage(
            "CPFB93B", 2, subs),e);

         if (this.logServiceMessages() == true)
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.CTOR", "\n\tClass: " + this.getClass().getName() + "\n\tManageable: " + manageable, e1);

         throw e1;
      }
   }

   /** Constructs an instance of the McPacketView class so as to retrieve
    *  a managed object.
    *  @param	key Key identifying the manaaged object associated with this view.
    *  @param	targetSystemName the name of the system where the managed object resides.
    *  @exception McException is thrown if an error occurs while constructing this object.
    */

   public McPacketView(McKey key, String targetSystemName)
      throws McException
   {
      int cid;
      McFindKeyRequest request;
      McManagedObjectInfo objInfo;
      McManagedObjectReply reply;

      try
      {
         if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McPacketView.CTOR",
                            "\n\tClass: " + this.getClass().getName() +
                            "\n\tKey: " + key);

         if (key == null)
         {
            Object[] subs = { "1", "null",
               "McPacketView", this.getClass().getName()  };
            throw new McException(McService.getMessage(
               "CPFB9BE", 2, subs));
         }

         this.name = key.getName();
         this.owner = key.getOwner();
         this.type = key.getType();

         this.targetSystemName = targetSystemName;

         cid = this.getConnectionId();

         objInfo = new McManagedObjectInfo();
         objInfo.setSerializable(key);
         request = new McFindKeyRequest(objInfo);
         request.getRoutingInfo().setToCid(cid);
         request.send();
         reply = (McManagedObjectReply) request.getReply();
         this.managedObject = reply.getManagedObject();
         this.manageable = this.managedObject.getManageable();

         this.verifyManageable();

         this.observers = new McObserverList();

         this.id = manageable.getMcKey().toString();
      }
      catch (Throwable e)
      {
         Object[] subs = { "McPacketView" };
         McException e1 = new McException(McService.getMessage(
            "CPFB93B", 2, subs),e);

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.CTOR", "\n\tClass: " + this.getClass().getName() + "\n\tKey: " + key, e1);

         throw e1;
      }
   }

   /** Constructs an instance of the McPacketView class so as to retrieve
    *  a managed object.
    * @param	criteria Criteria that identify the managed object to be retrieved.
    * @param	targetSystemName the name of the system where the managed object resides.
    * @exception McException is thrown if an error occurs while constructing this object.
    * */

   public McPacketView(
      McItemSelectionCriteriaIfc criteria,
      String targetSystemName)
      throws McException
   {
      try
      {
         if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McPacketView.CTOR",
                            "\n\tClass: " + this.getClass().getName() +
                            "\n\tSelectionCriteria: " + criteria);

         if (criteria == null)
         {
            Object[] subs = { "1", "null",
               "McPacketView", this.getClass().getName()  };
            throw new McException(McService.getMessage(
               "CPFB9BE", 2, subs));
         }

         this.targetSystemName = targetSystemName;

         this.findManagedObject(criteria);

         this.verifyManageable();

         this.name = this.manageable.getName();
         this.owner = this.manageable.getOwner();
         this.type = this.manageable.getType();

         this.observers = new McObserverList();

         this.id = manageable.getMcKey().toString();
      }
      catch (Throwable e)
      {
         Object[] subs = { "McPacketView" };
         McException e1 = new McException(McService.getMessage(
            "CPFB93B", 2, subs),e);

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.CTOR", "\n\tClass: " + this.getClass().getName() + "\n\tSelectionCriteria: " + criteria, e1);

         throw e1;
      }
   }

   /** Finds the managed object that the criteria select on the server, and keeps
    *  it and its manageable.
    * @param	criteria Criteria that identify the managed object.
    * @exception McException is thrown if it cannot be found.
    * */

   private void findManagedObject(McItemSelectionCriteriaIfc criteria)
      throws McException
   {
      McManagedObjectInfo objInfo = new McManagedObjectInfo();
      objInfo.setSerializable(criteria);
      McFindKeyRequest request = new McFindKeyRequest(objInfo);
      request.getRoutingInfo().setToCid(this.getConnectionId());
      request.send();
      this.managedObject = ((McManagedObjectReply) request.getReply()).getManagedObject();
      this.manageable = this.managedObject.getManageable();
   }

   /** Verify that the user's manageable is valid.
    * */

   protected abstract void verifyManageable()
      throws McException;

   /**
    * Register this view with the McManagedObjectManager
    */

   protected void register()
      throws McException
   {
      if (this.objectId == 0)
      {
         this.objectId = McManagedObjectManager.registerView(this);
         if (this.managedObject != null)
            this.managedObject.getRoutingInfo().setFromOid(this.objectId);
      }
   }

   /**
    * Deregister this view from the McManagedObjectManager
    */

   protected void deregister()
      throws McException
   {
      if (this.objectId != 0)
      {
         McManagedObjectManager.deregisterView(this);
         this.objectId = 0;
         if (this.managedObject != null)
            this.managedObject.getRoutingInfo().reset();
      }
   }

   /**
    * Notifies all observers of point of interest on this instance.
    * @param  event <code>McManageableEvent</code> which describes the event
    * being issued by this method.
    * @param observerList <code>Vector</code> containing the list of
    * McManageableListeners which are to be notified of the event.
    * @exception McException when internal McException occurrence.
    */

   protected void notifyManageableObservers(
      McManageableEvent event,
      Vector observerList)
      throws McException
   {
      if (event == null)
      {
         Object[] subs = { "1", "null",
            "notifyManageableObservers", this.getClass().getName()  };
         throw new McException(McService.getMessage(
            "CPFB9BE", 2, subs));
      }
      if (observerList == null)
      {
         Object[] subs = { "2", "null",
            "notifyManageableObservers", this.getClass().getName()  };
         throw new McException(McService.getMessage(
            "CPFB9BE", 2, subs));
      }
      int size = observerList.size();
      for (int i=0; i < size; i++)
      {
         if (!(observerList.elementAt(i) instanceof McManageableListener))
         {
            Object[] subs = { "2", McException.parmStr(observerList),
               "notifyManageableObservers", this.getClass().getName()  };
            throw new McException(McService.getMessage(
               "CPFB9BE", 2, subs));
         }
      }

      McManageableListener observer = null;
      switch (event.getCause())
      {
         case McManageable.ADDED:
         {
            for (int i=0; i < size; i++)
            {
               try
               {
                  observer = (McManageableListener)
                     observerList.elementAt(i);
                  observer.manageableAdded(event);
               }
               catch (Throwable e)
               {
                  // A failing observer is removed from the observers list.
                  observers.removeObserver(observer);

                  if (McTrace.isTraceWarningOn())
                     McTrace.logWarning("McPacketView.notifyManageableObservers", "Listener detached due to: ", e);
               }
            }
            break;
         }
         case McManageable.CHANGED:
         {
            for (int i=0; i < size; i++)
            {
               try
               {
                  observer = (McManageableListener)
                     observerList.elementAt(i);
                  observer.manageableChanged(event);
               }
               catch (Throwable e)
               {
                  // A failing observer is removed from the observers list.
                  observers.removeObserver(observer);

                  if (McTrace.isTraceWarningOn())
                     McTrace.logWarning("McPacketView.notifyManageableObservers", "Listener detached due to: ", e);
               }
            }
            break;
         }
         case McManageable.UPDATED:
         {
            for (int i=0; i < size; i++)
            {
               try
               {
                  observer = (McManageableListener)
                     observerList.elementAt(i);
                  observer.manageableUpdated(event);
               }
               catch (Throwable e)
               {
                  // A failing observer is removed from the observers list.
                  observers.removeObserver(observer);

                  if (McTrace.isTraceWarningOn())
                     McTrace.logWarning("McPacketView.notifyManageableObservers", "Listener detached due to: ", e);
               }
            }
            break;
         }
         case McManageable.REMOVED:
         {
            for (int i=0; i < size; i++)
            {
               try
               {
                  observer = (McManageableListener)
                     observerList.elementAt(i);
                  observer.manageableRemoved(event);
               }
               catch (Throwable e)
               {
                  // A failing observer is removed from the observers list.
                  observers.removeObserver(observer);

                  if (McTrace.isTraceWarningOn())
                     McTrace.logWarning("McPacketView.notifyManageableObservers", "Listener detached due to: ", e);
               }
            }
            break;
         }
         default:
         {
            Object[] subs = { "1", McException.parmStr(event),
               "notifyManageableObservers", this.getClass().getName()  };
            throw new McException(McService.getMessage(
               "CPFB9BE", 2, subs));
         }
      }
   }

   /** Returns the Id value.
    * @return	int Object id.
    * @exception McException is thrown if an error occurs.
    * */

   public int getObjectId() throws McException
   {
      return this.objectId;
   }

   /** Returns the name value of the managed object.
    * @return	String name of the managed object.
    * @exception McException is thrown if an error occurs.
    * */

   public String getName() throws McException
   {
      if (this.manageable != null)
         return manageable.getName();
      else if (this.managedObject != null)
         return this.managedObject.getName();
      else
         return "*N";
   }

   /** Returns the owner value of the managed object.
    * @return	String owner of the managed object.
    * @exception McException is thrown if an error occurs.
    * */

   public String getOwner() throws McException
   {
      if (this.manageable != null)
         return manageable.getOwner();
      else if (this.managedObject != null)
         return this.managedObject.getOwner();
      else
         return "*N";
   }

   /** Returns the type value of the managed object.
    * @return	String type of the managed object.
    * @exception McException is thrown if an error occurs.
    * */

   public String getType() throws McException
   {
      if (this.manageable != null)
         return manageable.getType();
      else if (this.managedObject != null)
         return this.managedObject.getType();
      else
         return "*N";
   }

   /** Returns the managed object associated with this instance.
    * @return	McManagedObject the managed object, or null if there is none.
    * @exception McException is thrown if an error occurs.
    * */

   public McManagedObject getManagedObject() throws McException
   {
      if (manageable != null && managedObject != null)
         this.managedObject.setManageable(this.manageable);

      return this.managedObject;
   }

   /** Returns the instance that uniquely identifies the remote
    * object related to this view.
    *
    * @return	McKey instance that uniquely identifies the remote
    * object related to this view.
    *
    * @exception McException Thrown when an error occurs during execution.
    */

   public McKey getMcKey() throws McException
   {
      return manageable.getMcKey();
   }

   /** Sets the listener thread.
    *
    * @param   thread	The thread in the listener in which the update
    *                  is to be invoked.
    *
    * @exception McException Thrown when an error occurs during execution.
    */

   public void setListenerThread(McMethodThreadIfc thread) throws McException
   {
      this.thread = thread;
   }

   /** Sets the manageable object associated with this instance
    *  and looks up its managed object.
    * @param	manageable the manageable to be associated with this view.
    * @exception McException is thrown if an error occurs.
    * */

   public void setManageable(
      McManageable manageable)
      throws McException
   {
      this.manageable = manageable;
      this.managedObject = McManagedObjectManager.getManagedObject((McPacketManageable)manageable);
   }

   /** Returns an identifier of this Manageable View. The Id might be used for
    * retrieval of the view from a list or from a hash table.
    * @return	String	the ID of this view.
    * @exception McException is thrown if an error occurs.
    * */

   public String getId() throws McException
   {
      return id;
   }

   /** Checks whether there is a duplicate object.
    * @return	boolean  true if the view does not represent a duplicate.
    *           false if the view is identical to an existing view.
    *
    * @exception McException is thrown if an error occurs.
    * */

   public synchronized boolean isManageableUnique() throws McException
   {
      int cid = -999;
      boolean isUnique = false;
      McFindKeyRequest request;
      McManagedObjectInfo objInfo;

      if (McTrace.isTraceInformationOn())
         McTrace.logInformation("McPacketView.isManageableUnique", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable);

      try
      {

         if (this.isManageableManaged() == true)
         {
            isUnique = false;
         }
         else
         {
            objInfo = new McManagedObjectInfo();
            objInfo.setSerializable(this.manageable.getMcKey());
            cid = this.getConnectionId();
            request = new McFindKeyRequest(objInfo);
            request.getRoutingInfo().setToCid(cid);
            request.send();

            isUnique = false;

         }
      }
      catch (Throwable e)
      {
         isUnique = true;
      }
      return isUnique;

   }

   /** Adds this managable instance into the Center.
    * @return	The newly createdd managed object instance.
    * @exception McException is thrown if an error occurs.
    * */

   public synchronized McManageable addManageable() throws McException
   {

      McCreateRequest request;
      McManagedObjectReply reply;

      if (McTrace.isTraceInformationOn())
         McTrace.logInformation("McPacketView.addManageable", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable);

      try
      {

         if (isManageableManaged() == true)
         {
            throw new McException(McService.getMessage(
               "CPFB9B3", 2, new Object[] { "addManageable",
                  this.getClass().getName()}));
         }

         request = new McCreateRequest(this.managedObject,
            (this.manageable.getAutoIncrement() == true ? 1 : 0));
         int cid = this.getConnectionId();
         request.getRoutingInfo().setToCid(cid);
         request.send();
         reply = (McManagedObjectReply) request.getReply();
         this.managedObject = reply.getManagedObject();
         this.manageable = this.managedObject.getManageable();
      }
      catch (Throwable e)
      {
         McException e1 = null;

         if (e instanceof McException && ((McException)e).containsErrorId("CPFB9A1"))
         {
            e1 = (McException)e;
         }
         else
         {
            if(e instanceof McException &&
               ((McException)e).message != null &&
               ((McException)e).message.id != null &&
               ((McException)e).message.id.equals("CPFB96B"))
            {
               String user = McUser.getUser();
               String thatSystem = this.targetSystemName;
               String thisSystem = McEnvironment.getLocalEnvironment().getHostName();
               ((McException)e).message =
                  McService.getMessage("CPFB96B", 2,
                     new Object[] {user, thatSystem, thisSystem, "1024" });
               e1 = (McException)e;
            }
            else
            {
               Object[] subs = { this.type, this.name, this.owner };
               e1 = new McException(McService.getMessage(
                  "CPFB971", 2, subs), e);
            }

         }

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.addManageable", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable, e1);

         throw e1;
      }

      return this.manageable;

   }

   /** Changes this managable instance.
    * @return	The changed managed object instance.
    * @exception McException is thrown if an error occurs.
    * */

   public synchronized McManageable changeManageable() throws McException
   {

      McChangeRequest request;

      if (McTrace.isTraceInformationOn())
         McTrace.logInformation("McPacketView.changeManageable", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable);

      try
      {

         if (this.isManageableManaged() == false)
         {
            throw new McException(McService.getMessage(
               "CPFB9B3", 2, new Object[] { "changeManageable",
                  this.getClass().getName()}));
         }

         this.managedObject.setManageable(this.manageable);
         request = new McChangeRequest(this.managedObject);
         int cid = this.getConnectionId();
         request.getRoutingInfo().setToCid(cid);
         request.send();

      }
      catch (Throwable e)
      {
         McException e1 = null;

         if (e instanceof McException && ((McException)e).containsErrorId("CPFB9A1"))
         {
            e1 = (McException)e;
         }
         else
         {
            Object[] subs = { this.type, this.name, this.owner };
            e1 = new McException(McService.getMessage(
               "CPFB981", 2, subs), e);
         }

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.changeManageable", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable, e1);

         throw e1;
      }

      return this.manageable;

   }

   /** Gets this instance.
    * @return  The managed object instance.
    * @exception McException is thrown if an error occurs.
    *
    * */

   public McManageable getManageable() throws McException
   {

      return this.manageable;

   }

   /** Removes this managable instance from the Center.
    * @exception McException is thrown if an error occurs.
    * */

   public synchronized void removeManageable() throws McException
   {

      McRemoveRequest request;

      if (McTrace.isTraceInformationOn())
         McTrace.logInformation("McPacketView.removeManageable", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable);

      try
      {

         if (this.isManageableManaged() == false)
         {
            throw new McException(McService.getMessage(
               "CPFB9B3", 2, new Object[] { "removeManageable",
                  this.getClass().getName()}));
         }

         request = new McRemoveRequest(this.managedObject);
         int cid = this.getConnectionId();
         request.getRoutingInfo().setToCid(cid);
         request.send();

      }
      catch (Throwable e)
      {
         McException e1 = null;

         if (e instanceof McException && ((McException)e).containsErrorId("CPFB9A1"))
         {
            e1 = (McException)e;
         }
         else
         {
            Object[] subs = { this.type, this.name, this.owner };
            e1 = new McException(McService.getMessage(
               "CPFB973", 2, subs), e);
         }

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.removeManageable", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable, e1);

         throw e1;
      }

   }

   /** Returns a value indicating whether the current manageable instance has a real
    * remote manageability associated to it.

    * @return	boolean true if the manageable has a real remote manageability associated,
    *                  false if otherwise.
    * @exception McException is thrown if an error occurs.
    * */

   public boolean isManageableManaged() throws McException
   {
      return this.manageable.isManaged();
   }

   /** Creates another managable instance based on this existing instance.
    * @return	The newly created managable instance.
    * @exception McException is thrown if an error occurs.
    * */

   public abstract McManageableViewIfc createBasedOn() throws McException;

   /** Attach a listener to this manageable object so that upon any update of interest to this
    * observer, the addManageable, changeManageable, removeManageable or updateManageable method of
    * the provided manageable listener instance will be invoked to allow notification of the update.
    * @param	observer McManageableListener instance to be attached.
    *
    * @exception McException is thrown if an error occurs.
    * */

   public synchronized void attachManageableListener(McManageableListener observer)
      throws McException
   {
      this.attachListener(observer, new McAspect(McManageableEvent.class.getName()));
   }

   /** Detach a listener that was previously attached.
    * @param  observer the listener that is detached.
    *
    * @exception McException Thrown when an error occurs during execution.
    */

   public synchronized void detachManageableListener(McManageableListener observer)
      throws McException
   {
      this.detachListener(observer, new McAspect(McManageableEvent.class.getName()));
   }

   /** Attach a listener to this MC Object so that upon any update of interest to this
    * observer, the update method of the provided observer instance will be invoked
    * to allow notification of the update.
    * @param   observer	MCEventListener instance to be attached.
    * @param   aspect		McAspectIfc criteria specifying update of interest.
    *                      The following aspects migt be used in
    *                      any combination.
    *                      <ul>
    *                       <li> McManageableEvent when any of the following occurs
    *                             <ul>
    *                              <li> McManageableEvent.IS_ADDED
    *                              <li> McManageableEvent.IS_CHANGED
    *                              <li> McManageableEvent.IS_REMOVED
    *                              <li> McManageableEvent.IS_UPDATED
    *                             </ul>
    *                       <li> McConnectionEvent when the connection status changes.
    *                            <ul>
    *                              <li> McConnectionEvent.IS_DOWN
    *                              <li> McConnectionEvent.IS_UP
    *                            </ul>
    *                      </ul>
    *
    * @exception McException Thrown when an error occurs during execution.
    * */

   public void attachListener(EventListener observer, McAspectIfc aspect)
      throws McException
   {
      if (McTrace.isTraceInformationOn())
         McTrace.logInformation("McPacketView.attachListener", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable + "\n\tAspect: " + aspect);

      try
      {

         this.observers.addObserver(observer, aspect);
         Vector aspects = new Vector(1);
         aspects.addElement(aspect);

         attachAsConnectionListener(observer, aspects);

      }
      catch (Throwable e)
      {
         Object[] subs = { this.type, this.name, this.owner };
         McException e1 = new McException(McService.getMessage(
            "CPFB987", 2, subs), e);

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.attachListener", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable, e1);

         throw e1;
      }
   }

   /** Attach a listener to this MC Object so that upon any update of interest to this
    * observer, the update method of the provided observer instance will be invoked
    * to allow notification of the update.
    * @param   observer	MCEventListener instance to be attached.
    * @param   aspects	List of McAspectIfc specifying updates of interest.
    * @exception McException is thrown if an error occurs.
    * */

   public void attachListener(EventListener observer, Vector aspects)
      throws McException
   {
      if (McTrace.isTraceInformationOn())
         McTrace.logInformation("McPacketView.attachListener", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable + "\n\tAspects: " + aspects);

      try
      {

         this.observers.addObserver(observer, aspects);
         attachAsConnectionListener(observer, aspects);

      }
      catch (Throwable e)
      {
         Object[] subs = { this.type, this.name, this.owner };
         McException e1 = new McException(McService.getMessage(
            "CPFB987", 2, subs), e);

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.attachListener", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable, e1);

         throw e1;
      }
   }

   /** Detach a listener that was previously attached.
    * @param  observer the listener that is detached.
    * @param  aspect	criteria specifying update of interest.
    *
    * @exception McException Thrown when an error occurs during execution.
    * */

   public void detachListener(EventListener observer, McAspectIfc aspect)
      throws McException
   {
      if (McTrace.isTraceInformationOn())
         McTrace.logInformation("McPacketView.detachListener", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable + "\n\tAspect: " + aspect);

      try
      {
         this.observers.removeObserver(observer, aspect);

         // If there aren't any interest in McConnectionEvent we unhook McPacketView from McConnectionManager
         if (this.observers.getObserversForUpdateId(McConnectionEvent.class.getName()).isEmpty() == true)
            McConnectionManager.detachConnectionListener(this);

      }
      catch (Throwable e)
      {
         Object[] subs = { this.type, this.name, this.owner };
         McException e1 = new McException(McService.getMessage(
            "CPFB987", 2, subs), e);

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.detachListener", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable, e1);

         throw e1;
      }
   }

   /** Detach a listener that was previously attached.
    * @param   observer 	MCEventListener instance to be detached.
    * @param   aspects	McAspectIfc List specifying updates of interest.
    * @exception McException is thrown if an error occurs.
    * */

   public void detachListener(EventListener observer, Vector aspects)
      throws McException
   {
      if (McTrace.isTraceInformationOn())
         McTrace.logInformation("McPacketView.detachListener", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable + "\n\tAspects: " + aspects);

      try
      {
         this.observers.removeObserver(observer, aspects);

         // If there aren't any interest in McConnectionEvent we unhook McPacketView from McConnectionManager
         if (this.observers.getObserversForUpdateId(McConnectionEvent.class.getName()).isEmpty() == true)
            McConnectionManager.detachConnectionListener(this);
      }
      catch (Throwable e)
      {
         Object[] subs = { this.type, this.name, this.owner };
         McException e1 = new McException(McService.getMessage(
            "CPFB988", 2, subs), e);

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.detachListener", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable, e1);

         throw e1;
      }
   }

   /**
    * Detaches the observer from all aspects.
    */

   public void detachListener(EventListener observer)
      throws McException
   {
      if (McTrace.isTraceInformationOn())
         McTrace.logInformation("McPacketView.detachListener", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + this.manageable);

      try
      {
         this.observers.removeObserver(observer);

         // If there aren't any interest in McConnectionEvent we unhook McPacketView from McConnectionManager
         if (this.observers.getObserversForUpdateId(McConnectionEvent.class.getName()).isEmpty() == true)
            McConnectionManager.detachConnectionListener(this);
      }
      catch (Throwable e)
      {
         Object[] subs = { this.type, this.name, this.owner };
         McException e1 = new McException(McService.getMessage(
            "CPFB987", 2, subs), e);

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.detachListener", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable, e1);

         throw e1;
      }
   }

   /** Notify all observers of the update of interest.
    * @param   event McUpdateIfc.  The possible generated events are:
    *                 <ul>
    *                 <li> McManageableEvent which can have the following cause -
    *                       <ul>
    *                       <li> IS_ADDED
    *                       <li> IS_CHANGED
    *                       <li> IS_REMOVED
    *                       <li> IS_UPDATED
    *                       </ul>
    *                       and  indicates a change in the manageability of this instance.
    *                       The details of the event can be determined via the return value
    *                       of the methods in the McManageableEvent class.
    *                       This event is sent to the observers that are listening to changes
    *                       to a manageable object.
    *                 </ul>
    * @exception McException is thrown if an error occurs.
    * */

   public void notifyObservers(McUpdateIfc event) throws McException
   {
      if (event == null)
      {
         Object[] subs = { "1", "null",
            "notifyObservers", this.getClass().getName() };
         throw new McException(McService.getMessage(
            "CPFB9BE", 2, subs));
      }
      if (observers.size() > 0)
      {
         Vector typeObservers = observers.getObserversForUpdateId(
            event.getUpdateId());
         if (typeObservers.size() > 0 && event instanceof McManageableEvent)
         {
            this.notifyManageableObservers(
               (McManageableEvent)event,
               typeObservers);
         }
      }
   }

   /** Update the manageability of this manageable instance.
    * @param   current	McManageable Manageable managed object that contains the newly
    *                      updated manageability.
    * @exception McException Thrown when an error occurs during execution.
    * */

   public void updateManageability(
      McManageable current) throws McException
   {
      if (current == null || this.manageable == null)
      {
         Object[] subs = { "1", McException.parmStr(current),
            "updateManageability", this.getClass().getName() };
         throw new McException(McService.getMessage(
            "CPFB9BE", 2, subs));
      }
      this.manageable = current;

   }

   /** Process the event that indicates adding a manageable.
    * @param   current McManageable the newly updated manageable.
    * @return	McManageableEvent the event posted.
    * @exception McException is thrown if an error occurs.
    *
    * */

   public McManageableEvent manageableAdded(
      McManageable current) throws McException
   {
      McManageableEvent event = null;

      if (current == null || this.manageable == null ||
         this.manageable.getMcKey().equals(current.getMcKey()) == false)
      {
         Object[] subs = { "1", McException.parmStr(current),
            "manageableAdded", this.getClass().getName()  };
         throw new McException(McService.getMessage(
            "CPFB9BE", 2, subs));
      }
      this.updateManageability(current);
      event = new McManageableEvent(manageable, McManageable.ADDED, this, null);
      this.notifyObservers(event);

      return event;
   }

   /** Process the event that indicates that the manageable has been changed,
    * including key changes
    * @param  current McManageable Manageable with latest updates.
    * @param  key McKey key value prior the change.
    * @return	McManageableEvent the event posted.
    * @exception McException is thrown if an error occurs.
    *
    * */

   public McManageableEvent manageableChanged(
      McManageable current, McKey key) throws McException
   {
      McKey oldKey, newKey;
      McManageableEvent event = null;

      if (current == null || this.manageable == null)
      {
         Object[] subs = { "1", McException.parmStr(current),
            "manageableChanged", this.getClass().getName()  };
         throw new McException(McService.getMessage(
            "CPFB9BE", 2, subs));
      }

      oldKey = this.manageable.getMcKey();
      newKey = current.getMcKey();
      if (oldKey.equals(key) == false && oldKey.equals(newKey) == false)
      {
         Object[] subs = { "2", McException.parmStr(key),
            "manageableChanged", this.getClass().getName()  };
         throw new McException(McService.getMessage(
            "CPFB9BE", 2, subs));
      }

      this.updateManageability(current);

      if (this.isManageableManaged() == true)
         this.id = manageable.getMcKey().toString();

      this.name = manageable.getName();
      event = new McManageableEvent(manageable, key, McManageable.CHANGED, this, null);
      this.notifyObservers(event);

      return event;
   }

   /** Process the event that indicates updating a manageable.
    * @param   current McManageable Manageable managed object with updates.
    * @return	McManageableEvent the event posted.
    * @exception McException is thrown if an error occurs.
    *
    * */

   public McManageableEvent manageableUpdated(
      McManageable current) throws McException
   {
      McManageableEvent event = null;

      if (current == null || this.manageable == null ||
         this.manageable.getMcKey().equals(current.getMcKey()) == false)
      {
         Object[] subs = { "1", McException.parmStr(current),
            "manageableUpdated", this.getClass().getName()  };
         throw new McException(McService.getMessage(
            "CPFB9BE", 2, subs));
      }

      this.updateManageability(current);
      event = new McManageableEvent(manageable, McManageable.UPDATED, this, null);
      this.notifyObservers(event);

      return event;
   }

   /** Process the event that indicates removing a manageable.
    * @param  current McManageable just a manageable object from this Session View
    * @return	McManageableEvent the event posted.
    * @exception McException is thrown if an error occurs.
    *
    * */

   public McManageableEvent manageableRemoved(
      McManageable current) throws McException
   {
      McManageableEvent event = null;

      if (current == null || this.manageable == null ||
         this.manageable.getMcKey().equals(current.getMcKey()) == false)
      {
         Object[] subs = { "1", McException.parmStr(current),
            "manageableRemoved", this.getClass().getName()  };
         throw new McException(McService.getMessage(
            "CPFB9BE", 2, subs));
      }

      this.updateManageability(current);
      event = new McManageableEvent(manageable, McManageable.REMOVED, this, null);
      this.notifyObservers(event);
      this.manageable.removeManageability();
      McConnectionManager.detachConnectionListener(this);
      this.observers = null;

      return event;
   }

   /** Process the event that indicates that a multiple manageable instances are being removed.
    * @param   current McManageable   Manageable object being removed.
    * @return	McManageableEvent the event posted.
    * @exception McException is thrown if an error occurs.
    *
    * */

   public McManageableEvent manageableListRemoved(McManageable current)
      throws McException
   {
      return this.manageableRemoved(current);
   }

   /**
    * Process updates received from the server.
    *
    * @param   event  McUpdateIfc
    *
    * @exception RemoteException
    */

   public synchronized void update(McUpdateIfc event)
      throws RemoteException
   {
      try
      {
         if (McTrace.isTraceInformationOn())
            McTrace.logInformation("McPacketView.update", "\n\t" + this.toString() + "\n\tEvent: " + event);

         if (event == null)
         {
            Object[] subs = { "1", "null",
               "update", this.getClass().getName() };
            throw new McException(McService.getMessage(
               "CPFB9BE", 2, subs));
         }
      }
      catch (Throwable e)
      {
         Object[] subs = { type, name, owner };
         McRemoteException e1 = new McRemoteException(McService.getMessage(
            "CPFB981", 2, subs), e);

         if (this.logServiceMessages())
            McService.log(e1);

         if (McTrace.isTraceErrorOn())
            McTrace.logError("McPacketView.update", "\n\t" + this.toString(), e1);

         throw e1;
      }
   }

   /**
    * Process updates received from the server.
    *
    * @param   clientBundle  McClientBundleIfc
    * @param   event  McUpdateIfc
    *
    * @exception RemoteException
    */

   public synchronized void update(McClientBundleIfc clientBundle, McUpdateIfc event)
      throws RemoteException
   {
      update(event);
   }

   /** Invoked when an event is placed on a Connection.
    *
    * @param   event McConnectionEvent
    * @exception McException Thrown when an error occurs during execution.
    */

   public void connectionUpdate(McConnectionEvent event)
      throws McException
   {
      if (McTrace.isTraceInformationOn())
         McTrace.logInformation("McPacketView.connectionUpdate", "\n\t" + this.toString() + "\n\tEvent: " + event);

      McConnectionEvent newEvent = null;

      if (event.getEnvironment() == null)
         newEvent = new McConnectionEvent(
            event.getConnectionNames(),
            event.getConnectionEvent(),
            event.getConnectionIdentifier(),
            this, event.getOriginatingHost());
      else
         newEvent = new McConnectionEvent(
            event.getEnvironment(),
            event.getConnectionNames(),
            event.getConnectionEvent(),
            event.getConnectionIdentifier(),
            this, event.getOriginatingHost());

      Vector observers = this.observers.getObserversToBeNotified(event);

      for (int i = 0; i < observers.size(); i++)
      {
         ((McConnectionListener)observers.elementAt(i)).connectionUpdate(newEvent);
      }
   }

   /** Indication if McService log messages are to be written
    * */

   protected boolean logServiceMessages()
   {
      return true;
   }

   /** Attach as a Connection Listener based on the aspects passed in.
    * */

   protected void attachAsConnectionListener(EventListener observer, Vector aspects)
      throws McException
   {
      boolean connectionAspect = false;
      for (int i = 0; i < aspects.size(); i++)
      {
         if (aspects.elementAt(i) instanceof McConnectionAspect)
            connectionAspect = true;
      }

      if (!connectionAspect)
         return;

      if (!(observer instanceof McConnectionListener))
      {
         Object subs[] = { (observer == null) ? "NULL" : observer.getClass().getName(),
            McConnectionListener.class.getName() };
         throw new McException(McService.getMessage(
            "CPFB93D", 2, subs));
      }
      // Ensures connectionIdentifier is set before it is used below.
      this.getConnectionId();
      McConnectionManager.attachConnectionListener(this,
         new McConnectionAspect(connectionIdentifier));
   }

   /** Returns the connection identifier associated with this view's remote object.
    *
    * @return	The connection identifier that uniquely identifies the system on which
    *         the remote object is running.
    *
    * @exception McException Thrown when an error occurs during execution.
    */

   protected int getConnectionId()
      throws McException
   {
      // Get the connection identifier associated with the targetSystemName
      // if one doesn't exist.

      if (this.connectionIdentifier == null)
      {
         McConnectionIfc connection =
            McConnectionManager.getConnection(targetSystemName, McPacketConnection.class.getName());

         this.connectionIdentifier = connection.getConnectionIdentifier();
      }

      return ((Number) this.connectionIdentifier.getUniqueIdentifier()).intValue();
   }
}
