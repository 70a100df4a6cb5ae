// Stand-in for Z3.k_2, an internal of Google's datatransport runtime in another build's naming, which no registry serves: the event store over its SQLite database; nothing in the app creates it.
package Z3;

import android.database.sqlite.SQLiteDatabase;

import P3.b_2;

public class k_2 {
    /** The encoding of payloads stored without an encoding name. */
    public static final b_2 f = new b_2("proto");

    private final SQLiteDatabase db;

    public k_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** The store's database. */
    public SQLiteDatabase e() {
        return db;
    }

    /** Work run over a query's result. */
    public interface a_2 {
        Object apply(Object obj);
    }
}
