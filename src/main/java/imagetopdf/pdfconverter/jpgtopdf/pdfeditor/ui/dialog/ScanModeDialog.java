package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import ui.sheet.BaseDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity;
import app.listener.DialogCallback;
import app.listener.ReaderClickListener;
import app.prefs2.AppSettings;
import app.image.io.StringDecoder;

public final class ScanModeDialog extends BaseDialog {
    
    public final EdgeImageActivity activity;
    public final DialogCallback callback;
    public AppCompatImageView leftIcon;
    public AppCompatImageView rightIcon;
    public View overlayView;
    public boolean modeSelected;
    public ObjectAnimator leftIconFadeIn;
    public ObjectAnimator leftIconFadeOut;
    public ObjectAnimator rightIconFadeIn;
    public ObjectAnimator rightIconFadeOut;
    public ObjectAnimator overlayFadeIn;
    public ObjectAnimator overlayFadeOut;

    public ScanModeDialog(EdgeImageActivity activity, DialogCallback callback) {
        super(activity);
        StringDecoder.decode("", "");
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        // Set Layout
        setContentView(R.layout.dialog_mode);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        
        // Theme Colors
        boolean isDark = AppSettings.getInstance(activity).nightMode;
        setBarColors(activity.getResources().getColor(R.color.common_permission), activity.getResources().getColor(R.color.common_navigation_bar), isDark, false);
        
        // Views
        androidx.appcompat.widget.AppCompatImageView headerIcon = (androidx.appcompat.widget.AppCompatImageView) findViewById(R.id.image_close);
        overlayView = findViewById(R.id.view_layout);
        leftIcon = (androidx.appcompat.widget.AppCompatImageView) findViewById(R.id.image_close2);
        rightIcon = (androidx.appcompat.widget.AppCompatImageView) findViewById(R.id.image_close3);
        TextView leftTitle = (TextView) findViewById(R.id.text_title_library);
        TextView centerTitle = (TextView) findViewById(R.id.center);
        CheckBox leftRadio = (CheckBox) findViewById(R.id.question_not_radio);
        CheckBox rightRadio = (CheckBox) findViewById(R.id.question_radio);
        TextView selectButton = (TextView) findViewById(R.id.text_title);
        TextView bodyText = (TextView) findViewById(R.id.img_title);
        
        // Set Text
        if (bodyText != null) {
            bodyText.setText(getContext().getString(R.string.chooseScanModes, getContext().getString(R.string.vector), getContext().getString(R.string.default_string)));
        }
        
        // Animators
        leftIconFadeIn = ObjectAnimator.ofFloat(leftIcon, StringDecoder.decode("", ""), 0.0f, 1.0f).setDuration(500L);
        leftIconFadeOut = ObjectAnimator.ofFloat(leftIcon, StringDecoder.decode("", ""), 1.0f, 0.0f).setDuration(500L);
        rightIconFadeIn = ObjectAnimator.ofFloat(rightIcon, StringDecoder.decode("", ""), 0.0f, 1.0f).setDuration(500L);
        rightIconFadeOut = ObjectAnimator.ofFloat(rightIcon, StringDecoder.decode("", ""), 1.0f, 0.0f).setDuration(500L);
        overlayFadeIn = ObjectAnimator.ofFloat(overlayView, StringDecoder.decode("", ""), 0.0f, 1.0f).setDuration(500L);
        overlayFadeOut = ObjectAnimator.ofFloat(overlayView, StringDecoder.decode("", ""), 1.0f, 0.0f).setDuration(500L);
        
        // Select Item 1
        LinearLayout item1 = (LinearLayout) findViewById(R.id.visited);
        if (item1 != null) {
            item1.setOnClickListener(new ListViewClickListener(this, leftRadio, rightRadio, leftTitle, centerTitle, selectButton));
        }
        
        // Select Item 2
        LinearLayout item2 = (LinearLayout) findViewById(R.id.title);
        if (item2 != null) {
            item2.setOnClickListener(new GridViewClickListener(this, leftRadio, rightRadio, leftTitle, centerTitle, selectButton));
        }
        
        // OK
        if (selectButton != null) {
            selectButton.setOnClickListener(new ReaderClickListener(this, 5));
        }
    }
}
