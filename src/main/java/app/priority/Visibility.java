package app.priority;

public final class Visibility {
    public static final Visibility GONE;
    public static final Visibility HIDDEN;
    public static final Visibility OVERLAY;
    public static final Visibility[] VALUES;
    public static final Visibility VISIBLE;
    public final boolean enabled;
    public final boolean visibleOnScreen;

    static {
        Visibility visibility = new Visibility(0, true, false);
        HIDDEN = visibility;
        Visibility visibility2 = new Visibility(1, true, true);
        GONE = new Visibility(2, false, false);
        VISIBLE = new Visibility(3, true, false);
        OVERLAY = new Visibility(4, true, false);
        VALUES = new Visibility[]{visibility, visibility2, GONE, VISIBLE, OVERLAY};
    }

    public Visibility(int ordinal, boolean visibleOnScreen, boolean enabled) {
        this.visibleOnScreen = visibleOnScreen;
        this.enabled = enabled;
    }
}
