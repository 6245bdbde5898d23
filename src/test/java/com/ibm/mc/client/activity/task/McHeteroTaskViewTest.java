/*
 * Registers an IBM i environment, with host name loopback and system OS400, with the central over
 * RMI. It then runs heterogeneous tasks on a group that mixes that host with 127.0.0.1. Each
 * endpoint must receive a Library copy whose path suits its operating system, while the task's own
 * attributes keep MYLIB. When Install is plain, the endpoints get a bare String instead, and the
 * run fails on every endpoint with CPFB93D. Setting such a String directly on a task or a service
 * throws the same error. Serve checks that a service adapts its attributes for a given environment
 * without being run.
 */
package com.ibm.mc.client.activity.task;

import static com.ibm.mc.client.activity.task.McTaskHeard.trail;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McHeterogeneousAttributesIfc;
import com.ibm.mc.client.McRMIEnvironment;
import com.ibm.mc.client.McRemoteEnvironment;
import com.ibm.mc.client.McServerConnectionManagerRemoteIfc;
import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.McEndpointActivityDescriptorIfc;
import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.activity.service.McDistHeteroServiceDescriptor;
import com.ibm.mc.client.activity.service.McEndpointServiceDescriptor;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.notification.McDefaultResultEventHandler;
import com.ibm.mc.client.notification.McDefaultStatusEventHandler;
import com.ibm.mc.client.notification.McResultAspect;
import com.ibm.mc.client.notification.McStatusAspect;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.client.util.McUtilities;

import java.io.Serializable;
import java.rmi.dgc.VMID;
import java.rmi.registry.LocateRegistry;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Heterogeneous tasks and services adapt their attributes to each endpoint's environment. */
class McHeteroTaskViewTest
{
  /** A product's attributes: a library, at the path each endpoint's operating system gives it. */
  static class Library implements McHeterogeneousAttributesIfc
  {
    /**
     * MYLIB is the value before any adaptation; it is what the task keeps for itself after a run.
     */
    String path = "MYLIB";

    /**
     * Adapts a fresh Library and leaves this one untouched, so adapting for one endpoint never
     * changes the original or another endpoint's copy.
     */
    public McHeterogeneousAttributesIfc copyForEnvironment(McEnvironmentIfc env)
    {
      Library copy = new Library();
      copy.modifyForEnvironment(env);
      return copy;
    }

    public void modifyForEnvironment(McEnvironmentIfc env)
    {
      // Only the exact name OS400 gives the QSYS.LIB path. Any other name, null included, gives
      // /opt/mylib, so a Linux environment yields /opt/mylib.
      path = "OS400".equals(env.getOperatingSystemName()) ? "/QSYS.LIB/MYLIB.LIB" : "/opt/mylib";
    }
  }

  /** A product's task: each endpoint gets a copy of the library, or, if plain, only its name. */
  static class Install extends McDistHeteroTaskDescriptor
  {
    /**
     * Chooses whether the endpoints get a plain String rather than a Library, which drives the
     * CPFB93D test.
     */
    private final boolean plain;

    Install(String name, McSystemGroup group, boolean plain) throws McException
    {
      super(name, "Install the library", 0, group, new Library());
      this.plain = plain;
      coordinator.addEventListener(new McStatusAspect(), new McDefaultStatusEventHandler());
      coordinator.addEventListener(new McResultAspect(), new McDefaultResultEventHandler());
    }

    public McEndpointActivityDescriptorIfc createEndpointData() throws McException
    {
      // The deep copy gives each endpoint its own Library to adapt. The plain case hands over the
      // String MYLIB, which does not implement McHeterogeneousAttributesIfc.
      return new Endpoint(plain ? "MYLIB" : (Serializable) McUtilities.deepCopy(getApplicationAttributes()));
    }
  }

  static class Endpoint extends McEndpointTaskDescriptor
  {
    Endpoint(Serializable attributes) throws McException { super("INSTALL", "Install the library", 0, attributes); }
    public String getActivityActionClass() { return null; }
  }

  /** A product's service, whose endpoints get a copy of the library. */
  static class Serve extends McDistHeteroServiceDescriptor
  {
    /**
     * Runs on the LOCAL and NAMED group of McTaskHeard, both of which address this machine.
     */
    Serve() throws McException { super("SERVE", "Serve the library", 0, McTaskHeard.group(), new Library()); }

    public McEndpointActivityDescriptorIfc createEndpointData() throws McException
    {
      return new EndpointService((Serializable) McUtilities.deepCopy(getApplicationAttributes()));
    }
  }

  static class EndpointService extends McEndpointServiceDescriptor
  {
    EndpointService(Serializable attributes) throws McException { super("SERVE", "Serve the library", 0, attributes); }
    public String getActivityActionClass() { return null; }
  }

  /**
   * The host name loopback is what mixed() gives the IBMI endpoint, so the central matches that
   * endpoint to this OS400 environment.
   */
  private static final McEnvironmentIfc IBMI = new McRMIEnvironment("loopback", "127.0.0.1", "OS400", "V5R3M0", 5.3,
                                                                    new VMID(), "1.4", 0, null);

  /** The central, and an IBM i endpoint's Management Central connected to it: the central knows its environment by its host name. */
  @BeforeAll
  static void startCentralWithAnIbmiEndpoint() throws Exception
  {
    // start returns the port of the registry where the central's connection manager is bound.
    int port = McCentral.start();
    // The binding name comes from the QYPSJ_SERVER_NAME property, or the default server name when
    // that property is unset.
    McServerConnectionManagerRemoteIfc central = (McServerConnectionManagerRemoteIfc) LocateRegistry.getRegistry("127.0.0.1", port)
        .lookup(McProperties.getProperty("QYPSJ_SERVER_NAME", McProperties.DEFAULT_SERVER_NAME));
    // After this connect, the IBMI endpoint runs under OS400 and is given the QSYS.LIB path, while
    // LOCAL stays on this machine's own environment.
    central.connect(IBMI, false);
  }

  private static McSystemGroup mixed() throws McException
  {
    // The group holds two endpoints: LOCAL by address, and IBMI by the host name its environment
    // was registered under.
    return new McSystemGroup("MIXED", "This machine and an IBM i", 0, new Vector(Arrays.asList(
        new McEndpointSystem("LOCAL", "This machine", 0, "127.0.0.1"),
        new McEndpointSystem("IBMI", "An IBM i endpoint", 0, "loopback"))));
  }

  private static Object ranWith(McResultIfc result, String system) throws McException
  {
    // The child result is keyed by the system's name. Its data is the adapted Library on success,
    // or the McException when that endpoint failed.
    return ((McResultIfc) result.findChild(system)).getResultData();
  }

  @Test
  void runsOnEndpointsOfTwoEnvironmentsEachWithItsAttributesAdaptedToIt() throws Exception
  {
    McDistributedTaskView view = new McDistributedTaskView(new Install("INSTALL", mixed(), false));
    McTaskHeard heard = McTaskHeard.executed(view);
    assertEquals(Arrays.asList(850, 1999), trail(heard.untilFinal(), null));
    McActivityDescriptorIfc task = (McActivityDescriptorIfc) view.getManageable();
    // IBMI gets the OS400 path and LOCAL gets the other path, each from its own copy.
    assertEquals("/QSYS.LIB/MYLIB.LIB", ((Library) ranWith(task.getResult(), "IBMI")).path);
    assertEquals("/opt/mylib", ((Library) ranWith(task.getResult(), "LOCAL")).path);
    // The task's own attributes were never adapted, because every endpoint adapted a deep copy.
    assertEquals("MYLIB", ((Library) task.getApplicationAttributes()).path);
  }

  @Test
  void failsWithCPFB93DForAttributesThatAreNotHeterogeneous() throws Exception
  {
    McDistributedTaskView view = new McDistributedTaskView(new Install("PLAIN", mixed(), true));
    McTaskHeard heard = McTaskHeard.executed(view);
    List<McStatusIfc> statuses = heard.untilFinal();
    // The last, finalized status is a failure because no endpoint could adapt a String.
    assertTrue(statuses.get(statuses.size() - 1).isFailed());
    McResultIfc result = ((McActivityDescriptorIfc) view.getManageable()).getResult();
    for (String system : new String[] { "LOCAL", "IBMI" })
      assertTrue(((McException) ranWith(result, system)).containsErrorId("CPFB93D"));

    // A String is refused as soon as it is set, so the run-time check is not the only place
    // CPFB93D appears.
    McException e = assertThrows(McException.class, () -> new Install("SET", mixed(), false).setApplicationAttributes("MYLIB"));
    assertTrue(e.containsErrorId("CPFB93D"));
    assertTrue(assertThrows(McException.class, () -> new Serve().setApplicationAttributes("MYLIB")).containsErrorId("CPFB93D"));
  }

  @Test
  void adaptsAServicesAttributesToEachEndpointsEnvironment() throws Exception
  {
    Serve service = new Serve();
    // createEndpointData with an environment adapts the copy directly, with no run; the IBMI
    // environment yields the OS400 path.
    assertEquals("/QSYS.LIB/MYLIB.LIB", ((Library) service.createEndpointData(IBMI).getApplicationAttributes()).path);
    assertEquals("/opt/mylib", ((Library) service.createEndpointData(
        new McRemoteEnvironment("localhost", "127.0.0.1", "Linux", "6", 5.51, 0)).getApplicationAttributes()).path);
    // The service's own Library is untouched after both adaptations.
    assertEquals("MYLIB", ((Library) service.getApplicationAttributes()).path);
  }
}
