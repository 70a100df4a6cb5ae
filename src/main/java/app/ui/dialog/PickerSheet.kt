package app.ui.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.listener.ActionClickListener2
import spreadsheet.model.ServiceBridge
import com.google.android.material.bottomsheet.BottomSheetDialog

object PickerSheet {

    @JvmStatic
    fun showPicker(activity: FragmentActivity?, service: ServiceBridge?) {
        if (activity == null) return
        try {
            val bottomSheetDialog = BottomSheetDialog(activity, 2131952177)
            val inflate = LayoutInflater.from(activity).inflate(2131558559, null)
            bottomSheetDialog.setContentView(inflate)
            val parent = inflate.parent as View
            parent.setBackgroundResource(android.R.color.transparent)
            inflate.findViewById<View>(2131363483).setOnClickListener(CloseDialogClickListener(0, service, bottomSheetDialog))
            inflate.findViewById<View>(2131363564).setOnClickListener(ActionClickListener(0, service, bottomSheetDialog))
            inflate.findViewById<View>(2131363481)!!.setOnClickListener(ActionClickListener2(bottomSheetDialog, 3))
            bottomSheetDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
