package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.content.Context;
import android.graphics.Bitmap;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.PaperSize;

import app.editor.callbacks.BitmapSaveContinuation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PaperUtil {

    /**
     * 创建纸张 Bitmap
     */
    public static void createPaperBitmap(
            PaperSize backgroundColor,
            List<Bitmap> bitmaps,
            PaperSize paperSize,
            BitmapSaveContinuation bitmapCallback) {
        kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(),
                new PaperUtilCompanionCreatePaperBitmapClosure2(backgroundColor, bitmaps, paperSize),
                bitmapCallback);
    }



    public static String formatDate(long timestamp, String fullDateFormat, String shortDateFormat) {
        if (timestamp == 0L){
            return "";
        }

        // 获取当前语言环境
        Context context = PdfApplication.getInstance();
        Locale currentLocale = LocaleManager.getLocaleByIndex(LocaleManager.getSavedLanguageIndex(context));

        Calendar currentCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTimeInMillis(timestamp);

        SimpleDateFormat sdf;
        if (currentCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR)) {
            sdf = new SimpleDateFormat(shortDateFormat, currentLocale);
        } else {
            sdf = new SimpleDateFormat(fullDateFormat, currentLocale);
        }
        return sdf.format(new Date(timestamp));
    }

}
