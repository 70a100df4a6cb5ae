package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;
import app.event.ImportDoneEvent;
import app.export.DebugLog;
import app.files.store.FileRecordStore;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import model.FileItem;
import app.prefs2.AppSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImportResultSaver {
    public final String title;
    public final String folderPath;
    public final ArrayList images;
    public final Context context;

    public ImportResultSaver(String title, String folderPath, ArrayList images, Context context) {
        this.title = title;
        this.folderPath = folderPath;
        this.images = images;
        this.context = context;
    }

    public final void saveImport(String pdfAbsolutePath) {
        String title = this.title;
        String folderPath = this.folderPath;
        ArrayList images = this.images;
        Context context = this.context;
        String debugLabel = StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }


        if (!TextUtils.isEmpty(pdfAbsolutePath)) {
            FileItem fileItem = new FileItem();
            fileItem.name = title;
            long currentTime = System.currentTimeMillis();
            fileItem.updatedAt = currentTime;
            fileItem.createdAt = currentTime;
            fileItem.status = 1;
            fileItem.selected = false;
            fileItem.folderPath = folderPath;
            fileItem.category = 4;
            fileItem.source = 12;
            fileItem.locked = false;
            fileItem.imagesJson = JsonHelper.imagesToJson(images);
            images.size();
            fileItem.size = new File(pdfAbsolutePath).length();
            fileItem.path = pdfAbsolutePath;
            String commonJson = JsonHelper.defaultSettingsJson();
            String pdfParamsJson = JsonHelper.setPageCount(images.size(), commonJson);

            JSONObject targetTypeJson;
            try {
                targetTypeJson = JsonHelper.toJsonObject(pdfParamsJson);
                targetTypeJson.put("p_t", 1);
            } catch (Exception e) {
                e.printStackTrace();
                targetTypeJson = new JSONObject();
                try {
                    targetTypeJson.put("p_t", 1);
                } catch (JSONException jsEx) {
                    jsEx.printStackTrace();
                }
            }

            String targetTypeJsonString = targetTypeJson.toString();
            fileItem.settingsJson = targetTypeJsonString;
            FileItem existingRecord = FileRecordStore.findRecordByPath(context, fileItem.path);
            if (existingRecord == null) {
                long insertedId = FileRecordStore.insertRecord(context, fileItem);
                fileItem.id = insertedId;
                int i4 = ImageImportHelper.defaultIndex;
                String insertedLog = StringDecoder.decode("", "");
                DebugLog.log();

                AppSettings.getInstance().importedFileId = insertedId;
                AdLoadState buildManager = AdLoadState.getInstance(context);
                buildManager.addItem(fileItem);
            }
        }

        AppSettings settings6 = AppSettings.getInstance();
        settings6.assetImportDone = true;
        settings6.save();

        EventBus.getDefault().post(new ImportDoneEvent());

    }
}
