package app.strings;

import app.image.io.StringDecoder;

public final class SupportedExtensions {
    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public static final SupportedExtensions instance = new SupportedExtensions();

    public static final String[] hints = {StringDecoder.decode("", "")};
    public static final String[] titles = {StringDecoder.decode("", "")};
    
    public static final String[] tags = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    public static final String[] messages = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    public static final String[] errors = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
}
