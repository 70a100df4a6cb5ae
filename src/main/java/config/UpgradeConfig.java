package config;

import app.sheet.UpgradeHelper;

/**
 * What the upgrade library runs with: the app's name and the host that shows its messages,
 * dialogs and errors. PdfApplication fills it in and hands it to AppUpgrade.
 */
public final class UpgradeConfig {
    /** The number the app creates it with; nothing reads it back. */
    public final int flags;
    /**
     * Empty rather than null until set. upgradeHelper has no such default and stays null until
     * filled in.
     */
    public String appName = "";
    public UpgradeHelper upgradeHelper;
    /** The upgrade settings the remote config gave (config.UpgradeSettings); nothing sets it yet. */
    public Object source;

    public UpgradeConfig(int flags) {
        this.flags = flags;
    }
}
