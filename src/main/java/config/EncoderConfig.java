package config;

import encoders.ObjectEncoder;

/**
 * A builder of encoders: registerEncoder says which ObjectEncoder writes objects of a class.
 */
public interface EncoderConfig<T extends EncoderConfig<T>> {
    /**
     * Returns an EncoderConfig, so registrations can be chained.
     */
    EncoderConfig registerEncoder(Class type, ObjectEncoder objectEncoder);
}
