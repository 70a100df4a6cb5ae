package nd;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils;

/**
 * Run on the preview screen's main thread when the converted PDF has been saved (kind 0): tells the
 * user the conversion is done, unless the screen is already closing.
 */
public final class ShowMessageRunnable implements Runnable {
    public final PdfPreviewActivity activity;
    public final int kind;

    public ShowMessageRunnable(PdfPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Posted work can arrive after the screen began closing; then no toast is shown.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ToastUtils.showTextToast(activity, activity.getString(R.string.converted_to_pdf));
    }
}
