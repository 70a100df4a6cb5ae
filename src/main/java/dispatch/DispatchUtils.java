package dispatch;

import kotlin.coroutines.Continuation;

/** Resumes continuations. */
public final class DispatchUtils {
    private DispatchUtils() {
    }

    /** Resumes the continuation with the result (a value or a failure of kotlin.Result). */
    public static void resumeWith(Continuation continuation, Object result) {
        // From Java the result is in unboxed form: the plain value for success, a Result.Failure
        // for an error.
        continuation.resumeWith(result);
    }
}
