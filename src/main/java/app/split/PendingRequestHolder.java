package app.split;

import java.util.concurrent.atomic.AtomicReference;

/** holds pending request reference */
public final class PendingRequestHolder {
    public static final AtomicReference pendingRequest = new AtomicReference(null);
}
