package config

/** The upgrade library's settings as the remote config gives them: whether the upgrade setting opens (value, default). */
class UpgradeSettings {
    /**
     * Both parts start false, so the setting reads as off until the remote config sets it.
     */
    @JvmField
    var upgradeOpenSetting: Pair<Any?, Any?> = Pair(false, false)
}
