package share;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import loader.FileListCallback;
import model.FileItem;

/**
 * Loads, for the home screen, the PDF files shared into the app (kept in sharedFiles under the
 * shared uri until the home screen takes them) and the list of PDF files on the device.
 * The list is loaded once and kept in shareTask; setting shareTask to null makes the next
 * loadFiles load it again.
 */
public final class SharePdfLoader {

    private static volatile SharePdfLoader instance;

    /** Shared files read so far, by the shared uri as the intent carries it. */
    public static final Map<String, FileItem> sharedFiles = new ConcurrentHashMap<>();

    /** The file list load, kept once started; null when the list must be loaded again. */
    public volatile Future<ArrayList<FileItem>> shareTask;

    private final Context context;
    /**
     * There is one thread, so shared-file reads, list queries and the waits in loadFiles run in
     * the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This counts the reads that are queued or running; it is changed only in the synchronized
     * begin and end.
     */
    private int running;

    private SharePdfLoader(Context context) {
        // The application context is preferred when there is one, so the singleton does not hold
        // on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SharePdfLoader getInstance(Context context) {
        // This is double-checked locking. The volatile field lets threads that skip the lock see a
        // fully built object, and only the first caller's context is used.
        if (instance == null) {
            synchronized (SharePdfLoader.class) {
                if (instance == null) {
                    instance = new SharePdfLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reads the file shared under shareUri (none when null) into sharedFiles, and starts the file
     * list load unless it is already kept; refresh drops the kept list first.
     */
    public void load(String shareUri, boolean refresh) {
        if (refresh) {
            // Dropping the kept task makes fileListTask below queue a new query; a query that is
            // already running still finishes.
            shareTask = null;
        }
        if (!TextUtils.isEmpty(shareUri)) {
            // The read is counted before it is queued, so isWaitingScanning is true at once rather
            // than only after the thread picks it up.
            begin();
            executor.execute(() -> {
                try {
                    FileItem item = readShared(shareUri);
                    if (item != null) {
                        // An unreadable share leaves no entry, and a later share of the same uri
                        // replaces the earlier entry.
                        sharedFiles.put(shareUri, item);
                    }
                } finally {
                    // This sits in finally so that an exception in readShared does not leave the
                    // count raised.
                    end();
                }
            });
        }
        fileListTask();
    }

    /** True while a shared file or the file list is still being read. */
    public synchronized boolean isWaitingScanning() {
        return running > 0;
    }

    /** Hands the file list to the callback on the main thread, loading it first when needed. */
    public void loadFiles(FileListCallback callback) {
        // The task is fetched before queuing, so the wait below is always queued after the list
        // query and never blocks the single thread forever.
        Future<ArrayList<FileItem>> task = fileListTask();
        executor.execute(() -> {
            ArrayList<FileItem> files;
            try {
                files = task.get();
            } catch (Exception e) {
                files = new ArrayList<>();
            }
            ArrayList<FileItem> result = files;
            if (callback != null) {
                mainHandler.post(() -> callback.onLoaded(result));
            }
        });
    }

    /**
     * Synchronized so that two callers cannot both find no task and queue two queries.
     */
    private synchronized Future<ArrayList<FileItem>> fileListTask() {
        Future<ArrayList<FileItem>> task = shareTask;
        if (task == null) {
            begin();
            task = executor.submit(() -> {
                try {
                    return queryPdfFiles();
                } finally {
                    end();
                }
            });
            // The task is kept even after it finishes, so later calls reuse its result until
            // load(..., true) drops it.
            shareTask = task;
        }
        return task;
    }

    private synchronized void begin() {
        running++;
    }

    private synchronized void end() {
        running--;
    }

    /** The PDF files the media store knows, newest first, that still exist. */
    private ArrayList<FileItem> queryPdfFiles() {
        ArrayList<FileItem> files = new ArrayList<>();
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                projection, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{"application/pdf"},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            // A null cursor yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows whose file has no path or no longer exists on disk are skipped.
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                FileItem item = new FileItem();
                item.id = cursor.getLong(0);
                item.path = path;
                item.name = cursor.isNull(2) ? new File(path).getName() : cursor.getString(2);
                item.size = cursor.getLong(3);
                // DATE_MODIFIED is in seconds; for example, 12 becomes 12000 ms.
                item.modifiedTime = cursor.getLong(4) * 1000L;
                item.lastModified = item.modifiedTime;
                item.mimeType = "application/pdf";
                files.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }

    /** The shared file: a file uri as it is, a content uri copied into the cache; null if unreadable. */
    private FileItem readShared(String shareUri) {
        Uri uri = Uri.parse(shareUri);
        FileItem item = new FileItem();
        item.uri = shareUri;
        item.mimeType = "application/pdf";
        // A uri with no scheme counts as a plain file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            // getPath is null for opaque uris, and then the whole string is used as the path.
            File file = new File(uri.getPath() == null ? shareUri : uri.getPath());
            if (!file.isFile()) {
                return null;
            }
            item.path = file.getAbsolutePath();
            item.name = file.getName();
        } else {
            ContentResolver resolver = context.getContentResolver();
            String name = null;
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(name)) {
                name = uri.getLastPathSegment();
            }
            if (TextUtils.isEmpty(name)) {
                name = "shared.pdf";
            }
            // Only the last path part of the name is kept, so separators in the name do not create
            // subfolders.
            name = new File(name).getName();
            File dir = new File(context.getCacheDir(), "share");
            dir.mkdirs();
            // A share with the same name overwrites the earlier copy in the cache.
            File file = new File(dir, name);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A partial copy is deleted so that no half-written file is kept.
                file.delete();
                return null;
            }
            item.path = file.getAbsolutePath();
            item.name = name;
        }
        // Size and time come from the file on disk in both branches; for a content uri, that file
        // is the cache copy.
        File file = new File(item.path);
        item.size = file.length();
        item.modifiedTime = file.lastModified();
        item.lastModified = item.modifiedTime;
        return item;
    }
}
