package adjust;

/** One adjustment row of the adjust panel: the filter value (0 to 1) it shows. */
public class AdjustItem {
    /**
     * Starts at 0; assigning it checks no range.
     */
    public float value;
}
