package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.RadioButton;

import app.analytics.AnalyticsEvents;
import app.util.SortConfig;
import app.image.io.StringDecoder;
import app.dispatch.LayoutRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;

public final class ConvertOptionClickListener implements View.OnClickListener {

    public final RadioButton option1, option2, option3, quality1, quality2;
    public final SortConfig settings;
    public final ImportImageActivity activity, host;
    public final NonCancelableDialog dialog;

    public ConvertOptionClickListener(ImportImageActivity activity, SortConfig settings,
                                      RadioButton option1, RadioButton option2, RadioButton option3,
                                      RadioButton quality1, RadioButton quality2,
                                      ImportImageActivity host, NonCancelableDialog dialog) {
        this.activity = activity;
        this.settings = settings;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.quality1 = quality1;
        this.quality2 = quality2;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SortConfig newConfig = new SortConfig();
        newConfig.quality = settings.quality;
        newConfig.option = settings.option;

        if (option1.isChecked()) {
            newConfig.option = 1;
        } else if (option2.isChecked()) {
            newConfig.option = 2;
        } else if (option3.isChecked()) {
            newConfig.option = 3;
        }

        if (quality1.isChecked()) {
            newConfig.quality = 11;
        } else if (quality2.isChecked()) {
            newConfig.quality = 12;
        }

        // Log the chosen option and quality combination
        if (newConfig.option == 1 && newConfig.quality == 11) {
            AnalyticsEvents.logImportEvent(
                    host,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else if (newConfig.option == 1 && newConfig.quality == 12) {
            AnalyticsEvents.logImportEvent(
                    host,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else if (newConfig.option == 2 && newConfig.quality == 11) {
            AnalyticsEvents.logImportEvent(
                    host,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else if (newConfig.option == 2 && newConfig.quality == 12) {
            AnalyticsEvents.logImportEvent(
                    host,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else if (newConfig.option == 3 && newConfig.quality == 11) {
            AnalyticsEvents.logImportEvent(
                    host,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else if (newConfig.option == 3 && newConfig.quality == 12) {
            AnalyticsEvents.logImportEvent(
                    host,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        }

        ExecutorManager.getDefaultExecutor().execute(
                new LayoutRunnable(7, activity, newConfig));
        dialog.dismiss();
    }
}
