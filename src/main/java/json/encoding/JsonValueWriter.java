/*
 * Writes Java values as JSON through an Android JsonWriter, and serves both as the object context
 * handed to object encoders and as the value context handed to value encoders. writeValue
 * dispatches on runtime type. It writes null and numbers directly, turns byte arrays into Base64
 * strings, turns other arrays and collections into JSON arrays and String-keyed maps into objects.
 * It then tries registered object encoders wrapped in braces, then registered value encoders, then
 * enums, and finally the fallback. Field-level add calls go through writeField, which writes the
 * name and recurses into writeValue, so nested values and encoders all share one JsonWriter. The
 * encoder maps and the fallback come from the caller and are only read here.
 */
package json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonValueWriter implements ObjectEncoderContext,ValueEncoderContext {

  public final JsonWriter jsonWriter;
  public final HashMap objectEncoders;
  public final HashMap valueEncoders;
  public final UnsupportedTypeEncoder fallbackEncoder;
  /**
   * When true, writeField drops a null field entirely, name included; when false, the field is
   * written as an explicit null.
   */
  public final boolean ignoreNullValues;
  /**
   * Set to true in the constructor and final, so ensureActive never throws for an instance of this
   * class.
   */
  public final boolean active;

  public JsonValueWriter(
      Writer writer,
      HashMap objectEncoders,
      HashMap valueEncoders,
      UnsupportedTypeEncoder fallbackEncoder,
      boolean ignoreNullValues) {
    this.active = true;
    this.jsonWriter = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException {
    return writeField(obj, field.name);
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, boolean bool) throws IOException {
    String fieldName = field.name;
    this.ensureActive();
    JsonWriter jsonWriter = this.jsonWriter;
    // Inside an object, JsonWriter needs the name written before its value; the two calls must
    // stay in this order.
    jsonWriter.name(fieldName);
    this.ensureActive();
    jsonWriter.value(bool);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, double dbl) throws IOException {
    String fieldName = field.name;
    this.ensureActive();
    JsonWriter jsonWriter = this.jsonWriter;
    jsonWriter.name(fieldName);
    this.ensureActive();
    jsonWriter.value(dbl);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, int num) throws IOException {
    String fieldName = field.name;
    this.ensureActive();
    JsonWriter jsonWriter = this.jsonWriter;
    jsonWriter.name(fieldName);
    this.ensureActive();
    jsonWriter.value(num);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, long lng) throws IOException {
    String fieldName = field.name;
    this.ensureActive();
    JsonWriter jsonWriter = this.jsonWriter;
    jsonWriter.name(fieldName);
    this.ensureActive();
    jsonWriter.value(lng);
    return this;
  }

  @Override
  public final ValueEncoderContext add(String str) throws IOException {
    this.ensureActive();
    this.jsonWriter.value(str);
    return this;
  }

  @Override
  public final ValueEncoderContext add(boolean bool) throws IOException {
    this.ensureActive();
    this.jsonWriter.value(bool);
    return this;
  }

  /**
   * The order of the checks decides the output, and the first match wins. Any exception, checked
   * or not, is rethrown unchanged through sneakyThrow, so the method declares none.
   */
  public final JsonValueWriter writeValue(Object obj) {
    try {
      JsonWriter jsonWriter = this.jsonWriter;
      // Writes JSON null whatever ignoreNullValues says, because that flag applies only to named
      // fields; a null element in a list stays null.
      if (obj == null) {
        jsonWriter.nullValue();
        return this;
      }

      // Boxed numbers such as Integer, Double or BigDecimal are written here, before any encoder
      // lookup, so an encoder registered for a Number class is not consulted.
      if (obj instanceof Number) {
        jsonWriter.value((Number) obj);
        return this;
      }

      if (obj.getClass().isArray()) {
        // A byte array becomes one Base64 string rather than an array of numbers; for example,
        // bytes 1, 2, 3 become "AQID".
        if (obj instanceof byte[]) {
          this.ensureActive();
          this.jsonWriter.value(Base64.encodeToString((byte[]) obj, 2));
          return this;
        }

        jsonWriter.beginArray();
        if (obj instanceof int[]) {
          int[] ints = (int[]) obj;
          int length = ints.length;

          for (int index = 0; index < length; ++index) {
            int value = ints[index];
            jsonWriter.value(value);
          }
        } else if (obj instanceof long[]) {
          long[] longs = (long[]) obj;
          int length = longs.length;

          for (int index = 0; index < length; ++index) {
            long value = longs[index];
            this.ensureActive();
            jsonWriter.value(value);
          }
        } else if (obj instanceof double[]) {
          double[] doubles = (double[]) obj;
          int index = 0;

          for (int length = doubles.length; index < length; ++index) {
            double value = doubles[index];
            jsonWriter.value(value);
          }
        } else if (obj instanceof boolean[]) {
          boolean[] booleans = (boolean[]) obj;
          int index = 0;

          for (int length = booleans.length; index < length; ++index) {
            boolean value = booleans[index];
            jsonWriter.value(value);
          }
        } else if (obj instanceof Number[]) {
          // Number elements go back through writeValue, so a null element becomes JSON null
          // instead of failing.
          Number[] numbers = (Number[]) obj;
          int index = 0;

          for (int length = numbers.length; index < length; ++index) {
            Number number = numbers[index];
            this.writeValue(number);
          }
        } else {
          // Any other object array recurses element by element, so nested arrays, collections and
          // encoded objects nest inside this array.
          Object[] objects = (Object[]) obj;
          int index = 0;

          for (int length = objects.length; index < length; ++index) {
            Object element = objects[index];
            this.writeValue(element);
          }
        }

        jsonWriter.endArray();
        return this;
      }

      if (obj instanceof Collection) {
        Collection collection = (Collection) obj;
        jsonWriter.beginArray();

        // Each element goes through writeValue in the collection's iteration order.
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); this.writeValue(
            iterator.next())) {
        }

        jsonWriter.endArray();
        return this;
      }

      Object key;
      if (obj instanceof Map) {
        Map map = (Map) obj;
        jsonWriter.beginObject();
        // Each entry goes through writeField, so null values follow ignoreNullValues exactly as
        // object fields do. A non-String key fails the cast and becomes an EncodingException
        // naming the key and its class.
        for (Object o : map.entrySet()) {
          key = ((Map.Entry) o).getKey();

          try {
            String name = (String) key;
            writeField(((Map.Entry) o).getValue(), name);
          } catch (ClassCastException castException) {
            String message = String.format(
                "Only String keys are currently supported in maps, got %s of type %s instead.", key,
                key.getClass());
            throw new EncodingException(message, castException);
          }
        }

        jsonWriter.endObject();
        return this;
      }

      // The lookup uses the exact runtime class, so a subclass of a registered type does not match
      // and falls through to the later checks.
      key = this.objectEncoders.get(obj.getClass());
      ObjectEncoder objectEncoder = (ObjectEncoder) key;
      if (objectEncoder != null) {
        // The braces are written here, so an object encoder only adds named fields through the
        // add(FieldDescriptor, ...) methods.
        jsonWriter.beginObject();
        objectEncoder.encode(obj, this);
        jsonWriter.endObject();
        return this;
      } else {
        Class clazz = obj.getClass();
        // A value encoder writes exactly one bare value with no braces; for example, Boolean.TRUE
        // goes through BooleanEncoder and becomes true.
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(clazz);
        if (valueEncoder != null) {
          valueEncoder.encode(obj, this);
          return this;
        } else {
          if (obj instanceof Enum) {
            // An enum implementing NumericEnum is written as its number, for example 3. Any other
            // enum is written as its constant name, for example "RED".
            if (obj instanceof NumericEnum) {
              int enumNumber = ((NumericEnum) obj).getNumber();
              this.ensureActive();
              jsonWriter.value(enumNumber);
              return this;
            } else {
              String enumName = ((Enum) obj).name();
              this.ensureActive();
              jsonWriter.value(enumName);
              return this;
            }
          } else {
            jsonWriter.beginObject();
            // The fallback encoder always throws.
            fallbackEncoder.encode(obj, this);
            throw null;
          }
        }
      }
    } catch (Throwable thrown) {
      // Rethrows the same object, so callers see the original IOException or EncodingException
      // rather than a wrapper.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * For a field "note" holding null, this writes nothing when ignoreNullValues is true, giving {}.
   * When it is false, it writes the name and then null, giving {"note":null}. A non-null value
   * always writes its name and then the value via writeValue.
   */
  public final JsonValueWriter writeField(Object obj, String fieldName) throws IOException {
    boolean objectNonNull;
    objectNonNull = obj != null;
    if (ignoreNullValues) {
      if (objectNonNull) {
        this.ensureActive();
        jsonWriter.name(fieldName);
        writeValue(obj);
      }
      return this;
    } else {
      this.ensureActive();
      jsonWriter.name(fieldName);
      if (!objectNonNull) {
        jsonWriter.nullValue();
        return this;
      }
      writeValue(obj);
      return this;
    }
  }

  /**
   * Every write path calls this before touching jsonWriter, so a context marked inactive refuses
   * all further writes.
   */
  public final void ensureActive() {
    if (!this.active) {
      throw new IllegalStateException(
          "Parent context used since this context was created. Cannot use this context anymore.");
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
