package app.analytics;

import android.content.Context;
import android.content.res.Configuration;

import app.task.BackgroundTask;
import org.greenrobot.eventbus.EventBus;
import app.event.ImportDoneEvent;
import app.export.DebugLog;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import app.sharehandler.CacheDirProvider;
import app.sort.SortComparator;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class AssetUnzipTask implements Runnable {
    public final int taskMode;
    public final Context context;

    public AssetUnzipTask(Context context, int taskMode) {
        this.taskMode = taskMode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.taskMode) {
            case 0: {
                Context context = this.context;
                AppSettings settings = AppSettings.getInstance();
                if (settings.assetImportDone) {
                    return;
                }
                settings.assetImportDone = true;
                String formatString;
                try {
                    Configuration configuration = new Configuration(context.getResources().getConfiguration());
                    configuration.setLocale(LocaleManager.normalizeLocale(LocaleManager.getSystemLocale()));
                    Context localeContext = context.createConfigurationContext(configuration);
                    formatString = localeContext.getString(R.string.str_name_doc_default);
                } catch (Exception e) {
                    e.printStackTrace();
                    formatString = StringDecoder.decode("", "");
                }
                String docInfo = formatString;
                String docPath = CacheDirProvider.getDocumentsDir(context).getAbsolutePath()
                        + StringDecoder.decode("", "");
                File docsCache = new File(docPath);
                if (!docsCache.exists()) {
                    docsCache.mkdirs();
                }
                InputStream inputStream = null;
                ZipInputStream zis = null;
                FileOutputStream fos = null;
                try {
                    inputStream = context.getAssets().open(StringDecoder.decode(
                            "", ""));
                    zis = new ZipInputStream(inputStream);
                    ArrayList<File> arrayList = new ArrayList<>();
                    for (ZipEntry zipEntry = zis.getNextEntry(); zipEntry != null; zipEntry = zis.getNextEntry()) {
                        String fileName = zipEntry.getName();
                        int i10 = ImageImportHelper.defaultIndex;
                        String debugLabel = StringDecoder.decode("", "");
                        synchronized (SyncLock.class) {
                        }
                        if (!zipEntry.isDirectory() && fileName.endsWith(StringDecoder.decode("", ""))) {
                            String fileNameOnly = fileName.substring(fileName.lastIndexOf(StringDecoder.decode("", "")) + 1);
                            String savedMsg = StringDecoder.decode("", "");
                            DebugLog.log();
                            File imageFile = new File(docPath, fileNameOnly);
                            fos = new FileOutputStream(imageFile);
                            FileOutputStream finalFos = fos;
                            ZipInputStream finalZis = zis;
                            byte[] buffer = new byte[1024];
                            for (int bytesRead = finalZis.read(buffer);
                                    bytesRead > 0;
                                    bytesRead = finalZis.read(buffer)) {
                                finalFos.write(buffer, 0, bytesRead);
                            }
                            finalFos.flush();
                            arrayList.add(imageFile);
                            fos = finalFos;
                        }
                    }


                    // Convert extracted images to PDF and save the result
                    ArrayList<Image> imgList = new ArrayList<>();
                    if (!arrayList.isEmpty()) {
                        // sort arrayList
                        Collections.sort(arrayList, new SortComparator(3));

                        for (int i12 = 0; i12 < arrayList.size(); i12++) {
                            File imageFile = arrayList.get(i12);
                            String localizedName = ImageImportHelper.localizeFileName(context, imageFile.getName());
                            File renamedFile = new File(imageFile.getParent(), localizedName);
                            boolean renamed = imageFile.renameTo(renamedFile);
                            String finalPath = renamed ? renamedFile.getAbsolutePath() : imageFile.getAbsolutePath();
                            if (!renamed) {
                                localizedName = imageFile.getName();
                            }

                            Image image = new Image(System.currentTimeMillis() + (i12 + 1), localizedName, finalPath);
                            image.setEndPath(imageFile.getAbsolutePath());
                            image.setImgWidth(1190);
                            image.setImgHeight(1684);
                            imgList.add(image);
                        }
                    }
                    if (!imgList.isEmpty()) {
                        ImageImportHelper.convertImages(context, docInfo, imgList, docPath, new ImportResultSaver(docInfo, docPath, imgList, context));
                    }

                } catch (Exception ex) {
                    int i16 = ImageImportHelper.defaultIndex;
                    String debugLabel = StringDecoder.decode("", "");
                    ex.getMessage();
                    DebugLog.log();
                    AppSettings settings2 = AppSettings.getInstance();
                    settings2.assetImportDone = true;
                    settings2.save();
                    EventBus.getDefault().post(new ImportDoneEvent());
                    ex.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (zis != null) {
                        try {
                            zis.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            return;
            default: {
                ThreadPoolExecutor threadPool2 = new ThreadPoolExecutor(
                        0,
                        1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue()
                );
                threadPool2.execute(new BackgroundTask(this.context, 10));
                return;

            }
        }
    }
}
