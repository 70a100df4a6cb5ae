package media;

/** The plain {@link DefaultResponse}: an empty holder. */
public class ResponseHolder implements DefaultResponse {
}
