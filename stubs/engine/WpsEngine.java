// Stand-in for the office engine's start-up singleton, which no registry serves: getInstance() starts it once.
package engine;

public final class WpsEngine {
    private static WpsEngine instance;

    private WpsEngine() {
    }

    public static synchronized WpsEngine getInstance() {
        if (instance == null) {
            instance = new WpsEngine();
        }
        return instance;
    }
}
