package app.tracking;

/** A loaded banner: its statistics holder and its content, as the banner's viewability tracker takes them. */
public class BannerData {
    /**
     * Untyped fields: readers cast them to the types they need.
     */
    public Object statHolder;
    public Object content;
}
