/*
 * Named PDF tokens: each instance wraps a bare name and prints it with a leading slash, the form
 * PDF uses for names; for example, WIDTH prints as /Width.
 */
package model;

/**
 * The names of the entries of an image stream (PDF names: /Filter, /Width, ...).
 */
public final class EventKeys {
    /**
     * EventKeys defines no equals or hashCode, so as ParamMap keys two instances with the same
     * name are different entries; reuse these constants rather than new ones.
     */
    public static final EventKeys IMAGE_TYPE = new EventKeys("Image");
    public static final EventKeys TYPE_KEY = new EventKeys("Type");
    public static final EventKeys TYPE_VALUE = new EventKeys("Catalog");
    public static final EventKeys ROOT_KEY = new EventKeys("Root");
    public static final EventKeys STREAM_FORMAT = new EventKeys("DCTDecode");
    public static final EventKeys FORMAT = new EventKeys("Filter");
    public static final EventKeys BIT_DEPTH = new EventKeys("BitsPerComponent");
    public static final EventKeys WIDTH = new EventKeys("Width");
    public static final EventKeys HEIGHT = new EventKeys("Height");
    public static final EventKeys COLOR_MODEL = new EventKeys("ColorSpace");
    public static final EventKeys DEVICE_RGB = new EventKeys("DeviceRGB");

    public final String name;

    public EventKeys(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "/" + name;
    }
}
