package fontprovider;

import android.net.Uri;

/** One font a font provider answered with: its result code (0 = found) and where the font file is. */
public class FontResult {
    /**
     * Only 0 means found, and then uri points at the font file.
     */
    public int resultCode;
    public Uri uri;
}
