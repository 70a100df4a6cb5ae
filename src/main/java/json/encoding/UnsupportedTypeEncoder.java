/*
 * Rejects any object it receives by throwing EncodingException with the object's canonical class
 * name, and writes nothing.
 */
package json.encoding;

import com.google.firebase.encoders.EncodingException;

import encoders.ObjectEncoder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
  @Override
  public final void encode(Object obj, Object ctx) {
    throw new EncodingException(
        "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
