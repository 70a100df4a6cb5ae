/*
 * Room adapter that writes a file record as one row. createQuery gives the statement, and bind
 * fills its fifteen arguments through bindColumns, which PageUpdater also calls to fill its SET
 * list.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.FileItem;

/** Inserts (or replaces) one file record; the id column takes a new row id when the item's id is 0. */
public final class PageInsertAdapter extends EntityInsertionAdapter<FileItem> {

    public PageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // With OR REPLACE, a record whose id already has a row overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `FileItem` (`id`,`path`,`name`,`status`,`dateModified`,`size`,`uri`,`order`,"
                + "`isSelected`,`isExpanded`,`parentId`,`visible`,`text`,`margin`,`maxLines`)"
                + " VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FileItem item) {
        bindColumns(statement, item);
    }

    /** Binds the 15 columns of a record, in table order, to the arguments 1..15. */
    static void bindColumns(SupportSQLiteStatement statement, FileItem item) {
        // The argument order must match the column list of both this insert and PageUpdater's
        // update, so a change to either column list needs the same change here.
        statement.bindLong(1, item.id);
        bindText(statement, 2, item.path);
        bindText(statement, 3, item.name);
        statement.bindLong(4, item.status);
        statement.bindLong(5, item.dateModified);
        statement.bindLong(6, item.size);
        bindText(statement, 7, item.uri);
        statement.bindLong(8, item.order);
        // Booleans are stored as 1 or 0, because SQLite has no boolean type.
        statement.bindLong(9, item.isSelected ? 1L : 0L);
        statement.bindLong(10, item.isExpanded ? 1L : 0L);
        bindText(statement, 11, item.parentId);
        statement.bindLong(12, item.visible ? 1L : 0L);
        bindText(statement, 13, item.text);
        statement.bindLong(14, item.margin);
        statement.bindLong(15, item.maxLines);
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Nullable text fields are bound as SQL NULL rather than as a string, so a missing path,
        // name, uri, parentId or text is stored as NULL in the row.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
