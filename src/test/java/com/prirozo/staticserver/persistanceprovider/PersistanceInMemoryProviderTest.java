/*
 * Checks the in-memory provider's contract: a second write replaces the first, ranged reads clip
 * to the stored size, removal ignores unknown names, and all instances see one shared store. That
 * store outlives each test instance, so every test uses its own file name, and files left by
 * earlier tests cannot change its outcome.
 */
package com.prirozo.staticserver.persistanceprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class PersistanceInMemoryProviderTest {

  /** A read that never returns keeps the store's lock, so every later test would wait for good. */
  @ClassRule
  public static final Timeout classTimeout = Timeout.seconds(30);

  /**
   * JUnit builds a new provider for each test, but it still reaches the same store, as
   * instancesShareOneStore shows.
   */
  private final PersistanceProvider provider = new PersistanceInMemoryProvider();

  private static byte[] bytes(String text) {
    return text.getBytes(StandardCharsets.UTF_8);
  }

  /**
   * Reads the whole requested range and decodes it as UTF-8, so tests can compare plain strings.
   */
  private String read(String name, int offset, int bytesToRead) throws IOException {
    return new String(provider.getOutputStream(name, offset, bytesToRead).readAllBytes(), StandardCharsets.UTF_8);
  }

  @Test
  public void initializeNeedsNoSetup() {
    provider.initialize(null, null, null);
    provider.writeFile("init.txt", bytes("ok"));
    assertTrue(provider.isFileExists("init.txt"));
  }

  @Test
  public void writeFileStoresAndReplaces() throws IOException {
    provider.writeFile("write.txt", bytes("first"));
    provider.writeFile("write.txt", bytes("second"));
    assertEquals("second", read("write.txt", 0, 100));
  }

  @Test
  public void getOutputStreamReadsTheRange() throws IOException {
    provider.writeFile("range.html", bytes("<html>hello</html>"));
    assertEquals("hello", read("range.html", 6, 5));
    // Offset 11 leaves 7 of the 18 bytes, so asking for 50 returns just "</html>".
    assertEquals("</html>", read("range.html", 11, 50));
  }

  /**
   * This limit is tighter than the class rule, so the test fails fast if an edge range never
   * finishes.
   */
  @Test(timeout = 5000)
  public void rangeAtOrPastTheEndOrOfNoBytesIsEmpty() throws IOException {
    provider.writeFile("end.txt", bytes("0123456789"));
    // Offset 10 equals the length of 10, offset 12 lies past it, and a count of 0 reads nothing;
    // each gives an empty string.
    assertEquals("", read("end.txt", 10, 3));
    assertEquals("", read("end.txt", 12, 3));
    assertEquals("", read("end.txt", 2, 0));
  }

  @Test
  public void getLengthGivesTheSize() {
    provider.writeFile("length.txt", bytes("0123456789"));
    assertEquals(10, provider.getLength("length.txt"));
  }

  @Test
  public void isFileExistsTellsStoredNames() {
    provider.writeFile("exists.txt", bytes("x"));
    assertTrue(provider.isFileExists("exists.txt"));
    assertFalse(provider.isFileExists("missing.txt"));
  }

  @Test
  public void removeFileDropsOnlyThatName() {
    provider.writeFile("remove.txt", bytes("x"));
    provider.removeFile("remove.txt");
    // Removing a name that was never stored must not throw.
    provider.removeFile("never-stored.txt");
    assertFalse(provider.isFileExists("remove.txt"));
  }

  @Test
  public void instancesShareOneStore() {
    provider.writeFile("shared.txt", bytes("shared"));
    // A second, fresh instance sees the file, so the store is shared rather than kept per
    // instance.
    assertTrue(new PersistanceInMemoryProvider().isFileExists("shared.txt"));
  }
}
