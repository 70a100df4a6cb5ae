package app.finish;

/** One action of the result screen's grid (FinishedActionAdapter): its kind, title and icon. */
public final class FinishedActionItem {
    /** 1 open with, 2 save location, 3 WhatsApp, 4 doodle, 5 add text, 6 the action with the "new" badge. */
    public int type;
    public String label;
    /**
     * Drawable resource id of the icon shown next to label.
     */
    public int iconRes;
}
