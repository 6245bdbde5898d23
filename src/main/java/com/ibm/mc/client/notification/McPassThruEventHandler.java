package com.ibm.mc.client.notification;

import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;

/**
 * <p>Event handler that passes an update for a 
 * {@link com.ibm.mc.client.activity.McActivityDescriptorIfc} on to the observers 
 * of the notifier, without changing the descriptor.</p>
 * 
 * @see com.ibm.mc.client.activity.McActivityDescriptorIfc
 * @see com.ibm.mc.client.notification.McNotifier
 */
public class McPassThruEventHandler implements McEventListener, Serializable
{
  static final long serialVersionUID = 4051735909014943772L;

  private static String getCopyright()
  {
    return "(C) Copyright Sample Vendor 1999,2004";
  }
  
  /**
   * <p>Default constructor, which does nothing.
   */
  public McPassThruEventHandler()
  {
    super();
  }


  /** 
   * <p>Pass the event on to the next class that uses this class -- this pass-thru 
   * does not set any values in the descriptor.</p>
   *
   * @param event The Mc Event that occurred
   * @param manageable The object that should be updated
   * @param notifier The notifier class that represents the update to be made
   * 
   * @throws com.ibm.mc.client.util.McException if the event is not found to be an
   *         instance of {@link com.ibm.mc.client.notification.McEvent}, the manageable 
   *         is not an activity descriptor, or the notifier is null.
   * 
   * @see com.ibm.mc.client.activity.McActivityDescriptorIfc
   */
  public void update(McUpdateIfc event, 
      McManageable manageable, 
      McNotifier notifier)throws McException 
  { 
    if (!(event instanceof McEvent))
    { 
      Object[] subs = {"1",  McException.parmStr(event),
           "com.ibm.mc.client.notification.McEvent","update",getClass().getName()};
      throw new McException(McService.getMessage("CPFB9A4",2, subs));
    }
    
    if (!(manageable instanceof McActivityDescriptorIfc))
    { 
      Object[] subs = {"2",  McException.parmStr(manageable),
          "com.ibm.mc.client.activity.McActivityDescriptorIfc","update",getClass().getName()};
     throw new McException(McService.getMessage("CPFB9A4",2, subs));
    }
    if (notifier == null) {
      Object[] subs = {"3",  "null", "update",getClass().getName()};
      throw new McException(McService.getMessage("CPFB9BE",2, subs));      
    }
    
    
    // if we got here, then we are sure we are handling the events 
    // that the {@link McNotifier} cares about
    McActivityDescriptorIfc descriptor = (McActivityDescriptorIfc) manageable;
    
    if (McTrace.isTraceInformationOn() == true) {
      McTrace.logInformation("McPassThruEventHandler.update",
          "\n\tDescriptor: "+descriptor + ((event instanceof McCallToActionEvent)?
           ("\n\tReturn Info: "+((McCallToActionEvent)event).getData()):"") );
    }    
    
    // Now pass on the event 
    ((McEvent)event).setSource(notifier);
    notifier.notifyObservers(event);

  }

}
