package app.upgrade

import androidx.activity.ComponentActivity
import registrar.ActivityRegistrar

/**
 * What a BaseUpgradeController registers on its activity when an update is there and none was set:
 * the default leaves the update flow to Play, so it hooks nothing onto the activity.
 */
class DefaultUpgradeStrategy : ActivityRegistrar {

    /**
     * Left empty: registering this hooks nothing onto the activity's lifecycle or results.
     */
    override fun register(activity: ComponentActivity) {
    }
}
