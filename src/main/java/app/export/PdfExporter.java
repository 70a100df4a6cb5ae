package app.export;

import app.common.LoadTask;

import app.adconfig.AdConfigHelper;
import app.dispatch3.MultiTypeHolder;

import app.image.io.StringDecoder;

import app.json.JsonHelper;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import android.app.Activity;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class PdfExporter {

  public static boolean isRunning;

  static {
    StringDecoder.decode("", "");
    isRunning = false;
  }

  public static void requestPdfLoad(Activity activity, MultiTypeHolder callback) {
    StringDecoder.decode("", "");
    Objects.toString(activity);
    synchronized (SyncLock.class) {}
    if (!AdConfigHelper.isEnableSaveAskInfo(activity)) {
      return;
    }

    StringDecoder.decode("", "");
    DebugLog.flush();
    File file = new File(DebugLog.getInstance().getLogPath());
    String contents = DebugLog.readFile(file);

    if (TextUtils.isEmpty(contents)) {
      StringDecoder.decode("", "");
      DebugLog.flush();
      return;
    }

    StringDecoder.decode("", "");
    DebugLog.flush();
    if (isRunning) {
      return;
    }
    isRunning = true;

    LoadTask task = new LoadTask(3, activity, callback);
    ExecutorManager.getDefaultExecutor().execute(task);
  }

  public static CaptureRequest readDraft() {
    if (!AdConfigHelper.isEnableSaveAskInfo(PdfApplication.getInstance())) {
      return null;
    }

    File file = new File(DebugLog.getInstance().getLogPath());
    String contents = DebugLog.readFile(file);
    StringDecoder.decode("", "");
    synchronized (SyncLock.class) {}
    CaptureRequest request;
    if (!TextUtils.isEmpty(contents)) {
      request = CaptureRequest.fromJson(contents);
    } else {
      request = null;
    }

    return request;
  }

  public static void saveImages(int type, ArrayList<CaptureImageFile> captureFiles, long sessionId, int entryType) {
    if (captureFiles == null || captureFiles.isEmpty()) {
      return;
    }

    if (!AdConfigHelper.isEnableSaveAskInfo(PdfApplication.getInstance())) {
      return;
    }

    File file = new File(DebugLog.getInstance().getLogPath());
    String existingJson = DebugLog.readFile(file);
    if (!TextUtils.isEmpty(existingJson)) {
      CaptureRequest request = CaptureRequest.fromJson(existingJson);
      if (request != null && (request.images != null && !request.images.isEmpty())) {
        request.id = type;
        request.pageCount = entryType;
        request.subgroupsJson = JsonHelper.captureFilesToJson(captureFiles);
        String newJson = request.toJson();
        DebugLog.writeFile(newJson, DebugLog.getInstance().getLogPath());
        return;
      }
    }

    String result = JsonHelper.toLocationJson(type, sessionId, entryType, JsonHelper.captureFilesToJson(captureFiles));
    DebugLog.writeFile(result, DebugLog.getInstance().getLogPath());
  }

  public static void saveImagesAsNew(int type, ArrayList<Image> images, long sessionId, int entryType) {
    if (images == null || images.isEmpty()) {
      return;
    }

    if (!AdConfigHelper.isEnableSaveAskInfo(PdfApplication.getInstance())) {
      return;
    }

    String result = JsonHelper.toLocationJson(type, sessionId, entryType, JsonHelper.imagesToJson(images));
    DebugLog.writeFile(result, DebugLog.getInstance().getLogPath());
  }

  public static void appendAction(long sessionId, CaptureRequest action) {
    try {
      if (!AdConfigHelper.isEnableSaveAskInfo(PdfApplication.getInstance())) {
        return;
      }

      File file = new File(DebugLog.getInstance().getLogPath());
      String existingJson = DebugLog.readFile(file);
      CaptureRequest request = null;
      if (!TextUtils.isEmpty(existingJson)) {
        request = CaptureRequest.fromJson(existingJson);
        if (request != null && request.id != 21) {
          DebugLog.getInstance().clearLog();
          request = new CaptureRequest();
          request.timestamp = sessionId;
          request.id = 21;
        }
      } else {
        request = new CaptureRequest();
        request.timestamp = sessionId;
        request.id = 21;
      }

      if (request != null) {
        request.upsert(action);
        String json = request.toJson();
        DebugLog.writeFile(json, DebugLog.getInstance().getLogPath());
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  public static void saveDraft(int type, long sessionId, ArrayList images) {
    if (images == null || images.isEmpty()) {
      return;
    }

    if (!AdConfigHelper.isEnableSaveAskInfo(PdfApplication.getInstance())) {
      return;
    }

    CaptureRequest request = new CaptureRequest();
    request.timestamp = sessionId;
    request.images = images;
    request.id = type;

    String json = request.toJson();
    DebugLog.writeFile(json, DebugLog.getInstance().getLogPath());
  }
}
