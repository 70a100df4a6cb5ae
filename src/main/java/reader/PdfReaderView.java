package reader;

import java.util.regex.Pattern;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.RegexPatterns;

/** Shared settings of the upload backoff: the key pattern it checks against and the clock it reads the time from. */
public final class PdfReaderView {

    /**
     * Reuses the one compiled pattern from RegexPatterns.
     */
    public static final Pattern pattern = RegexPatterns.pattern;

    /** Shared instance, made on first use by its users. */
    public static PdfReaderView instance;

    /**
     * The time source the backoff reads, fixed at construction.
     */
    public final StringDecoder clock;

    public PdfReaderView(StringDecoder clock) {
        this.clock = clock;
    }
}
