package app.gotopage

import android.view.View
import veldavex.SingleClickListener

class CancelClickListener(val dialog: PageJumpDialog) : SingleClickListener() {

    public override fun onDebouncedClick(view: View) {
        dialog.dismiss()
    }
}
