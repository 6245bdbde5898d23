/*
 * Asks the central which environments it knows: first all of them, keyed by host name, and then
 * only the named systems, where a name without a connection maps to the string NOT_CONNECTED.
 */
package com.ibm.mc.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.server.McCentralServer;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** The endpoint environments the central knows. */
class McServerConnectionViewTest
{
  @Test
  void listsTheEnvironmentsTheCentralKnows() throws Exception
  {
    McCentral.start();

    Hashtable all = new McServerConnectionView().getKeyedEnvironments();
    assertEquals(McEnvironmentIfc.SERVER, ((McEnvironmentIfc) all.get("localhost")).getConnectionConfiguration() & 0x6);

    Vector names = new Vector();
    names.addElement("127.0.0.1");
    names.addElement("nosuchsystem");
    McServerConnectionView view = new McServerConnectionView(names);
    Hashtable some = view.refreshKeyedEnvironments();
    assertEquals("localhost", ((McEnvironmentIfc) some.get("127.0.0.1")).getHostName());
    assertEquals("NOT_CONNECTED", some.get("nosuchsystem"));
    McCentralServer.stop();
  }
}
