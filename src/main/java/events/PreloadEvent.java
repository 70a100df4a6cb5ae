package events;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.pickerimg.MediaFileInfo;

import java.util.List;
import java.util.TreeMap;

/** Posted on the event bus when a media scan has found the image folders (folder path -> its images). */
public final class PreloadEvent {
    /**
     * A TreeMap, so folders come out sorted by path. Null until filled.
     */
    public TreeMap<String, List<MediaFileInfo>> folders;
}
