package app.ads;

import app.image.io.StringDecoder;

public final class AdInstanceHolder {

    public static AdInstanceHolder instance;

    static {
        StringDecoder.decode("", "");
    }
}
