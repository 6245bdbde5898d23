/*
 * Checks McException and McProperties. An exception built from a message id, substitutions and a
 * cause exposes the id, the substituted text and the cause. Its containsErrorId matches both
 * message ids and exception class names, including those of a nested McException. Settings come
 * from shipped values or from the caller, and an absent name reads as null.
 */
package com.ibm.mc.client.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/** The foundation as the library uses it: its exception with messages, and its settings. */
class McFoundationTest
{
  @Test
  void exceptionCarriesMessageIdTextAndNestedCause()
  {
    IOException cause = new IOException("disk");
    Object[] subs = { "2", "null", "setName", "McKey" };
    // The four substitutions fill in the CPFB9BE message; the text checked below must contain
    // setName.
    McException e = new McException(McService.getMessage("CPFB9BE", 2, subs), cause);

    assertEquals("CPFB9BE", e.getMcMessage().id);
    assertTrue(e.getMcMessage().text.contains("setName"), e.getMcMessage().text);
    assertTrue(e.containsErrorId("CPFB9BE"));
    // The class name of the nested cause also counts as an error id.
    assertTrue(e.containsErrorId("java.io.IOException"));
    assertFalse(e.containsErrorId("CPFB9A1"));
    assertSame(cause, e.getNested());

    // An exception wrapping e matches e's id through the nesting.
    McException outer = new McException(McService.getMessage("CPFB9A1", 2, new Object[] { "host" }), e);
    assertTrue(outer.containsErrorId("CPFB9BE"));
  }

  @Test
  void propertiesComeFromShippedSettingsAndFromCaller() throws McException
  {
    assertEquals("McServer", McProperties.getProperty("QYPSJ_SERVER_NAME"));
    assertEquals(5544, McProperties.getServerPort("as-mgtctrlj", "127.0.0.1", 1));

    McProperties.updateProperty("QYPSJ_TEST_SETTING", "42");
    assertEquals("42", McProperties.getProperty("QYPSJ_TEST_SETTING"));
    // loadProperty answers null for a missing name rather than throwing.
    assertNull(McProperties.loadProperty("QYPSJ_NO_SUCH_SETTING"));
  }
}
