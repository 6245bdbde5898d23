/*
 * Adds, reads, changes and removes a DSPJOB command definition on the central through
 * McDefinitionView. It reads the definition by key and by name, and checks whether a definition
 * with the same name is unique. The second test checks the error ids a duplicate add and a stale
 * key give. Both tests add DSPJOB, and each leaves the name free again by removing what it added.
 */
package com.ibm.mc.client.definition;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.McItemSelectionCriteriaIfc;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.definition.cmd.McCmdData;
import com.ibm.mc.client.definition.cmd.McCmdDefinition;
import com.ibm.mc.client.util.McException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A command definition on the central, through McDefinitionView. */
class McDefinitionViewTest
{
  /** Selects the command definition named DSPJOB. */
  public static class DspJob implements McItemSelectionCriteriaIfc
  {
    /**
     * The type and name pair finds the same stored definition that its key finds.
     */
    public String getType() { return McCmdDefinition.class.getName(); }
    public String getName() { return "DSPJOB"; }
  }

  @BeforeAll
  static void startCentral() throws Exception
  {
    McCentral.start();
  }

  private static McCmdDefinition dspjob() throws McException
  {
    return new McCmdDefinition("DSPJOB", "Display job", 0, new McCmdData("DSPJOB OUTPUT(*PRINT)"));
  }

  @Test
  void createsGetsChangesAndRemovesACommandDefinition() throws Exception
  {
    McDefinitionView view = new McDefinitionView(dspjob());
    // The name is unique before the add; once it is stored, a second DSPJOB is not.
    assertTrue(view.isManageableUnique());
    McKey key = view.addManageable().getMcKey();
    assertTrue(view.getManageable().isManaged());
    assertFalse(new McDefinitionView(dspjob()).isManageableUnique());

    McCmdDefinition byKey = (McCmdDefinition) new McDefinitionView(key).getManageable();
    // Reading by key returns the stored command data, not the local object's.
    assertEquals("DSPJOB OUTPUT(*PRINT)", byKey.getCommandData().getCommand());
    assertEquals(key, new McDefinitionView(new DspJob()).getManageable().getMcKey());

    view.getManageable().setDescription("Display a job");
    // The pause keeps the change time strictly after the creation time, which the assertion below
    // checks.
    Thread.sleep(10);
    view.changeManageable();
    McManageable changed = new McDefinitionView(key).getManageable();
    assertEquals("Display a job", changed.getDescription());
    assertTrue(changed.getDateChanged() > changed.getDateCreated());

    view.removeManageable();
    // After removal the name counts as unique again, so the other test can add DSPJOB.
    assertTrue(new McDefinitionView(dspjob()).isManageableUnique());
  }

  @Test
  void refusesADuplicateAndFailsOnWhatItDoesNotHold() throws Exception
  {
    McDefinitionView view = new McDefinitionView(dspjob());
    view.addManageable();
    McException duplicate = assertThrows(McException.class, () -> new McDefinitionView(dspjob()).addManageable());
    // A duplicate add carries both error ids, not just one.
    assertTrue(duplicate.containsErrorId("CPFB971") && duplicate.containsErrorId("CPFB97A"));

    // This view is built from the key while the definition still exists; its later calls target a
    // definition that is gone.
    McDefinitionView stale = new McDefinitionView(view.getManageable().getMcKey());
    view.removeManageable();
    assertTrue(assertThrows(McException.class, stale::changeManageable).containsErrorId("CPFB972"));
    McException remove = assertThrows(McException.class, stale::removeManageable);
    // Removing a definition that is already gone reports CPFB973 together with CPFB972.
    assertTrue(remove.containsErrorId("CPFB973") && remove.containsErrorId("CPFB972"));
    // Building a view from selection criteria fails as soon as nothing matches them.
    assertTrue(assertThrows(McException.class, () -> new McDefinitionView(new DspJob())).containsErrorId("CPFB972"));
  }
}
