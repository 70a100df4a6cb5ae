package app.editor.callbacks;

import kotlin.coroutines.Continuation;
import app.export.DebugLog;
import app.image.io.StringDecoder;
import app.preview.PathUtils;
import app.background.TaskRunnable;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.zaldadex.pdfscanner.piclib.utils.BitmapUtil;

import util.ConfigReader;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;

import java.io.File;
import java.text.SimpleDateFormat;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BitmapSaveContinuation implements Continuation<Bitmap> {

  public final FilterImageActivity activity;
  public final String directory;
  public final int index;

  @Override
  public final CoroutineContext getContext() {
    return EmptyCoroutineContext.INSTANCE;
  }

  public final long timestamp;

  public BitmapSaveContinuation(
      FilterImageActivity activity, long timestamp, int index, String directory) {
    this.activity = activity;
    this.timestamp = timestamp;
    this.index = index;
    this.directory = directory;
  }

  @Override
  public final void resumeWith(Object obj) {
    long time;
    String formattedDate;
    if (obj instanceof Bitmap) {
      if (this.activity.mode != 10) {
        if (this.activity.mode == 11) {
          Bitmap bitmap = (Bitmap) obj;
          String datePattern = this.activity.getResources().getString(
              2131886252);
          String format = new SimpleDateFormat(datePattern)
              .format(Long.valueOf(this.timestamp));
          Resources resources = this.activity.getResources();
          Object[] objArr = new Object[1];
          objArr[0] = PathUtils.appendDecoded(
              "QmonZw==",
              "KjPmMirV",
              ConfigReader.builderOf(format));
          String fileName = resources.getString(
              2131886398,
              objArr);
          File file = new File(this.directory, fileName);
          if (BitmapUtil.saveBitmap(bitmap, file.getAbsolutePath(), 90)) {
            Image image = new Image(this.timestamp,
                fileName,
                file.getAbsolutePath(),
                this.timestamp,
                this.timestamp);
            image.setImgWidth(1);
            image.setImgHeight(1);
            image.setEndPath(file.getAbsolutePath());
            this.activity.imageCache.put(
                Integer.valueOf(0),
                image);
            synchronized (FilterImageActivity.class) {
              if (this.activity.processingFlags[0]) {
                if (this.activity.saveInProgress) {} else {
                  this.activity.saveInProgress = true;
                  this.activity.runOnUiThread(new TaskRunnable(this.activity.new FilterCallback(this.directory), 21));
                  this.activity.imageList.addAll(
                      0,
                      this.activity.imageCache.values());
                  FilterImageActivity.processImagesAsync(
                      this.activity,
                      this.directory,
                      this.activity.imageList);
                }
              } else {
                this.activity.processingFlags[1] = true;
              }
            }
          }
        }
      } else {
        Bitmap frame = (Bitmap) obj;
        time = this.timestamp + (((long) this.index) * 1000);
        String pattern = this.activity.getResources().getString(
            2131886252);
        formattedDate = new SimpleDateFormat(pattern)
            .format(Long.valueOf(time));
        String fileName2 = this.activity.getResources().getString(
            2131886398,
            PathUtils.appendDecoded("QmonZw==", "JnA1wgQX", ConfigReader.builderOf(formattedDate)));
        File file2 = new File(this.directory, fileName2);
        BitmapUtil.saveBitmap(
            frame,
            file2.getAbsolutePath(),
            90);
        StringDecoder.decode(
            "",
            "");
        StringDecoder.decode(
            "",
            "");
        StringDecoder.decode(
            "",
            "");
        file2.getAbsolutePath();
        DebugLog.log();
        Image image2 = new Image(time,
            fileName2,
            file2.getAbsolutePath(),
            time,
            time);
        image2.setImgWidth(1);
        image2.setImgHeight(1);
        image2.setEndPath(file2.getAbsolutePath());
        this.activity.imageCache.put(
            this.index,
            image2);
        if (this.activity.imageCache.size() == this.activity.imageList.size()) {
          synchronized (FilterImageActivity.class) {
            if (this.activity.processingFlags[0]) {
              if (this.activity.saveInProgress) {} else {
                this.activity.saveInProgress = true;
                this.activity.runOnUiThread(new TaskRunnable(this.activity.new FilterCallback(this.directory), 21));
                this.activity.imageList.addAll(
                    0,
                    this.activity.imageCache.values());
                FilterImageActivity.processImagesAsync(
                    this.activity,
                    this.directory,
                    this.activity.imageList);
              }
            } else {
              this.activity.processingFlags[1] = true;
            }
          }
        }
      }
    }
  }
}
