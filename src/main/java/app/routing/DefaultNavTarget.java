package app.routing;

public final class DefaultNavTarget extends NamedNavTarget {

    public static final DefaultNavTarget INSTANCE = new DefaultNavTarget();

}
