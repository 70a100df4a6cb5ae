package app.event;

/**
 * Posted after the user removed the ads.
 */
public class RemoveAdsEvent {
}
