package app.ui.handlers;

import app.background2.AdRequestHolder;
import app.crop.CropCorners;
import app.edge.EdgeDetector;
import app.image.io.StringDecoder;
import app.file.scan.TaskRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.CropData;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImageCropTask implements Runnable {

    public final CameraActivity activity;
    public final ArrayList files;
    public final ArrayList results;
    public final AdRequestHolder holder;
    public final int[] processedCount;

    public ImageCropTask(CameraActivity activity, ArrayList files, ArrayList results, AdRequestHolder holder, int[] processedCount) {
        this.activity = activity;
        this.files = files;
        this.results = results;
        this.holder = holder;
        this.processedCount = processedCount;
    }

    @Override
    public void run() {
        CameraActivity act = (CameraActivity) holder.activity;
        EdgeDetector detector = new EdgeDetector(activity);
        try {
            for (int i = 0; i < files.size(); i++) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                CaptureImageFile file = (CaptureImageFile) files.get(i);
                CropCorners corners = new CropCorners(0);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                File f = new File(file.getFilePath());
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                file.getFilePath();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                f.exists();
                try {
                    List<Float> corner = detector.detectCornersFromPath(activity, file.getFilePath());
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    corners.x0 = corner.get(0).floatValue();
                    corners.y0 = corner.get(1).floatValue();
                    corners.x1 = corner.get(2).floatValue();
                    corners.y1 = corner.get(3).floatValue();
                    corners.x2 = corner.get(4).floatValue();
                    corners.y2 = corner.get(5).floatValue();
                    corners.x3 = corner.get(6).floatValue();
                    corners.y3 = corner.get(7).floatValue();
                    file.setFloatList(corners.toFloatList());
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    f.exists();
                } catch (Exception e) {
                    e.printStackTrace();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    e.getMessage();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                } finally {
                    // the image is added whether or not corner detection succeeded
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    Image result = new Image(i + 66, file.getFileName(), file.getFilePath(), System.currentTimeMillis(), System.currentTimeMillis());
                    CropData.CropDataHelper.setAutoCropPoints(result, new ArrayList<>(file.getFloatList()));
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    result.setEdgeCrop(true);
                    results.add(result);
                    int percentage = (int) ((results.size() / (float) files.size()) * 100);
                    act.runOnUiThread(new ProgressUpdateTask(holder, percentage));
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    files.size();
                    StringDecoder.decode("", "");
                    // last file processed: hand the results over on the UI thread
                    if (processedCount[0] + 1 == files.size()) {
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        results.size();
                        act.runOnUiThread(new TaskRunnable(holder, 7, results, false));
                    }
                    processedCount[0]++;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            detector.release();
        }
    }
}
