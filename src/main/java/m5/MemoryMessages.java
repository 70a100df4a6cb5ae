package m5;

/** Message shown when a conversion fails because the device is low on memory. */
public final class MemoryMessages {
    /**
     * A fixed English string, not read from the app's resources.
     */
    public static final String MEMORY_FULL_MESSAGE = "Not enough memory to finish the conversion. Please close other apps and try again.";

    private MemoryMessages() {
    }
}
