package app.rollouts

import app.collect.ListFactory
import crashreport.ProcessDetails
import android.app.ActivityManager
import android.content.Context

/** Utilities for Crashlytics processes related APIs */
object ProcessUtils {
  /**
   * Builds a [ProcessDetails] that is never marked as the default process.
   * When bit 4 of [flags] is set, the importance is reset to 0.
   */
  @JvmStatic
  fun createProcessInfo(pid: Int, importance: Int, flags: Int, processName: String): ProcessDetails {
    var importance = importance
    if ((flags and 4) != 0) {
      importance = 0
    }
    val builder = ProcessDetails.Builder()
    builder.processName = processName
    builder.pid = pid
    builder.importance = importance
    builder.isDefaultProcess = false
    return builder.build()
  }

  /** Returns a list of [ProcessDetails] instances for the app context's UID */
  @JvmStatic
  fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
    val uid = context.applicationInfo.uid
    val packageName = context.applicationInfo.processName
    val runningProcesses =
      (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
        ?.runningAppProcesses

    val processList =
      ListFactory.toArrayList(runningProcesses ?: emptyList())
        .filter { it.uid == uid }
        .map {
          val builder = ProcessDetails.Builder()
          builder.processName = it.processName ?: throw NullPointerException("Null processName")
          builder.pid = it.pid
          builder.importance = it.importance
          builder.isDefaultProcess = packageName == it.processName
          builder.build()
        }
    return ArrayList(processList)
  }
}
