package com.ibm.mc.client.activity;

import com.ibm.mc.client.McComposeable;
import com.ibm.mc.client.McCopyable;
import com.ibm.mc.client.util.McDateable;

/**
 * The object used to associate status information to any Management Center object.  The status information may indicate a valid state or error for an object. For example, after an object initializes to a state of initialized,
 * its status indicates initialized (McStatusIfc.Initialized).
 * <p>
 * This status may be merged with other status objects to form one status object. A merge action may be specified as
 * part of the status being merged. The actions that may be used by the merge method are defined as follows:
 * <ul>
 * <li>Default  (McStatusIfc.Default)
 * <li>NoAction (McStatusIfc.NoAction)
 * <li>Replace  (McStatusIfc.Replace)
 * <li>Change   (McStatusIfc.Change)
 * <li>Update   (McStatusIfc.Update)
 * <li>Remove   (McStatusIfc.Remove)
 * </ul>
  */
public interface McStatusIfc  extends McCopyable, McComposeable, McDateable
{
  final static String copyright = "(C) Copyright Example Corp. 1999,2004"; //$NON-NLS-1$

  /**
   * The minimum status level supported
   */
  final static int LevelMin = 0;
  /**
   * The status level of an distributed activity
   */
  final static int DistributedAct = 0;
  /**
   * The status level of an endpoint activity
   */
  final static int EndpointAct = 1;
  /**
   * The status level of an endpoint detail activity
   */
  final static int EndpointDetail = 2;
  // Merge action values
  public final static int ActionMin = 0;
  /**
   * The Management Center status default merge action
   */
  public final static int Default = 0;
  /**
   * The Management Center status no action merge action
   */
  public final static int NoAction = 1;
  /**
   * The Management Center status replace merge action
   */
  public final static int Replace = 2;
  /**
   * The Management Center status change merge action
   */
  public final static int Change = 3;
  /**
   * The Management Center status update merge action
   */
  public final static int Update = 4;
  /**
   * The Management Center status remove merge action
   */
  public final static int Remove = 5;
  public final static int ActionMax = 5;
  // Status values
  //
  public final static int StatusMin = -200;
  public final static int StatusMax = 1999;
  // Error values
  //
  public final static int ErrorMin = -200;
  public final static int ErrorMax = -100;
  /**
   * The Management Center target system and source system are the same name
   */
  public final static int TargetSameAsSource = -116;  //action error
  /**
   * The Management Center target system and new model system are the same name
   */
  public final static int TargetSameAsModel = -115;
  /**
   * The Management Center redundancy table is not localized to this model server
   */
  public final static int ModelSystemError = -114;
  /**
   * The Management Center status was set incorrectly
   */
  public final static int StatusError = -113;
  /**
   * Management Center distribution schedule is incorrect
   */
  public final static int ScheduleError = -112;
  /**
   * Management Center server not found
   */
  public final static int ServerError = -111;
  /**
   * The request was unable to verify the Management Center system
   */
  public final static int SystemNotFound = -110;
  /**
   * The communications are not secure.
   */
  public final static int CommSecurity = -109;
  /**
   * There is an unspecified connection failure to the recipient
   */
  public final static int ConnectionError = -108;
  /**
   * The object or method is not found or not available in the version
   */
  public final static int VersionError = -107;
  /**
   * The agent of a system cannot be created locally due to the system manager as
   * already been created
   */
  public final static int DuplicateSystem = -106;
  /**
   * The communications were dropped by the recipient
   */
  public final static int ConnectionDrop = -105;
  /**
   * The object is not found on the local or target Management Center system
   */
  public final static int ObjectNotFound = -104;
  /**
   * The object is a duplicate key.
   */
  public final static int DuplicateKey = -103;
  /**
   * A User security violation detected.
   */
  public final static int UserSecurity = -102;
  /**
   * The query was executed without finding the object for which it was
   * searching
   */
  public final static int ObjectError = -101;
  /**
   * The requested Management Center operation failed for a reason other than
   * the specific errors above, such as a ObjectError
   */
  public final static int OperationError = -100;
  // Failed values
  //
  public final static int FailedMin = -99;
  public final static int FailedMax = -1;
  /**
   * The activity was canceled by the model server.
   */
  public final static int Interrupted = -99; //cancel
  /**
   * The system manager target cannot be resolved
   */
  public final static int NoTarget = -2;
  /**
   * The task was unable to complete successfully.
   */
  public final static int Failed = -1;  //action error
  //
  // Initialization values
  //
  public final static int Base = 0;
  public final static int RemoveMin = 1;
  public final static int RemoveMax = 99;
  /**
   * The Management Center object is not initialized to a particular state.
   */
  public final static int Deinitialized = 1;
  /**
   * The Management Center object is being deinitialized.
   */
  public final static int Deinitializing = 51;
  public final static int CreateMin = 100;
  public final static int CreateMax = 199;
  public final static int InitializingMin = 100;
  public final static int InitializingMax = 149;
  /**
   * The Management Center object is being initialized.
   */
  public final static int Initializing = 100;
  public final static int InitializedMin = 150;
  public final static int InitializedMax = 199;
  /**
   * The Management Center object is initialized.
   */
  public final static int Initialized = 150;
  // The Management Center object is failing over
  public final static int FailingOver = 160; //State is used only for Management Center resources.
  /**
   * The Management Center schedulable object contains an active distribution
   * schedule that has not executed as yet
   */
  public final static int Scheduled = 199;
  public final static int StoppedMin = 250;
  public final static int StoppedMax = 349;
  public final static int CanceledMin = 250;
  public final static int CanceledMax = 299;
  /**
   * The Management Center object has been canceled.
   */
  public final static int Canceled = 250;
  public final static int OffMin = 300;
  public final static int OffMax = 349;
  /**
   * The Management Center object is off.
   */
  public final static int Off = 300;
  public final static int StoppingMin = 400;
  public final static int StoppingMax = 499;
  public final static int TurningOffMin = 400;
  public final static int TurningOffMax = 449;
  /**
   * The Management Center object is turning off.
   */
  public final static int TurningOff = 400;
  public final static int CancelingMin = 450;
  public final static int CancelingMax = 499;
  /**
   * The Management Center object is being canceled.
   */
  public final static int Canceling = 450;
  public final static int StartingMin = 600;
  public final static int StartingMax = 699;
  public final static int TurningOnMin = 600;
  public final static int TurningOnMax = 650;
  /**
   * The Management Center object is turning on.
   */
  public final static int TurningOn = 600;
  public final static int StartedMin = 800;
  public final static int StartedMax = 899;
  public final static int OnMin = 800;
  public final static int OnMax = 849;
  /**
   * The Management Center object is on.
   */
  public final static int On = 800;
  public final static int ExecutingMin = 850;
  public final static int ExecutingMax = 899;
  /**
   * The Management Center object is being executed.
   */
  public final static int Executing = 850;
  public final static int CompletedMin = 1000;
  public final static int CompletedMax = 1999;
  /**
   * The Management Center packet distribution job has not been run yet.
   */
  public final static int EmptyList = 1000;
  /**
   * The Management Center object has completed.
   */
  public final static int Completed = 1999;
  /**
   * The Management Center packet distribution job has not been scheduled yet.
   */
  public final static int NotScheduled = 99999;

  /**
   * Get the ID for event or error
   */
  public abstract String getId();

  /**
   * Set the ID for event or error
   */
  public abstract void setId( String statusId );

  /**
   * Return the eventor error message or error description for a status.
   */
  public abstract String getStringValue();

  /**
   * Set the eventor error message or error description for a status.
   */
  public abstract void setStringValue( String message );

  /**
   * Return the status integer value for a status.
   */
  public abstract int getIntValue();

  /**
   * Return the status integer value for an exception.
   */
  public abstract int getIntValue(Throwable exception);

  /**
   * Set the status integer value for a status.
   */
  public abstract int setIntValue( int value );

  /**
   * Return the Management Center level for a status.
   */
  public abstract int getLevel();

  /**
   * Set the Management Center level for a status.
   */
  public abstract void setLevel( int value );

  /**
   * Return the merge action for a Management Center status.
   */
  public abstract int getMergeAction();

  /**
   * Update the merge action for a Management Center status.
   */
  public abstract void setMergeAction( int value );

 /**
  * Return the OS user for a status.
  *
  * @return The user, <code>null</code> if the use is not set.
  */
  public abstract String getUser();

 /**
  * Set the user for a status.
  */
  public abstract void setUser( String user );

	/**
	 * Merge the specified status with this status.
	 *
	 * @param status The status to be merged with this status.
	 * @return The result of the merge.
	 *
	 */
	public abstract McStatusIfc merge( McStatusIfc status );

	/**
	 * Merge the specified status' children with this status.
	 *
	 * @param status The status whose children are to be merged with this status.
	 */
	public abstract void mergeChildren( McStatusIfc status );

	/**
	 * Merge the specified status child with this status .
	 *
	 * @param status The status to be merged with this status.
	 */
	public abstract void mergeChild( McStatusIfc status );

	/**
	 * Evaluate the status and its children for merge actions, then propagate the
	 * resulting status to the next higher level.
	 *
	 * @return The result of the merge.
	 */
	public abstract int evaluate();

	/**
	 * Preview the affects from the evaluate method on this status and
	 * its children.
	 *
	 * @return The result of the merge.
	 *
	 */
	public abstract int previewEvaluate();

	/**
	 * Return this result and the children as a formatted string.
	 *
	 * @param prefix The prefix for each line of the string.
	 * @return The formatted string.
	 *
	 */
	public abstract String toStringWithChildren(String prefix);

	public abstract boolean isInError();

	public abstract boolean isInError(int statusValue);

	public abstract boolean isNotInError();

	public abstract boolean isNotInError(int statusValue);

	public abstract boolean isFailed();

	public abstract boolean isFailed(int statusValue);

	public abstract boolean isNotFailed();

	public abstract boolean isNotFailed(int statusValue);

	public abstract boolean isFailedOrInError();

	public abstract boolean isFailedOrInError(int statusValue);

	public abstract boolean isNotFailedOrInError();

	public abstract boolean isNotFailedOrInError(int statusValue);

	public abstract boolean isInitializing();

	public abstract boolean isInitializing(int statusValue);

	public abstract boolean isInitialized();

	public abstract boolean isInitialized(int statusValue);

	public abstract boolean isScheduled();

	public abstract boolean isScheduled(int statusValue);

	public abstract boolean isNotScheduled();

	public abstract boolean isNotScheduled(int statusValue);

	public abstract boolean isInInitialization();

	public abstract boolean isInInitialization(int statusValue);

	public abstract boolean isNotInInitialization();

	public abstract boolean isNotInInitialization(int statusValue);

	public abstract boolean isActive();

	public abstract boolean isActive(int statusValue);

	public abstract boolean isNotActive();

	public abstract boolean isNotActive(int statusValue);

	public abstract boolean isInInitializationOrActive();

	public abstract boolean isInInitializationOrActive(int statusValue);

	public abstract boolean isNotInInitializationOrActive();

	public abstract boolean isNotInInitializationOrActive(int statusValue);

	public abstract boolean isInitializedOrActive();

	public abstract boolean isInitializedOrActive(int statusValue);

	public abstract boolean isNotInitializedOrActive();

	public abstract boolean isNotInitializedOrActive(int statusValue);

	public abstract boolean isCanceled();

	public abstract boolean isCanceled(int statusValue);

	public abstract boolean isCanceling();

	public abstract boolean isCanceling(int statusValue);

	public abstract boolean isExecuting();

	public abstract boolean isExecuting(int statusValue);

	public abstract boolean isOff();

	public abstract boolean isOff(int statusValue);

	public abstract boolean isTurningOff();

	public abstract boolean isTurningOff(int statusValue);

	public abstract boolean isTurningOn();

	public abstract boolean isTurningOn(int statusValue);

	public abstract boolean isOn();

	public abstract boolean isOn(int statusValue);

	public abstract boolean isTurningOnOrOn();

	public abstract boolean isTurningOnOrOn(int statusValue);

	public abstract boolean isTurningOffOrOff();

	public abstract boolean isTurningOffOrOff(int statusValue);

	public abstract boolean isCompleted();

	public abstract boolean isCompleted(int statusValue);

	public abstract boolean isNotCompleted();

	public abstract boolean isNotCompleted(int statusValue);

	public abstract boolean isFinalized();

	public abstract boolean isFinalized(int statusValue);

	public abstract boolean isNotFinalized();

	public abstract boolean isNotFinalized(int statusValue);
}
