package color;

import model.EventKeys;

/**
 * The colour space of an image (DEFAULT: device RGB).
 */
public final class ImageColorModel {
    /**
     * Three components: one each for red, green and blue.
     */
    public static final ImageColorModel DEFAULT = new ImageColorModel(EventKeys.DEVICE_RGB, 3);

    public final EventKeys name;
    public final int components;

    public ImageColorModel(EventKeys name, int components) {
        this.name = name;
        this.components = components;
    }

    /** The value an image stream stores under its colour-space entry. */
    public EventKeys toParamValue() {
        return name;
    }
}
