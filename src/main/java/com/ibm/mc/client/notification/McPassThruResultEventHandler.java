package com.ibm.mc.client.notification;

import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;

/**
 * <p>Event handler that passes a result event for a 
 * {@link com.ibm.mc.client.activity.McActivityDescriptorIfc} on to the observers 
 * of the notifier, after marking the result with the originating host.</p>
 * 
 * @see com.ibm.mc.client.activity.McActivityDescriptorIfc
 * @see com.ibm.mc.client.notification.McNotifier
 */
public class McPassThruResultEventHandler implements McEventListener, Serializable
{
    static final long serialVersionUID = -2912445850848720415L;
    
	private static String getCopyright()
	{
	  return "(C) Copyright Sample Vendor 1999,2004";
	}
  
  /**
   * <p>Default constructor, which does nothing.
   */
  public McPassThruResultEventHandler()
  {
    super();
  }


  /** 
   * <p>This method is called when a MC Result event occurs and the update information 
   * is passed as the description of the event.</p>
   *
   * <p>This is different in that it pass the information along to the next user.  This will 
   * allow you to see the update without affecting the descriptor.</p>
   *
   * @param event The Mc Event that occurred
   * @param manageable The object that should be updated
   * @param notifier The notifier class that represents the update to be made
   * 
   * @throws com.ibm.mc.client.util.McException if the event is not found to be an
   *         instance of {@link com.ibm.mc.client.notification.McResultEvent}, or the 
   *         manageable is not an activity descriptor.
   * 
   * @see com.ibm.mc.client.activity.McActivityDescriptorIfc
   */
  public void update(McUpdateIfc event, 
      McManageable manageable, 
      McNotifier notifier)throws McException 
  { 
    if (!(event instanceof McResultEvent))
    { 
      Object[] subs = {"1",  McException.parmStr(event),
           "com.ibm.mc.client.notification.McResultEvent","update",getClass().getName()};
      throw new McException(McService.getMessage("CPFB9A4",2, subs));
    }
    
    if (!(manageable instanceof McActivityDescriptorIfc))
    { 
      Object[] subs = {"2",  McException.parmStr(manageable),
          "com.ibm.mc.client.activity.McActivityDescriptorIfc","update",getClass().getName()};
     throw new McException(McService.getMessage("CPFB9A4",2, subs));
    }
     
    // if we got here, then we are sure we are handling the events 
    // that the {@link McNotifier} cares about
    McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) manageable;
    
    McResultEvent ev = (McResultEvent) event;
    // set result for easy access 
    McResultIfc eResult = ev.getResult();

    if (McTrace.isTraceInformationOn() == true) {
      McTrace.logInformation("McPassThruResultEventHandler.update",
          "\n\tDescriptor: "+descriptor+
          "\n\tResult: "+eResult );
    }    
    
    // the notifier becomes the source of the passed-on event
    ev.setSource(notifier);
    // set the ID so that we can identify it in further processing
    eResult.setId(ev.getOriginatingHost());
    

    notifier.notifyObservers(event);

  }

}
