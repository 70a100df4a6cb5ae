package crashlytics.store;

import app.text.Logger;

import app.background2.EventFileFilter;
import app.background2.FileHelper;
import app.background2.IndexedHelper;

import app.report.RequestBody;

import app.serialization.JsonTransform;

import app.settings.SettingsBundle;

import app.ordering.ComparatorSelector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionFileStore {
    public static final OrderingComparator NAME_COMPARATOR = new OrderingComparator(0);
    public static final int MAX_EVENTS = 15;
    public static final IndexedHelper sortOrder = new IndexedHelper(1);
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final JsonTransform transform = new JsonTransform();
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final FileHelper fileHelper;
    public final SettingsPrefsWriter fileStore;
    public final com.google.firebase.crashlytics.internal.settings.a_2 settingsProvider;

    public SessionFileStore(SettingsPrefsWriter settingsPrefsWriter, com.google.firebase.crashlytics.internal.settings.a_2 provider, FileHelper fileHelper) {
        this.fileStore = settingsPrefsWriter;
        this.settingsProvider = provider;
        this.fileHelper = fileHelper;
    }

    public static void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), UTF8);
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }
    }

    public static void writeFile(File file, String str) throws IOException {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            outputStreamWriter.write(str);
        }
    }

    public final ArrayList listSortedFiles() {
        ArrayList arrayList = new ArrayList();
        SettingsPrefsWriter settingsPrefsWriter = this.fileStore;
        arrayList.addAll(SettingsPrefsWriter.toList(settingsPrefsWriter.priorityReportsDir.listFiles()));
        arrayList.addAll(SettingsPrefsWriter.toList(settingsPrefsWriter.nativeReportsDir.listFiles()));
        OrderingComparator orderingComparator = NAME_COMPARATOR;
        Collections.sort(arrayList, orderingComparator);
        List reports = SettingsPrefsWriter.toList(settingsPrefsWriter.reportsDir.listFiles());
        Collections.sort(reports, orderingComparator);
        arrayList.addAll(reports);
        return arrayList;
    }

    public final NavigableSet listDescendingNames() {
        return new TreeSet(SettingsPrefsWriter.toList(this.fileStore.sessionsDir.list())).descendingSet();
    }

    public final void persistEvent(RequestBody.Session.EventEntry eventEntry, String str, boolean z) {
        SettingsPrefsWriter settingsPrefsWriter = this.fileStore;
        SettingsBundle.EventLimits eventLimits = this.settingsProvider.b().eventLimits;
        transform.getClass();
        String json = JsonTransform.ENCODER.encode(eventEntry);
        int andIncrement = this.eventCounter.getAndIncrement();
        String fileName = Logger.concat("event", String.format(Locale.US, "%010d", Integer.valueOf(andIncrement)), z ? "_" : "");
        try {
            writeFile(settingsPrefsWriter.sessionFile(str, fileName), json);
        } catch (IOException unused) {
        }
        EventFileFilter eventFileFilter = new EventFileFilter(1);
        settingsPrefsWriter.getClass();
        File sessionDir = new File(settingsPrefsWriter.sessionsDir, str);
        sessionDir.mkdirs();
        List eventFiles = SettingsPrefsWriter.toList(sessionDir.listFiles(eventFileFilter));
        Collections.sort(eventFiles, new ComparatorSelector(3));
        int size = eventFiles.size();
        for (File eventFile : (List<File>) eventFiles) {
            if (size <= eventLimits.maxEvents) {
                return;
            }
            SettingsPrefsWriter.deleteFile(eventFile);
            size--;
        }
    }
}
