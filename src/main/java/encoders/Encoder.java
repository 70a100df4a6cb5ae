package encoders;

import java.io.IOException;

/**
 * Defines the interface for encoding data objects with a given context.
 *
 * @param <TValue> The data type to be encoded.
 * @param <TContext> The parameter type that provides context during encoding.
 */
public interface Encoder<TValue, TContext> {

  /**
   * Encodes a value.
   *
   * @param value The value to be encoded.
   * @param ctx A context to allow additional calls while encoding.
   * @throws IOException If the value cannot be encoded.
   */
  void encode(TValue value, TContext ctx) throws IOException;
}
