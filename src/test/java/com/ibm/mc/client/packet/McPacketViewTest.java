/*
 * Drives the packet views as a caller would, against a McPacketServer on the loopback. Each test
 * builds a view for a descriptor and adds it on the server. It then runs, cancels, switches,
 * changes or schedules the descriptor, and checks the replies and the status events the server
 * sends back. One server is shared by the tests until a test stops it, and the as-mgtctrl.port
 * property carries its port so that views connecting for the as-mgtctrl service reach it. Status
 * events go into a blocking queue, so a test can wait for each one in turn for a bounded time.
 */
package com.ibm.mc.client.packet;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.McItemSelectionCriteriaIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.McPacketManageable;
import com.ibm.mc.client.McPacketView;
import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.McDistributedPacketActivityView;
import com.ibm.mc.client.activity.McEndpointPacketActivityView;
import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.activity.McScheduleInfo;
import com.ibm.mc.client.activity.McSourcePacketActivityView;
import com.ibm.mc.client.activity.service.McEndpointServiceDescriptor;
import com.ibm.mc.client.activity.task.cmd.McDistributedCmdDescriptor;
import com.ibm.mc.client.activity.task.cmd.McEndpointCmdDescriptor;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.definition.cmd.McCmdData;
import com.ibm.mc.client.definition.cmd.McCmdDefinition;
import com.ibm.mc.client.notification.McStatusEvent;
import com.ibm.mc.client.packet.activity.McManagedActivityData;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.server.packet.McPacketServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The packet views, as a caller uses them, against the stand-in packet server of an old endpoint. */
@Timeout(20)
class McPacketViewTest
{
  private static final String HOST = "127.0.0.1";
  /**
   * A one-element signature for callToActionSync: each argument it describes is a String.
   */
  private static final String[] KEY = { String.class.getName() };
  private static McPacketServer server = null;

  /**
   * This runs before each test rather than once, so that a test which stops the server and nulls
   * the field gets a fresh server started for the test after it; otherwise the first server is
   * reused.
   */
  @BeforeEach
  void startServer() throws Exception
  {
    if (server == null)
    {
      server = McPacketServer.start();
      McProperties.updateProperty("as-mgtctrl.port", Integer.toString(server.getPort()));
    }
  }

  /**
   * Stops whichever server is still running after the last test; when the last server was already
   * stopped, the field is null and nothing is stopped.
   */
  @AfterAll
  static void stopServer()
  {
    if (server != null)
      server.stop();
    server = null;
  }

  /** A service of a caller's product, which it also carries in packets. */
  public static class Ping extends McEndpointServiceDescriptor implements McPacketManageable
  {
    public Ping() throws McException
    {
      // Its name, PKTPING, differs from every command descriptor the tests add, so it cannot
      // collide with them on the shared server.
      super("PKTPING", "packet", 0, "PING", false, null, false);
    }

    public String getActivityActionClass()
    {
      return null;
    }

    /**
     * Names McManagedActivityData as the class that carries this service in packets.
     */
    public String getPacketableClass()
    {
      return McManagedActivityData.class.getName();
    }

    public void setManagingSystem(String system)
    {
      systemName = system;
    }
  }

  /** Selects the descriptor named PKTVIEW. */
  public static class PktView implements McItemSelectionCriteriaIfc
  {
    /**
     * Only the type and the name are given, so the selection matches the single descriptor named
     * PKTVIEW that the first test adds, whatever its owner.
     */
    public String getType() { return McEndpointCmdDescriptor.class.getName(); }
    public String getName() { return "PKTVIEW"; }
  }

  /** A caller's packet view, which it finds by selection criteria. */
  static class Selected extends McPacketView
  {
    Selected(McItemSelectionCriteriaIfc criteria, String targetSystemName) throws McException
    {
      super(criteria, targetSystemName);
    }

    /**
     * No check is made on the manageable the criteria finds; the test only reads its description.
     */
    protected void verifyManageable() {}

    public McManageableViewIfc createBasedOn() { return null; }
  }

  /**
   * Each test passes its own name because the server is shared and keeps what earlier tests added;
   * the description is always "packet".
   */
  private static McEndpointCmdDescriptor command(String name, String command) throws McException
  {
    return new McEndpointCmdDescriptor(name, "packet", 0, new McCmdData(command));
  }

  /** Adds the view's descriptor on the packet server and hears its statuses. */
  private static BlockingQueue<McStatusEvent> added(McEndpointPacketActivityView view) throws McException
  {
    // The descriptor is added before the listener is attached, so the queue receives only the
    // statuses of the calls the test makes afterwards.
    view.addManageable();
    BlockingQueue<McStatusEvent> statuses = new LinkedBlockingQueue<>();
    view.attachStatusDetailListener(statuses::add);
    return statuses;
  }

  private static McStatusEvent next(BlockingQueue<McStatusEvent> statuses) throws InterruptedException
  {
    // Waits at most 5 seconds, so a missing event fails the assertion instead of hanging until the
    // class timeout of 20 seconds.
    McStatusEvent event = statuses.poll(5, TimeUnit.SECONDS);
    assertNotNull(event, "no status event");
    return event;
  }

  @Test
  void packetViewAddsFindsChangesAndRemovesADescriptor() throws Exception
  {
    McPacketView view = new McEndpointPacketActivityView(command("PKTVIEW", "DSPSYSSTS"), HOST);
    // Before the add, the server holds no descriptor with this key; after it, the server does, and
    // the same check turns false.
    assertTrue(view.isManageableUnique());
    McKey key = view.addManageable().getMcKey();
    assertFalse(view.isManageableUnique());

    // A second view found by key edits the server's copy; the two fresh views then read it back,
    // by key and by selection criteria, to show that the change reached the server.
    McPacketView found = new McEndpointPacketActivityView(key, HOST);
    found.getManageable().setDescription("changed");
    found.changeManageable();
    assertEquals("changed", new McEndpointPacketActivityView(key, HOST).getManageable().getDescription());
    assertEquals("changed", new Selected(new PktView(), HOST).getManageable().getDescription());

    view.removeManageable();
    // Once the descriptor is removed, building a view by its key fails, and the exception carries
    // CPFB972.
    McException e = assertThrows(McException.class, () -> new McEndpointPacketActivityView(key, HOST));
    assertTrue(e.containsErrorId("CPFB972"), e.toString());
  }

  @Test
  void endpointPacketTaskRunsReportsAndCancelsAndSwitchesOnAndOff() throws Exception
  {
    McEndpointPacketActivityView view = new McEndpointPacketActivityView(command("PKTTASK", "CRTLIB LIB(PKT)"), HOST);
    BlockingQueue<McStatusEvent> statuses = added(view);

    view.execute();
    assertTrue(next(statuses).getStatus().isCompleted());
    // The result data is the command text itself, as the server returns it.
    assertEquals("CRTLIB LIB(PKT)", ((McActivityDescriptorIfc) view.getManageable()).getResult().getResultData());

    McEndpointPacketActivityView cancelled = new McEndpointPacketActivityView(command("PKTCANCEL", "DLTLIB LIB(PKT)"), HOST);
    statuses = added(cancelled);
    cancelled.cancel();
    // The descriptor is canceled without being run, and its status is expected to be 250.
    assertEquals(250, next(statuses).getStatus().getIntValue());

    McEndpointPacketActivityView service = new McEndpointPacketActivityView(new Ping(), HOST);
    statuses = added(service);
    // Switching a service on is expected to yield two statuses, 600 then 800; switching it off
    // yields 400 then 300.
    service.on();
    assertEquals(600, next(statuses).getStatus().getIntValue());
    assertEquals(800, next(statuses).getStatus().getIntValue());
    service.off();
    assertEquals(400, next(statuses).getStatus().getIntValue());
    assertEquals(300, next(statuses).getStatus().getIntValue());
  }

  @Test
  void packetServerRunAsItsOwnProgramServesAnEndpointTask() throws Exception
  {
    int[] port = new int[1];
    // Starts the packet server in a process of its own; the one-element array receives the port
    // that process listens on.
    Process packetServer = McCentral.startProcess(McPacketServer.class, port);
    try
    {
      // This property is keyed by the host name, so it applies only to views for "localhost" and
      // leaves the shared server's port setting untouched.
      McProperties.updateProperty("as-mgtctrl.localhost.port", Integer.toString(port[0]));
      McEndpointPacketActivityView view = new McEndpointPacketActivityView(command("PKTPROC", "DSPJOB"), "localhost");
      BlockingQueue<McStatusEvent> statuses = added(view);
      view.execute();
      assertTrue(next(statuses).getStatus().isCompleted());
      assertEquals("DSPJOB", ((McActivityDescriptorIfc) view.getManageable()).getResult().getResultData());
    }
    finally
    {
      // Runs even when an assertion fails, so the child process never outlives the test.
      packetServer.destroy();
    }
  }

  @Test
  void distributedPacketTaskRunsOnTheServer() throws Exception
  {
    // The group holds a single endpoint system at the loopback address, so the distributed command
    // runs once and its result is that command's text, WRKACTJOB.
    McSystemGroup group = new McSystemGroup("PKTGROUP", "group", 0, new McEndpointSystem("PKTSYS", "endpoint", 0, HOST));
    McCmdDefinition definition = new McCmdDefinition("PKTCMD", "command", 0, new McCmdData("WRKACTJOB"));
    McDistributedPacketActivityView view =
      new McDistributedPacketActivityView(new McDistributedCmdDescriptor("PKTDIST", "distributed", 0, group, definition), HOST);
    view.addManageable();
    BlockingQueue<McStatusEvent> statuses = new LinkedBlockingQueue<>();
    view.attachStatusDetailListener(statuses::add);

    view.execute();
    assertTrue(next(statuses).getStatus().isCompleted());
    assertEquals("WRKACTJOB", ((McActivityDescriptorIfc) view.getManageable()).getResult().getResultData());
  }

  @Test
  void sourcePacketTaskReturnsTheSourceResults() throws Exception
  {
    McSourcePacketActivityView view = new McSourcePacketActivityView(command("PKTSOURCE", "SAVLIB LIB(SRC)"), HOST);
    view.addManageable();
    BlockingQueue<McStatusEvent> statuses = new LinkedBlockingQueue<>();
    view.attachStatusDetailListener(statuses::add);

    // executeSync hands back the result directly, and the completed status still arrives on the
    // queue.
    assertEquals("SAVLIB LIB(SRC)", view.executeSync(null, null).getResultData());
    assertTrue(next(statuses).getStatus().isCompleted());

    // A view that hears no statuses waits until it is canceled.
    McSourcePacketActivityView unheard = new McSourcePacketActivityView(command("PKTUNHEARD", "SAVLIB LIB(SRC)"), HOST);
    unheard.addManageable();
    FutureTask<McResultIfc> run = new FutureTask<>(() -> unheard.executeSync(null, null));
    Thread thread = new Thread(run);
    thread.start();
    // Polls every 10 ms until the worker thread is parked, so the cancel reaches a call that is
    // already waiting.
    while (thread.getState() != Thread.State.WAITING)
      Thread.sleep(10);
    unheard.cancel();
    // If cancel fails to release the wait, this get times out after 5 seconds and the test fails.
    run.get(5, TimeUnit.SECONDS);
  }

  @Test
  void callToActionKeepsDataOnTheServerAndScheduleGivesItsId() throws Exception
  {
    McEndpointPacketActivityView view = new McEndpointPacketActivityView(command("PKTDATA", "DSPLIB"), HOST);
    view.addManageable();

    // setData takes a key and a value, so both parameter types are given; removeData then makes
    // getData return null.
    view.callToActionSync("setData", new Object[] { "library", "QGPL" }, new String[] { KEY[0], KEY[0] }, null);
    assertEquals("QGPL", view.callToActionSync("getData", new Object[] { "library" }, KEY, null).getResultData());
    view.callToActionSync("removeData", new Object[] { "library" }, KEY, null);
    assertNull(view.callToActionSync("getData", new Object[] { "library" }, KEY, null).getResultData());

    view.schedule(new McScheduleInfo(2030, 1, 15, 10, 30, 0, McScheduleInfo.FREQUENCY_ONCE, McScheduleInfo.DAY_NONE, "execute"));
    // Scheduling gives the descriptor a schedule id above zero.
    assertTrue(((McActivityDescriptorIfc) view.getManageable()).getScheduleID() > 0);
  }

  @Test
  void viewFailsWithCPFB9A1WhenThePacketServerIsGone() throws Exception
  {
    McEndpointPacketActivityView view = new McEndpointPacketActivityView(command("PKTGONE", "DSPLIB"), HOST);
    view.addManageable();
    // Nulling the field makes the next test's startServer start a new server; this view's
    // connection still points at the stopped one, so execute fails with CPFB9A1.
    server.stop();
    server = null;

    McException e = assertThrows(McException.class, view::execute);
    assertTrue(e.containsErrorId("CPFB9A1"), e.toString());
  }
}
