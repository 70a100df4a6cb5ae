package media;

/** A lifecycle step of an ad session, handed to {@link SessionCallback#onLifecycle}. */
public interface AdLifecycle {
}
