package pdf.convert;

import app.analytics.AnalyticsEvents;
import app.image.io.StorageHelper;
import app.image.io.StringDecoder;
import app.export.DebugLog;
import pagesizes.PageSize;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.JpegTranscoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import app.image.BitmapSourceFactory;
import imaging.PdfImage;
import model.ConvertItem;
import pdf.PageDrawer;
import pdf.PageLayout;
import pdf.PdfDocument;
import app.prefs2.AppSettings;

import android.content.Context;
import android.graphics.Bitmap;

import com.zaldadex.pdfscanner.piclib.utils.BitmapUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public final class PageConvertTask implements Runnable {
    public final ImageBatchConverter.ConvertCallback callback;
    public final Context context;
    public final int[] counter;
    public final boolean maxQuality;
    public final ConcurrentHashMap<Integer,PageLayout>results;
    public final float pageHeight;
    public final float pageWidth;
    public final int index, quality, orientationType, pageSizeType, total;
    public final boolean withMargin;
    public final ConvertItem item;
    public final PdfDocument pdfDocument;


    public PageConvertTask(
            int index,
            ConvertItem item,
            int quality,
            Context context,
            boolean maxQuality,
            float pageWidth,
            float pageHeight,
            int pageSizeType,
            int orientationType,
            boolean withMargin,
            PdfDocument pdfDocument,
            int[] counter,
            int total,
            ImageBatchConverter.ConvertCallback callback,
            ConcurrentHashMap<Integer, PageLayout> results) {
        this.index = index;
        this.item = item;
        this.quality = quality;
        this.context = context;
        this.maxQuality = maxQuality;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.pageSizeType = pageSizeType;
        this.orientationType = orientationType;
        this.withMargin = withMargin;
        this.pdfDocument = pdfDocument;
        this.counter = counter;
        this.total = total;
        this.callback = callback;
        this.results = results;
    }

    @Override
    public final void run() {
        StringDecoder.decode("","");
        StringDecoder.decode("","");
        StringDecoder.decode("","");
        PageLayout pageLayout = null;
        try {
            StorageHelper.getInstance();
            String cacheDir = StorageHelper.getInternalTempDir() + System.currentTimeMillis() + item.tempSuffix();
            // the transcoder gets a lower quality than the one chosen for the page
            int orig_quality = quality;
            int transcodeQuality = 75;
            if (orig_quality != 100) {
                if (orig_quality == 75) {
                    transcodeQuality = 50;
                } else if (orig_quality == 60) {
                    transcodeQuality = 40;
                } else if (orig_quality == 20) {
                    transcodeQuality = 25;
                }
            }
            boolean transcode = AppSettings.getInstance(context).isCompressEnabled();
            Bitmap bitmap = null;
            InputStream is = null;
            ByteArrayInputStream byteArrayInputStream = null;
            if (transcode) {
                JpegTranscoder.transcode(transcodeQuality, item.path, cacheDir);
                File f = new File(cacheDir);
                if (!f.exists() || f.length() <= 0) {
                    String sourcePath = item.path;
                    bitmap = BitmapUtil.INSTANCE.decodeScaledBitmap(sourcePath, this.context);
                } else {
                    bitmap = BitmapUtil.INSTANCE.decodeScaledBitmap(cacheDir, this.context);
                    is = new FileInputStream(cacheDir);
                    ByteArrayOutputStream o = new ByteArrayOutputStream();
                    StringDecoder.copyStream(is, o);
                    byte[] byteArray = o.toByteArray();
                    byteArrayInputStream = new ByteArrayInputStream(byteArray);
                    f.delete();
                }
            } else {
                String sourcePath = item.path;
                bitmap = BitmapUtil.INSTANCE.decodeScaledBitmap(sourcePath, this.context);
            }
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            bitmap.toString();
            SyncLock.checkpoint();
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            bitmap.getByteCount();
            SyncLock.checkpoint();

            if (byteArrayInputStream == null || byteArrayInputStream.available() == 0 || !transcode) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                if (maxQuality) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, (int) (quality * 0.85),
                            outputStream);
                }
                byte[] byteArray = outputStream.toByteArray();
                is = new ByteArrayInputStream(byteArray);
                outputStream.close();
            }

            StringDecoder.decode("","");
            StringDecoder.decode("","");
            is.available();
            SyncLock.checkpoint();

            StringDecoder.decode("","");
            StringDecoder.decode("","");
            is.available();
            SyncLock.checkpoint();

            StringDecoder.decode("","");
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            int imageHeight = bitmap.getHeight(), imageWidth = bitmap.getWidth();
            int orientation = (imageWidth <= imageHeight ? 0 : 1);
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            PageSize pageSize;
            if (pageSizeType == -1) {
                // page follows the image's aspect ratio, bounded by the reference size
                float ratio = imageWidth * 1.0f / imageHeight;
                PageSize pageSizeByType = PageSize.A3;
                float mRatio = pageSizeByType.getWidth() * 1.0f / pageSizeByType.getHeight();
                float h;
                float l;
                if (ratio == 1.0f) {
                    h = pageSizeByType.getWidth();
                    l = pageSizeByType.getWidth();
                } else if (ratio > mRatio) {
                    h = imageHeight * 1.0f / imageWidth * pageSizeByType.getWidth();
                    l = pageSizeByType.getWidth();
                } else {
                    h = pageSizeByType.getHeight();
                    float widthRatio = imageWidth * 1.0f / imageHeight;
                    l = pageSizeByType.getHeight() * widthRatio;
                }
                pageSize = new PageSize(l, h);
                pageLayout = new PageLayout(pageSize);
            } else if (orientationType == 2) {
                pageSize = new PageSize(pageHeight, pageWidth);
                pageLayout = new PageLayout(pageSize);
            } else if (orientationType == 1) {
                pageSize = new PageSize(pageWidth, pageHeight);
                pageLayout = new PageLayout(pageSize);
            } else if (orientation != 0) {
                pageSize = new PageSize(pageHeight, pageWidth);
                pageLayout = new PageLayout(pageSize);
            } else {
                pageSize = new PageSize(pageWidth, pageHeight);
                pageLayout = new PageLayout(pageSize);
            }
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            // fit the image into the page keeping its aspect ratio, with an optional 36pt margin
            float imageRatio = imageWidth * 1.0F / imageHeight;
            float layoutRatio = pageSize.getWidth() * 1.0F / pageSize.getHeight();
            float drawWidth = pageSize.getWidth();
            float drawHeight = pageSize.getHeight();
            float marginX = 36.0f;
            float offsetY = 0.0f;
            float marginY;
            if (imageRatio > layoutRatio) {
                if (withMargin) {
                    marginY = 36.0f / imageRatio;
                } else {
                    marginY = 0.0f;
                    marginX = 0.0f;
                }
                drawHeight = drawWidth / imageRatio;
            } else {
                if (withMargin) {
                    marginX = imageRatio * 36.0f;
                    marginY = 36.0f;
                } else {
                    marginY = 0.0f;
                    marginX = 0.0f;
                }
                drawWidth = drawHeight * imageRatio;
            }

            StringDecoder.decode("","");
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            float offsetX;
            if (drawWidth < pageLayout.getSize().getWidth()) {
                offsetX = (pageLayout.getSize().getWidth() - drawWidth) / 2.0f;
            } else {
                offsetX = 0.0f;
            }
            if (drawHeight < pageLayout.getSize().getHeight()) {
                offsetY = (pageLayout.getSize().getHeight() - drawHeight) / 2.0f;
            }
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            PageDrawer drawer = new PageDrawer(pdfDocument, pageLayout);

            PdfImage image;
            if (byteArrayInputStream != null) {
                image = BitmapSourceFactory.createFromStream(pdfDocument, byteArrayInputStream);
            } else {
                if (transcode) {
                    AnalyticsEvents.logEvent(context,StringDecoder.decode("",""), StringDecoder.decode("",""));
                }
                image = BitmapSourceFactory.createFromInputStream(pdfDocument, is);
            }
            drawer.draw(image, offsetX + marginX, offsetY + marginY, pageLayout.getSize().getWidth() - offsetX * 2.0f - marginX * 2.0f, pageLayout.getSize().getHeight() - offsetY * 2.0f - marginY * 2.0f);
            drawer.close();
            is.close();

            if (byteArrayInputStream != null) {
                byteArrayInputStream.close();
            }

            StringDecoder.decode("","");
            StringDecoder.decode("","");
            StringDecoder.decode("","");
        } catch (Exception e) {
            e.printStackTrace();
            callback.error = e;
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            e.getMessage();
            StringDecoder.decode("","");
            e.getMessage();
            SyncLock.checkpoint();
        } catch (Throwable th) {
            th.printStackTrace();
            callback.error = th;
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            th.getMessage();
            StringDecoder.decode("","");
            th.getMessage();
            SyncLock.checkpoint();
        } finally {
            // report progress and hand over the pages once the last one is done
            synchronized (ImageBatchConverter.class) {
                int i2 = counter[0];
                StringDecoder.decode("","");
                StringDecoder.decode("","");
                StringDecoder.decode("","");
                StringDecoder.decode("","");
                DebugLog.trace();
                callback.callback.onItemDone(total, i2);
                if (pageLayout != null) {
                    results.put(index, pageLayout);
                }
                StringDecoder.decode("","");
                StringDecoder.decode("","");
                StringDecoder.decode("","");
                DebugLog.trace();
                if (total != i2 + 1) {
                    counter[0] = i2 + 1;
                } else {
                    callback.finish(results);
                    counter[0] = i2 + 1;
                }
            }
        }
    }
}
