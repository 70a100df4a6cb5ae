package share;

/**
 * The home screen's state of a file shared in from another app while the app runs: whether the
 * share was handled, whether the scan of the shared images is still running, and whether the
 * start-up check waits until it is done.
 */
public final class ReaderConstants {

    /**
     * These are process-wide statics; each starts false until another class sets it.
     */
    public static boolean finishParseShare;
    public static boolean scanInProgress;
    public static boolean pendingStartupCheck;

    private ReaderConstants() {
    }
}
