package com.ibm.mc.client.notification;

import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;

/**<p>This class represents a notifiable event that carries a result.</p>
 *
 * <p>The result of the event is available through the {@link #getResult()} method.</p>
 *
 * @see com.ibm.mc.client.notification.McRemoteListener 
 */
public class McResultEvent extends McEvent
{
    static final long serialVersionUID = -8241185103796995957L;

    private static String getCopyright()
    {
      return "(C) Copyright Sample Vendor 1999,2004";
    }
    
    /** Remember the result of the update */
    protected McResultIfc data;

    /**<p>Create an Mc update event.</p>
   *
   * @param data The resulting object when the event occurs (not null).
   * @param source The object that should be the source of this Event.
   * @param originatingHost The Id of the host where this is originating
   * 
   * @throws com.ibm.mc.client.util.McException if the data is null
   */
  public McResultEvent(McResultIfc data, Object source, String originatingHost) throws McException
  {
    super(source, originatingHost);
    //set the event's data
    if (data == null)
    {
        Object[] subs = {"1",McException.parmStr(data),"McResultIfc","McResultEvent",this.getClass().getName()};
        McMessage msg = McService.getMessage("CPFB9A4", 2, subs);
        throw new McException(msg);
    }
    this.data = data; 

  }
  
  /**
   * <p>Get the Result object stored in the update event.</p>
   * 
   * @return the result information, never null.
   */
  public McResultIfc getResult()
  {
    return data;
  }
  
  /** 
   * <p>Set the data object stored in the update event.<p>
   *
   * @param result the result data. (not null)
   */
  public void setResult(McResultIfc result) throws McException
  {
      if (result == null)
      { 
          Object[] subs = {"1",McException.parmStr(result),"McResultIfc","setResult",this.getClass().getName()};
          McMessage msg = McService.getMessage("CPFB9A4", 2, subs);
          throw new McException(msg);
      }
      this.data = result; 
  }
  

}
