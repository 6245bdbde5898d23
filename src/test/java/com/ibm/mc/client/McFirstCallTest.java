package com.ibm.mc.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.definition.McDefinitionView;
import com.ibm.mc.client.definition.cmd.McCmdData;
import com.ibm.mc.client.definition.cmd.McCmdDefinition;
import com.ibm.mc.client.util.McProperties;
import com.ibm.mc.server.McCentralServer;

import org.junit.jupiter.api.Test;

/** A view made as a program's first library call, before any connection, against a central in a process of its own. */
class McFirstCallTest
{
  @Test
  void aViewMadeBeforeAnyConnectionIsReachedBackByTheCentral() throws Exception
  {
    int[] port = new int[1];
    // The central runs in a process of its own, so that reaching back to the view crosses virtual
    // machines.
    Process central = McCentral.startProcess(McCentralServer.class, port);
    try {
      // Set before the first view is made, so the first connection goes to this port.
      McProperties.updateProperty("as-mgtctrlj.port", Integer.toString(port[0]));
      McDefinitionView view = new McDefinitionView(new McCmdDefinition("DSPJOB", "Display job", 0, new McCmdData("DSPJOB")));
      assertTrue(view.isManageableUnique());
      assertTrue(view.addManageable().isManaged());
    } finally {
      // Destroyed in finally, so a failed assertion does not leave the child running.
      central.destroy();
    }
  }
}
