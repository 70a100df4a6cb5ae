package app.convert;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.export.DebugLog;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.File;
import java.util.Objects;

import layout.StrokePainter;

import lib.android.wps.java.awt.Rectangle;
import lib.android.wps.pg.control.PGPrintMode;
import lib.android.wps.pg.control.Presentation;
import lib.android.wps.wp.control.Word;
import lib.pdfeditor.view.MuPDFCore;

import app.jaldetro.PageRecorder;
import app.jaldetro.PdfSession;

import render.PageRenderer;

import slide.PageLayout;

import app.image.io.StringDecoder;

public final class ConversionRunnable implements Runnable {
    public final int action;
    public final DocumentToPdfConverter converter;

    public ConversionRunnable(DocumentToPdfConverter converter, int action) {
        this.action = action;
        this.converter = converter;
    }

    private void prepareView() {
        DocumentToPdfConverter converter = this.converter;
        if (!converter.cancelled) {
            converter.progressDialog.addSplit(StringDecoder.decode("", ""));
            View view = converter.controller.getDocumentView();
            StringDecoder.decode("", "");
            Objects.toString(view);
            synchronized (SyncLock.class) {}
            if (view != null) {
                ViewGroup container = converter.container;
                if (container != null) {
                    container.removeAllViews();
                    converter.container.addView(view);
                    converter.progressDialog.addSplit(StringDecoder.decode("", ""));
                } else {
                    view.measure(View.MeasureSpec.makeMeasureSpec(converter.displayMetrics.widthPixels, Integer.MIN_VALUE),
                            View.MeasureSpec.makeMeasureSpec(converter.displayMetrics.heightPixels, Integer.MIN_VALUE));
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    converter.progressDialog.addSplit(StringDecoder.decode("", ""));
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                prepareView();
                return;
            default:
                {
                    DocumentToPdfConverter converter = this.converter;
                    if (!converter.cancelled) {
                        converter.dialogEnabled = false;
                        StringDecoder.decode("", "");
                        synchronized (SyncLock.class) {}
                        SyncLock.busy = false;
                        String cachePath = converter.activity.getCacheDir().getAbsolutePath();
                        Activity activity = converter.activity;
                        String outputPath = converter.outputPath;
                        PdfSession session = new PdfSession(activity, cachePath, outputPath);
                        StringDecoder.decode("", "");
                        DebugLog.awaitLockA();
                        View view = converter.controller.controller.getView();
                        boolean saveFailed = false;
                        Rectangle firstPageSize;
                        if (view instanceof Word) {
                            firstPageSize = ((Word) view).getFirstPageSize();
                        } else if (view instanceof Presentation) {
                            firstPageSize = ((Presentation) view).getFirstPageSize();
                        } else {
                            firstPageSize = null;
                        }
                        if (firstPageSize != null) {
                            int width = firstPageSize.width;
                            if (width != 0) {
                                int height = firstPageSize.height;
                                if (height != 0) {
                                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                    RecordingCanvas canvas = new RecordingCanvas(bitmap, session);
                                    canvas.drawColor(-1);
                                    View pageView = converter.controller.controller.getView();
                                    if (!converter.cancelled) {
                                        if (pageView instanceof Word) {
                                            Word word = (Word) pageView;
                                            int pageIndex = 0;
                                            int offsetY = 0;
                                            while (true) {
                                                int state = converter.awaitPage(pageIndex, word.a);
                                                if (state < 0 || state > 1) {
                                                    break;
                                                }
                                                if (state == 0) {
                                                    continue;
                                                }
                                                StrokePainter page = word.q.H(pageIndex);
                                                int pageHeight = page.height;
                                                float pageWidth = page.width;
                                                PdfSession context = canvas.context;
                                                canvas.recorder = new PageRecorder(context, pageWidth, pageHeight, offsetY);
                                                context.docType++;
                                                page.draw(canvas, -page.x, -page.y, 1.0F);
                                                PageRecorder recorder = canvas.recorder;
                                                if (recorder != null) {
                                                    canvas.context.commitPage(recorder, true);
                                                    canvas.recorder = null;
                                                }
                                                offsetY += pageHeight;
                                                pageIndex++;
                                            }
                                        }
                                        if (pageView instanceof Presentation) {
                                            Presentation presentation = (Presentation) pageView;
                                            int pageIndex = 0;
                                            int offsetY = 0;
                                            while (true) {
                                                int state = converter.awaitPage(pageIndex, presentation.a);
                                                if (state < 0 || state > 1) {
                                                    break;
                                                }
                                                if (state == 0) {
                                                    continue;
                                                }
                                                PGPrintMode printMode = presentation.j;
                                                Rect rect = printMode.k(pageIndex);
                                                float slideHeight = rect.height();
                                                float slideWidth = rect.width();
                                                PdfSession context = canvas.context;
                                                canvas.recorder = new PageRecorder(context, slideWidth, slideHeight, offsetY);
                                                context.docType++;
                                                PageLayout slide = printMode.e.d(pageIndex);
                                                PageRenderer.getInstance().renderPage(canvas, printMode.e, printMode.f, slide, 1.0F);
                                                PageRecorder recorder = canvas.recorder;
                                                if (recorder != null) {
                                                    canvas.context.commitPage(recorder, true);
                                                    canvas.recorder = null;
                                                }
                                                offsetY = (int) (offsetY + slideHeight);
                                                pageIndex++;
                                            }
                                        }
                                    }
                                    StringDecoder.decode("", "");
                                    Objects.toString(converter.activity.getResources().getDisplayMetrics());
                                    StringDecoder.decode("", "");
                                    DebugLog.awaitLockA();
                                    converter.progressDialog.addSplit(StringDecoder.decode("", ""));
                                    if (converter.cancelled) {
                                        session.deleteTempFiles();
                                        MuPDFCore core = session.core;
                                        if (core != null) {
                                            core.onDestroy();
                                            session.core = null;
                                        }
                                        if (!TextUtils.isEmpty(converter.outputPath)) {
                                            File outputFile = new File(converter.outputPath);
                                            if (outputFile.exists()) {
                                                outputFile.delete();
                                            }
                                        }
                                    } else if (session.savedCount != session.docType && session.saveDocument(false)) {
                                        session.deleteTempFiles();
                                    } else {
                                        // nothing left to save, or the save failed and the core is released unsaved
                                        saveFailed = session.savedCount != session.docType;
                                        session.deleteTempFiles();
                                        MuPDFCore core = session.core;
                                        if (core != null) {
                                            core.onDestroy();
                                            session.core = null;
                                        }
                                    }
                                    converter.progressDialog.addSplit(StringDecoder.decode("", ""));
                                }
                            }
                        }
                        if (!converter.cancelled) {
                            Handler handler = converter.handler;
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                                converter.handler.sendEmptyMessage(saveFailed ? 4099 : 4100);
                            }
                            StringDecoder.decode("", "");
                        } else {
                            StringDecoder.decode("", "");
                        }
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        DebugLog.awaitLockA();
                        // Remove temporary page bitmaps left in the session folder
                        File directory = new File(session.filePath);
                        if (directory.exists()) {
                            File[] files = directory.listFiles();
                            if (files != null) {
                                int length = files.length;
                                for (int index = 0; index < length; index++) {
                                    File file = files[index];
                                    if (file.getName().startsWith("bmp") && !file.delete()) {
                                        file.getAbsolutePath();
                                    }
                                }
                            }
                        }
                        converter.dialogEnabled = true;
                        converter.release();
                    }
                    return;
                }
        }
    }
}
