package app.preview;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.inmobi.media.l2_2;
import com.inmobi.media.q2_2;
import com.inmobi.media.r2_2;

import app.dispatch.StringUtils;
import app.export.DebugLog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.EncryptionListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.EncryptionTaskCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import model.FileItem;

public final class PreviewUiTask implements Runnable {
    public final int kind;
    public final Object argB;
    public final Object argC;
    public final Object argD;
    public final Object argE;
    public final Object argF;

    public PreviewUiTask(int kind, Object argB, Object argC, Object argD, Object argE, Object argF) {
        this.kind = kind;
        this.argB = argB;
        this.argC = argC;
        this.argD = argD;
        this.argE = argE;
        this.argF = argF;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                final EncryptionListener listener = (EncryptionListener) this.argB;
                final String pdfPassword = (String) this.argD;
                final FileItem pdfFile = (FileItem) this.argC;
                EncryptionTaskCallback callback = new EncryptionTaskCallback(listener, pdfFile, pdfPassword);
                PDFPreviewActivity activity = listener.activity;
                EncryptionAndDecryptionHelper encryptionAndDecryptionHelper =
                        new EncryptionAndDecryptionHelper(activity, callback);
                String targetPath = pdfFile.path;
                String oldPassword = (String) this.argE;
                String pdfName = (String) this.argF;
                encryptionAndDecryptionHelper.resetPassword(targetPath, oldPassword, pdfName);
                break;
            }
            case 1: {
                LoadingDialog dialog = (LoadingDialog) this.argB;
                View view = (View) this.argC;
                ImageView arrowView = (ImageView) this.argD;
                ConstraintLayout constraintLayout = (ConstraintLayout) this.argE;
                LinearLayout liDialogRoot = (LinearLayout) this.argF;
                int[] imagePos = new int[2];
                view.getLocationInWindow(imagePos);
                StringUtils.get("", "");
                StringUtils.get("", "");
                synchronized (SyncLock.class) {}
                int[] tipsouterPos = new int[2];
                arrowView.getLocationInWindow(tipsouterPos);
                StringUtils.get("", "");
                StringUtils.get("", "");
                DebugLog.trace();
                int endMargin;
                if (LocaleManager.isContextRtl(dialog.activity)) {
                    endMargin = imagePos[0] - Math.abs(arrowView.getWidth() - view.getWidth()) / 2;
                } else {
                    ScreenUtils.updateScreenSize(dialog.activity);
                    endMargin = ((ScreenUtils.screenWidth - imagePos[0]) - view.getWidth()) - Math.abs(arrowView.getWidth() - view.getWidth()) / 2;
                }
                int topMargin = (imagePos[1] - tipsouterPos[1]) - (Math.abs(arrowView.getHeight() - view.getHeight()) / 2);
                StringUtils.get("", "");
                StringUtils.get("", "");
                DebugLog.trace();
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) arrowView.getLayoutParams();
                params.setMarginEnd(endMargin);
                params.topMargin += topMargin;
                arrowView.setLayoutParams(params);
                if (dialog.getWindow() != null) {
                    int scaleOffset = constraintLayout.getWidth() - dialog.activity.getResources().getDimensionPixelSize(R.dimen.cm_dp_50);
                    int minWidth = dialog.activity.getResources().getDimensionPixelSize(R.dimen.cm_dp_293);
                    if (minWidth > scaleOffset) {
                        ViewGroup.LayoutParams pp = liDialogRoot.getLayoutParams();
                        pp.width = scaleOffset;
                        liDialogRoot.setLayoutParams(pp);
                    }
                }
                break;
            }
            default: {
                l2_2 l2 = (l2_2) this.argC;
                Handler handler = (Handler) this.argD;
                r2_2 r2 = (r2_2) this.argE;
                WebView webView = (WebView) this.argF;
                q2_2.a((q2_2) this.argB, l2, handler, r2, webView);
                break;
            }
        }
    }
}
