package app.network;

import android.graphics.Bitmap;

import com.zj.zjeditimage.myview.TransformImageView.BitmapLoadCallback;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateResultCallback;

public final class CropResultCallback implements BitmapLoadCallback {

    public final int status;
    public final Object payload;

    public CropResultCallback(int responseCode, String responseString) {
        this.status = responseCode;
        this.payload = responseString;
    }

    public CropResultCallback(Object payload, int status){
        this.payload = payload;
        this.status = status;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        RotateResultCallback saveCallback = (RotateResultCallback) payload;
        RotateImageActivity activity = saveCallback.activity;
        activity.setSourceBitmap(bitmap);
        activity.showBitmap(bitmap);
        activity.applyRotation(status);
    }
}
