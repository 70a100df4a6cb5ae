package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.text.TextUtils;

import app.image.io.StringDecoder;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class FileUtils2 {
    public static final String targetExtension;
    public static final List<String> shortExtensionList;
    public static final List<String> longExtensionList;
    public static final List<String> mediumExtensionList;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        targetExtension = StringDecoder.decode("", "");

        shortExtensionList = Arrays.asList(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        );

        longExtensionList = Arrays.asList(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        );

        mediumExtensionList = Arrays.asList(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        );
    }

    /** The kind checks of the home list by path (see FileItem.isPdf/isWord/isExcel/isPpt). */
    public static boolean isPdf(String path) {
        return probe(path).isPdf();
    }

    public static boolean isWord(String path) {
        return probe(path).isWord();
    }

    public static boolean isExcel(String path) {
        return probe(path).isExcel();
    }

    public static boolean isPpt(String path) {
        return probe(path).isPpt();
    }

    private static model.FileItem probe(String path) {
        model.FileItem item = new model.FileItem();
        item.path = path;
        return item;
    }

    public static long getFileLength(String path) {
        return TextUtils.isEmpty(path) ? 0L : (new File(path)).length();
    }

    public static String[] getDecodedStrings() {
        return new String[]{
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        };
    }

    public static boolean hasMediumListExtension(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf(StringDecoder.decode("", "")) + 1);
            if (mediumExtensionList.contains(extension.toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasTargetExtension(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf(StringDecoder.decode("", "")) + 1);
            if (TextUtils.equals(extension.toLowerCase(), targetExtension)) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasLongListExtension(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf(StringDecoder.decode("", "")) + 1);
            if (longExtensionList.contains(extension.toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasShortListExtension(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf(StringDecoder.decode("", "")) + 1);
            if (shortExtensionList.contains(extension.toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    public static boolean isReadableNonEmptyFile(File file) {
        return file.exists() && file.isFile() && file.canRead() && file.length() > 0L;
    }

    public static boolean isReadableFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            File file = new File(path);
            return file.exists() && file.isFile() && file.canRead();
        }
    }
}
