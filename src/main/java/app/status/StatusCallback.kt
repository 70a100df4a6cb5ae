package app.status

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.FeedbackActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog

/*
 * Buttons of the camera-permission dialog of the feedback screen: the grant button asks for the
 * permission again, or opens the app's system settings once the user has denied it for good.
 */
class StatusCallback(val activity: FeedbackActivity) : StatusDialog.Callback {

    /**
     * This button does nothing here.
     */
    override fun onPositive() {
    }

    override fun onNegative() {
        // Once the permission is denied for good, the system no longer shows the request, so only
        // the settings page can grant it.
        if (activity.permanentlyDenied) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            activity.requestCameraPermission()
        }
    }
}
