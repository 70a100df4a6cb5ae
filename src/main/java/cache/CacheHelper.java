package cache;

/** The app's cache; it is set up once, before the first item is stored. */
public class CacheHelper {
    private static CacheHelper instance;

    public boolean prepared;

    public static synchronized CacheHelper getInstance() {
        // Created lazily under the class lock, so concurrent first calls share one instance.
        if (instance == null) {
            instance = new CacheHelper();
        }
        return instance;
    }

    /** Sets the cache up; later calls find it ready. */
    public synchronized void prepare() {
        prepared = true;
    }
}
