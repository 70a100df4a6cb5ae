/*
 * Provides a lazily made, process-wide singleton whose two manager fields stay null until they are
 * assigned.
 */
package registry;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.g0_2;

/**
 * Holds the file and md5 managers that PdfApplication creates at start.
 */
public final class ManagerRegistry {
    private static volatile ManagerRegistry instance;

    public g0_2 fileManager;
    public c_2 md5Manager;

    public static ManagerRegistry getInstance() {
        // Double-checked locking means only the first calls take the lock. The volatile field
        // makes the unlocked read see a fully built instance.
        if (instance == null) {
            synchronized (ManagerRegistry.class) {
                if (instance == null) {
                    instance = new ManagerRegistry();
                }
            }
        }
        return instance;
    }
}
