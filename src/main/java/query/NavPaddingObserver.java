package query;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** A SQL query with its bound arguments (1-based, as in SQLite); null binds SQL NULL. */
public final class NavPaddingObserver implements SupportSQLiteQuery {
    private final String sql;
    private final Object[] args;

    /**
     * Every argument starts unbound, which bindTo sends as SQL NULL.
     */
    private NavPaddingObserver(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static NavPaddingObserver acquire(int argCount, String sql) {
        return new NavPaddingObserver(argCount, sql);
    }

    public void bindNull(int index) {
        // Index is 1-based: 0 or anything past argCount throws ArrayIndexOutOfBoundsException.
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /** Nothing is pooled, so there is nothing to hand back. */
    public void release() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return args.length;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                statement.bindNull(i + 1);
            } else {
                // args only ever hold String or null, since bindString is the only setter that
                // stores a value.
                statement.bindString(i + 1, (String) args[i]);
            }
        }
    }
}
