package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/** The loading dialog that LoadingDialogManager shows while work runs: a spinner the user cannot cancel. */
public final class PdfReaderView extends Dialog {
    public Context context;

    public PdfReaderView(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        // Neither back nor an outside tap closes it, so it stays until code dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
