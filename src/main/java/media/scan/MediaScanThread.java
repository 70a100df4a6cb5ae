package media.scan;

import tasks.CompleteRunnable;

import sorting.SortComparator;

import events.DelayedRunnable;

import app.image.io.StringDecoder;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.pickerimg.MediaFileInfo;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import kotlinx.coroutines.B_2;

public final class MediaScanThread extends Thread {
    public Context context;
    public Handler handler;
    public ScanCallbackRelay listener;
    public MediaScanResult result;

    static {
        StringDecoder.decode("", "");
    }

    public interface ScanListener {
        void onComplete(TreeMap<String, List<MediaFileInfo>> bucketMap);

        void onFailed();

        void onProgress(int progress);
    }

    public void run() {
        MediaScanResult mediaScanResult = this.result;
        if (mediaScanResult != null && this.handler != null) {
            if (this.listener != null) {
                this.handler.post(new DelayedRunnable(this, 11));
            }
            MediaScanResult mediaScanResult2 = this.result;
            Context context = PdfApplication.getAppContext();
            mediaScanResult2.getClass();
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")};
            Cursor cursor = null;

            try {
                System.currentTimeMillis();
                cursor = contentResolver.query(uri, projection, null, null,
                        StringDecoder.decode("",
                                ""));
                StringDecoder.decode("", "");
                System.currentTimeMillis();
                synchronized (SyncLock.class) {
                }
                // An interrupted scan leaves this block without publishing the collected items.
                scan:
                if (cursor != null) {
                    int count = cursor.getCount();
                    int pathColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    int dateModifiedColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    int idColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    int sizeColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    int nameColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    int widthColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    int heightColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
                    System.currentTimeMillis();
                    int lastProgress = 0;
                    while (cursor.moveToNext()) {
                        if (Thread.currentThread().isInterrupted()) {
                            break scan;
                        }
                        int width = cursor.getInt(widthColumn);
                        int height = cursor.getInt(heightColumn);
                        int progress = ((cursor.getPosition() + 1) * 100) / count;
                        if (progress - lastProgress >= 1) {
                            if (this.listener != null) {
                                Handler mainHandler = this.handler;
                                if (mainHandler != null) {
                                    mainHandler.post(new updates.ResetResultRunnable(this, progress, 1));
                                }
                            }
                            lastProgress = progress;
                        }
                        String filePath = cursor.getString(pathColumn);
                        if (filePath == null) {
                            continue;
                        }
                        long dateModified = cursor.getLong(dateModifiedColumn);
                        String lowerCase = filePath.toLowerCase();
                        if (lowerCase.endsWith(StringDecoder.decode("", ""))
                                || lowerCase.endsWith(StringDecoder.decode("", ""))
                                || lowerCase.endsWith(StringDecoder.decode("", ""))
                                || lowerCase.endsWith(StringDecoder.decode("", ""))
                                || lowerCase.endsWith(StringDecoder.decode("", ""))
                                || lowerCase.endsWith(StringDecoder.decode("", ""))) {
                            if (!B_2.k(filePath).equalsIgnoreCase(StringDecoder.decode("", ""))) {
                                long id = cursor.getLong(idColumn);
                                long fileSize = cursor.getLong(sizeColumn);
                                String fileName = cursor.getString(nameColumn);
                                if (!TextUtils.isEmpty(filePath)) {
                                    // Large libraries skip the per-file existence check.
                                    if (count > 500 || new File(filePath).exists()) {
                                        if (fileSize <= 0) {
                                            File file = new File(filePath);
                                            if (file.exists()) {
                                                fileSize = file.length();
                                            }
                                        }
                                        if (width <= 0 || height <= 0) {
                                            BitmapFactory.Options options = new BitmapFactory.Options();
                                            options.inJustDecodeBounds = true;
                                            BitmapFactory.decodeFile(filePath, options);
                                            width = options.outWidth;
                                            height = options.outHeight;
                                        }
                                        MediaFileInfo mediaFileInfo = new MediaFileInfo();
                                        mediaFileInfo.setDateModified(dateModified);
                                        mediaFileInfo.setFilePath(filePath);
                                        mediaFileInfo.setMediaType(0);
                                        mediaFileInfo.setId(id);
                                        mediaFileInfo.setFileName(fileName);
                                        mediaFileInfo.setFileSize(fileSize);
                                        mediaFileInfo.setMediaWidth(width);
                                        mediaFileInfo.setMediaHeight(height);
                                        mediaScanResult.allItems.add(mediaFileInfo);
                                    }
                                }
                            }
                        }
                    }
                    StringDecoder.decode("", "");
                    System.currentTimeMillis();
                    SyncLock.afterScan();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    System.currentTimeMillis();
                    mediaScanResult.resultItems = mediaScanResult.allItems;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.getStackTraceString(e);
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                throw th;
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            HashMap hashMap = new HashMap();
            Iterator it = mediaScanResult.allItems.iterator();
            while (it.hasNext()) {
                MediaFileInfo info = (MediaFileInfo) it.next();
                if (!TextUtils.isEmpty(info.getFilePath())) {
                    String parent = new File(info.getFilePath()).getParent();
                    if (parent != null) {
                        List list = (List) hashMap.get(parent);
                        if (list == null) {
                            list = new ArrayList();
                            hashMap.put(parent, list);
                        }
                        list.add(info);
                    }
                }
            }
            StringDecoder.decode("", "");
            TreeMap treeMap = new TreeMap(new SortComparator(4));
            treeMap.putAll(hashMap);
            if (!mediaScanResult.resultItems.isEmpty()) {
                treeMap.put(StringDecoder.decode("", ""), mediaScanResult.resultItems);
            }
            if (isInterrupted()) {
                treeMap = null;
            }
            if (this.listener != null) {
                this.handler.post(new CompleteRunnable(6, this, treeMap));
            }
        }
    }
}
