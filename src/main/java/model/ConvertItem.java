package model;

import java.io.File;

/**
 * One image that becomes one page of the PDF being built.
 */
public final class ConvertItem {
    /** Display name of the image. */
    public String name;
    /** Path of the image file. */
    public String path;
    /** Folder for the files made from this image on the way. */
    public String outputPath;

    /** End of the name of a temporary file made from this image (after a time stamp). */
    public String tempSuffix() {
        // Without a display name, the file name of path stands in, and path must then be non-null
        // or File throws. For example, /a/b.jpg gives _b.jpg.
        String fileName = name != null ? name : new File(path).getName();
        return "_" + fileName;
    }
}
