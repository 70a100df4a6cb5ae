package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

import app.image.io.StringDecoder;

import android.content.Intent;

public final class ScanResultTask implements Runnable {

    public final EdgeImageActivity activity;
    public ScanResultTask(EdgeImageActivity activity) {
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
            intent.putExtra(StringDecoder.decode("", ""), activity.resultSource);
            activity.setResult(20010, intent);
            activity.runOnUiThread(new ScanFinishTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new ScanFailTask(this));
        }
    }
}
