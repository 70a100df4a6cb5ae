/*
 * Holds one rollout's five values, fixed at construction and read back through accessors named
 * like the fields; nothing is checked, so each string is whatever the caller passed, null
 * included.
 */
package app.remoteconfig;

/** One rollout of an activated remote config: which variant of which parameter this install got. */
public class RolloutAssignment {
    private final String rolloutId;
    private final String variantId;
    private final String parameterKey;
    private final String parameterValue;
    /**
     * equals and hashCode are not overridden, so two assignments with the same values still
     * compare as different objects.
     */
    private final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public String rolloutId() {
        return rolloutId;
    }

    public String variantId() {
        return variantId;
    }

    public String parameterKey() {
        return parameterKey;
    }

    public String parameterValue() {
        return parameterValue;
    }

    public long templateVersion() {
        return templateVersion;
    }
}
