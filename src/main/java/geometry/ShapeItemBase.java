package geometry;

/** A shape table entry that other entries build on. */
public class ShapeItemBase extends ShapeItem {
}
