package versions;

/** A library name and its version, as a component hands it out. */
public class VersionEntry {
    public final String libraryName;
    public final String version;

    /**
     * Both are kept as given, with no check for null or empty.
     */
    public VersionEntry(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
