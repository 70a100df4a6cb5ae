package builders;

/** A string builder that starts with the given text. */
public final class BuilderFactory {
    private BuilderFactory() {
    }

    public static StringBuilder create(String start) {
        // A null start throws NullPointerException; each call returns a new builder.
        return new StringBuilder(start);
    }
}
