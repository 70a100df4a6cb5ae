package app.calvito;

/** The type of the app's components (PlaceholderComponent); it asks for no members. */
public interface ComponentBase {
}
