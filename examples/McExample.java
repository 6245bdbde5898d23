import com.ibm.mc.client.McClientConnectionManager;
import com.ibm.mc.client.McConnectionIfc;
import com.ibm.mc.client.McConnectionManager;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McManageableSelectionCriteria;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.McRMIConnection;
import com.ibm.mc.client.definition.McDefinitionListView;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.definition.McSystemGroupView;

import java.util.Vector;

/**
 * Connects to the central system named by the settings and prints its environment; then
 * creates a system group of two endpoint systems there, prints it back from a list view
 * and removes it.
 * Start the stand-in central server first (see README.md).
 */
public class McExample
{
    public static void main(String[] args)
    {
        int rc = 1;
        try
        {
            String central = McClientConnectionManager.getCentralSystemName();
            McConnectionIfc connection = McConnectionManager.getConnection(central, McRMIConnection.class.getName());
            McEnvironmentIfc env = connection.getRemoteEnvironment();
            System.out.println("Central system " + central + ": host " + env.getHostName() + " (" + env.getHostAddress()
                               + "), version " + env.getMcVersion()
                               + ", configuration 0x" + Integer.toHexString(env.getConnectionConfiguration()));

            Vector systems = new Vector();
            systems.addElement(new McEndpointSystem("SYSTEMA", "First endpoint", 0, "127.0.0.1"));
            systems.addElement(new McEndpointSystem("SYSTEMB", "Second endpoint", 0, "localhost"));
            McSystemGroupView group = new McSystemGroupView(new McSystemGroup("EXAMPLEGROUP", "Example group", 0, systems));
            group.addManageable();
            try
            {
                Vector views = new McDefinitionListView(new McManageableSelectionCriteria(
                        McSystemGroup.class.getName(), (String) null, null, false, 0)).getManageableViews();
                for (int i = 0; i < views.size(); i++)
                {
                    McSystemGroup listed = (McSystemGroup) ((McManageableViewIfc) views.elementAt(i)).getManageable();
                    System.out.println("System group " + listed.getName() + " (" + listed.getDescription() + "): " + listed);
                }
            }
            finally
            {
                group.removeManageable();
            }
            connection.disconnect();
            rc = 0;
        }
        catch (Exception e)
        {
            System.err.println("McExample failed: " + e);
        }
        System.exit(rc);   // the exported RMI objects would keep the virtual machine running
    }
}
