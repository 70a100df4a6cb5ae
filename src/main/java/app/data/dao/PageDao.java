package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.db.AppDataBase_Impl;

import java.util.ArrayList;

import model.FileItem;

import app.image.io.StringDecoder;

public final class PageDao {
    public final AppDataBase_Impl database;
    public final PageInsertAdapter insertAdapter;
    public final PageDeleter pageDeleter;
    public final PageUpdater pageUpdater;

    public PageDao(AppDataBase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new PageInsertAdapter(__db);
        this.pageDeleter = new PageDeleter(__db);
        this.pageUpdater = new PageUpdater(__db);
    }

    public long insert(FileItem pages) {
        AppDataBase_Impl db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        long rowId;
        try {
            PageInsertAdapter insertAdapter = this.insertAdapter;
            SupportSQLiteStatement acquired = insertAdapter.acquire();
            try {
                insertAdapter.bind(acquired, pages);
                rowId = acquired.executeInsert();
            } finally {
                insertAdapter.release(acquired);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    public void insertAll(ArrayList<FileItem> pages) {
        AppDataBase_Impl db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            PageInsertAdapter insertAdapter = this.insertAdapter;
            SupportSQLiteStatement acquired = insertAdapter.acquire();
            try {
                for (FileItem page : pages) {
                    insertAdapter.bind(acquired, page);
                    acquired.executeInsert();
                }
            } finally {
                insertAdapter.release(acquired);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    public ArrayList<FileItem> getAllRecords() {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = ((RoomDatabase) this.database).query(statement);
        try {
            int idx_id = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_path = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_name = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_status = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_size = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_uri = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_order = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_parentId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_visible = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_text = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_margin = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));

            ArrayList<FileItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FileItem item = new FileItem();
                item.id = cursor.getLong(idx_id);
                item.path = cursor.getString(idx_path);
                item.name = cursor.getString(idx_name);
                item.status = cursor.getInt(idx_status);
                item.dateModified = cursor.getLong(idx_dateModified);
                item.size = cursor.getLong(idx_size);
                item.uri = cursor.getString(idx_uri);
                item.order = cursor.getLong(idx_order);
                item.isSelected = cursor.getLong(idx_isSelected) != 0;
                item.isExpanded = cursor.getInt(idx_isExpanded) != 0;
                item.parentId = cursor.getString(idx_parentId);
                item.visible = cursor.getInt(idx_visible) != 0;
                item.text = cursor.getString(idx_text);
                item.margin = cursor.getInt(idx_margin);
                item.maxLines = cursor.getInt(idx_maxLines);
                items.add(item);
            }
            return items;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public ArrayList<FileItem> getRecords() {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = ((RoomDatabase) this.database).query(statement);
        try {
            int idx_id = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_path = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_name = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_status = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_size = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_uri = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_order = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_parentId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_visible = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_text = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_margin = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));

            ArrayList<FileItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FileItem item = new FileItem();
                item.id = cursor.getLong(idx_id);
                item.path = cursor.getString(idx_path);
                item.name = cursor.getString(idx_name);
                item.status = cursor.getInt(idx_status);
                item.dateModified = cursor.getLong(idx_dateModified);
                item.size = cursor.getLong(idx_size);
                item.uri = cursor.getString(idx_uri);
                item.order = cursor.getLong(idx_order);
                item.isSelected = cursor.getLong(idx_isSelected) != 0;
                item.isExpanded = cursor.getInt(idx_isExpanded) != 0;
                item.parentId = cursor.getString(idx_parentId);
                item.visible = cursor.getInt(idx_visible) != 0;
                item.text = cursor.getString(idx_text);
                item.margin = cursor.getInt(idx_margin);
                item.maxLines = cursor.getInt(idx_maxLines);
                items.add(item);
            }
            return items;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public ArrayList<FileItem> getPendingRecords() {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = ((RoomDatabase) this.database).query(statement);
        try {
            int idx_id = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_path = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_name = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_status = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_size = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_uri = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_order = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_parentId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_visible = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_text = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_margin = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));

            ArrayList<FileItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FileItem item = new FileItem();
                item.id = cursor.getLong(idx_id);
                item.path = cursor.getString(idx_path);
                item.name = cursor.getString(idx_name);
                item.status = cursor.getInt(idx_status);
                item.dateModified = cursor.getLong(idx_dateModified);
                item.size = cursor.getLong(idx_size);
                item.uri = cursor.getString(idx_uri);
                item.order = cursor.getLong(idx_order);
                item.isSelected = cursor.getLong(idx_isSelected) != 0;
                item.isExpanded = cursor.getInt(idx_isExpanded) != 0;
                item.parentId = cursor.getString(idx_parentId);
                item.visible = cursor.getInt(idx_visible) != 0;
                item.text = cursor.getString(idx_text);
                item.margin = cursor.getInt(idx_margin);
                item.maxLines = cursor.getInt(idx_maxLines);
                items.add(item);
            }
            return items;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public ArrayList<FileItem> getRecentRecords() {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = ((RoomDatabase) this.database).query(statement);
        try {
            int idx_id = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_path = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_name = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_status = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_size = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_uri = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_order = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_parentId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_visible = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_text = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_margin = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));

            ArrayList<FileItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FileItem item = new FileItem();
                item.id = cursor.getLong(idx_id);
                item.path = cursor.getString(idx_path);
                item.name = cursor.getString(idx_name);
                item.status = cursor.getInt(idx_status);
                item.dateModified = cursor.getLong(idx_dateModified);
                item.size = cursor.getLong(idx_size);
                item.uri = cursor.getString(idx_uri);
                item.order = cursor.getLong(idx_order);
                item.isSelected = cursor.getLong(idx_isSelected) != 0;
                item.isExpanded = cursor.getInt(idx_isExpanded) != 0;
                item.parentId = cursor.getString(idx_parentId);
                item.visible = cursor.getInt(idx_visible) != 0;
                item.text = cursor.getString(idx_text);
                item.margin = cursor.getInt(idx_margin);
                item.maxLines = cursor.getInt(idx_maxLines);
                items.add(item);
            }
            return items;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public FileItem findById(long id) {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindLong(1, id);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = ((RoomDatabase) this.database).query(statement);
        try {
            int idx_id = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_path = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_name = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_status = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_size = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_uri = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_order = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_parentId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_visible = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_text = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_margin = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));

            FileItem result = null;
            if (cursor.moveToFirst()) {
                result = new FileItem();
                result.id = cursor.getLong(idx_id);
                result.path = cursor.getString(idx_path);
                result.name = cursor.getString(idx_name);
                result.status = cursor.getInt(idx_status);
                result.dateModified = cursor.getLong(idx_dateModified);
                result.size = cursor.getLong(idx_size);
                result.uri = cursor.getString(idx_uri);
                result.order = cursor.getLong(idx_order);
                result.isSelected = cursor.getLong(idx_isSelected) != 0;
                result.isExpanded = cursor.getInt(idx_isExpanded) != 0;
                result.parentId = cursor.getString(idx_parentId);
                result.visible = cursor.getInt(idx_visible) != 0;
                result.text = cursor.getString(idx_text);
                result.margin = cursor.getInt(idx_margin);
                result.maxLines = cursor.getInt(idx_maxLines);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public FileItem findByPath(String path) {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (path == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, path);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = ((RoomDatabase) this.database).query(statement);
        try {
            int idx_id = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_path = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_name = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_status = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_size = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_uri = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_order = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_parentId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_visible = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_text = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_margin = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));

            FileItem result = null;
            if (cursor.moveToFirst()) {
                result = new FileItem();
                result.id = cursor.getLong(idx_id);
                result.path = cursor.getString(idx_path);
                result.name = cursor.getString(idx_name);
                result.status = cursor.getInt(idx_status);
                result.dateModified = cursor.getLong(idx_dateModified);
                result.size = cursor.getLong(idx_size);
                result.uri = cursor.getString(idx_uri);
                result.order = cursor.getLong(idx_order);
                result.isSelected = cursor.getLong(idx_isSelected) != 0;
                result.isExpanded = cursor.getInt(idx_isExpanded) != 0;
                result.parentId = cursor.getString(idx_parentId);
                result.visible = cursor.getInt(idx_visible) != 0;
                result.text = cursor.getString(idx_text);
                result.margin = cursor.getInt(idx_margin);
                result.maxLines = cursor.getInt(idx_maxLines);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public FileItem findByUid(String uri) {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (uri == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uri);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = ((RoomDatabase) this.database).query(statement);
        try {
            int idx_id = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_path = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_name = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_status = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_size = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_uri = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_order = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_parentId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_visible = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_text = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_margin = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));

            FileItem result = null;
            if (cursor.moveToFirst()) {
                result = new FileItem();
                result.id = cursor.getLong(idx_id);
                result.path = cursor.getString(idx_path);
                result.name = cursor.getString(idx_name);
                result.status = cursor.getInt(idx_status);
                result.dateModified = cursor.getLong(idx_dateModified);
                result.size = cursor.getLong(idx_size);
                result.uri = cursor.getString(idx_uri);
                result.order = cursor.getLong(idx_order);
                result.isSelected = cursor.getLong(idx_isSelected) != 0;
                result.isExpanded = cursor.getInt(idx_isExpanded) != 0;
                result.parentId = cursor.getString(idx_parentId);
                result.visible = cursor.getInt(idx_visible) != 0;
                result.text = cursor.getString(idx_text);
                result.margin = cursor.getInt(idx_margin);
                result.maxLines = cursor.getInt(idx_maxLines);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public FileItem findByName(String title) {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (title == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, title);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = ((RoomDatabase) this.database).query(statement);
        try {
            int idx_id = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_path = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_name = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_status = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_size = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_uri = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_order = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_parentId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_visible = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_text = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_margin = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));

            FileItem result = null;
            if (cursor.moveToFirst()) {
                result = new FileItem();
                result.id = cursor.getLong(idx_id);
                result.path = cursor.getString(idx_path);
                result.name = cursor.getString(idx_name);
                result.status = cursor.getInt(idx_status);
                result.dateModified = cursor.getLong(idx_dateModified);
                result.size = cursor.getLong(idx_size);
                result.uri = cursor.getString(idx_uri);
                result.order = cursor.getLong(idx_order);
                result.isSelected = cursor.getLong(idx_isSelected) != 0;
                result.isExpanded = cursor.getInt(idx_isExpanded) != 0;
                result.parentId = cursor.getString(idx_parentId);
                result.visible = cursor.getInt(idx_visible) != 0;
                result.text = cursor.getString(idx_text);
                result.margin = cursor.getInt(idx_margin);
                result.maxLines = cursor.getInt(idx_maxLines);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public ArrayList<FileItem> findByParent(String title) {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (title == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, title);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = ((RoomDatabase) this.database).query(statement);
        try {
            int idx_id = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_path = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_name = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_status = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_size = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_uri = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_order = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_parentId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_visible = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_text = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_margin = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));

            ArrayList<FileItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FileItem item = new FileItem();
                item.id = cursor.getLong(idx_id);
                item.path = cursor.getString(idx_path);
                item.name = cursor.getString(idx_name);
                item.status = cursor.getInt(idx_status);
                item.dateModified = cursor.getLong(idx_dateModified);
                item.size = cursor.getLong(idx_size);
                item.uri = cursor.getString(idx_uri);
                item.order = cursor.getLong(idx_order);
                item.isSelected = cursor.getLong(idx_isSelected) != 0;
                item.isExpanded = cursor.getInt(idx_isExpanded) != 0;
                item.parentId = cursor.getString(idx_parentId);
                item.visible = cursor.getInt(idx_visible) != 0;
                item.text = cursor.getString(idx_text);
                item.margin = cursor.getInt(idx_margin);
                item.maxLines = cursor.getInt(idx_maxLines);
                items.add(item);
            }
            return items;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
