package app.sharehandler;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import app.image.io.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CacheDirProvider {

    public static File cacheDir;

    static {
        StringDecoder.decode("", "");
    }

    public static void copyStream(Activity activity, InputStream sourceStream, FileOutputStream outputStream) {
        int bufferSize = 100 * 1024;
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(StringDecoder.decode("", ""));
        if (activityManager.isLowRamDevice()) {
            bufferSize = 8 * 1024;
        }
        byte[] buffer = new byte[bufferSize];
        try {
            int bytesRead;
            while ((bytesRead = sourceStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    public static File copyUriToFile(Activity activity, Uri uri, String targetName, File targetDir) {
        InputStream inputStream = null;
        FileOutputStream fos = null;

        try {
            System.currentTimeMillis();

            File outputFile = resolveInside(targetDir, targetName);
            if (outputFile.exists()) {
                File nestedDir = new File(targetDir, "" + System.currentTimeMillis());
                if (!nestedDir.exists()) {
                    nestedDir.mkdirs();
                }
                outputFile = resolveInside(nestedDir, targetName);
            } else {
                outputFile.createNewFile();
            }

            fos = new FileOutputStream(outputFile);
            inputStream = activity.getContentResolver().openInputStream(uri);

            if (inputStream != null) {
                copyStream(activity, inputStream, fos);
            }

            fos.flush();
            return outputFile;
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return null;
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null) fos.close();
                if (inputStream != null) inputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    private static File resolveInside(File dir, String name) throws IOException {
        File file = new File(dir, name);
        String basePath = (dir != null ? dir : new File("")).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.startsWith(prefix)) {
            throw new IOException("File name resolves outside of target directory: " + name);
        }
        return file;
    }

    public static File getDocumentsDir(Context context) {
        if (cacheDir != null && cacheDir.exists()) {
            return cacheDir;
        }
        String directoryName = Environment.DIRECTORY_DOCUMENTS;
        cacheDir = context.getExternalFilesDir(directoryName);
        if (cacheDir == null) {
            cacheDir = context.getFilesDir();
        }
        if (cacheDir != null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }
}
