/*
 * One cached picture, held as raw bytes or a file path, plus a numeric type code. decodeBitmap
 * prefers the file. setExtension maps extensions matching the TYPE_JPEG, TYPE_PNG, TYPE_GIF,
 * TYPE_BMP, TYPE_WMF and TYPE_EMF constants to 0, 1, 2, 3, 7 and 8; any other extension leaves the
 * type unchanged.
 */
package app.imagecache;

public final class ImageEntry
{
    byte[] bytes;

    byte type;

    String path;

    /** The picture as a bitmap, read from its file or its bytes; null when it cannot be decoded. */
    public android.graphics.Bitmap decodeBitmap() {
        if (path != null) {
            return android.graphics.BitmapFactory.decodeFile(path);
        }
        return bytes == null ? null : android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    void setExtension(String extension)
    {
        if (Constants.TYPE_JPEG.equals(extension))
        {
            type = 0;
        }
        else if (Constants.TYPE_PNG.equals(extension))
        {
            type = 1;
        }
        else if (Constants.TYPE_GIF.equals(extension))
        {
            type = 2;
        }
        else if (Constants.TYPE_BMP.equals(extension))
        {
            type = 3;
        }
        else if (Constants.TYPE_WMF.equals(extension))
        {
            type = 7;
        }
        else if (Constants.TYPE_EMF.equals(extension))
        {
            type = 8;
        }
    }
}
