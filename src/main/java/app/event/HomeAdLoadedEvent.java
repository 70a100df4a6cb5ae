package app.event;

/**
 * Posted when the home native ad was loaded.
 */
public class HomeAdLoadedEvent {
}
