/*
 * Exercises McSystemGroupView against the central, which the first test starts before building any
 * view. That test stores a group whose members include a nested group that repeats a system. It
 * then looks the group up again by selection criteria and checks the flattened, de-duplicated
 * member names and the environment reported for each system. The second test checks that each of
 * three McSystemGroup constructors refuses a plain String member with an McException whose text
 * names the constructor and then the class.
 */
package com.ibm.mc.client.definition;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.McCentral;
import com.ibm.mc.client.McEnvironmentIfc;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McUser;
import com.ibm.mc.client.util.McException;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** A system group of endpoint systems on the central, through McSystemGroupView. */
class McSystemGroupViewTest
{
  @Test
  void createsFindsAndResolvesAGroupWithANestedGroup() throws Exception
  {
    McCentral.start();
    McEndpointSystem local = new McEndpointSystem("LOCAL", "This machine", 0, "127.0.0.1");
    McEndpointSystem named = new McEndpointSystem("NAMED", "This machine by name", 0, "localhost");
    McEndpointSystem away = new McEndpointSystem("AWAY", "Not connected", 0, "nosuchsystem");
    // NAMED sits both directly in GROUP and inside NESTED, so a walk of GROUP visits four systems
    // (LOCAL, NAMED, NAMED, AWAY) but only three unique names.
    McSystemGroup nested = new McSystemGroup("NESTED", "A group inside", 0, new Vector(Arrays.asList(named, away)));
    new McSystemGroupView(new McSystemGroup("GROUP", "Two systems and a group", 0, new Vector(Arrays.asList(local, named, nested))))
        .addManageable();

    // This view is built from a name and an owner rather than from a group object, so the group
    // checked below is the one found by that lookup.
    McSystemGroupView view = new McSystemGroupView(new McSystemGroupSelectionCriteria("GROUP", McUser.getOwner()));
    TreeSet<String> unique = new TreeSet<>();
    // Names go into a TreeSet so the comparison ignores the order in which the descendants come
    // back.
    for (Object system : ((McSystemGroup) view.getManageable()).getAllSimpleUniqueDescendents())
      unique.add(((McManageable) system).getName());
    assertEquals(new TreeSet<>(Arrays.asList("AWAY", "LOCAL", "NAMED")), unique);

    // Environments are keyed by system name: a reachable system maps to an McEnvironmentIfc, an
    // unreachable one to the String NOT_CONNECTED, so each value is cast according to its case.
    Hashtable environments = view.getKeyedEnvironments();
    for (String name : new String[] { "LOCAL", "NAMED" })
      assertEquals(McEnvironmentIfc.SERVER, ((McEnvironmentIfc) environments.get(name)).getConnectionConfiguration() & 0x6);
    assertEquals("NOT_CONNECTED", environments.get("AWAY"));
  }

  @Test
  void refusesAMemberThatIsNotADefinitionNamingTheMethodThenTheClass()
  {
    Vector members = new Vector(Arrays.asList("SYSTEMA"));
    // The expected fragment names the constructor as the method first and the class second, in
    // that order.
    String says = "for method <McCompositeDefinition> on class <" + McSystemGroup.class.getName() + ">";
    // Each overload, with and without the extra boolean and String arguments, must refuse the
    // String member in the same way.
    for (Executable make : new Executable[] { () -> new McSystemGroup("G", "", 0, members),
                                              () -> new McSystemGroup("G", "", 0, false, members),
                                              () -> new McSystemGroup("G", "", 0, false, "", members) })
      assertTrue(assertThrows(McException.class, make).getMcMessage().text.contains(says));
  }
}
