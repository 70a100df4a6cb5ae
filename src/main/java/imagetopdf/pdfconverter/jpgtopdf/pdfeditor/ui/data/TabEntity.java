package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data;

import java.io.Serializable;

/**
 * One tab of the file library: its type (1 documents, 2 images, 3 scans) and its title. Passed to
 * the tab's page in its arguments.
 */
public class TabEntity implements Serializable {
    private final int type;
    private final String title;

    /**
     * Immutable: both fields are final and set only here. It is Serializable so it can travel in
     * the page's arguments.
     */
    public TabEntity(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
