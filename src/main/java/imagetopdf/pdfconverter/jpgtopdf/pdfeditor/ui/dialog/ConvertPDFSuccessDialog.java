package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.listener.ClickDispatcher;
import app.listener.MultiActionClickListener;
import app.image.io.StringDecoder;
import ui.sheet.BaseDialog;
import app.background2.ResourceHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity;
import app.prefs2.AppSettings;

public final class ConvertPDFSuccessDialog extends BaseDialog {
    public final WPSPreviewActivity activity;
    public final String filePath;
    public final ResourceHelper helper;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558530);

        boolean darkMode = AppSettings.get(activity).darkMode;
        applyTheme(activity.getResources().getColor(2131100515), activity.getResources().getColor(2131100512), darkMode, false);

        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(2131363597);
        if (appCompatTextView != null) {
            appCompatTextView.setOnClickListener(new ClickDispatcher(this, 3));
        }

        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewById(2131363668);
        if (appCompatTextView2 != null) {
            appCompatTextView2.setOnClickListener(new MultiActionClickListener(this, 2));
        }

        TextView textView = (TextView) findViewById(2131363619);
        if (filePath != null) {
            // Fills the text view from a coroutine.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ConvertPDFSuccessDialogInitViewClosure3x1(this, textView));
        }
        setOnShowListener(new DialogShowListener2(this));
    }

    public ConvertPDFSuccessDialog(WPSPreviewActivity activity, String filePath, ResourceHelper helper) {
        super(activity);
        StringDecoder.decode("", "");
        this.activity = activity;
        this.filePath = filePath;
        this.helper = helper;
    }
}
