/*
 * Lets a client start and stop an endpoint activity by sending request packets over the connection
 * from getConnectionId. execute and on send McStartRequest, while cancel and off send
 * McStopRequest. Each of these first checks isManageableManaged, builds the packet from the
 * inherited managedObject, routes it by connection id and sends it. Failures leave as McException:
 * one carrying CPFB9A1 passes through unchanged, and any other is wrapped in CPFB9AA for a start
 * or CPFB9AB for a stop. Every overload that takes parameters, and each sync variant, always
 * throws CPFB9B3.
 */
package com.ibm.mc.client.activity;

import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.activity.service.McSwitchable;
import com.ibm.mc.client.activity.task.McExecutable;
import com.ibm.mc.client.packet.activity.McManagedActivityData;
import com.ibm.mc.client.packet.request.McStartRequest;
import com.ibm.mc.client.packet.request.McStopRequest;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

/**
 * Both McExecutable and McSwitchable are served by the same two packet types, so on behaves the
 * same as execute and off the same as cancel.
 */
public class McEndpointPacketActivityView extends McPacketActivityView implements McExecutable, McSwitchable
{
  private static String getCopyright() 
  {
    return "(C) Copyright Example Software 1999,2004";
  }

  public McEndpointPacketActivityView(McEndpointActivityDescriptorIfc manageable) throws McException
  {
    super(manageable);
  }

  public McEndpointPacketActivityView(McKey key) throws McException
  {
    super(key);
  } 
  
  public McEndpointPacketActivityView(McEndpointActivityDescriptorIfc manageable, String targetSystemName) throws McException
  {
    super(manageable, targetSystemName);
  }
  
  public McEndpointPacketActivityView(McKey key, String targetSystemName) throws McException
  {
    super(key, targetSystemName);
  }
  
  /**
   * The type check runs first, so a manageable of the wrong type fails with CPFB93D, quoting its
   * actual type and the expected interface name, before its managed state is read; failing either
   * check throws rather than returning a flag.
   */
  protected void verifyManageable() throws McException
  {
    if (!(manageable instanceof McEndpointActivityDescriptorIfc))
    {
      Object[] subs = { manageable.getType(), "com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc" };
      throw new McException(McService.getMessage("CPFB93D", 2, subs));
    }
    if (!manageable.isManaged())
    {
      Object[] subs = { "verifyManageable", getClass().getName() };
      throw new McException(McService.getMessage("CPFB9B3", 2, subs));
    }
  }
  
  // --------------------------
  // McManageableViewIfc interface
  // --------------------------
  public McManageableViewIfc createBasedOn() throws McException
  {
    // The new view is built on manageable.clone() rather than on this view's own manageable.
    McEndpointPacketActivityView basedOnView = null;
    try
    {
      // If clone returns something that is not an endpoint descriptor, the ClassCastException is
      // caught below and wrapped in CPFB945, like a failure from the constructor.
      McEndpointActivityDescriptorIfc clonedManageable = (McEndpointActivityDescriptorIfc)manageable.clone();
      basedOnView = new McEndpointPacketActivityView(clonedManageable);
    }
    catch (Throwable e)
    {
      Object[] subs = { "createBasedOn", getClass().getName() };
      McException e2 = new McException(McService.getMessage("CPFB945", 2, subs), e);
      // logServiceMessages returns false here, so the service log is skipped unless a subclass
      // overrides it; the trace log below depends only on the trace level.
      if (logServiceMessages()) McService.log(e2);
      if (McTrace.isTraceErrorOn()) McTrace.logError("McEndpointPacketActivityView.createBasedOn", 
                                                     "\n\tView: " + getClass().getName() + 
                                                     "\n\tManageable: " + manageable, e2);
      throw e2;
    }
    return basedOnView;
  }
    
  // --------------------------
  // McExecutable interface
  // --------------------------  
  public void cancel() throws McException
  {
    if (McTrace.isTraceInformationOn()) 
      McTrace.logInformation("McEndpointPacketActivityView.cancel", 
                             "\n\tView: " + getClass().getName() + 
                             "\n\tManageable: " + manageable);
    try
    {
      // First verify the manageable
      if (!isManageableManaged())
      {
        Object[] subs = { "cancel", getClass().getName() };
        throw new McException(McService.getMessage("CPFB9B3", 2, subs));
      }
      
      // Now send the STOP request packet
      McStopRequest request = new McStopRequest((McManagedActivityData)managedObject);
      int cid = getConnectionId();
      // The destination connection id must be set on the routing info before send, so the packet
      // reaches the connection this view is bound to.
      request.getRoutingInfo().setToCid(cid);
      request.send();
    }
    catch (Throwable e) 
    {
      McException e2 = null;
      // Only an McException containing CPFB9A1 is rethrown as it is; anything else, including a
      // runtime exception or the CPFB9B3 above, becomes CPFB9AB, with the inherited type, name and
      // owner as substitutions and the original as cause.
      if ((e instanceof McException) && (((McException)e).containsErrorId("CPFB9A1")))
        e2 = (McException)e;  // Re-use the exception as is
      else
      {
        Object[] subs = { type, name, owner };
        e2 = new McException(McService.getMessage("CPFB9AB", 2, subs), e);
      }  
      if (logServiceMessages()) McService.log(e2);
      if (McTrace.isTraceErrorOn()) McTrace.logError("McEndpointPacketActivityView.cancel", 
                                                     "\n\tView: " + getClass().getName() + 
                                                     "\n\tManageable: " + manageable, e2);
      throw e2;
    }
  }

  /**
   * The parameterized cancel is not supported and always throws CPFB9B3 naming the method, without
   * tracing or logging.
   */
  public void cancel(Object [] parameters, String [] parameterClassNames) throws McException
  {
    Object[] subs = { "cancel", getClass().getName() };
    throw new McException(McService.getMessage("CPFB9B3", 2, subs));
  }

  /**
   * Follows the same steps as cancel, but sends a start packet and wraps failures in CPFB9AA
   * instead of CPFB9AB.
   */
  public void execute() throws McException
  {
    if (McTrace.isTraceInformationOn())
      McTrace.logInformation("McEndpointPacketActivityView.execute",
          "\n\tView: " + getClass().getName() + "\n\tManageable: "
              + manageable);
    try
    {
      // First verify the manageable
      if (!isManageableManaged())
      {
        Object[] subs = { "execute", getClass().getName() };
        throw new McException(McService.getMessage("CPFB9B3",
            2, subs));
      }
      
      // Now send the START request packet
      McStartRequest request = new McStartRequest((McManagedActivityData)managedObject);
      int cid = getConnectionId();
      request.getRoutingInfo().setToCid(cid);
      request.send(); 
    }
    catch (Throwable e)
    {
      McException e2 = null;
      // CPFB9A1 exceptions keep their own message; for example, a CPFB9B3 from the managed check
      // becomes CPFB9AA with that CPFB9B3 as its cause.
      if ((e instanceof McException) &&
          ( ( ( (McException)e ).containsErrorId("CPFB9A1") )))
      {
        e2 = (McException)e; // Re-use the exception as is
      }
      else
      {
        Object[] subs = { type, name, owner };
        e2 = new McException(McService.getMessage("CPFB9AA",
            2, subs), e);
      }
      if (logServiceMessages()) 
        McService.log(e2);
      if (McTrace.isTraceErrorOn())
        McTrace.logError("McEndpointPacketActivityView.execute",
            "\n\tView: " + getClass().getName() + "\n\tManageable: "
                + manageable, e2);
      throw e2;
    }
  }
    
  /**
   * Always throws CPFB9B3, so callers must use the no-argument execute.
   */
  public void execute(Object [] parameters, String [] parameterClassNames) throws McException
  {
    Object[] subs = { "execute", getClass().getName() };
    throw new McException(McService.getMessage("CPFB9B3", 2, subs));
  }

  /**
   * No synchronous result is ever produced; this always throws CPFB9B3 instead of returning an
   * McResultIfc.
   */
  public McResultIfc executeSync(Object [] parameters, String [] parameterClassNames) throws McException
  {
    Object[] subs = { "executeSync", getClass().getName() };
    throw new McException(McService.getMessage("CPFB9B3", 2, subs));
  }
  
  // --------------------------
  // McSwitchable interface
  // --------------------------
  public void off() throws McException
  {
    if (McTrace.isTraceInformationOn()) 
      McTrace.logInformation("McEndpointPacketActivityView.off", 
                             "\n\tView: " + getClass().getName() + 
                             "\n\tManageable: " + manageable);
    try
    {
      // First verify the manageable
      if (!isManageableManaged())
      {
        Object[] subs = { "off", getClass().getName() };
        throw new McException(McService.getMessage("CPFB9B3", 2, subs));
      }
      
      // Now send the STOP request packet
      McStopRequest request = new McStopRequest((McManagedActivityData)managedObject);
      int cid = getConnectionId();
      request.getRoutingInfo().setToCid(cid);
      request.send();
    }
    catch (Throwable e) 
    {
      McException e2 = null;
      if ((e instanceof McException) && (((McException)e).containsErrorId("CPFB9A1")))
        e2 = (McException)e;  // Re-use the exception as is
      else
      {
        Object[] subs = { type, name, owner };
        e2 = new McException(McService.getMessage("CPFB9AB", 2, subs), e);
      }  
      if (logServiceMessages()) McService.log(e2);
      if (McTrace.isTraceErrorOn()) McTrace.logError("McEndpointPacketActivityView.off", 
                                                     "\n\tView: " + getClass().getName() + 
                                                     "\n\tManageable: " + manageable, e2);
      throw e2;
    }
  }

  /**
   * Always throws CPFB9B3, so callers must use the no-argument off.
   */
  public void off(Object [] parameters, String [] parameterClassNames) throws McException
  {
    Object[] subs = { "off", getClass().getName() };
    throw new McException(McService.getMessage("CPFB9B3", 2, subs));
  }

  /**
   * Does the same as execute, sending a start packet and wrapping failures in CPFB9AA, but names
   * itself on in its messages and trace.
   */
  public void on() throws McException
  {
    if (McTrace.isTraceInformationOn())
      McTrace.logInformation("McEndpointPacketActivityView.on",
          "\n\tView: " + getClass().getName() + "\n\tManageable: "
              + manageable);
    try
    {
      // First verify the manageable
      if (!isManageableManaged())
      {
        Object[] subs = { "on", getClass().getName() };
        throw new McException(McService.getMessage("CPFB9B3",
            2, subs));
      }
      
      // Now send the START request packet
      McStartRequest request = new McStartRequest((McManagedActivityData)managedObject);
      int cid = getConnectionId();
      request.getRoutingInfo().setToCid(cid);
      request.send(); 
    }
    catch (Throwable e)
    {
      McException e2 = null;
      if ((e instanceof McException) &&
          ( ( ( (McException)e ).containsErrorId("CPFB9A1") )))
      {
        e2 = (McException)e; // Re-use the exception as is
      }
      else
      {
        Object[] subs = { type, name, owner };
        e2 = new McException(McService.getMessage("CPFB9AA",
            2, subs), e);
      }
      if (logServiceMessages()) 
        McService.log(e2);
      if (McTrace.isTraceErrorOn())
        McTrace.logError("McEndpointPacketActivityView.on",
            "\n\tView: " + getClass().getName() + "\n\tManageable: "
                + manageable, e2);
      throw e2;
    }
  }
  
  /**
   * Always throws CPFB9B3, so callers must use the no-argument on.
   */
  public void on(Object [] parameters, String [] parameterClassNames) throws McException
  {
    Object[] subs = { "on", getClass().getName() };
    throw new McException(McService.getMessage("CPFB9B3", 2, subs));
  }

  /**
   * Always throws CPFB9B3 and never returns a result.
   */
  public McResultIfc onSync(Object [] parameters, String [] parameterClassNames) throws McException
  {
    Object[] subs = { "onSync", getClass().getName() };
    throw new McException(McService.getMessage("CPFB9B3", 2, subs));
  }
  
  /**
   * Returning false turns off service logging of every error path in this class; a subclass can
   * override it to turn logging on.
   */
  protected boolean logServiceMessages()
  {
    return false;  
  }
  
}
