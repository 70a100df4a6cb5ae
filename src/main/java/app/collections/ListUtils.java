package app.collections;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** The values of the array as a list, in order. */
    public static List<Float> toFloatList(Float[] values) {
        List<Float> list = new ArrayList<>(values.length);
        for (Float value : values) {
            list.add(value);
        }
        return list;
    }
}
