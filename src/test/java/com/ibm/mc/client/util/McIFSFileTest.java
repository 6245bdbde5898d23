/*
 * Exercises McIFSFile in a temporary directory. A file is created, opened, written and closed,
 * then copied by path. The copy is carried through McTransferable to a receiver in ten-byte
 * pieces. The transfer keeps a fixed order: the receiver takes the sender's attributes, both ends
 * are initiated, data moves by offset, and both ends are terminated before the result is read. A
 * second test checks that opening a missing file with creation turned off fails with CPFB945 and
 * creates nothing.
 */
package com.ibm.mc.client.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A file of this machine written, copied and carried in pieces to another file. */
class McIFSFileTest
{
  @Test
  void fileIsWrittenCopiedAndTransferred(@TempDir File dir) throws Exception
  {
    byte[] text = "Management Central carries files".getBytes(StandardCharsets.US_ASCII);
    // The sub directory is not made by the test, so create must make the file inside a new
    // directory.
    McIFSFile source = new McIFSFile(dir, "sub/source.txt");
    source.create();
    source.open(2);
    source.write(text);
    source.close();
    // The transfer size equals the 32 bytes written.
    assertEquals(text.length, source.retrieveFileAttributes().getTransferSize());

    String copyPath = new File(dir, "copy.txt").getPath();
    new McIFSFile(source.getPath(), copyPath).copy();
    assertArrayEquals(text, Files.readAllBytes(new File(copyPath).toPath()));

    // A transfer: the receiver gets the sender's attributes, then the data piece by piece.
    McTransferable sender = new McIFSFile(copyPath);
    McTransferable receiver = new McIFSFile(dir, "received.txt");
    long size = sender.retrieveTransferAttributes().getTransferSize();
    receiver.setTransferAttributes(sender.retrieveTransferAttributes());
    sender.initiate();
    receiver.initiate();
    // Offset 11 of the text skips Management and the space after it; the next 7 bytes are Central.
    assertArrayEquals("Central".getBytes(StandardCharsets.US_ASCII), sender.getData(11, 7));
    // With 32 bytes, pieces start at 0, 10, 20 and 30, and min trims the last piece to 2 bytes.
    for (long offset = 0; offset < size; offset += 10)
      receiver.putData(sender.getData(offset, Math.min(10, size - offset)), offset);
    // Reading at the end of the file gives an empty array, not an error.
    assertEquals(0, sender.getData(size, 4).length);
    sender.terminate();
    receiver.terminate();
    assertArrayEquals(text, Files.readAllBytes(new File(dir, "received.txt").toPath()));
  }

  @Test
  void missingFileIsNotCreatedWhenTheCallerSaysSo(@TempDir File dir)
  {
    // With these two false arguments, open must fail without creating the missing file, which
    // exists confirms.
    McIFSFile file = new McIFSFile(new File(dir, "missing.txt").getPath(), false, false);
    McException e = assertThrows(McException.class, () -> file.open(2));
    assertTrue(e.containsErrorId("CPFB945"));
    assertFalse(file.exists());
  }
}
