package com.ibm.mc.client.definition;

import com.ibm.mc.client.McListManagerIfc;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McManageableListView;
import com.ibm.mc.client.McManageableSelectionCriteriaIfc;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.McRMIConnection;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

import java.util.Vector;

/**
<p>
The McDefinitionListView is a convenience class that holds a collection of views of management definitions.
The views held by this list are McDefinitionView instances.

@see McManageableSelectionCriteriaIfc
@see McManageableListView
@see McDefinitionView
 */

public class McDefinitionListView extends McManageableListView
{
 /**
  * Convenience method to retrieve the copyright notice.
  */

 private static String getCopyright() {
   return "(C) Copyright Example Vendor 1999,2004";
 }


/**
  * This constructor builds a list view from selection criteria.
  * @param selections The selection criteria to apply to the data set.
  * @exception Management Central exception thrown if the constructor fails.
  */

public McDefinitionListView (McManageableSelectionCriteriaIfc selections)
  throws McException
{
  super (selections);
}

/**
  * This constructor accepts an already created list of views.
  * @param views The views to add to the list of views this instance knows about.
  * @exception Management Central exception thrown if the constructor fails.
  */

public McDefinitionListView (Vector views)
  throws McException
{
  super(views);
}

/**
  * This constructor builds a list view from selection criteria for a target system.
  * @param selections The selection criteria to apply to the data set.
  * @param targetSystemName The name of the target system.
  * @exception Management Central exception thrown if the constructor fails.
  */

public McDefinitionListView (McManageableSelectionCriteriaIfc selections,
                               java.lang.String targetSystemName)
  throws McException
 {
   super(selections, targetSystemName);
 }

/**
  * This constructor accepts an already created list of views for a target system.
  * @param views The views to add to the list of views this instance knows about.
  * @param targetSystemName The name of the target system.
  * @exception Management Central exception thrown if the constructor fails.
  */

public McDefinitionListView (Vector views,
                               String targetSystemName)
  throws McException
{
  super(views, targetSystemName);
}

/**
 * This method retrieves the list manager to use for computation.
 * The public definition manager of the connection is used.
 * @return The list manager instance.
 * @exception McException if there was an error retrieving the manager.
 */

@Override
protected McListManagerIfc getManager()
  throws McException
{
   if (mgr == null)
   {
     McRMIConnection connection = getConnection(true);

     // Obtain a reference to the public definition manager.
     mgr = (McListManagerIfc) connection.getPublicDefinitionManager();
     return mgr;
   }
   else
     return mgr;
}

/**
 * Creates a McManageableView for definitions equivalent to passed manageable.
 * This method casts the manageable instance to McDefinition and creates a
 * McDefinitionView.
 * @param manageable The manageable for which a view instance is to be created.
 * @return The new view instance.
 * @exception McException if argument is not a McDefinition or an error occurred creating
 * the new McDefinitionView instance.
 */

@Override
protected McManageableViewIfc createView (McManageable manageable)
  throws McException
{
  McManageableViewIfc view = null;

  try {
    if (manageable instanceof McDefinition)
      view = new McDefinitionView((McDefinition) manageable, targetSystemName);
    else
    {
        // The following string must not be translated.
        Object[] args = {"1", McException.parmStr(manageable), "com.ibm.mc.client.definition.McDefinition",
                         "createView", getClass().getName()};
        throw new McException
          (McService.getMessage("CPFB9A4", 2, args));
    }
    return view;
  }
  catch(Throwable t) {
    // The following string must not be translated.
    Object[] args = {"createView", getClass().getName()};
    throw new McException(McService.getMessage("CPFB945", 2, args), t);
  }
}

/**
 * Checks whether this view is an instance of a McDefinitionView.
 * @param view The view to check.
 * @exception McException thrown if argument is not a McDefinitionView.
 */

@Override
protected void verifyView(McManageableViewIfc view)
  throws McException
{
  if (!(view instanceof McDefinitionView))
  {
    // The following string must not be translated.
    Object[] args = {"1", McException.parmStr(view), "com.ibm.mc.client.definition.McDefinitionView",
                     "verifyView", getClass().getName()};
    throw new McException
      (McService.getMessage("CPFB9A4", 2, args));
  }
}
}
