package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsEvents;
import app.base.ThemedActivity;
import util.ConfigReader;
import tracking.EventLogger;
import app.prefs2.AppSettings;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

/**
 * 功能：压缩设置页面（质量选择）
 */
public class CompressionSettingsActivity extends ThemedActivity implements View.OnClickListener {
    public static final int UNSET_QUALITY = 0;
    public SwitchCompat toggleSwitch;
    public ImageView promoImage;
    public LinearLayout layout20, layout60, layout75, layout100;
    public CheckBox checkbox20, checkbox60, checkbox75, checkbox100;
    public String qualityLabel;

    public int compressionQuality;

    @Override
    public final int getLayoutId() {
        return 2131558430;
    }

    @Override
    public final void initViews() {
        // 结果未使用
        int eventMode = AnalyticsEvents.DEFAULT_MODE;
        EventLogger.log(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        layout20 = findViewById(R.id.layout_20);
        layout60 = findViewById(R.id.layout_60);
        layout75 = findViewById(R.id.layout_75);
        layout100 = findViewById(R.id.layout_100);
        checkbox20 = findViewById(R.id.checkbox_20);
        checkbox60 = findViewById(R.id.checkbox_60);
        checkbox75 = findViewById(R.id.checkbox_75);
        checkbox100 = findViewById(R.id.checkbox_100);
        ((ConstraintLayout) findViewById(R.id.layout_toggle)).setOnClickListener(this);
        promoImage = findViewById(R.id.promo_image);
        promoImage.setVisibility(AppSettings.getInstance(this).showPromo ? View.VISIBLE : View.GONE);

        toggleSwitch = findViewById(R.id.toggle_switch);
        toggleSwitch.setChecked(AppSettings.getInstance(this).compressEnabled);
        toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.getInstance(CompressionSettingsActivity.this).showPromo = false;
            AppSettings.getInstance(CompressionSettingsActivity.this).save(CompressionSettingsActivity.this);
            promoImage.setVisibility(View.GONE);
        });
        findViewById(R.id.tv_enable).setOnClickListener(this);
        findViewById(R.id.back_mv).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.postDelayed(new TextWidthAdjuster(tvTitle), 100L);
        layout20.setOnClickListener(this);
        layout60.setOnClickListener(this);
        layout75.setOnClickListener(this);
        layout100.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        compressionQuality = AppSettings.getInstance(this).quality;
        updateQualityViews();
    }

    public final void updateQualityViews() {
        int grayResId = 2131099887;
        if (AppSettings.getInstance(this).darkTheme) {
            grayResId = 2131099923;
        }
        if (compressionQuality == 100) {
            qualityLabel = StringDecoder.decode("", "");
            layout100.setBackgroundColor(getResources().getColor(2131099777));
            layout60.setBackgroundColor(getResources().getColor(grayResId));
            layout75.setBackgroundColor(getResources().getColor(grayResId));
            layout20.setBackgroundColor(getResources().getColor(grayResId));
            checkbox20.setChecked(false);
            checkbox60.setChecked(false);
            checkbox75.setChecked(false);
            checkbox100.setChecked(true);
        } else if (compressionQuality == 75) {
            qualityLabel = StringDecoder.decode("", "");
            layout100.setBackgroundColor(getResources().getColor(grayResId));
            layout60.setBackgroundColor(getResources().getColor(grayResId));
            layout75.setBackgroundColor(getResources().getColor(2131099777));
            layout20.setBackgroundColor(getResources().getColor(grayResId));
            checkbox20.setChecked(false);
            checkbox60.setChecked(false);
            checkbox75.setChecked(true);
            checkbox100.setChecked(false);
        } else if (compressionQuality == 60) {
            qualityLabel = StringDecoder.decode("", "");
            layout100.setBackgroundColor(getResources().getColor(grayResId));
            layout60.setBackgroundColor(getResources().getColor(2131099777));
            layout75.setBackgroundColor(getResources().getColor(grayResId));
            layout20.setBackgroundColor(getResources().getColor(grayResId));
            checkbox20.setChecked(false);
            checkbox60.setChecked(true);
            checkbox75.setChecked(false);
            checkbox100.setChecked(false);
        } else if (compressionQuality == 20) {
            qualityLabel = StringDecoder.decode("", "");
            layout100.setBackgroundColor(getResources().getColor(grayResId));
            layout60.setBackgroundColor(getResources().getColor(grayResId));
            layout75.setBackgroundColor(getResources().getColor(grayResId));
            layout20.setBackgroundColor(getResources().getColor(2131099777));
            checkbox20.setChecked(true);
            checkbox60.setChecked(false);
            checkbox75.setChecked(false);
            checkbox100.setChecked(false);
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_mv) {
            super.onBackPressed();
        } else if (viewId == R.id.layout_toggle) {
            toggleSwitch.setChecked(!toggleSwitch.isChecked());
        } else if (viewId == R.id.tv_ok) {
            // 结果未使用
            int eventMode = AnalyticsEvents.DEFAULT_MODE;
            EventLogger.log(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), ConfigReader.builderOf(toggleSwitch.isChecked() ? StringDecoder.decode("", "") : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + qualityLabel);
            AppSettings.getInstance(this).compressEnabled = toggleSwitch.isChecked();
            AppSettings.getInstance(this).quality = compressionQuality;
            AppSettings.getInstance(this).save(this);
            setResult(20001);
            finish();
        } else if (viewId == R.id.tv_enable) {
            toggleSwitch.setChecked(!toggleSwitch.isChecked());
        } else if (viewId == R.id.layout_20) {
            compressionQuality = 20;
            updateQualityViews();
        } else if (viewId == R.id.layout_60) {
            compressionQuality = 60;
            updateQualityViews();
        } else if (viewId == R.id.layout_75) {
            compressionQuality = 75;
            updateQualityViews();
        } else if (viewId == R.id.layout_100) {
            compressionQuality = 100;
            updateQualityViews();
        }
    }
}
