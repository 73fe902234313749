package com.prirozo.staticserver.persistanceprovider;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public interface PersistanceProvider {
  public void initialize(String extractPath, String encryptKey, Context context);
  public int getLength(String name);
  public void writeFile(String name, byte[] data);
  /**
   * The in-memory implementation returns every byte from offset to the end, not just bytesToRead.
   */
  public ByteArrayInputStream getOutputStream(String name, int offset, int bytesToRead) throws IOException ;
  public void removeFile(String name);
  public boolean isFileExists(String name);
}
