package encoders;

import java.io.IOException;

/**
 * Encoding context exposed to {@link ValueEncoder ValueEncoders} so that they may encode values.
 */
public interface ValueEncoderContext {

  /**
   * Add a String value field
   *
   * @param value The String field value
   * @return The encoding context, to be able to chain calls
   */
  ValueEncoderContext add(String value) throws IOException;

  /**
   * Add an boolean field value.
   *
   * @param value The boolean field value
   * @return The encoding context, to be able to chain calls.
   */
  ValueEncoderContext add(boolean value) throws IOException;
}
