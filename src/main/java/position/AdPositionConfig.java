package position;

/**
 * The ad position a request list is built for (a key such as a screen's ad slot). Its key goes
 * into interstitial requests as "ad_position_key" and picks the entry of the remote ad list.
 */
public final class AdPositionConfig {
    public final String positionKey;

    public AdPositionConfig(String positionKey) {
        // The key is kept as given, without trimming or checks.
        this.positionKey = positionKey;
    }
}
