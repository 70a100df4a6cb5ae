package premium;

/**
 * The premium state of this process: premiumEnabled is on while the premium page settings apply
 * (PdfSaveDialog then saves a changed copy even when the settings match). Off until the app sets it.
 */
public final class PremiumManager {
    private static PremiumManager instance;

    /**
     * This is held only in memory, so every process start reads false until the app sets it.
     */
    public boolean premiumEnabled;

    public static synchronized PremiumManager getInstance() {
        if (instance == null) {
            instance = new PremiumManager();
        }
        return instance;
    }
}
