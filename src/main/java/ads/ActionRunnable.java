package ads;

import android.content.Context;
import android.net.Uri;

import com.zj.zjeditimage.myview.TransformImageView;

import app.conversion.ConvertCallback;
import app.conversion.ConvertProgressCallback;
import app.editor.callbacks.RotateTransformListener;
import model.FileItem;
import app.image.io.StringDecoder;
import app.image.io.StorageHelper;
import app.network.CropResultCallback;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateResultCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.File;

/** Runs an ad error report, a crop view reset or a PDF decryption, selected by kind. */
public final class ActionRunnable implements Runnable {
    public final Object payload;
    public final Object target;
    public final int code;
    public final Comparable detail;
    public final int kind;


    public ActionRunnable(PangleNativeCard payload, Context target, int code, String detail) {
        this.kind = 0;
        this.payload = payload;
        this.target = target;
        this.code = code;
        this.detail = detail;
    }


    public ActionRunnable(Object payload, Object target, Comparable detail, int code, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.detail = detail;
        this.code = code;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0 : {
                PangleNativeCard pangleHandler = (PangleNativeCard) this.payload;
                String errorMessage = (String) this.detail;
                if (pangleHandler.listener != null)
                    pangleHandler.listener.onError((Context) this.target, new com.google.common.base.d_2(pangleHandler.tag + ":onError, errorCode: " + this.code + " " + errorMessage, 1));
                SyncLock.getInstance().logError(pangleHandler.tag + ":onError, errorCode: " + this.code + " " + errorMessage);
                break;
            }
            case 1: {
                ProgressDialogHelper progressDialog = (ProgressDialogHelper) this.target;
                Uri croppedUri = (Uri) this.detail;
                int cropModel = this.code;
                RotateResultCallback rotateResultCallback = (RotateResultCallback) this.payload;
                RotateImageActivity activity = rotateResultCallback.activity;
                try {
                    progressDialog.setProgressWithMessage(100, null);
                    progressDialog.dismissDialog();
                    activity.cropContainer.a();
                    activity.cropView.c();
                    activity.setupCropView();
                    activity.cropView = activity.cropContainer.getCropImageView();
                    activity.cropView.setTargetAspectRatio(0.0F);
                    activity.cropView.setImageToWrapCropBounds(true);
                    activity.configureCropView();
                    activity.cropView.setApplyCallback(new RotateTransformListener(rotateResultCallback));
                    TransformImageView cropView = activity.cropView;
                    String outputDirectory = StorageHelper.getInstance().getOutputDirectory();
                    String outputName = StringDecoder.decode("", "") + System.currentTimeMillis() + StringDecoder.decode("", "") + activity.sourceFile.getName();
                    cropView.k(croppedUri, Uri.fromFile(new File(outputDirectory, outputName)), new CropResultCallback(rotateResultCallback, cropModel));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default : {
                ConvertCallback fragmentHandler = (ConvertCallback) this.payload;
                androidx.fragment.app.FragmentActivity fragmentAct = fragmentHandler.fragment.requireActivity();
                int decryptModel = this.code;
                FileItem decryptionModel = (FileItem) this.target;
                String decryptionPassword = (String) this.detail;
                ConvertProgressCallback convertCallback = new ConvertProgressCallback(fragmentHandler, decryptionModel, decryptionPassword, decryptModel);
                EncryptionAndDecryptionHelper decryptionHelper = new EncryptionAndDecryptionHelper(fragmentAct, convertCallback);
                decryptionHelper.decryptPdf(decryptionModel.path, decryptionPassword);
            }
        }
    }
}
