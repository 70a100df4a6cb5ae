package app.preview;

import android.view.View;

import com.inmobi.media.m6_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.ModeStateListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

import app.image.io.StringDecoder;
import app.background.AppUtils;
import app.importer.ImportHolder;

import lib.pdfeditor.view.MuPDFCore;

// The `action` field selects which task this runnable performs on `target`.
public final class PreviewDispatchRunnable implements Runnable {

    public final Object target;
    public final int index;
    public final int action;

    public PreviewDispatchRunnable(Object target, int index, int action) {
        this.action = action;
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                PDFPreviewActivity context = (PDFPreviewActivity) target;
                MuPDFCore muPDFCore = context.pdfCore;
                if (muPDFCore != null) {
                    boolean hasChanges = muPDFCore.hasChanges();
                    int position = index;
                    if (hasChanges || context.hasPendingExport) {
                        context.exportPages(7, new ModeStateListener(context, position));
                    } else {
                        ThreadUtil.execute(new ActivityActionTask(context, position, 0));
                    }
                }
                return;
            }

            case 1: {
                EncryptionAndDecryptionHelper encryptionAndDecryptionHelper = (EncryptionAndDecryptionHelper) target;
                encryptionAndDecryptionHelper.getClass();
                int errorIndex = index;
                encryptionAndDecryptionHelper.onError(new Throwable(StringDecoder.decode("", "") + errorIndex));
                return;
            }

            case 2: {
                ImportHolder importHolder = (ImportHolder) target;
                int position = index;
                if (importHolder.activity.recyclerView.getScrollState() != 0) {
                    StringDecoder.decode("", "");
                    synchronized (SyncLock.class) {
                    }
                    importHolder.activity.adapter.notifyDataSetChanged();
                } else {
                    ImportImageActivity importImageActivity = importHolder.activity;
                    importImageActivity.sortConfig.mode = 4;
                    if (importImageActivity.adapter.getSelectedCount() == 0) {
                        importHolder.activity.selectionActive = false;
                    }
                    if (importHolder.activity.adapter.selectItem(position)) {
                        StringDecoder.decode("", "");
                        SyncLock.enter();
                        importHolder.activity.getClass();
                        AppUtils.log(StringDecoder.decode("", ""));
                        if (!importHolder.activity.selectionActive) {
                            importHolder.activity.selectionActive = true;
                            importHolder.activity.normalTools.setVisibility(View.GONE);
                            importHolder.activity.bottomBar.setVisibility(View.GONE);
                            importHolder.activity.selectTools.setVisibility(View.VISIBLE);
                            importHolder.activity.normalFooter.setVisibility(View.GONE);
                            importHolder.activity.selectFooter.setVisibility(View.VISIBLE);
                            if (importHolder.activity.adapter.getSelectedCount() == 0) {
                                importHolder.activity.selectionCountText.setText("");
                                importHolder.activity.deleteButton.setVisibility(View.GONE);
                            } else {
                                importHolder.activity.deleteButton.setVisibility(View.VISIBLE);
                                importHolder.activity.selectionCountText.setText(importHolder.activity.getResources().getString(2131887073, "" + importHolder.activity.adapter.getSelectedCount()));
                            }
                        }
                        importHolder.activity.recyclerView.performHapticFeedback(1, 2);
                    } else {
                        StringDecoder.decode("", "");
                        SyncLock.enter();
                        importHolder.activity.adapter.notifyDataSetChanged();
                    }
                }
                return;
            }

            default: {
                m6_2.a((m6_2) target, index);
                return;
            }
        }
    }
}
