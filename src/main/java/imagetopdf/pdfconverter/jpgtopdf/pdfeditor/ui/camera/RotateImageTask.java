package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;

public final class RotateImageTask implements Runnable {
    public final EdgeImageActivity activity;
    public final boolean clockwise;

    public RotateImageTask(EdgeImageActivity activity, boolean clockwise) {
        this.activity = activity;
        this.clockwise = clockwise;
    }

    @Override
    public void run() {
        EdgeImageActivity activity = this.activity;
        try {
            CaptureImageFile capturefile =  activity.captureFiles.get(activity.currentIndex);

            activity.rotation = capturefile.getRotateInt();
            if(clockwise) {
                activity.rotation += 90;
            }
            else {
                activity.rotation -= 90;
            }
            capturefile.setRotateInt(activity.rotation);
            activity.runOnUiThread(new RotateDoneTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            e.toString();
        }
    }
}
