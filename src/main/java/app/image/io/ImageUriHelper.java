package app.image.io;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import app.export.DebugLog;
import bitmap.BitmapSaver;
import androidx.exifinterface.media.ExifInterface;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.UriFileResolver;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.UriPathUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlinx.coroutines.B_2;

public final class ImageUriHelper {

  public static Image queryImageFromUri(MainActivity activity, Uri uri) {
    Cursor cursor = null;
    Uri resolvedUri = uri;

    try {
      try {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Uri.decode(uri.toString());
        resolvedUri = UriPathUtil.normalizeUri(uri);
      } catch (Exception e) {
        e.printStackTrace();
        return createImageFromUri(activity, resolvedUri);
      }

      try {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Uri.decode(resolvedUri.toString());
        activity.grantUriPermission(StringDecoder.decode(
            "",
            ""), resolvedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        final String[] projections = new String[]{
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
        };

        cursor = activity.getContentResolver().query(resolvedUri, projections, null, null, null);

        String path = "";
        String lowerPath = "";
        String title = "";
        long size = 0;
        long id = 0;
        long dateModified = 0;
        int width = 0;
        int height = 0;

        if (cursor != null) {
          // Columns are read in order; after a failure the remaining values keep their defaults
          try {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndexOrThrow(
                StringDecoder.decode("", "")
            ));
            lowerPath = TextUtils.isEmpty(path) ? "" : path.toLowerCase();

            int sizeColumn = cursor.getColumnIndexOrThrow(
                StringDecoder.decode("", ""));
            int titleColumn = cursor.getColumnIndexOrThrow(
                StringDecoder.decode("", ""));
            size = cursor.getLong(sizeColumn);
            title = cursor.getString(titleColumn);
            int dateModifiedColumn = cursor.getColumnIndexOrThrow(
                StringDecoder.decode("", ""));
            int idColumn = cursor.getColumnIndexOrThrow(
                StringDecoder.decode("", ""));
            int widthColumn = cursor.getColumnIndexOrThrow(
                StringDecoder.decode("", ""));
            int heightColumn = cursor.getColumnIndexOrThrow(
                StringDecoder.decode("", ""));
            id = cursor.getLong(idColumn);
            dateModified = cursor.getLong(dateModifiedColumn);
            width = cursor.getInt(widthColumn);
            height = cursor.getInt(heightColumn);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        if (TextUtils.isEmpty(path)) {
          return createImageFromUri(activity, resolvedUri);
        }

        if (!lowerPath.endsWith(StringDecoder.decode("", ""))
            && !lowerPath.endsWith(StringDecoder.decode("", ""))
            && !lowerPath.endsWith(StringDecoder.decode("", ""))
            && !lowerPath.endsWith(StringDecoder.decode("", ""))
            && !lowerPath.endsWith(StringDecoder.decode("", ""))
            && !lowerPath.endsWith(StringDecoder.decode("", ""))) {
          return null;
        }

        File file = null;
        try {
          if (!TextUtils.isEmpty(path)) {
            file = new File(path);
          }
        } catch (Exception ignored) {
          // ignore
        }

        if (file == null || !file.exists()) {
          return null;
        }
        if (file.length() <= 0) {
          return null;
        }
        if (B_2.k(path).equalsIgnoreCase(StringDecoder.decode("", ""))) {
          return null;
        }

        if (width <= 0 || height <= 0) {
          BitmapFactory.Options opts = new BitmapFactory.Options();
          opts.inJustDecodeBounds = true;
          BitmapFactory.decodeFile(path, opts);
          width = opts.outWidth;
          height = opts.outHeight;
        }
        if (id <= 0) {
          id = System.currentTimeMillis();
        }
        if (TextUtils.isEmpty(title)) {
          title = file.getName();
        }
        if (dateModified <= 0) {
          dateModified = file.lastModified();
        }

        Image image = new Image(id, title, path, dateModified, dateModified);
        image.setSize(size);
        image.setImgWidth(width);
        image.setImgHeight(height);
        return image;
      } catch (Exception e) {
        e.printStackTrace();
        return createImageFromUri(activity, resolvedUri);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  public static Image createImageFromUri(MainActivity activity, Uri uri) {
    try {
      String realPath = UriPathUtil.getRealPathFromUri(activity, uri);
      StringDecoder.decode("", "");
      StringDecoder.decode(
          "", "");
      synchronized (SyncLock.class) {
      }
      if (TextUtils.isEmpty(realPath)) {
        realPath = UriFileResolver.copyUriToCache(activity, uri, false);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        DebugLog.trace();
      }

      if (!TextUtils.isEmpty(realPath)) {
        File file = new File(realPath);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        file.exists();
        DebugLog.trace();

        if (file.exists()) {
          long now = System.currentTimeMillis();
          Image image = new Image(now, file.getName(), realPath, now, now);
          long size = file.length();
          StringDecoder.decode("", "");
          SyncLock.sync();
          image.setSize(size);
          StringDecoder.decode("", "");
          StringDecoder.decode("", "");
          image.toString();
          DebugLog.trace();

          try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(realPath, opts);
            image.setImgWidth(opts.outWidth);
            image.setImgHeight(opts.outHeight);
          } catch (Exception e) {
            e.printStackTrace();
            StringDecoder.decode("", "");
            StringDecoder.decode(
                "", "");
            e.getMessage();
            DebugLog.trace();
            image.setImgWidth(1);
            image.setImgHeight(1);
          }

          StringDecoder.decode("", "");
          StringDecoder.decode("", "");
          image.toString();
          DebugLog.trace();
          return image;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      StringDecoder.decode("", "");
      StringDecoder.decode("", "");
      e.getMessage();
      DebugLog.trace();
    }
    StringDecoder.decode("", "");
    StringDecoder.decode("", "");
    DebugLog.trace();
    return null;
  }

  public static File copyUriToFileWithRotation(MainActivity activity, Uri src, String dir, String name) {
    try {
      try {
        activity.grantUriPermission(activity.getPackageName(), src, Intent.FLAG_GRANT_READ_URI_PERMISSION);
      } catch (Exception e) {
        e.printStackTrace();
      }

      File target = new File(dir, name);
      InputStream in = activity.getContentResolver().openInputStream(src);
      ParcelFileDescriptor pfd = activity.getContentResolver()
          .openFileDescriptor(src, StringDecoder.decode("", ""), null);
      FileDescriptor fd = pfd.getFileDescriptor();
      ExifInterface exif;
      try {
        exif = new ExifInterface(fd);
      } finally {
        pfd.close();
      }
      String k1 = StringDecoder.decode("", "");
      int orient = exif.getAttributeInt(k1, 1);
      int deg = 0;
      boolean needRotate = true;
      switch (orient) {
        case 3:
          deg = 180;
          break;
        case 6:
          deg = 90;
          break;
        case 8:
          deg = 270;
          break;
        default:
          needRotate = false;
          break;
      }

      if (!needRotate) {
        FileOutputStream fos = new FileOutputStream(target);
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) != -1) {
          fos.write(buf, 0, len);
        }
        try {
          in.close();
          fos.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
        return target;
      }

      Bitmap bmp = BitmapFactory.decodeStream(in);
      Matrix matrix = new Matrix();
      matrix.postRotate(deg);
      Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
      BitmapSaver.save(rotated, target.getPath());
      bmp.recycle();
      rotated.recycle();
      in.close();
      return target;
    } catch (Exception e) {
      StringDecoder.decode("", "");
      StringDecoder.decode("", "");
      e.getMessage();
      synchronized (SyncLock.class) {
      }
      return null;
    }
  }
}
