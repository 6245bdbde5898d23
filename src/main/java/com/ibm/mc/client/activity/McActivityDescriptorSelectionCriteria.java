package com.ibm.mc.client.activity;

import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McManageableSelectionCriteria;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

import java.util.Vector;

/**

The McActivityDescriptorSelectionCriteria is a specific class used to
identify selection attributes for an activity descriptor
in the <a href=McActivityDescriptor.html> McActivityDescriptor</a> schema.

The McActivityDescriptorSelectionCriteria is a container for the criteria
entered by the user, hence is serializable.

<br>&nbsp;
<table border=0 cellspacing=3 cellpadding=0 ><tr><td width="6%"></td><td>
	<table border=0 cellspacing=0 cellpadding=1 ><tr><td bgcolor="#330066">
		<table border=0 cellspacing=1 cellpadding=3 ><tr><td width="120" valign="top" bgcolor="#66CCFF"><b>
Status</b></td>
            <td width="600" valign="middle" bgcolor="#CCFFCC">
A descriptor is selected when its status falls within one of the
low/high status ranges (or no status list is set) and the
manageable selection criteria are satisfied.
 </td></tr></table>
	</td></tr></table>
</td></tr></table>
<br>&nbsp;
@ibm-api
@see com.ibm.mc.client.activity.McActivityDescriptorSelectionCriteriaIfc
 */
public final class McActivityDescriptorSelectionCriteria
    extends McManageableSelectionCriteria
    implements McActivityDescriptorSelectionCriteriaIfc {

    private static String getCopyright(){
        return "(C) Copyright IBM Corp. 1999,2004";
    }

    static final long serialVersionUID=-7796659455492880471L;

    /**
Low end status range for selection
@serial
*/
  private int[] lowStatusList=null;

/**
High end status range for selection
@serial
*/
    private int[] highStatusList=null;

/**
Constructor for selectionItem based on the input parameters of type,
category, owners, lastChanged, and a status list.

@param type - type string requested for selection
@param category - category string requested for selection (optional) (<b>null for no category</b>)
@param owner - owner list requested for selection
@param flag - true will include sharing objects
@param lastChanged - last-changed date
@param statusList - int[] listing of values to be included in status range for selection
@throws McException
*/
    public McActivityDescriptorSelectionCriteria(String type,
                                                 String category,
                                                 Vector owner,
                                                 boolean flag,
                                                 long lastChanged,
                                                 int[] statusList)
                                                 throws McException {
       super(type,category, owner, flag, lastChanged);
       this.lowStatusList = statusList;
       this.highStatusList = statusList;
    }

/**
Constructor for selectionItem based on the input parameters of type,
category, owners, lastChanged, and a status list.

@param typeList - List of type(s) for the search
@param category - category string requested for selection (optional) (<b>null for no category</b>)
@param owner - owner list requested for selection
@param flag - true will include sharing objects
@param lastChanged - last-changed date
@param statusList - int[] listing of values to be included in status range for selection
@throws McException
*/
    public McActivityDescriptorSelectionCriteria(Vector typeList,
                                                 String category,
                                                 Vector owner,
                                                 boolean flag,
                                                 long lastChanged,
                                                 int[] statusList)
                                                 throws McException {
       super(typeList,category, owner, flag, lastChanged);
       this.lowStatusList = statusList;
       this.highStatusList = statusList;
    }


/**
Constructor for selectionItem based on the input parameters of type,
category, owners, lastChanged, and a status list.

@param type - type string requested for selection
@param category - category list requested for selection (<b>null for no category</b>)
@param owner - owner list requested for selection
@param flag - true will include sharing objects
@param lastChanged - last-changed date
@param statusList - int[] listing of values to be included in status range for selection
@throws McException
*/
    public McActivityDescriptorSelectionCriteria(String type,
                                                 String[] category,
                                                 Vector owner,
                                                 boolean flag,
                                                 long lastChanged,
                                                 int[] statusList)
                                                 throws McException {
       super(type,category, owner, flag, lastChanged);
       this.lowStatusList = statusList;
       this.highStatusList = statusList;
    }

/**
Constructor for selectionItem based on the input parameters of type,
category, owners, lastChanged, and a status list.

@param typeList - List of type(s) for the search
@param category - category list requested for selection (<b>null for no category</b>)
@param owner - owner list requested for selection
@param flag - true will include sharing objects
@param lastChanged - last-changed date
@param statusList - int[] listing of values to be included in status range for selection
@throws McException
*/
    public McActivityDescriptorSelectionCriteria(Vector typeList,
                                                 String[] category,
                                                 Vector owner,
                                                 boolean flag,
                                                 long lastChanged,
                                                 int[] statusList)
                                                 throws McException {
       super(typeList,category, owner, flag, lastChanged);
       this.lowStatusList = statusList;
       this.highStatusList = statusList;
    }




/**
Constructor for selectionItem based on the input parameters of type,
category, owners, lastChanged, and a status range.

@param type - type string requested for selection
@param category - category string requested for selection (optional) (<b>null for no category</b>)
@param owner - owner list requested for selection
@param flag - true will include sharing objects
@param lastChanged -- last changed for criteria
@param lowStatusList - int[] listing of values to be included in status range for selection
@param highStatusList - int[] listing of values to be included in status range for selection
@throws McException
*/
    public McActivityDescriptorSelectionCriteria(String type,
                                                 String category,
                                                 Vector owner,
                                                 boolean flag,
                                                 long lastChanged,
                                                 int[] lowStatusList,
                                                 int[] highStatusList)
                                                 throws McException {
       super(type,category, owner, flag, lastChanged);
       if ((lowStatusList==null && highStatusList!=null) ||
           (lowStatusList!=null && highStatusList==null) ||
           (lowStatusList!=null && highStatusList!=null
                      && (lowStatusList.length!=highStatusList.length))) {
          Object[] subs = {"6",
                                     McException.parmStr(lowStatusList),
                                     "McActivityDescriptorSelectionCriteria",
                                     this.getClass().getName()};
                  throw new McException(McService.getMessage("CPFB9BE",2,subs));
       }
       this.lowStatusList = lowStatusList;
       this.highStatusList = highStatusList;
    }

/**
Constructor for selectionItem based on the input parameters of type,
category, owners, lastChanged, and a status range.

@param typeList - List of types
@param category - category string requested for selection (optional) (<b>null for no category</b>)
@param owner - owner list requested for selection
@param flag - true will include sharing objects
@param lastChanged -- last changed for criteria
@param lowStatusList - int[] listing of values to be included in status range for selection
@param highStatusList - int[] listing of values to be included in status range for selection
@throws McException
*/
    public McActivityDescriptorSelectionCriteria(Vector typeList,
                                                 String category,
                                                 Vector owner,
                                                 boolean flag,
                                                 long lastChanged,
                                                 int[] lowStatusList,
                                                 int[] highStatusList)
                                                 throws McException {
       super(typeList,category, owner, flag, lastChanged);
       if ((lowStatusList==null && highStatusList!=null) ||
           (lowStatusList!=null && highStatusList==null) ||
           (lowStatusList!=null && highStatusList!=null
                      && (lowStatusList.length!=highStatusList.length))) {
          Object[] subs = {"6",
                                     McException.parmStr(lowStatusList),
                                     "McActivityDescriptorSelectionCriteria",
                                     this.getClass().getName()};
                  throw new McException(McService.getMessage("CPFB9BE",2,subs));
       }
       this.lowStatusList = lowStatusList;
       this.highStatusList = highStatusList;
    }

/**
Constructor for selectionItem based on the input parameters of type,
category, owners, lastChanged, and a status range.

@param type - type string requested for selection
@param category - category list requested for selection (<b>null for no category</b>)
@param owner - owner list requested for selection
@param flag - true will include sharing objects
@param lastChanged -- last changed for criteria
@param lowStatusList - int[] listing of values to be included in status range for selection
@param highStatusList - int[] listing of values to be included in status range for selection
@throws McException
*/
    public McActivityDescriptorSelectionCriteria(String type,
                                                 String[] category,
                                                 Vector owner,
                                                 boolean flag,
                                                 long lastChanged,
                                                 int[] lowStatusList,
                                                 int[] highStatusList)
                                                 throws McException {
       super(type,category, owner, flag, lastChanged);
       if ((lowStatusList==null && highStatusList!=null) ||
           (lowStatusList!=null && highStatusList==null) ||
           (lowStatusList!=null && highStatusList!=null
                      && (lowStatusList.length!=highStatusList.length))) {
          Object[] subs = {"6",
                                     McException.parmStr(lowStatusList),
                                     "McActivityDescriptorSelectionCriteria",
                                     this.getClass().getName()};
                  throw new McException(McService.getMessage("CPFB9BE",2,subs));
       }
       this.lowStatusList = lowStatusList;
       this.highStatusList = highStatusList;
    }

/**
Constructor for selectionItem based on the input parameters of type,
category, owners, lastChanged, and a status range.

@param typeList - List of types
@param category - category list requested for selection (<b>null for no category</b>)
@param owner - owner list requested for selection
@param flag - true will include sharing objects
@param lastChanged -- last changed for criteria
@param lowStatusList - int[] listing of values to be included in status range for selection
@param highStatusList - int[] listing of values to be included in status range for selection
@throws McException
*/
    public McActivityDescriptorSelectionCriteria(Vector typeList,
                                                 String[] category,
                                                 Vector owner,
                                                 boolean flag,
                                                 long lastChanged,
                                                 int[] lowStatusList,
                                                 int[] highStatusList)
                                                 throws McException {
       super(typeList,category, owner, flag, lastChanged);
       if ((lowStatusList==null && highStatusList!=null) ||
           (lowStatusList!=null && highStatusList==null) ||
           (lowStatusList!=null && highStatusList!=null
                      && (lowStatusList.length!=highStatusList.length))) {
          Object[] subs = {"6",
                                     McException.parmStr(lowStatusList),
                                     "McActivityDescriptorSelectionCriteria",
                                     this.getClass().getName()};
                  throw new McException(McService.getMessage("CPFB9BE",2,subs));
       }
       this.lowStatusList = lowStatusList;
       this.highStatusList = highStatusList;
    }

/**
Determine if status passed is in status range
@param status -- status to check for in range
@return boolean = true if status is valid
@throws McException
 */

       private boolean statusInRange(int status)
           throws McException {

           if (lowStatusList==null) return true;

           int numStatusPairs=lowStatusList.length;
           for (int i=0; i<numStatusPairs; i++) {
              if ((lowStatusList[i]<=status) && (status<=highStatusList[i]))
                   return true;
           }

           return false;
     }

/**
Sets integer list of status relational limit value(s) for the status range.
@param statusList  -- integer list of for status valid values.
@throws McException
 */
    public void setStatusList(int statusList[])
                  throws McException {
          highStatusList = statusList;
          lowStatusList = statusList;
         }

/**
Sets integer list of lower range or equality status relational limit value(s) for the status range.
@param lowStatusList  -- for status valid values.
@throws McException
 */
    public void setLowStatusList(int lowStatusList[]) throws McException {
       this.lowStatusList = lowStatusList;
    }

/**
Sets integer list of high range or equality status relational limit value(s) for the status range.
@param highStatusList  -- for status valid values.
@throws McException
 */
    public void setHighStatusList(int highStatusList[]) throws McException {
       this.highStatusList = highStatusList;
    }

/**
Returns integer list of lower range or equality status relational limit value(s) for the status range.
@return int[] status range list
@throws McException
 */
    public int[] getLowStatusList()
             throws McException {
          return lowStatusList;
    }

/**
Returns integer list of high range or equality status relational limit value(s) for the status range.
@return int[] status range list
@throws McException
 */
    public int[] getHighStatusList()
             throws McException {
          return highStatusList;
    }


/**
Method to return whether this managable matches the selection criteria:
 * its status falls within the status ranges
 * and it satisfies the manageable selection criteria.
 *
@param mgbl - managable to test against selection criteria object
@return true if the object matches the criteria in this selection criteria object
@throws McException
*/
    @Override
	public boolean isSatisfiedBy(McManageable mgbl)
                                  throws McException {
    if (!(mgbl instanceof McActivityDescriptorIfc)){
          Object[] subs = {mgbl.getClass().getName(),
                                     "com.ibm.mc.client.activity." +
                                     "McActivityDescriptorIfc"};
                throw new McException(McService.getMessage("CPFB93D", 2, subs));
    }
        int statusVal = ((McActivityDescriptor)mgbl).getStatus().getIntValue();
	return statusInRange(statusVal) && super.isSatisfiedBy(mgbl);
  }


            /**
         Method tostring provides the stringized object for this object.
         *
         * @return String
         */
  @Override
  public String toString()
    { 	String part1,part2;

               part1 = super.toString();
                part2="";
          if ((lowStatusList!=null) && (highStatusList!=null))
            part2 ="\tLowStatusList size: "+ lowStatusList.length+" "+
                    "\tHighStatusList size: "+ highStatusList.length+" ";

      return part1+part2;
    }
}
