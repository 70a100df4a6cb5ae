package geometry;

/** An entry of the document's shape table: its kind (0 outline, 2 and 5 groups) and its data. */
public class ShapeItem {
    public int type;
    /**
     * The class of data depends on type, and callers cast it to match.
     */
    public Object data;

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
