package app.crash;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.crash.CrashCatchActivity;

public final class CrashHost {

    static {
        StringDecoder.decode("", "");
    }

    public CrashCatchActivity activity;
}
