package app.activity

import android.app.Activity

object ActivityHelper {

    /** True when the activity is the root of its task, so nothing of the app stays below it. */
    @JvmStatic
    fun isLastActivity(activity: Activity): Boolean = activity.isTaskRoot

    /** Finishes the activity's whole task and takes it off the recent tasks. */
    @JvmStatic
    fun finishTask(activity: Activity) {
        // Unlike finish, this ends every activity in the task, not just this one.
        activity.finishAndRemoveTask()
    }
}
