package app.file.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.dispatch.StringUtils;
import androidx.documentfile.provider.DocumentFile;
import app.storage.StoragePaths;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SafUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public final class FileCache {

    public static final HashMap<String, String> cachePaths = new HashMap<>();

    public static final HashSet storageRoots = new HashSet<String>();

    public static final HashMap<String, File> cacheDirs
            = new HashMap<>();

    public static void clearTemp(Context context) {
        File cacheDir = FileCache.getCacheDir(context, "Temp");
        if (cacheDir != null && cacheDir.exists()) {
            if (!kotlin.io.FilesKt.deleteRecursively(cacheDir)) {
                SafUtil safUtil = AdLoadState.getInstance(PdfApplication.getAppContext()).safUtil;
                Context appContext = PdfApplication.getAppContext();
                safUtil.getClass();
                DocumentFile findDocument
                        = SafUtil.findDocument(appContext, cacheDir, true, false);
                if (findDocument == null)
                    findDocument = DocumentFile.fromFile(cacheDir);

                try {
                    findDocument.delete();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
            cacheDirs.remove("Temp");
        }
    }

    public static String getCachePath(final Context context, final String originPath) {
        String cachePath = cachePaths.get(originPath);
        if (cachePath == null) {
            cachePath = buildCachePath(context, originPath);
            cachePaths.put(originPath, cachePath);
        }
        return cachePath;
    }

    private static String buildCachePath(final Context context, final String originPath) {
        Context c = context.getApplicationContext();
        StringBuilder sb = new StringBuilder();
        File parent = getCacheDir(c, Environment.DIRECTORY_PICTURES);
        if (parent == null)
            parent = c.getFilesDir();
        boolean hasParent = parent != null;
        if (hasParent && !parent.exists())
            parent.mkdir();
        sb.append(parent.getAbsolutePath())
                .append(File.separator);
        String filename;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(originPath.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : messageDigest) {
                String hexS = Integer.toHexString(0xFF & b);
                if (hexS.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hexS);
            }
            filename = hexString.toString();
        } catch (NoSuchAlgorithmException ex) {
            filename = String.valueOf(originPath.hashCode());
        }
        sb.append(filename)
                .append(".cac");
        return sb.toString();
    }

    public static File getCacheDir(final Context c, final String rootDir) {
        String key = rootDir == null ? "nullKey" : rootDir;
        if (cacheDirs.get(key) == null && c != null) {
            File dir = c.getExternalFilesDir(rootDir);
            if (dir != null)
                cacheDirs.put(key, dir);
        }
        return cacheDirs.get(key);
    }

    public static long getFileStamp(String path) {
        if (TextUtils.isEmpty(path))
            return 0L;

        long r = 0L;
        String cp = getCachePath(PdfApplication.getAppContext(), path);
        File f = new File(path);
        if (f.exists() && f.length() > 0)
            r += (f.lastModified() + f.length());
        if (!TextUtils.isEmpty(cp))
            r += new File(cp).lastModified();
        return r;
    }

    public static Uri getUri(final Context context, final File file) {
        Uri tmpUri = null;
        try {
            tmpUri = FileProvider.getUriForFile(context,
                    "imagetopdf.pdfconverter.jpgtopdf.pdfeditor",
                    file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (tmpUri == null)
                tmpUri = Uri.fromFile(file);
            if (tmpUri == null)
                tmpUri = Uri.fromFile(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return tmpUri;
    }

    public static HashSet getStorageRoots(Context context,
                                          boolean forceReload) {
        HashSet result = storageRoots;
        if (!forceReload && !result.isEmpty())
            return storageRoots;

        // Collect roots.
        result.clear();

        String paths = StoragePaths.customPaths;
        HashSet set = new HashSet<String>();

        final String customRoot = StoragePaths.customRoot;
        if (TextUtils.isEmpty(customRoot)) {
            HashSet<String> tr = new HashSet<>();
            for (File file :
                    context.getExternalFilesDirs(null)) {
                if (file != null) {
                    String path = file.getAbsolutePath();
                    int index = path.indexOf("Android/data");
                    if (index >= 0) {
                        tr.add(path.substring(0, index));
                    }
                }
            }
            set.addAll(tr);
        } else {
            String str = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            String sep = File.separator;
            String name = str.split(sep)[str.split(sep).length - 1];
            if (TextUtils.isEmpty(name) || !TextUtils.isDigitsOnly(name))
                name = "";
            set.add(!TextUtils.isEmpty(name) ?
                    StringUtils.concatThree(customRoot, sep, name) : customRoot);
        }

        Collections.addAll(set,
                !TextUtils.isEmpty(paths) ?
                        paths.split(File.pathSeparator) : new String[0]);

        // Copy all to 'roots'.
        result.addAll(Arrays.asList((String[]) set.toArray(new String[set.size()])));

        return result;
    }

    public static void saveBitmap(final Context context,
                                  final String src,
                                  final Bitmap bitmap) {
        if (bitmap != null) {
            final Context c = context.getApplicationContext();
            try {
                String cachePath = FileCache.getCachePath(c, src);
                final File f = new File(cachePath);
                if (f.exists())
                    f.length();

                if (f.exists()) {
                    f.deleteOnExit();
                    f.createNewFile();
                }

                FileOutputStream fos = new FileOutputStream(f);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                bitmap.recycle();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /** Keeps the files a scan found in the app's files dir, so the next start lists them at once (see load). */
    public static synchronized void save(final Context context, final java.util.ArrayList<model.FileItem> files) {
        org.json.JSONArray array = new org.json.JSONArray();
        try {
            for (model.FileItem item : files) {
                org.json.JSONObject o = new org.json.JSONObject();
                o.put("id", item.id);
                o.put("name", item.name);
                o.put("path", item.path);
                o.put("mimeType", item.mimeType);
                o.put("size", item.size);
                o.put("modifiedTime", item.modifiedTime);
                o.put("createdAt", item.createdAt);
                o.put("type", item.type);
                o.put("source", item.source);
                o.put("state", item.state);
                array.put(o);
            }
            FileOutputStream fos = new FileOutputStream(new File(context.getFilesDir(), "scan_cache.json"));
            fos.write(array.toString().getBytes("UTF-8"));
            fos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** The files the last save kept; empty when there are none. */
    public static synchronized java.util.ArrayList<model.FileItem> load(final Context context) {
        java.util.ArrayList<model.FileItem> files = new java.util.ArrayList<>();
        File f = new File(context.getFilesDir(), "scan_cache.json");
        if (!f.exists())
            return files;
        try {
            org.json.JSONArray array = new org.json.JSONArray(
                    new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject o = array.getJSONObject(i);
                model.FileItem item = new model.FileItem();
                item.id = o.optLong("id");
                item.name = o.optString("name", null);
                item.path = o.optString("path", null);
                item.mimeType = o.optString("mimeType", null);
                item.size = o.optLong("size");
                item.modifiedTime = o.optLong("modifiedTime");
                item.createdAt = o.optLong("createdAt");
                item.type = o.optInt("type");
                item.source = o.optInt("source");
                item.state = o.optInt("state");
                files.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return files;
    }

    public static boolean isReadableFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File f = new File(path);
            boolean ex, fi, rd;
            ex = f.exists();
            fi = f.isFile();
            rd = f.canRead();
            return ex && fi && rd;
        }
        return false;
    }
}
