package state;

/**
 * The state of a screen result the app waits for (0 not yet seen, 1 seen), shared by the screens;
 * update() stamps the time of the last change.
 */
public final class ActivityResultState {

    private static ActivityResultState instance;

    public int state;
    public long updatedAt;

    public static synchronized ActivityResultState getInstance() {
        if (instance == null) {
            instance = new ActivityResultState();
        }
        return instance;
    }

    public void update() {
        // Wall-clock ms. Only the time is stamped here; callers set state themselves.
        updatedAt = System.currentTimeMillis();
    }
}
