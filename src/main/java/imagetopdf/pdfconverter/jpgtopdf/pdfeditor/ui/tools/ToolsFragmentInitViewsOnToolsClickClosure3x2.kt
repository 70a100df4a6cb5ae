package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import app.analytics.AnalyticsEvents
import app.image.io.ImageSelection
import app.image.io.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ToolsFragmentInitViewsOnToolsClickClosure3x2(
    private val fragment: ToolsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsEvents.logEvent(
            fragment.activityRef.get(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        AnalyticsEvents.logPermissionEvent(
            fragment.activity,
            StringDecoder.decode("", "")
        )
        ImageSelection.getInstance(fragment.activity)
        ImageSelection.clearSelectedImages()
        // Open the tool back on the main thread
        scope.launch(Dispatchers.Main) { ToolsFragment.startCamera(fragment, 11) }
    }
}
