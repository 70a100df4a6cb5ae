package appad;

/** One ad unit id of a network whose requests also carry an app id ("app_id"; Pangle). */
public final class AppIdHolder {
    /**
     * Both ids are fixed at construction.
     */
    public final String appId;
    public final String unitId;

    public AppIdHolder(String appId, String unitId) {
        this.appId = appId;
        this.unitId = unitId;
    }
}
