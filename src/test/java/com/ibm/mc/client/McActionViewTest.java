package com.ibm.mc.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.notification.McCallToActionEvent;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.server.McCentralServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Calls to actions on the central. */
class McActionViewTest
{
  /** An action class on the central's class path. */
  public static class Repeater
  {
    public String repeat(String text, Integer times)
    {
      // new char[times] holds times NUL characters, and replacing each one with text repeats it,
      // so "ab" with 2 gives "abab".
      return new String(new char[times]).replace("\0", text);
    }
  }

  private static final String ACTION = Repeater.class.getName();
  /**
   * These type names match the argument arrays, so the call finds repeat(String, Integer).
   */
  private static final String[] TYPES = { "java.lang.String", "java.lang.Integer" };

  @Test
  void callsAnActionSynchronouslyAndAsynchronously() throws Exception
  {
    McCentral.start();

    McActionView central = new McActionView(new McEndpointSystem("CENTRAL", "The central", McManageable.NONE, "127.0.0.1"));
    assertEquals("abab", central.callToActionSync(ACTION, "repeat", new Object[] { "ab", 2 }, TYPES));

    McActionView view = new McActionView();
    BlockingQueue<McCallToActionEvent> events = new LinkedBlockingQueue<>();
    view.attachCallToActionListener(events::add);
    view.callToActionAsync("request 7", ACTION, "repeat", new Object[] { "x", 3 }, TYPES);
    // Waits up to 10 seconds; on timeout poll returns null and the next line throws.
    McCallToActionEvent event = events.poll(10, TimeUnit.SECONDS);
    assertEquals("request 7", event.getRequestIdentifier());
    assertEquals("xxx", event.getData());

    McException e = assertThrows(McException.class,
        () -> view.callToActionSync(ACTION, "noSuchMethod", new Object[] { "x", 3 }, TYPES));
    // containsErrorId also searches nested exceptions, so both ids must appear somewhere in the
    // chain.
    assertTrue(e.containsErrorId("CPFB945") && e.containsErrorId("CPFB9B1"));

    // A missing action class is the async method's parameter 2.
    e = assertThrows(McException.class, () -> view.callToActionAsync("r", null, "repeat", null, null));
    assertTrue(e.getMessage().contains("<2>") && e.getMessage().contains("callToActionAsync"), e.getMessage());
    McCentralServer.stop();
  }
}
