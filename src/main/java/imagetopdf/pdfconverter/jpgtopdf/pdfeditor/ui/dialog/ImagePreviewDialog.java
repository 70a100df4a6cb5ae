package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.StringUtils;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;

public final class ImagePreviewDialog extends Dialog {
    public Context context;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public Image image;

    public ImagePreviewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558519);
        setCancelable(this.cancelable);
        setCanceledOnTouchOutside(this.canceledOnTouchOutside);

        Window window = getWindow();
        window.setGravity(Gravity.TOP);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        LinearLayout col1 = findViewById(R.id.col1);
        LinearLayout col2 = findViewById(R.id.col2);

        View imageItemView = LayoutInflater.from(this.context).inflate(2131558590, null);

        TextView closeBtn = findViewById(R.id.count);
        ImageView imageView = imageItemView.findViewById(R.id.image);
        TextView orderText = imageItemView.findViewById(R.id.order);
        TextView nameText = imageItemView.findViewById(R.id.name);

        FrameLayout frameLayout = imageItemView.findViewById(R.id.item_view);
        frameLayout.setPadding(0, 0, 0, 0);

        closeBtn.setOnClickListener(new DismissClickListener3(this));

        Image curImage = this.image;

        String imagePath = curImage.getPath();
        String endPath = curImage.getEndPath();

        String finalImagePath = imagePath;
        if (!TextUtils.isEmpty(endPath) && StringUtils.fileExists(endPath)) {
            finalImagePath = endPath;
        }

        com.bumptech.glide.b_2.g(this.context)
                .l(finalImagePath)
                .C(imageView);

        orderText.setText(StringDecoder.decode("", ""));

        String imageName = curImage.getName();
        nameText.setText(imageName);

        int twoMarginsWidth = getContext().getResources().getDimensionPixelSize(2131165848);
        ScreenUtils.updateScreenSize(this.context);
        int imageWidth = (ScreenUtils.screenWidth - twoMarginsWidth) / 2;

        LinearLayout.LayoutParams col2Params = new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        col2Params.gravity = Gravity.CENTER;
        col2.setLayoutParams(col2Params);

        LinearLayout.LayoutParams col1Params = new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        col1Params.topMargin = getContext().getResources().getDimensionPixelSize(2131165882);
        col1.setLayoutParams(col1Params);

        col2.addView(imageItemView);
    }
}
