package app.rollouts

import app.background.ContextHolder
import app.collect.CollectionUtils
import android.util.Log
import metadata.CancelClickListener
import metadata.ContainerScreen
import metadata.DefaultListScreen
import metadata.ListScreen
import app.remoteconfig.RemoteConfigCallback
import app.remoteconfig.RemoteConfigValues

/** Listener to receive rollouts updates from remote config. */
class RolloutsStateListener(val controller: ContainerScreen) :

  RemoteConfigCallback {

  override fun onRolloutsStateChanged(c: RemoteConfigValues) {
    // If there are any new assignments, update cache.
    val rolloutsState = c.assignments
    val rolloutAssignments: ArrayList<ListScreen> =
      ArrayList(CollectionUtils.sizeOrDefault(rolloutsState))

    for (rollout in rolloutsState) {
      val rolloutId = rollout.rolloutId()
      val variantId = rollout.variantId()
      val parameterKey = rollout.parameterKey()
      val parameterValue = rollout.parameterValue()
      val templateVersion = rollout.templateVersion()

      val b: ContextHolder = ListScreen.factory

      // Parameter keys longer than 256 characters are cut to their first 256 characters.
      val shortenedParameterKey =
        if (parameterKey.length > 256) parameterKey.substring(0, 256) else parameterKey

      val assignment: ListScreen = DefaultListScreen(
        rolloutId,
        variantId,
        shortenedParameterKey,
        parameterValue,
        templateVersion,
      )
      rolloutAssignments.add(assignment)
    }

    synchronized(controller.rollouts) {
      // Notify only when the assignments have changed.
      if (controller.rollouts.update(rolloutAssignments)) {
        val newAssignments = controller.rollouts.snapshot()
        controller.worker.submit(CancelClickListener(0, controller, newAssignments))
      }
    }
    Log.isLoggable("FirebaseCrashlytics", 3)
  }

}
