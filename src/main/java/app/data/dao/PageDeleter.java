/*
 * Room adapter for deleting file records: Room runs this query once for each record it is given,
 * binding that record's id to the single argument.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.FileItem;

/** Deletes file records by their id. */
public final class PageDeleter extends EntityDeletionOrUpdateAdapter<FileItem> {

    public PageDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `FileItem` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FileItem item) {
        // Only the id is bound, so a record whose id matches no row deletes nothing.
        statement.bindLong(1, item.id);
    }
}
