package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;

import app.export.DebugLog;
import app.dispatch.StringUtils;
import app.image.io.StorageHelper;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public final class FileUtils {

	public static final HashMap<String, String> cache;
	public static final int baseSizeMb;

	static {
		new DecimalFormat("####.0");
		String[] domainSuffixes = {".com", ".cn", ".mobi", ".co", ".net", ".so", ".org", ".gov", ".tel", ".tv", ".biz", ".cc",
				".hk", ".name", ".info", ".asia", ".me", ".us"};
		for (int i = 0; i < 18; i++) {
			String suffix = domainSuffixes[i];
		}
		cache = new HashMap<>();
		baseSizeMb = 20; // 20MB
	}

	/** True when the file's own name is the given name. */
	public static boolean matchesName(File file, String name) {
		return TextUtils.equals(file.getName(), name);
	}

	public static boolean deleteFile(String path) {
		if (TextUtils.isEmpty(path))
			return true;

		if(path.startsWith("file://"))
			path = path.substring(path.indexOf("file://")+7, path.length());

		File f = new File(path);
		if (!f.exists())
			return true;
		boolean deleted = f.delete();

		if (!deleted) {
			AdLoadState mAdState = AdLoadState.getInstance(PdfApplication.getAppContext());
			DocumentFile file = mAdState.safUtil.findDocument(PdfApplication.getAppContext(), f, false, false);
			if (file == null) {
				file = DocumentFile.fromFile(f);
			}
			try {
				deleted = file.delete();
			} catch (Exception e) {
			}
		}

		if (deleted) {
			StorageHelper.getInstance().scanFilePaths(PdfApplication.getAppContext(), new String[]{f.getAbsolutePath()});
		}
		return deleted;
	}

	public static void deleteRecursively(final File dir) {
		if(dir==null || !dir.exists())
			return;
		
		if (dir.exists()) {
			if (dir.isFile()) {
				dir.delete();
			} else if (dir.isDirectory()) {
				File[] files = dir.listFiles();
				if(files != null){
					for (int i = 0; i < files.length; i++) {
						deleteRecursively(files[i]);
					}
				}
			}
		}
		
		dir.delete();
	}

	public static void deleteFileAsync(final String path){
		if (path == null || "".equals(path))
			return;

		final File directory=new File(path);
		if(!directory.exists())
			return;
		(new Thread(){
			@Override
			public void run(){
				FileUtils.deleteRecursively(directory);
			}
		}).start();
	}

	/** Copies the bytes of src over dst (dst is created or replaced). */
	public static void copyFile(File src, File dst) throws java.io.IOException {
		try (java.io.InputStream in = new java.io.FileInputStream(src);
			 java.io.OutputStream out = new java.io.FileOutputStream(dst)) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		}
	}

	public static long getFileSize(String path) {
		if(TextUtils.isEmpty(path))
			return 0;

		File f = new File(path);
		if(f.exists() && f.isFile())
			return f.length();

		return 0;
	}

		/*删除文件的后缀*/
	/** The name a list shows for a file: the last segment of the name or path, never null. */
	public static String getDisplayName(String name) {
		if (TextUtils.isEmpty(name))
			return "";
		return name.substring(name.lastIndexOf(File.separatorChar) + 1);
	}

	public static String removeExtension(String filePath) {
		if (filePath != null && filePath.length() > 0) {
			int last = filePath.lastIndexOf('.');
			if (last > -1 && last < filePath.length()) {
				return filePath.substring(0, last);
			}
		}
		return filePath;
	}

	public static Image getImageFromUri(Context context, Uri uri) {
		if (uri == null) return null;

		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, null, null, null, null);
			String mimeType = context.getContentResolver().getType(uri);
			if (cursor != null && cursor.moveToFirst()) {
				int displayNameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
				int sizeIndex = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
				long size = cursor.getLong(sizeIndex);
				String displayName = cursor.getString(displayNameIndex);
				Image img = new Image();
				img.setMimeType(mimeType);
				img.setSize(size);
				img.setName(displayName);
				long l = System.currentTimeMillis();
				img.setCreateTime(l);
				img.setChangeTime(l);
				img.setId(l);
				img.setFromFileManager(true);
				img.setImgWidth(1);
				img.setImgHeight(1);
				return img;
			}
		} catch (Exception e) {
			e.printStackTrace();
			String msg = e.getMessage();
			synchronized (SyncLock.class){};
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**预览pdf大小(MB)*/
	public static float getTotalSizeMb(ArrayList<Image> imgs) {
		float totalSizeMb = 0;
		for (Image image : imgs) {
			long l = image.getSize();
			totalSizeMb += (float) l;
		}
		totalSizeMb = totalSizeMb / 1024 / 1024 * 0.85F + baseSizeMb;
		BigDecimal bigDecimal = new BigDecimal(totalSizeMb);
		float toatlsize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		return toatlsize;
	}

	/** A fresh default name for a new PDF: "PDF_" and the time now (the rename dialog's hint). */
	public static String getFileName(Context context) {
		return app.naming.NameGenerator.buildName(0, app.naming.NameGenerator.currentStamp());
	}

	public static String getFileName(String pathandname) {
		int start = pathandname.lastIndexOf("/");
		int end = pathandname.lastIndexOf(".");
		if (start == pathandname.length() - 1 && start != 0) {
			String substring = pathandname.substring(0, start);
			start = substring.lastIndexOf("/");
			end = pathandname.length() - 1;
		}
		if (start != -1) {
			start = start + 1;
		} else {
			start = 0;
		}
		if (end == -1) {
			end = pathandname.length();
		}
		if (end < start) {
			start = 0;
			end = pathandname.length();
		}
		return pathandname.subSequence(start, end).toString();
	}

	public static boolean isLocalFileExists(String file) {
		if (file == null) {
			return false;
		}

		if (file.startsWith("file://")) {
			file = file.substring(file.indexOf("file://") + 7, file.length());
		}

		return StringUtils.fileExists(file);
	}

	public static boolean renameFile(final Context ctx, String oriPath, String dstPath) {
		boolean succ = false;
		if (oriPath != null && dstPath != null) {
			File f1 = new File(oriPath);
			File f2 = new File(dstPath);
			succ = f1.renameTo(f2);
			synchronized (SyncLock.class){};
			if (!succ) {
				AdLoadState mAdState = AdLoadState.getInstance(ctx);
				DocumentFile file = mAdState.safUtil.findDocument(ctx, f1, false, false);
				if (file != null) {
					try {
						succ = file.renameTo(f2.getName());
						DebugLog.log();
					} catch (Exception e) {
						e.printStackTrace();
						String ee = e.getMessage();
						DebugLog.log();
					}
				}
			}
		}
		return succ;
	}

	public static void openFileChooser(Activity ctx, String curPath){
		String root = "";
		try {
			if (curPath.startsWith("/storage/emulated/0")) {
				root = "/storage/emulated/0";
			} else if (curPath.contains("/storage/sdcard0")) {
				root = "/storage/sdcard0";
			}
			Uri initialUri = Uri.parse("content://com.android.externalstorage.documents/document/primary:"
					+ (!TextUtils.isEmpty(root) ? Uri.encode(curPath.substring(root.length(), curPath.lastIndexOf("/"))) :
					Environment.DIRECTORY_DOCUMENTS + "%2f" + "Image to PDF Converter"));

			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.putExtra(Intent.EXTRA_MIME_TYPES, FileUtils2.getDecodedStrings());
			intent.setType("*/*");
			intent.putExtra("android.provider.extra.INITIAL_URI", initialUri);
			ctx.startActivityForResult(intent, 19900);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
