package model;

import java.util.ArrayList;

/**
 * What to build one PDF from: the images (items), the page settings and the document information.
 * Written by the save dialog and the import helper, read by pdf.convert.ImageBatchConverter.
 */
public final class ConvertConfig {
    /**
     * Each item becomes one page of the PDF (see ConvertItem).
     */
    public ArrayList<ConvertItem> items;
    /** JPEG quality of the pages: 100, 75, 60 or 20. */
    public int quality;
    /** Pages at JPEG quality 100 whatever the quality above. */
    public boolean maxQuality;
    public boolean compress;
    /** 0 follows each image, 1 portrait, 2 landscape. */
    public int orientation;
    /** Index of the page size in the settings list: -1 follows the image, 0 Letter, 1 A4 ... */
    public int pageSizeType;
    /** A 36pt margin around each image. */
    public boolean withMargin;
    public boolean encrypted;
    public String password;
    /**
     * Title, subject and author fill the PDF's document information.
     */
    public String title;
    public String subject;
    public String author;
    public String outputDir;
    /** Name of the PDF file (without .pdf) that the preview screen shows and renames. */
    public String name;
}
