package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

import core.StringCodec;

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
            intent.putExtra(StringCodec.decode("", ""), path);
            intent.putExtra(StringCodec.decode("", ""), activity.captureFiles.get(activity.currentIndex).getFileName());
            intent.putExtra(StringCodec.decode("", ""), activity.resultSource);
            activity.setResult(20010, intent);
            activity.runOnUiThread(new ScanFinishTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new ScanFailTask(this));
        }
    }
}
