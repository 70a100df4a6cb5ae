package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.conversion.BaseFileFragment.FileActionHandler;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import app.prefs2.FeatureFlags;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import model.FileItem;
import tasks.PreviewCallbackTask;
import ui.sheet.BaseDialog;

public final class ActionClickListener3 implements View.OnClickListener {
    // 0 and 1 act on a file list entry, any other kind on the PDF preview
    public final int kind;
    public final Object owner;
    public final BaseDialog embeddedDialog;
    public final FileItem embeddedFile;
    public final Object embeddedView;

    public ActionClickListener3(FileActionHandler adapter, FileItem fileItem, View view, ProFeatureDialog dialog, int dialogType) {
        this.kind = dialogType;
        this.owner = adapter;
        this.embeddedFile = fileItem;
        this.embeddedView = view;
        this.embeddedDialog = dialog;
    }

    public ActionClickListener3(PDFPreviewActivity outer, PDFPreviewActivity.PreviewCallback previewCallback2, FileItem fileItem, PersistentDialog persistentDialog2) {
        this.kind = 2;
        this.owner = outer;
        this.embeddedView = previewCallback2;
        this.embeddedFile = fileItem;
        this.embeddedDialog = persistentDialog2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FileActionHandler fileAdapter = (FileActionHandler) this.owner;
                FileItem fileItem = this.embeddedFile;
                View view2 = (View) this.embeddedView;
                ProFeatureDialog proFeatureDialog = (ProFeatureDialog) this.embeddedDialog;
                if (fileAdapter != null) {
                    if (PDF2WordHelper.Companion.isConverting2()) {
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        synchronized (SyncLock.class) {
                        }
                    } else {
                        AnalyticsEvents.logEventE(fileAdapter.fragment.requireActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        if (fileItem.isSelected) {
                            fileAdapter.fragment.showActionConversionDialog(fileItem, 7);
                        } else {
                            fileAdapter.fragment.selectedItem = fileItem;
                            fileAdapter.fragment.showPasswordDialog(4);
                        }
                    }
                }
                AppSettings appSettings = AppSettings.getInstance();
                appSettings.promptShown = false;
                appSettings.save();
                view2.setVisibility(View.GONE);
                proFeatureDialog.dismiss();
                return;
            case 1:
                FileActionHandler fileAdapter2 = (FileActionHandler) this.owner;
                if (fileAdapter2 != null) {
                    AnalyticsEvents.logEventE(fileAdapter2.fragment.requireActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    fileAdapter2.fragment.selectedItem = this.embeddedFile;
                    fileAdapter2.fragment.showPasswordDialog(6);
                }
                FeatureFlags featureFlags = FeatureFlags.getInstance();
                featureFlags.rated = false;
                featureFlags.save();
                ((View) this.embeddedView).setVisibility(View.GONE);
                ((ProFeatureDialog) this.embeddedDialog).dismiss();
                return;
            default:
                AnalyticsEvents.logEventM((PDFPreviewActivity) this.owner, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                PDFPreviewActivity.PreviewCallback previewCallback = (PDFPreviewActivity.PreviewCallback) this.embeddedView;
                String str = this.embeddedFile.name;
                ExecutorManager.getDefaultExecutor().execute(new PreviewCallbackTask(1, previewCallback, str));
                ((PersistentDialog) this.embeddedDialog).dismiss();
                return;
        }
    }
}
