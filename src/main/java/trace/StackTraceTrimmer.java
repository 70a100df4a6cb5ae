package trace;

/**
 * Shortens a stack trace before it is kept or reported.
 */
public interface StackTraceTrimmer {
    /**
     * Takes the full trace and returns the shortened one to keep.
     */
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
