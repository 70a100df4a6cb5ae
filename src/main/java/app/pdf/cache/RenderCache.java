/*
 * Mutable record of render settings whose boxed fields default to null, so each setting can stay
 * unset.
 */
package app.pdf.cache;

public final class RenderCache {
    public Constants task;
    public Boolean visible;
    public Float scaleX;
    public Float scaleY;
    public Float rotation;
    public Integer width;
    public Integer height;
}
