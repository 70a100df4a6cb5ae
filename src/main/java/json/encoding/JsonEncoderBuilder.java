/*
 * Holds a JSON encoding setup: two maps from exact class to an object encoder or a value encoder,
 * a fallback for unmatched types and a flag for null fields, which line up with JsonValueWriter's
 * constructor parameters. Building a new instance pre-registers value encoders for String, Boolean
 * and Date. registerEncoder then adds object encoders and keeps each type in only one of the two
 * maps.
 */
package json.encoding;

import config.EncoderConfig;

import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonEncoderBuilder implements EncoderConfig<JsonEncoderBuilder> {

  /**
   * Shared encoder instances with no instance fields, so every builder reuses the same four
   * objects.
   */
  public static final UnsupportedTypeEncoder unsupportedEncoder = new UnsupportedTypeEncoder();
  public static final StringEncoder stringEncoder = new StringEncoder();
  public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
  public static final DateEncoder dateEncoder = new DateEncoder();

  /* The encoder maps are modified by registerEncoder. */
  public final HashMap objectEncoders = new HashMap();
  public final HashMap valueEncoders = new HashMap();
  public final UnsupportedTypeEncoder fallbackEncoder = unsupportedEncoder;
  public boolean ignoreNullValues = false;

  /**
   * Adding to objectEncoders and removing from valueEncoders keeps a class in one map only.
   * Registering the same class again replaces the earlier encoder. For example, registering
   * String.class here moves strings from bare values to brace-wrapped objects.
   */
  public final EncoderConfig registerEncoder(
      Class type, ObjectEncoder objectEncoder) {
    objectEncoders.put(type, objectEncoder);
    valueEncoders.remove(type);
    return this;
  }

  {
    // Instance initializers run before any constructor body, so these defaults exist before
    // registerEncoder can be called. The removals follow the same one-map rule as registerEncoder.
    valueEncoders.put(String.class, stringEncoder);
    objectEncoders.remove(String.class);

    valueEncoders.put(Boolean.class, booleanEncoder);
    objectEncoders.remove(Boolean.class);

    valueEncoders.put(Date.class, dateEncoder);
    objectEncoders.remove(Date.class);
  }

  public static final class DateEncoder implements ValueEncoder {

    /**
     * One formatter serves every Date. The static block pins it to UTC so the literal Z suffix
     * matches the zone, and Locale.US keeps the digits ASCII.
     */
    public static final SimpleDateFormat isoFormat =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
      isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void encode(Object obj, Object ctx)
        throws IOException {
      // The date is written as a JSON string, not as a number of milliseconds.
      Date date = (Date) obj;
      ((ValueEncoderContext) ctx).add(isoFormat.format(date));
    }
  }
}
