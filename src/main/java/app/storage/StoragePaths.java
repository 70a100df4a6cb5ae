package app.storage;

/** Storage places the system names in its environment, read once. */
public final class StoragePaths {

    /** Emulated storage root (EMULATED_STORAGE_TARGET); empty when the system sets none. */
    public static final String customRoot = System.getenv("EMULATED_STORAGE_TARGET");

    /** Further storages (SECONDARY_STORAGE), joined by File.pathSeparator; empty when none. */
    public static final String customPaths = System.getenv("SECONDARY_STORAGE");

    private StoragePaths() {
    }
}
