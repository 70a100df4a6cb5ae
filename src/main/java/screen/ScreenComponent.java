package screen;

/** A part the list screen is built with; ScreenComponentFactory makes a new one each time. */
public final class ScreenComponent {
}
