package app.background;

/** An event of a background file request, handed to FileResolver.onEvent. */
public class BackgroundEvent {
}
