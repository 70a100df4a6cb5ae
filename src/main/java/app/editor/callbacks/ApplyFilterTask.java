package app.editor.callbacks;

import android.graphics.Bitmap;

import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;
import com.zaldadex.pdfscanner.piclib.utils.BitmapUtil;

import app.file.scan.FileCache;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.CropData;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.FilterData;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity.FilterCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter.FilterImageVPAdapter;
import app.export.DebugLog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.DeviceUtils;

import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

import lib.android.wps.java.util.Arrays;

public final class ApplyFilterTask implements Runnable {
    public final FilterImageActivity activity;
    public final int index;
    public final Image image;
    public final String outputDir;
    public final FilterCallback listener;
    public final FilterImageActivity filterActivity;
    public final byte[] lock;
    public final int totalCount;
    public final int[] completedCount;
    public final Bitmap[] results;

    public ApplyFilterTask(FilterImageActivity activity, int index, Image image, String outputDir,
                           FilterCallback listener, FilterImageActivity filterActivity,
                           Bitmap[] results, Object lock, int totalCount, int[] completedCount, long unused) {
        this.activity = activity;
        this.index = index;
        this.image = image;
        this.outputDir = outputDir;
        this.listener = listener;
        this.filterActivity = filterActivity;
        this.results = results;
        this.lock = (byte[]) lock;
        this.totalCount = totalCount;
        this.completedCount = completedCount;
    }

    @Override
    public void run() {
        Bitmap modifiedBitmap = null;
        try {
            FilterImageVPAdapter adapter = FilterImageActivity.getPagerAdapter(activity);
            int imageIndex = index;
            BaseGroupAiFilter filterGroup = adapter.filters.get(adapter.getImageKey(imageIndex));

            StringDecoder.decode("", "");
            DebugLog.log();

            if (filterGroup != null) {
                FilterData filterData = FilterData.Companion.fromFilterGroup(filterGroup);
                image.setFilterData(filterData);
                image.setFilter(true);
            }

            StringDecoder.decode("", "");
            DebugLog.log();

            String prefix = StringDecoder.decode("", "");
            long timeStamp = System.currentTimeMillis() + index;
            String suffix = StringDecoder.decode("", "");
            String imageName = image.getName();
            File outputFile = new File(outputDir, prefix + timeStamp + suffix + imageName);
            String outputPath = outputFile.getAbsolutePath();
            image.setEndPath(outputPath);

            FilterCallback callback = listener;
            image.getId();
            image.getPath();
            callback.onStart();

            StringDecoder.decode("", "");
            image.getPath();
            DebugLog.log();

            ObjectKey imageSource = new ObjectKey(FileCache.getFileStamp(image.getPath()));

            String imageFilePath = image.getPath();
            Bitmap originalBitmap = BitmapUtil.loadBitmapWithMaxSize(imageFilePath, filterActivity, imageSource,
                    DeviceUtils.DeviceHelper.getMaxImageSize(activity));

            if (image.getRoteInt() != 0) {
                originalBitmap = BitmapUtil.rotateBitmapDegrees(originalBitmap, image.getRoteInt());
            }

            boolean isFullImageCrop = CropData.CropDataHelper.isFullImageCrop(image);

            Bitmap croppedBitmap;
            if (!isFullImageCrop) {
                StringDecoder.decode("", "");
                DebugLog.log();

                int width = originalBitmap.getWidth();
                int height = originalBitmap.getHeight();
                croppedBitmap = BitmapUtil.cropToQuad(originalBitmap,
                        CropData.CropDataHelper.getCropPixelPoints(image, width, height));
            } else {
                StringDecoder.decode("", "");
                DebugLog.log();
                croppedBitmap = originalBitmap;
            }

            StringDecoder.decode("", "");
            DebugLog.log();

            BaseGroupAiFilter resultGroup = FilterData.Companion.applyToImage(image, filterActivity);

            StringDecoder.decode("", "");
            DebugLog.log();

            if (resultGroup != null && resultGroup.getFilterType() != GroupAiFilterType.RAW
                    || FilterImageActivity.isFilterEdited(activity)) {
                if (resultGroup != null) {
                    resultGroup.updateBitmap(croppedBitmap);
                    modifiedBitmap = resultGroup.applyGpuFilters();
                }
            } else {
                modifiedBitmap = croppedBitmap;
            }

            StringDecoder.decode("", "");
            DebugLog.log();

            if (modifiedBitmap != null) {
                if (FilterImageActivity.getMode(activity) == 11) {
                    results[imageIndex] = modifiedBitmap;
                }

                boolean saved = BitmapUtil.saveBitmap(modifiedBitmap, outputPath, 90);
                if (saved) {
                    image.getId();
                    image.getPath();
                    listener.onSucceeded();
                } else {
                    image.setEndPath(image.getPath());
                    image.getId();
                    image.getPath();
                    StringDecoder.decode("", "");
                    listener.onFailed();
                }

                StringDecoder.decode("", "");
                DebugLog.log();
            } else {
                if (FilterImageActivity.getMode(activity) == 11) {
                    results[imageIndex] = croppedBitmap;
                }

                image.setEndPath(image.getPath());
                image.getId();
                image.getPath();
                StringDecoder.decode("", "");
                listener.onFailed();

                StringDecoder.decode("", "");
                DebugLog.log();
            }
        } catch (Exception e) {
            e.printStackTrace();

            image.setEndPath(image.getPath());
            FilterCallback cb = listener;
            image.getId();
            image.getPath();
            StringDecoder.decode("", "");
            e.getMessage();
            cb.onFailed();

            StringDecoder.decode("", "");
            e.getMessage();
            DebugLog.log();
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();

            StringDecoder.decode("", "");
            oom.getMessage();
            DebugLog.log();

            image.setEndPath(image.getPath());
            listener.onFailed();
        } catch (Throwable t) {
            t.printStackTrace();

            StringDecoder.decode("", "");
            t.getMessage();
            DebugLog.log();

            image.setEndPath(image.getPath());
            FilterCallback cb = listener;
            image.getId();
            image.getPath();
            StringDecoder.decode("", "");
            t.getMessage();
            cb.onFailed();
        } finally {
            synchronized (lock) {
                StringDecoder.decode("", "");
                DebugLog.log();
                StringDecoder.decode("", "");
                DebugLog.log();
                StringDecoder.decode("", "");
                DebugLog.log();
                StringDecoder.decode("", "");
                DebugLog.log();

                listener.onProgress(totalCount, completedCount[0]);
                int newCompleted = ++completedCount[0];

                if (totalCount == newCompleted) {
                    StringDecoder.decode("", "");
                    System.currentTimeMillis();
                    DebugLog.log();
                    listener.onAllDone();
                }

                if (FilterImageActivity.getMode(activity) == 11) {
                    if (totalCount == completedCount[0]) {
                        Bitmap bitmap = results[0];
                        if (bitmap != null && results[1] != null) {
                            FilterImageActivity.savePdfWithPaperSize(activity, outputDir, Arrays.a(results),
                                    FilterImageActivity.getProcessStartTime(activity), index);
                        } else {
                            FilterImageActivity.savePdfWithPaperSize(activity, outputDir,
                                    Arrays.a(new Bitmap[]{bitmap}),
                                    FilterImageActivity.getProcessStartTime(activity), index);
                        }
                    }
                } else if (FilterImageActivity.getMode(activity) == 10) {
                    Bitmap outputPdf = modifiedBitmap == null
                            ? Bitmap.createBitmap(10, 10, Bitmap.Config.RGB_565)
                            : modifiedBitmap;
                    FilterImageActivity.savePdfWithPaperSize(activity, outputDir, Arrays.a(new Bitmap[]{outputPdf}),
                            FilterImageActivity.getProcessStartTime(activity), index);
                }
            }
        }
    }
}
