package geometry;

/** A shape table entry given as a geometry, from which an outline is built. */
public class GeometryItem extends ShapeItem {
}
