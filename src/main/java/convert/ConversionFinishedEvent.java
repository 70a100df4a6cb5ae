package convert;

/** Posted when the conversion of a shared file is done, so that the share screen closes. */
public final class ConversionFinishedEvent {
}
