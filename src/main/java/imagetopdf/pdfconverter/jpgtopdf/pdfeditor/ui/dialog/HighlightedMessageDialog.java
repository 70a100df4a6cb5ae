package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.image.io.StringDecoder;
import app.listener.MultiActionClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SafUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import model.FileItem;

public final class HighlightedMessageDialog extends Dialog {
    public final Context context;
    public final FileItem item;
    public final String message;
    public Activity activity;
    public boolean spanApplied = false;

    public HighlightedMessageDialog(Context context, FileItem fileItem, String message) {
        super(context, 2131951929);
        this.context = context;
        this.item = fileItem;
        this.message = message;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558518);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        TextView titleText = findViewById(R.id.kw_desc);
        TextView linkButton = findViewById(R.id.kw_link);

        if (!TextUtils.isEmpty(this.message)) {
            String displayMsg = this.message;

            if (displayMsg.contains(StringDecoder.decode("", ""))) {
                displayMsg = displayMsg.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            if (displayMsg.contains(StringDecoder.decode("", ""))) {
                displayMsg = displayMsg.replace(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }

            SpannableString spannableString = new SpannableString(displayMsg);

            if (Build.VERSION.SDK_INT >= 26) {
                AdLoadState.getInstance(this.context);
                SafUtil safUtil = AdLoadState.safUtil;
                boolean isRootExt = safUtil.isRootExternalStorage();
                boolean isInRoot = safUtil.isInRootPath(this.message);

                if (isRootExt || !isInRoot) {
                    TypedValue typedValue = new TypedValue();
                    if (this.context.getTheme() != null) {
                        this.context.getTheme().resolveAttribute(2130968911, typedValue, true);
                    }
                    spannableString.setSpan(new UnderlineSpan(), 0, displayMsg.length(), 0);
                    titleText.setTextColor(typedValue.data);
                    titleText.setText(spannableString);
                    this.spanApplied = true;
                } else {
                    linkButton.setVisibility(View.GONE);
                    titleText.setTextColor(this.context.getResources().getColor(2131099907));
                    titleText.setText(spannableString);
                }
            } else {
                linkButton.setVisibility(View.GONE);
                titleText.setTextColor(this.context.getResources().getColor(2131099907));
                titleText.setText(spannableString);
            }
        }

        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }

        titleText.setOnClickListener(new MultiActionClickListener(this, 7));

        TextView closeButton = findViewById(R.id.kw_close);
        closeButton.setOnClickListener(new CloseDialogClickListener(this));
    }
}
