package app.gotopage

import android.view.View
import app.click.SingleClickListener

class CancelClickListener(val dialog: PageJumpDialog) : SingleClickListener() {

    public override fun onSingleClick(view: View) {
        dialog.dismiss()
    }
}
