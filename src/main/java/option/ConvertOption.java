package option;

/** One action of the PDF result screen: a fixed action code, its title string and its icon. */
public class ConvertOption {
    /**
     * stringRes and iconRes are Android resource ids, not text or images.
     */
    public final int id;
    public final int stringRes;
    public final int iconRes;

    public ConvertOption(int id, int stringRes, int iconRes) {
        this.id = id;
        this.stringRes = stringRes;
        this.iconRes = iconRes;
    }
}
