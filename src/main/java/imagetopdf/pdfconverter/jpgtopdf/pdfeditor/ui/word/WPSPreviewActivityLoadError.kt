/*
 * Hides the loading dialog and, unless loading already succeeded, posts a delayed error kind to
 * the activity's handler.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager

/**
 * 加载文档出错
 *
 */
suspend fun WPSPreviewActivity.loadError(error: Int) {
    // 隐藏 loading
    LoadingDialogManager.dismissDialog()
    if (isLoaded) {
        return
    }
    // Error 0x03 maps to kind 2 and 0x01 falls to 4; arg1 carries the kind.
    val key = when (error) {
        0x00 -> 1
        0x02, 0x03, 0x04, 0x05 -> 2
        0x06, 0x07 -> 3
        else -> 4
    }
    val message = handler.obtainMessage(MSG_SHOW_ERROR)
    message.arg1 = key
    handler.sendMessageDelayed(
        message,
        300
    )
}
