package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata;

import java.io.Serializable;

/** The file the PDF reader opens, handed to it as an Intent extra. */
public class PdfPreviewEntity implements Serializable {
    private long id;
    private long date;
    private long lastModifyDate;
    private long size;
    private String name;
    private String path;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setLastModifyDate(long lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
