package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import android.view.View

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder

class DeleteDialogListener(private val outer: DeleteTouchListener, private val view: View) : TipDialog.TipDialogListener {
    override fun onNegative() {
        WeakDialogHolder.dismissDialog()
    }

    override fun onPositive() {
        val t1 = outer
        WeakDialogHolder.dismissDialog()
        view.let {
            try {
                t1.activity.pageFrame!!.removeView(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        t1.activity.signatureView = null
        t1.activity.addEditedPage(t1.activity.mostVisiblePage)
    }
}
