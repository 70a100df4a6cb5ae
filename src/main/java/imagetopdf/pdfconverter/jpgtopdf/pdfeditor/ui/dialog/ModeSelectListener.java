package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.RadioButton;

import app.analytics.AnalyticsEvents;
import org.greenrobot.eventbus.EventBus;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import app.prefs2.AppSettings;
import app.util.SortConfig;
import app.image.io.StringDecoder;

public final class ModeSelectListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SortConfig settings;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final RadioButton fourthRadio;
    public final RadioButton firstTypeRadio;
    public final RadioButton secondTypeRadio;
    public final MainActivity mainActivity;
    public final PlainDialog dialog;
    public ModeSelectListener(MainActivity activity, SortConfig settings,
                              RadioButton firstRadio, RadioButton secondRadio,
                              RadioButton thirdRadio, RadioButton fourthRadio,
                              RadioButton firstTypeRadio, RadioButton secondTypeRadio,
                              MainActivity mainActivity, PlainDialog dialog) {
        this.activity = activity;
        this.settings = settings;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.firstTypeRadio = firstTypeRadio;
        this.secondTypeRadio = secondTypeRadio;
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View first) {
        MainActivity options = activity;
        SortConfig sortOptions = new SortConfig();
        sortOptions.sortOrder = settings.sortOrder;
        sortOptions.sortType = settings.sortType;

        // определение mode
        if (firstRadio.isChecked()) {
            sortOptions.sortType = 1;
        } else if (secondRadio.isChecked()) {
            sortOptions.sortType = 0;
        } else if (thirdRadio.isChecked()) {
            sortOptions.sortType = 2;
        } else if (fourthRadio.isChecked()) {
            sortOptions.sortType = 3;
        }

        // определение order
        if (firstTypeRadio.isChecked()) {
            sortOptions.sortOrder = 11;
        } else if (secondTypeRadio.isChecked()) {
            sortOptions.sortOrder = 12;
        }

        int mode = sortOptions.sortType;
        int order = sortOptions.sortOrder;

        // аналитика
        MainActivity context = mainActivity;
        if (mode == 0 && order == 11) {
            AnalyticsEvents.logMainEvent(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else if (mode == 0 && order == 12) {
            AnalyticsEvents.logMainEvent(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else if (mode == 1 && order == 11) {
            AnalyticsEvents.logMainEvent(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else if (mode == 1 && order == 12) {
            AnalyticsEvents.logMainEvent(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else if (mode == 2 && order == 11) {
            AnalyticsEvents.logMainEvent(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else if (mode == 2 && order == 12) {
            AnalyticsEvents.logMainEvent(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else if (mode == 3 && order == 11) {
            AnalyticsEvents.logMainEvent(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else if (mode == 3 && order == 12) {
            AnalyticsEvents.logMainEvent(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        }

        options.sortConfig = sortOptions;

        // обновляем настройки и сохраняем
        AppSettings settings = AppSettings.getInstance(options);
        settings.sortConfig = sortOptions;
        AppSettings.getInstance(options).save(options);

        // эмитим событие
        EventBus.getDefault().post(options.sortConfig);

        // закрываем диалог
        dialog.dismiss();
    }
}
