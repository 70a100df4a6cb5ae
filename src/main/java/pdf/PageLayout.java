package pdf;

import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import pagesizes.PageSize;

/**
 * One page of the PDF being built, of the given size in points.
 */
public final class PageLayout {
    public final PageSize size;
    public final PDPage page;

    public PageLayout(PageSize size) {
        this.size = size;
        // The media box takes the size as given, in points; 72 points make an inch.
        this.page = new PDPage(new PDRectangle(size.getWidth(), size.getHeight()));
    }

    public PageSize getSize() {
        return size;
    }
}
