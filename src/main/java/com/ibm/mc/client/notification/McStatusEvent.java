package com.ibm.mc.client.notification;

import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;

/**<p>This class represents a notifiable event that carries a status.</p>
 *
 * <p>The status of the event is available through the {@link #getStatus()} method.</p>
 *
 * @see com.ibm.mc.client.notification.McRemoteListener 
 */
public class McStatusEvent extends McEvent
{
    static final long serialVersionUID = 4520960337215428861L;

    private static String getCopyright()
    {
      return "(C) Copyright Sample Vendor 1999,2004";
    }
    
    /** Remember the status of the update */
    protected McStatusIfc data;

  /**<p>Create an Mc status update event.</p>
   *
   * @param data The status object when the event occurs (not null).
   * @param source The object that should be the source of this Event.
   * @param originatingHost The Id of the host where this is originating
   * 
   * @throws com.ibm.mc.client.util.McException if the data is null
   */
  public McStatusEvent(McStatusIfc data, Object source, String originatingHost) throws McException
  {
    super(source, originatingHost);
    //set the event's data
    if (data == null)
    {
        Object[] subs = {"1",McException.parmStr(data),"McStatusIfc","McStatusEvent",this.getClass().getName()};
        McMessage msg = McService.getMessage("CPFB9A4", 2, subs);
        throw new McException(msg);
    }
    this.data = data; 

  }
  
  /**
   * <p>Get the Status object stored in the update event.</p>
   * 
   * @return the status information, never null.
   */
  public McStatusIfc getStatus()
  {
    return data;
  }

}
