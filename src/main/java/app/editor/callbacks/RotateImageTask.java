package app.editor.callbacks;

import android.os.Message;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.CropData;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;

import app.image.io.StringDecoder;

public final class RotateImageTask implements Runnable {

  public final FilterImageActivity activity;
  public final boolean clockwise;

  public RotateImageTask(FilterImageActivity activity, boolean cw) {
    this.activity = activity;
    this.clockwise = cw;
  }

  @Override
  public final void run() {
    boolean rotateClockwise = this.clockwise;
    FilterImageActivity filterImageActivity = this.activity;
    try {
      StringDecoder.decode(
          "",
          "");
      StringDecoder.decode(
          "",
          "");
      System.currentTimeMillis();
      StringDecoder.decode(
          "",
          "");
      StringDecoder.decode(
          "",
          "");
      int index = filterImageActivity.currentIndex;
      StringDecoder.decode(
          "",
          "");
      StringDecoder.decode(
          "",
          "");
      Image image = filterImageActivity.imageList.get(index);
      CropData.CropDataHelper.rotateCropPoints(image, rotateClockwise);
      filterImageActivity.spareCounter = image.getRoteInt();
      if (!rotateClockwise) {
        filterImageActivity.spareCounter -= 90;
        if (filterImageActivity.spareCounter == 360 || filterImageActivity.spareCounter == -360) {
          filterImageActivity.spareCounter = 0;
        }
      } else {
        filterImageActivity.spareCounter += 90;
        if (filterImageActivity.spareCounter == 360 || filterImageActivity.spareCounter == -360) {
          filterImageActivity.spareCounter = 0;
        }
      }
      StringDecoder.decode(
          "",
          "");
      StringDecoder.decode(
          "",
          "");
      image.setRoteInt(filterImageActivity.spareCounter);
      Message obtain = Message.obtain();
      obtain.what = 31;
      obtain.obj = image;
      obtain.arg1 = index;
      filterImageActivity.resultHandler.sendMessage(obtain);
    } catch (Exception e) {
      e.printStackTrace();
      StringDecoder.decode(
          "",
          "");
      StringDecoder.decode(
          "",
          "");
      e.getMessage();
    }
  }
}
