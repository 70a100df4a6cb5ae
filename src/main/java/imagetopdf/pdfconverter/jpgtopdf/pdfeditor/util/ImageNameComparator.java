package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;

import java.util.Comparator;

public final class ImageNameComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        return com.google.common.collect.l_2.n(FileUtils.removeExtension(((Image) obj1).getName())).compareToIgnoreCase(com.google.common.collect.l_2.n(FileUtils.removeExtension(((Image) obj2).getName())));
    }
}
