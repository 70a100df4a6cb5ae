package res;

import android.content.Context;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

/**
 * Names of the page sizes of the PDF settings list (-1 follows the image, 0 Letter, 1 A4, 2 Legal,
 * 3 B4, 4 B5, 5 A3, 6 A5, 7 184 x 297 mm, 8 business card), the sizes pdf.convert.ImageBatchConverter
 * gives each type.
 */
public final class PageSizeNames {
    public static String getPageSizeName(int pageSizeType, Context context) {
        int resId;
        switch (pageSizeType) {
            // -1 means the page follows the image's own size.
            case -1:
                resId = R.string.page_size_fit_image;
                break;
            case 0:
                resId = R.string.page_size_letter;
                break;
            case 2:
                resId = R.string.page_size_legal;
                break;
            case 3:
                resId = R.string.page_size_b4;
                break;
            case 4:
                resId = R.string.page_size_b5;
                break;
            case 5:
                resId = R.string.page_size_a3;
                break;
            case 6:
                resId = R.string.page_size_a5;
                break;
            case 7:
                resId = R.string.page_size_184x297;
                break;
            case 8:
                resId = R.string.page_size_business_card;
                break;
            // Type 1 (A4) and any unknown value both land here, so an out-of-range type shows as
            // A4.
            default:
                resId = R.string.page_size_a4;
                break;
        }
        // The name is read in the context's current locale.
        return context.getString(resId);
    }
}
