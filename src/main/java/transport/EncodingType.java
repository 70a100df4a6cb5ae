package transport;

/** The name of the wire format that events are encoded in (for example "json"). */
public final class EncodingType {
    /**
     * Stored as given; the name is not checked against known formats.
     */
    public final String name;

    public EncodingType(String name) {
        this.name = name;
    }
}
