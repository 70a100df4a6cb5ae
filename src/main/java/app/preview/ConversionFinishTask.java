package app.preview;

import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import app.file.scan.FileOpener;
import app.files.store.FileRecordStore;
import app.image.io.StringDecoder;
import app.json.JsonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class ConversionFinishTask implements Runnable {
    public final PDFPreviewActivity activity;
    public final PDFPreviewActivity.ActionCallback listener;
    public final int currentCount;
    public final int totalCount;
    public final Object message;
    public final String pathFormat;
    public final int action;

    @Override
    public final void run() {
        PDFPreviewActivity activity = this.activity;
        PDFPreviewActivity.ActionCallback listener = this.listener;
        int currentCount = this.currentCount;
        int totalCount = this.totalCount;
        Object message = this.message;
        String pdfPath = this.pathFormat;
        int targetAction = this.action;
        try {
            if (activity.currentDocument != null && activity.editedPages != null && !activity.editedPages.isEmpty()) {
                if (currentCount > 0 && totalCount > 0) {
                    int progress = (int) (currentCount * 1.0f / totalCount * 100.0f);
                    // Right-to-left layouts show the counter reversed
                    if (LocaleManager.isContextRtl(activity)) {
                        String p = StringDecoder.decode("", "");
                        String p2 = StringDecoder.decode("", "");
                        String p3 = StringDecoder.decode("", "");
                        listener.onResult(progress, p + totalCount + p2 + currentCount + p3);
                    } else {
                        String p4 = StringDecoder.decode("", "");
                        String p5 = StringDecoder.decode("", "");
                        String p6 = StringDecoder.decode("", "");
                        listener.onResult(progress, p4 + currentCount + p5 + totalCount + p6);
                    }
                    if (currentCount == totalCount && !TextUtils.isEmpty(message.toString())) {
                        listener.onCancel();
                        ArrayList<Image> imagesToPdf = JsonHelper.jsonToImages(activity.currentDocument.imagesJson);
                        if (JsonHelper.getSelectType(activity.currentDocument.settingsJson) != 0 && imagesToPdf.size() == 0) {
                            int pageNumber = 0;
                            while (pageNumber < activity.editedPages.size()) {
                                Locale locale = Locale.ENGLISH;
                                pageNumber++;
                                String format = String.format(locale, pdfPath, Integer.valueOf(pageNumber));
                                StringDecoder.decode("", "");
                                synchronized (SyncLock.class) {}
                                File file = new File(format);
                                if (file.exists()) {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    Image image = new Image(currentTimeMillis, file.getName(), format, currentTimeMillis, currentTimeMillis);
                                    long length = file.length();
                                    StringDecoder.decode("", "");
                                    SyncLock.syncLock();
                                    image.setSize(length);
                                    image.setImgWidth(1);
                                    image.setImgHeight(1);
                                    imagesToPdf.add(image);
                                }
                            }
                        } else {
                            for (Integer page : activity.editedPages) {
                                if (imagesToPdf.size() > page.intValue() - 1) {
                                    String endPath = String.format(Locale.ENGLISH, pdfPath, page);
                                    imagesToPdf.get(page.intValue() - 1).setEndPath(endPath);
                                }
                            }
                        }
                        activity.isCancelled.set(true);
                        activity.editedPages.clear();
                        activity.currentDocument.imagesJson = JsonHelper.imagesToJson(imagesToPdf);
                        activity.currentDocument.updateTime = System.currentTimeMillis();
                        FileRecordStore.updateRecord(activity, activity.currentDocument);
                        if (targetAction == 0) {
                            MessageUtils.postCenterToast(activity, activity.getResources().getString(2131886826));
                            return;
                        } else if (targetAction == 1) {
                            FileOpener.openPdf(activity, activity.previewEntity);
                            return;
                        } else if (targetAction == 2) {
                            activity.startImportImage();
                            return;
                        } else if (targetAction == 3) {
                            activity.deletePdf(activity.previewEntity.getPath());
                            return;
                        } else if (targetAction == 5) {
                            activity.navigateToPage(1);
                            return;
                        } else if (targetAction == 6) {
                            activity.processPendingPdf();
                            return;
                        } else if (targetAction == 7) {
                            return;
                        } else {
                            if (targetAction == 8) {
                                activity.navigateToPage(4);
                            } else if (targetAction == 9) {
                                activity.navigateToPage(8);
                            } else {
                                activity.finish();
                            }
                        }
                    }
                    return;
                } else if (!TextUtils.isEmpty(message.toString()) && message.toString().startsWith(StringDecoder.decode("", ""))) {
                    activity.isCancelled.set(true);
                    listener.onCancel();
                    MessageUtils.showMessageToast(activity, activity.getResources().getString(2131886670));
                    return;
                } else {
                    return;
                }
            }
            listener.onCancel();
            activity.isCancelled.set(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ConversionFinishTask(PDFPreviewActivity activity, PDFPreviewActivity.ActionCallback listener, int currentCount, int totalCount, Object message, String pathFormat, int action) {
        this.activity = activity;
        this.listener = listener;
        this.currentCount = currentCount;
        this.totalCount = totalCount;
        this.message = message;
        this.pathFormat = pathFormat;
        this.action = action;
    }
}
