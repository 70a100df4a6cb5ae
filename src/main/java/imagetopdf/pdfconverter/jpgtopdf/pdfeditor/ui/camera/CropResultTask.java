package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

import app.image.io.StringDecoder;

import android.content.Intent;

public final class CropResultTask implements Runnable {

    public final EdgeImageActivity activity;
    public CropResultTask(EdgeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            EdgeImageActivity.applyCurrentCrop(activity);
            // 返回
            String path = activity.captureFiles.get(activity.currentIndex).getCropFilePath();
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode("", ""), path);
            intent.putExtra(StringDecoder.decode("", ""), activity.captureFiles.get(activity.currentIndex).getFileName());
            intent.putExtra(StringDecoder.decode("", ""), activity.requestSource);
            activity.setResult(103, intent);
            activity.runOnUiThread(new CropFinishTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new CropFailTask(this));
        }
    }
}
