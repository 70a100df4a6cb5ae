package app.background;

import session.SessionCallback;
import session.SessionWrapper;

public final class TaskOwnerWrapper extends SessionWrapper {
    public final ViewRefreshable owner;

    public TaskOwnerWrapper(ViewRefreshable owner, SessionCallback callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public final long getDuration() {
        return owner.durationUs;
    }
}
