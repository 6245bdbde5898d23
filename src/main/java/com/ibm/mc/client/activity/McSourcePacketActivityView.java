package com.ibm.mc.client.activity;

import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.notification.McStatusEvent;
import com.ibm.mc.client.notification.McUpdateIfc;
import com.ibm.mc.client.packet.activity.McManagedSourceDataIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

/**
 * The Management Center view for a source packet endpoint activity.  Executing the view synchronously waits until the
 * activity is finished, canceled or removed and returns the source results.
 */
public class McSourcePacketActivityView extends McEndpointPacketActivityView
{
  private static String getCopyright()
  {
    return "(C) Copyright Example Corp. 1999,2004";
  }

  // Set when the activity is finished, canceled or removed: executeSync waits for it.
  private boolean woken = false;

  /**
   * Constructor called from a manageable object to create a view
   *
   * @param manageable
   *          The Management Center manageable that cannot be null.
   *
   * @exception McException
   */
  public McSourcePacketActivityView(McEndpointActivityDescriptorIfc manageable)
                                                               throws McException
  {
    super(manageable);
  }

  /**
   * Constructor called after getting a previously-existing manageable or neither manageable or view.
   *
   * @param key
   *          The Management Center key.
   *
   * @exception McException
   */
  public McSourcePacketActivityView(McKey key) throws McException
  {
    super(key);
  }

  /**
   * Constructor called from a manageable object to create a view against an alternate Management Center system.
   *
   * @param manageable
   *          The Management Center manageable that cannot be null.
   * @param targetSystemName
   *          The alternate target system name.
   *
   * @exception McException
   */
  public McSourcePacketActivityView(McEndpointActivityDescriptorIfc manageable, String targetSystemName) throws McException
  {
    super(manageable, targetSystemName);
  }

  /**
   * Constructor called after getting a previously-existing manageable or neither manageable or view from an alternate Management Center system.
   *
   * @param key
   *          The Management Center key.
   * @param targetSystemName
   *          The alternate target system name.
   *
   * @exception McException
   */
  public McSourcePacketActivityView( McKey key, String targetSystemName ) throws McException
  {
    super(key, targetSystemName);
  }

  /**
   * Verify that the manageable object for this view is an endpoint activity descriptor and is managed.
   *
   * @exception McException
   */
  protected void verifyManageable() throws McException
  {
    if (!(manageable instanceof McEndpointActivityDescriptorIfc))
    {
      Object[] subs =
           {
           manageable.getType(), "com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc"
                };
    throw new McException(McService.getMessage("CPFB93D", 2, subs));
    }
    else if (!manageable.isManaged())
    {
      Object[] subs =
           {
           "verifyManageable", this.getClass().getName()
                };
    throw new McException(McService.getMessage("CPFB9B3", 2, subs));
    }
  }

  /**
   * Delete the manageable object for this view and wake any thread waiting in executeSync.
   *
   * @exception McException
   *
   * @see McActivityView
   * @see com.ibm.mc.client.McManageableView
   */
  public synchronized void removeManageable() throws McException
  {
    super.removeManageable();
    synchronized( this )
         {
      woken = true;
      notifyAll();
    }
  }

  /**
   * Create an equivalent view  based on this object's manageable object.
   * <P>
   *
   * @return An equivalent view
   *
   * @exception McException
   *
   * @see McManageableViewIfc
   */
  public McManageableViewIfc createBasedOn() throws McException
  {
    McSourcePacketActivityView basedOnView = null;
    try
    {
      // The new view is created on a clone of the manageable object.
           McEndpointActivityDescriptorIfc clonedManageable = (McEndpointActivityDescriptorIfc)((McEndpointActivityDescriptorIfc)manageable).clone();
           basedOnView = new McSourcePacketActivityView( clonedManageable );
      return basedOnView;
    }
    catch (Throwable e)
    {
      Object[] subs =
           {
           "createBasedOn", this.getClass().getName()
                };
    McException e1 = new McException(McService.getMessage("CPFB945", 2, subs), e);
    McService.log(e1);
    if (McTrace.isTraceErrorOn()) McTrace.logError("McSourcePacketActivityView.createBasedOn", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable, e1);
           throw e1;
    }
  }

  /**
   * Cancel the currently-executing activity and wake any thread waiting in executeSync.
   *
   * @exception McException
   *              The activity was not canceled.
   */
  public void cancel() throws McException
  {
    super.cancel();
    synchronized( this )
    {
      woken = true;
      notifyAll();
         }
  }

  /**
   * Notify the observers of this view of an event, and wake any thread waiting in executeSync
   * when the event reports the activity finished.
   *
   * @param data The data describing the event.
   *
   * @exception McException  during notify.
   */
  public void notifyObservers( McUpdateIfc data ) throws McException
  {
    super.notifyObservers(data);
    if (data instanceof McStatusEvent && ((McStatusEvent) data).getStatus().isFinalized())
    {
      synchronized( this )
      {
        woken = true;
        notifyAll();
      }
    }
  }

  /**
   * Execute the activity and wait until it is finished, canceled or removed, then return the source results.
   *
   * @param params  The array of the parameters required for executing the
   * activity
   * @param paramClasses  The array of the classnames of the parameters required
   *  for executing the activity.
   *
   * @return The source results of the executed activity, <code>null</code> if the managed object holds no source data.
   *
   * @exception McException
   *              The activity could not be performed.
   */
  public McResultIfc executeSync(Object[] params, String[] paramClasses) throws McException
  {
    McResultIfc result = null;

    try
    {
      if (McTrace.isTraceInformationOn())
        McTrace.logInformation("McSourcePacketActivityView.executeSync", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable );

      synchronized( this )
      {
        woken = false;
      }
      super.execute();

      if (managedObject instanceof McManagedSourceDataIfc)
        {
         McManagedSourceDataIfc sourceData = (McManagedSourceDataIfc)managedObject;

        // Wait until the activity is completed.
         synchronized( this )
         {
         while (!woken)
           this.wait();
        }

      // Get the endpoint results.
         result = sourceData.getSourceResults();
      }
    }
    catch (Throwable e)
    {
      Object[] subs =
           {
           type, name, owner
                };
    McException e1 = new McException(McService.getMessage("CPFB9AA", 2, subs), e);

    McService.log(e1);
    if (McTrace.isTraceErrorOn()) McTrace.logError("McSourcePacketActivityView.executeSync", "\n\tView: " + this.getClass().getName() + "\n\tManageable: " + manageable, e1);
    throw e1;
    }
    return result;
    }

    /**
   * Specify whether service messages are logged to the Management Center log.
   *
   * @return false, so these messages are not logged.
   */
  protected boolean logServiceMessages()
  {
    return false;
  }
}
