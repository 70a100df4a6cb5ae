package app.adapters

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager

/**
 * A step that ConvertTaskManager's handler posts with a delay. Kind 2 (after message 13, the run
 * finished with state 1 and progress 100): the listener hears onIdChanged with the id of the first
 * result, as the screens do that find state 1 when they come back.
 */
class DelayedTask(val kind: Int) : Runnable {

    override fun run() {
        // Only kind 2 acts. With no callback set, nothing happens.
        if (kind == 2) {
            ConvertTaskManager.callback?.onIdChanged(ConvertTaskManager.firstId)
        }
    }
}
