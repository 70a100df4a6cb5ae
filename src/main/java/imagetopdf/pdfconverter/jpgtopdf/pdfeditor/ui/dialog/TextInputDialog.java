package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.analytics.AnalyticsEvents;
import app.base.ThemedActivity;
import app.view.NavBarHelper;
import app.compat.CutoutHelperApi28;
import device.DeviceInfo;
import app.dispatch.LayoutRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;
import windowing.EdgeToEdgeHelper;
import keyboard.KeyboardUtils;
import app.image.io.StringDecoder;
import app.ui.anim.ClickRunnable;
import app.gotopage.InputWatcher;

import java.util.regex.Pattern;

public final class TextInputDialog extends Dialog implements View.OnClickListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    public final ThemedActivity activity;
    public final boolean cancelable;
    public final boolean canceledOnTouchOutside;
    public final TextInputListener listener;
    public AppCompatEditText editText;
    public AppCompatImageView clearButton;
    public AppCompatImageView confirmButton;
    public RelativeLayout contentLayout;
    public RelativeLayout toolbarContainer;
    public ViewGroup rootLayout;
    public int bottomMargin = 0;
    public RelativeLayout bottomBar;
    public ImageView closeButton;
    public boolean isDirty;
    public String selectedColor;
    public int editMode;
    public TextView titleView;
    public HorizontalScrollView colorScroller;
    public LinearLayout colorOption1;
    public LinearLayout colorOption2;
    public LinearLayout colorOption3;
    public LinearLayout colorOption4;
    public LinearLayout colorOption5;
    public LinearLayout colorOption6;
    public LinearLayout colorOption7;
    public LinearLayout colorOption8;
    public LinearLayout colorOption9;
    public LinearLayout colorOption10;
    public LinearLayout colorOption11;
    public LinearLayout colorOption12;
    public LinearLayout colorOption13;
    public LinearLayout colorOption14;
    public LinearLayout colorOption15;
    public LinearLayout selectedColorOption;
    public boolean keyboardShown;
    public final MarginHandler layoutHandler = new MarginHandler();
    public KeyboardLayoutListener keyboardListener;
    public boolean isEditing;
    public final Pattern validationPattern = Pattern.compile(StringDecoder.decode("",
            ""), 66);

    public TextInputDialog(ThemedActivity activity, TextInputListener listener) {
        super(activity, R.style.TransparentFullScreenDialog);
        this.activity = activity;
        this.cancelable = true;
        this.canceledOnTouchOutside = true;
        this.listener = listener;
    }


    public final void openWithText(String text, String hexColor, boolean maintainState) {
        this.isEditing = maintainState;
        selectedColor = hexColor;
        if (TextUtils.isEmpty(hexColor)) {
            selectedColor = IgnoreEncrypt.getColor000000();
        }
        if (editText != null) {
            if (maintainState) {
                editText.setText(text);
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        editText.setSelection(
                                text.length()
                        );
                    }
                });
            } else {
                editText.setText("");
            }
            selectColor(selectedColor);
        }
        show();
    }

    public final void selectColor(String hexColor) {
        if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption1;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption2;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption3;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption4;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption5;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption6;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption7;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption8;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption9;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption10;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption11;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption12;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption13;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            selectedColorOption = colorOption14;

        } else if (hexColor.equals(StringDecoder.decode("", ""))) {
            colorOption1.setBackgroundResource(R.drawable.shape_oval_white);
            colorOption2.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption3.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption4.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption5.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption6.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption7.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption8.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption9.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption10.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption11.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption12.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption13.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption14.setBackgroundResource(R.drawable.shape_oval_e9f5fe);
            colorOption15.setBackgroundResource(R.drawable.shape_oval_183dff_bg_white_bg);
            selectedColorOption = colorOption15;
        }
        this.selectedColor = hexColor;
        try {
            editText.setTextColor(Color.parseColor(hexColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyBottomMargin(int margin, boolean resetBottomBar) {
        if (resetBottomBar) {
            RelativeLayout.LayoutParams paramsBottomBar = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
            paramsBottomBar.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.dp_40) + margin;
            bottomBar.setLayoutParams(paramsBottomBar);

            RelativeLayout.LayoutParams paramsToolbarContainer = (RelativeLayout.LayoutParams) toolbarContainer.getLayoutParams();
            paramsToolbarContainer.bottomMargin = margin;
            toolbarContainer.setLayoutParams(paramsToolbarContainer);
        } else {
            RelativeLayout.LayoutParams params;
            params = (RelativeLayout.LayoutParams) toolbarContainer.getLayoutParams();
            params.bottomMargin = margin;
            toolbarContainer.setLayoutParams(params);
        }
    }

    @Override
    public final void dismiss() {
        applyBottomMargin(bottomMargin, false);
        keyboardShown = false;
        KeyboardUtils.hideKeyboard(activity, editText);
        super.dismiss();
    }

    @Override
    public final void onBackPressed() {
        if (listener != null) {
            listener.onCancel();
            dismiss();
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_clear_text) {
            if (editMode == 0) {
                AnalyticsEvents.logEvent(getContext(), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            } else {
                AnalyticsEvents.trackEvent(getContext(), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }
            editText.setText("");
        } else if (id == R.id.btn_text_confirm) {
            if (editMode == 0) {
                AnalyticsEvents.logEvent(getContext(), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            } else {
                AnalyticsEvents.trackEvent(getContext(), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }
            String text = editText.getText().toString();
            if (listener != null) {
                if (!TextUtils.isEmpty(text.trim())) {
                    listener.onConfirm(text, selectedColor, isEditing);

                } else {
                    listener.onCancel();
                }
            }
            dismiss();
        } else if (id == R.id.iv_money_close) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else {
            switch (id) {
                case R.id.color_option_1:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_10:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_11:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_12:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_13:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_14:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_15:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_2:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_3:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_4:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_5:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_6:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_7:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_8:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                case R.id.color_option_9:
                    selectColor(StringDecoder.decode("", ""));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (DeviceInfo.useEdgeToEdge()) {
            if (window != null) {
                EdgeToEdgeHelper.prepare(window);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
                NavBarHelper.configureWindow(window);
            }
        } else if (window != null) {
            int version = Build.VERSION.SDK_INT;
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (version >= 28) {
                CutoutHelperApi28.setShortEdgesCutout(attributes);
            }
            window.setAttributes(attributes);
        }
        setContentView(R.layout.dialog_text_input);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setOnShowListener(this);
        setOnDismissListener(this);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            window.setSoftInputMode(16);
            this.rootLayout = findViewById(R.id.root_layout);
            this.contentLayout = findViewById(R.id.content_layout);
            this.closeButton = findViewById(R.id.iv_money_close);
            this.closeButton.setOnClickListener(this);
            this.titleView = findViewById(R.id.title);
            this.contentLayout.post(new ClickRunnable(this, 12));
            this.toolbarContainer = findViewById(R.id.toolbar_container);
            this.bottomBar = findViewById(R.id.bottom_bar);
            this.colorScroller = findViewById(R.id.color_scroller);
            this.colorOption1 = findViewById(R.id.color_option_1);
            this.selectedColorOption = this.colorOption1;
            this.colorOption1.setOnClickListener(this);
            this.colorOption2 = findViewById(R.id.color_option_2);
            this.colorOption2.setOnClickListener(this);
            this.colorOption3 = findViewById(R.id.color_option_3);
            this.colorOption3.setOnClickListener(this);
            this.colorOption4 = findViewById(R.id.color_option_4);
            this.colorOption4.setOnClickListener(this);
            this.colorOption5 = findViewById(R.id.color_option_5);
            this.colorOption5.setOnClickListener(this);
            this.colorOption6 = findViewById(R.id.color_option_6);
            this.colorOption6.setOnClickListener(this);
            this.colorOption7 = findViewById(R.id.color_option_7);
            this.colorOption7.setOnClickListener(this);
            this.colorOption8 = findViewById(R.id.color_option_8);
            this.colorOption8.setOnClickListener(this);
            this.colorOption9 = findViewById(R.id.color_option_9);
            this.colorOption9.setOnClickListener(this);
            this.colorOption10 = findViewById(R.id.color_option_10);
            this.colorOption10.setOnClickListener(this);
            this.colorOption11 = findViewById(R.id.color_option_11);
            this.colorOption11.setOnClickListener(this);
            this.colorOption12 = findViewById(R.id.color_option_12);
            this.colorOption12.setOnClickListener(this);
            this.colorOption13 = findViewById(R.id.color_option_13);
            this.colorOption13.setOnClickListener(this);
            this.colorOption14 = findViewById(R.id.color_option_14);
            this.colorOption14.setOnClickListener(this);
            this.colorOption15 = findViewById(R.id.color_option_15);
            this.colorOption15.setOnClickListener(this);
            this.clearButton = findViewById(R.id.btn_clear_text);
            this.clearButton.setOnClickListener(this);
            this.confirmButton = findViewById(R.id.btn_text_confirm);
            this.confirmButton.setOnClickListener(this);

            this.editText = findViewById(R.id.edit_text);
            int version = Build.VERSION.SDK_INT;
            if (version == 26 || version == 27) {
                this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            this.editText.setSaveFromParentEnabled(false);
            this.editText.setSaveEnabled(true);
            this.editText.setFocusable(true);
            this.editText.setFocusableInTouchMode(true);
            this.editText.requestFocus();
            editText.addTextChangedListener(new InputWatcher(TextInputDialog.this, 1));
            this.keyboardListener = new KeyboardLayoutListener(contentLayout, toolbarContainer);
        }
        selectColor(selectedColor);
        if (DeviceInfo.useEdgeToEdge()) {
            View view = this.contentLayout;
            if (view != null) {
                view.post(new LayoutRunnable(11, this, window));
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (keyboardListener != null) {
            contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        if (keyboardListener != null) {
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        }
        if (listener != null) {
            listener.onDialogShown();
        }
        if (selectedColorOption != null && colorScroller != null) {
            colorScroller.post(new Runnable() {
                @Override
                public void run() {
                    // Scroll so the selected color's right edge sits at the screen center
                    int left = (int) selectedColorOption.getX();
                    int right = selectedColorOption.getWidth() + left;
                    ScreenUtils.updateScreenSize(getContext());
                    colorScroller.scrollTo(right - ScreenUtils.screenWidth / 2, 0);
                }
            });
        }
        KeyboardUtils.showKeyboard(activity);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            applyBottomMargin(bottomMargin, false);
        }
    }

    public interface TextInputListener {
        void onDialogShown();

        void onConfirm(String text, String color, boolean maintainState);

        void onCancel();
    }

    public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final View rootView;
        public final View anchorView;
        public int lastKeyboardHeight;

        public KeyboardLayoutListener(View rootView, View anchorView) {
            this.rootView = rootView;
            this.anchorView = anchorView;
        }

        @Override
        public void onGlobalLayout() {
            if (anchorView.getVisibility() != View.VISIBLE) {
                return;
            }

            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int totalHeight = rootView.getHeight();
            int keyboardHeight = totalHeight - rect.bottom;
            // More than 100px hidden below the visible frame is taken as an open keyboard
            if (keyboardHeight > 100) {
                if (keyboardShown && keyboardHeight == lastKeyboardHeight) {
                    return;
                }

                lastKeyboardHeight = keyboardHeight;
                int[] location = new int[2];
                anchorView.getLocationInWindow(location);
                int targetHeight = (location[1] + anchorView.getHeight()) - rect.bottom;
                if (targetHeight < lastKeyboardHeight) {
                    targetHeight = lastKeyboardHeight;
                }

                Message message = layoutHandler.obtainMessage(1);
                message.arg1 = targetHeight;
                layoutHandler.removeMessages(1);
                layoutHandler.sendMessageDelayed(message, 150);

                keyboardShown = true;
            } else {
                if (!keyboardShown) {
                    return;
                }

                lastKeyboardHeight = 0;
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        applyBottomMargin(bottomMargin, false);
                    }
                }, 100);
                keyboardShown = false;
            }
        }
    }

    private final class MarginHandler extends Handler {
        public MarginHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                int margin = message.arg1;
                applyBottomMargin(margin, true);
            }
        }
    }
}
