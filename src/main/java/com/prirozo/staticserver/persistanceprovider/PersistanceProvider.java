package com.prirozo.staticserver.persistanceprovider;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public interface PersistanceProvider {
  public void initialize(String extractPath, String encryptKey, Context context);
  public int getLength(String name);
  public void writeFile(String name, byte[] data);
  /**
   * Returns at most bytesToRead bytes from offset, fewer where the file ends sooner.
   */
  public ByteArrayInputStream getOutputStream(String name, int offset, int bytesToRead) throws IOException ;
  public void removeFile(String name);
  public boolean isFileExists(String name);
}
