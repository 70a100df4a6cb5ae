package app.ui.anim;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils;

public final class FinishedBannerHelper {
    public static void showBanner(PdfBuilderFinishedActivity pdfBuilderFinishedActivity, ViewGroup viewGroup, String text) {
        View root = LayoutInflater.from(pdfBuilderFinishedActivity).inflate(R.layout.include_bottom_banner_root, null);
        ImageView imageView = (ImageView) root.findViewById(R.id.start_icon);
        TextView textView = (TextView) root.findViewById(R.id.text_description);
        View bannerContent = root.findViewById(R.id.banner_content);
        View moreView = root.findViewById(R.id.moreView);
        imageView.setImageResource(R.drawable.ic_gallery_setting_admob);
        textView.setText(text);
        View shader = root.findViewById(R.id.shader);
        viewGroup.addView(root);
        // The bottom spacer takes the navigation bar height.
        if (Build.VERSION.SDK_INT >= 35) {
            moreView.getLayoutParams().height = SystemBarUtils.getViewNavigationBarHeight(viewGroup);
        } else {
            moreView.getLayoutParams().height = SystemBarUtils.getNavigationBarHeight(pdfBuilderFinishedActivity);
        }
        root.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        root.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        root.post(new BannerSlideInRunnable(bannerContent, shader, viewGroup, root));
    }
}
