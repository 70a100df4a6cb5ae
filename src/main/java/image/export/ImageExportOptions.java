package image.export;

import android.graphics.Bitmap;

public final class ImageExportOptions {
    public Bitmap.CompressFormat format;
    public int height;
    public int quality;
    public int width;
    public String directory;
    public String fileName;
}
