/*
 * Contract for opening a SQLite database. A factory receives a Configuration2 holding the context,
 * name, callback and data-loss flag, and returns the helper. The helper hands out a writable
 * DatabaseHandle and toggles write-ahead logging.
 */
package app.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.File;

public interface SqliteOpenHelper extends Closeable {
    void setWriteAheadLoggingEnabled(boolean enabled);
    abstract class Callback {
        /**
         * Passed in by the caller and kept unchanged.
         */
        public final int version;
        public Callback(int version) {
            this.version = version;
        }
        /**
         * ":memory:" in any letter case, or a path that is blank after trimming, is skipped; "  "
         * trims to empty and returns. A null path throws NullPointerException. Any failure during
         * deletion is swallowed.
         */
        public static void deleteDatabase(String path) {
            if (path.equalsIgnoreCase(":memory:") || path.trim().length() == 0) {
                return;
            }
            try {
                SQLiteDatabase.deleteDatabase(new File(path));
            } catch (Exception ignored) {
            }
        }
    }

    interface OpenHelperFactory {
        SqliteOpenHelper create(Configuration2 configuration);
    }

    final class Configuration2 {
        public final Context context;
        public final String name;
        public final Callback callback;
        /**
         * Flag passed with the other settings to the factory.
         */
        public final boolean allowDataLoss;

        public Configuration2(Context context, String name, Callback callback, boolean allowDataLoss) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.allowDataLoss = allowDataLoss;
        }
    }

    app.sqlite.DatabaseHandle getWritableDatabase();
}
