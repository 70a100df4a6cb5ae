package b5;

/** Message shown when the selected images together exceed the size the device can convert. */
public final class SizeMessages {
    public static final String FILE_TOO_LARGE_MESSAGE = "The selected files are too large to convert on this device.";

    /**
     * Holds only a constant and is never instantiated.
     */
    private SizeMessages() {
    }
}
