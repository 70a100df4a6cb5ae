package app.data.dao;

import media.CameraScreen;

import storage.AcquiredStatement;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import androidx.room.RoomDatabase;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.db.AppDataBase_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;

import kotlinx.coroutines.B_2;

import util.FileUtils;

import query.PooledQuery;

import model.FileItem;

import app.image.io.StringDecoder;

import pages.PageInfo;
import pages.PageSpanMarker;
import pages.PageTreeBuilder;

import text.PageSpanText;

public final class PageDao implements CameraScreen {
    public final Object database;
    public final Object keys;
    public final Object indexMap;
    public final Object hashMapA;
    public final Object hashMapB;

    public PageDao(AppDataBase_Impl __db) {
        this.database = __db;
        this.keys = new PageInsertAdapter(__db, 0);
        this.indexMap = new PageDeleteAdapter(__db, 0);
        this.hashMapA = new PageDeleter(__db);
        this.hashMapB = new PageQueryAdapter(__db);
    }

    @Override
    public long keyAt(int index) {
        return ((long[]) this.keys)[index];
    }

    @Override
    public int indexOf(long key) {
        long[] sortedKeys = (long[]) this.keys;
        int index = FileUtils.binarySearchCeil(sortedKeys, key, false);
        return index >= sortedKeys.length ? -1 : index;
    }

    @Override
    public int size() {
        return ((long[]) this.keys).length;
    }

    public PageDao(PageTreeBuilder pageTree, HashMap horizontalIndexMap,
                   HashMap<String, PageInfo> bitmaps, HashMap<String, String> pagesOCR) {
        this.database = pageTree;
        this.hashMapA = bitmaps;
        this.hashMapB = pagesOCR;
        this.indexMap = Collections.unmodifiableMap(horizontalIndexMap);
        TreeSet<Long> allPageIds = new TreeSet<>();
        pageTree.collectPageIds(allPageIds, false);
        long[] allPageIdsArray = new long[allPageIds.size()];
        int i = 0;
        for (long pageId : allPageIds) {
            allPageIdsArray[i++] = pageId;
        }
        this.keys = allPageIdsArray;
    }

    public long insertPage(FileItem pages) {
        AppDataBase_Impl db = (AppDataBase_Impl) this.database;
        db.b();
        db.c();
        long rowId;
        try {
            PageInsertAdapter insertAdapter = (PageInsertAdapter) this.keys;
            AcquiredStatement acquired = insertAdapter.acquire();
            try {
                insertAdapter.bind(acquired, pages);
                rowId = acquired.statement.executeInsert();
            } finally {
                insertAdapter.release(acquired);
            }
            db.i();
        } finally {
            db.f();
        }
        return rowId;
    }

    public void insertPages(ArrayList<FileItem> pages) {
        AppDataBase_Impl db = (AppDataBase_Impl) this.database;
        db.b();
        db.c();
        try {
            PageDeleteAdapter deleteAdapter = (PageDeleteAdapter) this.indexMap;
            AcquiredStatement acquired = deleteAdapter.acquire();
            try {
                for (FileItem page : pages) {
                    deleteAdapter.bind(acquired, page);
                    acquired.statement.executeInsert();
                }
            } finally {
                deleteAdapter.release(acquired);
            }
            db.i();
        } finally {
            db.f();
        }
    }

    @Override
    public List buildPages(long nodeId) {
        PageSpanText.PageSpanEntry entry;
        PageTreeBuilder builder = (PageTreeBuilder) this.database;
        ArrayList<Pair<String, String>> leaves = new ArrayList<>();
        builder.collectLeaves(nodeId, builder.regionId, leaves);
        TreeMap<String, PageSpanText.PageSpanEntry> textAnnotations = new TreeMap<>();
        builder.collectTextAnnotations(nodeId, false, builder.regionId, textAnnotations);
        HashMap<String, PageInfo> pageInfos = (HashMap<String, PageInfo>) this.hashMapA;
        builder.applyPageInfos(nodeId, (Map) this.indexMap, pageInfos, builder.regionId, textAnnotations);
        ArrayList<PageSpanText> result = new ArrayList<>();

        for (Pair<String, String> leaf : leaves) {
            HashMap<String, String> bitmaps = (HashMap<String, String>) this.hashMapB;
            String transRotMag = leaf.second;
            String base64 = bitmaps.get(transRotMag);
            if (base64 == null) {
                continue;
            }
            byte[] decodedString = Base64.decode(base64, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            PageInfo pageInfo = pageInfos.get(leaf.first);
            Objects.requireNonNull(pageInfo);
            PageSpanText.PageSpanEntry pageSpanEntry = new PageSpanText.PageSpanEntry();
            pageSpanEntry.bitmap = bitmap;
            pageSpanEntry.position = pageInfo.position;
            pageSpanEntry.positionAnchor = 0;
            pageSpanEntry.line = pageInfo.line;
            pageSpanEntry.lineType = 0;
            pageSpanEntry.lineAnchor = pageInfo.lineAnchor;
            pageSpanEntry.size = pageInfo.width;
            pageSpanEntry.bitmapHeight = pageInfo.height;
            pageSpanEntry.verticalType = pageInfo.verticalType;
            PageSpanText pageSpanText = pageSpanEntry.build();
            result.add(pageSpanText);
        }
        for (Map.Entry<String, PageSpanText.PageSpanEntry> label : textAnnotations.entrySet()) {
            PageInfo pageInfo = pageInfos.get(label.getKey());
            Objects.requireNonNull(pageInfo);
            entry = label.getValue();
            CharSequence text = entry.text;
            Objects.requireNonNull(text);
            SpannableStringBuilder builder2 = (SpannableStringBuilder) text;
            for (PageSpanMarker span : builder2.getSpans(0, builder2.length(), PageSpanMarker.class)) {
                int start = builder2.getSpanStart(span);
                builder2.replace(start, builder2.getSpanEnd(span), "");
            }

            // Collapse runs of spaces and trim spaces at the ends and around line breaks
            for (int convert = 0; convert < builder2.length(); convert++) {
                if (builder2.charAt(convert) == ' ') {
                    int j = convert + 1;
                    while (j < builder2.length() && builder2.charAt(j) == ' ') j++;
                    int count = j - (convert + 1);
                    if (count > 0) builder2.delete(convert, convert + count);
                }
            }
            if (builder2.length() > 0 && builder2.charAt(0) == ' ') builder2.delete(0, 1);
            for (int i = 0; i < builder2.length() - 1; i++) {
                if (builder2.charAt(i) == '\n' && builder2.charAt(i + 1) == ' ') {
                    builder2.delete(i + 1, i + 2);
                }
            }
            if (builder2.length() > 0 && builder2.charAt(builder2.length() - 1) == ' ') {
                builder2.delete(builder2.length() - 1, builder2.length());
            }
            for (int i = 0; i < builder2.length() - 1; i++) {
                if (builder2.charAt(i) == ' ' && builder2.charAt(i + 1) == '\n') {
                    builder2.delete(i, i + 1);
                }
            }
            if (builder2.length() > 0 && builder2.charAt(builder2.length() - 1) == '\n') {
                builder2.delete(builder2.length() - 1, builder2.length());
            }
            entry.line = pageInfo.line;
            entry.lineType = pageInfo.lineType;
            entry.lineAnchor = pageInfo.lineAnchor;
            entry.position = pageInfo.position;
            entry.size = pageInfo.width;
            entry.textSizeType = pageInfo.textSizeType;
            entry.textSize = pageInfo.textSize;
            entry.verticalType = pageInfo.verticalType;
            PageSpanText pageSpanText = entry.build();
            result.add(pageSpanText);
        }
        return result;
    }

    public ArrayList<FileItem> getAllPages() {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        PooledQuery statement = PooledQuery.acquire(0, sql);
        ((RoomDatabase) this.database).b();
        Cursor cursor = ((RoomDatabase) this.database).h(statement);
        try {
            int idx_id = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_path = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_name = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_status = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_size = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_uri = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_order = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_parentId = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_visible = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_text = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_margin = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = B_2.j(cursor, StringDecoder.decode("", ""));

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

    public ArrayList<FileItem> getAllPagesSortedByName() {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        PooledQuery statement = PooledQuery.acquire(0, sql);
        ((RoomDatabase) this.database).b();
        Cursor cursor = ((RoomDatabase) this.database).h(statement);
        try {
            int idx_id = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_path = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_name = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_status = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_size = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_uri = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_order = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_parentId = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_visible = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_text = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_margin = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = B_2.j(cursor, StringDecoder.decode("", ""));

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

    public ArrayList<FileItem> getAllPagesSortedBySize() {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        PooledQuery statement = PooledQuery.acquire(0, sql);
        ((RoomDatabase) this.database).b();
        Cursor cursor = ((RoomDatabase) this.database).h(statement);
        try {
            int idx_id = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_path = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_name = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_status = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_size = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_uri = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_order = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_parentId = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_visible = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_text = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_margin = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = B_2.j(cursor, StringDecoder.decode("", ""));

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

    public ArrayList<FileItem> getAllPagesSortedByDate() {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        PooledQuery statement = PooledQuery.acquire(0, sql);
        ((RoomDatabase) this.database).b();
        Cursor cursor = ((RoomDatabase) this.database).h(statement);
        try {
            int idx_id = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_path = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_name = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_status = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_size = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_uri = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_order = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_parentId = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_visible = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_text = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_margin = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = B_2.j(cursor, StringDecoder.decode("", ""));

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
        PooledQuery statement = PooledQuery.acquire(1, sql);
        statement.bindLong(1, id);
        ((RoomDatabase) this.database).b();
        Cursor cursor = ((RoomDatabase) this.database).h(statement);
        try {
            int idx_id = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_path = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_name = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_status = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_size = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_uri = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_order = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_parentId = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_visible = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_text = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_margin = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = B_2.j(cursor, StringDecoder.decode("", ""));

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
        PooledQuery statement = PooledQuery.acquire(1, sql);
        if (path == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, path);
        }
        ((RoomDatabase) this.database).b();
        Cursor cursor = ((RoomDatabase) this.database).h(statement);
        try {
            int idx_id = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_path = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_name = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_status = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_size = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_uri = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_order = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_parentId = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_visible = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_text = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_margin = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = B_2.j(cursor, StringDecoder.decode("", ""));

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

    public FileItem findByUri(String uri) {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        PooledQuery statement = PooledQuery.acquire(1, sql);
        if (uri == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uri);
        }
        ((RoomDatabase) this.database).b();
        Cursor cursor = ((RoomDatabase) this.database).h(statement);
        try {
            int idx_id = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_path = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_name = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_status = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_size = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_uri = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_order = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_parentId = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_visible = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_text = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_margin = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = B_2.j(cursor, StringDecoder.decode("", ""));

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

    public FileItem findByTitle(String title) {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        PooledQuery statement = PooledQuery.acquire(1, sql);
        if (title == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, title);
        }
        ((RoomDatabase) this.database).b();
        Cursor cursor = ((RoomDatabase) this.database).h(statement);
        try {
            int idx_id = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_path = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_name = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_status = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_size = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_uri = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_order = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_parentId = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_visible = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_text = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_margin = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = B_2.j(cursor, StringDecoder.decode("", ""));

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

    public ArrayList<FileItem> findAllByTitle(String title) {
        StringDecoder.decode("", "");
        String sql = StringDecoder.decode("", "");
        PooledQuery statement = PooledQuery.acquire(1, sql);
        if (title == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, title);
        }
        ((RoomDatabase) this.database).b();
        Cursor cursor = ((RoomDatabase) this.database).h(statement);
        try {
            int idx_id = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_path = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_name = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_status = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_dateModified = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_size = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_uri = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_order = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isSelected = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_isExpanded = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_parentId = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_visible = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_text = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_margin = B_2.j(cursor, StringDecoder.decode("", ""));
            int idx_maxLines = B_2.j(cursor, StringDecoder.decode("", ""));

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
