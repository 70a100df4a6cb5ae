package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import range.RangedItem;

import java.util.Comparator;

public final class ImageSortComparator implements Comparator {
    public final int sortType;

    public ImageSortComparator(int i) {
        sortType = i;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (sortType) {
            case 0:
                Image image1 = (Image) obj1;
                Image image2 = (Image) obj2;
                String removeExtension1 = "";
                String removeExtension2 = "";
                String baseName2;
                try {
                    String baseName1 = FileUtils.removeExtension(image1.getName());
                    baseName2 = FileUtils.removeExtension(image2.getName());
                    removeExtension1 = com.google.common.collect.l_2.n(baseName1);
                } catch (Exception e) {
                    return removeExtension1.length() - removeExtension2.length();
                }
                try {
                    removeExtension2 = com.google.common.collect.l_2.n(baseName2);
                    return Long.compare(Long.parseLong(removeExtension1), Long.parseLong(removeExtension2));
                } catch (Exception e) {
                    // Names that are not numbers are ordered by length
                    return removeExtension1.length() - removeExtension2.length();
                }
            default:
                RangedItem rangedItem1 = (RangedItem) obj1;
                RangedItem rangedItem2 = (RangedItem) obj2;
                return rangedItem1.getStart() <= rangedItem2.getEnd() ? -1 : 1;
        }
    }
}
