/*
 * Confirm click handler for HtmlHighlightDialog. It calls the callback's onConfirm, if a callback
 * is set, and then logs an analytics event. Unlike the cancel handler, it does not close the
 * dialog.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;

public final class HelpClickListener implements View.OnClickListener {
    public final HtmlHighlightDialog owner;

    public HelpClickListener(HtmlHighlightDialog htmlHighlightDialog) {
        this.owner = htmlHighlightDialog;
    }

    @Override
    public final void onClick(View view) {
        HtmlHighlightDialog htmlHighlightDialog = this.owner;
        if (htmlHighlightDialog.callback != null) {
            htmlHighlightDialog.callback.onConfirm();
        }
        // The event is logged even when no callback is set.
        AnalyticsEvents.logEvent(htmlHighlightDialog.getContext(), StringDecoder.decode("H2QnbTtfEnIWbnQ=", "vv3V4jbG"));
    }
}
