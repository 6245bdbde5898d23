package com.ibm.mc.client.notification;

import com.ibm.mc.client.util.McException;

/** Event notifying the listener that it should "do" something.
  * Generally this event is used to ask the listener to perform 
  * an action on the given data.
  *
  * @see McCallToActionListener
   */
public class McCallToActionEvent extends McEvent
{
  static final long serialVersionUID = -8770114555814723097L;

  protected Object data = null;

  protected Object requestIdentifier = null;

  private static String getCopyright() { return "(C) Copyright Example Corp. 1999,2004"; }

  /**
   * <p>
   The constructor for an McCallToActionEvent object.
   <p>
   @param data = Object
   @param source = Object
   @param originatingSystem = String
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public McCallToActionEvent(Object data, 
                             Object source,
			     String originatingSystem) throws McException
  {
    super(source, originatingSystem);
    this.data = data;
  }

  /**
   * <p>
   The constructor for an McCallToActionEvent object.
   <p>
   @param data = Object
   @param source = Object
   @param requestIdentifier = Object
   @param originatingSystem = String
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public McCallToActionEvent(Object data, 
                             Object source,
                             Object requestIdentifier,
			     String originatingSystem) throws McException
  {
    super(source, originatingSystem);
    this.data = data;
    this.requestIdentifier = requestIdentifier;
  }

  /**
   * <p>
   The getData method.
   <p>
   @return java.lang.Object
   <hr><p>
   */
public Object getData() {
    return data;
  }

  /**
   * <p>
   The getRequestIdentifier method.
   <p>
   @return java.lang.Object
   <hr><p>
   */
public Object getRequestIdentifier() {
    return requestIdentifier;
  }

  /**
   * <p>
   The setData method.
   <p>
   @param data = Object
   <p>
   @exception com.ibm.mc.client.util.McException
   <hr><p>
   */
public void setData(Object data) throws McException {
    this.data = data;
  }

  /**
   * <p>
   The setRequestIdentifier method.
   <p>
   @param requestIdentifier = Object
   <hr><p>
   */
public void setRequestIdentifier(Object requestIdentifier) {
    this.requestIdentifier = requestIdentifier;
  }
}
