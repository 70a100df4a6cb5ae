package inject;

/** Hands on a value that became available (the delegate a {@link Deferred.Handler} is given). */
public interface ResultHandler<T> {
}
