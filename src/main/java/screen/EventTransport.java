package screen;

/** Carries the list screen's events on. */
public interface EventTransport {
}
