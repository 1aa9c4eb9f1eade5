/*
 * Receives bytes as a range of data: length bytes starting at offset, and it may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Where a value writes its bytes.
 */
public interface ByteSink {

  void write(byte[] data, int offset, int length)
      throws IOException;
}
