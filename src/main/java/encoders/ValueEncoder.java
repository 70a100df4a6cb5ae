package encoders;

/**
 * Encodes values of type T through a {@link ValueEncoderContext}.
 */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
