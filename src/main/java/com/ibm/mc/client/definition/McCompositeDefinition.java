package com.ibm.mc.client.definition;

import com.ibm.mc.client.McComposeable;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUtilities;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
<p>
The McCompositeDefinition is an implementation of a composite definition for the
Definition &amp; Transformation management component framework.
A composite definition has references to other McManageables
(such as McDefinitions) which can be manipulated as a group. 

<p>
The Management Central transformation exception will be thrown in the following cases:
<ul>
<li>The creation of a deep copy for this object fails.
</ul>

<p>
The following is needed when implementing a descendant of this class:
<ul>
<li>Concrete implementation of the McComposeable interface
* @see McComposeable
*/

abstract public class McCompositeDefinition extends McDefinition
  implements McComposeable, java.io.Serializable
{
  /** Current version of this class. */
  static final long serialVersionUID = 3903754748765184004L;

 /**
  * Convenience method to retrieve the copyright notice.
  */

 private static String getCopyright() {
   return "(C) Copyright Example Vendor 1999,2004";
 }

  /**
    The hashtable containing the children.
    */
  protected java.util.Hashtable children = null;

  /**
    Simple constructor.
     @param name The manageable name.
     @param desc The manageable description.
     @param sharing The manageable sharing.
     @exception Management Central exception thrown if an invalid argument is detected.
   */

  public McCompositeDefinition(String name, String desc, int sharing)
    throws McException
  {
    super(name, desc, sharing, null);
    // This constructor starts with an empty table. The Vector constructors reject a null Vector
    // instead.
    children = new Hashtable ();
  }

  /**
    Constructor that works on a Vector containing child definitions.
    Children must be of type McDefinition or subclass.
     @param name The manageable name.
     @param desc The manageable description.
     @param sharing The manageable sharing.
     @param children A Vector of child definitions.
     @exception Management Central exception thrown if the Vector is null.
   */

  public McCompositeDefinition(String name, String desc, int sharing, Vector children)
    throws McException
  {
    super(name, desc, sharing, null);

    // A null Vector is rejected with CPFB9BE. The leading "4" is the position of the children
    // parameter in this constructor, just as "5" and "6" are in the longer constructors.
    if (children != null)
    {
      // The capacity is sized for Hashtable's 0.75 load factor so filling it never rehashes. For
      // example, 6 children give (int)(6/0.75)+2 = 10 buckets, and the threshold (int)(10*0.75) =
      // 7 is at least 6.
      this.children = new java.util.Hashtable
        ((int) (children.size()/0.75) + 2);

      Object obj = null;
      McKey key = null;
      for(int i=0; i<children.size(); i++)
      {
        obj = children.elementAt(i);
        if (obj instanceof McDefinition)
        {
          key = ((McDefinition) obj).getMcKey();
          // this.children must already be assigned here because containsChild reads it. Keys are
          // matched by McKey equals/hashCode, since getMcKey may build a fresh key on each call.
          // When a key is already present, the first definition stays, the later one is only
          // logged, and construction continues.
          if (!containsChild(key))
            this.children.put(key, (McDefinition) obj);
          else {
            // The following strings must not be translated.
            String type = "*N", name1 = "*N", owner = "*N";
            type = key.getType();
            name1 = key.getName();
            owner = key.getOwner();
            Object[] args = {type, name1, owner};
            McService.log(new McException
                (McService.getMessage("CPFB97A", 2, args)));
          }
        }
        else
        {
          // An element that is not an McDefinition aborts the whole construction with CPFB9A4. "4"
          // again gives the parameter position.
          Object[] args = {"4", McException.parmStr(obj.getClass().getName()),
                           "McDefinition", "McCompositeDefinition",
                           getClass().getName()};
          throw new McException
            (McService.getMessage("CPFB9A4", 2, args));
        }
      }
    }
    else
    {
      Object[] args = {"4", "null", "McCompositeDefinition",
                       getClass().getName()};
      throw new McException
        (McService.getMessage("CPFB9BE", 2, args));
    }
  }

  /**
    The Constructor using given arguments.
     @param name The definition name.
     @param description The definition description.
     @param sharing The definition sharing. Must be between 0 and 2.
     @param autoIncrementIdentifier The identifier increment. If set to true,
            the auto increment identifier feature will be enabled, otherwise
            the auto increment identifier feature will be disabled for this
            McManageable.
     @param children A Vector of child definitions.<br>
      Currently this method throws an exception if children is a null value.
     @exception Management Central exception thrown if an invalid argument is detected.
    */
  public McCompositeDefinition(String name,
                               String description,
                               int sharing,
                               boolean autoIncrementIdentifier,
                               Vector children)
    throws McException
  {
    super(name, description, sharing, null, autoIncrementIdentifier);

    // This follows the same rules as the four-argument constructor. A null Vector or a
    // non-McDefinition element throws, and a duplicate key is logged and skipped.
    if (children != null)
    {
      this.children = new java.util.Hashtable
        ((int) (children.size()/0.75) + 2);

      Object childObj = null;
      McKey key = null;
      for(int i=0; i<children.size(); i++)
      {
        childObj = children.elementAt(i);
        if (childObj instanceof McDefinition)
        {
          key = ((McDefinition) childObj).getMcKey();
          if (!containsChild(key))
            this.children.put(key, childObj);
          else {
            // The following strings must not be translated.
            String type = "*N", name1 = "*N", owner = "*N";
            type = key.getType();
            name1 = key.getName();
            owner = key.getOwner();
            Object[] args = {type, name1, owner};
            McService.log(new McException
                (McService.getMessage("CPFB97A", 2, args)));
          }
        }
        else
        {
          Object[] args = {"5", McException.parmStr(childObj.getClass().getName()),
                           "McDefinition", "McCompositeDefinition",
                           getClass().getName()};
          throw new McException
            (McService.getMessage("CPFB9A4", 2, args));
        }
      }
    }
    else
    {
      Object[] args = {"5", "null", "McCompositeDefinition",
                       getClass().getName()};
      throw new McException
        (McService.getMessage("CPFB9BE", 2, args));
    }
  }

  /**
    The Constructor using given arguments.
     @param name The definition name.
     @param description The definition description.
     @param sharing The definition sharing. Must be between 0 and 2.
     @param autoIncrementIdentifier The identifier increment. If set to true,
            the auto increment identifier feature will be enabled, otherwise
            the auto increment identifier feature will be disabled for this
            McManageable.
     @param category The category name for the definition.
     @param children A Vector of child definitions.<br>
      Currently this method throws an exception if children is a null value.
     @exception Management Central exception thrown if an invalid argument is detected.
    */
  public McCompositeDefinition(String name,
                               String description,
                               int sharing,
                               boolean autoIncrementIdentifier,
                               String category,
                               Vector children)
    throws McException
  {
    super(name, description, sharing, null, autoIncrementIdentifier, category);

    // This follows the same rules as the other Vector constructors, with "6" as the parameter
    // position.
    if (children != null)
    {
      this.children = new java.util.Hashtable
        ((int) (children.size()/0.75) + 2);

      Object child = null;
      McKey key = null;
      for(int i=0; i < children.size(); i++)
      {
        child = children.elementAt(i);
        if (child instanceof McDefinition)
        {
          key = ((McDefinition) child).getMcKey();
          if (!containsChild(key))
            this.children.put(key, child);
          else {
            // The following strings must not be translated.
            String type = "*N", name1 = "*N", owner = "*N";
            type = key.getType();
            name1 = key.getName();
            owner = key.getOwner();
            Object[] args = {type, name1, owner};
            McService.log(new McException
                (McService.getMessage("CPFB97A", 4, args)));
          }
        }
        else
        {
          Object[] args = {"6", McException.parmStr(child.getClass().getName()),
                           "McDefinition", "McCompositeDefinition",
                           getClass().getName()};
          throw new McException
            (McService.getMessage("CPFB9A4", 2, args));
        }
      }
    }
    else
    {
      Object[] args = {"6", "null", "McCompositeDefinition",
                       getClass().getName()};
      throw new McException
        (McService.getMessage("CPFB9BE", 2, args));
    }
  }

  /**
    Change this manageable based on the details of another manageable.
    Preserves the McKey of this definition and updates its change date.
    @param manageable The other manageable from which to change this manageable.
   */

  @Override
  public void changeBasedOn(McManageable manageable)
    throws McException
  {
    // Return immediately if this is the same object.
    if (this == manageable )
      return;

    // The other object is accepted only when its runtime class name and owner match this object's.
    // That check is what makes the later cast of manageable to McCompositeDefinition valid. This
    // object's McKey is left untouched, and changeManageability relies on that to keep the key it
    // has just taken.
    if (  getClass().getName().equals(manageable.getClass().getName())
        && getOwner().equals(manageable.getOwner()))
    {
      // Only attributes that are safe to change based on another manageable.
      setName( new String(manageable.getName()) );
      setDescription( new String(manageable.getDescription()) );
      setCategory ( new String(manageable.getCategory()) );
      setSharing( manageable.getSharing() );
      setDateChanged();
      // The application attributes, and then the whole children table, are replaced by the results
      // of McUtilities.deepCopy instead of being assigned from the other object's fields.
      setApplicationAttributes((Serializable) McUtilities.deepCopy(manageable.getApplicationAttributes()));


      // Ok to change children
      children = (java.util.Hashtable) McUtilities.deepCopy(((McCompositeDefinition) manageable).children);
    }
    else
    {
      // Nothing on this object has been changed when the class or owner mismatch is reported.
      Object[] args = {"changeBasedOn", getClass().getName()};
      throw new McException
        (McService.getMessage("CPFB9B3", 2, args));
    }
  }

  /**
   * Adds the specified child to this Composite.
   * @param key The McKey for the child definition to be added.
   * @param child The definition to be added.
   * @exception Management Central exception thrown if child is a null object or if the argument is of the wrong type.
   */

  public void addChild( Object key, Object child)
    throws McException
  {
    // The key is stored as given and is not compared with the child's own getMcKey(). An existing
    // entry with an equal key is silently replaced. The constructors behave differently: they keep
    // the first entry and log the duplicate.
    if (key instanceof McKey) {
      if (child instanceof McDefinition)
        children.put(key, (McDefinition) child);
      else
      {
        Object[] args = {"2", McException.parmStr(child.getClass().getName()),
                         "McDefinition", getClass().getName(), "addChild"};
        throw new McException
          (McService.getMessage("CPFB9A4", 2, args));
      }
    }
    else
    {
      Object[] args = {"1", McException.parmStr(child.getClass().getName()),
                       "McKey", getClass().getName(), "addChild"};
      throw new McException
        (McService.getMessage("CPFB9A4", 2, args));
    }
  }

  /**
   * Removes the specified child from the Composite.
   * @param key The McKey to be removed from the children list.
   * @return The McDefinition that matched key, or null if none matched.
   * @exception Management Central exception thrown if the object passed in is not a McKey.
   * @see com.ibm.mc.client.McKey
   */

  public Object removeChild(Object key)
    throws McException
  {
    McDefinition def = null;
    // A key that is not present returns null without error. Only a non-McKey argument throws.
    if (key instanceof McKey) {
      if (containsChild(key))
      {
        def = (McDefinition) children.get((McKey) key);
        children.remove((McKey) key);
        return def;
      }
    }
    else
    {
      Object[] args = {"1", McException.parmStr(key.getClass().getName()),
                       "McKey", getClass().getName(), "removeChild"};
      throw new McException
        (McService.getMessage("CPFB9A4", 2, args));
    }
    return null;
  }

  /**
   * Removes all children of this Composite. Will also remove all children
   * of composite children.
   * @exception Management Central exception thrown if an unexpected data type is retrieved from the table.
   * @see com.ibm.mc.client.McKey
   */
  public void removeAllChildren()
    throws McException
  {
    java.util.Enumeration allKeys = null;
    Object key = null;

    // Hashtable's Enumeration is not fail-fast, so removing the current key inside this loop does
    // not throw.
    allKeys = children.keys();
    while(allKeys.hasMoreElements())
    {
      key = allKeys.nextElement();
      Object child = children.get((McKey) key);
      // A composite child is emptied recursively before it is detached. Any other holder of that
      // same child object therefore sees it emptied too.
      if (child instanceof McComposeable) {
        // Recursively process the child's children as well
        ((McComposeable) child).removeAllChildren();
        this.removeChild((McKey) key);
      }
      else
        this.removeChild((McKey) key);
    }
  }

  /**
   * Returns the number of children this McComposeable
   * has defined. This is the number of immediate children, not
   * the number of descendants.
   * @return The number of children this McComposeable has.
   * @exception Management Central exception thrown if an unexpected data type is retrieved.
   */
  public int getNumberOfChildren()
    throws McException
  {
    // This counts only immediate children, composites included, with no recursion.
    return children.size();
  }

  /**
   * Get a count of all the simple descendants of this McComposeable,
   * including duplicates. Composite children are not counted themselves;
   * their simple descendants are. If this is an empty composeable,
   * '0' will be returned.
   * @return The number of descendants.
   * @exception Management Central exception thrown if an unexpected data type is retrieved.
   */
  public int getNumberOfSimpleDescendents()
    throws McException
  {
    // Duplicates count here. A composite holding leaf A and a sub-composite that also holds A
    // gives 2, while getNumberOfSimpleUniqueDescendents gives 1.
    return getAllSimpleDescendents().size();
  }

  /**
   * Get a count of all the unique simple descendants of this McComposeable.
   * Composite children are not counted themselves; their simple
   * descendants are. If this is an empty composeable, '0' will be returned.
   * @return The number of descendants.
   * @exception Management Central exception thrown if an unexpected data type is retrieved.
   */
  public int getNumberOfSimpleUniqueDescendents()
    throws McException
  {
    return getAllSimpleUniqueDescendents().size();
  }

  /**
   * Determines whether the given child is a member of
   * this composite. The unique key for the candidate child
   * must be passed in.
   * @param child The key of the child to check.
   * @return Boolean true if the child is a member of this
   *   composite; false otherwise.
   * @exception Management Central exception thrown if child is a null object or if the argument is of the wrong type.
   */
  public boolean containsChild(Object child)
    throws McException
  {
    // Only McKey arguments are accepted. Anything else throws CPFB9A4 rather than returning false.
    if (child instanceof McKey)
      return children.containsKey((McKey) child);
    else
    {
      Object[] args = {"1", McException.parmStr(child.getClass().getName()),
                       "McKey", getClass().getName(), "containsChild"};
      throw new McException
        (McService.getMessage("CPFB9A4", 2, args));
    }
  }

  /**
   * Returns the McComposeable's simple descendent matching the given McKey.
   * @param key The McKey to look for.
   * @return Object The simple descendent matching the given McKey.
   * @exception Management Central exception thrown if key is not null but is not of the type McKey
   */
  public Object findSimpleDescendent(Object key)
    throws McException
  {
    if (key instanceof McKey)
    {
      McKey k = (McKey) key;
      // The full keyed table of leaves is rebuilt on every call, so the cost grows with the number
      // of descendants. Keys of composite children are not in that table, so a composite is never
      // found here.
      java.util.Hashtable simpleUniqueDescendents = getKeyedSimpleDescendents();
      return simpleUniqueDescendents.get(k);
    }
    else
    {
      Object[] args = {"1", McException.parmStr(key.getClass().getName()),
                       "McKey", getClass().getName(), "findSimpleDescendent"};
      throw new McException
        (McService.getMessage("CPFB9A4", 2, args));
    }
  }

  /**
   * Returns the McComposeable's  child matching the given McKey.
   * @param key The McKey to look for.
   * @return Object The child matching the given McKey.
   * @exception Management Central exception thrown if key is not null but is not of the type McKey
   */
  public Object findChild(Object key)
    throws McException
  {
    if (key instanceof McKey) {
      // Only immediate children are searched. A missing key returns null.
      if (containsChild((McKey) key))
        return children.get((McKey) key);
    }
    else
    {
      Object[] args = {"1", McException.parmStr(key.getClass().getName()),
                       "McKey", getClass().getName(), "findChild"};
      throw new McException
        (McService.getMessage("CPFB9A4", 2, args));
    }
    return null;
  }

   /**
   * Gets the children of this Composite.
   * @return All children of this McComposeable.
   * @exception Management Central exception thrown if an unexpected data type is retrieved.
   * @see com.ibm.mc.client.McKey
   */
  public Vector getAllChildren()
    throws McException
  {
    // The returned Vector is new, so adding to or removing from it leaves the table unchanged. The
    // child objects themselves are shared. The order is Hashtable enumeration order and is not
    // specified.
    Vector allChildren = new Vector(children.size() + 1);
    Enumeration allElements = null;

    if (!children.isEmpty())
    {
      allElements = children.elements();

      while(allElements.hasMoreElements())
      {
        allChildren.addElement(allElements.nextElement());
      }
    }
    return allChildren;
  }

  /**
   * Get all the children's keys of this McComposeable.
   * @return The Vector containing the keys.
   * @exception Management Central exception thrown if an unexpected data type is retrieved.
   */
  public Vector getAllChildrenKeys()
    throws McException
  {
    Vector allKeys = new Vector(children.size() + 1);
    Enumeration allElements = null;

    if (!children.isEmpty())
    {
      allElements = children.keys();

      while(allElements.hasMoreElements())
      {
        allKeys.addElement(allElements.nextElement());
      }
    }
    return allKeys;
  }

  /**
   * Returns all descendents (with no consideration for whether
   * they are unique or not) as Simple McManageable objects
   * in a Vector.
   * @return A vector containing all descendents.
   * @exception Management Central exception thrown if an unexpected data type is retrieved.
   */
  public Vector getAllSimpleDescendents()
    throws McException
  {
    Vector allSimpleChildren = new Vector(children.size() + 1);
    java.util.Enumeration allElements = null;
    Object child = null;
    if (!children.isEmpty()) {
      allElements = children.elements();
      while(allElements.hasMoreElements()) {
          child = allElements.nextElement();
          // Composites are expanded recursively without any visited set. A composite must not
          // contain itself directly or indirectly, or this recursion never ends.
          if (child instanceof McComposeable) {
              Vector complexChildren =
                      ((McComposeable) child).getAllSimpleDescendents();
              for (int i = 0;i < complexChildren.size();i++)
                  allSimpleChildren.addElement(complexChildren.elementAt(i));
          }
          else
              allSimpleChildren.addElement(child);
      }
    }
    return allSimpleChildren;
  }

  /**
   * Returns all unique descendents as simple-ized McManageable objects
   * in a Vector.
   * @return A vector containing all unique descendents.
   * @exception Management Central exception thrown if an unexpected data type is retrieved.
   */
  public Vector getAllSimpleUniqueDescendents()
    throws McException
  {
    // Uniqueness comes from the McKey table built by getKeyedSimpleDescendents. When keys are
    // equal, only one of the equal definitions is returned.
    java.util.Hashtable keyedDescendents = getKeyedSimpleDescendents();

    Vector descendents =
            new Vector(keyedDescendents.size() + 1);
    Enumeration allElements = keyedDescendents.elements();

    while(allElements.hasMoreElements())
      descendents.addElement(allElements.nextElement());

    return descendents;
  }

  /**
   * Returns all Simple McManageable descendents in a
   * Hashtable keyed by their McKeys.
   * Descendents with the same key are stored only once.
   *
   * @return The Hashtable containing all simple descendents.
   * @exception Management Central exception thrown if an unexpected data type is retrieved.
   */
  public java.util.Hashtable getKeyedSimpleDescendents()
    throws McException
  {
     // Only leaves are entered, each under its key. A composite child adds its own descendants,
     // not itself.
     java.util.Hashtable keyedDescendents =
             new java.util.Hashtable((int)(children.size()/0.75) + 2);
     Object child = null;
     Object key = null;
     Enumeration allElements = null;

     if (!children.isEmpty())
     {
       allElements = children.keys();

       while(allElements.hasMoreElements())
       {
         key = allElements.nextElement();
         child = children.get((McKey) key);
         if (child instanceof McComposeable) {
             Object cChild = null;
             Object cKey = null;
             // Recursively process the child's children as well
             java.util.Hashtable childDescendents =
                   ((McComposeable) child).getKeyedSimpleDescendents();
              Enumeration cKeys = childDescendents.keys();
              while(cKeys.hasMoreElements()) {
                  cKey = cKeys.nextElement();
                  cChild = childDescendents.get(cKey);
                  // A later put with an equal key overwrites the earlier one. Which duplicate
                  // survives depends on enumeration order.
                  keyedDescendents.put(cKey, cChild);
              }
         }
         else
           keyedDescendents.put(key, child);
       }
     }
     return keyedDescendents;
  }

 /**
  * This method returns a new McManageable instance with the
  * same attributes as this instance, including a deep copy
  * of the children.
  * @return The new McManageable.
  * @exception Management Central exception thrown if copying failed.
  * @see McDefinition#deepCopy
  */
  @Override
  public Object deepCopy()
    throws McException
  {
    McCompositeDefinition defn = null;
    try {
      // super.deepCopy handles the inherited state, including sharing and mcKey. The children
      // field is then replaced so the copy does not keep this object's table.
      defn = (McCompositeDefinition) super.deepCopy();
      defn.children = (java.util.Hashtable) McUtilities.deepCopy(children);
      return defn;
    }
    catch(Throwable t) {
      // Any Throwable from either copy step is wrapped in CPFB9B4 with the cause attached, traced
      // when error tracing is on, logged, and rethrown. A partial copy is never returned.
      Object[] args = {this.getClass().getName()};
      McException e = new McException(McService.getMessage("CPFB9B4", 2, args), t);
      if (McTrace.isTraceErrorOn())
        McTrace.logError("McCompositeDefinition.deepCopy", toString(), t);
      McService.log(e);
      throw e;
    }
  }
}
