package app.preview;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.image.io.StringDecoder;
import app.background.AppUtils;
import app.adconfig.AdConfigHelper;
import app.export.DebugLog;
import app.file.scan.PdfPageRenderer;
import app.ads7.ActivityHelper;
import kotlinx.coroutines.B_2;
import model.FileItem;
import app.files.store.FileRecordStore;
import lib.pdfeditor.view.DocumentFileHelper;
import lib.pdfeditor.view.LimitConfig;
import lib.pdfeditor.view.MuPDFCore;

// The `action` field selects which task this runnable performs.
public final class PreviewLoadRunnable implements Runnable {

    public final PDFPreviewActivity activity;
    public final int action;

    public PreviewLoadRunnable(PDFPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        PDFPreviewActivity context = activity;
        switch (action) {
            case 0: {
                int i = PDFPreviewActivity.DEFAULT_SPACING;
                FileItem fileItem = context.currentDocument;
                fileItem.marked = true;
                FileRecordStore.updateRecord(context, fileItem);
                return;
            }

            case 1: {
                PDFPreviewActivity previewActivity = context;
                int i = PDFPreviewActivity.DEFAULT_SPACING;
                previewActivity.getClass();
                try {
                    if (!B_2.r(previewActivity)) {
                        return;
                    }
                    previewActivity.isDocumentLoaded = false;

                    MuPDFCore muPDFCore = previewActivity.pdfCore;
                    if (muPDFCore != null) {
                        muPDFCore.onDestroy();
                        previewActivity.pdfCore = null;
                    }
                    DocumentFileHelper.current = null;
                    Intent intent = previewActivity.getIntent();
                    if (intent != null) {
                        if (StringDecoder.decode("", "").equals(intent.getAction())) {
                            previewActivity.previewEntity = (PdfPreviewEntity) intent.getSerializableExtra(StringDecoder.decode("", ""));
                            PdfPreviewEntity pdfPreviewEntity = previewActivity.previewEntity;
                            if (pdfPreviewEntity != null) {
                                previewActivity.entityId = pdfPreviewEntity.getId();
                            }
                            previewActivity.currentPage = intent.getIntExtra(StringDecoder.decode("", ""), 0);
                            Uri uri = previewActivity.documentUri;
                            if (uri != null) {
                                byte[] bytes = null;
                                String error = null;
                                if (uri.toString().startsWith(StringDecoder.decode("", ""))) {
                                    try {
                                        InputStream inputStream = previewActivity.getContentResolver().openInputStream(previewActivity.documentUri);
                                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                        byte[] buffer = new byte[16384];
                                        while (true) {
                                            int read = inputStream.read(buffer, 0, buffer.length);
                                            if (read == -1) {
                                                break;
                                            }
                                            outputStream.write(buffer, 0, read);
                                        }
                                        outputStream.flush();
                                        bytes = outputStream.toByteArray();
                                        inputStream.close();
                                    } catch (OutOfMemoryError e) {
                                        error = e.toString();
                                    } catch (Exception ignored) {
                                        // Fall back to querying the content resolver for this Uri
                                        try {
                                            Cursor query = previewActivity.getContentResolver().query(previewActivity.documentUri, new String[]{StringDecoder.decode("", "")}, null, null, null);
                                            if (query.moveToFirst()) {
                                                String string = query.getString(0);
                                                if (string == null) {
                                                    error = StringDecoder.decode("", "");
                                                } else {
                                                    previewActivity.documentUri = Uri.parse(string);
                                                    error = null;
                                                }
                                            }
                                        } catch (Exception e2) {
                                            System.out.println(StringDecoder.decode("", "") + e2);
                                            error = e2.toString();
                                        }
                                    }
                                    if (error != null) {
                                        Handler handler = previewActivity.handler;
                                        if (handler != null) {
                                            handler.sendEmptyMessage(102);
                                            return;
                                        }
                                        return;
                                    }
                                }
                                if (bytes != null) {
                                    previewActivity.pdfCore = previewActivity.createPdfLoader(intent.getType(), bytes);
                                } else {
                                    String path = Uri.decode(previewActivity.documentUri.getEncodedPath());
                                    StringDecoder.decode("", "");
                                    synchronized (SyncLock.class) {
                                    }
                                    PdfPageRenderer renderer = previewActivity.openDocument(path == null ? previewActivity.documentUri.toString() : path);
                                    previewActivity.pdfCore = renderer;
                                    if (renderer != null) {
                                        renderer.countPages();
                                    }
                                }
                                DocumentFileHelper.current = null;
                            } else {
                                Handler handler2 = previewActivity.handler;
                                if (handler2 != null) {
                                    handler2.sendEmptyMessage(102);
                                    return;
                                }
                                return;
                            }
                        } else {
                            StringDecoder.decode("", "");
                            DebugLog.record();
                        }
                        previewActivity.isDocumentLoaded = true;
                        Handler handler3 = previewActivity.handler;
                        if (handler3 != null) {
                            handler3.sendEmptyMessage(102);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    Handler handler4 = previewActivity.handler;
                    if (handler4 != null) {
                        handler4.sendEmptyMessage(102);
                    }
                    return;
                }
            }

            case 2: {
                int i = PDFPreviewActivity.DEFAULT_SPACING;
                PDFPreviewActivity previewActivity = context;
                if (AppUtils.shouldShowAds() && AdConfigHelper.isOpenPreviewExitFullAd(previewActivity)) {
                    ActivityHelper.showAd(previewActivity);
                }
                previewActivity.finish();
                return;
            }

            case 3: {
                int i = PDFPreviewActivity.DEFAULT_SPACING;
                PDFPreviewActivity previewActivity = context;
                previewActivity.getClass();
                try {
                    if (!B_2.r(previewActivity)) {
                        return;
                    }
                    PdfPageRenderer pdfPageRenderer = new PdfPageRenderer(previewActivity, Uri.decode(previewActivity.documentUri.getEncodedPath()));
                    if (!TextUtils.isEmpty(previewActivity.pendingFileName) && pdfPageRenderer.needsPassword()) {
                        pdfPageRenderer.authenticatePassword(previewActivity.pendingFileName);
                    }
                    pdfPageRenderer.countPages();
                    pdfPageRenderer.transportData(previewActivity.pdfCore);

                    MuPDFCore muPDFCore = previewActivity.pdfCore;
                    if (muPDFCore != null) {
                        muPDFCore.onDestroy();
                    }
                    previewActivity.pdfCore = pdfPageRenderer;
                    pdfPageRenderer.setStateListener(previewActivity);
                    LimitConfig limitConfig = previewActivity.searchController;
                    if (limitConfig != null) {
                        limitConfig.core = previewActivity.pdfCore;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                previewActivity.handler.postDelayed(new PreviewUpdateRunnable(previewActivity, 4), 100);
                return;
            }

            default: {
                int i = PDFPreviewActivity.DEFAULT_SPACING;
                context.runDelayedTask();
                return;
            }
        }
    }
}
