package settings;

/** The settings a list screen is built with. */
public final class ScreenSettings {
}
