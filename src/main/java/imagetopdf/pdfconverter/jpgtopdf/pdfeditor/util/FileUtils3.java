package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import app.dispatch.StringUtils;
import app.adconfig.AdConfigHelper;
import app.image.io.StringDecoder;
import app.file.scan.FileCache;
import app.file.scan.FileOpener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class FileUtils3 {

    public static String formatFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), 0);
        }
        File file = new File(path);
        long length = file.length();
        if (length <= 0) {
            return String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), 0);
        }
        Locale loc;
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = PdfApplication.getInstance().getResources().getConfiguration().getLocales();
            loc = localeList.get(0);
        } else {
            loc = PdfApplication.getInstance().getResources().getConfiguration().locale;
        }
        double k = 1024;
        int digitGroups = (int) (Math.log10(length) / Math.log10(k));
        NumberFormat formatter = new DecimalFormat(StringDecoder.decode("", ""),
                DecimalFormatSymbols.getInstance(loc));
        return formatter.format(length / Math.pow(k, digitGroups)) + " " + new String[]{
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")}[digitGroups];
    }

    public static long getTotalSize(List<Image> imageList) {
        if (imageList == null || imageList.isEmpty()) {
            return 0;
        }
        long total = 0;
        for (Image image : imageList) {
            long realSize = image.getSize();
            String sourcePath = image.getPath();
            if (TextUtils.isEmpty(sourcePath)) {
                sourcePath = image.getEndPath();
                if (TextUtils.isEmpty(sourcePath)) {
                    continue;
                }
            } else if (!StringUtils.fileExists(sourcePath)) {
                sourcePath = image.getEndPath();
                if (TextUtils.isEmpty(sourcePath)) {
                    continue;
                }
            }
            File file = new File(sourcePath);
            if (!file.exists()) {
                continue;
            }
            long fileSize = file.length();
            if (fileSize > 0) {
                realSize = fileSize;
            } else if (realSize <= 0) {
                continue;
            }
            total += realSize;
        }
        return total;
    }

    public static void openFile(Context context, File f) {
        try {
            Uri uri = FileCache.getUri(context, f);
            Intent intent = new Intent(StringDecoder.decode("", ""));
            StringDecoder.decode("", "");
            Objects.toString(uri);
            synchronized (SyncLock.class) {
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            String filePath = f.toString();
            if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))
                    || filePath.endsWith(StringDecoder.decode("", ""))
                    || filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))
                    || filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))
                    || filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))
                    || filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))
                    || filePath.endsWith(StringDecoder.decode("", ""))
                    || filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else if (filePath.endsWith(StringDecoder.decode("", ""))
                    || filePath.endsWith(StringDecoder.decode("", ""))
                    || filePath.endsWith(StringDecoder.decode("", ""))
                    || filePath.endsWith(StringDecoder.decode("", ""))
                    || filePath.endsWith(StringDecoder.decode("", ""))
                    || filePath.endsWith(StringDecoder.decode("", ""))) {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            } else {
                intent.setDataAndType(uri, StringDecoder.decode("", ""));
            }

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareFile(Activity activity, File file) {
        if (!kotlinx.coroutines.B_2.r(activity)) {
            return;
        }
        if (file == null || !file.exists()) {
            MessageUtils.showMessageToast(activity,
                    activity.getResources().getString(R.string.share_file_not_exist));
            return;
        }
        String message = String.format(StringDecoder.decode("", ""), activity.getString(R.string.share_message_text), AdConfigHelper.getSharePdfLink(activity));
        String fileName = file.getName();
        String chooserTitle = activity.getString(R.string.share_chooser_title);
        String type = "";
        try {
            Intent shareIntent = new Intent(StringDecoder.decode("", ""));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileCache.getUri(activity, file);
            if (uri != null) {
                shareIntent.putExtra(StringDecoder.decode("", ""), uri);
            }
            type = FileOpener.getMimeType(activity, file);
            shareIntent.setType(type);
            shareIntent.putExtra(StringDecoder.decode("", ""), fileName);
            shareIntent.putExtra(StringDecoder.decode("", ""), message);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(Intent.createChooser(shareIntent, chooserTitle), 60000);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent shareIntent = new Intent(StringDecoder.decode("", ""));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileCache.getUri(activity, file);
                if (uri != null) {
                    shareIntent.putExtra(StringDecoder.decode("", ""), uri);
                }
                shareIntent.setType(type);
                shareIntent.putExtra(StringDecoder.decode("", ""), fileName);
                shareIntent.putExtra(StringDecoder.decode("", ""), message);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivityForResult(Intent.createChooser(shareIntent, chooserTitle), 60000);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
