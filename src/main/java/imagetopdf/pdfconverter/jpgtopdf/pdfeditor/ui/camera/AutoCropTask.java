package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

import app.image.io.StringDecoder;

import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

import app.ui.handlers.ItemRefreshTask;

public final class AutoCropTask implements Runnable {

    public final EdgeImageActivity activity;

    public AutoCropTask(EdgeImageActivity activity) {
        this.activity = activity;
    }

    private void done() {
        activity.autoCropIndex = -1;
        activity.onAutoCropDone();
    }

    @Override
    public void run() {
        try {
            StringDecoder.decode("", "");
            activity.captureFiles.size();
            synchronized (SyncLock.class) {
            }
            for (int i = 0; i <= activity.captureFiles.size() - 1; i++) {
                CaptureImageFile captureFile = activity.captureFiles.get(i);
                String cropFile = captureFile.getCropFilePath();
                boolean isPreviewRecommend = TextUtils.equals(cropFile, StringDecoder.decode("", ""));
                if (!isPreviewRecommend && !activity.isFinishing()) {
                    // the pending page keeps its current crop
                    if (activity.pendingIndex != -1 && activity.pendingIndex == i) {
                        StringDecoder.decode("", "");
                        SyncLock.trace();
                    } else {
                        captureFile.setmUserManual(false);
                        final int index = i;
                        ThreadUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                //将自动结果赋值
                                activity.adapter.setAutoCrop(index, 0);
                            }
                        });

                        StringDecoder.decode("", "");
                        SyncLock.trace();
                    }
                }
                captureFile.setmIsAutoCrop(false);
                activity.doneFlags.add(true);
                activity.runOnUiThread(new ItemRefreshTask(activity, false, i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            done();
        }
    }
}
