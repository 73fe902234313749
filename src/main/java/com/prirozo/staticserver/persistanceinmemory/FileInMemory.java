package com.prirozo.staticserver.persistanceinmemory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class FileInMemory {

  /**
   * Every access to _files holds this lock, because HashMap is not safe for concurrent use.
   */
  static Object lockObject = new Object();
  static HashMap<String, byte[]> _files = new HashMap<String, byte[]>();

  /**
   * Stores the caller's array itself, not a copy. Writing an existing name replaces it.
   */
  public static void writeFile(String name, byte[] data) {
    synchronized (lockObject) {
      _files.put(name, data);
    }
  }

  /**
   * Throws NullPointerException for an unknown name. Example: a 10-byte file, offset 4 and
   * bytesToRead 3 gives the 3 bytes at 4 to 6.
   */
  public static ByteArrayInputStream getBytes(String name, int offset, int bytesToRead) throws IOException {
    synchronized (lockObject) {
      byte[] bytes = _files.get(name);
      ByteArrayInputStream bis = new ByteArrayInputStream(bytes);

      bis.skip(offset);
      // copies at most bytesToRead bytes from offset, fewer where the file ends sooner
      byte[] buffer = new byte[bytesToRead];
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      int n;
      if ((n = bis.read(buffer)) > 0) {
        bos.write(buffer, 0, n);
      }
      return new ByteArrayInputStream(bos.toByteArray());
    }
  }

  /**
   * Throws NullPointerException for an unknown name.
   */
  public static int getLength(String name) {
    synchronized (lockObject) {
      byte[] bytes = _files.get(name);
      return bytes.length;
    }
  }

  public static void removeFile(String name) {
    synchronized (lockObject) {
      if (_files.containsKey(name)) {
        _files.remove(name);
      }
    }
  }

  public static boolean isExists(String name) {
    synchronized (lockObject) {
      return _files.containsKey(name);
    }
  }
}
