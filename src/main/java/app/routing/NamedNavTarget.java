package app.routing;

import M6.h;

public abstract class NamedNavTarget extends AbstractNavTarget {
    @Override
    public final String toString() {
        return h.x.b;
    }

    @Override
    public final M6.b_2 u() {
        return h.b(h.x.b);
    }
}
