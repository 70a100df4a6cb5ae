package media.uri;

import app.task.InputActivity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class UriPathResolver {
    public static String queryDataColumn(InputActivity inputActivity, Uri uri, String str, String[] strArr) {
        Cursor cursor = null;
        try {
            cursor = inputActivity.getContentResolver().query(uri, new String[]{"_data"}, str, strArr, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static String getPathFromUri(InputActivity inputActivity, Uri uri) {
        String str = null;
        String absolutePath;
        if (uri != null) {
            File file;
            if (uri.getScheme().equals("file")) {
                file = new File(uri.getPath());
            } else if (uri.getScheme().equals("content")) {
                // Copy the content into the cache directory under a generated name
                ContentResolver contentResolver = inputActivity.getContentResolver();
                long currentTimeMillis = System.currentTimeMillis();
                String fileName = Math.round((Math.random() + 1.0d) * 1000.0d) + currentTimeMillis + "."
                        + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
                file = null;
                try {
                    InputStream openInputStream = contentResolver.openInputStream(uri);
                    try {
                        FileOutputStream fileOutputStream;
                        try {
                            file = new File(inputActivity.getCacheDir().getAbsolutePath(), fileName);
                            fileOutputStream = new FileOutputStream(file);
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = openInputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable th) {
                            file = null;
                            throw th;
                        }
                        fileOutputStream.close();
                    } catch (Throwable th) {
                        if (openInputStream != null) {
                            try {
                                openInputStream.close();
                            } catch (Throwable closeError) {
                                th.addSuppressed(closeError);
                            }
                        }
                        throw th;
                    }
                    openInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                file = null;
            }
            if (file != null) {
                absolutePath = file.getAbsolutePath();
            } else {
                absolutePath = null;
            }
        } else {
            absolutePath = null;
        }
        if (uri != null && (absolutePath == null || absolutePath.isEmpty())) {
            boolean isDocumentUri = DocumentsContract.isDocumentUri(inputActivity, uri);
            String authority = uri.getAuthority();
            if (isDocumentUri) {
                if ("com.android.externalstorage.documents".equals(authority)) {
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(split[0])) {
                        str = "file:///" + Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(authority)) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    if (!TextUtils.isEmpty(documentId)) {
                        if (documentId.startsWith("raw:")) {
                            str = documentId.replaceFirst("raw:", "");
                        } else {
                            try {
                                str = "file:///" + queryDataColumn(inputActivity, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)), null, null);
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                } else if ("com.android.providers.media.documents".equals(authority)) {
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    String type = split[0];
                    Uri contentUri = "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                    try {
                        str = "file:///" + queryDataColumn(inputActivity, contentUri, "_id=?", new String[]{split[1]});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                try {
                    str = "file:///" + queryDataColumn(inputActivity, uri, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                try {
                    str = "file:///" + uri.getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            absolutePath = str;
        }
        return absolutePath;
    }
}
