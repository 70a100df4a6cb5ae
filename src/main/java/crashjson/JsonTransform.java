package crashjson;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reading of the crash report's JSON: the object parsers of its parts and the arrays of them. */
public final class JsonTransform {
    private JsonTransform() {
    }

    /** Reads one JSON value of the report into its object. */
    public interface ObjectParser<T> {
        T parse(JsonReader reader) throws IOException;
    }

    /** Reads a JSON array, each element with parser; the list cannot be changed. */
    public static <T> List<T> parseArray(JsonReader reader, ObjectParser<T> parser) throws IOException {
        List<T> list = new ArrayList<>();
        // The next value must be an array. An empty array gives an empty list.
        reader.beginArray();
        while (reader.hasNext()) {
            // Each parse must consume exactly one element, or hasNext and endArray fall out of
            // step.
            list.add(parser.parse(reader));
        }
        reader.endArray();
        return Collections.unmodifiableList(list);
    }
}
