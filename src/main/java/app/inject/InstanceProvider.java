package app.inject;

/** Hands out an instance of a component of the injection graph. */
public interface InstanceProvider {
    /**
     * May return null; CachingProvider caches a null result too.
     */
    Object get();
}
