package app.event;

/**
 * Posted when the splash screen is gone (finished).
 */
public class SplashDestroyEvent {
    public boolean finished;

    /**
     * The flag is stored as given; the event carries nothing else.
     */
    public SplashDestroyEvent(boolean finished) {
        this.finished = finished;
    }
}
