package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.image.io.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class UriFileResolver {

    public static final String cacheDirName = StringDecoder.decode("","");

    @SuppressLint("NewApi")
    public static String resolveFilePath(Context context, Uri uri, boolean copyToStorageOnAndroid10) {

        if (context == null || uri == null) {
            return null;
        }

        // Document provider URIs
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (StringDecoder.decode("","").equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode("",""));
                final String type = split[0];

                if (StringDecoder.decode("","").equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode("","") + split[1];
                }
                return DeviceUtils.DeviceHelper.getRemovableStoragePath(context) + StringDecoder.decode("","") + split[1];
            }

            else if (StringDecoder.decode("","").equals(uri.getAuthority())) {
                final String id = DocumentsContract.getDocumentId(uri);
                if (!TextUtils.isEmpty(id)) {
                    if (id.startsWith(StringDecoder.decode("",""))) {
                        return id.replaceFirst(StringDecoder.decode("",""), "");
                    }
                    try {
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse(StringDecoder.decode("","")), Long.valueOf(id));
                        String path = queryDataPath(context,contentUri, null, null);
                        if (!TextUtils.isEmpty(path)) {
                            return path + "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return copyUriToCache(context, uri, copyToStorageOnAndroid10);
            }

            else if (StringDecoder.decode("","").equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode("",""));
                final String type = split[0];

                Uri contentUri = null;
                if (StringDecoder.decode("","").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("","").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("","").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode("","");
                final String[] selectionArgs = new String[]{split[1]};
                try {
                    String path = queryDataPath(context,contentUri, StringDecoder.decode("",""), selectionArgs);
                    return path;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (isSpecialProviderUri(uri)) {
                return copyUriToCache(context, uri, copyToStorageOnAndroid10);
            }
        } else if (StringDecoder.decode("","").equalsIgnoreCase(uri.getScheme())) {
            try {
                return queryDataPath(context,uri, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringDecoder.decode("","").equalsIgnoreCase(uri.getScheme())) {
            try {
                return uri.getPath() + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static String queryDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String columnName = StringDecoder.decode("","");
        String[] projection = {StringDecoder.decode("","")};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("",""));
                String str = cursor.getString(columnIndex);
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static String copyUriToCache(Context context, Uri uri, boolean copyToStorageOnAndroid10) {
        String type = context.getContentResolver().getType(uri);
        String originName = null;
        if (type == null) {
            String path = copyToStorageOnAndroid10 ? null : resolveFilePath(context, uri, true);
            if (path != null) {
                originName = new File(path).getName();
            } else {
                originName = uri.toString();
                originName = originName != null ? originName.substring(originName.lastIndexOf('/') + 1) : null;
            }
        } else {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                int colIndex = cursor.getColumnIndex(StringDecoder.decode("",""));
                cursor.moveToFirst();
                originName = cursor.getString(colIndex);
                cursor.close();
            }
        }

        if (originName != null) {
            originName = new File(originName).getName();
            if (originName.isEmpty() || ".".equals(originName) || "..".equals(originName)) {
                originName = null;
            }
        }

        File targetSaveFile = null;
        File cacheFileDir = new File(context.getFilesDir(), cacheDirName);
        if (!cacheFileDir.exists()) {
            cacheFileDir.mkdirs();
        }

        if (originName != null) {
            targetSaveFile = new File(cacheFileDir, originName);
            if (targetSaveFile.exists()) {
                int index = -1;
                String name = originName;
                String ext = "";
                index = originName.lastIndexOf('.');
                if (index > 0) {
                    name = originName.substring(0, index);
                    ext = originName.substring(index);
                }
                index = 0;
                while (targetSaveFile != null && targetSaveFile.exists()) {
                    index++;
                    targetSaveFile = new File(cacheFileDir, name + "(" + index + ")" + ext);
                }
            } else {
                try {
                    if (!targetSaveFile.createNewFile()) {
                        targetSaveFile = null;
                    }
                } catch (IOException e) {
                    targetSaveFile = null;
                }
            }
        }

        String resolvedFilePath = null;
        if (targetSaveFile != null) {
            resolvedFilePath = targetSaveFile.getAbsolutePath();

            InputStream in = null;
            BufferedOutputStream out = null;
            long starttime = System.currentTimeMillis();
            try {
                in = context.getContentResolver().openInputStream(uri);
                out = new BufferedOutputStream(new FileOutputStream(resolvedFilePath, false));
                byte[] buffer = new byte[1024];
                int len = 0;
                StringDecoder.decode("","");
                starttime = System.currentTimeMillis();
                synchronized (SyncLock.class) {
                }
                starttime = System.currentTimeMillis();
                long ssize = in.available();
                StringDecoder.decode("","");
                SyncLock.trace();
                while ((len = in.read(buffer)) > 0) {
                    if (len > 0) {
                        out.write(buffer, 0, len);
                    }
                }
                StringDecoder.decode("","");
                starttime = System.currentTimeMillis();
                SyncLock.trace();
            } catch (Exception e) {
                e.printStackTrace();
                resolvedFilePath = null;
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            StringDecoder.decode("","");
            starttime = System.currentTimeMillis();
            SyncLock.trace();
        }

        return resolvedFilePath;
    }

    public static boolean isSpecialProviderUri(Uri uri) {
        if (StringDecoder.decode("", "").equals(uri.getAuthority()) ||
                StringDecoder.decode("", "").equals(uri.getAuthority())) {
            return true;
        }
        return false;
    }
}
