package app.ui.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ui.sheet.BaseDialog
import app.task.ShareViewClickListener

class MessageDialog(context: Context) : BaseDialog(context) {

    override fun isCancelable(): Boolean {
        return true
    }

    companion object {
        /** With the settings' dialog style: any style but 0 is the dark one. */
        @JvmStatic
        fun show(activity: Activity, title: String?, message: String?, style: Int, callback: ResultCallback?) =
            show(activity, title, message, style != 0, callback)

        @JvmStatic
        fun show(activity: Activity, title: String?, message: String?, dark: Boolean, callback: ResultCallback?) {
            try {
                val dialog = MessageDialog(activity)
                val inflate = LayoutInflater.from(activity).inflate(2131558560, null)
                dialog.setContentView(inflate)
                val parent = inflate.parent as View
                parent.setBackgroundResource(android.R.color.transparent)
                val titleView = inflate.findViewById<TextView>(2131363685)
                val messageView = inflate.findViewById<TextView>(2131363516)
                titleView.text = if (TextUtils.isEmpty(title)) {
                    activity.getString(2131886873, activity.getString(2131886409))
                } else {
                    title
                }
                if (message != null) {
                    messageView.text = message
                }
                inflate.findViewById<View>(2131363632).setOnClickListener(ShareViewClickListener(dialog, callback))
                dialog.setOnDismissListener(DismissCallbackListener(callback, 0))
                dialog.setColors(activity.resources.getColor(2131100009), activity.resources.getColor(2131100003), dark, false)
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
