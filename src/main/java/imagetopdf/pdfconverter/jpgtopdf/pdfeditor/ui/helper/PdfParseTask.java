/*
 * Parses the manager's PDF items in the background. It records for each one whether it opened and
 * whether it needs a password, then hands the results on in batches. run brackets its work with
 * SyncLock.markParseStarted and markParseFinished. Items from the manager, plus stored pending
 * records when storage permission is missing, are walked one by one. Eligible items are opened
 * with MuPDFCore and collected. Batches of up to 100 go to a PageListTask(1, manager, batch) on a
 * new single-thread executor. Another thread can end the loop early by setting
 * manager.stopParsing.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import app.preview.PageListTask;


import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.concurrent.Executors;

import app.json.JsonHelper;

import lib.pdfeditor.view.MuPDFCore;

import app.export.DebugLog;

import model.FileItem;

import parse.ParseEvents;

import permission.PermissionChecker;

import app.files.store.FileRecordStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class PdfParseTask implements Runnable {
    public final AdLoadState manager;

    public PdfParseTask(AdLoadState pdfBuildManager) {
        this.manager = pdfBuildManager;
    }

    @Override
    public final void run() {
        ArrayList list;
        ListIterator listIterator;
        ArrayList arrayList2;
        long j6;
        try {
            DebugLog.log("AG8bdB1IKmwjZSo-Zj4=", "G3ValSaV");
            DebugLog.log("A2E9cxRBBWwcZBxSQG4WYSNsACAJbgJlcg==", "83sOqiK2");
            // waits until no other thread holds the lock
            synchronized (SyncLock.class) {
            }
            SyncLock.markParseStarted();
            // Cleared before the loop so a stop request left from an earlier run does not end this
            // one. Setting it to true later stops the walk before the next item.
            this.manager.stopParsing = false;
            list = new ArrayList(this.manager.getItems());
            list.addAll(this.manager.getItems());
            // Without storage permission, the list is passed to addPendingRecords. Each pending
            // record from the stored recent records is then appended, so it is parsed too.
            if (!PermissionChecker.hasStoragePermission(this.manager.context)) {
                AdLoadState pdfBuildManager = this.manager;
                pdfBuildManager.addPendingRecords(list);
                Iterator it = FileRecordStore.loadRecentRecords(pdfBuildManager.context).iterator();
                while (it.hasNext()) {
                    FileItem fileItem = (FileItem) it.next();
                    if (fileItem.isPending()) {
                        list.add(fileItem);
                    }
                }
            }
            listIterator = list.listIterator();
            arrayList2 = new ArrayList();
            j6 = 0;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            while (listIterator.hasNext() && !this.manager.stopParsing) {
                // Counts every item visited, including skipped ones, so it equals list.size() only
                // on the last item.
                j6++;
                FileItem fileItem2 = (FileItem) listIterator.next();
                // Only types 2 and 4 whose file exists and has not yet been parsed are opened.
                if ((fileItem2.type == 2 || fileItem2.type == 4) && fileItem2.getFile().exists() && !JsonHelper.isParsed(fileItem2.settingsJson)) {
                    MuPDFCore muPDFCore = null;
                    try {
                        muPDFCore = new MuPDFCore(this.manager.context, fileItem2.path);
                        fileItem2.settingsJson = JsonHelper.markParsed(fileItem2.settingsJson);
                        // An item that opens is marked parsed in its settings JSON and flagged
                        // encrypted when the document needs a password.
                        fileItem2.encrypted = muPDFCore.needsPassword();
                        arrayList2.add(fileItem2);
                    } catch (Throwable th) {
                        th.printStackTrace();
                        String str = fileItem2.settingsJson;
                        JSONObject jsonObject;
                        try {
                            jsonObject = JsonHelper.toJsonObject(str);
                            jsonObject.put("isParsed", true);
                            jsonObject.put("p_c", -1);
                        } catch (Exception e6) {
                            e6.printStackTrace();
                            // If the existing settings string cannot be read as JSON, a fresh
                            // object holding only these two keys replaces it.
                            jsonObject = new JSONObject();
                            try {
                                jsonObject.put("isParsed", true);
                                jsonObject.put("p_c", -1);
                            } catch (JSONException e7) {
                                e7.printStackTrace();
                            }
                        }
                        fileItem2.settingsJson = jsonObject.toString();
                        arrayList2.add(fileItem2);
                    } finally {
                        if (muPDFCore != null) {
                            try {
                                muPDFCore.onDestroy();
                            } catch (Exception e8) {
                                e8.printStackTrace();
                            }
                        }
                        // hand over parsed items in batches of 100 or when the list is done
                        if (arrayList2.size() == 100 || list.size() == j6) {
                            // The batch is copied before arrayList2 is cleared, so the task keeps
                            // its own list while collection goes on.
                            ArrayList arrayList3 = new ArrayList();
                            arrayList3.addAll(arrayList2);
                            arrayList2.clear();
                            AdLoadState pdfBuildManager2 = this.manager;
                            Executors.newSingleThreadExecutor().execute(new PageListTask(1, pdfBuildManager2, arrayList3));
                        }
                    }
                }
            }
            // Sends what remains when the last item was skipped or stopParsing ended the loop. In
            // both cases the in-loop size check never fired for the leftovers.
            if (!arrayList2.isEmpty()) {
                ArrayList arrayList4 = new ArrayList();
                arrayList4.addAll(arrayList2);
                arrayList2.clear();
                Executors.newSingleThreadExecutor().execute(new PageListTask(1, this.manager, arrayList4));
            }
            DebugLog.log("AG8bdB1IKmwjZSo-Zj4=", "5PGfNVdZ");
            DebugLog.log("HGElcy1BGWwnZCJSG25eYShsPCAgbmQ=", "eCvE2jtf");
            // The finished event is posted before SyncLock is marked finished. An exception
            // anywhere in the loop skips both calls.
            ParseEvents.onParseFinished();
            SyncLock.markParseFinished();
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }
}
