package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import android.text.Layout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextWidthAdjuster implements Runnable {
    public final TextView textView;

    public TextWidthAdjuster(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void run() {
        TextView textView = this.textView;
        try {
            Layout layout = textView.getLayout();
            if (layout != null && layout.getLineCount() > 1) {
                float lineWidth = layout.getLineWidth(0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.width = (int) (lineWidth + 5f);
                textView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
