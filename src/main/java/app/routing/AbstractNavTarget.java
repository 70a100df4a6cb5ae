package app.routing;

public abstract class AbstractNavTarget implements R6.a_2 {
    @Override
    public M6.b_2 u() {
        return null;
    }
}
