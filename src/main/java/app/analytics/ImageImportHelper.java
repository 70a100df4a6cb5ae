package app.analytics;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import model.ConvertConfig;
import model.ConvertItem;
import listener.Callback;
import app.export.DebugLog;
import app.image.io.StringDecoder;
import app.image.io.StorageHelper;
import app.dispatch.StringUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import pdf.convert.ImageBatchConverter;

import java.io.File;
import java.util.ArrayList;

public final class ImageImportHelper {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        StringDecoder.decode("", "");
    }

    public static void convertImages(Context context, String title, ArrayList<Image> images, String folderPath, ImportResultSaver resultSaver) {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }


        ImageBatchConverter converter = new ImageBatchConverter();
        ConvertConfig config = new ConvertConfig();
        config.quality = 100;
        config.compress = true;
        ArrayList<ConvertItem> itemList = new ArrayList<>();
        long currentTime = System.currentTimeMillis();
        StorageHelper.getInstance().getClass();
        String outputPath = StorageHelper.getWorkDir() + currentTime;
        StorageHelper.getInstance().getClass();
        StorageHelper.prepareDir(outputPath);
        for (int i10 = 0; i10 < images.size(); i10++) {
            Image image = images.get(i10);
            String imagePath = image.getPath();
            String endPath = image.getEndPath();
            if (!TextUtils.isEmpty(endPath) && StringUtils.fileExists(endPath)) {
                imagePath = endPath;
            }
            ConvertItem convertItem = new ConvertItem();
            convertItem.name = image.getName();
            convertItem.path = imagePath;
            convertItem.outputPath = outputPath;
            itemList.add(convertItem);
        }

        config.items = itemList;
        config.orientation = 1;
        config.pageSizeType = 1;
        config.encrypted = false;
        config.password = "";
        config.title = title;
        config.outputDir = folderPath;
        String startMsg = StringDecoder.decode("", "");
        DebugLog.log();
        converter.startConversion(false, context, config, new Callback() {
            @Override
            public final void onStart() {
            }

            @Override
            public final void onError(Throwable error) {
                StringDecoder.decode("", "");
                String failMsg = StringDecoder.decode("", "");
                String msg = error.getMessage();
                synchronized (SyncLock.class) {
                }

                resultSaver.saveImport("");
            }

            @Override
            public final void onItemDone(int total, int progress) {
                StringDecoder.decode("", "");
                String progressMsg = StringDecoder.decode("", "");
                String progressLog = StringDecoder.decode("", "");
                synchronized (SyncLock.class) {
                }

            }

            public final void onCancelled() {
                StringDecoder.decode("", "");
                String cancelMsg = StringDecoder.decode("", "");
                synchronized (SyncLock.class) {
                }

            }

            @Override
            public final void onComplete(File outputFile) {
                StringDecoder.decode("", "");
                String doneMsg = StringDecoder.decode("", "");
                synchronized (SyncLock.class) {
                }

                if (outputFile == null) {
                    resultSaver.saveImport("");
                } else {
                    String successMsg = StringDecoder.decode("", "");
                    String pathMsg = StringDecoder.decode("", "");
                    String outputPath = outputFile.getAbsolutePath();
                    DebugLog.log();
                    resultSaver.saveImport(outputFile.getAbsolutePath());
                }

            }
        });
    }

    public static String localizeFileName(Context context, String fileName) {
        int languageResId;
        try {
            switch (fileName.hashCode()) {
                case -1605843008:
                    languageResId = R.string.str_lang_default_name;
                    break;

                case -1604919487:
                    if (fileName.equals(StringDecoder.decode("", ""))) {
                        languageResId = R.string.str_lang_ara_name;
                        break;
                    }
                    languageResId = R.string.str_lang_default_name;
                    break;

                case -1603995966:
                    if (fileName.equals(StringDecoder.decode("", ""))) {
                        languageResId = R.string.str_lang_new_default_name;
                        break;
                    }
                    languageResId = R.string.str_lang_default_name;
                    break;

                case -1603072445:
                    if (fileName.equals(StringDecoder.decode("", ""))) {
                        languageResId = R.string.str_lang_fil_name;
                        break;
                    }
                    languageResId = R.string.str_lang_default_name;
                    break;

                case -1602148924:
                    if (fileName.equals(StringDecoder.decode("", ""))) {
                        languageResId = R.string.str_lang_in_name;
                        break;
                    }
                    languageResId = R.string.str_lang_default_name;
                    break;

                case -1601225403:
                    if (fileName.equals(StringDecoder.decode("", ""))) {
                        languageResId = R.string.str_lang_tr_name;
                        break;
                    }
                    languageResId = R.string.str_lang_default_name;
                    break;

                case -1600301882:
                    if (fileName.equals(StringDecoder.decode("", ""))) {
                        languageResId = R.string.str_lang_new_English;
                        break;
                    }
                    languageResId = R.string.str_lang_default_name;
                    break;

                default:
                    languageResId = R.string.str_lang_default_name;
                    break;
            }

            int finalLanguageResId = languageResId;
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(LocaleManager.normalizeLocale(LocaleManager.getSystemLocale()));
            Context localizedContext = context.createConfigurationContext(configuration);
            String localizedName = localizedContext.getString(finalLanguageResId);
            return localizedName + StringDecoder.decode("", "");

        } catch (Exception e) {
            e.printStackTrace();
            return fileName;
        }
    }
}
