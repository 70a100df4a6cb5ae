package geometry;

/** Builds an outline from a geometry entry and its data. */
public class PathBuilder {
    public GeometryItem geometry;
    public Object data;

    /**
     * Replaces the geometry only. data is kept as it was.
     */
    public void setGeometry(GeometryItem geometry) {
        this.geometry = geometry;
    }
}
