package app.image.io;

import android.content.Context;

import model.ConvertConfig;
import model.FileItem;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageSelection {

    public static final ArrayList<Image> selectedImages = new ArrayList();
    public static final ArrayList<Image> recentImages = new ArrayList();
    public static final ArrayList<Image> importedImages = new ArrayList();
    public static final ArrayList<Image> processedImages = new ArrayList();
    public static ImageSelection instance;
    public static ConvertConfig selectionListener = null;
    public static FileItem pageListener = null;
    public static String lastPath;

    public ImageSelection() {
    }

    public static void clearSelectedImages() {
        ImageSelection.selectedImages.clear();
    }

    public static void setSelectedImages(ArrayList<Image> set) {
        ImageSelection.selectedImages.clear();
        ImageSelection.selectedImages.addAll(set);
    }

    public static synchronized ImageSelection getInstance(Context context) {
        if (ImageSelection.instance == null) {
            ImageSelection selection = new ImageSelection();
            selection.imageSlots = new Image[2];
            selection.progress = 50;
            new WeakReference(context);
            ImageSelection.instance = selection;
        }

        return ImageSelection.instance;
    }

    public void setProgress(float p) {
        this.progress = p;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public Image[] imageSlots;
    public float progress;
    /** Total size in bytes of the session's images, checked against the device's limit before a conversion. */
    public long size;
}
