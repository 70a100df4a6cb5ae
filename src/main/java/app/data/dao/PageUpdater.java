/*
 * Room adapter that updates a file record in place. Every column is rewritten from the record, and
 * the row to change is found by the record's id.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.FileItem;

/** Writes all columns of a file record back to the row with the record's id. */
public final class PageUpdater extends EntityDeletionOrUpdateAdapter<FileItem> {

    public PageUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `FileItem` SET `id` = ?,`path` = ?,`name` = ?,`status` = ?,`dateModified` = ?,"
                + "`size` = ?,`uri` = ?,`order` = ?,`isSelected` = ?,`isExpanded` = ?,`parentId` = ?,`visible` = ?,"
                + "`text` = ?,`margin` = ?,`maxLines` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FileItem item) {
        PageInsertAdapter.bindColumns(statement, item);
        // Argument 16 is the WHERE id. For id 7 the query runs SET `id` = 7 ... WHERE `id` = 7, so
        // the id itself never changes.
        statement.bindLong(16, item.id);
    }
}
