package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.McClientConnectionManager;
import com.ibm.mc.client.McConnectionManager;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.McRMIConnection;
import com.ibm.mc.client.activity.McActivityViewIfc;
import com.ibm.mc.client.activity.McActivityDescriptorSelectionCriteria;
import com.ibm.mc.client.activity.McActivityListView;
import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.definition.McSystemGroup;
import com.ibm.mc.client.notification.McCallToActionEvent;
import com.ibm.mc.client.notification.McCallToActionListener;
import com.ibm.mc.client.notification.McManageableEvent;
import com.ibm.mc.client.notification.McManageableListener;
import com.ibm.mc.client.notification.McResultDetailListener;
import com.ibm.mc.client.notification.McResultEvent;
import com.ibm.mc.client.notification.McStatusDetailListener;
import com.ibm.mc.client.notification.McStatusEvent;
import com.ibm.mc.client.util.McException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** Hears an activity view's statuses, results and calls to action; the group the tests run activities on; list helpers. */
public class McTaskHeard implements McStatusDetailListener, McResultDetailListener, McCallToActionListener
{
  /**
   * Unbounded queues: listener threads add, and the test thread polls them with timeouts.
   */
  public final BlockingQueue<McStatusIfc> statuses = new LinkedBlockingQueue<>();
  public final BlockingQueue<McResultIfc> results = new LinkedBlockingQueue<>();
  public final BlockingQueue<Object> actions = new LinkedBlockingQueue<>();

  public void statusUpdate(McStatusEvent e) { statuses.add(e.getStatus()); }
  public void resultUpdate(McResultEvent e) { results.add(e.getResult()); }
  /**
   * An overload for call-to-action events; the data is either the method's result or the
   * McException it failed with.
   */
  public void resultUpdate(McCallToActionEvent e) { actions.add(e.getData()); }

  /** Hears the names of the activities added to a list, or updated into it (action 0), and of those removed, with the event's cause. */
  static class Added implements McManageableListener
  {
    final BlockingQueue<String> names = new LinkedBlockingQueue<>();
    final BlockingQueue<String> removed = new LinkedBlockingQueue<>();
    public void manageableAdded(McManageableEvent e) throws McException { names.add(e.getManageable().getName()); }
    public void manageableChanged(McManageableEvent e) {}
    public void manageableUpdated(McManageableEvent e) throws McException { if (e.getAction() == McManageable.ADDED) manageableAdded(e); }
    /**
     * For example "GONE 3" for the task named GONE.
     */
    public void manageableRemoved(McManageableEvent e) throws McException { removed.add(e.getManageable().getName() + " " + e.getCause()); }
    public void manageableListRemoved(McManageableEvent e) {}
  }

  /** Two endpoint systems of this machine, LOCAL and NAMED. */
  public static McSystemGroup group() throws McException
  {
    // LOCAL by address and NAMED by host name both reach this machine, and the tests expect
    // results under both ids.
    return new McSystemGroup("GROUP", "Two endpoints", 0, new Vector(Arrays.asList(
        new McEndpointSystem("LOCAL", "This machine", 0, "127.0.0.1"),
        new McEndpointSystem("NAMED", "This machine by name", 0, "localhost"))));
  }

  /** Adds a task's endpoint task for LOCAL, as its createEndpointView makes it; true if its key then finds it again. */
  static boolean endpointTaskFoundByKey(McDistributedTaskDescriptor task) throws McException
  {
    // The environment is the one of the central's RMI connection.
    String central = McClientConnectionManager.getCentralSystemName();
    McEnvironmentIfc env = McConnectionManager.getConnection(central, McRMIConnection.class.getName()).getRemoteEnvironment();
    McEndpointSystem local = new McEndpointSystem("LOCAL", "This machine", 0, "127.0.0.1");
    McActivityViewIfc endpoint = task.createEndpointView(central, local, env);
    endpoint.addManageable();
    McKey key = endpoint.getManageable().getMcKey();
    // The view made from the key must read back a task with the same key that the add returned.
    return key.equals(task.createEndpointView(key, central, local, env).getManageable().getMcKey());
  }

  /** Hears the view's statuses and results, then adds its task to the central and runs it. */
  static McTaskHeard executed(McDistributedTaskView view) throws McException
  {
    McTaskHeard heard = new McTaskHeard();
    view.attachStatusDetailListener(heard);
    view.attachResultDetailListener(heard);
    // The listeners are attached before adding and running, so the first statuses are queued, not
    // missed.
    view.addManageable();
    view.execute();
    return heard;
  }

  /** The statuses heard up to a final one. */
  public List<McStatusIfc> untilFinal() throws Exception
  {
    return until(McStatusIfc::isFinalized);
  }

  /** The statuses heard up to one of the value. */
  public List<McStatusIfc> until(int value) throws Exception
  {
    return until(status -> status.getIntValue() == value);
  }

  private List<McStatusIfc> until(Predicate<McStatusIfc> last) throws Exception
  {
    List<McStatusIfc> heard = new ArrayList<>();
    // Each poll waits at most 10 seconds. On a timeout, requireNonNull throws with its message
    // instead of the test hanging.
    do
      heard.add(Objects.requireNonNull(statuses.poll(10, TimeUnit.SECONDS), "no awaited status within 10 seconds"));
    while (!last.test(heard.get(heard.size() - 1)));
    return heard;
  }

  /** The values that the statuses, or their child of the system, went through. */
  public static List<Integer> trail(List<McStatusIfc> statuses, String system) throws McException
  {
    List<Integer> trail = new ArrayList<>();
    for (McStatusIfc status : statuses)
    {
      // With a system, the value comes from that system's child of each status.
      int value = ((McStatusIfc) ((system == null) ? status : status.findChild(system))).getIntValue();
      // Collapses consecutive repeats: 850, 850, 1999 gives 850, 1999.
      if (trail.isEmpty() || trail.get(trail.size() - 1) != value)
        trail.add(value);
    }
    return trail;
  }

  /** The string values of a result's children, by their ids. */
  public static TreeMap<String, String> ran(McResultIfc result) throws McException
  {
    TreeMap<String, String> ran = new TreeMap<>();
    // Keyed by child id in a TreeMap, which compares equal to any Map with the same entries, such
    // as a singleton map.
    for (Object child : result.getAllChildren())
      ran.put(((McResultIfc) child).getId(), ((McResultIfc) child).getStringValue());
    return ran;
  }

  /** Criteria selecting the activities of the type, of any status or of the statuses. */
  public static McActivityDescriptorSelectionCriteria criteria(Class type, int[] statuses) throws McException
  {
    // A null statuses array selects every status.
    return new McActivityDescriptorSelectionCriteria(type.getName(), (String) null, null, false, 0, statuses);
  }

  /** The names of the activities a list view lists. */
  public static TreeSet<String> names(McActivityListView list) throws McException
  {
    TreeSet<String> names = new TreeSet<>();
    // Collected into a set, so a name listed twice counts once.
    for (Object view : list.getManageableViews())
      names.add(((McManageableViewIfc) view).getManageable().getName());
    return names;
  }
}
