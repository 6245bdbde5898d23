package com.ibm.mc.client;

public interface McSortCriteriaIfc  extends java.io.Serializable, java.lang.Cloneable
{  
  //----------------------copyright string --------------------------------- 
  public static final String copyright = 
        "(C) Copyright Example Software 1999,2004";
	  
  //-------------------------- public methods --------------------------------
  
  /**
   * Sort the vector of objects using this sort criteria and return a Vector of ordered data.
   *
   * @param pData Data to sort.
   * @return Vector of sorted data.
   */
  public java.util.Vector sortAndTrim(java.util.Vector pData)   	   
    throws com.ibm.mc.client.util.McException;	  
  
}// ----- end of interface -----
