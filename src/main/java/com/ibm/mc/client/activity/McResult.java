package com.ibm.mc.client.activity;

import com.ibm.mc.client.McComposite;
import com.ibm.mc.client.util.McDate;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUtilities;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
* This class is a generic implementation of {@link com.ibm.mc.client.activity.McResultIfc}
* interface.
* @see com.ibm.mc.client.activity.McResultIfc
*/
public class McResult extends McComposite implements McResultIfc {

    /**
     * Changing this value makes previously serialized McResult instances fail to deserialize.
     */
    static final long serialVersionUID =  5426440723222392895L;

    // The id of the Result
    protected String id;

    // String representation of the result
    protected String sValue="";
    
    // Result level of this
    protected int level;
    
    //  Result Data
    protected Serializable data = null;

    // Created, changed and updated times in milliseconds
    protected long m_crtDate;
    protected long m_chgDate;
    protected long m_updDate; 

    // Version text.
    private static String getCopyright() 
    {
      return "(C) Copyright Example Software 1999,2004";
    }
    
    /**
     * Constructor. It will contruct the Result with the id and level given
     * in the parameters.
     *
     * @param id  Result id of this
     * @param level  Result level of this
     */
    public McResult(String id, int level) throws McException {

        // id cannot be null.
        if (id == null) {
            Object[] subs = { "1", "null", "McResult", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }

        this.id = id;
        // The level is not range-checked.
        this.level = level;
        this.data = null;
        this.m_crtDate = System.currentTimeMillis();
        // All three dates start at the same creation time.
        this.m_chgDate = m_crtDate;
        this.m_updDate = m_crtDate; 
    }

    /**
     * Constructor for creating a new Result object.  It will create a Result with the 
     * result ID, Level, and Data specified in the parameters.
     *
     * @param id The result ID of this Result
     * @param level The Result Level of this Result 
     * @param data The data for this Result
     */
    public McResult(String id, int level, Serializable data) throws McException {

        // id cannot be null.
        if (id == null) {
            Object[] subs = { "1", "null", "McResult", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }

        this.id = id;
        this.level = level;
        this.data = data;
        this.m_crtDate = System.currentTimeMillis();
        this.m_chgDate = m_crtDate;
        this.m_updDate = m_crtDate; 
    }

    /**
     * Constructor for creating a new Result object.  It will create a Result with the 
     * result ID, string value, Level, and Data specified in the parameters.
     *
     * @param id The result ID of this Result
     * @param sValue The result's string value of this Result
     * @param level The Result Level of this Result 
     * @param data The data for this Result
     */
    public McResult(String id, String sValue, int level, Serializable data) throws McException {

        // id cannot be null or empty.
        if ((id == null) || (id.equals(""))
        	) {
            // Unlike the other constructors, this one also rejects an empty id.
            Object[] subs = { "1", id, "McResult", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }

        // sValue cannot be null.
        if (sValue == null) {
            Object[] subs = { "2", sValue, "McResult", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        
    	this.id = id;
        this.level = level;
        this.sValue = sValue;
        this.data = data;
        this.m_crtDate = System.currentTimeMillis();
        this.m_chgDate = m_crtDate;
        this.m_updDate = m_crtDate; 
    }

    public void addChild(Object key, Object child) throws McException
    {
        // A null key or child fails these instanceof checks, so both are rejected as well.
        if (!( key instanceof Serializable))
        {
            // The first substitution is the position of the rejected argument: "1" for the key,
            // "2" for the child.
            Object[] subs = { "1", McException.parmStr(key), "java.io.Serializable", "addChild", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9A4", 2, subs));
        }
        if (!(child instanceof McResultIfc))
        {
            Object[] subs = { "2", McException.parmStr(child), "com.ibm.mc.client.activity.McResultIfc", "addChild", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9A4", 2, subs));
        }
        // We are overriding the base addChild so we can check that the children are Ifc's
        children.put(key,child);
    }
                
    public long getDateCreated() throws McException
    {
      return m_crtDate;
    }
    public long getDateChanged() throws McException
    {
      return m_chgDate;
    }
    public long getDateUpdated() throws McException
    {
      return m_updDate;
    }
    
    public void setDateCreated(long createdDate) throws McException
    {
      m_crtDate = createdDate;
    }
    
    /**
     * Resets all three dates to now, whereas setDateCreated(long) changes only the created date.
     */
    public void setDateCreated() throws McException
    {
      m_crtDate = System.currentTimeMillis();
      m_chgDate = m_crtDate;
      m_updDate = m_crtDate;
    }
    
    /**
     * Setting the changed date also moves the updated date to the same value.
     */
    public void setDateChanged(long changedDate) throws McException
    {
      m_chgDate = changedDate;
      m_updDate = m_chgDate;
    }
    
    public void setDateChanged() throws McException
    {
      m_chgDate = System.currentTimeMillis();
      m_updDate = m_chgDate;
    }
    
    /**
     * Only the updated date changes here; the created and changed dates keep their values.
     */
    public void setDateUpdated(long updatedDate) throws McException
    {
      m_updDate = updatedDate; 
    }

    public void setDateUpdated() throws McException
    {
      m_updDate = System.currentTimeMillis(); 
    }
    
    /**
     * This will return the result id of this Result.
     * @return String The id for this Result
     */
    public String getId ()
    throws McException
    {
        return id;
    }

    /**
     * This will set the result id of this Result. The result id can not be null.
     * @param id The id to be set for this Result.
     */
    public void setId (String id)
    throws McException
    {
        // id cannot be null.
        if (id == null) {
            Object[] subs = { "1", "null", "setId", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }

        this.id = id;
    }

    /**
     * This will return the string value of this Result. 
     * @return String The string value of this Result
     */
    public String getStringValue ()
    throws McException
    {
        return sValue;
    }

    /**
     * This will set the string value of this Result. The string value cannot be null.
     * @param sValue The value to be set for the string value
     */
    public void setStringValue (String sValue)
    throws McException
    {
        // sValue cannot be null.
        if (sValue == null) {
            Object[] subs = { "1", "null", "setStringValue", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        this.sValue = sValue;
    }

    /**
     * This will return the result level of this Result.
     * @return the result level of this Result
     */
    public int getLevel ()
    throws McException
    {
        return level;
    }
    /**
     * This will set the result level of this Result.
     * @param level the level to be set for this Result
     */
    public void setLevel (int level)
    throws McException
    {

        // Any int is accepted. The level controls which results can later be merged with this one
        // and which children it will accept.
        this.level = level;
    }

    /**
     * This will return the result data of this Result object.
     * @return the result data for this Result
     */
    public Serializable getResultData ()
    throws McException
    {
        return data;
    }
    /**
     * This will set the result data object of this Result. The result data 
     * must be serializable.
     * @param data The result data to be set for this Result
     */
    public void setResultData (Serializable data)
    throws McException
    {
        // Data may be null; toString then prints "null" for it.
        this.data = data;
    }

    /**
     * This will merge the given result into this result.
     * The given result must have the same level as this one.
     * Its children are merged into this result's children and its id, string value,
     * data and dates replace those of this result.
     * @param result The McResult to combine with this result.
     * @return this result
     */
    public McResultIfc merge(McResultIfc result)
        throws McException
    {
        // fail if the given result is null
        if (result == null) {    
            Object[] subs = { "1", result, "merge", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }    
        // check if the levels are equal
        // fail if not.
        if (! (this.getLevel() == result.getLevel()) ) {
            Object[] subs = { "1", McException.parmStr(result), "merge", this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        // nothing to do when merging with itself
        if (this != result)
        {
            // Merging with itself is skipped, so neither the children nor the fields are touched
            // in that case.
            mergeChildren(result);
            // setId rejects a null id, but this runs after the children are already merged, so a
            // failure here leaves this result partly updated.
            setId(result.getId());
            setStringValue(result.getStringValue());
            setResultData(result.getResultData());
            // The order matters: setDateChanged also overwrites the updated date, so
            // setDateUpdated must come last for the given result's updated date to win. Swapped,
            // the updated date would end up equal to the changed date.
            setDateCreated(result.getDateCreated());
            setDateChanged(result.getDateChanged());
            setDateUpdated(result.getDateUpdated());
        }
        return this;
    }

    /** 
     * Merges each child of the given result into this result.
     * The given result must have the same level as this result.
     * If a child of the given result does not already exist in this result then,
     * it is added to this result.
     * If a child of the given result matches a child of this result by id then,
     * the given child is merged with this result's child.
     * @param parent The result whose children are to be merged with this result.
     */
    public void mergeChildren(McResultIfc parent)
        throws McException
    {
        // fail if given parent result is null.
        if (parent == null) {
             Object[] subs = { "1", parent, "mergeChildren", this.getClass().getName() };
             throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        
        // fail if the levels differ
        if (! (this.getLevel() == parent.getLevel() )) {
                Object[] subs = { "1", McException.parmStr(parent), "mergeChildren", this.getClass().getName()};
                throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }

        // The child count is read once before the loop starts.
        Vector sChildren = parent.getAllChildren();
        int size = sChildren.size();
        for (int i=0; i<size; i++)
        {
            // Each child must be an McResultIfc or the cast fails, and mergeChild then requires
            // its level to be above this result's level.
            mergeChild((McResultIfc)sChildren.elementAt(i));
        }
    }

    /**
     * Merges the given child with an existing child if
     * both have the same id, else adds the given child to this.
     * The given child must have a higher level than this result.
     *
     * has the side effects of updating this.
     *
     * @param child The child to be merged with this result.
     */
    public void mergeChild(McResultIfc child)
        throws McException
    {
        // fail if given child result is null.
        if (child == null){
             Object[] subs = { "1", child, "mergeChild", this.getClass().getName() };
             throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }

        // fail if the level of this is not lower than the child's level
        if (! (this.getLevel() < child.getLevel()) ){
                Object[] subs = { "1", McException.parmStr(child), "mergeChild", this.getClass().getName() };
                throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }

        // check for a result child with the same id as the given child
        String key = child.getId();
        // Children are keyed by their id. A match is merged in place, and that merge in turn
        // requires the old and new child to have equal levels.
        McResultIfc cResultOld = (McResultIfc)this.findChild(key);

        // if such a child does not exist
        if (cResultOld == null)
        {
            // then add that given child to this
            this.addChild(key, child);
        } else {
            // else merge the two children.
            cResultOld.merge(child);
        }
    }

    /**
     * returns String representation of this result including its children.
     * Also this makes sure the sub classes's toString is called when this is used inside another 
     * object's toString.
     */
    public String toStringWithChildren(String indent) {
        // Only the class name of the data is printed, never its contents. The created date is not
        // shown.
        String result = indent+"Id: "+id+"  Hash: @"+Integer.toHexString(this.hashCode())+"  Level: "+level+"  String: "+sValue+"  Data: "+(data == null ? "null":data.getClass().getName())+"  Changed: "+McDate.format(m_chgDate)+"  Updated: "+McDate.format(m_updDate);
        String childIndent = indent+"\t";
        // A top-level call (null or empty indent) puts children on new lines with two tabs. Each
        // deeper level adds one tab, so grandchildren get "\n\t\t\t". Nested lines rely on the
        // inherited indent for their newline.
        if (indent == null || indent.equals(""))
            childIndent = "\n\t\t"; // top level: start children on new lines
        Enumeration e = children.elements();
        while( e.hasMoreElements() ) {
            Object child = e.nextElement();
            // The cast holds for children added through addChild, which only accepts McResultIfc
            // values.
            result += ((McResultIfc)child).toStringWithChildren(childIndent);
        }
        return result;
    }

    public Object deepCopy() throws McException
    {
        try
        {
            // deepCopy wraps any clone failure, including the CloneNotSupportedException above, in
            // an McException.
            return clone();
        }
        catch (Throwable e)
        {
            Object[] subs = { this.getClass().getName() };
            throw new McException(McService.getMessage("CPFB9B4", 2, subs), e);
        }
    }
    
    public Object clone() throws CloneNotSupportedException {
        try {
            // super.clone copies field references. Children and data are then replaced with the
            // results of McUtilities.deepCopy instead of keeping the references copied from this.
            McResult clonedResult = (McResult)super.clone();
            clonedResult.id = id;
            clonedResult.sValue = sValue;
            clonedResult.level = level;
            clonedResult.m_crtDate = m_crtDate;
            clonedResult.m_chgDate = m_chgDate;
            clonedResult.m_updDate = m_updDate;
            clonedResult.children = McUtilities.deepCopy(children);
            clonedResult.data = (Serializable)McUtilities.deepCopy(data);
            return clonedResult;
        }
        catch (Throwable t){
            Object[] subs = { this.getClass().getName() };
            McException e = new McException(McService.getMessage("CPFB9B4", 2, subs), t);
            McService.log(e);
            if (McTrace.isTraceErrorOn()) McTrace.logError("McResult.clone", "\n\tThis: " + this.toString(), e);
            throw new CloneNotSupportedException("McResult.clone Failed");        
        }
    }

   /**
    * returns String representation of this result including its children
    */
    public String toString() { return toStringWithChildren(""); }
}
