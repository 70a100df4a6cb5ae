// Stand-in for an ad SDK internal (builds an event record and stores it), which no registry serves: the record is built, storing it does nothing as no SDK runs.
package app.render;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PdfWriter {
    public final Map<String, Object> values;

    private PdfWriter(Map<String, Object> values) {
        this.values = values;
    }

    public static PdfWriter build(String name, String id, String title, String text, String category, String source,
                                  String format, String extra, String params, String tag, float scale, int count,
                                  boolean flag, Context context) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("name", name);
        values.put("id", id);
        values.put("title", title);
        values.put("text", text);
        values.put("category", category);
        values.put("source", source);
        values.put("format", format);
        values.put("extra", extra);
        values.put("params", params);
        values.put("tag", tag);
        values.put("scale", scale);
        values.put("count", count);
        values.put("flag", flag);
        return new PdfWriter(values);
    }

    public static void write(Context context, PdfWriter record) {
    }
}
