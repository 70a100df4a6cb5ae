/*
 * Casts the value to String and the context to ValueEncoderContext, then writes the string as a
 * bare JSON string value.
 */
package json.encoding;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder {

  @Override
  public final void encode(Object obj, Object ctx)
      throws IOException {
    String str = (String) obj;
    ((ValueEncoderContext) ctx).add(str);
  }
}
