package app.gotopage

import android.view.View
import veldavex.SingleClickListener
import app.image.io.StringDecoder

class ConfirmClickListener(val dialog: PageJumpDialog) : SingleClickListener() {

    public override fun onDebouncedClick(view: View) {
        val input = dialog.pageInput
            ?: throw UninitializedPropertyAccessException(
                StringDecoder.decode("", "")
            )

        // Out-of-range or non-numeric input is reported as -1
        val page = input.text.toString()
        val result = try {
            val num = page.toInt()
            if (num in 1..dialog.maxPage) num else -1
        } catch (e: Exception) {
            -1
        }

        dialog.onPageChosen(result)
    }
}
