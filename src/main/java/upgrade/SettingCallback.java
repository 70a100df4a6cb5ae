package upgrade;

/**
 * Told whether the upgrade setting is shown, once it is known.
 */
public interface SettingCallback {
    /**
     * Called once the answer is known, never before that.
     */
    void onSettingResult(boolean isShown);
}
