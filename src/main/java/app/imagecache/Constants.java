package app.imagecache;

/** The file extensions of the picture parts that ImageEntry tells apart. */
final class Constants {
    static final String TYPE_JPEG = "jpeg";
    static final String TYPE_PNG = "png";
    static final String TYPE_GIF = "gif";
    static final String TYPE_BMP = "bmp";
    static final String TYPE_WMF = "wmf";
    static final String TYPE_EMF = "emf";

    private Constants() {
    }
}
