package com.ibm.mc.client.util;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.AS400;

import org.junit.jupiter.api.Test;

/** A Management Central user function registered on this machine's IBM i stand-in, with its users. */
class McUserFunctionRegistrationTest
{
  @Test
  void functionIsRegisteredUsedByUsersAndDeregistered() throws McException
  {
    McUserFunctionRegistration reg = new McUserFunctionRegistration("ORDERS", "Orders");
    // The registry is shared by the whole JVM, so this test expects ORDERS to start unregistered.
    assertFalse(reg.isFunctionRegistered());

    reg.registerFunction();
    assertTrue(reg.isFunctionRegistered());
    assertTrue(reg.isProductRegistered());
    assertTrue(McUserFunctionRegistration.isFunctionRegistered(new AS400(), reg.getFunctionName().trim()));

    reg.addUsageForUser("ALICE");
    reg.addUsageForUser("BOB");
    reg.removeUsageForUser("BOB");
    assertTrue(reg.userHasUsage("ALICE"));
    assertFalse(reg.userHasUsage("BOB"));
    assertEquals(java.util.Arrays.asList("ALICE"), reg.usersWithUsage());

    // More users than the first 1000-byte receiver holds are all returned.
    java.util.Vector<String> many = new java.util.Vector<String>();
    // i runs from 1 to 99, giving 99 users, and with ALICE that makes 100.
    for (int i = 1; i < 100; ++i)
      many.add("USER" + i);
    reg.addUsageForUsers(many);
    assertEquals(100, reg.usersWithUsage().size());

    // A call that IBM i answers with a failure message surfaces as the class's exception.
    McException e = assertThrows(McException.class, reg::registerFunction);
    assertTrue(e.containsErrorId("CPFB91A"));

    reg.deregisterFunction();
    assertFalse(reg.isFunctionRegistered());
    // Deregistering also drops every user's usage.
    assertTrue(reg.usersWithUsage().isEmpty());
  }
}
