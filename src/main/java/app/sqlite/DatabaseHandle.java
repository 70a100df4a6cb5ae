/*
 * Closeable handle to an open database, returned by SqliteOpenHelper.
 */
package app.sqlite;

import java.io.Closeable;

public interface DatabaseHandle extends Closeable {
}
