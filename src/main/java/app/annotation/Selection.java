/*
 * Pairs an ordering number with a flag marking the item selected.
 */
package app.annotation;

public final class Selection {
    public int order;
    public boolean selected;
}
