package util;

/** The monitor that the share and reader screens take around their log lines. */
public final class LockHolder {
    /**
     * No instances can be made, so the monitor taken is the class itself.
     */
    private LockHolder() {
    }
}
