package app.export;

import app.dispatch3.MultiTypeHolder;

import app.image.io.ImageSelection;
import app.image.io.StringDecoder;

import app.json.JsonHelper;

import app.imagecache.ImageCache;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog3;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class ActionDispatcher implements ConfirmDialog3.ConfirmListener {
    public final CaptureRequest pending;
    public final Activity activity;
    public final MultiTypeHolder callback;

    public ActionDispatcher(CaptureRequest pending, Activity activity, MultiTypeHolder callback) {
        this.pending = pending;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void accept() {
        CaptureRequest request = this.pending;
        ArrayList<Image> images = request.images;
        String json = request.subgroupsJson;
        int type = request.id;
        long sessionId = request.timestamp;
        int entryType = request.pageCount;

        boolean flag = PdfExporter.isRunning;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        switch (type) {
            case 1:
            case 2:
            case 17: {
                Intent intent = new Intent(activity, PickerImageActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), sessionId);
                ImageSelection.getInstance(activity).setSelectedImages(images);
                StringDecoder.decode("", "");
                images.size();
                SyncLock.log();
                activity.startActivity(intent);
                break;
            }
            case 4:
            case 5: {
                ArrayList<CaptureImageFile> captureFiles = JsonHelper.jsonToCaptureFiles(json);
                ArrayList<CaptureImageFile> cachedFiles = ImageCache.captureFiles;
                cachedFiles.clear();
                cachedFiles.addAll(captureFiles);
                if (images != null && !images.isEmpty()) {
                    ImageSelection.getInstance(activity).setSelectedImages(images);
                }
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), sessionId);
                intent.putExtra(StringDecoder.decode("", ""), true);
                intent.putExtra(StringDecoder.decode("", ""), entryType);
                activity.startActivity(intent);
                break;
            }
            case 6:
            case 7:
            case 8:
            case 9: {
                ArrayList<CaptureImageFile> captureFiles = JsonHelper.jsonToCaptureFiles(json);
                ImageCache.setCaptureFiles(captureFiles);
                if (entryType == 0 && images != null && !images.isEmpty()) {
                    ImageSelection.getInstance(activity).setSelectedImages(images);
                }
                Intent intent = new Intent(activity, EdgeImageActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), true);
                intent.putExtra(StringDecoder.decode("", ""), sessionId);
                intent.putExtra(StringDecoder.decode("", ""), false);
                intent.putExtra(StringDecoder.decode("", ""), true);
                intent.putExtra(StringDecoder.decode("", ""), true);
                intent.putExtra(StringDecoder.decode("", ""), 0);
                intent.putExtra(StringDecoder.decode("", ""), entryType);
                activity.startActivity(intent);
                break;
            }
            case 10:
            case 11: {
                ImageSelection selection = ImageSelection.getInstance(activity);
                ArrayList<Image> imagesFromJson = JsonHelper.jsonToImages(json);
                selection.setSelectedImages(imagesFromJson);
                Intent intent = new Intent(activity, FilterImageActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), sessionId);
                intent.setFlags(335544320);
                intent.putExtra(StringDecoder.decode("", ""), entryType);
                activity.startActivity(intent);
                break;
            }
            case 12:
            case 14: {
                Intent intent = new Intent(activity, ImportImageActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), sessionId);
                activity.startActivity(intent);
                break;
            }
            case 18:
            case 19:
            case 20: {
                Intent intent = new Intent(activity, EditImageActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), sessionId);
                ArrayList<Image> editedImages = JsonHelper.jsonToImages(json);
                ArrayList<Image> cachedImages = ImageCache.images;
                cachedImages.clear();
                cachedImages.addAll(editedImages);
                activity.startActivity(intent);
                break;
            }
            case 21: {
                // The stored json holds a list of queued requests; the last one decides which screen opens.
                ArrayList<CaptureRequest> actions = new ArrayList<>();
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONArray array = new JSONArray(json);
                        for (int i = 0; i < array.length(); i++) {
                            actions.add(CaptureRequest.fromJson(array.getString(i)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                for (CaptureRequest action : actions) {
                    switch (action.id) {
                        case 7: {
                            ArrayList<CaptureImageFile> captureFiles = JsonHelper.jsonToCaptureFiles(action.subgroupsJson);
                            ImageCache.setCaptureFiles(captureFiles);
                            break;
                        }
                        case 8: {
                            ArrayList<CaptureImageFile> captureFiles = JsonHelper.jsonToCaptureFiles(action.subgroupsJson);
                            ImageCache.setCaptureFiles(captureFiles);
                            break;
                        }
                    }

                    if (actions.indexOf(action) != actions.size() - 1) {
                        continue;
                    }

                    switch (action.id) {
                        case 1: {
                            Intent importIntent = new Intent(activity, PickerImageActivity.class);
                            importIntent.putExtra(StringDecoder.decode("", ""), sessionId);
                            importIntent.putExtra(StringDecoder.decode("", ""), true);
                            ImageSelection selection = ImageSelection.getInstance(activity);
                            ArrayList<Image> actionImages = JsonHelper.jsonToImages(
                                action.subgroupsJson
                            );
                            selection.setSelectedImages(actionImages);
                            activity.startActivity(importIntent);
                            break;
                        }
                        case 4:
                        case 8: {
                            Intent cameraIntent = new Intent(activity, CameraActivity.class);
                            cameraIntent.putExtra(StringDecoder.decode("", ""), sessionId);
                            cameraIntent.putExtra(StringDecoder.decode("", ""), 2);
                            cameraIntent.putExtra(StringDecoder.decode("", ""), true);
                            ArrayList<CaptureImageFile> cameraFiles = JsonHelper.jsonToCaptureFiles(
                                action.subgroupsJson
                            );
                            ArrayList<CaptureImageFile> cachedFiles = ImageCache.captureFiles;
                            cachedFiles.clear();
                            cachedFiles.addAll(cameraFiles);
                            activity.startActivity(cameraIntent);
                            break;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        PdfExporter.isRunning = false;
    }

    @Override
    public final void decline() {
        PdfExporter.isRunning = false;
        MultiTypeHolder holder = this.callback;
        if (holder == null) {
            return;
        }
        FilterImageActivity filterActivity = (FilterImageActivity) holder.payload;
        filterActivity.finish();
    }
}
