import com.ibm.as400.access.CommandCall;
import com.ibm.mc.client.McClientConnectionManager;
import com.ibm.mc.client.McComposeable;
import com.ibm.mc.client.McConnectionIfc;
import com.ibm.mc.client.McConnectionManager;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McManageableSelectionCriteria;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.McRMIConnection;
import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.activity.task.McDistributedTaskView;
import com.ibm.mc.client.activity.task.command.McDistCommandDescriptor;
import com.ibm.mc.client.definition.McDefinitionListView;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.definition.McSystemGroupView;
import com.ibm.mc.client.util.McException;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Connects to the central system named by the settings and prints its environment; then
 * creates a system group of two endpoint systems there, prints it back from a list view,
 * runs a command task on it, printing each endpoint's status and result as they arrive,
 * and removes the task and the group.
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
            McSystemGroup systemGroup = new McSystemGroup("EXAMPLEGROUP", "Example group", 0, systems);
            McSystemGroupView group = new McSystemGroupView(systemGroup);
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
                runCommandTask(systemGroup, "DSPJOB OUTPUT(*PRINT)");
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

    /**
     * Runs a command task on the endpoints of a system group, prints each endpoint's status
     * and result as they arrive, and removes the task.
     */
    private static void runCommandTask(McSystemGroup group, String command) throws Exception
    {
        McDistributedTaskView task = new McDistributedTaskView(new McDistCommandDescriptor(
                "EXAMPLETASK", "Example command task", 0, group, new CommandCall(null, command), null));
        final CountDownLatch ended = new CountDownLatch(1);
        task.attachStatusDetailListener(e -> {
            System.out.println("Task status " + e.getStatus().getIntValue() + ", endpoints: " + children(e.getStatus()));
            if (e.getStatus().isFinalized())
                ended.countDown();
        });
        task.attachResultDetailListener(e -> System.out.println("Task results: " + children(e.getResult())));
        task.addManageable();
        try
        {
            task.execute();
            ended.await(30, TimeUnit.SECONDS);
        }
        finally
        {
            task.removeManageable();
        }
    }

    /** The children of a status or result: endpoint system name, then its status value or what ran there. */
    private static String children(McComposeable parent) throws McException
    {
        StringBuilder text = new StringBuilder();
        for (Object key : parent.getAllChildrenKeys())
        {
            Object child = parent.findChild(key);
            text.append(text.length() > 0 ? ", " : "").append(key).append((child instanceof McStatusIfc)
                    ? " " + ((McStatusIfc) child).getIntValue() : " ran " + ((McResultIfc) child).getStringValue());
        }
        return text.toString();
    }
}
