package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import app.image.io.StringDecoder;

import java.util.Calendar;

public final class DateUtils {
    static {
        StringDecoder.decode("BmkDZS10Jmxz", "gvu2FSUJ");
    }

    public static boolean isSameDay(long date1, long date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(date2);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }
}
