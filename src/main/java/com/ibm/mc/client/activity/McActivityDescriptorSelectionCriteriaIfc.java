package com.ibm.mc.client.activity;

import com.ibm.mc.client.McManageableSelectionCriteriaIfc;
import com.ibm.mc.client.util.McException;

/**

McActivityDescriptorSelectionCriteriaIfc is the interface class specifically
used to identify selection attributes for an activity descriptor
in the <a href=McActivityDescriptor.html> McActivityDescriptor</a> schema.

<br>&nbsp;
@ibm-api
 */
public interface McActivityDescriptorSelectionCriteriaIfc
    extends Cloneable, McManageableSelectionCriteriaIfc{
    /**
Copyright.
*/
	public static final String copyright =
        "(C) Copyright IBM Corp. 1999,2004";
/**
Sets integer list of status relational limit value(s) for the status range.
@param statusList  -- integer list of for status valid values.
@throws McException
 */
    public void setStatusList(int statusList[])
                  throws McException;

/**
Sets integer list of lower range or equality status relational limit value(s) for the status range.
@param lowStatusList  -- for status valid values.
@throws McException
 */
    public void setLowStatusList(int[] lowStatusList) throws McException;

/**
Returns integer list of lower range or equality status relational limit value(s) for the status range.
@return int[] status range list
@throws McException
 */
    public int[] getLowStatusList()
             throws McException;

/**
Sets integer list of high range or equality status relational limit value(s) for the status range.
@param highStatusList  -- for status valid values.
@throws McException
 */
    public void setHighStatusList(int[] highStatusList) throws McException;

/**
Returns integer list of high range or equality status relational limit value(s) for the status range.
@return int[] status range list
@throws McException
 */
    public int[] getHighStatusList()
             throws McException;

}
