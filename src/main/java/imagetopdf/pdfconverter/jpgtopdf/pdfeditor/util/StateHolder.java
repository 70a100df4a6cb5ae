package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import app.image.io.StringDecoder;

public final class StateHolder {
    public static int currentIndex;

    static {
        StringDecoder.decode("", "");
        currentIndex = -1;
    }
}
