package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.PaperSize;

/**
 * Shows the pages of one paper: each page is an image child drawn in the paper's shape
 * (width:height of the {@link PaperSize}), stacked top to bottom and centred. Without a paper
 * a page fills its share of the layout.
 */
public class PaperLayout extends ViewGroup {

    /** Told when the zoom of the page changes and when a page is tapped. */
    public interface PaperLayoutListener {
        void onScaleChanged(float scale);

        void onPageChanged(int page);
    }

    public PaperSize paper;

    public PaperLayout(Context context) {
        super(context);
    }

    public PaperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPaper(PaperSize paper) {
        this.paper = paper;
        requestLayout();
    }

    /** Lays out {@code count} pages of the given paper, each an empty image view. */
    public void setPages(PaperSize paper, int count) {
        this.paper = paper;
        removeAllViews();
        for (int i = 0; i < count; i++) {
            AppCompatImageView page = new AppCompatImageView(getContext());
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (paper != null) {
                page.setBackgroundColor(Color.WHITE);
            }
            addView(page);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int slotHeight = height / count;
        int pageWidth = width;
        int pageHeight = slotHeight;
        if (paper != null && paper.width > 0 && paper.height > 0) {
            float ratio = paper.width / paper.height;
            if (width / (float) slotHeight > ratio) {
                pageWidth = Math.round(slotHeight * ratio);
            } else {
                pageHeight = Math.round(width / ratio);
            }
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int width = r - l;
        int slotHeight = (b - t) / count;
        for (int i = 0; i < count; i++) {
            View page = getChildAt(i);
            int w = page.getMeasuredWidth();
            int h = page.getMeasuredHeight();
            int left = (width - w) / 2;
            int top = i * slotHeight + (slotHeight - h) / 2;
            page.layout(left, top, left + w, top + h);
        }
    }
}
