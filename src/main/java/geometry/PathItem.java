package geometry;

/** A shape table entry drawn along an outline. */
public class PathItem extends ShapeItemBase {
}
