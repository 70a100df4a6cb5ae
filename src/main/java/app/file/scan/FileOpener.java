package app.file.scan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentActivity;

import app.adconfig.AdConfigHelper;
import app.background.AppUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils;
import app.image.io.StringDecoder;

import java.io.File;
import java.net.URLConnection;

public final class FileOpener {
    public static Intent createShareIntent(Activity activity, File file, String mimeType) {
        Intent shareIntent = new Intent();
        Uri fileUri = FileCache.getUri(activity, file);
        if(fileUri != null)
            shareIntent.addFlags(1);
        shareIntent.setAction(StringDecoder.decode("", ""));
        shareIntent.setType(mimeType);
        String shareBody = String.format(StringDecoder.decode("", ""), activity.getString(R.string.txt_check_awesome_pdf_app), AdConfigHelper.getSharePdfLink(activity));
        shareIntent.putExtra(StringDecoder.decode("", ""), file.getName());
        shareIntent.putExtra(StringDecoder.decode("", ""), shareBody);
        shareIntent.putExtra(StringDecoder.decode("", ""), fileUri);
        return shareIntent;
    }

    public static void openPdf(Activity activity, PdfPreviewEntity previewEntity) {
        File file = new File(previewEntity.getPath());
        if(!file.exists()) {
            ToastUtils.showToast(0, activity, activity.getString(R.string.msg_file_seems_deleted));
        } else {
            Intent shareIntent = createShareIntent(activity, file, StringDecoder.decode("", ""));
            try {
                activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.txt_share)), 60000);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openFile(FragmentActivity fragment, File file) {
        if(!file.exists()) {
            ToastUtils.showToast(0, fragment, fragment.getString(R.string.msg_file_seems_deleted));
        } else {
            String mimeType = getMimeType(fragment, file);
            Intent shareIntent = createShareIntent(fragment, file, mimeType);
            try {
                fragment.startActivityForResult(Intent.createChooser(shareIntent, fragment.getResources().getString(R.string.txt_share)), 60000);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Opens the file behind the uri in an app that views its type. */
    public static void openFileUri(Activity activity, Uri uri) {
        String mimeType = activity.getContentResolver().getType(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(0, activity, activity.getString(R.string.MSG_NO_APPLICATION_TO_HANDLE_THE_FILE));
        }
    }

    /**
     * Opens the system file picker in the folder that holds the file (for PDFs); a document picked
     * there returns to the activity with request code 19900, which opens it in a PDF viewer.
     */
    public static void openLocation(Activity activity, String path) {
        if (activity == null || TextUtils.isEmpty(path)) {
            return;
        }
        File dir = new File(path).getParentFile();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        if (dir != null) {
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            String dirPath = dir.getAbsolutePath();
            if (dirPath.startsWith(root)) {
                String relative = dirPath.substring(root.length());
                if (relative.startsWith("/")) {
                    relative = relative.substring(1);
                }
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                        DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + relative));
            }
        }
        try {
            activity.startActivityForResult(intent, 19900);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getMimeType(Activity activity, File file) {
        String mimeType = "";
        try {
            mimeType = AppUtils.getMimeTypeFromFile(file);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            if(TextUtils.isEmpty(mimeType)) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName());
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }
            if(TextUtils.isEmpty(mimeType)) {
                mimeType = URLConnection.guessContentTypeFromName(file.getName());
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }
            if(TextUtils.isEmpty(mimeType)) {
                Uri uri = FileCache.getUri(activity, file);
                if (uri != null) {
                    mimeType = activity.getContentResolver().getType(uri);
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        if(TextUtils.isEmpty(mimeType)) {
            mimeType = StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        }
        return mimeType;
    }

    public static void shareText(SettingActivity activity, String shareText, String linkText) {
        try {
            Intent sendIntent = new Intent(StringDecoder.decode("", ""));
            sendIntent.setType(StringDecoder.decode("", ""));
            String shareBody = linkText + "\n" + AdConfigHelper.getSharePdfLink(activity);
            sendIntent.putExtra(StringDecoder.decode("", ""), shareBody);
            activity.startActivity(Intent.createChooser(sendIntent, shareText));
        } catch(Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }
}
