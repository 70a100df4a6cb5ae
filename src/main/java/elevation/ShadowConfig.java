package elevation;

/** Whether a shape background draws a shadow that follows the elevation of its parents. */
public class ShadowConfig {
    /**
     * False by default, so no such shadow is drawn until this is set.
     */
    public boolean enabled;
}
