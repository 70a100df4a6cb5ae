package app.image.io;

import app.analytics.AnalyticsEvents;
import app.preview.PathUtils;
import util.ConfigReader;
import app.export.DebugLog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public final class StorageHelper {

    public static final String fileMimeType;
    public static final String imageMimeType;
    public static final String appFolder = StringDecoder.decode("", "");
    public static final String documentsDir = Environment.DIRECTORY_DOCUMENTS;
    public static final String outputFolder = StringDecoder.decode("", "") + File.separator + StringDecoder.decode("", "");
    public static final String workFolder =
            PathUtils.appendCombined("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(File.separator));
    public static final String imagesFolder = PathUtils.appendCombined("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(File.separator));
    public static final String dataFolder = PathUtils.appendCombined("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(File.separator));
    public static final String tempFolder = StringDecoder.decode("", "");
    public static final String cacheFolder = StringDecoder.decode("", "");
    public static final String inputFolder = StringDecoder.decode("", "");
    public static final String exportFolder = StringDecoder.decode("", "");
    public static StorageHelper instance;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        imageMimeType = StringDecoder.decode("", "");
        fileMimeType = StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public StorageHelper() {
        File base = new File(getInternalBaseDir());
        if (!base.exists()) {
            base.mkdirs();
        }

        File externalBase = new File(getExternalBaseDir());
        if (!externalBase.exists()) {
            externalBase.mkdirs();
        }

        File temp = new File(getInternalTempDir());
        if (!temp.exists()) {
            temp.mkdirs();
        }

        File cache = new File(getInternalImageDir());
        if (!cache.exists()) {
            cache.mkdirs();
        }

        File data = new File(getInternalDataDir());
        if (!data.exists()) {
            data.mkdirs();
        }

        File depthTemp = new File(getInternalNestedDir());
        if (!depthTemp.exists()) {
            depthTemp.mkdirs();
        }
    }

    public static synchronized StorageHelper getInstance() {
        if (instance == null) {
            instance = new StorageHelper();
        }
        return instance;
    }

    /** Where edited and captured page images are written (the app's internal image folder). */
    public static String getOutputDir() {
        return getInternalImageDir();
    }

    /** Where an import works on its copies (the app's internal temp folder). */
    public static String getWorkDir() {
        return getInternalTempDir();
    }

    /** Makes the folder at path, with its missing parents. */
    public static void prepareDir(String path) {
        ensureDir(path);
    }

    /** Makes the folder at path where it is missing; true when it stands afterwards. */
    public static boolean ensureDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public String getRootDirectoryPath() {
        return getInternalImageDir();
    }

    public String getBaseDir() {
        return getInternalBaseDir();
    }

    public String getOutputDirectory() {
        return getInternalImageDir();
    }

    public static String getExternalOutputDir() {
        return PathUtils.appendTwo(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(documentsDir).toString()).append(File.separator), outputFolder, File.separator);
    }

    public static String getInternalBaseDir() {
        return PathUtils.appendTwo(new StringBuilder().append(PdfApplication.getAppContext().getFilesDir()).append(File.separator), appFolder, File.separator);
    }

    public static String getExternalBaseDir() {
        return PathUtils.appendTwo(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(documentsDir).toString()).append(File.separator), appFolder, File.separator);
    }

    public static String getInternalTempDir() {
        return PathUtils.appendTwo(new StringBuilder().append(PdfApplication.getAppContext().getFilesDir()).append(File.separator), tempFolder, File.separator);
    }

    public static String getInternalNestedDir() {
        return PdfApplication.getAppContext().getFilesDir() + File.separator + tempFolder + File.separator + StringDecoder.decode("", "") + File.separator;
    }

    public static String getInternalImageDir() {
        return PathUtils.appendTwo(new StringBuilder().append(PdfApplication.getAppContext().getFilesDir()).append(File.separator), cacheFolder, File.separator);
    }

    public static String getInternalDataDir() {
        return PathUtils.appendTwo(new StringBuilder().append(PdfApplication.getAppContext().getFilesDir()).append(File.separator), inputFolder, File.separator);
    }

    public static void scanFileList(Context context, ArrayList<String> outputList) {
        int size = outputList.size();
        if (size > 0) {
            String[] outputFiles = new String[size];
            for (int i = 0; i < outputFiles.length; i++) {
                outputFiles[i] = outputList.get(i);
            }
            MediaScannerConnection.scanFile(context.getApplicationContext(), outputFiles, null, null);
        }
    }

    public static void scanFilePaths(Context context, String... outputFiles) {
        if (outputFiles.length > 0) {
            MediaScannerConnection.scanFile(context.getApplicationContext(), outputFiles, null, null);
        }
    }

    public static String copyFileToStorage(Context context, File file, String mimeType, String baseDirectory, String folderName, String fileName, boolean deleteOnComplete, ConvertListener listener) {
        String filePath = null;
        OutputStream outputStream = null;
        FileInputStream srcStream = null;
        boolean copied = false;

        if (!file.exists()) return null;

        try {
            // Up to Android 10 the file is written straight into the public directory, later through MediaStore
            if (Build.VERSION.SDK_INT <= 29) {
                File destFolder = new File(Environment.getExternalStoragePublicDirectory(baseDirectory).toString() + File.separator + folderName);
                if (!destFolder.exists()) {
                    destFolder.mkdirs();
                }

                File outputFile;
                if (fileName.isEmpty()) {
                    outputFile = new File(destFolder, file.getName());
                } else {
                    outputFile = new File(destFolder, fileName);
                }

                outputStream = new FileOutputStream(outputFile);
                filePath = outputFile.getAbsolutePath();
            } else {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringDecoder.decode("", ""), fileName);
                contentValues.put(StringDecoder.decode("", ""), mimeType);
                contentValues.put(StringDecoder.decode("", ""), baseDirectory + File.separator + folderName);

                Uri uri = null;
                if (TextUtils.equals(mimeType, imageMimeType)) {
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    uri = resolver.insert(MediaStore.Files.getContentUri(StringDecoder.decode("", "")), contentValues);
                }

                if (uri != null) {
                    outputStream = resolver.openOutputStream(uri);
                    if (fileName.isEmpty()) {
                        filePath = Environment.getExternalStoragePublicDirectory(documentsDir).toString() + File.separator + folderName + File.separator + file.getName();
                    } else {
                        filePath = Environment.getExternalStoragePublicDirectory(documentsDir).toString() + File.separator + folderName + File.separator + fileName;
                    }
                }
            }

            if (outputStream != null) {
                byte[] buffer = new byte[4 * 1024];
                int bytesRead;
                srcStream = new FileInputStream(file);

                long fileSize = srcStream.available();
                StringDecoder.decode("", "");
                long averageSpeed;
                synchronized (SyncLock.class) {
                    averageSpeed = 0;
                }
                while ((bytesRead = srcStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                    averageSpeed += bytesRead;
                    // Progress is reported whenever the copied size is a multiple of 200 KB
                    if (fileSize > 0 && (averageSpeed % (200 * 1024) == 0)) {
                        float progress = (averageSpeed * 1f) / fileSize;
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }
                }

                if (outputStream instanceof FileOutputStream) {
                    ((FileOutputStream) outputStream).getFD().sync();
                }
                outputStream.flush();
                OutputStream finished = outputStream;
                outputStream = null;
                finished.close();

                if (deleteOnComplete && file.exists()) {
                    file.delete();
                }
                copied = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (StorageUtils.isStorageLow(context) && e.getClass() == IOException.class) {
                try {
                    File outFile = new File(filePath);
                    if (outFile.exists()) {
                        outFile.delete();
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                if (listener != null) {
                    listener.onError(1, e);
                }
            } else {
                if (listener != null) {
                    listener.onError(2, e);
                }
            }

            AnalyticsEvents.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
            if (listener != null) {
                listener.onError(2, new Exception(e2.getMessage()));
            }
            AnalyticsEvents.logValue(context, StringDecoder.decode("", ""), "" + e2.getMessage());
            AnalyticsEvents.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + e2.getMessage());
        } catch (Throwable t) {
            t.printStackTrace();
            if (listener != null) {
                listener.onError(2, new Exception(t.getMessage()));
            }
            AnalyticsEvents.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + t.getMessage());
        } finally {
            try {
                if (srcStream != null) {
                    srcStream.close();
                }

                if (outputStream != null) {
                    if (outputStream instanceof FileOutputStream) {
                        StringDecoder.decode("", "");
                        DebugLog.logDebug();
                        FileChannel fileChannel = ((FileOutputStream) outputStream).getChannel();
                        if (fileChannel != null) {
                            fileChannel.force(true);
                        }
                    }
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }

        // The target path is returned only for a finished copy; the listener only hears of a finished copy
        if (copied && listener != null) {
            listener.onSuccess(filePath);
        }
        if (!copied && filePath != null && Build.VERSION.SDK_INT <= 29) {
            new File(filePath).delete();
        }
        return copied ? filePath : null;
    }

    public static String saveToGallery(StorageHelper storageHelper, Context context, File file, String folderName, ConvertListener listener) {
        return StorageHelper.copyFileToStorage(context.getApplicationContext(), file, fileMimeType, documentsDir, TextUtils.isEmpty(folderName) ? appFolder : PathUtils.appendTwo(ConfigReader.builderOf(appFolder), File.separator, folderName), file.getName(), true, listener);
    }

}
