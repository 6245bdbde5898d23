package com.ibm.mc.client.activity;

import com.ibm.mc.client.McComposeable;
import com.ibm.mc.client.McCopyable;
import com.ibm.mc.client.util.McDateable;
import com.ibm.mc.client.util.McException;

import java.io.Serializable;

/**
 * The Management Center interface used for all instances of results returned to the client for an activity request. 
 */
public interface McResultIfc extends McCopyable, McComposeable, McDateable
{
  final static String copyright = "(C) Copyright Example Corp. 1999,2004"; //$NON-NLS-1$
  final static int LevelMin        = 0;
  final static int DistributedAct  = 0;
  final static int EndpointAct     = 1;
  final static int EndpointDetail  = 2;

  /**
   * Make a clone of this activity result.
   *
   * @return A clone of this activity result.
   * @exception CloneNotSupportedException
   */
  public abstract Object clone() throws CloneNotSupportedException;

  /**
   * Get the ID for this activity result.
   *
   * @return The ID for this activity result, <code>null</code> if the ID has not been set.
   * @exception McException
   */
  public abstract String getId() throws McException;

  /**
   * Set this activity result's ID.
   *
   * @param resultId The activity result ID, if <code>null</code> then it is reset.
   *
   * @exception McException
   */
  public abstract void setId( String resultId ) throws McException;

  /**
   * Get the activity result's string value.
   *
   * @return The activity result's string value, <code>null</code> if the string value has not been set.
   * @exception McException
   */
  public abstract String getStringValue() throws McException;

  /**
   * Set the activity result's string value.
   *
   * @param stringValue The activity result's string value, if <code>null</code> then it is reset.
   * @exception McException
   */
  public abstract void setStringValue( String stringValue ) throws McException;

  /**
   * Get the activity result's Management Center level.  The currently supported activity result levels are defined as follows:
   * <ul>
   * <li>McResultIfc.DistributedAct
   * <li>McResultIfc.EndpointAct
   * <li>McResultIfc.EndpointDetail
   * </ul>
   *
   * @return The activity result's Management Center level.
   *
   * @exception McException
   */
  public abstract int getLevel() throws McException;

  /**
   * Set the activity result's Management Center level.  The currently supported activity result levels are defined as follows:
   * <ul>
   * <li>McResultIfc.DistributedAct
   * <li>McResultIfc.EndpointAct
   * <li>McResultIfc.EndpointDetail
   * </ul>
   *
   * @param resultLevel The activity result's Management Center level.
   * @exception McException
   */
  public abstract void setLevel( int resultLevel ) throws McException;

  /**
   * Get the non-MCF activity result data.
   *
   * @return The non-MCF activity result data, <code>null</code> if the result data has not been set.
   * @exception McException
   */
  public abstract Serializable getResultData() throws McException;

  /**
   * Set the activity result data.
   *
   * @param resultData The activity result data.
   * @exception McException
   */
  public abstract void setResultData(  Serializable resultData ) throws McException;

  /**
   * Merge the specified activity result with this activity result.
   *
   * @param result The activity result to be merged with this activity result.
   * @return The result of the merge.
   *
   * @exception McException
   */
  public abstract McResultIfc merge( McResultIfc result ) throws McException;

  /**
   * Merge the specified activity result's children with this activity result.
   *
   * @param result The activity result whose children are to be merged with this activity result.
   * @exception McException
   */
  public abstract void mergeChildren( McResultIfc result ) throws McException;

  /**
   * Merge the specified activity child result with this activity result.
   *
   * @param result The activity child result to be merged with this activity result.
   * @exception McException
   */
  public abstract void mergeChild( McResultIfc result ) throws McException;

  /**
   * Return this activity result and the children as a formatted string.
   *
   * @param prefix
   *            A string that prefixes each line of the formatted result string.
   * @return The formatted string representation of this activity result.
   */
  public abstract String toStringWithChildren( String prefix );
}
