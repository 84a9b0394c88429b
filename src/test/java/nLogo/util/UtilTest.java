/*
 * Exercises small utility classes. The first test writes and reads files through SecureFileIO and
 * File and checks that failed writes are reported. The others cover version-string checks, two
 * growable ring-buffer queues kept in step, a tokenizer that keeps empty fields, and per-prefix
 * widget name counters. The name counters are static, so that test resets them before relying on
 * their values.
 */
package nLogo.util;

import static org.junit.Assert.*;

import java.io.IOException;
import org.junit.Test;

public class UtilTest {

  @Test public void filesWriteAppendReadAndReportFailedWrites() throws Exception {
    String path = java.io.File.createTempFile("util", ".txt").getPath();
    assertTrue(SecureFileIO.writeFile(path, "a\nb"));
    assertEquals("a\nb", SecureFileIO.file2String(path));
    // The parent of this path is a regular file, so the write fails; writeFile must report that by
    // returning false rather than by throwing.
    assertFalse(SecureFileIO.writeFile(path + "/no/such", "x"));

    // Takes the name and the extension separately; dropping the last 4 characters removes ".txt",
    // so the rebuilt path must equal the original one.
    File f = new File(path.substring(0, path.length() - 4), ".txt");
    assertEquals(path, f.getPath());
    f.open(2);
    f.print("x");
    // Closing after a print in mode 2 must throw, and the file is closed anyway, so the next close
    // is a no-op.
    try { f.close(false); fail(); } catch (IOException e) { }
    f.close(false); // already closed: nothing
    f.open(3);
    f.print("y");
    f.close(true);
    f.open(1);
    // "xy" shows that the text printed after open(3) follows what was written under open(2)
    // instead of replacing it.
    assertEquals("xy", f.getBufferedReader().readLine());
    f.close(false);
    f.delete();
  }

  @Test public void versions() {
    // Padding with spaces must not stop the running version from being recognised.
    assertTrue(Properties.knownVersion(" " + Properties.version() + " "));
    assertFalse(Properties.knownVersion(Properties.VERSION + "x"));
    assertEquals(Properties.VERSION, Properties.removeRev(Properties.version()));
    assertEquals(Properties.VERSION, Properties.removeRev(Properties.VERSION));
    assertFalse(Properties.knownVersion("1.0 old"));
  }

  @Test public void queuesGrowAndWrap() {
    RingBufferQueue q = new RingBufferQueue();
    RingBufferQueueOfInt qi = new RingBufferQueueOfInt();
    // 4000 add/remove pairs leave both queues empty but with a moved head, so the 9000 adds that
    // follow must grow the queues from that moved position.
    for (int i = 0; i < 4000; i++) {
      q.addLast(i); q.removeFirst(); qi.addLast(i); qi.removeFirst();
    }
    for (int i = 0; i < 9000; i++) {
      q.addLast(i); qi.addLast(i);
      if (i == 199) { assertEquals(200, q.size()); assertEquals(200, qi.size()); }
    }
    assertEquals(9000, q.size());
    assertEquals(9000, qi.size());
    for (int i = 0; i < 9000; i++) {
      // The order must be FIFO after all the growth: element i comes out i-th.
      assertEquals(i, q.getFirst()); assertEquals(i, qi.getFirst());
      q.removeFirst(); qi.removeFirst();
    }
    assertTrue(q.isEmpty() && qi.isEmpty());
  }

  @Test public void tokenizerKeepsEmptyFields() {
    StringTokenizer t = new StringTokenizer(",a,,b,,,c", ",");
    // Six commas give seven fields, including the empty one before the leading comma and the two
    // between "b" and "c".
    assertEquals(7, t.countTokens());
    String s = "";
    while (t.hasMoreTokens()) s += t.nextToken() + "|";
    assertEquals("|a||b|||c|", s);
  }

  @Test public void nameCounters() {
    UniqueNameGenerator.reset();
    assertEquals("BUTTON0", UniqueNameGenerator.newName("BUTTON"));
    assertEquals("BUTTON1", UniqueNameGenerator.newName("BUTTON"));
    assertEquals("SLIDER0", UniqueNameGenerator.newName("SLIDER"));
    // An unknown prefix and null both fall back to the same WIDGET counter, so they number on from
    // each other.
    assertEquals("WIDGET0", UniqueNameGenerator.newName("foo"));
    assertEquals("WIDGET1", UniqueNameGenerator.newName(null));
    UniqueNameGenerator.reset();
    assertEquals("BUTTON0", UniqueNameGenerator.newName("BUTTON"));
  }
}
