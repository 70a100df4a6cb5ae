package adjustable;

/** An adjustment value on its own, with no filter behind it (a copy that can be edited). */
public class AdjustableValue implements AdjustableAiFilter {
    /**
     * Set from initialize() while the object is built, so an override runs before the subclass's
     * own fields are set.
     */
    private float value = initialize();

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public float initialize() {
        return 0.5f;
    }
}
