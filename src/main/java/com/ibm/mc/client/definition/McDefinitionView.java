package com.ibm.mc.client.definition;

import com.ibm.mc.client.McItemManagerIfc;
import com.ibm.mc.client.McItemSelectionCriteriaIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageableView;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.McRMIConnection;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

/**
<p>The McDefinitionView represents a base class for an implementation
of the Definition &amp; Transformation management component framework.
The View represents operations that may be applied to a management
definition.

<p>The following is needed when implementing a descendant of this class:
<ul>
<li>McDefinition instance to be associated with this view.
</ul>
@see McDefinition
 */

public class McDefinitionView extends McManageableView
{
  /**
   * Convenience method to retrieve the copyright notice.
   */

  private static String getCopyright() {
    return "(C) Copyright Example Vendor 1999,2004";
  }

  /**
    Constructor given a McManageable.
    @param manageable The manageable for which a view instance is to be created.
    @exception Management Central exception thrown if the constructor fails.
  */

  public McDefinitionView(McDefinition manageable)
    throws McException
  {
    super(manageable);
  }

  /**
    Constructor given a Management Central key.
    @param key The Management Central key.
    @exception Management Central exception thrown if the constructor fails.
   */

  public McDefinitionView(McKey key)
    throws McException
  {
    super(key);
  }

  /**
    Constructor given a McItemSelectionCriteria.
    @param selection The selection criteria from which to build this view.
    @exception Management Central exception thrown if the constructor fails.
  */

  public McDefinitionView(McItemSelectionCriteriaIfc selection)
    throws McException
  {
    super(selection);
  }

  /**
   Constructor given a McManageable.
   @param manageable The manageable for which a view instance is to be created.
   @param targetSystemName The name of the target system.
   @exception Management Central exception thrown if the constructor fails.
  */

  public McDefinitionView(McDefinition manageable,
    String targetSystemName)
    throws McException
  {
    super(manageable, targetSystemName);
  }

  /**
    Constructor given a Management Central key.
    @param key The Management Central key.
    @param targetSystemName The name of the target system.
    @exception Management Central exception thrown if the constructor fails.
   */

  public McDefinitionView(McKey key,
    String targetSystemName)
    throws McException
  {
    super(key, targetSystemName);
  }

  /**
    Constructor given a McItemSelectionCriteria.
    @param selection The selection criteria from which to build this view.
    @param targetSystemName The name of the target system.
    @exception Management Central exception thrown if the constructor fails.
  */

  public McDefinitionView(McItemSelectionCriteriaIfc selection,
    String targetSystemName)
    throws McException
  {
    super(selection,
      targetSystemName);
  }

  /**
   * Checks to see if this Definition view is implemented on a McDefinition.
   * Verification also involves checking to see if the definition is being managed.
   * When the check tells us that all is OK, nothing happens and processing continues.
   * @exception Management Central exception thrown if any verification fails.
   */

   @Override
   protected void verifyManageable()
     throws McException
   {
     if (!(manageable instanceof McDefinition))
     {
       // The following strings must not be translated.
       Object[] args = {manageable.getType(), "com.ibm.mc.client.definition.McDefinition"};
       throw new McException(McService.getMessage("CPFB93D", 2, args));
     }

     else
     {
       // Make sure we still check for a managed definition.

       if (!manageable.isManaged()) {
         // The following string must not be translated.
         Object[] args = {"verifyManageable", getClass().getName()};
         throw new McException(McService.getMessage("CPFB9B3", 2, args));
       }
     }

     return;
   }

  /**
   * This method retrieves the item manager to use for computation.
   * The public definition manager of the connection is used.
   * @exception McException if there was an error retrieving the manager.
   */

  @Override
  protected McItemManagerIfc getManager()
    throws McException
  {
    if (mgr == null)
    {
      McRMIConnection connection = getConnection(true);

      // Obtain a reference to the public definition manager.
      mgr = connection.getPublicDefinitionManager();
    }

    return mgr;
  }

  /**
   * Creates a definition view that contains a copy of the underlying definition managed by this view.
   * The copy is a clone of the managed definition without its management key.
   * @exception Management Central exception thrown if the copy could not be made.
   */

  @Override
  public McManageableViewIfc createBasedOn()
    throws McException
  {
    McDefinitionView view = null;
    try
    {
      McDefinition def = (McDefinition) ((McDefinition) manageable).clone();
      view = new McDefinitionView(def);
      return view;
    }
    catch(Throwable t) {
      // The following string must not be translated.
      Object[] args = {"createBasedOn", getClass().getName()};
      McException e = new McException(McService.getMessage("CPFB945", 2, args), t);
      if (logServiceMessages())
        McService.log(e);
      if (McTrace.isTraceErrorOn())
        McTrace.logError("McDefinitionView.createBasedOn", "\n\tView: " + getClass().getName() + "\n\tManageable: " + manageable, e);
      throw e;
    }
  }
}
