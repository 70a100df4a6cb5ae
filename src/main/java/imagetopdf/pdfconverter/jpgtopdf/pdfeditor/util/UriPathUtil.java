package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.dispatch.StringUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import app.image.io.StringDecoder;

import java.io.File;

/**
 * URI path resolution utility class
 * Provides functionality to resolve URI to actual file path
 */
public final class UriPathUtil {

    public static final String PATH_URI_PREFIX;
    public static final String RESOLVER_URI_PREFIX;

    static {
        StringDecoder.decode("", "");
        PATH_URI_PREFIX = StringDecoder.decode("", "");
        RESOLVER_URI_PREFIX = StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }


    /** Trim the decoded path at known markers, return the original string if no marker is found */
    public static String trimToBasePath(String path) {
        if (path.startsWith(StringDecoder.decode("", ""))) {
            // Decode URL-encoded path
            String decodedPath = Uri.decode(path);
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {
            }

            // Find the last start marker, falling back to a second marker
            int index = decodedPath.lastIndexOf(StringDecoder.decode("", ""));

            if (index < 0 || index > decodedPath.length())
                index = decodedPath.lastIndexOf(StringDecoder.decode("", ""));
            // Extract path after the marker
            if (index >= 0 && index < decodedPath.length()) {
                String extractedPath = decodedPath.substring(index);

                // Keywords at which the extracted path is cut
                String[] contextKeywords = {
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                };

                // Try to find the last index of each keyword
                index = -1; // Default -1 indicating not found
                for (String keyword : contextKeywords) {
                    int keywordIndex = extractedPath.lastIndexOf(keyword);
                    if (keywordIndex > 0 && keywordIndex < extractedPath.length()) {
                        index = keywordIndex;
                        break; // Exit loop after finding a matching keyword
                    }
                }

                // Truncate path
                if (index != -1) {
                    path = extractedPath.substring(0, index);
                }
            } else {
                // If no marker is found, return the original URI
                return path;
            }
        }

        return path;
    }

    /** Normalize URI by trimming its path when it has the matching prefix and is not virtual */
    public static Uri normalizeUri(Uri uri){
        if (uri.toString().startsWith(StringDecoder.decode("", "")) && !isVirtualUri(uri)){
            return Uri.parse(trimToBasePath(uri.toString()));
        }
        return uri;
    }

    /** Determine if it's a virtual Uri: matching prefix but no marker in its decoded form */
    public static boolean isVirtualUri(Uri uri){
        String uriStr = uri.toString();
        return uriStr.startsWith(StringDecoder.decode("", "")) && Uri.decode(uriStr).lastIndexOf(StringDecoder.decode("", "")) < 0;
    }

    /** Get path from URI */
    public static String getPathFromUri(Uri contentUri) {
        if (contentUri == null){
            return "";
        }

        if (contentUri.toString().startsWith(StringDecoder.decode("", "")) || contentUri.toString().startsWith(RESOLVER_URI_PREFIX)){
            return contentUri.toString();
        }

        return Uri.decode(contentUri.getEncodedPath());
    }

    @SuppressLint("Range")
    public static String querySingleColumn(MainActivity activity, Uri externalContentUri, String selection, String[] selectionArgs){
        String data = null;
        Cursor imageCursor = null;
        try {
            imageCursor = activity.getContentResolver().query(externalContentUri,
                    new String[]{StringDecoder.decode("", "")},
                    selection,
                    selectionArgs, null);
            if (imageCursor != null) {
                imageCursor.moveToFirst();
                data = imageCursor.getString(imageCursor.getColumnIndex(StringDecoder.decode("", "")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (imageCursor != null) try {
            imageCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /** Resolve a URI to a readable file path, or null if it cannot be resolved */
    public static String getRealPathFromUri(MainActivity context, Uri contentUri) {
        contentUri = Uri.parse(trimToBasePath(contentUri.toString()));
        String res = null;

        String realPathCache;
        if (!TextUtils.isEmpty(contentUri.toString()) && !contentUri.toString().startsWith(RESOLVER_URI_PREFIX) && contentUri.toString().startsWith(PATH_URI_PREFIX)){
            return getPathFromUri(contentUri);
        }else if(isVirtualUri(contentUri)){
            // 虚拟路径直接返回 null
            return null;
        }else if (DocumentsContract.isDocumentUri(context, contentUri)) {
            if (StringDecoder.decode("", "").equals(contentUri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                String[] split = docId.split(StringDecoder.decode("", ""));

                String imgPath;
                String selection = StringDecoder.decode("", "");
                String[] selectionArgs = new String[]{
                        split[1]
                };
                imgPath = querySingleColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);

                realPathCache = imgPath;
            } else if (StringDecoder.decode("", "").equals(contentUri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(contentUri);
                String imgPath = null;
                try {
                    Uri downloadUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode("", "")), Long.valueOf(id));
                    imgPath = querySingleColumn(context, downloadUri, null, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                realPathCache = imgPath;
            } else if (StringDecoder.decode("", "").equals(contentUri.getAuthority())) {
                String wholeID = DocumentsContract.getDocumentId(contentUri);
                String[] split = wholeID.split(StringDecoder.decode("", ""));
                String type = split[0];
                String realPath = null;
                String id = split[1];
                if (StringDecoder.decode("", "").equalsIgnoreCase(type)) {
                    realPath = Environment.getExternalStorageDirectory() + StringDecoder.decode("", "") + id;
                } else {
                    File file = new File(StringDecoder.decode("", ""));
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File file1 : files) {
                            if (new File(file1.getAbsolutePath(), id).exists()) {
                                realPath = file1.getAbsolutePath() + StringDecoder.decode("", "") + id;
                                break;
                            }
                        }
                    }
                }

                realPathCache = realPath;
            } else {
                try {
                    realPathCache = DocumentsContract.getDocumentId(contentUri);
                } catch (Exception e) {
                    e.printStackTrace();
                    realPathCache = null;
                }
            }

        } else {
            try {
                Cursor cursor = context.getContentResolver().query(contentUri, new String[]{StringDecoder.decode("", "")}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) { // Check if cursor has data
                        int columnIndex = cursor.getColumnIndex(StringDecoder.decode("", ""));
                        if (columnIndex >= 0 && columnIndex < cursor.getColumnCount()) {
                            realPathCache = cursor.getString(columnIndex);
                        } else {
                            realPathCache = null;
                        }
                    } else {
                        realPathCache = null;
                    }
                    cursor.close();
                } else {
                    realPathCache = null;
                }
            } catch (Exception e) {
                realPathCache = null;
            }
        }

        String targetExtension = FileUtils2.targetExtension;

        boolean pass = false;
        if (!TextUtils.isEmpty(realPathCache)){
            if (realPathCache != null && realPathCache.startsWith(RESOLVER_URI_PREFIX)){
                Context applicationContext = PdfApplication.getInstance().getApplicationContext();
                res = null;
                Uri uri = Uri.parse(realPathCache);

                if (uri != null) {
                    String scheme = uri.getScheme();
                    if (scheme.equals(StringDecoder.decode("", ""))) {
                        res = uri.getPath();
                    } else {
                        try {
                            String[] projection = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};

                            ContentResolver resolver = applicationContext.getContentResolver();
                            Cursor cursor = resolver.query(uri, projection, null, null, null);

                            int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                            cursor.moveToFirst();
                            res = cursor.getString(columnIndex);
                            cursor.close();

                        } catch (Exception e) {
                            e.printStackTrace();
                            res = null;
                        }

                    }
                }

                if (res != null) {
                    String extension = res;

                    pass = StringUtils.fileExists(extension);
                }
            } else{
                if (realPathCache.startsWith(StringDecoder.decode("", ""))){
                    pass = true;
                } else{
                    pass = StringUtils.fileExists((!realPathCache.isEmpty() && !realPathCache.startsWith(RESOLVER_URI_PREFIX) && realPathCache.startsWith(PATH_URI_PREFIX)) ? (TextUtils.isEmpty(realPathCache) ? "" : getPathFromUri(Uri.parse(realPathCache))) : realPathCache);
                }
            }
        }



        return pass ? realPathCache : null;
    }

}
