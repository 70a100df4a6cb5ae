/*
 * Plain mutable holder with no checks; the reader sets the fields and toString only formats them.
 */
package bitmap;

/** The fields of a bitmap info header, as read from the file. */
public class BitmapInfo {
    public int width;
    public int height;
    public int planes;
    public int bitCount;
    public int compression;
    public int imageSize;
    public int xPixelsPerMeter;
    public int yPixelsPerMeter;
    public int colorsUsed;
    public int colorsImportant;

    @Override
    public String toString() {
        // One "name: value" line per field in declaration order, each indented four spaces, with
        // no newline after the last line.
        return "    width: " + width + "\n"
                + "    height: " + height + "\n"
                + "    planes: " + planes + "\n"
                + "    bitCount: " + bitCount + "\n"
                + "    compression: " + compression + "\n"
                + "    imageSize: " + imageSize + "\n"
                + "    xPixelsPerMeter: " + xPixelsPerMeter + "\n"
                + "    yPixelsPerMeter: " + yPixelsPerMeter + "\n"
                + "    colorsUsed: " + colorsUsed + "\n"
                + "    colorsImportant: " + colorsImportant;
    }
}
