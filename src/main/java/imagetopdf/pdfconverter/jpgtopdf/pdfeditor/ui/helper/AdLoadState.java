/*
 * Holds the process-wide file lists for the home screen in one instance, made on first use and
 * bound to the application context. scan runs FileScanner on a single-thread executor and turns
 * each path into its stored record or a new one. finishScan then filters and sorts those records,
 * publishes them as mode 3 through submitList, which clears loading and queues a PdfParseTask, and
 * tells the listener and EventBus. save, addItem, update and onRecordRemoved keep items, records,
 * the per-mode lists and the open file in step by record id, under the instance's monitor.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import android.content.Context;
import android.text.TextUtils;

import app.event.FinishScanPdfEvent;
import app.file.scan.FileScanner;
import app.files.store.FileRecordStore;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SafUtil;
import model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * The home file store: the list of PDF and office files the storage scan found, filtered and
 * sorted for the home screen, with the stored records and the lists each tab published.
 * One per process; the scan and list tasks run on its single executor.
 */
public final class AdLoadState {

    private static AdLoadState instance;

    /** SD card access (tree URI) of the app, made with the store. */
    public static SafUtil safUtil;

    public final Context context;
    /**
     * With a single thread, a PdfParseTask queued by submitList runs only after the scan task that
     * queued it has returned.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** True while a scan is filling the list. */
    public volatile boolean loading;
    /** When the running scan started (ms since the epoch), for its time log. */
    public long startTime;
    /** When the last scan ended (ms since the epoch; see ScanCompleteNotifier). */
    public long lastScanTime;
    /** Set to end a running PDF parse (PdfParseTask) before its next file. */
    public volatile boolean stopParsing;
    /** The home list (mode 3). */
    public ArrayList<FileItem> items = new ArrayList<>();
    /** The stored records the lists were made from. */
    public final ArrayList<FileItem> records = new ArrayList<>();
    /** The lists published per mode (1 recent, 2 favourites, 3 home, 4 all records). */
    public final HashMap<Integer, ArrayList<FileItem>> lists = new HashMap<>();
    /** Lower-cased paths to leave out of the lists: hidden by the user, or gone (renamed, deleted). */
    public final HashSet<String> hiddenPaths = new HashSet<>();
    /**
     * Filled by onRecordRemoved. save and addItem take a path out again when a record is stored
     * under it anew.
     */
    public final HashSet<String> removedPaths = new HashSet<>();
    /** Lower-cased paths the scan skips: the ones it listed already (see addFiles), and the hidden ones. */
    public final HashSet<String> knownPaths = new HashSet<>();
    /**
     * The same set object as hiddenPaths, not a copy, so adding to either one changes both.
     */
    public final HashSet<String> ignoredPaths = hiddenPaths;
    /** The files the scan found so far (see ScanTask); told one by one to the listener. */
    public final ArrayList<FileItem> files = new ArrayList<>();
    public volatile FileFoundListener listener;
    /** Told when a scan is reset and when it finishes (see ui.callback.ItemListener). */
    public volatile ui.callback.ItemListener itemListener;
    /** The file and the folder open now, kept in step with updates of their records. */
    public FileItem currentFile;
    public FileItem currentFolder;
    /** Told the home list when a scan ends; the fragment that set it clears it when its view goes. */
    public volatile OnListLoadedCallback callback;

    private AdLoadState(Context context) {
        // Uses the application context when there is one, so the singleton does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The first caller's context fixes the context for the process, and later callers' contexts
     * are ignored. safUtil is made only once, together with the instance.
     */
    public static synchronized AdLoadState getInstance(Context context) {
        if (instance == null) {
            instance = new AdLoadState(context);
            safUtil = new SafUtil(instance.context);
        }
        return instance;
    }

    public ArrayList<FileItem> getItems() {
        // Returns the live list, not a copy. A mode 3 submitList swaps in a new list, so a caller
        // that holds this one keeps the old contents after a scan.
        return items;
    }

    /** Adds the stored records that are still pending (FileItem.isPending) to the list. */
    public synchronized void addPendingRecords(ArrayList list) {
        for (FileItem record : records) {
            if (record.isPending()) {
                list.add(record);
            }
        }
    }

    /** Scans the storage again for the listener (see scan); force scans even while one runs. */
    public void refreshFiles(OnListLoadedCallback listener, boolean force) {
        // The listener also becomes the callback field, so a later scan started without an
        // OnListLoadedCallback still reaches it.
        callback = listener;
        scan(listener, force);
    }

    /**
     * Starts the storage scan on the executor and sets loading: the PDF and office files found
     * (their stored records where there are some) become the home list, the listener (an
     * OnListLoadedCallback, else the callback field) gets it, and FinishScanPdfEvent is posted.
     * Without force, nothing starts while a scan is loading.
     */
    public void scan(Object listener, boolean force) {
        // Checked and set under the monitor, so two callers cannot both start a scan. force skips
        // only the check, so the extra scan is queued behind the running one on the executor.
        synchronized (this) {
            if (loading && !force) {
                return;
            }
            loading = true;
        }
        executor.execute(() -> {
            ArrayList<FileItem> found = new ArrayList<>();
            try {
                Set<String> paths = FileScanner.INSTANCE.collectFiles(context);
                for (String path : paths) {
                    // A stored record is used when there is one, so its id and settings are kept.
                    // An unknown path gets a new, unsaved record of type 4.
                    FileItem item = FileRecordStore.findRecordByPath(context, path);
                    found.add(item != null ? item : create(new File(path), null, 4));
                }
            } finally {
                // Runs in finally, so loading is cleared and the listener is told even when the
                // scan throws. The exception still leaves the task after that.
                finishScan(found, listener);
            }
        });
    }

    /** Publishes what a scan found as the home list, tells the listener (else callback) and posts FinishScanPdfEvent. */
    private void finishScan(ArrayList<FileItem> found, Object listener) {
        ArrayList<FileItem> filtered = new ArrayList<>();
        // The type, hidden and existence checks run outside the monitor; only submitList takes the
        // lock.
        filterRecords(this, filtered, found);
        submitList(filtered, 3);
        // A listener that is not an OnListLoadedCallback, including null, falls back to the
        // callback field.
        OnListLoadedCallback target = listener instanceof OnListLoadedCallback
                ? (OnListLoadedCallback) listener : callback;
        if (target != null) {
            target.onListLoaded(filtered);
        }
        EventBus.getDefault().post(new FinishScanPdfEvent());
    }

    /** Adds the files to target and their lower-cased paths to the state's knownPaths. */
    public static void addFiles(AdLoadState state, ArrayList<FileItem> target, ArrayList<FileItem> list) {
        // Locks the state, so the knownPaths updates are ordered with the state's other
        // synchronized methods.
        synchronized (state) {
            for (FileItem item : list) {
                target.add(item);
                if (!TextUtils.isEmpty(item.path)) {
                    state.knownPaths.add(item.path.toLowerCase(Locale.getDefault()));
                }
            }
        }
    }

    /** Keeps the loaded records as the ones the lists are made from. */
    public synchronized void applyRecords(ArrayList<FileItem> list) {
        records.clear();
        records.addAll(list);
    }

    /** Told each file a scan finds. */
    public interface FileFoundListener {
        void onFileFound(FileItem item);
    }

    /** A file scan of the store: found files go to its manager's files (see ScanCallback). */
    public static final class ScanTask {
        public final AdLoadState manager;

        public ScanTask(AdLoadState manager) {
            this.manager = manager;
        }

        /** Ends the scan of its task: the manager's files become the home list (see scan). */
        public static class ScanCallback {
            public final ScanTask task;

            public ScanCallback(ScanTask task) {
                this.task = task;
            }

            public void onComplete() {
                AdLoadState manager = task.manager;
                ArrayList<FileItem> found;
                synchronized (manager) {
                    // Copies files under the monitor, so later changes to files do not reach the
                    // list being filtered.
                    found = new ArrayList<>(manager.files);
                }
                manager.finishScan(found, manager.callback);
            }
        }
    }

    /** Keeps the list published under mode; mode 3 is the home list, whose PDFs are then parsed (PdfParseTask). */
    public synchronized void submitList(ArrayList<FileItem> list, int mode) {
        // Stores a copy, so later changes to the caller's list do not reach the published one. For
        // mode 3, that same copy becomes items.
        ArrayList<FileItem> copy = new ArrayList<>(list);
        lists.put(mode, copy);
        if (mode == 3) {
            items = copy;
            // Only a mode 3 list clears loading, and that is the list that ends a scan.
            loading = false;
            executor.execute(new PdfParseTask(this));
        }
    }

    /** Puts the changed record in place of the one with its id, in every list and as the open file. */
    public synchronized void update(FileItem item) {
        if (item == null) {
            return;
        }
        replace(items, item);
        replace(records, item);
        for (ArrayList<FileItem> list : lists.values()) {
            replace(list, item);
        }
        // Matched by id rather than by object, so a fresh copy loaded from the database takes the
        // place of the older objects.
        if (currentFile != null && currentFile.id == item.id) {
            currentFile = item;
        }
        if (currentFolder != null && currentFolder.id == item.id) {
            currentFolder = item;
        }
    }

    private static void replace(ArrayList<FileItem> list, FileItem item) {
        for (int i = 0; i < list.size(); i++) {
            FileItem existing = list.get(i);
            // Replaces every entry with that id, not only the first one.
            if (existing != null && existing.id == item.id) {
                list.set(i, item);
            }
        }
    }

    /** Stores a new record and puts it at the top of the home list. */
    public void save(FileItem item) {
        if (item == null) {
            return;
        }
        // Stored before the lists are changed. An id of 0 or less from the store leaves the item's
        // id as it was.
        long id = FileRecordStore.insertRecord(context, item);
        if (id > 0) {
            item.id = id;
        }
        synchronized (this) {
            // records always gets the item at the top, even if it is already there. items gets it
            // only when not already listed, as decided by FileItem's equals.
            records.add(0, item);
            if (!items.contains(item)) {
                items.add(0, item);
            }
            if (!TextUtils.isEmpty(item.path)) {
                // Taking the path out of removedPaths lets a file stored again under a removed
                // path show in the lists.
                removedPaths.remove(item.path.toLowerCase(Locale.getDefault()));
            }
        }
    }

    /** Lists an imported record at the top of the home list; one not stored yet is stored first (see save). */
    public void addItem(FileItem item) {
        if (item == null) {
            return;
        }
        // An id of 0 or less means the record is not stored yet. save then stores and lists it, so
        // the code below runs only for stored records.
        if (item.id <= 0) {
            save(item);
            return;
        }
        synchronized (this) {
            if (!records.contains(item)) {
                records.add(0, item);
            }
            if (!items.contains(item)) {
                items.add(0, item);
            }
            if (!TextUtils.isEmpty(item.path)) {
                removedPaths.remove(item.path.toLowerCase(Locale.getDefault()));
            }
        }
    }

    /** Keeps files found while the app has no storage access as records: each one is stored (see addItem). */
    public void saveFiles(ArrayList<FileItem> list) {
        for (FileItem item : list) {
            addItem(item);
        }
    }

    /** The listed or stored record of the file, by its path; null when it has none. */
    public FileItem findByFile(File file) {
        if (file == null) {
            return null;
        }
        // An exact, case-sensitive path match, unlike the lower-cased hidden and removed sets. The
        // database is asked only after both lists miss, and outside the monitor.
        String path = file.getAbsolutePath();
        synchronized (this) {
            for (FileItem item : items) {
                if (item != null && path.equals(item.path)) {
                    return item;
                }
            }
            for (FileItem item : records) {
                if (item != null && path.equals(item.path)) {
                    return item;
                }
            }
        }
        return FileRecordStore.findRecordByPath(context, path);
    }

    /** The record of the item's file as the list or the database holds it now; null when it has none. */
    public FileItem refreshItem(FileItem item) {
        if (item == null || TextUtils.isEmpty(item.path)) {
            return null;
        }
        return findByFile(new File(item.path));
    }

    /** A listed record of a file with this size and name (the same file shared in again), else null. */
    public synchronized FileItem findBySizeAndName(long size, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (ArrayList<FileItem> list : java.util.Arrays.asList(items, records)) {
            for (FileItem item : list) {
                // Records whose file is gone are skipped. items is searched before records, so a
                // listed entry wins over a stored one.
                if (item != null && item.size == size && name.equals(item.name)
                        && !TextUtils.isEmpty(item.path) && new File(item.path).exists()) {
                    return item;
                }
            }
        }
        return null;
    }

    /** True for a path the home list shows: a PDF or an office file (see filterRecords). */
    public static boolean acceptsPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // A throwaway item lets FileItem's type checks decide from the path alone.
        FileItem probe = new FileItem();
        probe.path = path;
        return probe.isPdf() || probe.isWordFile() || probe.isExcelFile() || probe.isPptFile();
    }

    /** A new record of the file, with its settings json and type; not yet stored (see save). */
    public FileItem create(File file, String json, int type) {
        FileItem item = new FileItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.size = file.length();
        long now = System.currentTimeMillis();
        // For a missing file, File.length gives a size of 0 and the modified times fall back to
        // now.
        item.lastModified = file.exists() ? file.lastModified() : now;
        item.dateModified = item.lastModified;
        item.modifiedTime = item.lastModified;
        item.createdTime = now;
        item.dateAdded = now;
        item.updateTime = now;
        item.settingsJson = json;
        item.type = type;
        return item;
    }

    /** The files of the home list that still exist, for the recent list. */
    public synchronized ArrayList<FileItem> loadRecentFiles() {
        ArrayList<FileItem> recent = new ArrayList<>();
        for (FileItem item : items) {
            // Hidden, removed and missing files are left out, and the home list's order is kept.
            if (item != null && !TextUtils.isEmpty(item.path) && !isLeftOut(item.path) && new File(item.path).exists()) {
                recent.add(item);
            }
        }
        return recent;
    }

    /** Newest first: by the time the file was last opened, else last changed. */
    public void sortFiles(ArrayList<FileItem> list, int mode) {
        // Comparing b before a sorts newest first. For example, a with recentTime 0, updateTime
        // 100 and lastModified 200 sorts by 200, and b with recentTime 150 sorts by 150, so a
        // comes first.
        Collections.sort(list, (a, b) -> Long.compare(sortTime(b), sortTime(a)));
    }

    private static long sortTime(FileItem item) {
        return item.recentTime > 0 ? item.recentTime : Math.max(item.updateTime, item.lastModified);
    }

    /** The record was removed from records: drop it from the lists too, and leave its path out. */
    public synchronized void onRecordRemoved(FileItem item) {
        // Walks backwards, so removing an entry does not skip the one after it.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) != null && items.get(i).id == item.id) {
                items.remove(i);
            }
        }
        for (ArrayList<FileItem> list : lists.values()) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i) != null && list.get(i).id == item.id) {
                    list.remove(i);
                }
            }
        }
        if (currentFile != null && currentFile.id == item.id) {
            currentFile = null;
        }
        // The path is remembered, so filterRecords and loadRecentFiles leave the file out even if
        // a later scan finds it on disk again.
        if (!TextUtils.isEmpty(item.path)) {
            removedPaths.add(item.path.toLowerCase(Locale.getDefault()));
        }
    }

    private boolean isLeftOut(String path) {
        // Lower-cased with the default locale, the same way the sets are filled.
        String key = path.toLowerCase(Locale.getDefault());
        return hiddenPaths.contains(key) || removedPaths.contains(key);
    }

    /**
     * Copies into out the records of source that belong on the home list: PDF and office files
     * that still exist and are neither hidden nor removed, newest first.
     */
    public static void filterRecords(AdLoadState state, ArrayList<FileItem> out, ArrayList<FileItem> source) {
        for (FileItem item : source) {
            if (item == null || item.deleted || TextUtils.isEmpty(item.path) || item.isFolder()) {
                continue;
            }
            if (!(item.isPdf() || item.isWordFile() || item.isExcelFile() || item.isPptFile())) {
                continue;
            }
            // The existence check comes last because it is the only one that touches the disk.
            if (state.isLeftOut(item.path) || !new File(item.path).exists()) {
                continue;
            }
            out.add(item);
        }
        // Sorts out in place, newest first.
        state.sortFiles(out, 3);
    }
}
