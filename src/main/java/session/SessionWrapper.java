package session;

/** Answers for a wrapped SessionCallback; subclasses change single answers. */
public class SessionWrapper implements SessionCallback {
    /**
     * Every call is forwarded here, so wrapped must not be null.
     */
    public final SessionCallback wrapped;

    public SessionWrapper(SessionCallback wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public long getDuration() {
        return wrapped.getDuration();
    }

    @Override
    public boolean isSeekable() {
        return wrapped.isSeekable();
    }
}
