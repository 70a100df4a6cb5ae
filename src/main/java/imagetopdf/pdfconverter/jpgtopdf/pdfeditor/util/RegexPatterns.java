package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import java.util.regex.Pattern;

import app.image.io.StringDecoder;

public final class RegexPatterns {

    public static final Pattern pattern = Pattern.compile(StringDecoder.decode("",""));

}
