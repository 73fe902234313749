/*
 * Runs the in-memory provider through a write, a ranged read, a size query, an existence check and
 * a removal, printing each result to standard output.
 */
import com.prirozo.staticserver.persistanceprovider.PersistanceInMemoryProvider;
import com.prirozo.staticserver.persistanceprovider.PersistanceProvider;

import java.nio.charset.StandardCharsets;

public class Example {
  public static void main(String[] args) throws Exception {
    PersistanceProvider provider = new PersistanceInMemoryProvider();
    // The in-memory store needs no directory or settings, so any arguments do; the test even
    // passes nulls.
    provider.initialize("/unused", "unused", null);
    System.out.println("initialize: done");
    provider.writeFile("www/index.html", "<html>hello</html>".getBytes(StandardCharsets.UTF_8));
    provider.writeFile("www/style.css", "body {}".getBytes(StandardCharsets.UTF_8));
    System.out.println("writeFile: www/index.html, www/style.css");
    // Offset 6 skips the six bytes of "<html>" and a length of 5 takes "hello".
    byte[] range = provider.getOutputStream("www/index.html", 6, 5).readAllBytes();
    System.out.println("getOutputStream(www/index.html, 6, 5): " + new String(range, StandardCharsets.UTF_8));
    // Prints 18, the byte count of the UTF-8 text.
    System.out.println("getLength(www/index.html): " + provider.getLength("www/index.html"));
    System.out.println("isFileExists(www/style.css): " + provider.isFileExists("www/style.css"));
    provider.removeFile("www/style.css");
    System.out.println("removeFile(www/style.css), isFileExists: " + provider.isFileExists("www/style.css"));
  }
}
