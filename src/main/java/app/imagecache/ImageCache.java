/*
 * Keeps pictures for a document renderer, plus page lists that the app's screens share. Static
 * state holds a bitmap map keyed by path with a running size total, along with lists and page
 * views passed between screens; clear and setCaptureFiles reset parts of it. Each instance numbers
 * picture entries: entries holds them in order, and keyIndex maps a file path or package part name
 * to its position, so adding a known key returns the first position. Bytes and parts are copied to
 * temp files under cacheDir, and conversions go through a ConvertSession that ensureSession
 * creates on first use.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.github.chrisbanes.photoview.PhotoView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import lib.android.wps.fc.hslf.usermodel.PictureData;
import lib.android.wps.fc.openxml4j.opc.PackagePart;
import lib.android.wps.system.Controller;

public final class ImageCache implements lib.android.wps.system.p_2.PictureManager
{
    /**
     * Insertion-ordered, so its first entry is the earliest one put, and that is the one
     * cacheBitmap evicts.
     */
    public static final LinkedHashMap bitmapCache = new LinkedHashMap(10);

    /**
     * Sum of width times height over the cached bitmaps, so it counts pixels rather than bytes;
     * clearBitmaps resets it to 0.
     */
    public static int cacheBytes = 0;

    /** The pages handed on to the edge/crop screen (captured, or picked and turned into capture files). */
    public static final ArrayList<CaptureImageFile> captureFiles = new ArrayList<>();

    /** The picker preview's pages and selection, kept over a saved instance state. */
    public static final ArrayList<Image> imageList = new ArrayList<>();

    public static final ArrayList<Image> selectedImages = new ArrayList<>();

    /** The camera's pages, kept over a saved instance state. */
    public static final ArrayList<CaptureImageFile> savedImages = new ArrayList<>();

    /** The pages handed on to the edit screen, kept there over a saved instance state. */
    public static final ArrayList<Image> images = new ArrayList<>();

    /** The edit screen's page views, kept over a saved instance state. */
    public static final ConcurrentHashMap<Integer, PhotoView> photoViewCache = new ConcurrentHashMap<>();

    /** Drops the pages handed on to the edit screen and its page views. */
    public static void clear()
    {
        images.clear();
        photoViewCache.clear();
    }

    /**
     * Refills the existing list, so anything holding the final captureFiles reference sees the new
     * pages.
     */
    public static void setCaptureFiles(ArrayList<CaptureImageFile> files)
    {
        captureFiles.clear();
        captureFiles.addAll(files);
    }

    /**
     * Added to the current time to name temp files: time 1000 and counter 5 give 1005.tmp, and the
     * next call at that time gives 1006.tmp. The counter rises on every call, so names keep
     * growing while the clock does not go back.
     */
    public long tempCounter;

    public String cacheDir;

    public ArrayList entries;

    public HashMap keyIndex;

    public Controller host;

    public ConvertSession session;

    /**
     * Evicts at most one bitmap, and only when the total is already over 30 × 1024 × 1024 =
     * 31,457,280 before the new one is added. For example, three 4000×3000 bitmaps total
     * 36,000,000, so a fourth call evicts the oldest (24,000,000) and then adds its own
     * (36,000,000).
     */
    public final synchronized void cacheBitmap(Bitmap bitmap, String path)
    {
        Bitmap oldest;

        // 超过上限时淘汰最早放入的位图
        if (cacheBytes > 30 * (1024 * 1024))
        {
            String key = (String) ((Map.Entry) bitmapCache.entrySet().iterator().next()).getKey();
            oldest = (Bitmap) bitmapCache.get(key);
            int len = oldest.getWidth() * oldest.getHeight();

            cacheBytes -= len;
            oldest = (Bitmap) bitmapCache.remove(key);
            // Recycled after removal, so a bitmap obtained earlier from getBitmap for this path
            // must not be drawn afterwards.
            oldest.recycle();
        }

        int bitmapLen = bitmap.getWidth() * bitmap.getHeight();

        cacheBytes += bitmapLen;

        bitmapCache.put(path, bitmap);
    }

    /**
     * Returns the entry's position. An entry holding only bytes is written to a new temp file,
     * switched to that path with its bytes dropped, and always appended as a new entry. An entry
     * whose path is already indexed is not added; its existing position is returned.
     */
    public final int addEntry(ImageEntry entry)
    {
        String path;

        path = entry.path;

        if (path == null)
        {
            path = null;
            
            try
            {
                path = writeTempFile(entry.bytes, 0, entry.bytes.length);
            }
            catch (Exception e)
            {
                // The failure is reported, not rethrown; the entry is still appended, with the
                // returned path or with null.
                host.systemKit.getErrorReporter().report(false, e);
            }

            entry.path = path;
            entry.bytes = null;
        }
        else
        {
            int p = indexOf(path);

            if (p >= 0)
            {
                return p;
            }
        }

        int i = entries.size();
        entries.add(entry);
        keyIndex.put(entry.path, Integer.valueOf(i));

        return i;
    }

    public final int addPicture(PictureData pictureData)
    {
        Integer p = (Integer) keyIndex.get(pictureData.getTempFilePath());

        if (p == null)
        {
            ImageEntry entry = new ImageEntry();

            entry.path = pictureData.getTempFilePath();
            entry.type = ((byte) pictureData.getType());

            int i = entries.size();
            entries.add(entry);
            keyIndex.put(pictureData.getTempFilePath(), Integer.valueOf(i));
            p = i;
        }

        return p.intValue();
    }

    /**
     * Indexes by part name, not by file path. The first call for a part streams its data into a
     * new temp file and appends an entry pointing at that file; later calls return the same
     * position without copying again.
     */
    public final int addPart(PackagePart packagePart)
    {
        String path = packagePart.getPartName().getName();
        Integer p = (Integer) keyIndex.get(path);

        if (p == null)
        {
            ImageEntry imageEntry = new ImageEntry();
            String filePath = null;

            try
            {
                String tempName = System.currentTimeMillis() + (tempCounter++) + ".tmp";
                File file = new File(cacheDir + File.separator + tempName);
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                InputStream inputStream = packagePart.getInputStream();
                byte[] data = new byte[8192];

                for (int bytesRead = 0; (bytesRead = inputStream.read(data, 0, data.length)) != -1;)
                {
                    fileOutputStream.write(data, 0, bytesRead);
                }

                inputStream.close();
                fileOutputStream.close();
                filePath = file.getAbsolutePath();
            }
            catch (Exception e)
            {
                // Each link is checked so that reporting cannot throw itself; the entry is still
                // added, in that case with a null path.
                if (host != null &&
                    host.systemKit != null &&
                    host.systemKit.getErrorReporter() != null)
                {
                    host.systemKit.getErrorReporter().report(false, e);
                }
            }

            imageEntry.path = filePath;
            imageEntry.setExtension(packagePart.getPartName().getExtension());

            int i = entries.size();

            entries.add(imageEntry);
            keyIndex.put(path, Integer.valueOf(i));
            p = i;
        }

        return p.intValue();
    }

    /**
     * Links a position and a file id in both directions while holding the session host's lock.
     * Nothing is recorded unless the session already knows the file; the first file for an index
     * creates that index's list.
     */
    public final void addIndexEntry(int index, String fileID)
    {
        ensureSession();

        ConvertSession current = session;

        if (current != null)
        {
            synchronized (current.host)
            {
                if (current.hasFile(fileID))
                {
                    ((List) current.indexesByFile.get(fileID)).add(Integer.valueOf(index));

                    if (current.filesByIndex.get(index) == null)
                    {
                        ArrayList list = new ArrayList<>();
                        list.add(fileID);
                        current.filesByIndex.put(index, list);
                    }
                    else
                    {
                        ((List) current.filesByIndex.get(index)).add(fileID);
                    }
                }
            }
        }
    }

    /**
     * On first use, creates the session with empty task, result and mapping collections. Later
     * calls only point it at the current host, so a replaced host is picked up before the next
     * conversion.
     */
    public final void ensureSession()
    {
        if (session == null)
        {
            ConvertSession created = new ConvertSession();
            created.host = host;
            created.tasks = new ArrayList<>();
            created.results = new HashMap<>();
            created.indexesByFile = new HashMap<>();
            created.filesByIndex = new HashMap<>();
            session = created;
        }
        else
        {
            session.host = host;
        }
    }

    /**
     * Recycles every cached bitmap before emptying the map and zeroing the total, so bitmaps
     * handed out earlier by getBitmap cannot be drawn afterwards.
     */
    public final synchronized void clearBitmaps()
    {
        for (Bitmap b : (Collection<Bitmap>) bitmapCache.values())
        {
            b.recycle();
        }

        bitmapCache.clear();
        cacheBytes = 0;
    }

    public final String convertFile(int index, byte type, String filePath, int pictureType, int targetFormat)
    {
        String outputPath;

        // Drops the last four characters and appends converted.tmp, e.g. /c/1005.tmp becomes
        // /c/1005converted.tmp. A path shorter than four characters throws.
        outputPath = filePath.substring(0, filePath.length() - 4);
        outputPath = outputPath + "converted.tmp";

        ensureSession();

        synchronized (session)
        {
            session.host.dispatchAction(26, Boolean.TRUE);

            session.convert(type, filePath, outputPath, pictureType, targetFormat, true);
        }

        return outputPath;
    }

    public final synchronized Bitmap getBitmap(String key)
    {
        return (Bitmap) bitmapCache.get(key);
    }

    public final ImageEntry getEntry(int index)
    {
        if (index >= 0 && index < entries.size())
        {
            return (ImageEntry) entries.get(index);
        }

        return null;
    }

    /** The picture at that index, as the shape renderer asks for it. */
    @Override
    public ImageEntry j(int index)
    {
        return getEntry(index);
    }

    public final int indexOf(String key)
    {
        Integer p = (Integer) keyIndex.get(key);

        if (p == null)
        {
            return -1;
        }

        return p.intValue();
    }

    /**
     * Writes length bytes starting at offset into a new temp file and returns its absolute path.
     * The path is returned even when creating or writing failed and the error was reported, so the
     * file may be empty or missing.
     */
    public final String writeTempFile(byte[] bytes, int offset, int length)
    {
        String fileName = System.currentTimeMillis() + (tempCounter++) + ".tmp";
        File file = new File(cacheDir + File.separator + fileName);

        try
        {
            file.createNewFile();

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes, offset, length);
            fileOutputStream.close();
        }
        catch (Exception e)
        {
            host.systemKit.getErrorReporter().report(false, e);
        }

        return file.getAbsolutePath();
    }
}
