/*
 * Static helpers that read and write FileItem records through the DAO of the AppDataBase
 * singleton, one database operation per call. Deletes and the update run inside an explicit Room
 * transaction and post a ChangeEvent on the default EventBus: code 0 for a single delete, 1 for a
 * batch delete and 2 for an update. Deletes post before touching the database, while the update
 * posts only after its transaction ends. The insert, load, find and update methods report failures
 * to Crashlytics and return a default value, but certain exact exception classes end the process.
 * loadValidRecords also prunes, from the list and the database, records it treats as empty.
 */
package app.files.store;

import org.greenrobot.eventbus.EventBus;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.export.DebugLog;

import app.data.dao.PageDeleter;
import app.data.dao.PageDao;
import app.data.dao.PageUpdater;

import app.image.io.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteFullException;
import android.os.Process;

import androidx.room.RoomDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.db.AppDataBase;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.ArrayList;
import java.util.Iterator;

import app.event.ChangeEvent;

import model.FileItem;

import app.json.JsonHelper;

public final class FileRecordStore {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        StringDecoder.decode("FmIjYRZhKGVy", "Sd3zfG0n");
    }

    /**
     * The event is posted before the delete runs, so subscribers hear about it even if the delete
     * then throws. Nothing is caught here, so DAO and SQLite errors reach the caller. Which row is
     * removed depends only on what PageDeleter.bind binds from the item.
     */
    public static void deleteRecord(Context context, FileItem item) {
        ChangeEvent event = new ChangeEvent(0);
        event.item = item;
        EventBus.getDefault().post(event);
        PageDao dao = AppDataBase.getInstance(context).getDao();
        RoomDatabase database = dao.database;
        // Room's guard against running this blocking transaction inside a suspending one. It
        // throws before any transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            PageDeleter deleter = dao.pageDeleter;
            // The statement comes from the deleter and must go back to it. The release sits in the
            // inner finally so the statement is returned even when bind or execute throws.
            SupportSQLiteStatement statement = deleter.acquire();
            try {
                deleter.bind(statement, item);
                // database.setTransactionSuccessful() below runs only when this statement completes without throwing.
                // database.endTransaction() runs in every case, because it sits in the outer finally.
                statement.executeUpdateDelete();
            } finally {
                deleter.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The event carries the whole list. All deletes share one transaction: if handleMultiple
     * throws, endTransaction runs without the success mark and none of them are committed. An
     * empty list still posts the event and commits an empty transaction.
     */
    public static void deleteRecords(Context context, ArrayList<FileItem> items) {
        ChangeEvent event = new ChangeEvent(1);
        event.files = items;
        EventBus.getDefault().post(event);
        PageDao dao = AppDataBase.getInstance(context).getDao();
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.pageDeleter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Any caught exception is swallowed, so the caller gets no signal that the insert failed. The
     * getClass comparison matches only those exact classes, not their subclasses.
     */
    public static void insertRecords(Context context, ArrayList<FileItem> items) {
        try {
            AppDataBase.getInstance(context).getDao().insertAll(items);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            StringDecoder.decode("O24dZQp0H2Q1SDFzLG8GeXZhM2F6aTx0RD4-", "z5Yy8nPK");
            e.getMessage();
            synchronized (SyncLock.class) {}
            // A full database or an oversized row ends the process.
            if (e.getClass() == SQLiteFullException.class || e.getClass() == SQLiteBlobTooBigException.class) {
                Process.killProcess(Process.myPid());
            }
        }
    }

    /**
     * Returns the value the DAO insert returns. When an exception is caught it returns the initial
     * 0, so a caller cannot tell a failure from a returned 0.
     */
    public static long insertRecord(Context context, FileItem item) {
        long id = 0L;
        try {
            id = AppDataBase.getInstance(context).getDao().insert(item);
            StringDecoder.decode("CWEPYWE=", "DjhnHkxU");
            StringDecoder.decode("J3AKYQxlBnQ2bXBEOk0VblNnInIYai52WTp7NSk=", "8Ilp5FWC");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            StringDecoder.decode("BW4kZTp0JWQRSC1zGm9CeQNuP297Pj4=", "WgreeEiL");
            e.getMessage();
            synchronized (SyncLock.class) {}
            if (e.getClass() == SQLiteFullException.class || e.getClass() == SQLiteBlobTooBigException.class) {
                Process.killProcess(Process.myPid());
            }
        }
        return id;
    }

    /**
     * Loads records, then drops each one whose settings select type is 0 and whose images JSON
     * yields no images, deleting it from the database too. For example, with three records where
     * only the second meets both tests, two are returned and one ChangeEvent(0) is posted.
     * Throwable is caught, so an OutOfMemoryError also lands in the handler.
     */
    public static ArrayList<FileItem> loadValidRecords(Context context) {
        ArrayList<FileItem> records = new ArrayList<>();
        try {
            // If getRecords throws, the empty list from the line above is returned. If a later
            // step throws, the list returned is the DAO list with only the records pruned so far
            // removed.
            records = AppDataBase.getInstance(context).getDao().getRecords();
            Iterator<FileItem> iterator = records.iterator();
            while (iterator.hasNext()) {
                FileItem record = iterator.next();
                if (JsonHelper.getSelectType(record.settingsJson) == 0
                        && JsonHelper.jsonToImages(record.imagesJson).isEmpty()) {
                    // Removing through the iterator avoids a ConcurrentModificationException on
                    // the list being walked. The database row is then deleted separately, and
                    // deleteRecord's exceptions fall into the catch below.
                    iterator.remove();
                    deleteRecord(context, record);
                }
            }
        } catch (Throwable t) {
            FirebaseCrashlytics.getInstance().recordException(t);
            StringDecoder.decode("I3ULcgFBI2xtPj4=", "v7KYOSw1");
            t.getMessage();
            synchronized (SyncLock.class) {}
            // Only an exact SQLiteBlobTooBigException or OutOfMemoryError ends the process. Any
            // other Throwable is recorded and the current contents of records are returned.
            if (t.getClass() == SQLiteBlobTooBigException.class || t.getClass() == OutOfMemoryError.class) {
                StringDecoder.decode("DWE2YWE=", "jQwfulii");
                StringDecoder.decode("J3AKYQxlBnQ2bXBEOk0VblNnInIYai52OTp_NWTm2rC0jcDlwpOqvNHl4Lg=", "XKMO5J6b");
                t.getMessage();
                Process.killProcess(Process.myPid());
            }
        }
        return records;
    }

    /**
     * Returns the DAO's full record list, or an empty list when the query fails without ending the
     * process. findRecordsByPath builds on this. Unlike the other loaders, failures are also
     * printed and passed to DebugLog.logError.
     */
    public static ArrayList<FileItem> loadAllRecords(Context context) {
        ArrayList<FileItem> records = new ArrayList<>();
        try {
            System.currentTimeMillis();
            records = AppDataBase.getInstance(context).getDao().getAllRecords();
            StringDecoder.decode("BmJ0YRhhLmVyPkRxQGUKeQBsCUMDbgBlG3RydARtNyB_IA==", "DoB9vIcC");
            System.currentTimeMillis();
            synchronized (SyncLock.class) {}
        } catch (Throwable t) {
            t.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(t);
            StringDecoder.decode("HHUCcitBAmwPbxR2UHIMPn8-", "qQmgRnUi");
            t.getMessage();
            DebugLog.logError();
            if (t.getClass() == SQLiteBlobTooBigException.class || t.getClass() == OutOfMemoryError.class) {
                StringDecoder.decode("D2EiYWE=", "gFnCokE9");
                StringDecoder.decode("GXAzYTxlPHQSbWxEDE1RbitnPHJrajt2DTpfNV_m2LCKjfnl8pOQvPXl_Lg=", "usBmlkvM");
                t.getMessage();
                Process.killProcess(Process.myPid());
            }
        }
        return records;
    }

    /**
     * Returns whatever the DAO's pending query yields. It follows the same failure policy as
     * loadAllRecords, but without printing or DebugLog.
     */
    public static ArrayList<FileItem> loadPendingRecords(Context context) {
        ArrayList<FileItem> list = new ArrayList<>();
        try {
            list = AppDataBase.getInstance(context).getDao().getPendingRecords();
        } catch (Throwable t) {
            FirebaseCrashlytics.getInstance().recordException(t);
            StringDecoder.decode("HXUycjFBGWwxaShlHT4OPg==", "o8DBy2jx");
            t.getMessage();
            synchronized (SyncLock.class) {}
            if (t.getClass() == SQLiteBlobTooBigException.class || t.getClass() == OutOfMemoryError.class) {
                StringDecoder.decode("VWE2YWE=", "gD4WPZZ7");
                StringDecoder.decode("GXAzYTxlPHQSbWxEDE1RbitnPHJrajt2CzpQNWLm3rCKjfnl8pOQvPXl_Lg=", "8nVKjdKK");
                t.getMessage();
                Process.killProcess(Process.myPid());
            }
        }
        return list;
    }

    /**
     * Same shape as loadAllRecords, but backed by the DAO's recent-records query.
     */
    public static ArrayList<FileItem> loadRecentRecords(Context context) {
        ArrayList<FileItem> recent = new ArrayList<>();
        try {
            System.currentTimeMillis();
            recent = AppDataBase.getInstance(context).getDao().getRecentRecords();
            StringDecoder.decode("KGIaYSZhEmVJPnpxG2VCeQtsNUMqbixlAHRsdA5tCyBRIA==", "n8IprLgn");
            System.currentTimeMillis();
            synchronized (SyncLock.class) {}
        } catch (Throwable t) {
            t.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(t);
            StringDecoder.decode("HXUycjFBGWw0byp2C3JEPnQ-", "2YVVDLB8");
            t.getMessage();
            DebugLog.logError();
            if (t.getClass() == SQLiteBlobTooBigException.class || t.getClass() == OutOfMemoryError.class) {
                StringDecoder.decode("M2EPYWE=", "tQmL2Ba4");
                StringDecoder.decode("M3ADYTBlOHQpbVJEV00ZbiBnAHJCahd2CDpmNUTmx7Cgjcnl_pOUvM7lwrg=", "koFgDqUQ");
                t.getMessage();
                Process.killProcess(Process.myPid());
            }
        }
        return recent;
    }

    /**
     * Returns the DAO result directly, or null on a caught exception. Unlike the loaders, only an
     * exact SQLiteFullException ends the process here.
     */
    public static FileItem findRecordByName(Context context, String name) {
        try {
            return AppDataBase.getInstance(context).getDao().findByName(name);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            if (e.getClass() == SQLiteFullException.class) {
                Process.killProcess(Process.myPid());
            }
            return null;
        }
    }

    /**
     * On a caught exception this returns a new blank FileItem rather than null, so callers that
     * test for null will not detect the failure. A lookup that finds nothing still returns
     * whatever the DAO returns.
     */
    public static FileItem findRecordById(Context context, long id) {
        try {
            return AppDataBase.getInstance(context).getDao().findById(id);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            StringDecoder.decode("I3ULcgFGPW8-STw-Zj4=", "e0iDIWCe");
            e.getMessage();
            synchronized (SyncLock.class) {}
            if (e.getClass() == SQLiteFullException.class) {
                StringDecoder.decode("DWE2YWE=", "oLIJsxYu");
                StringDecoder.decode("J3AKYQxlBnQ2bXBEOk0VblNnInIYai52DTpNNVjm27C0jcDlwpOqvNHl4Lg=", "lyqN8Wva");
                e.getMessage();
                Process.killProcess(Process.myPid());
            }
            return new FileItem();
        }
    }

    /**
     * Returns null on any caught exception that does not end the process. Only an exact
     * SQLiteFullException ends it.
     */
    public static FileItem findRecordByUid(Context context, String uid) {
        try {
            return AppDataBase.getInstance(context).getDao().findByUid(uid);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            StringDecoder.decode("HXUycjFJGHAYcjBQCmZyeRpkP1AkdDI-cD4=", "fvOfNvfT");
            e.getMessage();
            synchronized (SyncLock.class) {}
            if (e.getClass() == SQLiteFullException.class) {
                StringDecoder.decode("M2EPYWE=", "K4ahbQsx");
                StringDecoder.decode("J3AKYQxlBnQ2bXBEOk0VblNnInIYai52MDphNWfmzLC0jcDlwpOqvNHl4Lg=", "QUNYSqrf");
                e.getMessage();
                Process.killProcess(Process.myPid());
            }
            return null;
        }
    }

    /**
     * Uses the same failure policy as findRecordByUid: null on a caught exception, and only an
     * exact SQLiteFullException ends the process.
     */
    public static FileItem findRecordByPath(Context context, String path) {
        try {
            return AppDataBase.getInstance(context).getDao().findByPath(path);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            StringDecoder.decode("GXVdcjBCMlAoZiphQWhGPj4=", "UPh8IK9m");
            e.getMessage();
            synchronized (SyncLock.class) {}
            if (e.getClass() == SQLiteFullException.class) {
                StringDecoder.decode("M2EPYWE=", "SUrtrpik");
                StringDecoder.decode("GXAzYTxlPHQSbWxEDE1RbitnPHJrajt2MTpENWTm0bCKjfnl8pOQvPXl_Lg=", "6BXOPpMD");
                e.getMessage();
                Process.killProcess(Process.myPid());
            }
            return null;
        }
    }

    /**
     * The DAO results are copied into a fresh ArrayList, so callers always get a list of their
     * own. If the query throws, that list stays empty.
     */
    public static ArrayList<FileItem> findRecordsByParent(Context context, String parentId) {
        ArrayList<FileItem> records = new ArrayList<>();
        try {
            records.addAll(AppDataBase.getInstance(context).getDao().findByParent(parentId));
        } catch (Throwable t) {
            t.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(t);
            StringDecoder.decode("HXUycjFTFG0SUCV0BlB0RnQ-Pg==", "EBRgx4fF");
            t.getMessage();
            synchronized (SyncLock.class) {}
            if (t.getClass() == SQLiteBlobTooBigException.class || t.getClass() == OutOfMemoryError.class) {
                StringDecoder.decode("M2EPYWE=", "oPbPEZSW");
                StringDecoder.decode("P3UtchBTM20pUBt0XVA8RmlEB00NbhdnDHJ8agx2Mzp6NWHm_LC0jeLlwJPQvPrl-bg=", "mcNHiRfc");
                t.getMessage();
                Process.killProcess(Process.myPid());
            }
        }
        return records;
    }

    /** Every stored record whose file is at this path (see loadAllRecords); empty when none. */
    public static ArrayList<FileItem> findRecordsByPath(Context context, String path) {
        ArrayList<FileItem> records = new ArrayList<>();
        // Filters in memory over every stored record instead of issuing a path query. If the full
        // load fails, it returns an empty list, and so does this method.
        for (FileItem item : loadAllRecords(context)) {
            // TextUtils.equals treats two nulls as equal, so a null path matches records whose
            // path is null. Null entries in the loaded list are skipped.
            if (item != null && TextUtils.equals(item.path, path)) {
                records.add(item);
            }
        }
        return records;
    }

    /**
     * Returns the number of rows the bound update statement changed. It returns 0 when nothing
     * matched or when the update threw before a count was stored. The change event is posted only
     * after the transaction has ended.
     */
    public static int updateRecord(Context context, FileItem item) {
        int affected = 0;
        try {
            // Always assigned before use: the inner try either stores the count or throws past the
            // line that reads it.
            int updated;
            PageDao dao = AppDataBase.getInstance(context).getDao();
            RoomDatabase database = dao.database;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                PageUpdater updater = dao.pageUpdater;
                SupportSQLiteStatement statement = updater.acquire();
                try {
                    updater.bind(statement, item);
                    // setTransactionSuccessful below is reached only if this statement and the
                    // release return normally. Otherwise endTransaction rolls the update back.
                    updated = statement.executeUpdateDelete();
                } finally {
                    updater.release(statement);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // Once the transaction is done, the count is returned even if the notification fails.
            affected = updated;
            StringDecoder.decode("DWE2YWE=", "GohMszmM");
            StringDecoder.decode("GXAzYTxlPHQSbWxEDE1RbitnPHJrajt2VToGOCk=", "DkxM41OY");
            ChangeEvent event = new ChangeEvent(2);
            event.item = item;
            EventBus.getDefault().post(event);
            return affected;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            StringDecoder.decode("J3AKYQxlBnQ2bWY-Pg==", "4C4aPbH3");
            e.getMessage();
            synchronized (SyncLock.class) {}
            // Exact class comparison: only these two SQLite exception types end the process. Every
            // other exception returns the current value of affected.
            if (e.getClass() == SQLiteFullException.class || e.getClass() == SQLiteBlobTooBigException.class) {
                StringDecoder.decode("DWE2YWE=", "NponJmzz");
                StringDecoder.decode("J3AKYQxlBnQ2bXBEOk0VblNnInIYai52KjpJMH0ph5Xi5uOunbrc5e-Cvbi4", "KxMaBiRi");
                e.getMessage();
                Process.killProcess(Process.myPid());
            }
            return affected;
        }
    }
}
