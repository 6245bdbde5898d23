/*
 * Turns the trace and the service log on through McProperties and checks what reaches their files.
 * Each change of a trace setting is followed by McTrace.initTrace before the test relies on it.
 * The after-each step writes the settings back to off and reinitializes, so later tests run
 * without tracing. The service log test logs one exception twice and one message once, and expects
 * two lines, each ending with the message id and its substituted text.
 */
package com.ibm.mc.client.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The trace and the service log, as a caller turns them on through the settings. */
class McTraceAndServiceLogTest
{
  /**
   * JUnit gives each test a fresh directory, so each test's files start absent.
   */
  @TempDir
  Path dir;

  @AfterEach
  void restoreShippedSettings() throws McException
  {
    // -1 is the value this test also uses to turn the trace off; the empty strings clear both file
    // names.
    McProperties.updateProperty("QYPSJ_TRACE", "-1");
    McProperties.updateProperty("QYPSJ_TRACE_FILE", "");
    McProperties.updateProperty("QYPSJ_SERVICE_LOG", "");
    // Reinitialized so that the restored settings take effect in McTrace and not only in
    // McProperties.
    McTrace.initTrace();
  }

  @Test
  void traceTurnedOnBySettingsWritesItsLevelsToTheNamedFile() throws Exception
  {
    Path file = dir.resolve("mc.trace");
    McProperties.updateProperty("QYPSJ_TRACE", "3"); // warnings and errors
    McProperties.updateProperty("QYPSJ_TRACE_FILE", file.toString());
    McTrace.initTrace();

    assertTrue(McTrace.isTraceWarningOn());
    assertFalse(McTrace.isTraceInformationOn());
    // Information is below level 3, so this line must not reach the file.
    McTrace.logInformation("McTraceTest", "below the level");
    McTrace.logWarning("McTraceTest", "disk low");
    McTrace.logError("McTraceTest", "disk gone", new IOException("full"));

    // The file is read straight after logging, so the writes must already be in it when the
    // logging calls return.
    String trace = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    assertFalse(trace.contains("below the level"), trace);
    assertTrue(trace.contains("[WARNING]") && trace.contains("disk low"), trace);
    // An error with a throwable writes both the exception's message and its full class name
    // followed by the message.
    assertTrue(trace.contains("[ERROR]") && trace.contains("Exception: full")
               && trace.contains("java.io.IOException: full"), trace);

    // Turned off again by the settings: nothing more is written.
    McProperties.updateProperty("QYPSJ_TRACE", "-1");
    McTrace.initTrace();
    McTrace.logError("McTraceTest", "after off");
    assertFalse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8).contains("after off"));
  }

  @Test
  void serviceLogWritesEachMessageOnceWithItsSubstitutions() throws Exception
  {
    Path file = dir.resolve("mc.log");
    McProperties.updateProperty("QYPSJ_SERVICE_LOG", file.toString());
    Object[] subs = { "host1" };
    McException e = new McException(McService.getMessage("CPFB9A1", 2, subs), new IOException("refused"));

    // The same exception logged twice appears once in the file.
    McService.log(e);
    McService.log(e);
    // A message logged with a source object carries that object's class name in brackets.
    McService.log(this, McService.getMessage("CPFB9BB", 2, new Object[] { "worker" }));

    List<String> lines = Files.readAllLines(file);
    // Two lines: one for the doubled exception and one for the message.
    assertEquals(2, lines.size(), lines.toString());
    assertTrue(lines.get(0).endsWith(" CPFB9A1: Management Central could not create a connection to <host1>."),
               lines.get(0));
    assertTrue(lines.get(1).endsWith(" CPFB9BB [" + getClass().getName()
                                     + "]: Processing on thread <worker> was interrupted."), lines.get(1));
  }
}
