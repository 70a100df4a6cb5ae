/*
 * Casts the value to Boolean and the context to ValueEncoderContext, then passes the flag to add,
 * which JsonValueWriter writes as a bare JSON true or false.
 */
package json.encoding;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder {
  @Override
  public final void encode(Object obj, Object ctx)
      throws IOException {
    Boolean bool = (Boolean) obj;
    ((ValueEncoderContext) ctx).add(bool);
  }
}
