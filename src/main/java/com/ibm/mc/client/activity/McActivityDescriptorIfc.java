package com.ibm.mc.client.activity;

import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.notification.McEventCoordinator;
import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**

	The McActivityDescriptorIfc describes an interface to a descriptor describing
an activity running in IBM Systems Director Navigator for i.

<br>&nbsp;
<table border=0 cellspacing=3 cellpadding=0 ><tr><td width="6%"></td><td>
	<table border=0 cellspacing=0 cellpadding=0 ><tr><td bgcolor="#330066">
		<table border=0 cellspacing=1 cellpadding=3 ><tr><td width="81" valign="top" bgcolor="#66CCFF"><b>
McActivityDescriptor</b></td><td width="600" valign="middle" bgcolor="#CCFFCC">
			Classes derived from McActivityDescriptor must implement this for operation.
		</td></tr></table>
	</td></tr></table>
</td></tr></table>
@see com.ibm.mc.client.activity.McActivityIfc
@ibm-api
 */


public interface McActivityDescriptorIfc
    extends McManageable, Serializable {

    /**
	@exclude
    Copyright
    */
	public static final String copyright =
        "(C) Copyright IBM Corp. 1999,2004";

    /**
	@exclude
     AutoRestart Constants
    */
        public final static int autoRestartOn = 1; // set on by user
    	public final static int autoRestartOff = -1; // set off by user
       /**
	@exclude
      Status to ignore
       */
       public static final int statusToIgnore=0;

       /**
	@exclude
      Status count
       */
                  public static final long statusCount=0;

/**
This method must be implemented to return a String value for the name of
an <a href=McActivity.html> McActivity</a> class
within the infrastructure for this classType.
<br>&nbsp;
<br>
@ibm-abstract
@return String containing name of a <a href=McActivity.html> McActivity</a> class
@throws McException
 */
    public abstract String getActivityClass()
                                  throws McException;
/**
Returns the class name of the activity action class that can be used to implement
the required activity.
<br>&nbsp;
<table border=0 cellspacing=3 cellpadding=0 ><tr><td width="6%"></td><td>
	<table border=0 cellspacing=0 cellpadding=0 ><tr><td bgcolor="#330066">
		<table border=0 cellspacing=1 cellpadding=3 ><tr><td width="120" valign="top" bgcolor="#66CCFF"><b>
Binary Class Name Form</b></td><td width="600" valign="middle" bgcolor="#CCFFCC">
			Within the Java Reflection API there are two forms of class names, one of which is the binary form.
		</td></tr></table>
	</td></tr></table>
</td></tr></table>

<br>&nbsp;
<p>This method must return the String containing the binary name of the class
(binary names are used for dynamic instantiation of the
class during processing).  The binary name of a class is the
standard fully qualified name with dollar signs denoting inner
classes or member classes (e.x. com.myplace.package.outside$inside).
The java.lang.Class.forName() using the returned string must
not throw a ClassNotFoundException.<br>
<br>&nbsp;
<br>
@ibm-abstract
@return String containing the binary name of the activity action class.
@throws McException
*/
    public abstract String getActivityActionClass()
                                        throws McException;


/**
Get activity managed object status from the descriptor
@return McStatusIfc  local instance of the status for this
                        activity
@throws McException
*/
   public McStatusIfc getStatus()
                      throws McException;

/**
Get activity managed object result from the descriptor
@return McResultIfc local instance of the result for this activity
@throws McException
@exclude
*/
    public McResultIfc getResult()
                      throws McException;

/**
@exclude

Get the activity representation from the descriptor.  may be null on client
but not on server
@return McActivityIfc instance of the activity for this descriptor
@throws McException
 */
public McActivityIfc getActivity()
    throws McException;


/**
Sets local representation of the status.
@param status - valid McStatusIfc for descripor
@throws McException
*/
  public void setStatus(McStatusIfc status) throws McException;

/**
Sets local representation of the result.
@param result - valid McResultIfc object for the activity descriptor in use
@throws McException
@exclude
*/
  public void setResult(McResultIfc result) throws McException;

/**
Creates local representation of the status.
@return McStatusIfc  instance of a status for this implementation of an activity
                     descriptor
@throws McException
@exclude
*/
 public McStatusIfc createStatus() throws McException;

/**
Creates local representation of the Result.
@return instance of a result for this implementation of an activity
                    descriptor
@exclude
@throws McException
 */
 public McResultIfc createResult() throws McException;

/**
Returns the McEventCoordinator for this McActivityDescriptorIfc implementation.

The coordinator is used by event consumers to register for
"state change" events.
<br>&nbsp;
@return <a href="McEventCoordinator.html">
            McEventCoordinator</a> -- component providing "state change" event handling
@throws McException
*/
public McEventCoordinator getEventCoordinator()
                               throws McException;

/**

Sets private status for this descriptor.  A private descriptor is
not required to have a unique representation in a shared environment.
@param privateAct  (default is false)
@throws McException
@exclude
*/
public void setPrivate(boolean privateAct)
       throws McException;

/**
Returns private status.
@return boolean -- if true the descriptor was defined to be
                       private to the application, if false then
                       it was defined as shared.
@throws McException

@exclude - Private Act
*/
public boolean getPrivate()
       throws McException;

/**
Sets  ScheduleID.
@param scheduleID - set schedule identifier for scheduling
@throws McException

@exclude - Schedule ID
*/
public void setScheduleID(int scheduleID)
       throws McException;


/**
Returns  schedule ID.
@return  int -- scheduleID returned
@throws McException
 */
public int getScheduleID()
     throws McException;


/**
Returns the status to ignore.
@return int - status to ignore; zero means no status is ignored.
@throws McException


@exclude
*/
 public int getStatusToIgnore()
           throws McException;

/**
Sets statusToIgnore.
@param statusToIgnore
@throws McException

@exclude
*/
    public void setStatusToIgnore(int statusToIgnore)
             throws McException;

 /**
Returns statusCount.
@return long statusCount
@throws McException
@exclude
*/
  public long getStatusCount()
           throws McException;

/**
Sets statusCount.
@param statusCount
@throws McException
@exclude
 */
    public void setStatusCount(long statusCount)
     throws McException;

/**
Returns the automatic restart attribute.
@return int autoRestartOn | autoRestartOff
@throws McException
@exclude
 */
 public int getAutoRestart()
          throws McException;

/**
Sets the automatic restart attribute.
@param autoRestart autoRestartOn | autoRestartOff
@throws McException
@exclude
 */
 public void setAutoRestart(int autoRestart)
                              throws McException;

/**
Determines if run actions are executed in a separate thread.
@return boolean - If true this activity may be
                    run in a separate thread.
@throws McException
 */
public boolean runActionInThread()
         throws McException;

}
