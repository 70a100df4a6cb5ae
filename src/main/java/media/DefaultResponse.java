package media;

/** The response a {@link SessionCallback} creates for a request id and type. */
public interface DefaultResponse {
}
