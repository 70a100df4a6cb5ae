package ads;

/**
 * The rewarded ad's holder; one per process. The home screen only makes sure that it exists when
 * the app quits.
 */
public final class RewardAdManager {

    private static RewardAdManager instance;

    /**
     * Synchronized so that two threads asking at once still get the single instance.
     */
    public static synchronized RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }
}
