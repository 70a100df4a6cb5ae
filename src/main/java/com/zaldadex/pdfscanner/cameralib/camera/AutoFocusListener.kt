/*
 * Handles the result of a camera autofocus attempt. It marks the attempt as done, updates the
 * focus view, logs successes and reschedules the controller's focus reset task.
 */
package com.zaldadex.pdfscanner.cameralib.camera

import analytics.Analytics
import android.hardware.Camera
import android.view.View
import androidx.appcompat.app.a.CameraView
import app.preview.DispatchRunnable
import kotlin.jvm.internal.Ref

class AutoFocusListener(
  val focused: Ref.BooleanRef,
  val viewHolder: androidx.appcompat.app.a.a_2,
  val controller: CameraHelper
) : Camera.AutoFocusCallback {
  override fun onAutoFocus(success: Boolean, camera: Camera?) {
    // Set on failure too, so the shared flag shows that the attempt has finished.
    focused.element = true
    val cameraView = viewHolder as CameraView
    if (success) {
      cameraView.focusView.isSelected = true
      // After a success the view gets a delayed follow-up three seconds later, while a failure
      // hides the focus view at once.
      cameraView.h_3.postDelayed(DispatchRunnable(cameraView, 14), 3000L)
    } else {
      cameraView.focusView.visibility = View.INVISIBLE
    }
    val activity = controller.activity
    if (success) {
      Analytics.logFocus(activity, 1)
    }
    val focusTask = controller.autoFocusResetTask
    if (focusTask != null) {
      val handler = controller.handler
      // Restart the pending focus task
      handler.removeCallbacks(focusTask)
      handler.postDelayed(focusTask, 3000L)
    }
  }

}
