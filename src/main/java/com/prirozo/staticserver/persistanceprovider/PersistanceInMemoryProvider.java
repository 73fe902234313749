/*
 * Backs PersistanceProvider with the static FileInMemory map, so every instance shares the same
 * files under one lock; initialize does nothing, so calls need no setup order.
 */
package com.prirozo.staticserver.persistanceprovider;

import android.content.Context;

import com.prirozo.staticserver.persistanceinmemory.FileInMemory;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class PersistanceInMemoryProvider implements PersistanceProvider {

  @Override
  public void initialize(String extractPath, String encryptKey, Context context) {
  }

  @Override
  public int getLength(String name) {
    // Throws NullPointerException for a name never written or already removed.
    return FileInMemory.getLength(name);
  }

  @Override
  public void writeFile(String name, byte[] data) {
    FileInMemory.writeFile(name, data);
  }

  @Override
  public ByteArrayInputStream getOutputStream(String name, int offset, int bytesToRead) throws IOException {
    // The returned stream holds a copy, unaffected by later writes to the name.
    return FileInMemory.getBytes(name, offset, bytesToRead);
  }

  @Override
  public void removeFile(String name) {
    FileInMemory.removeFile(name);
  }

  @Override
  public boolean isFileExists(String name) {
    return FileInMemory.isExists(name);
  }
}
