package encoders;

/**
 * Encodes objects of type T field by field through an {@link ObjectEncoderContext}.
 */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
