import com.ibm.mc.client.McClientConnectionManager;
import com.ibm.mc.client.McConnectionIfc;
import com.ibm.mc.client.McConnectionManager;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McRMIConnection;

/**
 * Connects to the central system named by the settings and prints its environment.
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
