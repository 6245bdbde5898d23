/*
 * Adds two command definitions and an endpoint system to the central, then lists only the command
 * definitions, sorted by descending name. Two list views must hear a later command definition: one
 * whose views are already loaded, and one never loaded before the addition. A system added at the
 * same time must not be heard. Removing the list removes only the listed definitions, so the
 * endpoint system remains.
 */
package com.ibm.mc.client.definition;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.McManageableSelectionCriteria;
import com.ibm.mc.client.McManageableViewIfc;
import com.ibm.mc.client.McSortCriteriaIfc;
import com.ibm.mc.client.definition.cmd.McCmdData;
import com.ibm.mc.client.definition.cmd.McCmdDefinition;
import com.ibm.mc.client.notification.McManageableEvent;
import com.ibm.mc.client.notification.McManageableListener;
import com.ibm.mc.client.util.McException;

import java.util.Arrays;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Lists of definitions on the central, through McDefinitionListView. */
class McDefinitionListViewTest
{
  /** Sorts views by the names of their manageables, in descending order. */
  static class ByNameDescending implements McSortCriteriaIfc
  {
    /**
     * Views go into a TreeMap with a reversed comparator, so CMD_A and CMD_B come out as CMD_B,
     * CMD_A. A second view with the same name replaces the first, and nothing else is trimmed.
     */
    public Vector sortAndTrim(Vector views) throws McException
    {
      TreeMap<String, Object> sorted = new TreeMap<>((a, b) -> b.compareTo(a));
      for (Object view : views)
        sorted.put(((McManageableViewIfc) view).getManageable().getName(), view);
      return new Vector(sorted.values());
    }
  }

  /** Hears the list view's events as "cause name" or "list size". */
  static class Heard implements McManageableListener
  {
    final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Each event is recorded as a leading number, 0 to 3, followed by the manageable's name.
     */
    public void manageableAdded(McManageableEvent e) throws McException { events.add("0 " + e.getManageable().getName()); }
    public void manageableChanged(McManageableEvent e) throws McException { events.add("1 " + e.getManageable().getName()); }
    public void manageableUpdated(McManageableEvent e) throws McException { events.add("2 " + e.getManageable().getName()); }
    public void manageableRemoved(McManageableEvent e) throws McException { events.add("3 " + e.getManageable().getName()); }
    /**
     * A list removal is recorded by the number of manageables it carried.
     */
    public void manageableListRemoved(McManageableEvent e) { events.add("list " + e.getManageableList().length); }
  }

  private static void add(McDefinition definition) throws McException
  {
    new McDefinitionView(definition).addManageable();
  }

  private static Vector<String> names(Vector views) throws McException
  {
    Vector<String> names = new Vector<>();
    for (Object view : views)
      names.add(((McManageableViewIfc) view).getManageable().getName());
    return names;
  }

  @Test
  void listsSortsHearsAndRemovesTheDefinitionsItSelects() throws Exception
  {
    McCentral.start();
    add(new McCmdDefinition("CMD_A", "First command", 0, new McCmdData("DSPJOB")));
    add(new McCmdDefinition("CMD_B", "Second command", 1, new McCmdData("WRKACTJOB")));
    McEndpointSystem system = new McEndpointSystem("SYSTEM", "An endpoint system", 0, "127.0.0.1");
    add(system);

    // Selects only McCmdDefinition by class name, so SYSTEM and OTHER never appear in the list.
    McManageableSelectionCriteria criteria =
        new McManageableSelectionCriteria(McCmdDefinition.class.getName(), (String) null, null, false, 0);
    // The sort criteria are applied to the views the list returns, giving descending names.
    criteria.setSortCriteria(new ByNameDescending());
    McDefinitionListView list = new McDefinitionListView(criteria);
    assertEquals(Arrays.asList("CMD_B", "CMD_A"), names(list.getManageableViews()));

    Heard heard = new Heard();
    list.attachManageableListener(heard);
    // A list view that hears an addition before its first load still lists all it selects.
    McDefinitionListView early = new McDefinitionListView(criteria);
    Heard earlyHeard = new Heard();
    early.attachManageableListener(earlyHeard);
    // OTHER is an endpoint system the criteria reject, so neither listener hears it and CMD_C is
    // the first event for both.
    add(new McEndpointSystem("OTHER", "Not selected", 0, "localhost"));
    add(new McCmdDefinition("CMD_C", "Third command", 0, new McCmdData("DSPSYSSTS")));
    assertEquals("0 CMD_C", heard.events.poll(10, TimeUnit.SECONDS));
    assertEquals("0 CMD_C", earlyHeard.events.poll(10, TimeUnit.SECONDS));
    // The addition is merged in order, so CMD_C comes first under the descending sort.
    assertEquals(Arrays.asList("CMD_C", "CMD_B", "CMD_A"), names(list.getManageableViews()));
    assertEquals(Arrays.asList("CMD_C", "CMD_B", "CMD_A"), names(early.getManageableViews()));
    // A list view made from views lists them unsorted.
    assertEquals(3, new McDefinitionListView(list.getManageableViews()).getManageableViews().size());

    // Removes the three listed definitions, and listeners hear this as one list event of size 3.
    list.removeManageableList();
    assertEquals("list 3", heard.events.poll(10, TimeUnit.SECONDS));
    // A refresh after removal finds no command definitions left on the central.
    assertTrue(list.refreshManageableViews().isEmpty());
    // The endpoint system was never listed, so it survives the removal and is still found by its
    // key.
    assertEquals("SYSTEM", new McDefinitionView(system.getMcKey()).getManageable().getName());
  }
}
