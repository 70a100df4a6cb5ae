package app.preview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils;

import model.FileItem;
import app.image.io.StringDecoder;

import java.io.File;
import java.util.Objects;

/**
 * Launches file preview activities for PDF and Word documents and remembers
 * the file that was opened last.
 */
public final class PreviewLauncher {

    public static long pendingTime;

    public static FileItem pendingFile;

    public static void rememberPending(FileItem file) {
        pendingTime = System.currentTimeMillis();
        pendingFile = file;
    }

    // ════════════════════════════════════════════════════════════
    //  PDF PREVIEW
    // ════════════════════════════════════════════════════════════

    /**
     * Open a PDF preview for a file from the file list.
     */
    public static void openPdfPreview(FragmentActivity host, FileItem info,
                                      String loadingReason, String documentId) {
        if (info == null) return;
        rememberPending(info);
        PdfPreviewEntity entity = toPreviewEntity(info);
        launchPdfPreview(host, entity.getPath(), entity, 0, loadingReason, documentId);
    }

    /**
     * Open a Word preview for a file from the file list.
     */
    public static void openWpsPreview(FragmentActivity host, FileItem info,
                                      String loadingReason, String documentId) {
        startWpsPreview(host, info, loadingReason, documentId, Boolean.FALSE);
    }

    public static void startWpsPreview(FragmentActivity host, FileItem info,
                                       String loadingReason, String documentId,
                                       Boolean startView) {
        if (info == null) return;
        rememberPending(info);
        Intent intent = new Intent(host, WPSPreviewActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), loadingReason);
        intent.putExtra(StringDecoder.decode("", ""), startView);
        intent.putExtra(StringDecoder.decode("", ""), documentId);
        intent.putExtra(StringDecoder.decode("", ""), info.path);
        host.startActivityForResult(intent, 10019);
    }

    // ════════════════════════════════════════════════════════════
    //  INCOMING (default-reader dialog)
    // ════════════════════════════════════════════════════════════

    /**
     * Open the preview for the file kept by the default-reader dialog.
     */
    public static void openFromDefaultReader(MainActivity activity) {
        Intent intent = DefaultReaderDialog2.pendingIntent;
        FileItem info = DefaultReaderDialog2.dialogController;
        if (intent == null || info == null) return;

        rememberPending(info);
        intent.putExtra(StringDecoder.decode("", ""), true);
        if (info.isPdf()) {
            intent.setClass(activity, PDFPreviewActivity.class);
        } else {
            intent.setClass(activity, WPSPreviewActivity.class);
        }
        activity.startActivity(intent);
    }

    // ════════════════════════════════════════════════════════════
    //  HELPERS
    // ════════════════════════════════════════════════════════════

    public static PdfPreviewEntity toPreviewEntity(FileItem info) {
        PdfPreviewEntity pdfPreviewEntity = new PdfPreviewEntity();
        pdfPreviewEntity.setId(info.id);
        pdfPreviewEntity.setDate(info.date);
        pdfPreviewEntity.setLastModifyDate(info.lastModifyDate);
        pdfPreviewEntity.setSize(info.size);
        pdfPreviewEntity.setName(info.name);
        pdfPreviewEntity.setPath(info.path);
        return pdfPreviewEntity;
    }

    /**
     * Open a PDF preview for the file at {@code path}; shows a toast when the
     * file does not exist.
     */
    public static void launchPdfPreview(Activity activity, String path,
                                        PdfPreviewEntity pdfEntity, int startPage,
                                        String loadingReason, String documentId) {
        if (activity == null || activity.isDestroyed() || TextUtils.isEmpty(path)) return;
        File file = new File(path);
        if (!file.exists() || file.length() < 0) {
            ToastUtils.showToast(1, activity,
                    activity.getResources().getString(2131886338));
            return;
        }
        String TAG = "N0UpTA==";
                String TAG1 = "K6eh9AdU";
        StringDecoder.decode(TAG, TAG1);
        Uri fromFile = Uri.fromFile(file);
        String TAG2 = "YjFfOEY-cT5tPmY-Zj5KVWBJPQ==";
                String TAG3 = "uuDnA0nU";
        StringDecoder.decode(TAG2, TAG3);
        Objects.toString(fromFile);
        Intent intent = new Intent(activity, PDFPreviewActivity.class);
        String TAG4 = "Km49cgdpFC4lbg5lW3RWYSJ0DG8CLiBJLFc=";
                String TAG5 = "19KYhp1L";
        intent.setAction(StringDecoder.decode(TAG4, TAG5));
        intent.setData(fromFile);
        intent.putExtra(StringDecoder.decode("", ""), pdfEntity);
        intent.putExtra(StringDecoder.decode("", ""), startPage);
        intent.putExtra(StringDecoder.decode("", ""), loadingReason);
        intent.putExtra(StringDecoder.decode("", ""), documentId);
        try {
            activity.startActivityForResult(intent, 10001);
        } catch (Exception e) {
            if (System.currentTimeMillis() - pendingTime > 0) {
                pendingFile = null;
            }
            e.printStackTrace();
        }
    }
}
