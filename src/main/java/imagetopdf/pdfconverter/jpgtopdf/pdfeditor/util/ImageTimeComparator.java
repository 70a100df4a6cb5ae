package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import app.util.SortConfig;

import java.util.Comparator;

public final class ImageTimeComparator implements Comparator {
    public final SortConfig sortConfig;

    public ImageTimeComparator(SortConfig bottomSort) {
        sortConfig = bottomSort;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        Image image1 = (Image) obj1;
        Image image2 = (Image) obj2;
        if (sortConfig.type == 3) {
            if (sortConfig.order == 11) {
                if (image1.getChangeTime() == image2.getChangeTime()) {
                    return Long.compare(image2.getId(),image1.getId());
                }
                return Long.compare(image1.getChangeTime(),image2.getChangeTime());
            }

            if (image1.getChangeTime() == image2.getChangeTime()) {
                return Long.compare(image1.getId(),image2.getId());
            }
            return Long.compare(image2.getChangeTime(),image1.getChangeTime());
        }
        if (sortConfig.order == 11) {
            if (image1.getCreateTime() == image2.getCreateTime()) {
                return Long.compare(image2.getId(),image1.getId());
            }
            return Long.compare(image1.getCreateTime(),image2.getCreateTime());
        }
        
        if (image1.getCreateTime() == image2.getCreateTime()) {
            return Long.compare(image1.getId(),image2.getId());
        }
        
        return Long.compare(image2.getCreateTime(),image1.getCreateTime());
    }
}
