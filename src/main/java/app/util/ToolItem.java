package app.util;

/**
 * One entry of the home screen's tool list: type says which tool it opens (0 images to PDF,
 * 1 camera, 2 import files, 8.. the PDF tools), icon and title are the drawable and string
 * resources that the row shows.
 */
public class ToolItem {
    /**
     * Fixed at construction: a row's tool, icon and title never change afterwards.
     */
    public final int type;
    public final int icon;
    public final int title;

    public ToolItem(int type, int icon, int title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }
}
