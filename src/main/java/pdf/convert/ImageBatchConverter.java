package pdf.convert;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.adconfig.AdConfigHelper;
import app.export.DebugLog;
import pagesizes.PageSize;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import listener.Callback;
import model.ConvertConfig;
import model.ConvertItem;
import pdf.PageLayout;
import pdf.PdfDocument;
import res.PageSizeNames;
import app.preview.PathUtils;
import tracking.EventLogger;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImageBatchConverter {
    public ThreadPoolExecutor executor;

    public final void startConversion(boolean logEvent, Context context, ConvertConfig config, Callback callback) {
        String eventAction, eventName;
        callback.onStart();

        if (logEvent) {
            int temptryEvent = config.orientation;
            if (temptryEvent == 2) {
                eventName = StringDecoder.decode("","");
            } else {
                eventName = temptryEvent == 1 ? StringDecoder.decode("","") : StringDecoder.decode("","");
            }
            eventAction = StringDecoder.decode("","");
            StringBuilder sb = new StringBuilder();
            sb.append("")
                    .append(PageSizeNames.getPageSizeName(config.pageSizeType, context).toLowerCase().replaceAll(" ", ""))
                    .append(StringDecoder.decode("",""));
            boolean withMargin = config.withMargin;
            String obj = "KV8=";
            String key = "q7px7lAK";
            if (!withMargin) {
                obj = "Il8=";
                key = "ujpz1Uh6";
            }
            String eventLabel = PathUtils.appendTwo(sb, StringDecoder.decode(obj, key), eventName);
            int mode = AnalyticsEvents.DEFAULT_MODE;
            EventLogger.log(context,StringDecoder.decode("",""), eventAction, eventLabel);
        }
        PdfDocument pdfDocument = new PdfDocument();
        ArrayList<ConvertItem> itemList = config.items;
        ConvertCallback utils = new ConvertCallback(callback, pdfDocument, config.subject, config.title, config.author, context);
        int pageSizeType = config.pageSizeType;
        boolean withMargin = config.withMargin;
        int orientation = config.orientation;
        int quality = config.quality;
        boolean maxQuality = config.maxQuality;
        // page dimensions in points for the selected page size type
        float pageWidth = PageSize.A4.getWidth();
        float pageHeight = PageSize.A4.getHeight();
        if (pageSizeType == 1) {
            pageWidth = PageSize.A4.getWidth();
            pageHeight = PageSize.A4.getHeight();
        } else if (pageSizeType == 0) {
            pageWidth = PageSize.LETTER.getWidth();
            pageHeight = PageSize.LETTER.getHeight();
        } else if (pageSizeType == 2) {
            pageWidth = PageSize.LEGAL.getWidth();
            pageHeight = PageSize.LEGAL.getHeight();
        } else if (pageSizeType == 3) {
            pageWidth = 708.66144f;
            pageHeight = 1000.62994f;
        } else if (pageSizeType == 4) {
            pageWidth = 498.89764f;
            pageHeight = 708.66144f;
        } else if (pageSizeType == 5) {
            pageWidth = PageSize.A3.getWidth();
            pageHeight = PageSize.A3.getHeight();
        } else if (pageSizeType == 6) {
            pageWidth = PageSize.A5.getWidth();
            pageHeight = PageSize.A5.getHeight();
        } else if (pageSizeType == 7) {
            pageWidth = 521.5748f;
            pageHeight = 841.8898f;
        } else if (pageSizeType == 8) {
            pageWidth = 240.94489f;
            pageHeight = 155.90552f;
        }
        float[] dimensions = {pageWidth, pageHeight};
        float height = dimensions[1];
        float width = dimensions[0];
        AdConfigHelper.getInstance();
        int[] poolSizes = AdConfigHelper.getMemoryScale(context);
        int corePoolSize = poolSizes[0];
        int maxPoolSize = poolSizes[1];
        StringDecoder.decode("","");
        StringDecoder.decode("","");
        StringDecoder.decode("","");
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, (int) (100000 * 0.05), TimeUnit.SECONDS, new LinkedBlockingDeque(100000), new ThreadPoolExecutor.CallerRunsPolicy());
        int total = itemList.size();
        StringDecoder.decode("","");
        itemList.size();
        synchronized (SyncLock.class) {}
        int[] counter = new int[1];
        ConcurrentHashMap<Integer, PageLayout> concurrentHashMap = new ConcurrentHashMap<>();
        for (int index = 0; index < itemList.size(); index++) {
            ConvertItem item = itemList.get(index);
            if (quality == 100) {
                String sourcePath = item.path;
                StringDecoder.decode("","");
                StringDecoder.decode("","");
            } else {
                new File(item.outputPath, StringDecoder.decode("","") + System.currentTimeMillis() + StringDecoder.decode("","") + quality + StringDecoder.decode("","") + item.name).getAbsolutePath();
                StringDecoder.decode("","");
                StringDecoder.decode("","");
            }
            StringDecoder.decode("","");
            DebugLog.trace();
            executor.execute(new PageConvertTask(index, item, quality, context, maxQuality, width, height, pageSizeType, orientation, withMargin, pdfDocument, counter, total, utils, concurrentHashMap));
        }
    }

    public static final class ConvertCallback {
        public final Context context;
        public final Callback callback;
        public final PdfDocument pdfDocument;
        public final String subject;
        public final String title;
        public final String author;
        /** The error of a page that could not be made; Constants then reports it instead of writing the file. */
        public Throwable error;

        public ConvertCallback(
                Callback callback,
                PdfDocument pdfDocument,
                String subject,
                String title,
                String author,
                Context context) {
            this.callback = callback;
            this.pdfDocument = pdfDocument;
            this.subject = subject;
            this.title = title;
            this.author = author;
            this.context = context;
        }

        public final void finish(ConcurrentHashMap concurrentHashMap) {
            new ThreadPoolExecutor(1, 1, (int) (100000 * 0.05), TimeUnit.SECONDS, new LinkedBlockingDeque(100000), new ThreadPoolExecutor.CallerRunsPolicy()).execute(new Constants(this, concurrentHashMap));
        }
    }
    static {
        StringDecoder.decode("","");
    }
}
