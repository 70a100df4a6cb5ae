package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import app.listener.ReaderClickListener;

import app.analytics.WindowUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import app.prefs2.AppSettings;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.AppInfo;

import ltd.sd.common.core.activity.PolicyActivity;

public final class PolicyOverloadActivity extends PolicyActivity {
    public static final int ZERO_INDEX = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        boolean isDarkMode = AppSettings.getInstance(this).darkMode;
        if (isDarkMode) {
            setTheme(2131951633);
            WindowUtils.applyDarkBars(this);
            int statusColor = getResources().getColor(2131100513);
            getWindow().setNavigationBarColor(statusColor);
        } else {
            setTheme(2131951641);
            WindowUtils.applyLightBars(this);
            int navColor = getResources().getColor(2131100515);
            getWindow().setNavigationBarColor(navColor);
            AppInfo.setLightNavigationBar(this);
        }
        super.onCreate(bundle);
        View root = findViewById(2131362020);
        if (root != null) {
            root.setBackgroundColor(ContextCompat.getColor(this, isDarkMode ? 2131099903 : 2131099732));
        }
        int policyBackId = 2131362639;
        View backButton = findViewById(policyBackId);
        backButton.setOnClickListener(new ReaderClickListener(this, 3));
        int titleId = 2131363685;
        TextView titleTv = (TextView) findViewById(titleId);
        try {
            String titleExtra = StringDecoder.decode("", "");
            String titleString = getIntent().getStringExtra(titleExtra);
            titleTv.setText(titleString);
        } catch (Error error) {
            error.printStackTrace();
        }
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(2131558471);
    }
}
