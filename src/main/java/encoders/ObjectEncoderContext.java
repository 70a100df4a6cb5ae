package encoders;

import java.io.IOException;

/**
 * Encoding context exposed to {@link ObjectEncoder ObjectEncoders} so that they may add fields.
 */
public interface ObjectEncoderContext {

  /**
   * Add an object field value.
   *
   * @param name Field name.
   * @param value Field value.
   * @return This ObjectEncoderContext, to be able to chain calls.
   */
  ObjectEncoderContext add(FieldDescriptor name, Object value) throws IOException;

  /**
   * Add an boolean field value.
   *
   * @param name Field name
   * @param value boolean field value
   * @return This ObjectEncoderContext, to be able to chain calls.
   */
  ObjectEncoderContext add(FieldDescriptor name, boolean value) throws IOException;

  /**
   * Add a double field value.
   *
   * @param name Field name
   * @param value double field value
   * @return This ObjectEncoderContext, to be able to chain calls.
   */
  ObjectEncoderContext add(FieldDescriptor name, double value) throws IOException;

  /**
   * Add a integer field value.
   *
   * @param name Field name
   * @param value Integer field value
   * @return This ObjectEncoderContext, to be able to chain calls.
   */
  ObjectEncoderContext add(FieldDescriptor name, int value) throws IOException;

  /**
   * Add a Long field value.
   *
   * @param name Field name
   * @param value Long field value
   * @return This ObjectEncoderContext, to be able to chain calls.
   */
  ObjectEncoderContext add(FieldDescriptor name, long value) throws IOException;
}
