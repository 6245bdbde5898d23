/*
 * Starts the central in this process and runs SQL through McQueryView. A VALUES query returns its
 * rows as nested lists, while a null query and a query on a missing table throw McException.
 */
package com.ibm.mc.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.server.McCentralServer;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** SQL queries on the central's view database. */
class McQueryViewTest
{
  @Test
  void answersTheRowsOfAQueryAndFailsOnNullAndRefusedQueries() throws Exception
  {
    McCentral.start();

    // With X doubled and rows ordered by X, (1,'a') gives [2, "a"] and (2,'b') gives [4, "b"].
    Vector rows = McQueryView.performSqlQuery("SELECT X * 2, Y FROM (VALUES (1, 'a'), (2, 'b')) AS T(X, Y) ORDER BY X");
    assertEquals(Arrays.asList(Arrays.asList(2, "a"), Arrays.asList(4, "b")), rows);

    McException e = assertThrows(McException.class, () -> McQueryView.performSqlQuery(null));
    assertTrue(e.containsErrorId("CPFB912") && e.containsErrorId("CPFB9BE"));
    e = assertThrows(McException.class, () -> McQueryView.performSqlQuery("SELECT * FROM NO_SUCH_TABLE"));
    // The SQLException from the database is expected as the innermost cause, so the loop walks the
    // cause chain down to its end.
    Throwable cause = e;
    while (cause.getCause() != null)
      cause = cause.getCause();
    assertTrue(e.containsErrorId("CPFB912") && cause instanceof SQLException, cause.toString());
    McCentralServer.stop();
  }
}
