package com.ibm.mc.client.definition;

import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McManageableData;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

/**
 * <p>
 * The McDefinition is a base class for an implementation
 * of the Definition &amp; Transformation management component framework.
 * A definition contains both management information and what is to be handled.
 * Definitions have a sharing setting that controls their visibility.
 *
 @see McDefinition#getDefinitionContainerClass
 @see McDefinition#getDefinitionPersistenceClass
 */

abstract public class McDefinition extends McManageableData
{
  /** Current version of this class. */
  static final long serialVersionUID = -2807433645573762884L;

 /**
  * The Management Central immutable identifier.
  */

 private McKey mcKey = null;

/**
 * This definition's current sharing setting.  This represents
 * whether the definition can be seen by other users.
 */

 private int sharing = 0;

 /**
  * Convenience method to retrieve the copyright notice.
  */

 private static String getCopyright() {
   return "(C) Copyright Example Vendor 1999,2004";
 }

 /**
  Constructor using the given required arguments.
  @param name The manageable name.
  @param description The manageable description.
  @param sharing The manageable sharing.
@param applicationData The object for holding application data.
  @exception Management Central exception thrown if an invalid argument was detected.
  */

 public McDefinition(String name,
                     String description,
                     int sharing,
                     java.io.Serializable applicationData )
   throws McException
 {
   // Construct the parent.
   super(name, description, applicationData);

   // Set the sharing.
   if (   sharing < McManageable.SHARINGMIN
       || sharing > McManageable.SHARINGMAX
       || sharing > McManageable.FULL )
   {
     // sharing must lie within SHARINGMIN..SHARINGMAX and must also not exceed FULL, so the lower
     // of the two upper bounds applies. The check runs after the parent constructor. "3" is the
     // position of the sharing parameter.
     Object[] args = {"3", Integer.toString(sharing),
                      "McDefinition", getClass().getName()};
     throw new McException
       (McService.getMessage("CPFB9BE", 2, args));
   }

   // Assign a defaulted management key.
   mcKey = null;
   // No key is created at construction. getMcKey builds one on demand, and createMcKey stores one.
   this.sharing = sharing;
 }

 /**
  * Constructor using the given required arguments and deciding
  * if the auto increment identifier feature should be enabled or not.
  * @param name The manageable name.
  * @param description The manageable description.
  * @param sharing The manageable sharing.
@param applicationData The object for holding application data.
  * @param autoIncrementIdentifier The identifier increment. If set to true,
         the auto increment identifier feature will be enabled, otherwise
         the auto increment identifier feature will be disabled for this
         McManageable.
  * @exception Management Central exception thrown if an invalid argument is detected.
  */
 public McDefinition(String name,
                     String description,
                     int sharing,
                     java.io.Serializable applicationData,
                     boolean autoIncrementIdentifier)
   throws McException
 {
   // Construct the parent.
   super(name, description, applicationData, autoIncrementIdentifier);

   // Set the sharing.
   if (   sharing < McManageable.SHARINGMIN
       || sharing > McManageable.SHARINGMAX
       || sharing > McManageable.FULL )
   {
     // The same sharing rule and parameter position apply as in the four-argument constructor.
     Object[] args = {"3", Integer.toString(sharing),
                      "McDefinition", getClass().getName()};
     throw new McException
       (McService.getMessage("CPFB9BE", 2, args));
   }

   // Assign a defaulted management key.
   mcKey = null;
   this.sharing = sharing;
 }

 /**
  * Constructor using the given required arguments and deciding
  * if the auto increment identifier feature should be enabled or not.
  * @param name The manageable name.
  * @param description The manageable description.
  * @param sharing The manageable sharing.
  * @param applicationData The object for holding application data.
  * @param autoIncrementIdentifier The identifier increment. If set to true,
         the auto increment identifier feature will be enabled,
         otherwise the auto increment identifier feature will be disabled for
         this McManageable.
  * @param category The category name for the definition.
  * @exception Management Central exception thrown if an invalid argument is detected.
  */
 public McDefinition(String name,
                     String description,
                     int sharing,
                     java.io.Serializable applicationData,
                     boolean autoIncrementIdentifier,
                     String category)
   throws McException
 {
   // Construct the parent.
   super(name, description, applicationData, autoIncrementIdentifier, category);

   // Set the sharing.
   if (   sharing < McManageable.SHARINGMIN
       || sharing > McManageable.SHARINGMAX
       || sharing > McManageable.FULL )
   {
     Object[] args = {"3", Integer.toString(sharing),
                      "McDefinition", getClass().getName()};
     throw new McException
       (McService.getMessage("CPFB9BE", 2, args));
   }

   // Assign a defaulted management key.
   mcKey = null;
   this.sharing = sharing;
 }

 /**
  * Returns this definition's current sharing setting.
  * @return The sharing setting.
  * @exception Management Central exception thrown if an unexpected data type is retrieved.
  */
 @Override
 public int getSharing()
   throws McException
 {
   return sharing;
 }

 /**
  * Sets this definition's new sharing setting.
  * @param sharing The sharing setting, between 0 and 2.
  * @exception Management Central exception thrown if an invalid sharing was detected.
  */
 @Override
 public void setSharing( int sharing)
   throws McException
 {
   if (   sharing < McManageable.SHARINGMIN
       || sharing > McManageable.SHARINGMAX
       || sharing > McManageable.FULL )
   {
     // This is the same range as the constructors. "1" is the position of the sharing parameter in
     // this method.
     Object[] args = {"1", Integer.toString(sharing),
                      "McDefinition", getClass().getName()};
     throw new McException
       (McService.getMessage("CPFB9BE", 2, args));
   }

   this.sharing = sharing;
 }

 /**
  * Returns this definition's Management Central immutable identifier.
  * A new key is built from this definition if none has been created yet.
  * @return McKey The object identifier.
  * @exception Management Central exception thrown if an unexpected data type is retrieved.
  */
public McKey getMcKey()
  throws McException
{
   // While no key is stored, every call builds a new McKey from this object and keeps none of
   // them. Two calls can therefore return distinct objects.
   if (mcKey == null)
     return new McKey(this);
   return mcKey;
}

/**
 * Creates this definition's Management Central immutable identifier.
 * If the identifier already exists, a new one will be created.
 * @exception Management Central exception thrown if the key was unable to
 * be created for some reason.
 */
public void createMcKey()
  throws McException
{
  // This replaces any key that is already stored.
  mcKey = new McKey(this);
}

 /**
  * Changes this definition to take on the management identifier and
  * the data of another managed definition of the same class and owner.
  * @param other Another managed Definition which contains the information requested to change.
  * @exception Management Central exception thrown if an invalid argument is detected.
  * @see #changeBasedOn
  */

public void changeManageability(McManageable other)
throws McException
{
   // Return immediately if this is the same object.
   if (this == other )
     return;

   if (getClass().getName().equals(other.getClass().getName()) &&
       getOwner().equals(other.getOwner()))
   {
     // Take on the management key of the other manageable.
     getMcKey();
     // The key is taken before changeBasedOn because changeBasedOn keeps this object's key. If
     // changeBasedOn then throws, the key has already been replaced.
     mcKey = other.getMcKey();

     // Now we can safely copy the remaining data from the
     // other manageable to this.
     this.changeBasedOn(other);
   }
  else
  {
    Object[] args = {"changeManageability", getClass().getName()};
    throw new McException (McService.getMessage("CPFB9B3", 2, args));
  }
}

/**
 * Returns the definition container class name for this McDefinition.
 * @return The name of the definition container class.
 * @exception Management Central exception thrown if method could not be executed.
 */

public static String getDefinitionContainerClass()
  throws McException
{
  // This method is static, so a subclass can only hide it, not override it. Callers get a
  // subclass's value only by naming that class.
  return "com.ibm.mc.server.container.McNoCacheContainer";
}

/**
 * Returns the definition persistence class name for this McDefinition.
 * @return The name of the definition persistence class.
 * @exception Management Central exception thrown if method could not be executed.
 */

public static String getDefinitionPersistenceClass()
  throws McException
{
  return "com.ibm.mc.server.persistence.McDefaultDefinitionPersistence";
}

  /**
    This method returns a new McManageable instance with the
    same attributes as this instance, including the sharing
    and a copy of the mcKey.<br>
    Classes that override this McDefinition must include a deepCopy
    method in the new class.
    @return The new McManageable.
    @exception Management Central exception thrown if copying failed.
    @see McDefinition#clone
  */
  @Override
  public Object deepCopy()
    throws McException
  {
    McDefinition def = null;
    try {
      // sharing and mcKey are set explicitly on the copy. The key is passed through McKey.deepCopy
      // so the copy does not hold this McKey object. If no key is stored, the copy keeps whatever
      // super.deepCopy produced.
      def = (McDefinition) super.deepCopy();
      
      // Set the sharing in the new instance.
      def.sharing = sharing;
      
      // Set the mcKey into the new instance.
      if (mcKey != null)
        def.mcKey = (McKey) mcKey.deepCopy();
      return def;
    }
    catch(Throwable t) {
        Object[] args = {this.getClass().getName()};
        McException e = new McException(McService.getMessage("CPFB9B4", 2, args), t);
        if (McTrace.isTraceErrorOn())
          McTrace.logError("McDefinition.deepCopy", toString(), t);
        McService.log(e);
        throw e;
    }
  }

/**
  * Descendents should override this method if they contain attributes
  * which should not be copied.
  * @return The new McDefinition.
  * @exception CloneNotSupportedException If the class McDefinition or the object referred to by super.clone() does not implement the <code>Cloneable</code> interface.
  * @see McDefinition#deepCopy
 */
 @Override
 public Object clone ( )
   throws java.lang.CloneNotSupportedException
 {
   // super.clone copies fields shallowly, sharing included. The stored key is then cleared so a
   // clone has no identity of its own until getMcKey or createMcKey supplies one.
   McDefinition clone = (McDefinition) super.clone();

   // Clone does not support mcKey copying.
   clone.mcKey = null;

   return clone;
 }

  /**
    Overrides the inherited toString.
    @return The string representation of this instance.
  */
  @Override
  public String toString()
  {
    // This prints the stored field, so it shows "null" when no key is stored, even though getMcKey
    // would still return a new key.
    return (   super.toString()
            +  "\n"
            +  "\tMcKey: " + mcKey);
  }
}
