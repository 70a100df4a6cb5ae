package adunit;

/**
 * One ad unit id of a network that needs nothing else to load it (AdMob, VK), with the number
 * its callers pass beside it.
 */
public final class AdUnitHolder {
    /**
     * Both fields are set once in the constructor and never change.
     */
    public final String unitId;
    public final int count;

    public AdUnitHolder(String unitId, int count) {
        this.unitId = unitId;
        this.count = count;
    }
}
