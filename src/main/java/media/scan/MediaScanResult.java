package media.scan;

import android.os.Environment;

import app.image.io.StringDecoder;

import java.util.ArrayList;

public final class MediaScanResult {
    public static final String EXTERNAL_ROOT_DIR;
    public ArrayList allItems;
    public ArrayList resultItems;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        EXTERNAL_ROOT_DIR = Environment.getExternalStorageDirectory() + StringDecoder.decode("", "");
    }
}
