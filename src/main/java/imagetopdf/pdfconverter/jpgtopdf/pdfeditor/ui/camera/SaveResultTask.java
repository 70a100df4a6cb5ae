package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

import app.image.io.ImageSelection;
import app.image.io.StringDecoder;

import android.content.Intent;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.CropData;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.ArrayList;
import java.util.Objects;

import app.imagecache.ImageCache;
import app.crop.CropCorners;

public final class SaveResultTask implements Runnable {

    public final EdgeImageActivity activity;
    public SaveResultTask(EdgeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ImageCache.captureFiles.clear();
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {
            }
            ArrayList<Image> selectedImages = new ArrayList<>();
            if(!activity.captureFiles.isEmpty()) {
                CaptureImageFile lastFile = activity.captureFiles.get(activity.captureFiles.size() -1);
            }
            for (int i = 0 ;i < activity.captureFiles.size(); i++) {
                CaptureImageFile captureFile = activity.captureFiles.get(i);
                StringDecoder.decode("", "");
                SyncLock.trace();
                CropCorners quad1 = activity.adapter.getCropPoints(i);
                StringDecoder.decode("", "");
                SyncLock.trace();
                captureFile.setFloatList(quad1.toFloatList());
                StringDecoder.decode("", "");
                SyncLock.trace();

                StringDecoder.decode("", "");
                captureFile.getChangeTime();
                SyncLock.trace();

                Image newFileEntity = new Image(captureFile.getId(), captureFile.getFileName(),
                        captureFile.getFilePath(), captureFile.getCreateTime(), captureFile.getChangeTime());
                newFileEntity.setRoteInt(activity.captureFiles.get(i).getRotateInt());
                StringDecoder.decode("", "");
                SyncLock.trace();

                if(captureFile.ismUserManual()) {
                    CropData.CropDataHelper.setManualCropPoints(newFileEntity, new ArrayList<>(captureFile.getFloatList()));
                }else {
                    CropData.CropDataHelper.setManualCropPoints(newFileEntity, new ArrayList<>());
                }
                StringDecoder.decode("", "");
                SyncLock.trace();

                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                Objects.toString(captureFile.getFloatList());
                CropData.CropDataHelper.setAutoCropPoints(newFileEntity, new ArrayList<>(captureFile.getFloatList()));
                newFileEntity.setAutoCrop(captureFile.ismIsAutoCrop());
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                Objects.toString(captureFile.getFloatList());
                newFileEntity.setFilterData(captureFile.getFilterData());
                selectedImages.add(newFileEntity);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                selectedImages.size();
                SyncLock.trace();
            }
            StringDecoder.decode("", "");
            SyncLock.trace();
            ImageSelection.getInstance(activity).setSelectedImages(selectedImages);
            activity.refreshUi();
            //关闭进度弹窗
            if (null != activity.progressDialog && activity.progressDialog.dialog.isShowing()){
                activity.progressDialog.dismissDialog();
            }
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode("", ""), true);
            if (activity.hasRequest && activity.requestCode == 10) {
                intent.putExtra(StringDecoder.decode("", ""), activity.currentIndex);
            }
            activity.setResult(20013, intent);
            activity.runOnUiThread(new SaveFinishTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new SaveFailTask(this));
        }
    }
}
