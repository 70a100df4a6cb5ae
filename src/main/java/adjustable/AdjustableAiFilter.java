package adjustable;

/**
 * One adjustment of a filter group: a value from 0 to 1, where initialize() gives the neutral
 * value (0.5) that leaves the picture as it is.
 */
public interface AdjustableAiFilter {
    float getValue();

    void setValue(float value);

    /**
     * Only returns the neutral value; to reset, pass it to setValue.
     */
    float initialize();
}
